/*
 * Binds the fragment_feedback layout: an AppCompatButton, a TextInputEditText and a Toolbar inside
 * a ConstraintLayout root. inflate creates the tree and passes it to bind. bind returns a binding
 * only after all three lookups succeed and otherwise throws NullPointerException naming the
 * missing id.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton commitBtn;

  @NonNull
  public final TextInputEditText editView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: callers obtain instances through inflate or bind, never directly.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton commitBtn, @NonNull TextInputEditText editView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.editView = editView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids commitBtn and editView are camelCase in R, so renaming them in the layout changes
      // these constants and this lookup no longer compiles.
      id = R.id.commitBtn;
      AppCompatButton commitBtn = rootView.findViewById(id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.editView;
      TextInputEditText editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, commitBtn, editView,
          toolbar);
    }
    // Names the first id that failed, in the order commitBtn, editView, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
