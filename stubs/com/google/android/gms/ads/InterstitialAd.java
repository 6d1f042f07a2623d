// Stand-in for Google Mobile Ads, which no registry here serves. With no ad server, loadAd makes
// the ad ready at once; show() uses it up and, standing in for the person who closes the ad,
// posts onAdClosed to the main thread for the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped; the real class keeps it and throws from loadAd without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
