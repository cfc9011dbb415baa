// Stand-in for Google Mobile Ads (not served by any registry here): only the members the app calls.
package com.google.android.gms.ads;

public class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
