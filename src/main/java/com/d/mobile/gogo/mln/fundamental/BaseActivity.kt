package com.d.mobile.gogo.mln.fundamental

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity的基类
 */
open class BaseActivity : AppCompatActivity()
