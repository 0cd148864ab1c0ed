// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): an ad request with
// no targeting. No ad is ever served by the stand-ins.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
