package callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** The back press of the direct-chat and viewer screens: it closes the screen. */
class BackPressHandler(private val activity: Activity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
