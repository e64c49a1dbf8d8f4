/*
 * Binds the fragment_home layout, whose root is a NestedScrollView rather than a ConstraintLayout.
 * It exposes three image views, two text views, a button and a RecyclerView found under that root.
 * inflate produces the tree and delegates to bind. bind checks seven ids in order, casts the root
 * to NestedScrollView, and throws NullPointerException naming the first id it cannot find.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that class and the cast in bind requires it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatImageView detailed;

  @NonNull
  public final AppCompatImageView file;

  @NonNull
  public final TextView hit;

  /**
   * An AppCompatButton here, while FilesFragmentBinding binds the same import_button id as a
   * FloatingActionButton; each binding's type must match its own layout.
   */
  @NonNull
  public final AppCompatButton importButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView banner, @NonNull AppCompatImageView detailed,
      @NonNull AppCompatImageView file, @NonNull TextView hit,
      @NonNull AppCompatButton importButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.detailed = detailed;
    this.file = file;
    this.hit = hit;
    this.importButton = importButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run banner, detailed, file, hit, import_button, recycler_view, title. If hit is
    // missing, the first three succeed and the error names hit.
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.detailed;
      AppCompatImageView detailed = rootView.findViewById(id);
      if (detailed == null) {
        break missingId;
      }

      id = R.id.file;
      AppCompatImageView file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      id = R.id.hit;
      TextView hit = rootView.findViewById(id);
      if (hit == null) {
        break missingId;
      }

      id = R.id.import_button;
      AppCompatButton importButton = rootView.findViewById(id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root of any class other than NestedScrollView throws ClassCastException here, after all
      // seven lookups have already succeeded.
      return new FragmentHomeBinding((NestedScrollView) rootView, banner, detailed, file, hit,
          importButton, recyclerView, title);
    }
    // Converts the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
