/*
 * Opens the default shared preferences once, when the process starts, and keeps them in a static
 * field that any class can read.
 */
package com.jalvonex.puzzlesandgamesforkid;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppApplication extends Application {

    public static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }
}
