/*
 * Holds one post's title, thumbnail, URL, content, date string and numeric ID, filled through
 * setters or rebuilt from a Parcel. writeToParcel and the private Parcel constructor must handle
 * the fields in the same order: title, thumbnail, content, date, URL, then ID. Any added field
 * must go into both at the same position. getTimeAgo derives a relative age from the stored date
 * string on each call and caches it in timeago.
 */
package com.lorrovex.channels.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/*
 * Dsports Model
 */

public class Dsports implements Parcelable {

    private String mPostTitle;
    private String mPostThumbnail;
    private String mPostUrl;
    private String mPostContent;
    private String mPostDate;
    private int mPostID;

    /**
     * Last computed relative age. It stays null until getTimeAgo parses a date, and it is not
     * written to the Parcel.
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

    /**
     * Parses mPostDate as "yyyy-MM-dd HH:mm:ss" in GMT+1 and asks DateUtils for an abbreviated
     * span against the current clock, with seconds as the smallest unit. A post dated 90 seconds
     * ago is therefore reported in minutes.
     */
    public String getTimeAgo() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+1"));//change according to timezone

        try {

            Date date = formatter.parse(getPostDate());

            long time = date.getTime();
            long now = System.currentTimeMillis();
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

            timeago = String.valueOf(ago);

        } catch (ParseException e) {
            // On a malformed date, the previous timeago is returned unchanged, or null if none was
            // computed before.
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

        // This order is the wire format that the Parcel constructor reads back.
        dest.writeString(mPostTitle);
        dest.writeString(mPostThumbnail);
        dest.writeString(mPostContent);
        dest.writeString(mPostDate);
        dest.writeString(mPostUrl);
        dest.writeInt(mPostID);

    }

    /**
     * Parcelable uses this to rebuild single Dsports instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Dsports> CREATOR = new Parcelable.Creator<Dsports>() {

        @Override
        public Dsports createFromParcel(Parcel source) {

            return new Dsports(source);
        }

        @Override
        public Dsports[] newArray(int size) {

            return new Dsports[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel wrote. timeago is not restored, so getTimeAgo
     * recomputes it.
     */
    private Dsports(Parcel parcel) {

        mPostTitle = parcel.readString();
        mPostThumbnail = parcel.readString();
        mPostContent = parcel.readString();
        mPostDate = parcel.readString();
        mPostUrl = parcel.readString();
        mPostID = parcel.readInt();
    }

    public Dsports() {

    }
}
