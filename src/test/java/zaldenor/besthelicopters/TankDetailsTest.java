/*
 * Reaches TankDetails the way a user would: setUp taps the first list row and builds the details
 * activity from the intent MainActivity started. The tests then check the action bar, the field
 * list, the banner, the gallery and header images, the up arrow, and opening the slideshow from a
 * gallery photo. ImageHost must be started first so the header and gallery images can load.
 */
package zaldenor.besthelicopters;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import fragments.SlideshowDialogFragment;

import host.Launcher;

import imagehost.ImageHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * No screen-size qualifier here: the checks read fields and adapter counts, not how many rows are
 * laid out.
 */
@RunWith(RobolectricTestRunner.class)
public class TankDetailsTest {

    private TankDetails mDetails;

    /**
     * Opens the details of the list's first row with the intent that MainActivity sends.
     */
    @Before
    public void setUp() throws Exception {
        ImageHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Launcher.tap idles the looper, so MainActivity has started its intent by the next line.
        Launcher.tap(((RecyclerView) main.findViewById(R.id.main_activity_recycler_view)).getChildAt(0));
        // The next started intent carries TANK_NAME for row 0, the Apache, which is what every
        // test below expects.
        mDetails = Robolectric.buildActivity(TankDetails.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void detailsShowTitleUpArrowPictureFieldsBannerAndGallery() throws Exception {
        ActionBar bar = mDetails.getSupportActionBar();
        assertEquals("AH-64D Apache Longbow", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        LinearLayout fields = (LinearLayout) mDetails.findViewById(R.id.single_tank_layout);
        // One label/value row per field; 32 rows means every field is listed, including empty
        // ones.
        assertEquals(32, fields.getChildCount());
        assertField(fields.getChildAt(0), "Name", "AH-64D Apache Longbow");
        assertField(fields.getChildAt(1), "Crew", "2");
        // A field with no value for this entry shows "-".
        assertField(fields.getChildAt(13), "Passengers", "-");
        assertField(fields.getChildAt(31), "Ferry range", "1 900 km");
        // isLoading turns true once loadAd is called, so this only proves the banner requested an
        // ad.
        assertTrue(((AdView) mDetails.findViewById(R.id.tank_details_adview)).isLoading());
        // The first entry has 3 gallery images, which the slideshow test below also relies on.
        assertEquals(3, ((RecyclerView) mDetails.findViewById(R.id.tank_image_gallery)).getAdapter().getItemCount());
        final ImageView header = (ImageView) mDetails.findViewById(R.id.single_tank_main_image);
        Launcher.idleUntil(() -> header.getDrawable() != null);
        assertNotNull(header.getDrawable());
    }

    @Test
    public void upArrowClosesDetails() {
        Toolbar toolbar = (Toolbar) mDetails.findViewById(R.id.single_tank_item_toolbar);
        // The up arrow is the toolbar's ImageButton child; clicking it must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(mDetails.isFinishing());
    }

    @Test
    public void tappingGalleryPhotoOpensSlideshowAtThatPhoto() {
        // Tapping the second photo must open the slideshow at index 1. The fragment is found by
        // its "slideshow" tag after tap's looper idle has committed it.
        Launcher.tap(((RecyclerView) mDetails.findViewById(R.id.tank_image_gallery)).getChildAt(1));
        SlideshowDialogFragment slideshow = (SlideshowDialogFragment) mDetails.getSupportFragmentManager()
                .findFragmentByTag("slideshow");
        ViewPager pager = (ViewPager) slideshow.getView().findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    private static void assertField(View row, String label, String value) {
        assertEquals(label, ((TextView) row.findViewById(R.id.single_tank_name)).getText().toString());
        assertEquals(value, ((TextView) row.findViewById(R.id.single_tank_definition)).getText().toString());
    }
}
