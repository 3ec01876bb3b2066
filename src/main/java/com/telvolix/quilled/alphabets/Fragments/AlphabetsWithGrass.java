/*
 * Builds the Grass page by inflating its layout and giving its grid an AlphabetsWithGrassAdapter
 * made from the inflated view's context; the fragment keeps no fields.
 */
package com.telvolix.quilled.alphabets.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.telvolix.quilled.alphabets.Adaptors.AlphabetsWithGrassAdapter;
import com.telvolix.quilled.alphabets.R;

/**
 * Shows the Grass thumbnail grid only: no full-size Grass images exist, so there is no pager.
 */
public class AlphabetsWithGrass extends Fragment {

    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay
     * even though it is empty.
     */
    public AlphabetsWithGrass() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_alphabets_with_grass, container, false);
        GridView gridView = rootView.findViewById(R.id.gridview_grass);
        // The adapter gets the context of the view just inflated, so it needs no fragment state
        // and works before the fragment is attached further.
        gridView.setAdapter(new AlphabetsWithGrassAdapter(rootView.getContext()));
        return rootView;
    }

}
