/*
 * Connects the views of the main activity layout to typed, final fields so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent only when asked, and then hand the root to bind. bind looks up the ten child
 * views in a fixed order and builds the binding only when every one is found. Otherwise it throws
 * a NullPointerException that names the first view not found.
 */
package project.simple.code.lil.doitmission08.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import project.simple.code.lil.doitmission08.ExitView;
import project.simple.code.lil.doitmission08.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private so callers reach the layout root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ExitPaddingView;

  @NonNull
  public final EditText addressBar;

  @NonNull
  public final AdView bottomAdView;

  @NonNull
  public final ExitView exitView;

  @NonNull
  public final ImageButton goBackButton;

  @NonNull
  public final ImageButton goForwardButton;

  @NonNull
  public final ImageButton goHomeButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, and only after all ten lookups succeeded, so no field of a constructed
   * binding is null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ExitPaddingView, @NonNull EditText addressBar,
      @NonNull AdView bottomAdView, @NonNull ExitView exitView, @NonNull ImageButton goBackButton,
      @NonNull ImageButton goForwardButton, @NonNull ImageButton goHomeButton,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ConstraintLayout toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ExitPaddingView = ExitPaddingView;
    this.addressBar = addressBar;
    this.bottomAdView = bottomAdView;
    this.exitView = exitView;
    this.goBackButton = goBackButton;
    this.goForwardButton = goForwardButton;
    this.goHomeButton = goHomeButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is not placed in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root, not the parent; the
    // parent still supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id; falling
    // through to the return means every lookup succeeded.
    missingId: {
      id = R.id.ExitPaddingView;
      ConstraintLayout ExitPaddingView = rootView.findViewById(id);
      if (ExitPaddingView == null) {
        break missingId;
      }

      id = R.id.addressBar;
      EditText addressBar = rootView.findViewById(id);
      if (addressBar == null) {
        break missingId;
      }

      id = R.id.bottomAdView;
      AdView bottomAdView = rootView.findViewById(id);
      if (bottomAdView == null) {
        break missingId;
      }

      id = R.id.exitView;
      ExitView exitView = rootView.findViewById(id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      ImageButton goBackButton = rootView.findViewById(id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.goForwardButton;
      ImageButton goForwardButton = rootView.findViewById(id);
      if (goForwardButton == null) {
        break missingId;
      }

      id = R.id.goHomeButton;
      ImageButton goHomeButton = rootView.findViewById(id);
      if (goHomeButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, ExitPaddingView, addressBar,
          bottomAdView, exitView, goBackButton, goForwardButton, goHomeButton, progressBar, toolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ExitPaddingView is found but addressBar is not, the loop stops at the second
    // lookup and the message names addressBar's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
