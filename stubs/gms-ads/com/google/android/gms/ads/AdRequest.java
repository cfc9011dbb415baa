// Stand-in for Google Mobile Ads (not served by any registry here): only the members the app calls. No ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Ignores the flag in this stub, while the SDK sets it on the request.
         */
        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
