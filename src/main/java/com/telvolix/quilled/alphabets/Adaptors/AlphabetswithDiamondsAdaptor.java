/*
 * Supplies a grid with image cells from a fixed table of 26 drawable resource ids. getCount
 * reports the table length, and the item id is simply the position. getView inflates a grid_single
 * cell for positions 0 to 25 and loads the drawable at that index into its grid_image view.
 */
package com.telvolix.quilled.alphabets.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telvolix.quilled.alphabets.R;

public class AlphabetswithDiamondsAdaptor extends BaseAdapter {
    public Context mContext;
    /**
     * Entry n appears at grid position n. For instance, the grid's seventh cell, position 6, shows
     * the seventh id.
     */
    int[] imageId = {R.drawable.dai1, R.drawable.dai2, R.drawable.dai3, R.drawable.dai4,
            R.drawable.dai5, R.drawable.dai6, R.drawable.dai7, R.drawable.dai8, R.drawable.dai9,
            R.drawable.dai10, R.drawable.dai11, R.drawable.dai12, R.drawable.dai13,
            R.drawable.dai14, R.drawable.dai15, R.drawable.dai16,R.drawable.dai17,
            R.drawable.dai18, R.drawable.dai19, R.drawable.dai20, R.drawable.dai21,
            R.drawable.dai22, R.drawable.dai23, R.drawable.dai24,R.drawable.dai25,
            R.drawable.dai26};

    public AlphabetswithDiamondsAdaptor(Context c) {

        mContext = c;
    }
    @Override
    public int getCount() {
        return imageId.length;
    }
    @Override
    public Object getItem(int position) {
        // The resource id comes back boxed as an Integer. A position beyond 0..25 throws
        // ArrayIndexOutOfBoundsException.
        return imageId[position];
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // With parent and false, the cell gets the parent's layout parameters but stays
        // unattached, because the grid attaches what getView returns.
        View gridView = inflater.inflate(R.layout.grid_single, parent, false);
        ImageView imageView = gridView.findViewById(R.id.grid_image);
        imageView.setImageResource(imageId[position]);
        return gridView;
    }
}
