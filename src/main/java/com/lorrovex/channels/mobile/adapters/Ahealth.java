/*
 * Feeds an array of Dhealth posts into a RecyclerView, drawing the first post as a large lead tile
 * and each later post as a smaller child tile. getItemViewType returns the position itself, so
 * onCreateViewHolder builds a LeadViewHolder for type 0 and a ChildViewHolder for any other type,
 * and onBindViewHolder casts on the same type before filling image, title and time. Both holders
 * are inner classes that read the adapter's context and array. A tap on either holder opens
 * PostRead with the whole array, the section label "Health" and the tapped post's fields as Intent
 * extras.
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
import com.lorrovex.channels.mobile.data.Dhealth;
import com.lorrovex.channels.mobile.ui.PostRead;
import com.squareup.picasso.Picasso;

public class Ahealth extends RecyclerView.Adapter<Ahealth.ViewHolder> {

    /**
     * Used for the Picasso loads and to start PostRead; it is package-private, unlike the array.
     */
    Context mContext;
    /**
     * The array's length is the item count, and each index serves as both the adapter position and
     * the view type.
     */
    private Dhealth[] mDhealths;
    /**
     * These are the extra keys written by both click handlers: POSTS carries the whole array, and
     * the rest carry one post's fields.
     */
    public static final String POSTS = "POSTS";
    public static final String SECTION_NAME = "SECTION_NAME";
    public static final String POST_TITLE = "POST_TITLE";
    public static final String POST_THUMBNAIL = "POST_THUMBNAIL";
    public static final String POST_TIME = "POST_TIME";
    public static final String POST_CONTENT = "POST_CONTENT";
    public static final String POST_URL = "POST_URL";
    public static final String POST_ID = "POST_ID";


    /**
     * Neither argument is checked, so a null array fails at the first getItemCount call.
     */
    public Ahealth(Context context, Dhealth[] dhealths){
        mContext = context;
        mDhealths = dhealths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view;
        // Only type 0 gets the lead layout; since types equal positions, position 4 arrives here
        // as type 4 and takes the child branch.
        if(viewType == 0){
            // With attachToRoot false, the view takes the parent's layout params, and attaching it
            // is left to the RecyclerView.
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
        // A holder reports the type it was created for, so a type-0 holder is always a
        // LeadViewHolder and these casts match onCreateViewHolder.
        if (holder.getItemViewType() == 0) {
            LeadViewHolder viewHolder = (LeadViewHolder) holder;
            viewHolder.bindLeadView(mDhealths[position]);
        } else {
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            viewHolder.bindChildView(mDhealths[position]);
        }
    }


    @Override
    public int getItemCount() {
        return mDhealths.length;
    }

    // Each position gets its own view type; only position 0 uses the lead tile
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * This shared static base lets onCreateViewHolder and onBindViewHolder handle both tile
     * holders through one type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView){
            super(itemView);
        }

    }

    /**
     * It is non-static so it can read mContext and mDhealths, and it acts as its own click
     * listener.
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

        public void bindLeadView(Dhealth dhealth){
            // Picasso scales the image to cover 650 by 350 pixels and crops the overflow around
            // the centre; centerCrop needs the size given by resize.
            Picasso.with(mContext).load(dhealth.getPostThumbnail())
                    .resize(650, 350)
                    .centerCrop()
                    .into(mLeadImageView);
            mLeadTitleLabel.setText(dhealth.getPostTitle());
            mLeadTimeLabel.setText(dhealth.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, not saved at bind time, so it follows the
            // post's current place in the adapter.
            int position = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);

            // The full array travels with the tapped post's fields, so PostRead receives the whole
            // section as well as the chosen post.
            intent.putExtra(POSTS, mDhealths);
            intent.putExtra(SECTION_NAME, "Health");

            intent.putExtra(POST_TITLE, mDhealths[position].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDhealths[position].getPostThumbnail());
            intent.putExtra(POST_TIME, mDhealths[position].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDhealths[position].getPostContent());
            intent.putExtra(POST_URL, mDhealths[position].getPostUrl());
            intent.putExtra(POST_ID, mDhealths[position].getPostID());

            // The activity starts from the constructor's context, while v's context only builds
            // the Intent.
            mContext.startActivity(intent);
        }
    }


    /**
     * It is wired the same way as LeadViewHolder but uses the child_tile ids, and it serves every
     * position after 0.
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

        public void bindChildView(Dhealth dhealth){
            Picasso.with(mContext).load(dhealth.getPostThumbnail())
                    .resize(650, 350)
                    .centerCrop()
                    .into(mChildImageView);
            mChildTitleLabel.setText(dhealth.getPostTitle());
            mChildTimeLabel.setText(dhealth.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // The current position picks which element's fields go into the extras, just as in the
            // lead holder.
            int position = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);

            intent.putExtra(POSTS, mDhealths);
            intent.putExtra(SECTION_NAME, "Health");

            intent.putExtra(POST_TITLE, mDhealths[position].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDhealths[position].getPostThumbnail());
            intent.putExtra(POST_TIME, mDhealths[position].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDhealths[position].getPostContent());
            intent.putExtra(POST_URL, mDhealths[position].getPostUrl());
            intent.putExtra(POST_ID, mDhealths[position].getPostID());

            mContext.startActivity(intent);
        }
    }

}
