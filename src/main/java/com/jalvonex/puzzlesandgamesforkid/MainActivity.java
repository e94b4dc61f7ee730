/*
 * Main hub of the app: a navigation drawer, a content frame that swaps between the home and
 * contact fragments, a share sheet, a store link and an interstitial ad. onCreate asks for storage
 * permissions on API 23 and up, loads the ad and builds the share text. It also fills the drawer
 * from two string arrays and opens the PrefsManager. On a first start, with no saved state, it
 * selects drawer row 0. selectItem maps each drawer position to an action and then sets the title
 * from navTitles at that same position. A back press first shows the ad if it has loaded. It then
 * either asks to exit, when the home fragment is visible, or returns to the home fragment.
 */
package com.jalvonex.puzzlesandgamesforkid;

import app.listeners.AdIds;
import app.listeners.MainAdListener;
import app.listeners.MainDrawerToggle;
import app.listeners.MainFinishListener;
import app.listeners.MainHikeShareListener;
import app.kids.core.MainMessengerShareListener;
import app.listeners.MainNoOpDialogListener;
import app.kids.core.MainShareItShareListener;
import app.kids.core.MainWhatsAppShareListener;
import app.listeners.MainXenderShareListener;
import app.puzzle.grid.QuoteAdapter;
import app.contact.ContactFragment;
import app.kids.core.fragments.HomeFragment;
import app.utils2.PrefsManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("WrongConstant")
public class MainActivity extends AppCompatActivity
{

    /**
     * Used both to add HomeFragment and to find it again in onBackPressed, so the two must stay
     * identical.
     */
    public static String contentTag = "content";
    public static String contactTag = "contactUs";
    /**
     * Built in onCreate from the app name and the store URL for this package.
     */
    public String shareText;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public LinearLayout listContainer;

    /**
     * navTitles is indexed by drawer position in selectItem, so it needs at least as many entries
     * as drawerItems has rows.
     */
    public String[] navTitles, drawerItems;
    public ListView drawerList;
    public CharSequence currentTitle;

    public TextView titleView;
    public PrefsManager prefsManager;

    //Interstitial Ad
    public InterstitialAd interstitialAd;

    /**
     * Each call replaces the previous ad object; showInterstitial depends on this having run
     * first, which onCreate ensures.
     */
    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.secondaryAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice(AdIds.testDeviceId)
                .build());

        interstitialAd.setAdListener(new MainAdListener(this));
    }

    /**
     * Inflates the bottom_sheet layout, gives each of the five app icons a listener holding this
     * activity, and shows the view in a dialog.
     */
    public  void showShareSheet() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        ImageView whatsapp, hike, xender, messenger, shareIt;

        hike = view.findViewById(R.id.hike);
        hike.setOnClickListener(new MainHikeShareListener(this));

        xender = view.findViewById(R.id.xender);
        xender.setOnClickListener(new MainXenderShareListener(this));

        messenger = view.findViewById(R.id.messenger);
        messenger.setOnClickListener(new MainMessengerShareListener(this));

        shareIt = view.findViewById(R.id.shareit);
        shareIt.setOnClickListener(new MainShareItShareListener(this));
        whatsapp = view.findViewById(R.id.whatsapp);
        whatsapp.setOnClickListener(new MainWhatsAppShareListener(this));

        Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);

        // pass custom theme in the constructor
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        // Wrap-content size together with BOTTOM gravity makes the dialog sit as a strip at the
        // bottom of the screen.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }


    @Override
    public void onBackPressed()
    {

        // The ad is tried on every back press, before either branch; once shown it stops reporting
        // loaded, and any reload is up to MainAdListener.
        showInterstitial();
        // findFragmentByTag returns null when no fragment has this tag, so the null check covers a
        // frame holding some other fragment.
        Fragment contentFrag = (HomeFragment) getFragmentManager().findFragmentByTag(contentTag);

        if (contentFrag != null && contentFrag.isVisible())
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
            alertDialogBuilder.setIcon(R.drawable.logo)
                    .setTitle(R.string.app_name)
                    .setMessage("Do you want to Exit")
                    .setPositiveButton("Yes", new MainFinishListener(this))
                    .setNegativeButton("No", new MainNoOpDialogListener(this))
                    .show();
            // Leaves the method so the exit choice is made only in the dialog and nothing is
            // replaced.
            return;
        }
        else
        {

            // From any other screen, such as contact, back goes to a new HomeFragment with the
            // first title, as selectItem(0) does, but it does not touch the drawer.
            HomeFragment contFragment = new HomeFragment();

            getFragmentManager().beginTransaction().replace(R.id.content_frame, contFragment, contentTag).commit();
            setTitle(navTitles[0]);

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The toggle must also see configuration changes so that its drawer indicator is redrawn
        // correctly.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // check premissions
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission1 = Manifest.permission.READ_EXTERNAL_STORAGE;
            String permission2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            // 101 is the request code returned with the result; the request is made on every
            // creation on API 23 and up.
            requestPermissions(new String[]{permission1,permission2}, 101);
        }

        listContainer = findViewById(R.id.ListViewLL);
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_title);
        currentTitle = getTitle();


        loadInterstitial();

        shareText = getResources().getString(R.string.app_name) + " - \n https://play.google.com/store/apps/details?id=" + getPackageName();

        toolbar.setTitle(currentTitle);
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden; the setTitle override writes into titleView instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        navTitles = getResources().getStringArray(R.array.nav_array);
        drawerItems = getResources().getStringArray(R.array.nav_array1);

        drawerLayout = findViewById(R.id.navigation_drawer);
        drawerList = findViewById(R.id.left_drawer);

        prefsManager = new PrefsManager(this);
        prefsManager.open();

        QuoteAdapter adapter = new QuoteAdapter(this, R.layout.drawer_list_item, drawerItems);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Created after the toolbar becomes the support action bar, then registered as the drawer
        // listener so that it follows open and close events.
        drawerToggle = new MainDrawerToggle(MainActivity.this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);

        // When the activity is recreated, the fragment manager restores the shown fragment, so row
        // 0 is selected only on a first start.
        if (savedInstanceState == null)
        {
            selectItem(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toggle consumes taps on the home icon to open or close the drawer.
        if (drawerToggle.onOptionsItemSelected(item))
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore so the indicator matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Returning false while the drawer is open keeps the options menu from showing.
        return !drawerLayout.isDrawerOpen(listContainer);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        currentTitle = title;
        titleView.setText(currentTitle);
    }

    private class DrawerItemClickListener implements ListView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            selectItem(position);
        }
    }

    public final void selectItem(int position)
    {
        // Rows 0 and 2 swap the content fragment, row 1 opens the store and row 3 opens the share
        // sheet. Any other row goes home. Rows 1 and 3 leave the content unchanged but still get
        // marked and titled below, so tapping row 3 sets the title to navTitles[3].
        switch (position)
        {
            case 0:
                HomeFragment contFragment = new HomeFragment();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, contFragment, contentTag).commit();
                break;
            case 1:
                openMarket(this);
                break;

            case 2:
                ContactFragment contactFragment = new ContactFragment();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, contactFragment, contactTag).commit();
                break;
            case 3:
                showShareSheet();
                break;
            default:
                HomeFragment comingFragment = new HomeFragment();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, comingFragment, contentTag).commit();

                break;
        }

        drawerList.setItemChecked(position, true);
        setTitle(navTitles[position]);

        // listContainer is the view that is passed as the drawer, so closing it hides the drawer
        // after every choice.
        drawerLayout.closeDrawer(listContainer);
    }


    /**
     * Opens this app's page in the store app.
     * */
    public void openMarket(Context context)
    {
        try {
            // The market scheme is handled by an installed store app; with none installed,
            // ActivityNotFoundException leads to the toast.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    public void showInterstitial() {
        // Shows the ad only if it has finished loading, so a back press never waits on the
        // network.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
