/*
 * Binds the documents screen layout to typed fields. Its root is a MotionLayout with delete and
 * export TextViews, an edit image, an emptyHit TextView, a RecyclerView and a Toolbar. inflate
 * expands the layout unattached, optionally adds it to the parent, and passes the root to bind.
 * bind finds six children by id in order and throws, naming the first missing id.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

public final class DocsFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final TextView emptyHit;

  @NonNull
  public final TextView export;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private DocsFragmentBinding(@NonNull MotionLayout rootView, @NonNull TextView delete,
      @NonNull AppCompatImageView edit, @NonNull TextView emptyHit, @NonNull TextView export,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.emptyHit = emptyHit;
    this.export = export;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it. With
    // attach false, a given parent only lends its layout params to the inflated root.
    View root = inflater.inflate(R.layout.docs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.empty_hit;
      TextView emptyHit = rootView.findViewById(id);
      if (emptyHit == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      // motionLayout comes from the root rather than from a lookup, so it equals getRoot(). id
      // still holds R.id.export at this point, which does not matter: the cast either succeeds or
      // throws ClassCastException, and never breaks out of the block.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and motionLayout are both the root view cast to MotionLayout, so the two fields
      // refer to one object.
      return new DocsFragmentBinding((MotionLayout) rootView, delete, edit, emptyHit, export,
          motionLayout, recyclerView, toolbar);
    }
    // Reached only by a break. id holds the first lookup that failed, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
