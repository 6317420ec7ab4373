/*
 * Shows RateDialog on a bare Activity and drives it through the rate helper, which taps one star
 * and then submit. Five stars store the rating, close the dialog without opening another and ask
 * Play for the review flow. A lower rating opens a feedback dialog where either button stores the
 * answer. Submit with no star keeps the dialog open.
 */
package com.syvifen.statussaver.latestversion.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.syvifen.statussaver.latestversion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private Activity activity;
    private RateDialog dialog;

    @Before
    public void showDialog() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new RateDialog(activity, true);
        dialog.show();
    }

    private void rate(int starId) {
        dialog.findViewById(starId).performClick();
        dialog.findViewById(R.id.text_view_submit).performClick();
    }

    @Test
    public void fiveStarsRecordTheRatingAndAskPlayForTheReviewFlow() {
        rate(R.id.image_view_star_5);
        // The review request is handled off the click, so the looper is drained before the log is
        // checked.
        shadowOf(activity.getMainLooper()).idle();

        assertTrue(Constant.getrate(activity));
        assertFalse(dialog.isShowing());
        // The latest dialog is still this one, which shows five stars opened no feedback form.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // the review library logs each request it sends to Play
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("requestInAppReview")));
    }

    @Test
    public void fewerStarsOpenTheFeedbackFormWhoseButtonsRecordTheAnswer() {
        rate(R.id.image_view_star_3);
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, feedback);
        assertTrue(feedback.isShowing());
        feedback.findViewById(R.id.cancle).performClick();
        assertFalse(Constant.getrate(activity));

        // A fresh dialog on the same activity, with the stored rate flag still false from the
        // cancel above.
        showDialog();
        rate(R.id.image_view_star_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(Constant.getrate(activity));
    }

    @Test
    public void submitWithNoStarKeepsTheDialogOpen() {
        dialog.findViewById(R.id.text_view_submit).performClick();
        assertTrue(dialog.isShowing());
        // The first-rate flag is set even though no star was chosen.
        assertTrue(Constant.getfirsttrate(activity));
    }
}
