/*
 * Gives typed access to the item_video_play row, a LinearLayout holding two text views. inflate
 * inflates the layout and passes its root to bind. bind looks up name_text_view and then
 * sub_text_view, and builds the binding with both itemView and rootView set to the root. The first
 * id not found ends the labeled block, and that id's resource name goes into the thrown
 * NullPointerException.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

/**
 * Binds item_video_play, one episode. The root is exposed also as itemView.
 */
public final class ItemVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView subTextView;

  private ItemVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull TextView nameTextView, @NonNull TextView subTextView) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.nameTextView = nameTextView;
    this.subTextView = subTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself. The parent is only used to
    // resolve its layout params.
    View root = inflater.inflate(R.layout.item_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any id is
      // checked.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.sub_text_view;
      TextView subTextView = rootView.findViewById(id);
      if (subTextView == null) {
        break missingId;
      }

      return new ItemVideoPlayBinding((LinearLayout) rootView, itemView, nameTextView, subTextView);
    }
    // id still holds the last value assigned before the break, so the message names the view that
    // was missing. For example, a row with only the name view is reported with sub_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
