package listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.syvifen.statussaver.latestversion.Activity.Image_View_Activity
import com.syvifen.statussaver.latestversion.R
import adapters.ViewPagerAdapter
import java.io.File
import java.io.IOException

/**
 * The status image viewer's buttons, on the image shown: 0 closes the viewer, 1 shares the image,
 * 2 forwards it to WhatsApp, 3 copies it into the app's saved folder (Download/GB Version/Whatsapp,
 * the folder My Downloads lists). The video and saved viewers' listeners take the same actions on
 * their own lists.
 */
open class ImageViewClickListener(
    protected val activity: Activity,
    protected val action: Int,
    private val shown: () -> String?
) : View.OnClickListener {

    constructor(activity: Image_View_Activity, action: Int) :
            this(activity, action, { activity.images.getOrNull(activity.viewPager.currentItem) })

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            1 -> shown()?.let { share(it, null) }
            2 -> shown()?.let { share(it, "com.whatsapp") }
            3 -> shown()?.let { save(it) }
        }
    }

    private fun share(item: String, toPackage: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = if (ViewPagerAdapter.isVideo(item)) "video/*" else "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, ViewPagerAdapter.uriOf(item))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            if (toPackage == null) {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
            } else {
                intent.setPackage(toPackage)
                activity.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    private fun save(item: String) {
        val uri = ViewPagerAdapter.uriOf(item)
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GB Version/Whatsapp")
        val target = File(folder, uri.lastPathSegment.orEmpty().substringAfterLast('/'))
        try {
            folder.mkdirs()
            activity.contentResolver.openInputStream(uri)!!.use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
            Toast.makeText(activity, activity.getString(R.string.status_saved), Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(activity, activity.getString(R.string.status_not_saved), Toast.LENGTH_SHORT).show()
        }
    }
}
