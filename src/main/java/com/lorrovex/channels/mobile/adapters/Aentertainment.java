/*
 * Binds an array of Dentertainment posts to a RecyclerView, drawing position 0 as a lead tile and
 * each later position as a child tile. getItemViewType hands back the position as the type, so the
 * creation and binding steps both branch on whether that number is 0. The two holder classes are
 * inner classes that share the adapter's context and array. They render thumbnail, title and
 * relative time, and on a tap they open PostRead with the tapped post's fields, the full array and
 * the section label "Entertainment", all under the key constants below.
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
import com.lorrovex.channels.mobile.data.Dentertainment;
import com.lorrovex.channels.mobile.ui.PostRead;
import com.squareup.picasso.Picasso;

public class Aentertainment extends RecyclerView.Adapter<Aentertainment.ViewHolder> {

    /**
     * Extra names for the PostRead Intent; the same strings appear in the business and headlines
     * adapters, so a single key set covers every section.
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
     * Shared by both holders for image loading and for starting the reading screen.
     */
    Context mContext;
    /**
     * The array passed in, stored without copying; every position used by the adapter indexes
     * straight into it.
     */
    private Dentertainment[] mDentertainments;

    public Aentertainment(Context context, Dentertainment[] entertainments) {
        mContext = context;
        mDentertainments = entertainments;
    }

    @Override
    public Aentertainment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        ViewHolder viewHolder;
        // Only position 0 produces viewType 0, because the type is the position; positions 1, 2
        // and later all inflate child_tile.
        if (viewType == 0) {
            // Passing parent with attachToRoot false gives the tile correct layout params without
            // adding it twice, since RecyclerView attaches it.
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
        // The holder's stored type decides the cast, and that type chose the class at creation, so
        // a lead holder is never cast to a child one.
        if (holder.getItemViewType() == 0) {
            LeadViewHolder leadViewHolder = (LeadViewHolder) holder;
            leadViewHolder.bindLeadView(mDentertainments[position]);
        } else {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.bindChildView(mDentertainments[position]);
        }
    }

    @Override
    public int getItemCount() {
        // An empty array gives 0 rows, so no holder is ever created.
        return mDentertainments.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so no two rows share a type number.
        return position;
    }


    /**
     * Shared supertype letting the adapter be declared over one holder class while building two.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static so bindLeadView and onClick can use mContext and mDentertainments directly.
     */
    public class LeadViewHolder extends Aentertainment.ViewHolder implements View.OnClickListener{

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

        public void bindLeadView(Dentertainment entertainment) {
            // The image is scaled until it covers 650x350 and the centre is kept, e.g. 500x500
            // becomes 650x650 and loses 150 pixels top and bottom.
            Picasso.with(mContext).load(entertainment.getPostThumbnail())
                    .resize(650,350).centerCrop().into(mLeadImageView);
            mLeadTitleLabel.setText(entertainment.getPostTitle());
            mLeadTimeLabel.setText(entertainment.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // Taken when the tap happens, so the index matches the row as the adapter currently
            // places it.
            int itemPosition = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);
            // Sends the full section array next to the single post, so PostRead gets every item
            // plus the chosen one.
            intent.putExtra(POSTS, mDentertainments);
            intent.putExtra(SECTION_NAME, "Entertainment");
            intent.putExtra(POST_TITLE, mDentertainments[itemPosition].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDentertainments[itemPosition].getPostThumbnail());
            intent.putExtra(POST_TIME, mDentertainments[itemPosition].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDentertainments[itemPosition].getPostContent());
            intent.putExtra(POST_URL, mDentertainments[itemPosition].getPostUrl());
            intent.putExtra(POST_ID, mDentertainments[itemPosition].getPostID());
            mContext.startActivity(intent);
        }
    }

    public class ChildViewHolder extends Aentertainment.ViewHolder implements View.OnClickListener {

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

        public void bindChildView(Dentertainment entertainment) {
            // Child tiles use the same crop size as the lead, only in different views.
            Picasso.with(mContext).load(entertainment.getPostThumbnail())
                    .resize(650,350).centerCrop().into(mChildImageView);
            mChildTitleLabel.setText(entertainment.getPostTitle());
            mChildTimeLabel.setText(entertainment.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            int itemPosition = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);
            // Same extras as the lead click, so PostRead sees no difference between a lead tap and
            // a child tap.
            intent.putExtra(POSTS, mDentertainments);
            intent.putExtra(SECTION_NAME, "Entertainment");
            intent.putExtra(POST_TITLE, mDentertainments[itemPosition].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDentertainments[itemPosition].getPostThumbnail());
            intent.putExtra(POST_TIME, mDentertainments[itemPosition].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDentertainments[itemPosition].getPostContent());
            intent.putExtra(POST_URL, mDentertainments[itemPosition].getPostUrl());
            intent.putExtra(POST_ID, mDentertainments[itemPosition].getPostID());
            mContext.startActivity(intent);
        }
    }
}
