/*
 * Runs the app under Robolectric with native graphics, launching MainActivity afresh before each
 * test and driving the outer pager, the grids and the viewers. Colours sampled from drawn views
 * are checked against colours decoded straight from the same drawables. tap shows a set and clicks
 * a cell. fragment finds a set's fragment in the fragment manager, and imageId and interstitial
 * read its fields by reflection. shownColour redraws a viewer's current page until it has loaded.
 * After each change, idle runs the main-thread work that was posted, so fragment transactions and
 * ad-close callbacks take effect before the asserts.
 */
package com.telvolix.quilled.alphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.ads.InterstitialAd;
import com.telvolix.quilled.alphabets.Fragments.AlphabetsOnFire;
import com.telvolix.quilled.alphabets.Fragments.AlphabetsWithDiamonds;
import com.telvolix.quilled.alphabets.Fragments.AlphabetsWithFlowers;
import com.telvolix.quilled.alphabets.Fragments.AlphabetsWithGrass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * The app as a person uses it: MainActivity joins the sets; what a view shows is read off its
 * drawn pixels, each placeholder image being one solid colour of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * SETS, GRIDS and VIEWERS share indexes by set. VIEWERS has only three entries because Grass
     * has no viewer, so tap and anything indexed by VIEWERS take sets 0 to 2 only.
     */
    private static final Class<?>[] SETS = {AlphabetsOnFire.class, AlphabetsWithDiamonds.class,
            AlphabetsWithFlowers.class, AlphabetsWithGrass.class};
    private static final int[] GRIDS = {R.id.gridview_fire, R.id.gridview_diamonds,
            R.id.gridview_flowers, R.id.gridview_grass};
    private static final int[] VIEWERS = {R.id.viewpager_fire_show_id,
            R.id.viewpager_diamonds_show_id, R.id.viewpager_flowers_show_id};

    private MainActivity activity;
    private ViewPager sets;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the pager has made its
        // first pages.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sets = activity.findViewById(R.id.viewpager_alphabets);
        idle();
    }

    @Test
    public void startShowsFireThenMovesThroughTheSetsInOrder() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gridview_fire).getVisibility());
        for (int set = 0; set < SETS.length; set++) {
            sets.setCurrentItem(set);
            idle();
            Fragment shown = fragment(set);
            // FragmentPagerAdapter marks only the primary page as user-visible, so this checks
            // that each set in turn became the current one.
            assertTrue(shown.getUserVisibleHint());
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void eachGridShowsItsTwentySixThumbnailsInOrder() {
        for (int set = 0; set < GRIDS.length; set++) {
            sets.setCurrentItem(set);
            idle();
            GridView grid = activity.findViewById(GRIDS[set]);
            assertEquals(26, grid.getCount());
            Set<Integer> seen = new HashSet<>();
            // A grid lays out only the cells on screen, so scrolling to both ends and pooling
            // positions in seen covers all 26 cells.
            for (int scrollTo : new int[]{0, 25}) {
                grid.setSelection(scrollTo);
                idle();
                for (int child = 0; child < grid.getChildCount(); child++) {
                    // Child indexes count from the first visible cell, so they are offset to get
                    // adapter positions.
                    int position = grid.getFirstVisiblePosition() + child;
                    assertEquals(colourOf((Integer) grid.getAdapter().getItem(position)),
                            thumbnailColour(grid, position));
                    seen.add(position);
                }
            }
            assertEquals(26, seen.size());
        }
    }

    @Test
    public void tapOpensTheViewerOnTheTappedLetterAndSwipesToItsNeighbours() throws Exception {
        // Sampled before the tap, because the tap hides the grid.
        int tappedColour = thumbnailColour(activity.findViewById(R.id.gridview_fire), 4);
        ViewPager viewer = tap(0, 4);
        assertEquals(View.VISIBLE, viewer.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.gridview_fire).getVisibility());
        assertEquals(4, viewer.getCurrentItem());
        assertEquals(tappedColour, shownColour(viewer));
        int[] imageId = imageId(0);
        // Pages 5 and 3 are the neighbours on either side of the tapped page 4.
        viewer.setCurrentItem(5);
        assertEquals(colourOf(imageId[5]), shownColour(viewer));
        viewer.setCurrentItem(3);
        assertEquals(colourOf(imageId[3]), shownColour(viewer));
    }

    @Test
    public void loadedInterstitialIsShownOnATapAndReplacedOnceClosed() throws Exception {
        InterstitialAd loaded = interstitial();
        assertTrue(loaded.isLoaded());
        ViewPager viewer = tap(0, 2);
        // The shown ad is used up, and once its close has run during tap, the fragment holds a
        // new, loaded ad.
        assertFalse(loaded.isLoaded());
        assertNotSame(loaded, interstitial());
        assertTrue(interstitial().isLoaded());
        assertEquals(View.VISIBLE, viewer.getVisibility());
        assertEquals(2, viewer.getCurrentItem());
    }

    @Test
    public void tapWithNoInterstitialLoadedLoadsOneAndOpensTheViewerAtOnce() throws Exception {
        InterstitialAd unloaded = new InterstitialAd(activity);
        // Swaps the Fire fragment's ad for one never loaded, to take the path where no ad is
        // ready.
        interstitialField().set(fragment(0), unloaded);
        ViewPager viewer = tap(0, 6);
        assertNotSame(unloaded, interstitial());
        assertTrue(interstitial().isLoaded());
        assertEquals(View.VISIBLE, viewer.getVisibility());
        assertEquals(6, viewer.getCurrentItem());
        assertEquals(colourOf(imageId(0)[6]), shownColour(viewer));
    }

    @Test
    public void everyPageOfEachViewerShowsItsOwnSetsImage() throws Exception {
        for (int set = 0; set < VIEWERS.length; set++) {
            // A tap on cell 0 opens the viewer at page 0, and the loop then visits all 26 pages.
            ViewPager viewer = tap(set, 0);
            int[] imageId = imageId(set);
            for (int page = 0; page < 26; page++) {
                viewer.setCurrentItem(page);
                assertEquals(colourOf(imageId[page]), shownColour(viewer));
            }
        }
    }

    @Test
    public void tapInOneSetLeavesAnotherSetsPagesAsTheyWere() throws Exception {
        ViewPager diamonds = activity.findViewById(R.id.viewpager_diamonds_show_id);
        int pagesMade = diamonds.getChildCount();
        // ViewPager keeps one page on each side alive, so Diamonds is already made next to Fire
        // and its viewer already holds pages; this guard keeps the loop from checking nothing.
        assertTrue(pagesMade > 1);
        tap(0, 0);
        int[] imageId = imageId(1);
        // Indexing pages from 0 assumes the Diamonds viewer made pages 0 to pagesMade - 1 around
        // its first page.
        for (int page = 0; page < pagesMade; page++) {
            diamonds.setCurrentItem(page);
            assertEquals(colourOf(imageId[page]), shownColour(diamonds));
        }
    }

    /** Shows the set, taps its cell at position, lets the main thread run; returns the set's viewer. */
    private ViewPager tap(int set, int position) {
        sets.setCurrentItem(set);
        idle();
        GridView grid = activity.findViewById(GRIDS[set]);
        // position serves as both child index and adapter position, which agree only while the
        // grid is scrolled to the top.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        return activity.findViewById(VIEWERS[set]);
    }

    private Fragment fragment(int set) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first match, and fails if the pager has not made that set, so callers
            // show the set or its neighbour first.
            if (SETS[set].isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("set " + set + " is not made");
    }

    private int[] imageId(int set) throws Exception {
        // getField finds only public fields, so imageId must stay public; interstitial below is
        // reached with getDeclaredField and setAccessible instead.
        return (int[]) SETS[set].getField("imageId").get(fragment(set));
    }

    private static Field interstitialField() throws Exception {
        Field field = AlphabetsOnFire.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        return field;
    }

    private InterstitialAd interstitial() throws Exception {
        return (InterstitialAd) interstitialField().get(fragment(0));
    }

    private static int thumbnailColour(GridView grid, int position) {
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        ImageView image = cell.findViewById(R.id.grid_image);
        return centre(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    /** The centre colour of the viewer's current page, drawn once its image has loaded. */
    private static int shownColour(ViewPager viewer) {
        idle();
        for (int child = 0; child < viewer.getChildCount(); child++) {
            SubsamplingScaleImageView page = (SubsamplingScaleImageView) viewer.getChildAt(child);
            // Pages sit side by side one pager width apart, so the current page is the child whose
            // left edge is item times width; for example, item 3 in a 480-pixel pager is at 1440.
            if (page.getLeft() == viewer.getCurrentItem() * viewer.getWidth()) {
                Bitmap drawn = Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(drawn);
                // The view decodes on a background thread, and starts its base layer when drawn.
                for (int wait = 0; wait < 500 && !page.isReady(); wait++) {
                    page.draw(canvas);
                    sleep();
                    idle();
                }
                // One last draw after isReady paints the loaded image, which the sampled pixel
                // then shows.
                page.draw(canvas);
                return centre(drawn);
            }
        }
        throw new AssertionError("no page is shown");
    }

    private int colourOf(int drawableId) {
        // Decodes the drawable directly to get the expected colour for comparison with what a view
        // drew.
        return centre(BitmapFactory.decodeResource(activity.getResources(), drawableId));
    }

    /** The centre pixel, to the precision of RGB_565, in which the zoomable view decodes. */
    private static int centre(Bitmap image) {
        // The mask keeps alpha and the top 5, 6 and 5 bits of red, green and blue; for example,
        // 0xFF123456 becomes 0xFF103450, so both sides compare at the same precision.
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2) & 0xFFF8FCF8;
    }

    private static void sleep() {
        try {
            // Ten milliseconds per try, so the 500-try wait allows about five seconds for the
            // background decode.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now, including posted runnables.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
