/*
 * Binds the nine child views of the mine_fragment layout to typed final fields, so callers use
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and then hand the
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up each required id in a fixed order. It builds the instance only when every lookup
 * succeeds, and otherwise throws a NullPointerException that names the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

/**
 * Every field is final and is set once from views found under a single root, so an instance never
 * changes after bind returns it.
 */
public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final AppCompatImageView bannerImageView;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final AppCompatImageView headImageView;

  @NonNull
  public final AppCompatButton loginOutButton;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull AppCompatImageView bannerImageView, @NonNull TextView clearCache,
      @NonNull TextView collect, @NonNull TextView feedback,
      @NonNull AppCompatImageView headImageView, @NonNull AppCompatButton loginOutButton,
      @NonNull TextView privacy, @NonNull TextView userName) {
    this.rootView = rootView;
    this.about = about;
    this.bannerImageView = bannerImageView;
    this.clearCache = clearCache;
    this.collect = collect;
    this.feedback = feedback;
    this.headImageView = headImageView;
    this.loginOutButton = loginOutButton;
    this.privacy = privacy;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached to anything and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout parameters for the root
    // without adding it; adding happens just below. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so id still holds the id that
    // failed; for example, if about is found but banner_image_view is not, the message names
    // banner_image_view.
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      AppCompatImageView bannerImageView = rootView.findViewById(id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.head_image_view;
      AppCompatImageView headImageView = rootView.findViewById(id);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.login_out_button;
      AppCompatButton loginOutButton = rootView.findViewById(id);
      if (loginOutButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MineFragmentBinding((ConstraintLayout) rootView, about, bannerImageView,
          clearCache, collect, feedback, headImageView, loginOutButton, privacy, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
