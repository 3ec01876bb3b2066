/*
 * Builds the pages of a zoomable image viewer. Each page is a new SubsamplingScaleImageView,
 * created when the pager asks for a position, added to the container and returned as its own key.
 * isViewFromObject then matches the key by identity, and destroyItem removes that same view, so
 * nothing is cached between visits.
 */
package com.telvolix.quilled.alphabets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Pager adapter with one zoomable page per entry of imageId; page p shows imageId[p] full size.
 */
public class ViewPagerAdaptor2 extends PagerAdapter {
    public Context mContext;
    int[] imageId;

    public ViewPagerAdaptor2(Context c, int[] imageId) {

        mContext = c;
        this.imageId = imageId;
    }
    @Override
    public int getCount() {
        // The page count is the array length, so a null array fails here and an empty one gives a
        // pager with no pages.
        return imageId.length;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SubsamplingScaleImageView imgDisplay = new SubsamplingScaleImageView(mContext);
        // The image is given by resource id, and the view decodes it itself rather than getting a
        // ready bitmap.
        imgDisplay.setImage(ImageSource.resource(imageId[position]));
        container.addView(imgDisplay);
        return imgDisplay;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the view, so it can be cast back and removed
        // directly.
        container.removeView((View) object);
    }
}
