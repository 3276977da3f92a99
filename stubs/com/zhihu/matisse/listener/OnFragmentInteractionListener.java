/*
 * Stand-in for Matisse (com.zhihu.matisse.listener.OnFragmentInteractionListener): a preview page
 * tells its host to show its bars (true) or toggle them (null).
 */
package com.zhihu.matisse.listener;

public interface OnFragmentInteractionListener {
    void setProgressVisible(Boolean visible);
}
