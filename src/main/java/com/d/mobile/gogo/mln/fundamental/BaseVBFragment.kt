/*
 * Base fragment built around a ViewBinding. Its data hooks run in onAttach, before any view
 * exists: initAttach, then initData. onCreateView creates the binding and returns its root.
 * onViewCreated then runs initView and initListeners. The pause, resume, hidden-change and
 * user-visible-hint callbacks each call super and then forward the event to the GrowingIO
 * VdsAgent.
 */
package com.d.mobile.gogo.mln.fundamental

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

@Instrumented
abstract class BaseVBFragment<VB : ViewBinding> : Fragment() {

    /**
     * Assigned only in onCreateView, which runs after onAttach.
     */
    protected lateinit var viewBinding: VB

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setContext(context)
        when (context) {
            is FragmentActivity -> (context as? FragmentActivity)?.apply {

            }
        }
        initAttach()
        // initData runs during onAttach, before onCreateView, so an override that touches
        // viewBinding here throws UninitializedPropertyAccessException.
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's root becomes the fragment's view, and onViewCreated receives that same
        // view.
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point viewBinding is assigned, so initView and initListeners can use it.
        initView()
        initListeners()
    }

    abstract fun initView()
    protected open fun initAttach() {}
    protected open fun initData() {}
    protected open fun initListeners() {}
    fun setContext(context: Context) {}

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
