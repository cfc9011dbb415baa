// Stand-in for Google Mobile Ads (not served by any registry here): only the members the app calls. No ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing in this stub, unlike the SDK, which initializes itself here.
     */
    public static void initialize(Context context, String appId) {
    }
}
