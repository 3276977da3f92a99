package app.core.base.aop.glide.image.cdn;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageCDNInterface;

/**
 * Supplies the app's image CDN to the base library's default CDN source, as the app's
 * ImageCDNImpl does: the cdnDomain of the startup config that AppConfigDataProvider stored
 * (with a trailing "/"), else the app's built-in CDN host.
 */
public final class CdnResolver {

    public static final String DEFAULT_CDN = "http://d-cdn.app.example/";

    private CdnResolver() {
    }

    public static String getCdn(ImageCDNInterface source) {
        Context context = GlobalConfig.getAppContext();
        String json = context == null ? null : context.getSharedPreferences("sp_app_config_data", Context.MODE_PRIVATE)
                .getString("key_app_config_info", null);
        JsonObject config = GsonUtils.fromJson(json, JsonObject.class);
        JsonElement cdn = config == null ? null : config.get("cdnDomain");
        return cdn == null || !cdn.isJsonPrimitive() || TextUtils.isEmpty(cdn.getAsString()) ? DEFAULT_CDN : cdn.getAsString() + "/";
    }
}
