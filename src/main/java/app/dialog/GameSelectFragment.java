/*
 * Shows a grid of images read from the app's assets, for the mode chosen by the "index" argument.
 * onCreateView inflates the layout, opens the shared preferences and picks a one- or two-column
 * grid. onResume then, for index 2, records the solved category in preferences, chooses the asset
 * folder, decodes each file in it into a Drawable and hands the array to a CategoryAdapter. The
 * adapter is rebuilt on every resume, so the images and any newly solved category are refreshed
 * whenever the fragment returns to the foreground.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.grid.CategoryAdapter;
import app.utils2.PrefsManager;

import com.jalvonex.puzzlesandgamesforkid.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("WrongConstant")
public class GameSelectFragment extends Fragment {
    public PrefsManager prefs;
    public String fileNames[] = null;
    /**
     * Both stay null until an asset listing succeeds, and onResume builds no adapter while
     * fileList is null.
     */
    public ArrayList<String> fileList = null;
    /**
     * It is static, so the folder chosen by one instance is seen by all of them. Indexes other
     * than 1 and 2 reuse the last folder set.
     */
    public static String folderName;
    public int index = 0;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public Drawable[] drawables;
    public InputStream is;
    public String solved_category;

    /**
     * Category names are kept in a fixed slot order. onResume swaps a slot's gray name for the
     * plain one when that category is reported solved; for example, "fruit" turns slot 2 from
     * fruit_gray to fruit.
     */
    public String[] choice = {"animal","bird_gray","fruit_gray","flower_gray","vegetable_gray","vehicle_gray","bodyparts_gray","misc_gray"};


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.select_game_fragment, viewGroup, false);
        // Arguments must be set before the view is built, because they are read without a null
        // check. A missing "index" gives 0.
        index = getArguments().getInt("index", 0);
        this.prefs = new PrefsManager(getActivity());
        prefs.open();
        this.recyclerView = view.findViewById(R.id.my_recycler_view);
        this.recyclerView.setHasFixedSize(true);

        // Index 0 and 2 lay out one image per row, and any other index lays out two.
        if (index == 0 || index == 2){
            this.layoutManager = new GridLayoutManager(getActivity(), 1);
        }else {
            this.layoutManager = new GridLayoutManager(getActivity(), 2);
        }

        recyclerView.setLayoutManager(this.layoutManager);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("RecyclerViewFragment : " + index + " " + folderName);
        if (index == 2) {
            prefs.open();
            // An empty result, from a missing "solved" key, matches no case below.
            solved_category = prefs.prefs.getString("solved", "");
            System.out.println("T solved_category = " + solved_category);


            // Each open() replaces the editor, so this string, put on the earlier editor, is never
            // committed. What reaches storage for "animal" is the boolean true, written on every
            // resume in this mode.
            prefs.editor.putString("animal", "animal_solved");
            prefs.open();
            prefs.editor.putBoolean("animal", true);
            prefs.editor.commit();
            prefs.editor.commit();


            switch (solved_category) {

                // Each case follows the same steps as the "animal" entry. The value committed
                // under the category key is true, and the matching choice slot loses its gray
                // suffix.
                case "flower":
                    prefs.open();
                    prefs.editor.putString("flower", "flower_solved");
                    prefs.open();
                    prefs.editor.putBoolean("flower", true);
                    prefs.editor.commit();
                    prefs.editor.commit();
                    choice[3] = "flower";
                    break;
                case "bird":
                    prefs.open();
                    prefs.editor.putString("bird", "bird_solved");
                    prefs.open();
                    prefs.editor.putBoolean("bird", true);
                    prefs.editor.commit();
                    prefs.editor.commit();
                    choice[1] = "bird";
                    break;
                case "fruit":
                    prefs.open();
                    prefs.editor.putString("fruit", "fruit_solved");
                    prefs.open();
                    prefs.editor.putBoolean("fruit", true);
                    prefs.editor.commit();
                    prefs.editor.commit();
                    choice[2] = "fruit";
                    break;
                case "vehicle":
                    prefs.open();
                    prefs.editor.putString("vehicle", "vehicle_solved");
                    prefs.open();
                    prefs.editor.putBoolean("vehicle", true);
                    prefs.editor.commit();
                    prefs.editor.commit();
                    choice[5] = "vehicle";
                    break;
                case "bodyparts":
                    prefs.open();
                    prefs.editor.putString("bodyparts", "bodyparts_solved");
                    prefs.open();
                    prefs.editor.putBoolean("bodyparts", true);
                    prefs.editor.commit();
                    prefs.editor.commit();
                    choice[6] = "bodyparts";
                    break;
                case "vegetable":
                    prefs.open();
                    prefs.editor.putString("vegetable", "vegetable_solved");
                    prefs.open();
                    prefs.editor.putBoolean("vegetable", true);
                    prefs.editor.commit();
                    prefs.editor.commit();
                    choice[4] = "vegetable";
                    break;
                // "animal" is marked above; a missing or unknown value marks nothing.
                case "misc":
                    prefs.open();
                    prefs.editor.putString("misc", "misc_solved");
                    prefs.open();
                    prefs.editor.putBoolean("misc", true);
                    prefs.editor.commit();
                    prefs.editor.commit();
                    choice[7] = "misc";
                    break;

            }
    }

        if (index==1) {
            folderName = "bgimages";
        }else if (index == 2) {
            folderName = "spelling_game_category";
        }
        try {
            // list returns names relative to the folder, so each name is joined with folderName
            // and "/" below before it is opened.
            fileNames = getActivity().getAssets().list(folderName);
            fileList = new ArrayList<String>(Arrays.asList(fileNames));
        } catch (IOException e) {
            System.out.println("shows error : " + e);
        }


        if (fileList != null) {


            // There is one slot per asset file, in listing order. A file that fails to open or
            // decode leaves its slot null.
            drawables =  new Drawable[fileList.size()];
            for (int i = 0; i < drawables.length; i++){
                try {
                    is = getActivity().getAssets().open(folderName + "/" + fileList.get(i));
                    drawables[i]= Drawable.createFromStream(is, null);
                    is.close();
                } catch (IOException e) {
                    System.out.println("shows error in CustomGrid : " + e);
                }
            }




            // specify an adapter
            adapter = new CategoryAdapter(drawables, getActivity(), recyclerView,index);
            // Replaces any adapter set on an earlier resume.
            recyclerView.setAdapter(adapter);


        }

    }



}
