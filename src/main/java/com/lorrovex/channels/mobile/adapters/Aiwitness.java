/*
 * Shows an array of Diwitness reports in a RecyclerView, using a single row layout for every item.
 * onCreateViewHolder inflates iwitness_item into a WitnessHolder, which looks up its five views
 * once. onBindViewHolder then passes it the element at the same index to fill. These rows set no
 * click listener.
 */
package com.lorrovex.channels.mobile.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovex.channels.mobile.R;
import com.lorrovex.channels.mobile.data.Diwitness;
import com.squareup.picasso.Picasso;

public class Aiwitness extends RecyclerView.Adapter<Aiwitness.WitnessHolder> {

    /**
     * Its length is the item count, so a null array fails on the first getItemCount call.
     */
    private Diwitness[] mDiwitnesses;
    private Context mContext;

    public Aiwitness(Context context, Diwitness[] diwitness){
        mContext = context;
        mDiwitnesses = diwitness;
    }


    @Override
    public WitnessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one layout, so viewType is not read.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.iwitness_item, parent, false);
        return new WitnessHolder(view);
    }

    @Override
    public void onBindViewHolder(WitnessHolder holder, int position) {
        holder.bindWitness(mDiwitnesses[position]);
    }

    @Override
    public int getItemCount() {
        return mDiwitnesses.length;
    }

    /**
     * It is an inner class rather than static so that bindWitness can reach mContext for Picasso.
     */
    public class WitnessHolder extends RecyclerView.ViewHolder{
        public ImageView mWitnessImageView;
        public TextView mTitleLabel;

        public ImageView mReporterImageView;
        public TextView mReporterNameLabel, mReportTimeLabel;


        /**
         * The view lookups run once per holder here instead of on every bind, and recycled holders
         * reuse them.
         */
        public WitnessHolder(View itemView){
            super(itemView);
            mWitnessImageView = itemView.findViewById(R.id.thumbnail);
            mTitleLabel = itemView.findViewById(R.id.iwitness_title);

            mReporterImageView = itemView.findViewById(R.id.reporter_image);
            mReporterNameLabel = itemView.findViewById(R.id.iwitness_reporter);
            mReportTimeLabel = itemView.findViewById(R.id.report_time);
        }

        public void bindWitness(Diwitness diwitness){
            String imageURL = "https://www.media.example/api/iwitness/";
            // The item holds only the tail of the address; for example, a thumbnail value of
            // "a.jpg" becomes the base string with "a.jpg" appended.
            String thumbnailUrl = imageURL + diwitness.getThumbnail();

            // The image is resized to 650 by 350 and centre-cropped, which is the same target size
            // the section adapters use.
            Picasso.with(mContext).load(thumbnailUrl)
                    .resize(650, 350)
                    .centerCrop()
                    .into(mWitnessImageView);
            mTitleLabel.setText(diwitness.getTitle());

            Picasso.with(mContext).load(thumbnailUrl)
                    .resize(650, 350)
                    .centerCrop()
                    .into(mReporterImageView);
            mReporterNameLabel.setText(diwitness.getUser());
            mReportTimeLabel.setText(diwitness.getTimeReported());
        }
    }

}
