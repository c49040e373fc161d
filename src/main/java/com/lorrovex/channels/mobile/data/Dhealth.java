/*
 * Keeps one post's id, title, thumbnail, link, body and date string, exposed through getters and
 * setters. getTimeAgo parses the date string in GMT+1 and turns the gap to the current time into
 * relative text. The Parcelable methods let the object be written to and rebuilt from a Parcel,
 * which only works because writeToParcel and the private constructor use one shared field order.
 */
package com.lorrovex.channels.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dhealth Model
 */

public class Dhealth implements Parcelable {

    private String mPostTitle;
    private String mPostThumbnail;
    private String mPostUrl;
    private String mPostContent;
    private String mPostDate;
    private int mPostID;

    /**
     * Result of the last successful getTimeAgo; it is left out of the Parcel, so it is null after
     * rebuilding until recomputed.
     */
    String timeago;

    public int getPostID() {
        return mPostID;
    }

    public void setPostID(int postID) {
        mPostID = postID;
    }

    public String getPostTitle() {
        return mPostTitle;
    }

    public void setPostTitle(String postTitle) {
        mPostTitle = postTitle;
    }

    public String getPostThumbnail() {
        return mPostThumbnail;
    }

    public void setPostThumbnail(String postThumbnail) {
        mPostThumbnail = postThumbnail;
    }

    public String getPostUrl() {
        return mPostUrl;
    }

    public void setPostUrl(String postUrl) {
        mPostUrl = postUrl;
    }

    public String getPostContent() {
        return mPostContent;
    }

    public void setPostContent(String postContent) {
        mPostContent = postContent;
    }

    public String getPostDate() {
        return mPostDate;
    }

    public void setPostDate(String postDate) {
        mPostDate = postDate;
    }

    public String getTimeAgo() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Pins parsing to GMT+1, so a stored 00:15:00 is 23:15:00 UTC on the previous day.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+1"));//change according to timezone

        try {

            // Expects yyyy-MM-dd HH:mm:ss; a mismatch throws ParseException, and the new value is
            // never assigned.
            Date date = formatter.parse(getPostDate());

            long time = date.getTime();
            long now = System.currentTimeMillis();
            // Relative to the current clock, rounded at seconds, with abbreviated unit words.
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

            timeago = String.valueOf(ago);

        } catch (ParseException e) {
            // Falls through to return the prior timeago, which is null if no earlier call parsed.
            e.printStackTrace();
        }

        return timeago;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes title, thumbnail, content, date, url, id; the Parcel constructor depends on
        // exactly this sequence.
        dest.writeString(mPostTitle);
        dest.writeString(mPostThumbnail);
        dest.writeString(mPostContent);
        dest.writeString(mPostDate);
        dest.writeString(mPostUrl);
        dest.writeInt(mPostID);

    }

    /**
     * The platform uses this creator to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<Dhealth> CREATOR = new Parcelable.Creator<Dhealth>() {

        @Override
        public Dhealth createFromParcel(Parcel source) {

            return new Dhealth(source);
        }

        @Override
        public Dhealth[] newArray(int size) {

            return new Dhealth[size];
        }
    };

    /**
     * Reads fields back in writeToParcel's order; any mismatch would misassign every later field.
     */
    private Dhealth(Parcel parcel) {

        mPostTitle = parcel.readString();
        mPostThumbnail = parcel.readString();
        mPostContent = parcel.readString();
        mPostDate = parcel.readString();
        mPostUrl = parcel.readString();
        mPostID = parcel.readInt();
    }

    /**
     * Lets callers build the object through the setters, starting with null strings and a 0 id.
     */
    public Dhealth() {

    }
}
