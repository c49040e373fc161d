/*
 * Shows an array of Dheadlines posts in a RecyclerView, with the first post as a lead tile and
 * every other one as a child tile. Since getItemViewType returns the position, onCreateViewHolder
 * inflates lead_tile only for position 0, and onBindViewHolder uses the same check to pick the
 * bind method. Both holders draw the thumbnail through Picasso together with the title and
 * relative time. A tap on either one starts PostRead, carrying the tapped post's fields, the whole
 * array and the section name "Headlines".
 */
package com.lorrovex.channels.mobile.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovex.channels.mobile.R;
import com.lorrovex.channels.mobile.data.Dheadlines;
import com.lorrovex.channels.mobile.ui.PostRead;
import com.squareup.picasso.Picasso;

public class Aheadlines extends RecyclerView.Adapter<Aheadlines.ViewHolder> {

    /**
     * Keys for the extras PostRead is started with; the values match the other section adapters,
     * so one reader handles every section.
     */
    public static final String SECTION_NAME = "SECTION_NAME";
    public static final String POST_TITLE = "POST_TITLE";
    public static final String POST_TIME = "POST_TIME";
    public static final String POST_THUMBNAIL = "POST_THUMBNAIL";
    public static final String POST_CONTENT = "POST_CONTENT";
    public static final String POST_URL = "POST_URL";
    public static final String POST_ID = "POST_ID";
    public static final String POSTS = "POSTS";

    /**
     * Context for Picasso and for startActivity; both holder classes read it.
     */
    Context mContext;
    /**
     * Kept by reference as passed in; item count and bind lookups both come from it.
     */
    private Dheadlines[] mDHeadlines;

    public Aheadlines(Context context, Dheadlines[] headlines) {
        mContext = context;
        mDHeadlines = headlines;
    }

    @Override
    public Aheadlines.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        ViewHolder viewHolder;
        // A viewType of 0 can come only from position 0, so there is exactly one lead tile when
        // the array is non-empty.
        if (viewType == 0) {
            // RecyclerView attaches the row itself, hence attachToRoot false; parent is passed for
            // layout params only.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lead_tile, parent, false);
            viewHolder = new LeadViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.child_tile, parent, false);
            viewHolder = new ChildViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The branch and cast follow the type recorded at creation, which always matches the
        // holder class built there.
        if (holder.getItemViewType() == 0) {
            LeadViewHolder leadViewHolder = (LeadViewHolder) holder;
            leadViewHolder.bindLeadView(mDHeadlines[position]);
        } else {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.bindChildView(mDHeadlines[position]);
        }
    }

    @Override
    public int getItemCount() {
        // An index from 0 to length - 1 is what onBindViewHolder and the click handlers receive.
        return mDHeadlines.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own type; 0 is the only value treated differently.
        return position;
    }


    /**
     * Base holder type so onCreateViewHolder can return either tile class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner class, so it can use the adapter's context and headlines array.
     */
    public class LeadViewHolder extends Aheadlines.ViewHolder implements View.OnClickListener{

        public ImageView mLeadImageView;
        public TextView mLeadTitleLabel;
        public TextView mLeadTimeLabel;

        public LeadViewHolder(View v) {
            super(v);

            mLeadImageView = v.findViewById(R.id.leadImageView);
            mLeadTitleLabel = v.findViewById(R.id.leadTitleLabel);
            mLeadTimeLabel = v.findViewById(R.id.leadTimeLabel);
            v.setOnClickListener(this);
        }

        public void bindLeadView(Dheadlines headlines) {
            // Scaled to cover 650x350 and centre-cropped, e.g. 700x700 shrinks to 650x650 and
            // keeps the middle 350 rows.
            Picasso.with(mContext).load(headlines.getPostThumbnail())
                    .resize(650,350).centerCrop().into(mLeadImageView);
            mLeadTitleLabel.setText(headlines.getPostTitle());
            mLeadTimeLabel.setText(headlines.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // The current adapter position, fetched on click so it tracks this row rather than the
            // one first bound.
            int itemPosition = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);
            // The complete array is attached next to the tapped post's fields for PostRead.
            intent.putExtra(POSTS, mDHeadlines);
            intent.putExtra(SECTION_NAME, "Headlines");
            intent.putExtra(POST_TITLE, mDHeadlines[itemPosition].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDHeadlines[itemPosition].getPostThumbnail());
            intent.putExtra(POST_TIME, mDHeadlines[itemPosition].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDHeadlines[itemPosition].getPostContent());
            intent.putExtra(POST_URL, mDHeadlines[itemPosition].getPostUrl());
            intent.putExtra(POST_ID, mDHeadlines[itemPosition].getPostID());
            mContext.startActivity(intent);
        }
    }

    public class ChildViewHolder extends Aheadlines.ViewHolder implements View.OnClickListener {

        public ImageView mChildImageView;
        public TextView mChildTitleLabel;
        public TextView mChildTimeLabel;

        public ChildViewHolder(View v) {
            super(v);

            mChildImageView = v.findViewById(R.id.childImageView);
            mChildTitleLabel = v.findViewById(R.id.childTitleLabel);
            mChildTimeLabel = v.findViewById(R.id.childTimeLabel);
            v.setOnClickListener(this);
        }

        public void bindChildView(Dheadlines headlines) {
            // Child tiles reuse the lead's 650x350 crop, only in child views.
            Picasso.with(mContext).load(headlines.getPostThumbnail())
                    .resize(650,350).centerCrop().into(mChildImageView);
            mChildTitleLabel.setText(headlines.getPostTitle());
            mChildTimeLabel.setText(headlines.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            int itemPosition = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);
            intent.putExtra(POSTS, mDHeadlines);
            intent.putExtra(SECTION_NAME, "Headlines");
            intent.putExtra(POST_TITLE, mDHeadlines[itemPosition].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDHeadlines[itemPosition].getPostThumbnail());
            intent.putExtra(POST_TIME, mDHeadlines[itemPosition].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDHeadlines[itemPosition].getPostContent());
            intent.putExtra(POST_URL, mDHeadlines[itemPosition].getPostUrl());
            intent.putExtra(POST_ID, mDHeadlines[itemPosition].getPostID());
            // The Intent was built with the clicked view's context but is started through the
            // adapter's context.
            mContext.startActivity(intent);
        }
    }
}
