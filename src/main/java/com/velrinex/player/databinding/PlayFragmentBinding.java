/*
 * Binds the player_view child of the play_fragment layout and exposes the root a second time as
 * constraintLayout. The inflate overloads inflate the layout and call bind. bind throws a
 * NullPointerException naming player_view if that view is absent.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind fills both from the root it receives.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PlayerView playerView;

  private PlayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; when attachToParent is true, addView attaches the root,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before player_view is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.player_view;
      // This is the only lookup, so it is the only id the exception below can report.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      return new PlayFragmentBinding((ConstraintLayout) rootView, constraintLayout, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
