/*
 * A single, lazily created instance that passes each image load on to Glide.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images into views with Glide. */
class ImageLoaderManager private constructor() {
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still get one instance.
         */
        private val loader by lazy { ImageLoaderManager() }

        @JvmStatic
        fun getInstance(): ImageLoaderManager = loader
    }
}
