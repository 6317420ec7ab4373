package com.syvifen.statussaver.latestversion.recover_message

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvifen.statussaver.latestversion.Activity.Recover_Message_Chat_Activity
import com.syvifen.statussaver.latestversion.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of the recovered-messages list. [messages] is the screen's list, refilled in place;
 * [filter] keeps the rows whose sender or text holds the search text; a tap opens that sender's chat.
 */
class ChatAdapter(private val context: Context, private val messages: List<Any>) :
    RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    private var query = ""
    private var shown: List<ChatMessage> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.profileIcon)
        val sender: TextView = view.findViewById(R.id.senderName)
        val message: TextView = view.findViewById(R.id.messageText)
        val time: TextView = view.findViewById(R.id.messageTime)
    }

    fun filter(text: String) {
        query = text.trim()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The screen refills its list and only notifies, so the shown rows are picked afresh here.
        shown = messages.filterIsInstance<ChatMessage>()
            .filter { it.sender.contains(query, true) || it.message.contains(query, true) }
        return shown.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recover_message, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shown[position]
        holder.sender.text = item.sender
        holder.message.text = item.message
        holder.time.text = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(Date(item.time))
        Glide.with(context).load(item.profileIcon?.let { Uri.parse(it) })
            .placeholder(R.drawable.ic_recover_avatar).circleCrop().into(holder.icon)
        holder.itemView.setOnClickListener {
            val intent = Intent(context, Recover_Message_Chat_Activity::class.java)
            intent.putExtra("CHAT_NAME", item.sender)
            intent.putExtra("PROFILE_ICON", item.profileIcon)
            context.startActivity(intent)
        }
    }
}
