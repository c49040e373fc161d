/*
 * Puts an array of Dpolitics posts into a RecyclerView, showing the post at position 0 as a lead
 * tile and every later post as a child tile. Because getItemViewType returns the position,
 * onCreateViewHolder builds a LeadViewHolder only for type 0 and a ChildViewHolder otherwise.
 * onBindViewHolder casts on the holder's type and fills the image, title and time from the same
 * index. Both inner holders share the adapter's context and array, and a tap on either opens
 * PostRead with the full array, the label "Politics" and the tapped post's fields.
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
import com.lorrovex.channels.mobile.data.Dpolitics;
import com.lorrovex.channels.mobile.ui.PostRead;
import com.squareup.picasso.Picasso;

public class Apolitics extends RecyclerView.Adapter<Apolitics.ViewHolder> {

    /**
     * Package-private context that both inner holders use for Picasso and for startActivity.
     */
    Context mContext;
    /**
     * This array holds the data behind every row, and its index serves as both the adapter
     * position and the view type.
     */
    private Dpolitics[] mDpolitics;
    /**
     * These are the extra names both click handlers put on the Intent, one for the array and one
     * for each field.
     */
    public static final String POSTS = "POSTS";
    public static final String SECTION_NAME = "SECTION_NAME";
    public static final String POST_TITLE = "POST_TITLE";
    public static final String POST_THUMBNAIL = "POST_THUMBNAIL";
    public static final String POST_TIME = "POST_TIME";
    public static final String POST_CONTENT = "POST_CONTENT";
    public static final String POST_URL = "POST_URL";
    public static final String POST_ID = "POST_ID";

    public Apolitics(Context context, Dpolitics[] dpolitics){
        mContext = context;
        // Nothing is copied or checked, so a null array fails at the first getItemCount.
        mDpolitics = dpolitics;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view;
        // Only position 0 produces type 0; for example, position 7 comes in as type 7 and is
        // inflated from child_tile.
        if(viewType == 0){
            // The parent supplies layout params, but with attachToRoot false the RecyclerView does
            // the attaching itself.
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
        // Each holder carries the type it was built for, so a type-0 holder is always a
        // LeadViewHolder and neither cast can mismatch.
        if (holder.getItemViewType() == 0) {
            LeadViewHolder viewHolder = (LeadViewHolder) holder;
            viewHolder.bindLeadView(mDpolitics[position]);
        } else {
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            viewHolder.bindChildView(mDpolitics[position]);
        }
    }


    @Override
    public int getItemCount() {
        return mDpolitics.length;
    }

    // Each position gets its own view type; only position 0 uses the lead tile
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * This static base type lets the adapter hold and bind both tile holders through one generic
     * parameter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView){
            super(itemView);
        }

    }

    /**
     * It is an inner class so it can read mContext and mDpolitics, and it is its own click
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

        public void bindLeadView(Dpolitics dpolitics){
            // Picasso scales the thumbnail to cover 650 by 350 pixels and crops the centre;
            // centerCrop works only after resize.
            Picasso.with(mContext).load(dpolitics.getPostThumbnail())
                    .resize(650, 350)
                    .centerCrop()
                    .into(mLeadImageView);
            mLeadTitleLabel.setText(dpolitics.getPostTitle());
            mLeadTimeLabel.setText(dpolitics.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // The position is fetched at click time instead of at bind time, so it follows the
            // post's current adapter position.
            int position = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);

            // The whole politics array goes with the tapped post, so PostRead gets the rest of the
            // section too.
            intent.putExtra(POSTS, mDpolitics);
            intent.putExtra(SECTION_NAME, "Politics");

            intent.putExtra(POST_TITLE, mDpolitics[position].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDpolitics[position].getPostThumbnail());
            intent.putExtra(POST_TIME, mDpolitics[position].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDpolitics[position].getPostContent());
            intent.putExtra(POST_URL, mDpolitics[position].getPostUrl());
            intent.putExtra(POST_ID, mDpolitics[position].getPostID());

            // The activity is launched from the constructor's context, while v's context only
            // builds the Intent.
            mContext.startActivity(intent);
        }
    }


    /**
     * It is wired like LeadViewHolder but reads the child_tile ids and handles each position after
     * 0.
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

        public void bindChildView(Dpolitics dpolitics){
            Picasso.with(mContext).load(dpolitics.getPostThumbnail())
                    .resize(650, 350)
                    .centerCrop()
                    .into(mChildImageView);
            mChildTitleLabel.setText(dpolitics.getPostTitle());
            mChildTimeLabel.setText(dpolitics.getTimeAgo());
        }

        @Override
        public void onClick(View v) {
            // The current position selects which Dpolitics element supplies the extras, the same
            // way as in the lead holder.
            int position = getAdapterPosition();

            Intent intent = new Intent(v.getContext(), PostRead.class);

            intent.putExtra(POSTS, mDpolitics);
            intent.putExtra(SECTION_NAME, "Politics");

            intent.putExtra(POST_TITLE, mDpolitics[position].getPostTitle());
            intent.putExtra(POST_THUMBNAIL, mDpolitics[position].getPostThumbnail());
            intent.putExtra(POST_TIME, mDpolitics[position].getTimeAgo());
            intent.putExtra(POST_CONTENT, mDpolitics[position].getPostContent());
            intent.putExtra(POST_URL, mDpolitics[position].getPostUrl());
            intent.putExtra(POST_ID, mDpolitics[position].getPostID());

            mContext.startActivity(intent);
        }
    }

}
