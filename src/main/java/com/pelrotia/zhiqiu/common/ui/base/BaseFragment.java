/*
 * Base for fragments. onCreateView inflates getLayoutId into rootView, and onActivityCreated then
 * calls initView with that view and then initData. Visibility, pause and resume events are
 * forwarded to the GrowingIO VdsAgent. finishHostActivity lets a fragment close its host activity
 * unless shouldSkipFinish returns true.
 */
package com.pelrotia.zhiqiu.common.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class BaseFragment extends Fragment {

    /**
     * 根布局View
     */
    public View rootView;

    /**
     * 获取布局文件
     *
     * @return 返回布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param view               根布局View
     * @param savedInstanceState 存储数据的bundle
     */
    public abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

    //子类可以重写这个方法，来跳过finishHostActivity
    public boolean shouldSkipFinish() {
        return false;
    }

    //关闭容器Activity
    public void finishHostActivity() {
        // Does nothing when the fragment is detached or the host is already finishing, so repeated
        // calls never finish the host twice.
        if (shouldSkipFinish()) return;
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs only when onCreateView produced a view, but initData runs either way.
        if (rootView != null) {
            initView(rootView, savedInstanceState);
        }
        initData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The two visibility callbacks notify VdsAgent after calling super.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onPause() {
        // onPause and onResume notify VdsAgent before calling super, the reverse of the visibility
        // callbacks.
        VdsAgent.onFragmentPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
    }
}
