/*
 * Reads res/raw/posts.json once into mPosts in onCreate and then, for each section shown, turns
 * that section's JSON array into model objects and hands them to a new adapter on the single
 * RecyclerView. showSection is the one path for every switch: first launch, a menu tap and a
 * restored state all go through it. The activity title doubles as the record of the section shown:
 * showSection sets it only after loading succeeds, onSaveInstanceState saves it, and onCreate
 * reads it back. Menu item ids are indexes into SECTIONS, so the menu, the switch and the JSON
 * keys all rest on that one array.
 */
package com.lorrovex.channels.mobile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.lorrovex.channels.mobile.R;
import com.lorrovex.channels.mobile.adapters.Abusiness;
import com.lorrovex.channels.mobile.adapters.Aentertainment;
import com.lorrovex.channels.mobile.adapters.Aheadlines;
import com.lorrovex.channels.mobile.adapters.Ahealth;
import com.lorrovex.channels.mobile.adapters.Aiwitness;
import com.lorrovex.channels.mobile.adapters.Alocal;
import com.lorrovex.channels.mobile.adapters.Apolitics;
import com.lorrovex.channels.mobile.adapters.Asports;
import com.lorrovex.channels.mobile.data.Dbusiness;
import com.lorrovex.channels.mobile.data.Dentertainment;
import com.lorrovex.channels.mobile.data.Dheadlines;
import com.lorrovex.channels.mobile.data.Dhealth;
import com.lorrovex.channels.mobile.data.Diwitness;
import com.lorrovex.channels.mobile.data.Dlocal;
import com.lorrovex.channels.mobile.data.Dpolitics;
import com.lorrovex.channels.mobile.data.Dsports;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Scanner;

/**
 * Launcher activity. Shows one section at a time in a list, through that section's adapter, and
 * opens on Headlines; the options menu switches sections, and a recreated activity keeps the one
 * shown. The posts come from res/raw/posts.json.
 */
public class MainActivity extends Activity {

    /**
     * Sections in menu order; a menu item's id is its index here. Each section's posts are the
     * array in posts.json named by the section in lower case.
     */
    private static final String[] SECTIONS = {"Headlines", "Business", "Entertainment", "Health",
            "Local", "Politics", "Sports", "iWitness"};

    /** Instance state key of the section shown, so that a recreated activity shows it again. */
    private static final String SECTION = "SECTION";

    /**
     * The activity's only view; its adapter is replaced each time a section is shown.
     */
    private RecyclerView mRecyclerView;
    /**
     * Whole parsed posts.json, read once in onCreate, so switching sections never rereads the
     * resource.
     */
    private JSONObject mPosts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = new RecyclerView(this);
        // The layout manager must be set before an adapter arrives, or RecyclerView lays out no
        // rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(mRecyclerView);

        Scanner scanner = new Scanner(getResources().openRawResource(R.raw.posts), "UTF-8");
        try {
            // The "\A" delimiter matches only the start of input, so next() returns the whole
            // stream as one token; an empty resource makes next() throw NoSuchElementException,
            // which is not caught here.
            mPosts = new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (JSONException e) {
            // A malformed file becomes an unchecked exception, so the activity fails to start
            // instead of showing an empty list.
            throw new IllegalStateException("res/raw/posts.json does not parse", e);
        } finally {
            // Closing the Scanner also closes the raw resource stream, on both the success and the
            // failure path.
            scanner.close();
        }
        // A fresh launch shows SECTIONS[0], "Headlines"; a recreated activity shows the title
        // saved in onSaveInstanceState.
        showSection(savedInstanceState == null ? SECTIONS[0] : savedInstanceState.getString(SECTION));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Relies on showSection having set the title to the section name; onCreate passes this
        // string back to showSection unchanged, where it is lower-cased for the JSON key and
        // matched in the switch.
        outState.putString(SECTION, getTitle().toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SECTIONS.length; i++) {
            // Id and order are both i, so onOptionsItemSelected can index SECTIONS with the id
            // directly; for example "Sports" gets id 6, and tapping it calls
            // showSection(SECTIONS[6]).
            menu.add(Menu.NONE, i, i, SECTIONS[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Expects only items added in onCreateOptionsMenu; any other id falls outside SECTIONS and
        // throws ArrayIndexOutOfBoundsException.
        showSection(SECTIONS[item.getItemId()]);
        return true;
    }

    private void showSection(String section) {
        RecyclerView.Adapter<?> adapter;
        try {
            // Locale.ROOT keeps the key independent of the device language: "iWitness" always
            // becomes "iwitness", even in a locale with dotted and dotless i. The lookup runs
            // before the switch, so a name with no array throws here.
            JSONArray posts = mPosts.getJSONArray(section.toLowerCase(Locale.ROOT));
            // Matching is exact and case-sensitive, on the names in SECTIONS.
            switch (section) {
                case "Business":
                    adapter = new Abusiness(this, business(posts));
                    break;
                case "Entertainment":
                    adapter = new Aentertainment(this, entertainment(posts));
                    break;
                case "Health":
                    adapter = new Ahealth(this, health(posts));
                    break;
                case "Local":
                    adapter = new Alocal(this, local(posts));
                    break;
                case "Politics":
                    adapter = new Apolitics(this, politics(posts));
                    break;
                case "Sports":
                    adapter = new Asports(this, sports(posts));
                    break;
                case "iWitness":
                    adapter = new Aiwitness(this, iwitness(posts));
                    break;
                // Covers "Headlines" and any other name whose array exists in posts.json.
                default:
                    adapter = new Aheadlines(this, headlines(posts));
            }
        } catch (JSONException e) {
            // A missing array, a non-object element, or a post lacking a field all end up here,
            // reported with the section name.
            throw new IllegalStateException("res/raw/posts.json has no valid " + section, e);
        }
        // The title is set only after the adapter is built, so a saved title always names a
        // section that loaded.
        mRecyclerView.setAdapter(adapter);
        setTitle(section);
    }

    /**
     * Builds one model per JSON object, in array order; each object needs an int "id" and string
     * "title", "thumbnail", "url", "content" and "date", and a missing key throws JSONException.
     * An empty array gives an empty result.
     */
    private static Dheadlines[] headlines(JSONArray posts) throws JSONException {
        Dheadlines[] headlines = new Dheadlines[posts.length()];
        for (int i = 0; i < headlines.length; i++) {
            JSONObject post = posts.getJSONObject(i);
            headlines[i] = new Dheadlines();
            headlines[i].setPostID(post.getInt("id"));
            headlines[i].setPostTitle(post.getString("title"));
            headlines[i].setPostThumbnail(post.getString("thumbnail"));
            headlines[i].setPostUrl(post.getString("url"));
            headlines[i].setPostContent(post.getString("content"));
            headlines[i].setPostDate(post.getString("date"));
        }
        return headlines;
    }

    /**
     * Same mapping as headlines, into Dbusiness.
     */
    private static Dbusiness[] business(JSONArray posts) throws JSONException {
        Dbusiness[] business = new Dbusiness[posts.length()];
        for (int i = 0; i < business.length; i++) {
            JSONObject post = posts.getJSONObject(i);
            business[i] = new Dbusiness();
            business[i].setPostID(post.getInt("id"));
            business[i].setPostTitle(post.getString("title"));
            business[i].setPostThumbnail(post.getString("thumbnail"));
            business[i].setPostUrl(post.getString("url"));
            business[i].setPostContent(post.getString("content"));
            business[i].setPostDate(post.getString("date"));
        }
        return business;
    }

    /**
     * Same mapping as headlines, into Dentertainment.
     */
    private static Dentertainment[] entertainment(JSONArray posts) throws JSONException {
        Dentertainment[] entertainment = new Dentertainment[posts.length()];
        for (int i = 0; i < entertainment.length; i++) {
            JSONObject post = posts.getJSONObject(i);
            entertainment[i] = new Dentertainment();
            entertainment[i].setPostID(post.getInt("id"));
            entertainment[i].setPostTitle(post.getString("title"));
            entertainment[i].setPostThumbnail(post.getString("thumbnail"));
            entertainment[i].setPostUrl(post.getString("url"));
            entertainment[i].setPostContent(post.getString("content"));
            entertainment[i].setPostDate(post.getString("date"));
        }
        return entertainment;
    }

    /**
     * Same mapping as headlines, into Dhealth.
     */
    private static Dhealth[] health(JSONArray posts) throws JSONException {
        Dhealth[] health = new Dhealth[posts.length()];
        for (int i = 0; i < health.length; i++) {
            JSONObject post = posts.getJSONObject(i);
            health[i] = new Dhealth();
            health[i].setPostID(post.getInt("id"));
            health[i].setPostTitle(post.getString("title"));
            health[i].setPostThumbnail(post.getString("thumbnail"));
            health[i].setPostUrl(post.getString("url"));
            health[i].setPostContent(post.getString("content"));
            health[i].setPostDate(post.getString("date"));
        }
        return health;
    }

    /**
     * Same mapping as headlines, into Dlocal.
     */
    private static Dlocal[] local(JSONArray posts) throws JSONException {
        Dlocal[] local = new Dlocal[posts.length()];
        for (int i = 0; i < local.length; i++) {
            JSONObject post = posts.getJSONObject(i);
            local[i] = new Dlocal();
            local[i].setPostID(post.getInt("id"));
            local[i].setPostTitle(post.getString("title"));
            local[i].setPostThumbnail(post.getString("thumbnail"));
            local[i].setPostUrl(post.getString("url"));
            local[i].setPostContent(post.getString("content"));
            local[i].setPostDate(post.getString("date"));
        }
        return local;
    }

    /**
     * Same mapping as headlines, into Dpolitics.
     */
    private static Dpolitics[] politics(JSONArray posts) throws JSONException {
        Dpolitics[] politics = new Dpolitics[posts.length()];
        for (int i = 0; i < politics.length; i++) {
            JSONObject post = posts.getJSONObject(i);
            politics[i] = new Dpolitics();
            politics[i].setPostID(post.getInt("id"));
            politics[i].setPostTitle(post.getString("title"));
            politics[i].setPostThumbnail(post.getString("thumbnail"));
            politics[i].setPostUrl(post.getString("url"));
            politics[i].setPostContent(post.getString("content"));
            politics[i].setPostDate(post.getString("date"));
        }
        return politics;
    }

    /**
     * Same mapping as headlines, into Dsports.
     */
    private static Dsports[] sports(JSONArray posts) throws JSONException {
        Dsports[] sports = new Dsports[posts.length()];
        for (int i = 0; i < sports.length; i++) {
            JSONObject post = posts.getJSONObject(i);
            sports[i] = new Dsports();
            sports[i].setPostID(post.getInt("id"));
            sports[i].setPostTitle(post.getString("title"));
            sports[i].setPostThumbnail(post.getString("thumbnail"));
            sports[i].setPostUrl(post.getString("url"));
            sports[i].setPostContent(post.getString("content"));
            sports[i].setPostDate(post.getString("date"));
        }
        return sports;
    }

    /**
     * Reports have no id, url or content; each needs string "thumbnail", "title", "user" and
     * "time", and a missing key throws JSONException.
     */
    private static Diwitness[] iwitness(JSONArray reports) throws JSONException {
        Diwitness[] iwitness = new Diwitness[reports.length()];
        for (int i = 0; i < iwitness.length; i++) {
            JSONObject report = reports.getJSONObject(i);
            iwitness[i] = new Diwitness();
            iwitness[i].setThumbnail(report.getString("thumbnail"));
            iwitness[i].setTitle(report.getString("title"));
            iwitness[i].setUser(report.getString("user"));
            iwitness[i].setTimeReported(report.getString("time"));
        }
        return iwitness;
    }
}
