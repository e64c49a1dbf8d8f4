// Stands in for androidx.databinding:viewbinding (Google's repository only, not on Maven Central):
// the interface the committed *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
