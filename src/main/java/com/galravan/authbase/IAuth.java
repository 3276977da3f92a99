package com.galravan.authbase;

import java.util.Map;

/**
 * 模块的基础接口，由各个模块接入的类实现，能够进行取号，登录验证
 */
public interface IAuth {

    /**
     * 初始化一键登录
     * 调用时机：模块被初始化时调用
     *
     * @param authManagerConfig 运营商的配置
     * @return 参见运营商类型
     */
    public int init(AuthManagerConfig authManagerConfig);

    /**
     * 运营商类型
     * @return 参见运营商类型
     */
    public int getISPType();

    /**
     * 自带监听取号接口
     *
     * @param offerNumberListener 用于监听并处理取号结果
     */
    public void offerNumber(IOfferNumberListener offerNumberListener);

    /**
     * 自带监听取号接口
     *
     * @param offerNumberListener 用于监听并处理取号结果
     * @param timeOut 自定义超时时间
     */
    public void offerNumber(IOfferNumberListener offerNumberListener, long timeOut);

    /**
     * 自带监听登录接口
     *
     * @param tokenListener 用于监听登录结果，用于后续的校验
     */
    public void loginAuth(ITokenListener tokenListener);


    /**
     * 自带监听登录接口
     *
     * @param tokenListener 用于监听登录结果
     * @param timeOut 自定义超时时间
     */
    public void loginAuth(ITokenListener tokenListener, long timeOut);

    /**
     * 请求体参数
     *
     * @return 请求体参数
     */
    public Map<String, String> getRequestBodyMap();
}
