package listeners

import android.view.View
import com.syvifen.statussaver.latestversion.Activity.Saved_View_Activity
import adapters.ViewPagerAdapter
import listeners.ImageViewClickListener
import java.io.File

/**
 * The saved viewer's buttons, on the file shown: 1 shares it, 2 forwards it to WhatsApp (as the
 * status viewers do), 3 deletes it, and its page goes.
 */
class ViewClickListener(private val saved: Saved_View_Activity, action: Int) :
    ImageViewClickListener(saved, action, { saved.savedList.getOrNull(saved.viewPager.currentItem) }) {

    override fun onClick(v: View) {
        if (action != 3) {
            super.onClick(v)
            return
        }
        val position = saved.viewPager.currentItem
        val item = saved.savedList.getOrNull(position) ?: return
        if (File(ViewPagerAdapter.uriOf(item).path.orEmpty()).delete()) {
            saved.savedList.removeAt(position)
            saved.pagerAdapter.notifyDataSetChanged()
        }
    }
}
