/*
 * Feeds an array of Dbusiness posts into a RecyclerView, showing the first post as a large lead
 * tile and every later post as a smaller child tile. The view type for a position is the position
 * itself, so onCreateViewHolder picks the lead layout only for position 0, and onBindViewHolder
 * casts the holder back using the same test. Both holder kinds read the adapter's shared mContext
 * and mDbusinesses fields and load the thumbnail through Picasso. On a tap, each holder starts
 * PostRead with the tapped post's fields and the whole array, stored under the key constants
 * declared here and labelled with the section name "Business".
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
import com.lorrovex.channels.mobile.data.Dbusiness;
import com.lorrovex.channels.mobile.ui.PostRead;
import com.squareup.picasso.Picasso;

public class Abusiness extends RecyclerView.Adapter<Abusiness.ViewHolder> {

    /**
     * Intent extra keys under which a tap hands the post to PostRead; the strings are identical to
     * those in the other section adapters.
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
     * Used both by Picasso and to start PostRead; unlike the array it is package-private.
     */
    Context mContext;
    /**
     * Holds the caller's array reference as given; its length is the item count and each index is
     * an adapter position.
     */
    private Dbusiness[] mDbusinesses;

    public Abusiness(Context context, Dbusiness[] businesses) {
        mContext = context;
        mDbusinesses = businesses;
    }

    @Override
    public Abusiness.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        ViewHolder viewHolder;
        // viewType equals the position (see getItemViewType), so only the first item gets the lead
        // layout; e.g. position 3 gives viewType 3 and a child tile.
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies the layout params.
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
        // A holder keeps the type it was created with, so this test always selects the same class
        // that onCreateViewHolder built and the cast holds.
        if (holder.getItemViewType() == 0) {
            LeadViewHolder leadViewHolder = (LeadViewHolder) holder;
            leadViewHolder.bindLeadView(mDbusinesses[position]);
        } else {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.bindChildView(mDbusinesses[position]);
        }
    }

    @Override
    public int getItemCount() {
        return mDbusinesses.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type number; only 0 is special-cased, and all other values
        // fall to the child branch.
        return position;
    }


    /**
     * Common base so one adapter type can hand out both tile kinds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Inner, not static, so it can reach the adapter's mContext and mDbusinesses.
     */
    public class LeadViewHolder extends ViewHolder implements View.OnClickListener{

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

        public void bindLeadView(Dbusiness business) {
            // Picasso loads asynchronously; resize plus centerCrop fills a 650x350 box and trims
            // the overflow, e.g. a 1300x500 image scales by 0.7 to 910x350 and is cut to 650 wide.
            Picasso.with(mContext).load(business.getPostThumbnail())
                    .resize(650,350).centerCrop().into(mLeadImageView);
            mLeadTitleLabel.setText(business.getPostTitle());
            mLeadTimeLabel.setText(business.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // Read at click time rather than bind time, so the index is this row's current
            // position in the adapter.
            int itemPosition = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);
            // The whole array travels with the single post's fields, so PostRead receives the
            // section as well as the tapped item.
            intent.putExtra(POSTS, mDbusinesses);
            intent.putExtra(SECTION_NAME, "Business");
            intent.putExtra(POST_TITLE, mDbusinesses[itemPosition].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDbusinesses[itemPosition].getPostThumbnail());
            intent.putExtra(POST_TIME, mDbusinesses[itemPosition].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDbusinesses[itemPosition].getPostContent());
            intent.putExtra(POST_URL, mDbusinesses[itemPosition].getPostUrl());
            intent.putExtra(POST_ID, mDbusinesses[itemPosition].getPostID());
            mContext.startActivity(intent);
        }
    }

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

        public void bindChildView(Dbusiness business) {
            // Same 650x350 centre crop as the lead tile; only the layout and view ids differ.
            Picasso.with(mContext).load(business.getPostThumbnail())
                    .resize(650,350).centerCrop().into(mChildImageView);
            mChildTitleLabel.setText(business.getPostTitle());
            mChildTimeLabel.setText(business.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            int itemPosition = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);
            intent.putExtra(POSTS, mDbusinesses);
            intent.putExtra(SECTION_NAME, "Business");
            intent.putExtra(POST_TITLE, mDbusinesses[itemPosition].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDbusinesses[itemPosition].getPostThumbnail());
            intent.putExtra(POST_TIME, mDbusinesses[itemPosition].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDbusinesses[itemPosition].getPostContent());
            intent.putExtra(POST_URL, mDbusinesses[itemPosition].getPostUrl());
            intent.putExtra(POST_ID, mDbusinesses[itemPosition].getPostID());
            // Started from the adapter's context, while the Intent was built from the clicked
            // view's context.
            mContext.startActivity(intent);
        }
    }
}
