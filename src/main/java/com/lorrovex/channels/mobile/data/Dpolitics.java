/*
 * Models one post with title, thumbnail, link, body, date string and id, each with a getter and
 * setter. getTimeAgo parses the date string as GMT+1 and describes its distance from the present
 * in relative words. As a Parcelable it is flattened by writeToParcel and rebuilt by the private
 * Parcel constructor through CREATOR; both must keep the same field order.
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
 * Dpolitics Model
 */

public class Dpolitics implements Parcelable {

    private String mPostTitle;
    private String mPostThumbnail;
    private String mPostUrl;
    private String mPostContent;
    private String mPostDate;
    private int mPostID;

    /**
     * Caches the last relative time; it is absent from the Parcel, so it is null on a rebuilt copy
     * until recomputed.
     */
    String timeago;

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
        // Fixed GMT+1 parsing: a stored 15:00:00 corresponds to 14:00:00 UTC whatever zone the
        // device uses.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+1"));//change according to timezone

        try {

            // Text outside yyyy-MM-dd HH:mm:ss throws ParseException and leaves timeago as it was.
            Date date = formatter.parse(getPostDate());

            long time = date.getTime();
            long now = System.currentTimeMillis();
            // Compared against the current clock, with seconds as the smallest step and
            // abbreviated units.
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

            timeago = String.valueOf(ago);

        } catch (ParseException e) {
            // The method then returns the old timeago, which is null if nothing has parsed before.
            e.printStackTrace();
        }

        return timeago;
    }

    public int getPostID() {
        return mPostID;
    }

    public void setPostID(int postID) {
        mPostID = postID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order (title, thumbnail, content, date, url, id) is what the Parcel constructor
        // reads back; keep the two in step.
        dest.writeString(mPostTitle);
        dest.writeString(mPostThumbnail);
        dest.writeString(mPostContent);
        dest.writeString(mPostDate);
        dest.writeString(mPostUrl);
        dest.writeInt(mPostID);

    }

    /**
     * Required creator that the platform uses to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<Dpolitics> CREATOR = new Parcelable.Creator<Dpolitics>() {

        @Override
        public Dpolitics createFromParcel(Parcel source) {

            return new Dpolitics(source);
        }

        @Override
        public Dpolitics[] newArray(int size) {

            return new Dpolitics[size];
        }
    };

    /**
     * Private, so only CREATOR builds from a Parcel, reading in writeToParcel's order.
     */
    private Dpolitics(Parcel parcel) {

        mPostTitle = parcel.readString();
        mPostThumbnail = parcel.readString();
        mPostContent = parcel.readString();
        mPostDate = parcel.readString();
        mPostUrl = parcel.readString();
        mPostID = parcel.readInt();
    }

    /**
     * For setter-based construction; the strings start null and the id starts at 0.
     */
    public Dpolitics() {

    }
}
