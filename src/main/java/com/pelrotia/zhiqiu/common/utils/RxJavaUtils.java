/*
 * Runs work on RxJava's io scheduler: runAsync fires and forgets a Runnable, while callAsync runs
 * a Callable there and hands its result to a Consumer on the Android main thread. Both discard the
 * subscription, so callers cannot cancel the work, and both log failures instead of rethrowing
 * them.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * RxJava调用相关静态方法
 *
 */
public class RxJavaUtils {

    /**
     * 执行一个异步任务
     *
     * @param runnable runnable
     */
    public static void runAsync(Runnable runnable) {
        Observable.create(e -> {
                    try {
                        // Exceptions from the runnable are printed here and the stream still
                        // completes, so the error consumer below only sees throwables that are not
                        // Exceptions.
                        runnable.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    e.onComplete();
                }).subscribeOn(Schedulers.io())
                .subscribe((Object ignored) -> {
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    Log.e("TAG", "rxJava 抛出异常了，请检查调用代码或者检查数据库升级是否正确!");
                });
    }

    /**
     * 执行一个异步任务
     *
     * @param callback Callable
     * @param onNext   Consumer
     * @param <T> T
     */
    public static <T> void callAsync(Callable<T> callback, Consumer<T> onNext) {
        Observable.<T>create(e -> {
                    try {
                        // RxJava 2's emitter rejects a null value and turns it into onError, so
                        // onNext is not called for a null result.
                        e.onNext(callback.call());
                    } catch (Exception ex) {
                        e.onError(ex);
                        // Returns after onError so onComplete is not signalled after the stream
                        // has already ended.
                        return;
                    }
                    e.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, (Throwable throwable) -> {
                    // Failures of the callable and exceptions thrown by onNext both end up here,
                    // on the main thread, and are logged rather than rethrown.
                    throwable.printStackTrace();
                    Log.e("TAG", "rxJava 抛出异常了，请检查调用代码或者检查数据库升级是否正确!");
                });
    }

}
