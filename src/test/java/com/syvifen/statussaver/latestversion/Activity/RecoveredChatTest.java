/*
 * Seeds four messages, three from "Alice" of which one is stored under "BW_" and one from "Bob",
 * then opens the chat screen for "Alice". It expects only the two "WA_" Alice rows, oldest ("hi",
 * 1000) first, with the name in the header, and expects back to start the list screen and finish
 * the chat.
 */
package com.syvifen.statussaver.latestversion.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.Await;
import com.syvifen.statussaver.latestversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.syvifen.statussaver.latestversion.recover_message.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class RecoveredChatTest {
    @Test
    public void aChatShowsItsOwnMessagesOldestFirstAndBackReturnsToTheList() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertMessage("WA_", "Alice", "hi", 1000L, null);
        db.insertMessage("WA_", "Bob", "not this chat", 1500L, null);
        db.insertMessage("BW_", "Alice", "other app", 1700L, null);
        db.insertMessage("WA_", "Alice", "deleted later", 2000L, null);

        // The list screen is built before the chat is opened, as when a chat is tapped from it.
        Robolectric.buildActivity(Recover_Messages_Activity.class).setup(); // the list the chat is opened from
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Recover_Message_Chat_Activity.class)
                .putExtra("CHAT_NAME", "Alice");
        Recover_Message_Chat_Activity chat = Robolectric.buildActivity(Recover_Message_Chat_Activity.class, open).setup().get();
        RecyclerView list = chat.findViewById(R.id.chatRecycler);
        // The adapter is set off the main thread, so Await polls for it while running the main
        // looper.
        Await.until(() -> list.getAdapter() != null);

        assertEquals("Alice", ((TextView) chat.findViewById(R.id.pax1)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is created and bound by hand rather than through layout, so its text can be read
        // without measuring the list.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("hi", ((TextView) row.itemView.findViewById(R.id.messageText)).getText().toString());

        chat.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Recover_Messages_Activity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }
}
