// Stand-in for androidx.viewbinding.ViewBinding (AAR androidx.databinding:viewbinding), which no registry reachable from
// this build serves (it is published only on Google's Maven repository). Only the member the app's binding classes use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
