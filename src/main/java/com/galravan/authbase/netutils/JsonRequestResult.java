package com.galravan.authbase.netutils;

/**
 * JsonResult 所承载数据类型的标记接口
 */
public interface JsonRequestResult {

}
