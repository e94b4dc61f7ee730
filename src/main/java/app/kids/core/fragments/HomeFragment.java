/*
 * Builds the home screen: it inflates the layout, fills a one-column grid with five menu pictures
 * through CategoryAdapter, and starts loading a native ad whose loaded and failure callbacks both
 * receive this fragment. populateNativeAdView is the static hook that writes an ad's headline into
 * the ad view and ties the ad's video events to this fragment.
 */
package app.kids.core.fragments;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AdErrorListener;
import app.dialog.AdLoadedListener;
import app.dialog.AdVideoListener;
import app.listeners.AdIds;
import app.puzzle.grid.CategoryAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalvonex.puzzlesandgamesforkid.R;

/**
 * The home menu: one picture per game, in CategoryAdapter.menuTitles' order, above a native ad.
 */
public class HomeFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public UnifiedNativeAd nativeAd;

    public static void populateNativeAdView(HomeFragment fragment, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new AdVideoListener(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        // A span count of 1 lays the entries out one per row, like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Order matters: MainScreenTest expects entries 0 to 4 to start the jigsaw, painting,
        // memory, pairing and spelling games, so this array must stay in step with the titles.
        Drawable[] images = {
                getActivity().getDrawable(R.drawable.home_jigsaw),
                getActivity().getDrawable(R.drawable.home_painting),
                getActivity().getDrawable(R.drawable.home_memory),
                getActivity().getDrawable(R.drawable.home_pairing),
                getActivity().getDrawable(R.drawable.home_spelling)};
        recyclerView.setAdapter(new CategoryAdapter(images, getActivity(), recyclerView, 0));

        // Loading is asynchronous: onCreateView returns the menu at once, and the ad arrives later
        // through AdLoadedListener, with failures going to AdErrorListener.
        new AdLoader.Builder(getActivity(), AdIds.primaryAdUnitId)
                .forUnifiedNativeAd(new AdLoadedListener(this))
                .withAdListener(new AdErrorListener(this))
                .build()
                .loadAd(new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build());
        return rootView;
    }
}
