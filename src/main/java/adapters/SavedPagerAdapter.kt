package adapters

import android.content.Context

/**
 * The saved viewer's pages: saved images and videos mixed, each shown by its kind. A deleted file's
 * page goes: every page is rebuilt from the list when the list changes.
 */
class SavedPagerAdapter(context: Context, private val savedList: ArrayList<String>) :
    ViewPagerAdapter(0, context, savedList) {

    override fun playsVideo(position: Int): Boolean = isVideo(savedList[position])

    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
