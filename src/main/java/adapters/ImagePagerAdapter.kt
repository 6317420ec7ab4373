package adapters

/** The image viewer's pages: the status viewers' adapter, given type 0 (images). */
typealias ImagePagerAdapter = ViewPagerAdapter
