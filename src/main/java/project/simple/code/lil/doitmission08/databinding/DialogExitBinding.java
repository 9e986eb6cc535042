/*
 * Connects the views of the exit dialog layout to typed, final fields. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, then call bind. bind finds the
 * buttons, ad view and title by id and reuses the root itself as exitViewRoot. If a lookup fails
 * it throws a NullPointerException naming the first missing id.
 */
package project.simple.code.lil.doitmission08.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import project.simple.code.lil.doitmission08.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final AdView exitAdView;

  /**
   * Refers to the same object as rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final RelativeLayout exitViewRoot;

  @NonNull
  public final TextView textTitle;

  private DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull AdView exitAdView, @NonNull RelativeLayout exitViewRoot,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.exitAdView = exitAdView;
    this.exitViewRoot = exitViewRoot;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value; attaching, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out leaves id set to the view that was not found; reaching the return means all
    // four lookups succeeded.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.exitAdView;
      AdView exitAdView = rootView.findViewById(id);
      if (exitAdView == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself, so it can never be missing; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout exitViewRoot = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogExitBinding((RelativeLayout) rootView, btnNegative, btnPositive, exitAdView,
          exitViewRoot, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both buttons are found but exitAdView is not, the message names exitAdView's
    // resource and textTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
