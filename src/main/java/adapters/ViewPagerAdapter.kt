package adapters

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import java.io.File

/**
 * The pages of the status viewers, one a status: type 0 shows images, type 1 videos. The page on
 * screen plays its video; the one left behind pauses. Items are uri strings or file paths.
 */
open class ViewPagerAdapter(
    private val type: Int,
    private val context: Context,
    private val items: List<String>
) : PagerAdapter() {
    private var playing: VideoView? = null

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    protected open fun playsVideo(position: Int): Boolean = type == 1

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val uri = uriOf(items[position])
        val page = FrameLayout(context)
        if (playsVideo(position)) {
            val video = VideoView(context)
            video.setVideoURI(uri)
            page.addView(video, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        } else {
            val image = ImageView(context)
            Glide.with(context).load(uri).into(image)
            page.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        container.addView(page)
        return page
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val video = (obj as ViewGroup).getChildAt(0) as? VideoView
        if (video !== playing) {
            playing?.pause()
            playing = video
            video?.start()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    companion object {
        /** A file path or a uri string (file://, or content:// from the statuses folder grant). */
        @JvmStatic
        fun uriOf(item: String): Uri = if (item.startsWith("/")) Uri.fromFile(File(item)) else Uri.parse(item)

        /** Videos are told from images by ".mp4", as the status lists split them. */
        @JvmStatic
        fun isVideo(item: String): Boolean = item.contains(".mp4")
    }
}
