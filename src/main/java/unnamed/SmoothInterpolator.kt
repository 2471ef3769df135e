package unnamed

import android.view.animation.AccelerateDecelerateInterpolator

/** The dashboard needle's motion: starts and ends slowly. */
class SmoothInterpolator : AccelerateDecelerateInterpolator()
