/*
 * Declares nothing new; it is a named SearchBaseView subtype for its page.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchStudyRoomView extends SearchBaseView {
}
