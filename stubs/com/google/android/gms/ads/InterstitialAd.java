// Stand-in for Google's Mobile Ads SDK, which is not on Maven Central; no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial loaded");
    }

    public void show() {
        Log.i("Ads", "interstitial shown");
    }
}
