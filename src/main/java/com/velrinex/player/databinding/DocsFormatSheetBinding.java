/*
 * Binds the format sheet layout to typed fields. Its root is a ConstraintLayout with a cancel
 * view, a title and nine format TextViews. inflate expands the layout unattached, optionally adds
 * it to the parent, and passes the root to bind. bind finds all eleven TextViews by id in a fixed
 * order and leaves at the first one not found, throwing a NullPointerException that carries that
 * view's resource name.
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

public final class DocsFormatSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to3GP;

  @NonNull
  public final TextView toAVI;

  @NonNull
  public final TextView toFLV;

  @NonNull
  public final TextView toMKV;

  @NonNull
  public final TextView toMOV;

  @NonNull
  public final TextView toMPEG;

  @NonNull
  public final TextView toMPG;

  @NonNull
  public final TextView toMTS;

  @NonNull
  public final TextView toWEBM;

  private DocsFormatSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView title, @NonNull TextView to3GP, @NonNull TextView toAVI,
      @NonNull TextView toFLV, @NonNull TextView toMKV, @NonNull TextView toMOV,
      @NonNull TextView toMPEG, @NonNull TextView toMPG, @NonNull TextView toMTS,
      @NonNull TextView toWEBM) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.title = title;
    this.to3GP = to3GP;
    this.toAVI = toAVI;
    this.toFLV = toFLV;
    this.toMKV = toMKV;
    this.toMOV = toMOV;
    this.toMPEG = toMPEG;
    this.toMPG = toMPG;
    this.toMTS = toMTS;
    this.toWEBM = toWEBM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsFormatSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsFormatSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attach false only supplies layout params to the inflated root. With
    // attachToParent true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.docs_format_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsFormatSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Suppose cancel and title were found but to3GP is not. The block is then left here with id
      // still R.id.to3GP, that is the name reported, and the later views are never looked up.
      id = R.id.to3GP;
      TextView to3GP = rootView.findViewById(id);
      if (to3GP == null) {
        break missingId;
      }

      id = R.id.toAVI;
      TextView toAVI = rootView.findViewById(id);
      if (toAVI == null) {
        break missingId;
      }

      id = R.id.toFLV;
      TextView toFLV = rootView.findViewById(id);
      if (toFLV == null) {
        break missingId;
      }

      id = R.id.toMKV;
      TextView toMKV = rootView.findViewById(id);
      if (toMKV == null) {
        break missingId;
      }

      id = R.id.toMOV;
      TextView toMOV = rootView.findViewById(id);
      if (toMOV == null) {
        break missingId;
      }

      id = R.id.toMPEG;
      TextView toMPEG = rootView.findViewById(id);
      if (toMPEG == null) {
        break missingId;
      }

      id = R.id.toMPG;
      TextView toMPG = rootView.findViewById(id);
      if (toMPG == null) {
        break missingId;
      }

      id = R.id.toMTS;
      TextView toMTS = rootView.findViewById(id);
      if (toMTS == null) {
        break missingId;
      }

      id = R.id.toWEBM;
      TextView toWEBM = rootView.findViewById(id);
      if (toWEBM == null) {
        break missingId;
      }

      // All eleven children are passed in the order of the constructor's parameters. Because they
      // share the TextView type, swapping two arguments would still compile and silently mismatch
      // the fields.
      return new DocsFormatSheetBinding((ConstraintLayout) rootView, cancel, title, to3GP, toAVI,
          toFLV, toMKV, toMOV, toMPEG, toMPG, toMTS, toWEBM);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
