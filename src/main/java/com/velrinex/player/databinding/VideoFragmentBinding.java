/*
 * Binds the child views of the video_fragment layout to typed final fields. These are a collect
 * checkbox, descriptive and title texts, a player view and a recycler view, and the root is also
 * exposed a second time as constraintLayout. Both inflate overloads inflate the layout and then
 * call bind. bind checks the ids in order, returns an instance only when all are present, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Fields are final and are set once from a single root, so the binding stays tied to the views it
 * was built from.
 */
public final class VideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox collectCheckbox;

  /**
   * Refers to the same object as rootView, since bind takes both from the root it receives.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView desHitTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView listHitTextView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView videosRecyclerView;

  private VideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox collectCheckbox, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView desHitTextView, @NonNull TextView infoTextView,
      @NonNull TextView listHitTextView, @NonNull PlayerView playerView,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.collectCheckbox = collectCheckbox;
    this.constraintLayout = constraintLayout;
    this.desHitTextView = desHitTextView;
    this.infoTextView = infoTextView;
    this.listHitTextView = listHitTextView;
    this.playerView = playerView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root comes back unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout parameters come from parent while attaching stays
    // under the caller's control below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block with id still holding the failing id, and the throw
    // below reports it. For example, if collect_checkbox through player_view are found but
    // sub_title_text_view is not, that id is named.
    missingId: {
      id = R.id.collect_checkbox;
      AppCompatCheckBox collectCheckbox = rootView.findViewById(id);
      if (collectCheckbox == null) {
        break missingId;
      }

      // This cast comes after the checkbox lookup, so a missing checkbox is reported before a
      // wrong root type; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.des_hit_text_view;
      TextView desHitTextView = rootView.findViewById(id);
      if (desHitTextView == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.list_hit_text_view;
      TextView listHitTextView = rootView.findViewById(id);
      if (listHitTextView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sub_title_text_view;
      TextView subTitleTextView = rootView.findViewById(id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videos_recycler_view;
      // The last lookup; passing it means every id in the block was found.
      RecyclerView videosRecyclerView = rootView.findViewById(id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      return new VideoFragmentBinding((ConstraintLayout) rootView, collectCheckbox, constraintLayout,
          desHitTextView, infoTextView, listHitTextView, playerView, subTitleTextView,
          titleTextView, videosRecyclerView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
