/*
 * Declares the NeuQuant class, which as written has no members.
 */
package com.pelrotia.zhiqiu.common.utils.gif;

public class NeuQuant {
}
