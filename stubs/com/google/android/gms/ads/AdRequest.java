/* Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members the app calls. No network; every load serves a plain placeholder ad. */
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
