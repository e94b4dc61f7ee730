/*
 * Opens a fresh MainActivity before each test and works through its drawer and home menu: each
 * menu picture starts its game, drawer entries 1, 2 and 3 rate, contact and share, and back goes
 * home and then asks to exit. refuseActivities makes starts that no installed app handles throw,
 * which drives the toast branches of the rate and share code.
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.contact.ContactFragment;
import app.kids.core.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void openMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the fragment transactions and other work posted during setup finish before any view
        // is read.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void selectDrawerItem(int position) {
        ListView drawer = main.findViewById(R.id.left_drawer);
        // performItemClick calls the drawer's item listener as a tap would, and the following idle
        // runs the fragment change that the tap starts.
        shadowOf(drawer).performItemClick(position);
        idle();
    }

    private static void refuseActivities() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // resolves to no activity, as on a phone without the app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void eachHomeMenuEntryStartsItsGame() {
        RecyclerView menu = main.findViewById(R.id.my_recycler_view);
        Class<?>[] games = {Jigsaw_Activity.class, PaintingImageGalleryActivity.class, MemoryGameActivity.class,
                PairingGameActivity.class, SpellingGameLevelsActivity.class};
        assertEquals(games.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < games.length; i++) {
            RecyclerView.ViewHolder item = menu.findViewHolderForAdapterPosition(i);
            item.itemView.findViewById(R.id.cat_img).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop step sees only
            // the intent from its own tap.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(games[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void rateOpensTheStoreOrSaysItCannot() {
        selectDrawerItem(1);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.jalvonex.puzzlesandgamesforkid", market.getDataString());
        assertEquals("Rate Us", main.titleView.getText().toString());

        refuseActivities();
        // After refusing, the same drawer tap must show the toast, with its leading space, instead
        // of opening the store.
        selectDrawerItem(1);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactShowsTheAddressWhoseTapWritesAnEmail() {
        selectDrawerItem(2);
        ContactFragment contact = (ContactFragment) main.getFragmentManager().findFragmentByTag(MainActivity.contactTag);
        TextView email = contact.emailView;
        // EmailSpan sends only the first whitespace-separated word of this text, so the mailto
        // below holds just the address even when more text follows it.
        assertTrue(email.getText().toString().startsWith("contact@games.example"));
        ClickableSpan[] spans = ((Spanned) email.getText()).getSpans(0, email.length(), ClickableSpan.class);
        assertEquals(1, spans.length);

        // Calling onClick directly skips finding where the span sits on screen.
        spans[0].onClick(email);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@games.example", mail.getDataString());
    }

    @Test
    public void shareSheetSharesToEachAppOrSaysItIsMissing() {
        selectDrawerItem(3);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.whatsapp).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.jalvonex.puzzlesandgamesforkid"));

        refuseActivities();
        // The two arrays pair by index: each button's listener now meets a throwing startActivity
        // and shows its own toast, which is checked before the next tap.
        int[] apps = {R.id.hike, R.id.xender, R.id.messenger, R.id.shareit, R.id.whatsapp};
        String[] toasts = {"Hike not Installed", "Xender not Installed", "Messenger not Installed",
                "SHAREit not Installed", "WhatsApp not Installed"};
        for (int i = 0; i < apps.length; i++) {
            sheet.findViewById(apps[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backReturnsHomeThenAsksToExit() {
        selectDrawerItem(2);
        // The first back, from the contact page, brings home back under contentTag and resets the
        // title.
        main.onBackPressed();
        idle();
        HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentByTag(MainActivity.contentTag);
        assertNotNull(home);
        assertTrue(home.isVisible());
        assertEquals("Home", main.titleView.getText().toString());

        // The second back, now on home, opens the exit dialog, and its positive button finishes
        // the activity.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
