/*
 * View binding for the collection cell: inflate creates the layout, and bind resolves its three
 * child views by id into public fields. A binding is built only after every lookup succeeds;
 * otherwise bind fails at once.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

/**
 * Binds item_collect_video, one cell of the collection grid.
 */
public final class ItemCollectVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView videoSubTitle;

  @NonNull
  public final TextView videoTitle;

  private ItemCollectVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView videoSubTitle, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoSubTitle = videoSubTitle;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params from it. With
    // attachToParent true, parent must not be null, because the root is added by hand.
    View root = inflater.inflate(R.layout.item_collect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. For example, if video_sub_title is absent the block exits there and video_title is
    // never searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_sub_title;
      TextView videoSubTitle = rootView.findViewById(id);
      if (videoSubTitle == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout.
      return new ItemCollectVideoBinding((LinearLayout) rootView, imageView, videoSubTitle,
          videoTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
