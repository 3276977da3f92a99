/*
 * Process-wide IM state, held in a lazily created singleton behind static accessors. It keeps the
 * user id, token and database mode, the server type, and a host listener that supplies connect and
 * HTTP hosts, the app version and a default domain. It also holds a map of messages still being
 * sent, keyed by message id, and a bounded cache of recently seen message ids. Most methods that
 * touch the sending map, and the id-cache check, are synchronized on the class. Host lookups
 * return an empty string, or null for the default domain, until a listener is set.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.utils.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public  class PhotonIMHelper {

    /**
     * The default 0 makes PhotonIMApi use InlandIMApi until saveIMServerType changes it.
     */
    private volatile int photon_im_server = 0;
    private volatile String userToken = "";
    private volatile String userId = "";
    private volatile int userDbMode;
    /**
     * volatile together with the double-checked lock in getInstance makes sure a fully built
     * instance is seen by other threads.
     */
    private static volatile PhotonIMHelper instance;
    /**
     * Declared as HashMap but created as a LinkedHashMap, so its clones keep insertion order.
     */
    private volatile HashMap<String,PhotonIMSendingMessage> sendingMessageQueue = new LinkedHashMap<>();
    /**
     * 消息队列，先进先出
     */
    private static  ConcurrentLinkedQueue<String> cacheMessageQueue = new ConcurrentLinkedQueue<>();

    private PhotonIMClient.PhotonIMCommonListener photonIMConnectHostListener;

    private static PhotonIMHelper getInstance() {
        if (instance == null) {
            synchronized (PhotonIMHelper.class) {
                if (instance == null) {
                    instance = new PhotonIMHelper();
                }
            }
        }
        return instance;
    }

    private PhotonIMHelper() {
    }

    /**
     * Returns the live map, and the class lock is held only while this getter runs; use
     * cloneSendingMessageQueue to get a snapshot for iteration.
     */
    public static synchronized Map<String,PhotonIMSendingMessage> getSendingMessageQueue() {
        return getInstance().sendingMessageQueue;
    }

    /**
     * Shallow snapshot: a new map holding the same message objects.
     */
    public static synchronized Map<String,PhotonIMSendingMessage> cloneSendingMessageQueue() {
        return  (HashMap<String,PhotonIMSendingMessage>) getInstance().sendingMessageQueue.clone();
    }

    /**
     * Overwrites all three values. getUserId and getUserToken feed the headers and the MD5
     * signature built in PhotonIMApi.
     */
    public static void setUserInFo(String userId,String token, int dbMode) {
        getInstance().userId = userId;
        getInstance().userToken = token;
        getInstance().userDbMode = dbMode;
    }

    public static String getUserId(){
        return getInstance().userId;
    }

    public static String getUserToken(){
        return getInstance().userToken;
    }

    public static int getUserDBMode() {
        return getInstance().userDbMode;
    }

    public static synchronized int getIMServerType() {
        return getInstance().photon_im_server;
    }

    public static synchronized void saveIMServerType(int serverType) {
        getInstance().photon_im_server = serverType;
    }

    /**
     * The listener is stored before getDefaultDomain runs, because that method reads it.
     * DomainHolder is initialised only when the listener returns a non-null domain.
     */
    public static void setPhotonIMCommonListener(PhotonIMClient.PhotonIMCommonListener photonIMConnectHostListener){
        getInstance().photonIMConnectHostListener = photonIMConnectHostListener;
        DefaultDomain defaultDomain = getDefaultDomain();
        if(defaultDomain!=null){
            DomainHolder.getInstance().init(defaultDomain);
        }
    }

    public static String getConnectHost(){
        if(getInstance().photonIMConnectHostListener!=null){
            return getInstance().photonIMConnectHostListener.onConnectHost();
        }
        return "";
    }

    public static DefaultDomain getDefaultDomain(){
        if(getInstance().photonIMConnectHostListener == null){
            return null;
        }
        return getInstance().photonIMConnectHostListener.getDefaultDomain();
    }

    public static String getAppVersion() {
        if(getInstance().photonIMConnectHostListener!=null){
            return getInstance().photonIMConnectHostListener.onAppVersion();
        }
        return "";
    }

    public static synchronized void deleteResendMessageFromResendQueue(List<String> messageIds){
        if(messageIds == null || messageIds.isEmpty()){
            return;
        }
        for (String messageId:messageIds) {
            getInstance().sendingMessageQueue.remove(messageId);
        }
    }

    public static synchronized void deleteResendMessageFromResendQueue(String messageIds){
        getInstance().sendingMessageQueue.remove(messageIds);
    }

    public static synchronized void deleteResendMessageFromSession(int chatType,String chatWith){
        // Iterating a clone lets entries be removed from the live map without disturbing the
        // iteration. chatWith must be non-null, because equals is called on it.
        HashMap<String,PhotonIMSendingMessage> newMap = (HashMap<String,PhotonIMSendingMessage>)getInstance().sendingMessageQueue.clone();
        Iterator<Map.Entry<String, PhotonIMSendingMessage>> iterator = newMap.entrySet().iterator();
        while (iterator.hasNext()) {
            PhotonIMSendingMessage message = iterator.next().getValue();
            if(message.chatType == chatType && chatWith.equals(message.chatWith) ) {
                getInstance().sendingMessageQueue.remove(message.id);
            }
        }
    }

    public static boolean isEmptySendingMessageQueue() {
        return getInstance().sendingMessageQueue.isEmpty();
    }

    public static synchronized void clearSendingMessageQueue() {
        getInstance().sendingMessageQueue.clear();
    }

    public static String getHttpReqHost(){

        if (getInstance().photonIMConnectHostListener != null ){
            return  getInstance().photonIMConnectHostListener.onHttpReqHost();
        }
        return "";
    }

    public static synchronized void putSendingMessageQueue(String k,PhotonIMSendingMessage v){
        getInstance().sendingMessageQueue.put(k,v);
    }

    public static synchronized void removeSendingMessageQueue(String msgId){
        getInstance().sendingMessageQueue.remove(msgId);
    }

    /**
     * Returns true when msgId is among the last 100 recorded ids; otherwise it records the id and
     * returns false. For example, with 100 ids cached, a new id evicts the oldest, so that oldest
     * id would later be reported as new again.
     */
    public static synchronized boolean isRepeat(String msgId) {
        LogUtil.i("PIM_INFO", "cacheMessageQueue.size = " + cacheMessageQueue.size());

        if (cacheMessageQueue.contains(msgId)) {
            LogUtil.i("PIM_INFO", "cacheMessageQueue contains msgId");
            return true;
        }

        // Eviction happens before the add, which keeps the cache at no more than 100 entries.
        // Empty ids neither evict anything nor get stored.
        if (!TextUtils.isEmpty(msgId) && cacheMessageQueue.size() >= 100) {
            cacheMessageQueue.poll();
            LogUtil.i("PIM_INFO", "cacheMessageQueue remove the head of queue");
        }

        if (!TextUtils.isEmpty(msgId)) {
            LogUtil.i("PIM_INFO", "cacheMessageQueue add the tail of queue");
            cacheMessageQueue.offer(msgId);
        }
        return false;
    }
}
