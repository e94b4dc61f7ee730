/*
 * Wraps one private SharedPreferences file named "pref_manager". Each helper calls open first,
 * which fetches the file and a fresh editor, so callers that use prefs or editor directly must
 * call open themselves. The getters default to 0 or false.
 */
package app.utils2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;

    public PrefsManager(Context context) {
        this.context = context;

    }


    public void open() {
        prefs = context.getSharedPreferences("pref_manager",Context.MODE_PRIVATE);
        editor = prefs.edit();

    }



    /**
     * commit on the unchanged editor adds nothing to storage.
     */
    public int getInt(String key) {
        open();
        int value = prefs.getInt(key, 0);
        editor.commit();
        return value;
    }

    public void putInt(String key, int value) {
        open();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        open();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        open();
        boolean value = prefs.getBoolean(key, false);
        editor.commit();
        return value;
    }

}
