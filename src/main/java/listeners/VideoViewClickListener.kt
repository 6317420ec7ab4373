package listeners

import com.syvifen.statussaver.latestversion.Activity.Video_View_Activity
import listeners.ImageViewClickListener

/** The status video viewer's buttons: the image viewer's four actions, on the video shown. */
class VideoViewClickListener(activity: Video_View_Activity, action: Int) :
    ImageViewClickListener(activity, action, { activity.videos.getOrNull(activity.viewPager.currentItem) })
