// Stand-in for the ad service's request (play-services-ads), which no registry reachable here
// serves: a request that asks for nothing.
package com.google.android.gms.ads;

/**
 * Carries nothing, unlike the library's AdRequest, which holds keywords and extras.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
