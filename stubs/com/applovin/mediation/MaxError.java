// Stand-in for AppLovin MAX's MaxError (the SDK is not served here): why a load failed.
package com.applovin.mediation;

public interface MaxError {
    /** The SDK's code for "no ad to show". */
    int NO_FILL = 204;

    int getCode();

    String getMessage();

    /** The one error these stand-ins report: there is no ad network, so no ad fills. */
    MaxError NO_FILL_ERROR = new MaxError() {
        @Override
        public int getCode() {
            return NO_FILL;
        }

        @Override
        public String getMessage() {
            return "No fill";
        }
    };
}
