/*
 * Supplies the CDN host prefix that download URLs begin with, and holds an AspectJ static
 * join-point descriptor for the execution of getCDN so that advice can be bound to it.
 */
package com.pelrotia.zhiqiu.common.utils.glide.momo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public interface ImageCDNInterface {
    // AspectJ 连接点：getCDN 的方法执行
    static final JoinPoint.StaticPart cdnJoinPoint = initCdnJoinPoint();

    String getCDN();

    /**
     * Runs once when the interface initializes; modifier "1" marks getCDN as public, and the
     * signature describes it as taking no parameters and returning String.
     */
    static JoinPoint.StaticPart initCdnJoinPoint() {
        Factory factory = new Factory("ImageCDNInterface.java", ImageCDNInterface.class);
        return factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCDN", "com.pelrotia.zhiqiu.common.utils.glide.momo.ImageCDNInterface", "", "", "", "java.lang.String"), 13);
    }
}
