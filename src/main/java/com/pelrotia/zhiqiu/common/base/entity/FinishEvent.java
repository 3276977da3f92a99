/*
 * Serializable object with no fields; only its type carries meaning.
 */
package com.pelrotia.zhiqiu.common.base.entity;

import java.io.Serializable;

public class FinishEvent implements Serializable {
}
