/*
 * Lets callers reach the item_home_video views through typed fields instead of repeated lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds the name,
 * picture and time views by id. If any of those ids is missing, bind throws a NullPointerException
 * naming that id's resource, so a layout change that drops one of these views fails at bind time
 * rather than at first use.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

/**
 * Binds item_home_video. The root is the MotionLayout, exposed also as motionLayout.
 */
public final class ItemHomeVideoBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView time;

  private ItemHomeVideoBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull TextView name, @NonNull ImageView picture, @NonNull TextView time) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.name = name;
    this.picture = picture;
    this.time = time;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. The parent still supplies layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.item_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a MotionLayout throws
      // ClassCastException instead of the missing-view error.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemHomeVideoBinding((MotionLayout) rootView, motionLayout, name, picture, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
