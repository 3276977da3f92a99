package com.talvetra.android.module.mlnpm

/**
 * 拼接文件夹路径类型
 * ID：实体ID
 * MAJOR： 实体ID+主版本号
 * FULL：  实体ID+主版本号+子版本号+系统类型(32or64)
 * */
enum class CombineType {
    /**
     * Each level adds segments on top of the previous one when building a path with
     * combineFilePath.
     */
    ID, MAJOR, FULL
}
