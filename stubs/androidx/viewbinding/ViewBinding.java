package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for AndroidX's ViewBinding, which no registry here serves: the type that the generated
 * bindings implement.
 */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
