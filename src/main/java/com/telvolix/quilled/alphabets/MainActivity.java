/*
 * Sets up the launcher screen as one ViewPager whose adapter builds the set fragments on demand.
 * The pager asks for a fragment by position the first time it needs that page. A
 * FragmentPagerAdapter then keeps the fragment in the support fragment manager and does not call
 * getItem for it again.
 */
package com.telvolix.quilled.alphabets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.telvolix.quilled.alphabets.Fragments.AlphabetsOnFire;
import com.telvolix.quilled.alphabets.Fragments.AlphabetsWithDiamonds;
import com.telvolix.quilled.alphabets.Fragments.AlphabetsWithFlowers;
import com.telvolix.quilled.alphabets.Fragments.AlphabetsWithGrass;

/**
 * Launcher: one pager over the four alphabet sets, in the order Fire, Diamonds, Flowers, Grass.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewpager_alphabets);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new AlphabetsOnFire();
                    case 1:
                        return new AlphabetsWithDiamonds();
                    case 2:
                        return new AlphabetsWithFlowers();
                    // Any position other than 0 to 2 lands here, and with a count of 4 that is
                    // only position 3.
                    default:
                        return new AlphabetsWithGrass();
                }
            }
            @Override
            public int getCount() {
                // Must match the switch above: raising it without a new case would give extra
                // Grass pages.
                return 4;
            }
        });
    }
}
