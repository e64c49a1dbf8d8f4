/*
 * Binds the sign sheet layout, a ConstraintLayout root with five TextViews (delete, edit, export,
 * name, rename), to typed fields. inflate expands the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind finds the five views by id in that order and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

public final class DocsSignSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView export;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rename;

  private DocsSignSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull TextView export, @NonNull TextView name,
      @NonNull TextView rename) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.export = export;
    this.name = name;
    this.rename = rename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsSignSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsSignSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only with attachToParent false, because the attach branch calls addView
    // on it. bind always receives the inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.docs_sign_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsSignSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The five lookups run in order. For example, a layout missing only rename gets through four
      // of them and throws with rename's resource name.
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = rootView.findViewById(id);
      if (rename == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five views are found.
      return new DocsSignSheetBinding((ConstraintLayout) rootView, delete, edit, export, name,
          rename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
