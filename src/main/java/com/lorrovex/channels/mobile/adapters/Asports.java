/*
 * Binds an array of Dsports posts to a RecyclerView list, showing the first post in a lead tile
 * and every later post in a child tile. getItemViewType returns the position itself,
 * onCreateViewHolder inflates a layout from that type, and onBindViewHolder casts the holder to
 * the matching subclass and fills it from the array entry. Both holder kinds load the thumbnail
 * with Picasso and set the title and relative time. A tap on either tile opens PostRead with the
 * whole array and the tapped post's fields as extras under the keys declared here.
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
import com.lorrovex.channels.mobile.data.Dsports;
import com.lorrovex.channels.mobile.ui.PostRead;
import com.squareup.picasso.Picasso;

/**
 * Asports Adapter
 */

public class Asports extends RecyclerView.Adapter<Asports.ViewHolder> {

    /**
     * Extra key under which each click stores the fixed section label.
     */
    public static final String SECTION_NAME = "SECTION_NAME";

    /**
     * POSTS carries the full array and the other keys carry fields of the tapped post; each key
     * string equals its constant's name.
     */
    public static final String POSTS = "POSTS";
    public static final String POST_ID = "POST_ID";
    public static final String POST_TITLE = "POST_TITLE";
    public static final String POST_THUMBNAIL = "POST_THUMBNAIL";
    public static final String POST_URL = "POST_URL";
    public static final String POST_CONTENT = "POST_CONTENT";
    public static final String POST_TIME = "POST_TIME";

    /**
     * Both holders use it for Picasso and to start PostRead.
     */
    Context mContext;
    /**
     * Stored by reference, so changes to the caller's array show on the next bind; its length is
     * the item count.
     */
    private Dsports[] mDsports;

    public Asports(Context context, Dsports[] dsports) {

        mContext = context;
        mDsports = dsports;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The else branch covers every non-zero type, so this is always replaced before the
        // return.
        ViewHolder viewHolder = null;

        // Because the view type equals the position, only position 0 inflates the lead layout, and
        // positions 1, 2, 3 and on each get the child layout.
        if (viewType == 0) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_tile, parent, false);
            viewHolder = new LeadViewHolder(view);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_tile, parent, false);
            viewHolder = new ChildViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Tests the holder's own type, not the position, so the cast matches the class built in
        // onCreateViewHolder.
        if (holder.getItemViewType() == 0) {

            final LeadViewHolder leadViewHolder = (LeadViewHolder) holder;
            leadViewHolder.bindLeadView(mDsports[position]);
        } else {

            final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.bindChildView(mDsports[position]);

        }
    }

    @Override
    public int getItemCount() {

        // An empty array gives 0 items, and then no holder is created or bound.
        return mDsports.length;
    }

    @Override
    public int getItemViewType(int position) {

        // Gives each row its own view type, so a holder is only reused at the same position. For
        // example, position 3 is type 3, which is non-zero and so gets a child tile.
        return position;
    }

    /**
     * Shared base type lets the adapter be declared once while creating two different holder
     * subclasses.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {

            super(itemView);

        }
    }

    /**
     * Inner, non-static class, so it reads mContext and mDsports of the enclosing adapter.
     */
    public class LeadViewHolder extends ViewHolder implements View.OnClickListener {

        public ImageView mLeadImageView;
        public TextView mLeadTitleLabel;
        public TextView mLeadTimeLabel;

        public LeadViewHolder(View v) {

            super(v);

            mLeadImageView = v.findViewById(R.id.leadImageView);
            mLeadTitleLabel = v.findViewById(R.id.leadTitleLabel);
            mLeadTimeLabel = v.findViewById(R.id.leadTimeLabel);

            // The holder itself handles taps anywhere on the tile.
            v.setOnClickListener(this);
        }

        public void bindLeadView(Dsports dsports) {

            // Picasso loads asynchronously; resize to 650x350 with centerCrop scales the image to
            // cover that box and trims the overflow.
            Picasso.with(mContext).load(dsports.getPostThumbnail()).resize(650, 350).centerCrop().into(mLeadImageView);
            mLeadTitleLabel.setText(dsports.getPostTitle());
            // The relative time is recomputed against the current clock on every bind.
            mLeadTimeLabel.setText(dsports.getTimeAgo());
        }

        @Override
        public void onClick(View v) {

            // Reads the position at tap time rather than keeping it from binding, so it follows
            // the adapter's current layout.
            final int position = getAdapterPosition();
            final Intent intent = new Intent(v.getContext(), PostRead.class);
            // Sends the whole array along with the tapped entry's fields, and the section label is
            // always Sports.
            intent.putExtra(POSTS, mDsports);
            intent.putExtra(SECTION_NAME, "Sports");
            intent.putExtra(POST_TITLE, mDsports[position].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDsports[position].getPostThumbnail());
            intent.putExtra(POST_TIME, mDsports[position].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDsports[position].getPostContent());
            intent.putExtra(POST_URL, mDsports[position].getPostUrl());
            intent.putExtra(POST_ID, mDsports[position].getPostID());
            // The activity starts from the adapter's context, while the intent was built from the
            // clicked view's context.
            mContext.startActivity(intent);

        }
    }

    /**
     * Same roles as LeadViewHolder, bound to the child layout's view ids.
     */
    public class ChildViewHolder extends ViewHolder implements View.OnClickListener {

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

        public void bindChildView(Dsports dsports) {

            // Uses the same 650x350 centre-crop as the lead tile.
            Picasso.with(mContext).load(dsports.getPostThumbnail()).resize(650, 350).centerCrop().into(mChildImageView);
            mChildTitleLabel.setText(dsports.getPostTitle());
            mChildTimeLabel.setText(dsports.getTimeAgo());
        }

        @Override
        public void onClick(View v) {

            // Click handling is identical to the lead tile's.
            final int position = getAdapterPosition();
            final Intent intent = new Intent(v.getContext(), PostRead.class);
            intent.putExtra(POSTS, mDsports);
            intent.putExtra(SECTION_NAME, "Sports");
            intent.putExtra(POST_TITLE, mDsports[position].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDsports[position].getPostThumbnail());
            intent.putExtra(POST_TIME, mDsports[position].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDsports[position].getPostContent());
            intent.putExtra(POST_URL, mDsports[position].getPostUrl());
            intent.putExtra(POST_ID, mDsports[position].getPostID());
            mContext.startActivity(intent);

        }
    }
}
