/*
 * Lists an array of Dlocal posts in a RecyclerView, with a large lead tile at the top and child
 * tiles below it. Each position is its own view type, so onCreateViewHolder makes a LeadViewHolder
 * only for type 0 and a ChildViewHolder for every other type. onBindViewHolder casts back on the
 * holder's type and fills image, title and time from the element at that position. Tapping either
 * kind of tile sends the whole array, the label "Local" and the tapped post's fields to PostRead.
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
import com.lorrovex.channels.mobile.data.Dlocal;
import com.lorrovex.channels.mobile.ui.PostRead;
import com.squareup.picasso.Picasso;

public class Alocal extends RecyclerView.Adapter<Alocal.ViewHolder> {
    /**
     * Shared by both inner holders for image loading and for starting PostRead.
     */
    Context mContext;
    /**
     * This array is read but never reassigned after construction, and its index doubles as the
     * view type.
     */
    private Dlocal[] mDlocals;
    /**
     * These are the Intent extra keys filled by both click handlers.
     */
    public static final String POSTS = "POSTS";
    public static final String SECTION_NAME = "SECTION_NAME";
    public static final String POST_TITLE = "POST_TITLE";
    public static final String POST_THUMBNAIL = "POST_THUMBNAIL";
    public static final String POST_TIME = "POST_TIME";
    public static final String POST_CONTENT = "POST_CONTENT";
    public static final String POST_URL = "POST_URL";
    public static final String POST_ID = "POST_ID";


    public Alocal(Context context, Dlocal[] dlocals){
        mContext = context;
        // The array is kept by reference, not copied, and a null value fails on the first
        // getItemCount call.
        mDlocals = dlocals;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view;
        // Type equals position, so only position 0 reaches the lead branch; position 2, for
        // example, arrives as type 2 and gets a child tile.
        if(viewType == 0){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lead_tile, parent, false);
            viewHolder = new LeadViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.child_tile, parent, false);
            viewHolder = new ChildViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder's type is the one passed to onCreateViewHolder, so a type-0 holder is always
        // a LeadViewHolder and the casts agree.
        if (holder.getItemViewType() == 0) {
            LeadViewHolder viewHolder = (LeadViewHolder) holder;
            viewHolder.bindLeadView(mDlocals[position]);
        } else {
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            viewHolder.bindChildView(mDlocals[position]);
        }
    }


    @Override
    public int getItemCount() {
        return mDlocals.length;
    }

    // Each position gets its own view type; only position 0 uses the lead tile
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * This common static base lets both tile holders be created and bound through one adapter
     * type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View v){
            super(v);
        }

    }

    /**
     * It is non-static so it can read mContext and mDlocals, and it registers itself as the tile's
     * click listener.
     */
    public class LeadViewHolder extends ViewHolder implements View.OnClickListener{
        public ImageView mLeadImageView;
        public TextView mLeadTitleLabel;
        public TextView mLeadTimeLabel;

        public LeadViewHolder(View v){
            super(v);

            mLeadImageView = v.findViewById(R.id.leadImageView);
            mLeadTitleLabel = v.findViewById(R.id.leadTitleLabel);
            mLeadTimeLabel = v.findViewById(R.id.leadTimeLabel);

            v.setOnClickListener(this);
        }

        public void bindLeadView(Dlocal dlocal){
            // The image is scaled to cover 650 by 350 and cropped at the centre; Picasso needs
            // resize before centerCrop.
            Picasso.with(mContext).load(dlocal.getPostThumbnail())
                    .resize(650, 350)
                    .centerCrop()
                    .into(mLeadImageView);
            mLeadTitleLabel.setText(dlocal.getPostTitle());
            mLeadTimeLabel.setText(dlocal.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // The position is taken at tap time, so it reflects where the post sits now rather
            // than where it was bound.
            int position = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);

            // Along with the whole array, the chosen post's title, thumbnail, time, content, URL
            // and ID follow as separate extras.
            intent.putExtra(POSTS, mDlocals);
            intent.putExtra(SECTION_NAME, "Local");

            intent.putExtra(POST_TITLE, mDlocals[position].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDlocals[position].getPostThumbnail());
            intent.putExtra(POST_TIME, mDlocals[position].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDlocals[position].getPostContent());
            intent.putExtra(POST_URL, mDlocals[position].getPostUrl());
            intent.putExtra(POST_ID, mDlocals[position].getPostID());

            // The activity starts from the constructor's context; v's context is only used to
            // build the Intent.
            mContext.startActivity(intent);
        }
    }


    /**
     * It matches LeadViewHolder but binds to the child_tile view ids, for every position after 0.
     */
    public class ChildViewHolder extends ViewHolder implements View.OnClickListener{
        public ImageView mChildImageView;
        public TextView mChildTitleLabel;
        public TextView mChildTimeLabel;

        public ChildViewHolder(View v){
            super(v);

            mChildImageView = v.findViewById(R.id.childImageView);
            mChildTitleLabel = v.findViewById(R.id.childTitleLabel);
            mChildTimeLabel = v.findViewById(R.id.childTimeLabel);

            v.setOnClickListener(this);
        }

        public void bindChildView(Dlocal dlocal){
            Picasso.with(mContext).load(dlocal.getPostThumbnail())
                    .resize(650, 350)
                    .centerCrop()
                    .into(mChildImageView);
            mChildTitleLabel.setText(dlocal.getPostTitle());
            mChildTimeLabel.setText(dlocal.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // As in the lead holder, the position at the moment of the tap decides which Dlocal
            // fields are sent.
            int position = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);

            intent.putExtra(POSTS, mDlocals);
            intent.putExtra(SECTION_NAME, "Local");

            intent.putExtra(POST_TITLE, mDlocals[position].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDlocals[position].getPostThumbnail());
            intent.putExtra(POST_TIME, mDlocals[position].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDlocals[position].getPostContent());
            intent.putExtra(POST_URL, mDlocals[position].getPostUrl());
            intent.putExtra(POST_ID, mDlocals[position].getPostID());

            mContext.startActivity(intent);
        }
    }

}
