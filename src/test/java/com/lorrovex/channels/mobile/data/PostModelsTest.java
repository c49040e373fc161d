/*
 * Runs the same checks by reflection on each post model: the cached relative-time text of
 * getTimeAgo, and a full round trip through a Parcel. Each model is built through its public
 * no-argument constructor and driven only through its public setters, getters and CREATOR.
 */
package com.lorrovex.channels.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The seven post models each carry their own copy of the rules, so every test runs over all of
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class PostModelsTest {

    /**
     * Diwitness is not listed, as it has no getTimeAgo and is not Parcelable.
     */
    private static final Class<?>[] MODELS = {Dheadlines.class, Dbusiness.class,
            Dentertainment.class, Dhealth.class, Dlocal.class, Dpolitics.class, Dsports.class};

    /** Every field of a post, written and read in the parcel in this order. */
    private static final String[] FIELDS = {"PostTitle", "PostThumbnail", "PostContent", "PostDate",
            "PostUrl", "PostID"};

    @Test
    public void timeAgoIsRelativeToNowAndKeptWhenTheDateDoesNotParse() throws Exception {
        SimpleDateFormat gmtPlusOne = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gmtPlusOne.setTimeZone(TimeZone.getTimeZone("GMT+1"));
        // Formatted with the same pattern and fixed GMT+1 offset the models parse with, so the
        // parsed instant is exactly one hour before now and DateUtils gives the abbreviated "1 hr.
        // ago".
        String anHourAgo = gmtPlusOne.format(new Date(System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS));

        for (Class<?> model : MODELS) {
            Object post = model.getConstructor().newInstance();
            Method setPostDate = model.getMethod("setPostDate", String.class);
            Method getTimeAgo = model.getMethod("getTimeAgo");

            setPostDate.invoke(post, "16/12/2026 10:00");
            // This date does not match the pattern, and no parse has succeeded yet, so the cached
            // value is still null.
            assertNull(model.getSimpleName(), getTimeAgo.invoke(post));
            setPostDate.invoke(post, anHourAgo);
            assertEquals(model.getSimpleName(), "1 hr. ago", getTimeAgo.invoke(post));
            setPostDate.invoke(post, "16/12/2026 10:00");
            // A later parse failure returns the last good value, here still "1 hr. ago".
            assertEquals(model.getSimpleName(), "1 hr. ago", getTimeAgo.invoke(post));
        }
    }

    @Test
    public void parcelKeepsEveryField() throws Exception {
        for (Class<?> model : MODELS) {
            Object post = model.getConstructor().newInstance();
            for (String field : FIELDS) {
                if (field.equals("PostID")) {
                    // PostID is the only int field, so it takes the int setter.
                    model.getMethod("setPostID", int.class).invoke(post, 42);
                } else {
                    // Each field gets a distinct value, such as "PostTitle value", so a read out
                    // of write order shows as a mismatch on that field.
                    model.getMethod("set" + field, String.class).invoke(post, field + " value");
                }
            }

            Parcel parcel = Parcel.obtain();
            ((Parcelable) post).writeToParcel(parcel, 0);
            // Rewinds to the start, since createFromParcel would otherwise read from the end of
            // the written data.
            parcel.setDataPosition(0);
            Object copy = ((Parcelable.Creator<?>) model.getField("CREATOR").get(null))
                    .createFromParcel(parcel);
            parcel.recycle();

            for (String field : FIELDS) {
                Method getter = model.getMethod("get" + field);
                // The model's name and field name label a failing assertion.
                assertEquals(model.getSimpleName() + "." + field, getter.invoke(post), getter.invoke(copy));
            }
        }
    }
}
