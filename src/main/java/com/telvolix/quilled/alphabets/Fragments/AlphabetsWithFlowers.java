/*
 * Displays a grid of thumbnails, and when a cell is tapped hides the grid and shows a pager at
 * that same index, showing an interstitial ad first if one is loaded. onCreateView inflates the
 * layout, initializes the ads SDK and requests the first ad. It then binds the grid to
 * AlphabetsWithFlowersAdaptor and the pager to a ViewPagerAdaptor2 over a separate list of 26
 * drawables. The tapped position doubles as the pager page, so both lists must match in length and
 * order. The interstitial field gets a new loading instance after each closed ad, and on a tap
 * when no load is in progress.
 */
package com.telvolix.quilled.alphabets.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.telvolix.quilled.alphabets.Adaptors.AlphabetsWithFlowersAdaptor;
import com.telvolix.quilled.alphabets.R;
import com.telvolix.quilled.alphabets.ViewPagerAdaptor2;

public class AlphabetsWithFlowers extends Fragment {

    /**
     * Built in onCreateView and passed to the pager adaptor. Index i is the page shown for grid
     * cell i, so tapping the last cell opens page 25.
     */
    public int[] imageId;
    /**
     * The pager and grid of this instance's view.
     */
    public ViewPager viewPager_show;
    public GridView gridView;
    /**
     * Made anew on every onCreateView, so each view has its own pager adaptor.
     */
    ViewPagerAdaptor2 viewPagerAdaptor2;
    /**
     * initializeAds sets this before the grid listener exists, so the listener always sees an
     * assigned instance.
     */
    private InterstitialAd interstitial;

    public AlphabetsWithFlowers() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_alphabets_with_flowers, container, false);

        // Initializes the ads SDK with the app id ahead of the first request made by
        // initializeAds.
        MobileAds.initialize(getContext(),getString(R.string.app_id));
        initializeAds();

        viewPager_show = rootView.findViewById(R.id.viewpager_flowers_show_id);
        // Kept hidden until a grid cell is tapped, so the grid shows alone at first.
        viewPager_show.setVisibility(View.INVISIBLE);

        imageId = new int[]{R.drawable.qa1, R.drawable.qa2, R.drawable.qa3, R.drawable.qa4, R.drawable.qa5, R.drawable.qa6, R.drawable.qa7, R.drawable.qa8, R.drawable.qa9, R.drawable.qa10, R.drawable.qa11, R.drawable.qa12,  R.drawable.qa13, R.drawable.qa14, R.drawable.qa15, R.drawable.qa16, R.drawable.qa17, R.drawable.qa18, R.drawable.qa19, R.drawable.qa20, R.drawable.qa21, R.drawable.qa22, R.drawable.qa23, R.drawable.qa24, R.drawable.qa25, R.drawable.qa26};
        viewPagerAdaptor2 = new ViewPagerAdaptor2(getContext(), imageId);
        gridView = rootView.findViewById(R.id.gridview_flowers);
        // The grid adaptor uses its own drawable table rather than imageId. Grid cell and pager
        // page are linked only by their shared position.
        gridView.setAdapter(new AlphabetsWithFlowersAdaptor(rootView.getContext()));
        viewPager_show.setAdapter(viewPagerAdaptor2);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If no ad is loaded or loading yet, the else branch starts a fresh load; the tap
                // proceeds straight to the pager.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // Set on the ad just shown. Once that ad closes, onAdClosed replaces it with a
                    // new InterstitialAd and starts loading it, ready for a later tap.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            interstitial = new InterstitialAd(getContext());
                            interstitial.setAdUnitId(getString(R.string.interstitial_2));
                            AdRequest adRequest = new AdRequest.Builder().build();
                            interstitial.loadAd(adRequest);
                        }
                    });
                } else if (!interstitial.isLoading()) {
                    interstitial = new InterstitialAd(getContext());
                    interstitial.setAdUnitId(getString(R.string.interstitial_2));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitial.loadAd(adRequest);
                }
                // Runs on every tap, with or without an ad, so the pager opens without waiting for
                // the ad. INVISIBLE leaves the grid's layout space in place.
                viewPager_show.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.INVISIBLE);
                viewPager_show.setCurrentItem(i);
            }
        });

        return rootView;
    }

    /**
     * Makes an interstitial for the interstitial_2 unit id and starts an asynchronous load.
     * isLoaded reports false until that load completes.
     */
    private void initializeAds() {
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId(getString(R.string.interstitial_2));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
}
