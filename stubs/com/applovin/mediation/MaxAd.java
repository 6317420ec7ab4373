// Stand-in for AppLovin MAX's MaxAd (the SDK is not served here): a loaded ad. No load succeeds with
// these stand-ins, so no instance is ever made.
package com.applovin.mediation;

public interface MaxAd {
}
