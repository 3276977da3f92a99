/*
 * Holds one process-wide registry of loaders in registration order and runs them as a chain.
 * register adds loaders. load links each loader to the one registered after it and starts the
 * first. The end of the chain calls clear, which empties the registry.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.loader;

import com.d.mobile.gogo.business.discord.home.ui.user.notify.NotifyDataTransfer;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.BaseNotifyData;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.Callback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataLoaderFactory {
    public static class HolderClass {
        public static final DataLoaderFactory INSTANCE = new DataLoaderFactory();

        public static DataLoaderFactory get() {
            return INSTANCE;
        }
    }

    public static DataLoaderFactory getInstance() {
        return HolderClass.get();
    }

    public final List<String> chainOrder = new ArrayList<>();
    public final Map<String, DataDelegateLoader> loaders;

    private DataLoaderFactory() {
        this.loaders = new LinkedHashMap<>();
    }

    public DataLoaderFactory register(DataDelegateLoader loader) {
        // Keyed by simple class name. A second instance of the same class replaces the first but
        // keeps the first one's position, because LinkedHashMap keeps insertion order when an
        // existing key is put again.
        loaders.put(loader.getClass().getSimpleName(), loader);
        return this;
    }

    public void clear() {
        if(!Cu.isMapNotEmpty(loaders)){
            return;
        }
        loaders.clear();
    }

    public final DataDelegateLoader firstLoader() {
        // load checks that the map is non-empty before calling this, because next() on an empty
        // iterator throws.
        Map.Entry<String, DataDelegateLoader> entry = loaders.entrySet().iterator().next();
        if (entry == null) {
            return null;
        }
        return entry.getValue();
    }

    public void load(NotifyDataTransfer transfer, Callback<List<BaseNotifyData>> callback) {
        if (!Cu.isMapNotEmpty(loaders)) {
            throw new RuntimeException("请先设置数据加载器！！！！");
        }
        if (callback == null) {
            throw new RuntimeException("回调不可以为 null");
        }
        DataDelegateLoader start = firstLoader();
        if (start == null) {
            return;
        }
        chainOrder.clear();
        chainOrder.addAll(loaders.keySet());

        // Links only neighbours. For A, B, C this sets A.next to B and B.next to C; the last
        // loader's next is not assigned here.
        for (int i = 0; i < chainOrder.size(); i++) {
            int next = i + 1;
            if (next < chainOrder.size()) {
                loaders.get(chainOrder.get(i)).setNext(loaders.get(chainOrder.get(next)));
            }
        }

        start.load(transfer,callback);
    }

}
