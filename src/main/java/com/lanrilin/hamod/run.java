/*
 * Plays a video packed into the app's raw resources in a VideoView with a media controller, next
 * to a banner ad and an interstitial ad from the Mobile Ads SDK. onCreate loads the layout,
 * initializes the ads SDK, sets the video URI and starts playback, then hooks up the image button
 * that toggles pause and play. Every tap shows the interstitial and queues a new load. The pausing
 * flag connects onPause and onResume, so resume restarts only playback that pause interrupted.
 */
package com.lanrilin.hamod;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class run extends Activity {
    VideoView mVideo;
    MediaPlayer mediaPlayer;
    SurfaceView surfaceView ;
    SurfaceHolder surfaceHolder;
    /**
     * True only from an onPause that interrupted playback until the following onResume.
     */
    boolean pausing = false;
    private ImageButton start;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Request reused for every interstitial reload triggered by the button.
     */
    AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.show);
        MobileAds.initialize(getApplicationContext(),getString(R.string.admob_banner_id));
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_interstitial_id));
        MediaController vidControl = new MediaController(this);

        getWindow().setFormat(PixelFormat.UNKNOWN);
        this.mVideo = this.findViewById(R.id.videoView);

        vidControl.setAnchorView(mVideo);
        mVideo.setMediaController(vidControl);

        // Raw video resource bundled with the app
        String uriPath = "android.resource://com.lanrilin.hamod/" + R.raw.video;
        Uri uri = Uri.parse(uriPath);

        this.mVideo.setVideoURI(uri);
        mVideo.requestFocus();
        // VideoView defers this start until the media is prepared.
        mVideo.start();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        adRequest= new AdRequest.Builder().build();
        // The first load uses its own request; reloads reuse the adRequest field.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        loadBanner();
        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A playing video is paused, the icon changes to start1, then the ad shows;
                // otherwise the ad shows before playback restarts and the icon changes to play.
                if(mVideo.isPlaying()) {
                    mVideo.pause();
                    start.setImageResource(R.drawable.start1);
                    mInterstitialAd.show();
                    // Loading straight after show keeps an interstitial ready for the next tap.
                    mInterstitialAd.loadAd(adRequest);}
                else {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd(adRequest);
                    mVideo.start();
                    start.setImageResource(R.drawable.play);}
            }
        });
        mVideo.start();
    }

    /**
     * Reads the banner from the current layout, so it must run after setContentView; only onCreate
     * calls it.
     */
    public void loadBanner(){
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onStart() {
        super.onStart();  // Always call the superclass method first
        // Starts unconditionally, so playback resumes after onStop even if the button had paused
        // it.
        this.mVideo.start();
    }

    @Override
    protected void onStop() {
        mVideo.pause();
        super.onStop();
    }
    @Override
    protected void onPause() {
        super.onPause();  // Always call the superclass method first
        // Only an actually playing video sets the flag, so a button-paused video stays paused
        // through onResume.
        if(this.mVideo.isPlaying())
        {
            this.mVideo.pause();
            pausing = true;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(pausing)
        {
            // Cleared before restarting so a later plain resume does not start playback.
            pausing = false;
            this.mVideo.start();
        }
    }
    @Override
    public void onBackPressed(){
        // Launches MainActivity without calling super, so this activity is not finished here, then
        // displays the interstitial.
        Intent i=new Intent(this,MainActivity.class);
        startActivity(i);
        mInterstitialAd.show();

    }
}
