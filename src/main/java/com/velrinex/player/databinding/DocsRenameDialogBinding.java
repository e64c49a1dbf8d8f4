/*
 * Binds the rename dialog layout, a FrameLayout root holding one TextInputEditText, to a typed
 * field. inflate expands the layout unattached, optionally adds it to the parent, and passes the
 * root to bind. bind finds the edit text by id or throws a NullPointerException naming that id.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DocsRenameDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText name;

  private DocsRenameDialogBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it. A
    // parent given with attach false only supplies layout params to the inflated root.
    View root = inflater.inflate(R.layout.docs_rename_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsRenameDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds, so a missing name view is
      // reported before any wrong root type.
      return new DocsRenameDialogBinding((FrameLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
