/*
 * Wraps an inflated item_preview_bitmap view so callers reach its ImageView without a lookup.
 * inflate builds the view and hands it to bind, which casts the root itself and stores it in both
 * fields.
 */
package com.calnobex.tiny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnobex.tiny.R;

/**
 * Binds item_preview_bitmap, one frame cell; the root ImageView is also imageView.
 */
public final class ItemPreviewBitmapBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ItemPreviewBitmapBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params. When attachToParent is true, parent must not be null, because the root is then added
    // through addView.
    View root = inflater.inflate(R.layout.item_preview_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBitmapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here, so the cast throws ClassCastException if the layout's root is
    // not an ImageView.
    ImageView imageView = (ImageView) rootView;

    return new ItemPreviewBitmapBinding((ImageView) rootView, imageView);
  }
}
