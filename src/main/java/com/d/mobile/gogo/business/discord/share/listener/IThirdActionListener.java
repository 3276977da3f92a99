/*
 * Lets implementers receive activity results; the default method ignores them.
 */
package com.d.mobile.gogo.business.discord.share.listener;

import android.content.Intent;

public interface IThirdActionListener {

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
