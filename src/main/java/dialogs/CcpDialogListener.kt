package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import com.hbb20.CountryCodePicker

/**
 * The direct-chat screen's listener on the country picker's dialog. The picker applies the chosen
 * country itself, so opening, dismissing or cancelling the dialog asks nothing more of the screen.
 */
class CcpDialogListener(private val activity: Activity) : CountryCodePicker.DialogEventsListener {
    override fun onCcpDialogOpen(dialog: Dialog) {
    }

    override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {
    }

    override fun onCcpDialogCancel(dialogInterface: DialogInterface) {
    }
}
