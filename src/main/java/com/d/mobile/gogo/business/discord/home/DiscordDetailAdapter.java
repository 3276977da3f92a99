/*
 * Adapter that reports list changes. It logs each insert and remove and feeds insert positions
 * into a subject. On each removal it passes the current key to removeCallback, and setCurrentKey
 * passes a new key to selectCallback. Both callbacks are optional and are skipped when null.
 */
package com.d.mobile.gogo.business.discord.home;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * 频道详情的adapter
 */
public class DiscordDetailAdapter extends RecyclerViewAdapter {
    public Callback<String> selectCallback;
    public Callback<String> removeCallback;
    public String currentKey;
    /**
     * Receives the start position of each inserted range; as a PublishSubject it does not replay,
     * so inserts made before a subscriber attaches are lost to it.
     */
    public PublishSubject<Integer> insertSubject = PublishSubject.create();
    /**
     * Emits only the last position after two quiet seconds: inserts at 0, 5 and 10 within one
     * second yield a single 10 about two seconds after the last one; logTimestamp logs the time
     * and passes the value on unchanged.
     */
    public Observable<Integer> debouncedInserts = insertSubject
            .debounce(2, TimeUnit.SECONDS)
            .map(DiscordDetailAdapter::logTimestamp);

    public DiscordDetailAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                Log.e("bindModelBs", "insert:" + positionStart + " Time:" + System.currentTimeMillis());
                insertSubject.onNext(positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                Log.e("bindModelBs", "remove:" + positionStart + " Time:" + System.currentTimeMillis());
                // The key passed is the one current at removal time, and it is null if
                // setCurrentKey was never called.
                if (removeCallback != null) {
                    removeCallback.onResult(currentKey);
                }
            }
        });
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
        if (selectCallback != null) {
            selectCallback.onResult(currentKey);
        }
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public Observable<Integer> getDebouncedInserts() {
        return debouncedInserts;
    }

    public void setSelectCallback(Callback<String> selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setRemoveCallback(Callback<String> removeCallback) {
        this.removeCallback = removeCallback;
    }

    public static Integer logTimestamp(Integer integer) throws Exception {
        Log.e("bindModelBs", "Time:" + System.currentTimeMillis());
        return integer;
    }
}
