package listeners

import androidx.viewpager.widget.ViewPager

/** The image viewer's swipes: the buttons read the pager's current page, so a swipe needs nothing more. */
class ImagePageChangeListener : ViewPager.SimpleOnPageChangeListener()
