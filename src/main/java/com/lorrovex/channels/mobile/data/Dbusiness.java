/*
 * Holds one post's title, thumbnail, link, body, date string and numeric id behind plain getters
 * and setters. getTimeAgo parses the stored date string at a fixed GMT+1 offset and turns it into
 * relative text against the current clock. The class is Parcelable: writeToParcel and the private
 * Parcel constructor must use the same field order, and CREATOR rebuilds instances and arrays from
 * a Parcel.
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
 * Dbusiness Model
 */

public class Dbusiness implements Parcelable {

    private String mPostTitle;
    private String mPostThumbnail;
    private String mPostUrl;
    private String mPostContent;
    private String mPostDate;
    private int mPostID;

    /**
     * Last successful getTimeAgo result; it is not parcelled, so a rebuilt copy holds null until
     * getTimeAgo runs.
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
        // Fixed offset, whatever the device's zone: a stored 12:00:00 means 11:00:00 UTC.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+1"));//change according to timezone

        try {

            // The stored text must match yyyy-MM-dd HH:mm:ss; otherwise ParseException skips the
            // update below.
            Date date = formatter.parse(getPostDate());

            long time = date.getTime();
            long now = System.currentTimeMillis();
            // Seconds are the smallest unit and unit words are abbreviated; because it is measured
            // from now, the same post reads differently on later calls.
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

            timeago = String.valueOf(ago);

        } catch (ParseException e) {
            // After a parse failure the method returns whatever timeago held before, which is null
            // if no call has succeeded yet.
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

        // Written as title, thumbnail, content, date, url, id, which is not the declaration order;
        // the Parcel constructor reads in this same order, and changing one without the other
        // shifts every field.
        dest.writeString(mPostTitle);
        dest.writeString(mPostThumbnail);
        dest.writeString(mPostContent);
        dest.writeString(mPostDate);
        dest.writeString(mPostUrl);
        dest.writeInt(mPostID);

    }

    public static final Parcelable.Creator<Dbusiness> CREATOR = new Parcelable.Creator<Dbusiness>() {

        @Override
        public Dbusiness createFromParcel(Parcel source) {

            return new Dbusiness(source);
        }

        @Override
        public Dbusiness[] newArray(int size) {

            return new Dbusiness[size];
        }
    };

    /**
     * Private, so only CREATOR builds an instance from a Parcel.
     */
    private Dbusiness(Parcel parcel) {

        mPostTitle = parcel.readString();
        mPostThumbnail = parcel.readString();
        mPostContent = parcel.readString();
        mPostDate = parcel.readString();
        mPostUrl = parcel.readString();
        mPostID = parcel.readInt();
    }

    /**
     * For callers that fill the fields through the setters; until then the strings are null and
     * the id is 0.
     */
    public Dbusiness() {

    }
}
