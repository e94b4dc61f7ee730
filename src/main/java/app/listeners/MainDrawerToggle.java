/*
 * Drawer toggle for the main screen's toolbar. Each time the drawer finishes opening or closing,
 * it asks the main activity to rebuild its options menu, so the menu is prepared again for the new
 * drawer state.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;

public class MainDrawerToggle extends ActionBarDrawerToggle {
    public final MainActivity activity;
    public MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // The host Activity drives the toggle and its indicator, while the separate MainActivity
        // reference receives the menu refresh; both may be the same object.
        super(hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    public void onDrawerClosed(View drawerView) {
        // super runs first so the toggle updates its indicator and state before the menu is
        // invalidated.
        super.onDrawerClosed(drawerView);
        activity.supportInvalidateOptionsMenu();
    }

    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.supportInvalidateOptionsMenu();
    }
}
