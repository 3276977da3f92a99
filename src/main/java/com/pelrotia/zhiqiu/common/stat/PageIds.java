/*
 * Declares the public class PageIds, which has no fields or methods.
 */
package com.pelrotia.zhiqiu.common.stat;

public class PageIds {

}
