/*
 * Drives MainActivity through Robolectric against the real posts.json and checks the rows each
 * section shows, menu switching, survival of the section across recreation, the intent a tapped
 * tile sends, and what PostRead shows from that intent. The helpers share state: shown() must run
 * after every creation or recreation to refresh the activity and list fields, choose() taps a menu
 * item and confirms the switch, and row() scrolls so that the asked row is bound before it is
 * read. Each helper idles the main looper so posted layout work has finished before anything is
 * read.
 */
package com.lorrovex.channels.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovex.channels.mobile.R;
import com.lorrovex.channels.mobile.adapters.Aheadlines;
import com.lorrovex.channels.mobile.data.Dheadlines;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app from its launcher activity, with the posts of res/raw/posts.json.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each post section with the title and id of its first post. */
    private static final String[][] SECTIONS = {
            {"Headlines", "Council approves new city budget", "101"},
            {"Business", "Central bank holds interest rate", "104"},
            {"Entertainment", "Film festival opens with a local premiere", "107"},
            {"Health", "Flu vaccination drive begins", "110"},
            {"Local", "Market street closes for repairs", "113"},
            {"Politics", "Parliament debates the election bill", "116"},
            {"Sports", "Home side wins the cup final", "119"}};

    /**
     * Kept so a test can recreate the activity and then fetch the new instance.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private RecyclerView mList;

    @Before
    public void open() {
        // setup() runs create, start and resume and makes the activity visible, so the list is
        // attached and can lay out.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        shown();
    }

    private void shown() {
        mActivity = mController.get();
        // MainActivity passes the RecyclerView to setContentView, so it is the only child of the
        // content frame.
        mList = (RecyclerView) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        // Idling the main looper runs the posted layout passes before any row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(String section) {
        // Items are found by title, matching the SECTIONS names that MainActivity adds to the
        // menu.
        Menu menu = shadowOf(mActivity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(section)) {
                // Routes through the activity's onOptionsItemSelected, just as a user tap would.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The title changes only after the section loads, so this confirms the switch happened.
        assertEquals(section, mActivity.getTitle());
    }

    private View row(int position) {
        mList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the scroll
        // and idle above must come first.
        return mList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnHeadlinesAndShowsEachSectionFromTheMenu() {
        Dheadlines first = new Dheadlines();
        // Assumes this is the first headline's date in posts.json; comparing against getTimeAgo
        // for the same date avoids a literal that would change with the clock.
        first.setPostDate("2026-12-16 08:30:00");

        assertEquals("Headlines", mActivity.getTitle());
        assertEquals("Council approves new city budget", text(row(0), R.id.leadTitleLabel));
        assertEquals(first.getTimeAgo(), text(row(0), R.id.leadTimeLabel));
        assertEquals("Storm warning issued for the coast", text(row(1), R.id.childTitleLabel));
        assertEquals("Rail strike called off after late talks", text(row(2), R.id.childTitleLabel));

        for (String[] section : SECTIONS) {
            choose(section[0]);
            // Row 0 uses the lead tile layout, and row 1 checks that the child layout follows it.
            assertEquals(section[0], section[1], text(row(0), R.id.leadTitleLabel));
            assertNotNull(section[0], row(1).findViewById(R.id.childTitleLabel));
        }
    }

    @Test
    public void aRecreatedActivityKeepsTheChosenSection() {
        choose("Sports");
        mController.recreate();
        // recreate() gives a new activity instance, so the fields must be refetched.
        shown();

        assertEquals("Sports", mActivity.getTitle());
        assertEquals("Home side wins the cup final", text(row(0), R.id.leadTitleLabel));
    }

    @Test
    public void tappingALeadOrChildTileOpensThatPost() {
        for (String[] section : SECTIONS) {
            choose(section[0]);
            // Position 0 is the lead tile and position 1 a child tile, so both click paths are
            // covered.
            for (int position = 0; position < 2; position++) {
                String title = text(row(position), position == 0 ? R.id.leadTitleLabel : R.id.childTitleLabel);
                row(position).performClick();

                Intent intent = shadowOf(mActivity).getNextStartedActivity();
                assertEquals(PostRead.class.getName(), intent.getComponent().getClassName());
                assertEquals(section[0], intent.getStringExtra(Aheadlines.SECTION_NAME));
                assertEquals(title, intent.getStringExtra(Aheadlines.POST_TITLE));
                // Ids run on from each section's first id, so Sports gives 119, then 120.
                assertEquals(Integer.parseInt(section[2]) + position, intent.getIntExtra(Aheadlines.POST_ID, 0));
                Parcelable[] posts = intent.getParcelableArrayExtra(Aheadlines.POSTS);
                // The whole section is sent along with the tapped post, and each section is
                // expected to hold three posts.
                assertEquals(3, posts.length);
            }
        }
    }

    @Test
    public void postReadShowsTheTappedPost() {
        row(1).performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        // The URL is checked on the intent only, because PostRead shows no URL.
        assertEquals("https://www.media.example/headlines/102", intent.getStringExtra(Aheadlines.POST_URL));

        // PostRead is built from the very intent the tap produced.
        PostRead read = Robolectric.buildActivity(PostRead.class, intent).setup().get();

        assertEquals("Headlines", read.getTitle());
        assertEquals("Storm warning issued for the coast", text(read.getWindow().getDecorView(), R.id.postTitleLabel));
        // Compared with the extra rather than a fixed string, since the time text is relative to
        // now.
        assertEquals(intent.getStringExtra(Aheadlines.POST_TIME), text(read.getWindow().getDecorView(), R.id.postTimeLabel));
        assertEquals("Forecasters expect strong winds and heavy rain along the coast from Friday evening.",
                text(read.getWindow().getDecorView(), R.id.postContentLabel));
    }

    @Test
    public void iwitnessShowsEachReport() {
        // Report times are expected exactly as stored, neither parsed nor made relative.
        String[][] reports = {
                {"Fallen tree blocks the high road", "Ada Okafor", "2026-12-16 07:40"},
                {"Flooded underpass near the station", "Tunde Bello", "2026-12-15 18:10"},
                {"Smoke over the old market", "Grace Mensah", "2026-12-14 21:25"}};

        choose("iWitness");

        for (int i = 0; i < reports.length; i++) {
            View row = row(i);
            assertEquals(reports[i][0], text(row, R.id.iwitness_title));
            assertEquals(reports[i][1], text(row, R.id.iwitness_reporter));
            assertEquals(reports[i][2], text(row, R.id.report_time));
        }
    }
}
