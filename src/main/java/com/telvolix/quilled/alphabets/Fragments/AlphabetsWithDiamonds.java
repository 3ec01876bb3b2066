/*
 * Presents a grid of thumbnails, and when one is tapped replaces it with a pager opened at the
 * same index, showing an interstitial ad first if one is ready. onCreateView inflates the layout,
 * initializes the ads SDK and requests the first ad. It then gives the grid an
 * AlphabetswithDiamondsAdaptor and the pager a ViewPagerAdaptor2 over a separate list of 26
 * drawables. Because the tapped grid position is reused as the pager page, both lists must stay
 * the same length and in matching order. The interstitial field is swapped for a new loading
 * instance after an ad closes, or on a tap when nothing is loading.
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
import com.telvolix.quilled.alphabets.Adaptors.AlphabetswithDiamondsAdaptor;
import com.telvolix.quilled.alphabets.R;
import com.telvolix.quilled.alphabets.ViewPagerAdaptor2;

public class AlphabetsWithDiamonds extends Fragment {

    /**
     * Set up in onCreateView for the pager adaptor. Index i is the page for grid cell i, so
     * tapping the first cell opens page 0.
     */
    public int[] imageId;
    /**
     * The pager and grid of this instance's view.
     */
    public ViewPager viewPager_show;
    public GridView gridView;
    /**
     * A new pager adaptor is built on every onCreateView, so a recreated view does not reuse one
     * from an earlier view.
     */
    ViewPagerAdaptor2 viewPagerAdaptor2;
    /**
     * initializeAds fills this before the grid listener is set, so the listener always reads an
     * assigned instance.
     */
    private InterstitialAd interstitial;

    public AlphabetsWithDiamonds() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_alphabets_with_diamonds, container, false);

        // The SDK is initialized with the app id before initializeAds makes its first request.
        MobileAds.initialize(getContext(),getString(R.string.app_id));
        initializeAds();

        viewPager_show = rootView.findViewById(R.id.viewpager_diamonds_show_id);
        // Hidden at first, so the grid alone is visible until a tap.
        viewPager_show.setVisibility(View.INVISIBLE);

        imageId = new int[]{R.drawable.da1, R.drawable.da2, R.drawable.da3, R.drawable.da4, R.drawable.da5, R.drawable.da6, R.drawable.da7, R.drawable.da8, R.drawable.da9, R.drawable.da10, R.drawable.da11, R.drawable.da12, R.drawable.da13, R.drawable.da14, R.drawable.da15, R.drawable.da16, R.drawable.da17, R.drawable.da18, R.drawable.da19, R.drawable.da20, R.drawable.da21, R.drawable.da22, R.drawable.da23, R.drawable.da24, R.drawable.da25, R.drawable.da26};
        viewPagerAdaptor2 = new ViewPagerAdaptor2(getContext(), imageId);
        gridView = rootView.findViewById(R.id.gridview_diamonds);
        // This adaptor carries its own drawable table, separate from imageId. The shared position
        // index is the only link between a grid cell and its pager page.
        gridView.setAdapter(new AlphabetswithDiamondsAdaptor(rootView.getContext()));
        viewPager_show.setAdapter(viewPagerAdaptor2);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If no ad is loaded or loading yet, the else branch starts a fresh load; the tap
                // proceeds straight to the pager.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // Attached to the ad that was just shown. Closing it triggers onAdClosed,
                    // which creates and loads a replacement so the next tap may show one.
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
                // These run whether or not an ad appeared, so the tap opens the pager at once.
                // INVISIBLE hides the grid but keeps its space in the layout.
                viewPager_show.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.INVISIBLE);
                viewPager_show.setCurrentItem(i);
            }
        });

        return rootView;
    }

    /**
     * Creates an interstitial for the interstitial_2 unit id and starts loading it. The load
     * finishes asynchronously, so isLoaded is false until then.
     */
    private void initializeAds() {
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId(getString(R.string.interstitial_2));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

}
