/*
 * Runs one key exchange at a time and lets request threads wait for it. exchangeKeySyncFull holds
 * a shared ReentrantLock while it generates a new key and hands it to EncApi.fetchAndApplyDegrade.
 * checkWaitForExchange briefly takes the same lock, so callers block until a running exchange
 * ends. pendingKeys stops a repeat exchange for the same prefix, and failureCount tracks failures
 * in a row against maxFailures.
 */
package com.talvetra.momoenc;

import com.galravan.mdlog.MDLog;
import com.talvetra.mmutil.StringUtils;
import com.talvetra.mmutil.log.Log4Android;
import com.talvetra.momoenc.api.EncApi;

import java.security.InvalidParameterException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class APIExchangeHelper {

    /**
     * The generated prefix is removed when an exchange ends, but currentXKV stays after a success
     * and is removed only on failure, so later calls with that prefix return early.
     */
    public static final Set<String> pendingKeys = new HashSet<>();
    public static int maxFailures = 3;
    public static int failureCount = 0;
    public static Lock lock = new ReentrantLock();
    public static boolean syncing = false;

    public static String waitCheckLogFormat = "@@@@@@!! checkWaitForExchange url: %s";

    public static void checkWaitForExchange(String url) {
        MDLog.d("APIExchangeHelper", waitCheckLogFormat, url);
        if (StringUtils.isEmpty(url)) {
            throw new InvalidParameterException("request with null url");
        }
        // blocks until a running key exchange has released the lock
        lock.lock();
        // The lock is released at once, so the caller only waits and never holds the lock while
        // its request goes on.
        lock.unlock();
    }

    public static void incrementFailureCount() {
        failureCount++;
    }

    public static void exchangeKeySync(String keyPrefix, int clientTs, String sessionId) throws Exception {
        exchangeKeySyncFull(keyPrefix, null, clientTs, sessionId);
    }

    /**
     * Because the method is synchronized, only a nested call on the same thread can see syncing as
     * true, and that call returns without starting a second exchange.
     */
    public static synchronized void exchangeKeySyncFull(String currentXKV, String preXKV, int cur, String sessionId) throws Exception {
        if (syncing) {
            return;
        }
        lock.lock();
        try {
            syncing = true;

            if (pendingKeys.contains(currentXKV)) {
                Log4Android.getInstance().debug("APIExchangeHelper", "@@@@@@!! exchangeKeySync return currentXKV:" + currentXKV);
                return;
            }
            APIKeyGenerator apiKeyGenerator = new APIKeyGenerator();
            apiKeyGenerator.generate();

            pendingKeys.add(apiKeyGenerator.getKeyPrefix());
            pendingKeys.add(currentXKV);
            try {
                Log4Android.getInstance().debug("APIExchangeHelper", "@@@@@@!! exchangeKeySync continue currentXKV:" + currentXKV + "   newXKV:" + apiKeyGenerator.getKeyPrefix());
                EncApi.fetchAndApplyDegrade(apiKeyGenerator, preXKV, cur, sessionId);
                // A success resets the count of failures in a row, while a failure adds one and
                // drops currentXKV so that prefix can be exchanged again.
                failureCount = 0;
            } catch (Exception e) {
                pendingKeys.remove(currentXKV);
                failureCount++;
                Log4Android.getInstance().error("APIExchangeHelper", e);
            } finally {
                pendingKeys.remove(apiKeyGenerator.getKeyPrefix());

                Log4Android.getInstance().debug("APIExchangeHelper", "@@@@@@!! condition.signalAll() currentXKV:" + currentXKV);

            }
        } finally {
            syncing = false;
            lock.unlock();
        }
    }


    public static boolean isFailureLimitReached() {
        // The test is strictly greater than, so with maxFailures at 3 the limit is reached on the
        // fourth failure.
        return failureCount > maxFailures;
    }

    public static void resetFailureCount() {
        failureCount = 0;
    }

    public static void clearPendingKeys() {
        pendingKeys.clear();
    }

}
