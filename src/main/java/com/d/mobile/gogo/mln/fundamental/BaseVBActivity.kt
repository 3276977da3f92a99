/*
 * Base activity that creates a ViewBinding in onCreate, sets its root as the content view, and
 * then calls the subclass hooks in a fixed order: prepareViews, bindViews, setupListeners,
 * loadData, init. onNewIntent reports to the GrowingIO VdsAgent before calling super.
 */
package com.d.mobile.gogo.mln.fundamental

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = createViewBinding()
        // The content view is set before any hook runs, so the hooks can reach views through
        // viewBinding.
        setContentView(viewBinding.root)
        prepareViews()
        bindViews()
        setupListeners()
        loadData()
        init()
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
    }

    abstract fun init()
    protected abstract fun createViewBinding(): VB
    protected open fun setupListeners() {}
    protected open fun loadData() {}
    protected open fun prepareViews() {}
    protected open fun bindViews() {}
}
