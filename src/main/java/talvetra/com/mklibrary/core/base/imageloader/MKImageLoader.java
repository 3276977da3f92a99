/*
 * A single shared holder for the app's IImageLoader. getImageLoader returns null until
 * setImageLoader is called, and a later call replaces the loader.
 */
package talvetra.com.mklibrary.core.base.imageloader;

/**
 * Holds the image loader set at init.
 */
public class MKImageLoader {
    private static final MKImageLoader INSTANCE = new MKImageLoader();
    private IImageLoader imageLoader;

    public static MKImageLoader getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public IImageLoader getImageLoader() {
        return imageLoader;
    }
}
