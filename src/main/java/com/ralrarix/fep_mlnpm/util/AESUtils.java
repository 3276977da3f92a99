package com.ralrarix.fep_mlnpm.util;

/**
 * AES编解码帮助类
 */
public class AESUtils {
}
