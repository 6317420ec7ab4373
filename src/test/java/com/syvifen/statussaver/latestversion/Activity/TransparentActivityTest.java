/*
 * Checks that tapping the autoApprove view finishes the overlay activity.
 */
package com.syvifen.statussaver.latestversion.Activity;

import static org.junit.Assert.assertTrue;

import com.syvifen.statussaver.latestversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {
    @Test
    public void theOverlayClosesOnATap() {
        Transparent_Activity overlay = Robolectric.buildActivity(Transparent_Activity.class).setup().get();
        overlay.findViewById(R.id.autoApprove).performClick();
        assertTrue(overlay.isFinishing());
    }
}
