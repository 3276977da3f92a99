/*
 * Joins SearchBaseView and IMChatMsgView, so one view class serves both contracts.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

import com.d.mobile.gogo.business.im.view.IMChatMsgView;

public interface SearchDiscordContentPageView extends SearchBaseView, IMChatMsgView {
}
