/*
 * getFiles joins directory to the external storage root as plain strings. It returns null when the
 * path is missing, is not a directory, or lists no files. collectPaths adds the absolute paths to
 * the shared paths list.
 */
package app.imaging;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

//Accepts a directory name under external storage and gives out all files in it as an array
public class DirectoryScanner {

    public ArrayList<String> paths = new ArrayList<String>();

    public DirectoryScanner(String directory) {
        this.directory = directory;
    }
    public  String directory;

    public File[] files;

    public File[] getFiles() {

        System.out.println("in directory created method.");

        // No separator is inserted, so directory needs a leading "/": "/Pictures" gives
        // "<root>/Pictures".
        File file = new File(Environment.getExternalStorageDirectory() + directory);
        if (file.exists()) {

            System.out.println("File present.");
            if (file.isDirectory()) {
                System.out.println("File is directory");
                files = file.listFiles();
                if (files != null && files.length > 0) {
                    return files;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {

            return null;
        }
    }

    /**
     * Calls accumulate into the same list. A null array throws NullPointerException, so the result
     * of getFiles must be checked first.
     */
    public ArrayList<String> collectPaths(File[] files) {
        for (int i = 0; i < files.length; i++) {
            paths.add(files[i].getAbsolutePath());
            System.out.println("i:" + files[i].getAbsolutePath());
        }
        return paths;
    }

}
