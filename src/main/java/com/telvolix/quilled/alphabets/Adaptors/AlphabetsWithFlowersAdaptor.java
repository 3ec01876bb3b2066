/*
 * Fills a grid with images from a fixed table of 26 drawable resource ids, one cell per entry.
 * getCount gives the grid its size. getView turns each position from 0 to 25 into a freshly
 * inflated grid_single cell, with that entry's drawable set on its grid_image view.
 */
package com.telvolix.quilled.alphabets.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telvolix.quilled.alphabets.R;

public class AlphabetsWithFlowersAdaptor extends BaseAdapter {
    public Context mContext;
    /**
     * Position n in the grid shows entry n of this table, so reordering the table reorders the
     * grid. For example, position 3 shows the fourth id.
     */
    int[] imageId = {R.drawable.qai1, R.drawable.qai2, R.drawable.qai3, R.drawable.qai4,
            R.drawable.qai5, R.drawable.qai6, R.drawable.qai7, R.drawable.qai8, R.drawable.qai9,
            R.drawable.qai10, R.drawable.qai11, R.drawable.qai12,R.drawable.qai13, R.drawable.qai14,
            R.drawable.qai15,R.drawable.qai16,R.drawable.qai17,R.drawable.qai18,R.drawable.qai19,
            R.drawable.qai20,R.drawable.qai21,R.drawable.qai22,R.drawable.qai23,R.drawable.qai24,
            R.drawable.qai25,R.drawable.qai26};

    public AlphabetsWithFlowersAdaptor(Context c) {

        mContext = c;
    }
    @Override
    public int getCount() {
        return imageId.length;
    }
    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer. Indexes outside 0..25 throw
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
        // The false flag inflates with the parent's layout parameters but leaves attaching the
        // cell to the grid.
        View gridView = inflater.inflate(R.layout.grid_single, parent, false);
        ImageView imageView = gridView.findViewById(R.id.grid_image);
        imageView.setImageResource(imageId[position]);
        return gridView;
    }
}
