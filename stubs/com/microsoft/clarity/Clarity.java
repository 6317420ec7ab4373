// Stand-in for Microsoft Clarity (the SDK is not served here): initialize records nothing.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {
    }

    public static boolean initialize(Context context, ClarityConfig config) {
        return false;
    }
}
