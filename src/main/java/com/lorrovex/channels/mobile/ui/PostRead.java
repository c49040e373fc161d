package com.lorrovex.channels.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovex.channels.mobile.R;
import com.lorrovex.channels.mobile.adapters.Aheadlines;
import com.squareup.picasso.Picasso;

/**
 * Shows the post that a section adapter's tile was tapped for, from the extras that the adapter
 * puts. The extra keys are the same in every section adapter.
 */
public class PostRead extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_read);

        Intent intent = getIntent();
        setTitle(intent.getStringExtra(Aheadlines.SECTION_NAME));

        // Sized and cropped as in the tiles.
        Picasso.with(this).load(intent.getStringExtra(Aheadlines.POST_THUMBNAIL))
                .resize(650, 350).centerCrop().into((ImageView) findViewById(R.id.postImageView));
        ((TextView) findViewById(R.id.postTitleLabel)).setText(intent.getStringExtra(Aheadlines.POST_TITLE));
        ((TextView) findViewById(R.id.postTimeLabel)).setText(intent.getStringExtra(Aheadlines.POST_TIME));
        ((TextView) findViewById(R.id.postContentLabel)).setText(intent.getStringExtra(Aheadlines.POST_CONTENT));
    }
}
