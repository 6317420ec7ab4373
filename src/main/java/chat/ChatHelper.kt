package chat

import android.content.Context
import com.syvifen.statussaver.latestversion.recover_message.ChatMessage
import com.syvifen.statussaver.latestversion.recover_message.DatabaseHelper

/** Reads the recovered messages of one chat, of the app chosen in prefs MyPrefs/Whatsapp_Type. */
class ChatHelper(private val context: Context) {

    /** The stored messages of [chatName], oldest first. */
    fun getMessages(chatName: String): List<ChatMessage> {
        val type = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("Whatsapp_Type", 0)
        val prefix = if (type == 0) "WA_" else "BW_"
        return DatabaseHelper(context).getAllMessages(prefix, chatName).reversed()
    }
}
