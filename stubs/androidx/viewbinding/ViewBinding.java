// Stand-in for AndroidX ViewBinding's ViewBinding (androidx.databinding:viewbinding is not served
// here): a generated binding class gives the root view of its layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
