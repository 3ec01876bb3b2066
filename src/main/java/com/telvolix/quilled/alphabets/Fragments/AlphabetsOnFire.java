/*
 * Shows a grid of thumbnails, and on a tap swaps it for a pager opened at the same position, while
 * keeping an interstitial ad ready. onCreateView inflates the layout, initializes the ads SDK and
 * starts the first ad request. It then binds the grid to AlphabetsOnFireAdaptor and the pager to a
 * ViewPagerAdaptor2 built from a second list of 26 drawables. Grid and pager share only the
 * position index, so both drawable lists must keep the same length and order. The interstitial
 * field is replaced after each closed ad, and on a tap when no load is pending.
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
import com.telvolix.quilled.alphabets.Adaptors.AlphabetsOnFireAdaptor;
import com.telvolix.quilled.alphabets.R;
import com.telvolix.quilled.alphabets.ViewPagerAdaptor2;

public class AlphabetsOnFire extends Fragment {

    /**
     * Rebuilt in each onCreateView and handed to the pager adaptor. Entry i is the page opened for
     * grid cell i, so tapping the third cell opens page 2.
     */
    public int[] imageId;
    /**
     * The pager and grid of this instance's view.
     */
    public ViewPager viewPager_show;
    public GridView gridView;
    /**
     * Created fresh in every onCreateView, so a recreated view never holds a pager adaptor from an
     * earlier view.
     */
    ViewPagerAdaptor2 viewPagerAdaptor2;
    /**
     * Assigned by initializeAds before the click listener is installed, so a tap always finds an
     * instance.
     */
    private InterstitialAd interstitial;

    public AlphabetsOnFire() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_alphabets_on_fire, container, false);

        // Initializes the ads SDK with the app id before the first ad request made just below.
        MobileAds.initialize(getContext(),getString(R.string.app_id));
        initializeAds();

        viewPager_show = rootView.findViewById(R.id.viewpager_fire_show_id);
        // Starts hidden, so only the grid shows until a cell is tapped.
        viewPager_show.setVisibility(View.INVISIBLE);

        imageId = new int[]{R.drawable.fa1, R.drawable.fa2, R.drawable.fa3, R.drawable.fa4, R.drawable.fa5, R.drawable.fa6, R.drawable.fa7, R.drawable.fa8, R.drawable.fa9, R.drawable.fa10, R.drawable.fa11, R.drawable.fa12, R.drawable.fa13, R.drawable.fa14, R.drawable.fa15, R.drawable.fa16, R.drawable.fa17, R.drawable.fa18, R.drawable.fa19, R.drawable.fa20, R.drawable.fa21, R.drawable.fa22, R.drawable.fa23, R.drawable.fa24, R.drawable.fa25, R.drawable.fa26};
        viewPagerAdaptor2 = new ViewPagerAdaptor2(getContext(), imageId);
        gridView = rootView.findViewById(R.id.gridview_fire);
        // The grid takes its drawables from the adaptor's own table, not from imageId. Only the
        // position ties a grid cell to its pager page.
        gridView.setAdapter(new AlphabetsOnFireAdaptor(rootView.getContext()));
        viewPager_show.setAdapter(viewPagerAdaptor2);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If no ad is loaded or loading yet, the else branch starts a fresh load; the tap
                // proceeds straight to the pager.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // The listener goes on the instance just shown. When that ad closes,
                    // onAdClosed swaps in a new InterstitialAd and starts loading it, so a later
                    // tap can show another ad.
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
                // Runs on every tap, whether or not an ad was shown, so opening the pager never
                // waits on the ad. INVISIBLE keeps the grid's layout space while it is hidden.
                viewPager_show.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.INVISIBLE);
                viewPager_show.setCurrentItem(i);
            }
        });

        return rootView;
    }

    /**
     * Builds a new interstitial for the interstitial_2 unit id and requests an ad. Loading is
     * asynchronous, so isLoaded stays false until the request completes.
     */
    private void initializeAds() {
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId(getString(R.string.interstitial_2));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

}
