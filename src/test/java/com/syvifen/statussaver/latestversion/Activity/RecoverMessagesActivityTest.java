/*
 * Checks the recovered-messages list against a database seeded before each test with two "WA_"
 * rows and one "BW_" row. Notification access is faked by writing the
 * enabled_notification_listeners secure setting, and the app choice by the "Whatsapp_Type" int in
 * "MyPrefs". Helpers open the screen, read sender names from its laid-out rows and type into its
 * search box. The expected order is newest first, so Ravi (2000) comes before Asha (1000).
 */
package com.syvifen.statussaver.latestversion.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import com.syvifen.statussaver.latestversion.recover_message.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class RecoverMessagesActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Arguments are prefix, sender, text, timestamp and profile image; null stands for a row with
     * no image. The helper is closed so the activity works with its own connection.
     */
    @Before
    public void storeMessages() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.insertMessage("WA_", "Asha", "see you at 6", 1000L, "file:///profile_images/asha.jpg");
        db.insertMessage("WA_", "Ravi", "Lunch with Asha?", 2000L, null);
        db.insertMessage("BW_", "Shop", "order shipped", 3000L, null);
        db.close();
    }

    /**
     * On writes the component name "<package>/<package>.recover_message.NotificationService"; off
     * writes an empty string, so no listener is enabled.
     */
    private void setAccess(boolean on) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", on
                ? app.getPackageName() + "/" + app.getPackageName() + ".recover_message.NotificationService" : "");
    }

    /**
     * A null type leaves the preference unset to test the default; apply() is done before the
     * activity is built so onCreate already sees it.
     */
    private Recover_Messages_Activity open(Integer whatsappType) {
        if (whatsappType != null) {
            app.getSharedPreferences("MyPrefs", 0).edit().putInt("Whatsapp_Type", whatsappType).apply();
        }
        return Robolectric.buildActivity(Recover_Messages_Activity.class).setup().get();
    }

    /** The senders of the rows on screen, top to bottom. */
    private static List<String> rows(Recover_Messages_Activity activity) {
        // Idling first applies any posted adapter or filter updates; only attached children are
        // read, which covers all rows here since at most three exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> senders = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            senders.add(((TextView) list.getChildAt(i).findViewById(R.id.senderName)).getText().toString());
        }
        return senders;
    }

    /**
     * setText goes through the field's text watcher, and rows() then idles so the filtered list is
     * on screen.
     */
    private static List<String> search(Recover_Messages_Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.searchEditText)).setText(text);
        return rows(activity);
    }

    @Test
    public void listShowsTheChosenAppsMessagesAndSearchNarrowsThemAndARowOpensItsChat() {
        setAccess(true);
        Recover_Messages_Activity activity = open(0);
        assertEquals(List.of("Ravi", "Asha"), rows(activity));

        // "see you" matches only Asha's text; tapping that single row must pass the row's sender
        // and profile image to the chat screen as CHAT_NAME and PROFILE_ICON.
        assertEquals(List.of("Asha"), search(activity, "see you"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Recover_Message_Chat_Activity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Asha", chat.getStringExtra("CHAT_NAME"));
        assertEquals("file:///profile_images/asha.jpg", chat.getStringExtra("PROFILE_ICON"));
    }

    @Test
    public void withNotificationAccessOffTheDialogShowsAndNotNowClosesTheScreen() {
        // With access off a dialog shows on open, and its NotNow button finishes the whole screen.
        setAccess(false);
        Recover_Messages_Activity activity = open(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.NotNowClickbutton).performClick();
        assertTrue(activity.isFinishing());

        // reset clears the recorded dialog, so a null latest dialog proves nothing was shown with
        // access on.
        setAccess(true);
        ShadowDialog.reset();
        open(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void whatsappTypeZeroOrUnsetListsWhatsappAndAnyOtherValueListsBusiness() {
        setAccess(true);
        // Unset and 0 both list the "WA_" rows; 1 and 2 both list only the "BW_" row.
        assertEquals(List.of("Ravi", "Asha"), rows(open(null)));
        assertEquals(List.of("Shop"), rows(open(1)));
        assertEquals(List.of("Shop"), rows(open(2)));
    }

    @Test
    public void searchMatchesSenderOrTextInAnyCaseAndClearingItShowsAllAgain() {
        setAccess(true);
        Recover_Messages_Activity activity = open(0);
        // "ASHA" keeps Asha by sender and Ravi by his text "Lunch with Asha?", showing a
        // case-blind match on either field; "shipped" exists only in the "BW_" row, so nothing
        // shows; an empty query restores both.
        assertEquals(List.of("Ravi", "Asha"), search(activity, "ASHA"));
        assertEquals(List.of("Ravi"), search(activity, "lunch"));
        assertEquals(List.of(), search(activity, "shipped"));
        assertEquals(List.of("Ravi", "Asha"), search(activity, ""));
    }

    @Test
    public void openingTheListWritesNoMessageToTheLog() {
        setAccess(true);
        open(0);
        // Every captured log message is scanned, and the failing message itself is printed as the
        // assertion text.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("see you at 6"));
        }
    }
}
