/*
 * Holds one iWitness report as four strings (picture file name, title, reporter and time
 * reported), each set and read through its own accessor with no checks, so any of them may still
 * be null.
 */
package com.lorrovex.channels.mobile.data;

/*
 * Diwitness Model
 */

public class Diwitness {

    /**
     * File name of the report's picture, appended as is to the iwitness image base.
     */
    private String mThumbnail;
    private String mTitle;
    private String mUser;
    /**
     * Kept as the text given and never parsed; MainActivity fills it from a report's "time" value.
     */
    private String mTimeReported;

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public String getTimeReported() {
        return mTimeReported;
    }

    public void setTimeReported(String timeReported) {
        mTimeReported = timeReported;
    }
}
