package com.talvetra.utils.tools;

/**
 * Tools工具类。
 */
public class ToolsUtils {
}
