package com.pelrotia.zhiqiu.common.utils;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions.
 */
public class FragmentUtils {

    /**
     * Shows fragment in the container of current, over it: current is hidden and comes back when
     * the back stack pops (when addToBackStack).
     */
    public static void addFragment(Fragment current, Fragment fragment, boolean addToBackStack,
                                   @AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        FragmentTransaction transaction = current.getParentFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .hide(current)
                .add(current.getId(), fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }
}
