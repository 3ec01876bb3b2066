/*
 * Feeds a grid with one image cell for each of 26 drawable resource ids held in a fixed table. The
 * grid takes its size from getCount. For each position from 0 to 25, getView inflates grid_single
 * and sets the matching drawable on its grid_image view.
 */
package com.telvolix.quilled.alphabets.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telvolix.quilled.alphabets.R;

public class AlphabetsWithGrassAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * Table order is grid order: position 0 shows the first id and position 25 the last.
     */
    int[] imageId = {R.drawable.gai1, R.drawable.gai2, R.drawable.gai3, R.drawable.gai4, R.drawable.gai5, R.drawable.gai6, R.drawable.gai7, R.drawable.gai8, R.drawable.gai9, R.drawable.gai10, R.drawable.gai11, R.drawable.gai12, R.drawable.gai13, R.drawable.gai14, R.drawable.gai15, R.drawable.gai16, R.drawable.gai17, R.drawable.gai18, R.drawable.gai19, R.drawable.gai20, R.drawable.gai21, R.drawable.gai22, R.drawable.gai23, R.drawable.gai24, R.drawable.gai25, R.drawable.gai26};

    public AlphabetsWithGrassAdapter(Context c) {

        mContext = c;
    }
    @Override
    public int getCount() {
        return imageId.length;
    }
    @Override
    public Object getItem(int position) {
        // Gives back the resource id as a boxed Integer. A position outside 0..25 throws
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
        // Inflating with parent and false gives the cell the parent's layout parameters without
        // attaching it, because the grid adds the returned view itself.
        View gridView = inflater.inflate(R.layout.grid_single, parent, false);
        ImageView imageView = gridView.findViewById(R.id.grid_image);
        imageView.setImageResource(imageId[position]);
        return gridView;
    }
}
