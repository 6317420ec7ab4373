// Stand-in for AppLovin MAX's native ad view (the SDK is not served here). No native ad loads with
// these stand-ins, so none is ever made.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
