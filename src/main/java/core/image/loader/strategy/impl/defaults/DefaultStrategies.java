package core.image.loader.strategy.impl.defaults;

import com.pelrotia.zhiqiu.common.utils.glide.ImageLoadStrategy;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.glide.momo.MoMoImageLoadStrategy;

/**
 * The image URL strategy GlideUtils starts with: CDN keys at level M, from the CDN CdnResolver
 * names.
 */
public final class DefaultStrategies {

    public static final ImageLoadStrategy DEFAULT_STRATEGY = new MoMoImageLoadStrategy(ImageLevel.M);

    private DefaultStrategies() {
    }
}
