package app.core.base.aop.glide.image.cdn;

import com.d.mobile.gogo.tools.http.ImageCDNImpl;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageCDNInterface;

/**
 * Supplies the app's image CDN (ImageCDNImpl: the startup config's cdnDomain, else the built-in
 * host) to the base library's default CDN source.
 */
public final class CdnResolver {

    private CdnResolver() {
    }

    public static String getCdn(ImageCDNInterface source) {
        return new ImageCDNImpl().getCDN();
    }
}
