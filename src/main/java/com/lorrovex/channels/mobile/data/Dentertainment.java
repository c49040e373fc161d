/*
 * Holds one post's title, thumbnail, link, body, date string and id with simple accessors.
 * getTimeAgo reads the date string as GMT+1 and formats its distance from now as relative text.
 * Instances travel in a Parcel: writeToParcel and the private constructor share one fixed field
 * order, and CREATOR is the entry point for rebuilding single objects and arrays.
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
 * Dentertainment Model
 */

public class Dentertainment implements Parcelable {

    private String mPostTitle;
    private String mPostThumbnail;
    private String mPostUrl;
    private String mPostContent;
    private String mPostDate;
    private int mPostID;

    /**
     * Holds the last computed relative time; it is not written to the Parcel, so a rebuilt object
     * has null here until getTimeAgo is called.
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

        // A fresh formatter on each call means no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A stored 18:30:00 is read as 17:30:00 UTC, regardless of the device's zone.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+1"));//change according to timezone

        try {

            // Input must match yyyy-MM-dd HH:mm:ss, or a ParseException leaves timeago untouched.
            Date date = formatter.parse(getPostDate());

            long time = date.getTime();
            long now = System.currentTimeMillis();
            // Measured from the current clock, in seconds at the finest and with abbreviated
            // units.
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

            timeago = String.valueOf(ago);

        } catch (ParseException e) {
            // On failure the return falls through to the previous timeago, or null if no parse has
            // succeeded.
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

        // Field order here (title, thumbnail, content, date, url, id) must match the reads in the
        // Parcel constructor exactly.
        dest.writeString(mPostTitle);
        dest.writeString(mPostThumbnail);
        dest.writeString(mPostContent);
        dest.writeString(mPostDate);
        dest.writeString(mPostUrl);
        dest.writeInt(mPostID);

    }

    /**
     * Static field the platform looks up to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<Dentertainment> CREATOR = new Parcelable.Creator<Dentertainment>() {

        @Override
        public Dentertainment createFromParcel(Parcel source) {

            return new Dentertainment(source);
        }

        @Override
        public Dentertainment[] newArray(int size) {

            return new Dentertainment[size];
        }
    };

    /**
     * Reads back in the order writeToParcel wrote.
     */
    private Dentertainment(Parcel parcel) {

        mPostTitle = parcel.readString();
        mPostThumbnail = parcel.readString();
        mPostContent = parcel.readString();
        mPostDate = parcel.readString();
        mPostUrl = parcel.readString();
        mPostID = parcel.readInt();
    }

    /**
     * Empty constructor for building the object through the setters; the strings start null and
     * the id starts at 0.
     */
    public Dentertainment() {

    }
}
