// Stand-in for Google Mobile Ads (not served by any registry here): only the members the app calls. No ad ever loads.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
