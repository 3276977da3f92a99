/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served with the
 * androidx set the build uses): a binding that hands out its root view.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
