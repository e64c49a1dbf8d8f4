/*
 * Binds the broadcast screen layout, a MotionLayout root holding a PlayerView, a Toolbar and five
 * image views, to typed fields. inflate expands the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one not found, reporting that id's resource name in a NullPointerException. The
 * binding is built only when every child is found.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class BroadcastFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView back15;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView go15;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView speed;

  @NonNull
  public final AppCompatImageView spin;

  @NonNull
  public final Toolbar toolbar;

  private BroadcastFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView back15, @NonNull AppCompatImageView edit,
      @NonNull AppCompatImageView go15, @NonNull MotionLayout motionLayout,
      @NonNull PlayerView playerView, @NonNull AppCompatImageView speed,
      @NonNull AppCompatImageView spin, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back15 = back15;
    this.edit = edit;
    this.go15 = go15;
    this.motionLayout = motionLayout;
    this.playerView = playerView;
    this.speed = speed;
    this.spin = spin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout params while
    // bind still receives the layout root rather than the parent. attachToParent true then
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.broadcast_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides which id is reported. If both back15 and edit were missing, the exception
      // names back15, because the block is left at the first null.
      id = R.id.back15;
      AppCompatImageView back15 = rootView.findViewById(id);
      if (back15 == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.go15;
      AppCompatImageView go15 = rootView.findViewById(id);
      if (go15 == null) {
        break missingId;
      }

      // motionLayout is not searched for: it is the root itself, cast once more, so getRoot() and
      // motionLayout are the same object. A root that is not a MotionLayout throws
      // ClassCastException here.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatImageView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.spin;
      AppCompatImageView spin = rootView.findViewById(id);
      if (spin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new BroadcastFragmentBinding((MotionLayout) rootView, back15, edit, go15,
          motionLayout, playerView, speed, spin, toolbar);
    }
    // Reached only by a break, when id still holds the lookup that failed. getResourceName turns
    // that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
