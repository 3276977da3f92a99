package com.pelrotia.zhiqiu.common.base.entity;

import java.io.Serializable;

/**
 * 通用的空数据实体
 */
public class CommonEmptyEntity implements Serializable {

}
