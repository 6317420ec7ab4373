package R8

/** The video viewer's back press: the same handler as the other viewers'. */
typealias a_2 = callbacks.BackPressHandler
