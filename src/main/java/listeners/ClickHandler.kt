package listeners

import android.app.Activity
import android.view.View
import android.webkit.WebView

/** The WhatsApp Web toolbar: 7 closes the screen (target: the activity), 8 reloads the page (target: the WebView). */
class ClickHandler(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            7 -> (target as Activity).finish()
            8 -> (target as WebView).reload()
        }
    }
}
