// Stand-in for Google's Mobile Ads SDK, which is not on Maven Central; no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /**
     * Only logs; the SDK starts initializing here.
     */
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "initialized");
    }
}
