/*
 * Covers the demo screens: each animation button applies its animation class to the image, the
 * demo form sends typed and chosen values to the login screen which shows them as text, an empty
 * gender is sent as an empty string, and the alarm screen schedules an immutable activity
 * PendingIntent and toasts when fired, while the code scanner survives a pause and resume.
 */
package com.syvifen.statussaver.latestversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ExtraScreensTest {

    @Test
    public void eachAnimationButtonRunsItsAnimationOnTheImage() {
        Extra_Animation_Activity activity = Robolectric.buildActivity(Extra_Animation_Activity.class).setup().get();
        View image = activity.findViewById(R.id.imageView);
        // Fade and Blink share AlphaAnimation, and Move and Slide share TranslateAnimation, so the
        // class check alone cannot tell them apart; assertNotSame against the previous animation
        // shows each click installs a new object.
        Object[][] buttons = {{"Clockwise", RotateAnimation.class}, {"Zoom", ScaleAnimation.class},
                {"Fade", AlphaAnimation.class}, {"Blink", AlphaAnimation.class},
                {"Move", TranslateAnimation.class}, {"Slide", TranslateAnimation.class}};
        Animation last = null;
        for (Object[] button : buttons) {
            ArrayList<View> found = new ArrayList<>();
            // Buttons are found by their visible text and the first match is tapped.
            activity.getWindow().getDecorView().findViewsWithText(found, (String) button[0], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            assertEquals(button[0] + "", button[1], image.getAnimation().getClass());
            assertNotSame(last, image.getAnimation());
            last = image.getAnimation();
        }
    }

    @Test
    public void demoFormSubmitOpensTheLoginScreenShowingWhatWasTypedAndChosen() {
        Extra_DemoForm_Activity form = Robolectric.buildActivity(Extra_DemoForm_Activity.class).setup().get();
        ((EditText) form.findViewById(R.id.edit_name)).setText("Asha");
        ((EditText) form.findViewById(R.id.edit_address)).setText("12 Ring Road");
        // These inputs produce the expected text below: setSelection(2) gives "ahmedabad", and the
        // two checked boxes give "Reading, Playing" in that order.
        form.findViewById(R.id.radio_female).performClick();
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(2);
        ((CheckBox) form.findViewById(R.id.check_reading)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.check_playing)).setChecked(true);
        form.findViewById(R.id.btn_submit).performClick();

        Intent sent = shadowOf(form).getNextStartedActivity();
        assertEquals(Extra_Login_Activity.class.getName(), sent.getComponent().getClassName());
        Extra_Login_Activity login = Robolectric.buildActivity(Extra_Login_Activity.class, sent).setup().get();
        // The login screen shows its result as the first child of the content root.
        TextView shown = (TextView) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Name: Asha\nAddress: 12 Ring Road\nGender: Female\nCity: ahmedabad\nHobby: Reading, Playing",
                shown.getText().toString());
    }

    @Test
    public void demoFormSubmitWithNoGenderChosenSendsAnEmptyGender() {
        Extra_DemoForm_Activity form = Robolectric.buildActivity(Extra_DemoForm_Activity.class).setup().get();
        ((RadioGroup) form.findViewById(R.id.select_gender)).clearCheck();
        // With the radio group cleared, the gender extra must be an empty string rather than
        // missing.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("", shadowOf(form).getNextStartedActivity().getStringExtra("gender"));
    }

    @Test
    public void theAlarmIsSetToOpenItsAlertAndToastsWhenFiredAndTheCodeScannerOpensOnItsLayout() throws Exception {
        Extra_Alerm_Activity alarm = Robolectric.buildActivity(Extra_Alerm_Activity.class).setup().get();
        ((EditText) alarm.findViewById(R.id.time)).setText("30");
        // startAlert reads the 30 from the time field and reports it in the toast.
        alarm.startAlert();
        assertEquals("Alarm set in 30 seconds", ShadowToast.getTextOfLatestToast());
        // The scheduled PendingIntent must open the alert activity and be immutable.
        PendingIntent set = shadowOf(alarm.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
        assertEquals(Extra_Alert_Dialog_Activity.class.getName(), shadowOf(set).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(set).isActivity() && shadowOf(set).isImmutable());
        // onReceive is called directly on the activity with an empty intent, standing in for the
        // alarm firing.
        alarm.onReceive(alarm, new Intent());
        assertEquals("Alarm....", ShadowToast.getTextOfLatestToast());
        // The pause and resume cycle checks the scanner's action container is still shown after
        // resuming.
        Extra_Code_Scanner_Activity scanner = Robolectric.buildActivity(Extra_Code_Scanner_Activity.class)
                .setup().pause().resume().get();
        assertTrue(scanner.findViewById(R.id.action_container).isShown());
    }
}
