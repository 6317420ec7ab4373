/*
 * Binds each message of one recovered chat to an item_chat_message row. Each row gets the message
 * text and a clock time built from the message's timestamp.
 */
package chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvifen.statussaver.latestversion.R
import com.syvifen.statussaver.latestversion.recover_message.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The message bubbles of one recovered chat. */
class ChatAdapter(private val context: Context, private val messages: List<Any>) :
    RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val message: TextView = view.findViewById(R.id.messageText)
        val time: TextView = view.findViewById(R.id.messageTime)
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is typed Any, but every item must be a ChatMessage; any other item makes this
        // cast throw.
        val item = messages[position] as ChatMessage
        holder.message.text = item.message
        // The time is read as milliseconds since the epoch and shown in 12-hour form: in an
        // English locale, 14:05 becomes 02:05 PM.
        holder.time.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(item.time))
    }
}
