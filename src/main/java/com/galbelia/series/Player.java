/*
 * Builds a VideoView in code as the whole screen, points it at the intent's "url" extra and starts
 * playback at once in onCreate, with no MediaController attached.
 */
package com.galbelia.series;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the stream at the intent extra "url".
 */
public class Player extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
