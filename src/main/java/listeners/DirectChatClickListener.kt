package listeners

import android.view.View
import com.syvifen.statussaver.latestversion.Activity.DirectChat_Activity

/**
 * The direct-chat buttons: 0 closes the screen; 1 and 3 send through WhatsApp (the button of the
 * pair shown when both apps are installed, and the one shown with WhatsApp alone); 2 and 4 send
 * through WhatsApp Business in the same two places.
 */
class DirectChatClickListener(private val activity: DirectChat_Activity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            1, 3 -> activity.sendWhatsAppMessage(false)
            2, 4 -> activity.sendWhatsAppMessage(true)
        }
    }
}
