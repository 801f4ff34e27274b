/*
 * Stand-in for the ads SDK's AdRequest and its Builder (no ads SDK is served here): a request
 * carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
