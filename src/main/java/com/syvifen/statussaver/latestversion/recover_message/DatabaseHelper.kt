package com.syvifen.statussaver.latestversion.recover_message

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** One message kept from a WhatsApp (tag "WA_") or WhatsApp Business (tag "BW_") notification. */
data class ChatMessage(
    val sender: String,
    val message: String,
    val time: Long,
    val profileIcon: String?
)

/**
 * The recovered messages: NotificationService inserts a row for each WhatsApp message it sees, the
 * screens read them back by app tag, and by sender for one chat.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "recovered_messages.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT NOT NULL, " +
                "sender TEXT NOT NULL, message TEXT NOT NULL, time INTEGER NOT NULL, profile_icon TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun insertMessage(tag: String, sender: String, message: String, time: Long, profileIcon: String?): Long {
        val values = ContentValues()
        values.put("tag", tag)
        values.put("sender", sender)
        values.put("message", message)
        values.put("time", time)
        values.put("profile_icon", profileIcon)
        return writableDatabase.insert("messages", null, values)
    }

    /** The messages tagged [prefix], newest first; only those of [sender] when one is given. */
    fun getAllMessages(prefix: String, sender: String? = null): List<ChatMessage> {
        val selection = if (sender == null) "tag = ?" else "tag = ? AND sender = ?"
        val args = if (sender == null) arrayOf(prefix) else arrayOf(prefix, sender)
        val rows = ArrayList<ChatMessage>()
        readableDatabase.query("messages", null, selection, args, null, null, "time DESC, id DESC").use { c ->
            while (c.moveToNext()) {
                rows.add(
                    ChatMessage(
                        c.getString(c.getColumnIndexOrThrow("sender")),
                        c.getString(c.getColumnIndexOrThrow("message")),
                        c.getLong(c.getColumnIndexOrThrow("time")),
                        c.getString(c.getColumnIndexOrThrow("profile_icon"))
                    )
                )
            }
        }
        return rows
    }
}
