// Stand-in for the ad service's banner view (play-services-ads), which no registry reachable
// here serves: it takes an ad request and shows no ad. Nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, so nothing is fetched or shown; the library's loadAd requests a banner and
     * displays it.
     */
    public void loadAd(AdRequest request) {
    }
}
