/*
 * Binds the files_fragment layout: a ConstraintLayout root holding a FloatingActionButton, a
 * ContentLoadingProgressBar, a TextView, a RecyclerView and a Toolbar. inflate builds the tree,
 * optionally adds it to a parent, and delegates to bind. bind looks up the five views in a fixed
 * order and throws NullPointerException naming the first one it cannot find. The resulting object
 * only stores the views it was given.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FilesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton importButton;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView progressHit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FilesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton importButton, @NonNull ContentLoadingProgressBar progress,
      @NonNull TextView progressHit, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.importButton = importButton;
    this.progress = progress;
    this.progressHit = progressHit;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.files_fragment, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at this call, after the
    // tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run import_button, progress, progress_hit, recycler_view, then toolbar; a layout
    // missing both progress and toolbar reports progress.
    missingId: {
      id = R.id.import_button;
      FloatingActionButton importButton = rootView.findViewById(id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_hit;
      TextView progressHit = rootView.findViewById(id);
      if (progressHit == null) {
        break missingId;
      }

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

      // All five views are non-null here, which is what backs the NonNull annotations on the
      // public fields.
      return new FilesFragmentBinding((ConstraintLayout) rootView, importButton, progress,
          progressHit, recyclerView, toolbar);
    }
    // The message carries the full resource name, not the raw int, so the missing view can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
