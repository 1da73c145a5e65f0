@file:JvmName("MainActivityKt")

package com.seldano.tupianbianjichuli.activity

/**
 * 主界面日志标签
 */
const val TAG = "MainActivity"
