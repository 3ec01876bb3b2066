/*
 * Fills a grid with one image cell per entry in a fixed table of 26 drawable resource ids. The
 * grid reads getCount for the size, then calls getView for each position from 0 to 25. getView
 * inflates the grid_single layout and puts the drawable at that index into its grid_image view.
 */
package com.telvolix.quilled.alphabets.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telvolix.quilled.alphabets.R;

public class AlphabetsOnFireAdaptor extends BaseAdapter {
    public Context mContext;
    /**
     * The order of this table decides which drawable each grid position shows, so position 0 shows
     * the first entry and position 25 the last.
     */
    int[] imageId = {R.drawable.fai1, R.drawable.fai2, R.drawable.fai3, R.drawable.fai4, R.drawable.fai5, R.drawable.fai6, R.drawable.fai7, R.drawable.fai8, R.drawable.fai9, R.drawable.fai10, R.drawable.fai11, R.drawable.fai12, R.drawable.fai13, R.drawable.fai14, R.drawable.fai15, R.drawable.fai16, R.drawable.fai17, R.drawable.fai18, R.drawable.fai19, R.drawable.fai20, R.drawable.fai21, R.drawable.fai22, R.drawable.fai23, R.drawable.fai24, R.drawable.fai25, R.drawable.fai26};

    public AlphabetsOnFireAdaptor(Context c) {

        mContext = c;
    }
    @Override
    public int getCount() {
        return imageId.length;
    }
    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer. A position outside 0..25 throws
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
        // Passing parent with false applies the layout's parameters without attaching the cell,
        // because the grid attaches the returned view itself.
        View gridView = inflater.inflate(R.layout.grid_single, parent, false);
        ImageView imageView = gridView.findViewById(R.id.grid_image);
        imageView.setImageResource(imageId[position]);
        return gridView;
    }
}
