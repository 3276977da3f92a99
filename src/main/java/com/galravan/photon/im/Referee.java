/*
 * Picks the server address the IM connection should use, keeping an ordered list of candidates
 * whose head is the current choice. A successful connection moves an address to the head and
 * resets the failure count. A failure moves the address to the tail and counts it. Once failures
 * reach AP_MAX_FAILED_COUNT, the memory and local lists are dropped and a fresh referee download
 * is checked. getImAddress tries these in order: a business-supplied host, the memory list, the
 * locally saved list, a pre-built list, and last the default host with a random port. Subclasses
 * supply storage, the default host, the download and the pre-built list. imPortList and
 * DEFAULT_IM_PORT are static, so both subclasses share them.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.utils.LogUtil;
import com.galravan.photon.im.utils.NetUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class Referee {

    private static final String TAG = "PIM_REFEREE";

    /**
     * A server type of 1 selects the overseas instance; any other value selects the inland one.
     */
    public static Referee getInstance() {
        if (PhotonIMHelper.getIMServerType() != 1) {
            return InlandReferee.getInnerInstance();
        }
        return OverSeasReferee.getInnerInstance();
    }

    /**
     * Order carries meaning: peekFirst is the address handed out, and failed addresses are rotated
     * to the tail.
     */
    public final LinkedList<Address> imApList = new LinkedList<>();
  /**
   * The business-host path of getImAddress calls getFirst on this list, so it must hold at least
   * one port when a business host is set.
   */
  public static final LinkedList<Integer> imPortList = new LinkedList<>();
  public static int DEFAULT_IM_PORT = 8001;
    /**
     * apCurrFailedCount counts failures since the last success. AP_MAX_FAILED_COUNT is reset to
     * the list size whenever the list is rebuilt, so with three addresses the third counted
     * failure triggers a reset. Both start at 0.
     */
    public volatile int apCurrFailedCount;
    public volatile int AP_MAX_FAILED_COUNT;

    public synchronized void setRedirectAddress(Address currentAddress) {
        if (currentAddress == null) {
            return;
        }

        LogUtil.d(TAG, "save ap : %s", currentAddress.toString());

        // indexOf matches by Address.equals.
        int currentAddrIndex = imApList.indexOf(currentAddress);

    /**
     * 如果当前重定向的地址不是第一个，那么将这个地址提到前面去
     * 并且要更新 AP_MAX_FAILED_COUNT
     */
        if (currentAddrIndex > 0) {
            // Example: with [A, B, C], redirecting to C gives [C, A, B]. An address already at
            // index 0 leaves the list unchanged. An unknown address is added in front, making the
            // list one longer.
            imApList.remove(currentAddrIndex);
            imApList.addFirst(currentAddress);
    } else if (currentAddrIndex < 0) {
      imApList.addFirst(currentAddress);
        }

    // The failure limit follows the list size, so each address gets roughly one failure before the
    // whole list is discarded.
    AP_MAX_FAILED_COUNT = imApList.size();

    saveLocalApList(imApList);

    LogUtil.i(TAG, "[memory cache] setCurrentAddress : %s in %s", imApList.peekFirst(),
        Arrays.toString(imApList.toArray()));
  }

    /**
     * 执行成功，把当前的 address 放到最前面
     *
     * @param successAddress 已经成功连接的 ip
     */
    public synchronized void success(Address successAddress) {
        if (successAddress == null) {
            return;
        }

        // The count is reset before the default-host check, so a success on the default host also
        // clears it.
        apCurrFailedCount = 0;

        LogUtil.d(TAG, "im address success : %s", successAddress.toString());

    /**
     * 默认HOST
     */
        if (TextUtils.equals(getDefaultIMHost(), successAddress.host)) {
      // The default host is never added to the list or saved locally.
      return;
        }

        setRedirectAddress(successAddress);
    }


    /**
     * 执行失败，把这个 ip 移到列表末尾
     *
     * @param failedAddress 失败的 ip
     */
    public synchronized void failed(Address failedAddress) {
        if (failedAddress == null) {
            return;
        }
        //没网报错，忽略清空的情况
        if (!NetUtil.isNetworkAvailable()) {
            // Without network, a failure is not counted and the list is not changed.
            LogUtil.d(TAG, "im address failed : %s network unavailable",
                    failedAddress.toString());
      return;
    }

    // This branch handles a failed address that is not the current head. It counts the failure and
    // rotates the address to the tail, but it never checks the limit. Example: [A, B, C] with B
    // failing gives [A, C, B].
    if (!imApList.isEmpty() && !failedAddress.equals(imApList.peekFirst())) {
      int currFailedAddressIndex = imApList.indexOf(failedAddress);

      //没找到失败的地址，直接返回
      if (currFailedAddressIndex < 0) {
        return;
      }

      apCurrFailedCount++;
      //失败地址不是最后一个元素，移到末尾
      if (currFailedAddressIndex != imApList.size() - 1) {
        imApList.remove(currFailedAddressIndex);
        imApList.addLast(failedAddress);
                }
            saveLocalApList(imApList);
        return;
    }

    // Reached when the failed address is the head, or when the list is empty; only this path can
    // trigger the reset.
    apCurrFailedCount++;
    LogUtil.e(TAG, "im address failed %d : %s", apCurrFailedCount, failedAddress.toString());

    /**
     * 没找到可用的IP（最后一个可用的IP也连接失败）
     * 清空所有IP，重新下载一次referee
     */
    if (apCurrFailedCount >= AP_MAX_FAILED_COUNT) {
      LogUtil.d(TAG, "[download referee] apCurrFailedCount(%d) >= AP_MAX_FAILED_COUNT(%d)",
          apCurrFailedCount, AP_MAX_FAILED_COUNT);
      imApList.clear();
      removeLocalApList();
            // Called after the lists are emptied, so the next getImAddress falls back to later
            // sources until new addresses arrive.
            checkDownloadReferee();
    } else {
      //1)失败地址 ：移到末尾
      int currFailedAddressIndex = imApList.indexOf(failedAddress);

      //没找到失败的地址，直接返回
      if (currFailedAddressIndex < 0) {
        return;
            }

      //失败地址不是最后一个元素，移到末尾
      if (currFailedAddressIndex != imApList.size() - 1) {
        // Moving the failed head to the tail makes the next getImAddress return the next
        // candidate: [A, B, C] with A failing gives [B, C, A].
        imApList.remove(currFailedAddressIndex);
        imApList.addLast(failedAddress);
                }
      //2）保存到本地
      saveLocalApList(imApList);
        }
    }

    public synchronized Address getImAddress() {
        // Runs on every lookup, before any source is chosen.
        checkDownloadReferee();

        //1.业务侧指定ip
        String bizHost = PhotonIMHelper.getConnectHost();
        if (!TextUtils.isEmpty(bizHost)) {
            //指定host，port随机
            Collections.shuffle(imPortList);
            LogUtil.e(TAG, "[biz] host: %s,port :%d", bizHost, imPortList.getFirst());
            return new Address(bizHost, imPortList.getFirst());
        }


    /**
     * 内存中的列表不为空，直接使用
     */
    if (!imApList.isEmpty()) {
      LogUtil.i(TAG, "[memory cache] get im address : %s in %s", imApList.peekFirst(),
          Arrays.toString(imApList.toArray()));
      // The head is returned without being removed; only success, failed and setRedirectAddress
      // reorder the list.
      return imApList.peekFirst();
    }

    /**
     * 本地保存了ap列表，使用此ip列表
     */
    List<Address> localApList = getLocalApList();
    if (localApList != null && !localApList.isEmpty()) {
      imApList.addAll(localApList);
      // The local list is loaded only when memory is empty. The limit is reset to its size, but
      // the failure count is kept.
      AP_MAX_FAILED_COUNT = imApList.size();

      LogUtil.i(TAG, "[local cache] get im address : %s in %s", imApList.peekFirst(),
          Arrays.toString(imApList.toArray()));
      return imApList.peekFirst();
    }

    /** 预构建ip列表，重新构建ip列表 */
    if (apCurrFailedCount >= AP_MAX_FAILED_COUNT + 3 && imApList.isEmpty()
        && !getPreBuildApList().isEmpty()) {
      imApList.addAll(getPreBuildApList());
      clearPreBuildApList();

      apCurrFailedCount = 0;
      AP_MAX_FAILED_COUNT = imApList.size();
      return imApList.peekFirst();
    }

    /**
     * 从端口列表中随机选取默认端口
     */
    if (!imPortList.isEmpty()) {
            Collections.shuffle(imPortList);
      // With an empty port list, DEFAULT_IM_PORT keeps its last value, which starts at 8001.
      DEFAULT_IM_PORT = imPortList.getFirst();
        }

    /**
     * 最后，使用默认的Host 和 Port 进行连接
     */
    Address address = new Address(getDefaultIMHost(), DEFAULT_IM_PORT);
    LogUtil.i(TAG, "[default] get im address : %s", address);
    return address;
    }

    /**
     * Clears only the memory list. The locally saved list and both counters stay, so the next
     * getImAddress reloads the saved list.
     */
    public void clearImApList() {
        if (imApList != null) {
            imApList.clear();
        }
    }

    /**
     * 从本地获取保存的地址列表
     *
     * @return 保存的地址列表
     */
    public abstract List<Address> getLocalApList();

    /**
     * 保存地址列表到本地
     *
     * @param apList 地址列表
     */
    public abstract void saveLocalApList(List<Address> apList);

    public abstract void removeLocalApList();

    public abstract String getDefaultIMHost();

    /**
     * Called from getImAddress on every lookup and from failed when the failure limit is reached.
     */
    public abstract void checkDownloadReferee();

    public abstract LinkedList<Address> getPreBuildApList();

    public abstract void clearPreBuildApList();

}
