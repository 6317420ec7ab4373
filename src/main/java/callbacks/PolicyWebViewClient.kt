package callbacks

import android.content.DialogInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.syvifen.statussaver.latestversion.Activity.Privacy_Policy_Activity
import com.syvifen.statussaver.latestversion.R

/**
 * The privacy-policy page's client: the progress dialog closes once the page has finished, and a
 * page that fails to load shows the error in the screen's alert dialog.
 */
class PolicyWebViewClient(
    private val activity: Privacy_Policy_Activity,
    private val alertDialog: AlertDialog
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        if (activity.progressDialog.isShowing) {
            activity.progressDialog.dismiss()
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        alertDialog.setTitle(activity.getString(R.string.page_not_loaded))
        alertDialog.setMessage(error.description)
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }
}
