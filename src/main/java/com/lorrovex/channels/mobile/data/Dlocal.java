/*
 * Represents a single post with id, title, thumbnail, link, body and a date string, each reachable
 * through a getter and setter. getTimeAgo reads the date string at GMT+1 and renders how long ago
 * it was, relative to now. Parcelable support relies on writeToParcel and the private Parcel
 * constructor agreeing on field order, and CREATOR is what rebuilds instances.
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
 * Dlocal Model
 */

public class Dlocal implements Parcelable {

    private String mPostTitle;
    private String mPostThumbnail;
    private String mPostUrl;
    private String mPostContent;
    private String mPostDate;
    private int mPostID;

    /**
     * Last relative-time text produced; it is not parcelled, so it is null on a rebuilt object
     * until getTimeAgo runs.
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
        // Every stored time is taken as GMT+1: 07:45:00 in the string is 06:45:00 UTC.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+1"));//change according to timezone

        try {

            // Requires the yyyy-MM-dd HH:mm:ss shape; a ParseException skips the assignment.
            Date date = formatter.parse(getPostDate());

            long time = date.getTime();
            long now = System.currentTimeMillis();
            // Gap to the current clock, at second resolution with short unit names; the text
            // changes as time passes.
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

            timeago = String.valueOf(ago);

        } catch (ParseException e) {
            // On a parse error the earlier timeago is returned, or null if none was set.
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

        // The sequence title, thumbnail, content, date, url, id must stay identical in the Parcel
        // constructor.
        dest.writeString(mPostTitle);
        dest.writeString(mPostThumbnail);
        dest.writeString(mPostContent);
        dest.writeString(mPostDate);
        dest.writeString(mPostUrl);
        dest.writeInt(mPostID);

    }

    /**
     * Static creator the platform calls to rebuild objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Dlocal> CREATOR = new Parcelable.Creator<Dlocal>() {

        @Override
        public Dlocal createFromParcel(Parcel source) {

            return new Dlocal(source);
        }

        @Override
        public Dlocal[] newArray(int size) {

            return new Dlocal[size];
        }
    };

    /**
     * Mirrors writeToParcel's order field for field.
     */
    private Dlocal(Parcel parcel) {

        mPostTitle = parcel.readString();
        mPostThumbnail = parcel.readString();
        mPostContent = parcel.readString();
        mPostDate = parcel.readString();
        mPostUrl = parcel.readString();
        mPostID = parcel.readInt();
    }

    /**
     * Builds an object to be filled through the setters; its strings start null and its id starts
     * at 0.
     */
    public Dlocal() {

    }
}
