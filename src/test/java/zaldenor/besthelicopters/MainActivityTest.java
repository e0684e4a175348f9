/*
 * Runs MainActivity under Robolectric on a screen 800dp tall, so every list row is laid out and
 * can be compared with the helicopters.txt asset. setUp first routes HTTP image requests to
 * ImageHost's local server, which lets Glide loads actually finish. Tests then wait on the looper
 * for pictures to appear. They tap rows through ViewListener's touch path, before and after the
 * 30-second countdown, and read the intent each tap starts.
 */
package zaldenor.besthelicopters;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import application.MyApplication;

import data.Tanks;

import host.Launcher;

import imagehost.ImageHost;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainActivityTest {

    private MainActivity mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        // Must come before the activity is built, so the first image requests already go through
        // the local proxy.
        ImageHost.start();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted layout work so the RecyclerView has its child rows before the test reads
        // them.
        shadowOf(getMainLooper()).idle();
        mList = (RecyclerView) mActivity.findViewById(R.id.main_activity_recycler_view);
    }

    @Test
    public void listShowsEveryHelicopterWithItsPicture() throws Exception {
        InputStream in = mActivity.getAssets().open("helicopters.txt");
        // The "\\A" delimiter makes the whole file one token, so next() returns the entire JSON
        // text.
        JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        // Child count equals entry count only because the 800dp screen fits every row; a shorter
        // screen would lay out fewer children.
        assertEquals(json.length(), mList.getChildCount());
        for (int i = 0; i < json.length(); i++) {
            // Entries are keyed helicopter_0, helicopter_1, … in row order.
            JSONObject entry = json.getJSONObject("helicopter_" + i);
            View row = mList.getChildAt(i);
            assertEquals(entry.getString("tank_name"), text(row, R.id.main_activity_tank_name));
            // An entry with no Range key must show "Range: -".
            assertEquals("Range: " + entry.optString("Range", "-"), text(row, R.id.main_activity_category_name));
            assertEquals(entry.getString("tank_origin"), text(row, R.id.activity_origin_field));
        }
        Launcher.idleUntil(() -> picture(0) != null);
        assertNotNull(picture(0));
    }

    @Test
    public void rowRecycledForEntryWithoutImagesShowsNoPicture() throws Exception {
        // The first wait lets every row finish loading, so row 0 is known to hold a drawable
        // before its images are removed.
        Launcher.idleUntil(() -> picture(mList.getChildCount() - 1) != null);
        Tanks.tanks.get(0).getImages().clear();
        mList.getAdapter().notifyDataSetChanged();
        // The test waits until the other rows have been bound again, so row 0 has also been
        // rebound. It then checks that the recycled view dropped its old drawable rather than
        // keeping it.
        Launcher.idleUntil(() -> picture(1) != null && picture(mList.getChildCount() - 1) != null);
        assertNull(picture(0));
    }

    @Test
    public void tapDuringCountdownOpensThatRowsDetails() {
        // Row 1 is the second entry; before the countdown ends, a tap opens the details directly.
        Launcher.tap(mList.getChildAt(1));
        assertDetailsOpened("Mi-24 Hind");
    }

    @Test
    public void tapBelowTheRowsOpensNothing() {
        View last = mList.getChildAt(mList.getChildCount() - 1);
        // y is halfway between the last row's bottom and the list's bottom, where
        // findChildViewUnder finds no row, so no activity starts.
        Launcher.tap(mList, 10, (last.getBottom() + mList.getHeight()) / 2f);
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void tapAfterCountdownShowsInterstitialThenDetails() {
        // 31 s passes the 30-second countdown, so the tap goes through the interstitial path
        // instead.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        Launcher.tap(mList.getChildAt(2));
        // The tapped name is stored before the ad shows. The interstitial closes at once, and its
        // onAdClosed opens the details for that name and clears the finished flag.
        assertEquals("CH-47F Chinook", MyApplication.tankName);
        assertDetailsOpened("CH-47F Chinook");
        assertFalse(MyApplication.ismTimerHasFinished());
    }

    private void assertDetailsOpened(String name) {
        // getNextStartedActivity removes the intent it returns, so each tap can be checked only
        // once.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(TankDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra(TankDetails.TANK_NAME));
    }

    private Drawable picture(int row) {
        return ((ImageView) mList.getChildAt(row).findViewById(R.id.main_recyclerview_imageview)).getDrawable();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
