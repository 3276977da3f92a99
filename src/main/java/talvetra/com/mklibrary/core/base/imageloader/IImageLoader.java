package talvetra.com.mklibrary.core.base.imageloader;

import android.widget.ImageView;

/**
 * The app's image loader, used by the container for menu icons and bridge image calls.
 */
public interface IImageLoader {
    void loadImage(String url, ImageLoadCallback callback);

    void displayRounded(String url, ImageView imageView, int radius);
}
