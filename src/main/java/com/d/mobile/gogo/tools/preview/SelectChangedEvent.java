/*
 * Carries the mime-type set of the page whose selection changed, together with its selected count;
 * it is posted and observed over LiveEventBus.
 */
package com.d.mobile.gogo.tools.preview;

import com.zhihu.matisse.MimeType;

import java.util.Set;

public class SelectChangedEvent {
    public SelectChangedEvent(Set<MimeType> mimeTypes, int count) {
        this.mimeTypes = mimeTypes;
        this.count = count;
    }

    public final Set<MimeType>  mimeTypes;
    public final int            count;
}
