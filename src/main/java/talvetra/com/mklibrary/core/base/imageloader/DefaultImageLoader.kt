/*
 * Implements IImageLoader with empty bodies: neither call loads anything, touches the view or
 * invokes the callback.
 */
package talvetra.com.mklibrary.core.base.imageloader

import android.widget.ImageView

class DefaultImageLoader : IImageLoader {

    override fun loadImage(imageUrl: String?, callback: ImageLoadCallback?) {

    }

    override fun displayRounded(imageUrl: String?, imageView: ImageView?, roundPx: Int) {

    }

}
