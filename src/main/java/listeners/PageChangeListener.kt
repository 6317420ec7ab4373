package listeners

import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.syvifen.statussaver.latestversion.Activity.Saved_View_Activity

/** The saved viewer's swipes: logged with the file shown, as the viewer logs its list. */
class PageChangeListener(private val activity: Saved_View_Activity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        Log.d("RRRR222", "onPageSelected: " + activity.savedList.getOrNull(position))
    }
}
