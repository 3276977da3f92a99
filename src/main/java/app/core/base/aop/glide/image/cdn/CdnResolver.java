package app.core.base.aop.glide.image.cdn;

import android.text.TextUtils;

import com.d.mobile.gogo.tools.persistence.provider.AppConfigDataProvider;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageCDNInterface;

/**
 * Supplies the app's image CDN to the base library's default CDN source: the cdnDomain of the
 * stored startup config, else the app's built-in CDN host (as ImageCDNImpl does).
 */
public final class CdnResolver {

    public static final String DEFAULT_CDN = "http://d-cdn.app.example/";

    private CdnResolver() {
    }

    public static String getCdn(ImageCDNInterface source) {
        String cdn = new AppConfigDataProvider(GlobalConfig.getAppContext()).getAppConfigInfo().getCdnDomain();
        return TextUtils.isEmpty(cdn) ? DEFAULT_CDN : cdn;
    }
}
