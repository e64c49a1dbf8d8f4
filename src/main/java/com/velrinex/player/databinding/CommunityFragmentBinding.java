/*
 * Binds the community screen layout to typed fields. Its root is a ConstraintLayout with a comment
 * input layout and edit text, a comment RecyclerView, a send image and a Toolbar. inflate expands
 * the layout without attaching it, optionally adds it to the parent, and passes the root to bind.
 * bind resolves the five children by id one after another and throws a NullPointerException with
 * the resource name of the first one absent. The binding exists only when all five are present.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CommunityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final TextInputEditText commentInputText;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final AppCompatImageView sendImageView;

  @NonNull
  public final Toolbar toolbar;

  private CommunityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout commentInputLayout, @NonNull TextInputEditText commentInputText,
      @NonNull RecyclerView commentRecyclerView, @NonNull AppCompatImageView sendImageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentInputLayout = commentInputLayout;
    this.commentInputText = commentInputText;
    this.commentRecyclerView = commentRecyclerView;
    this.sendImageView = sendImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, because the attach branch calls
    // addView on it. The inflated layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.community_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. A layout lacking both the input layout and the send
      // image would report only comment_input_Layout, the first one checked.
      id = R.id.comment_input_Layout;
      TextInputLayout commentInputLayout = rootView.findViewById(id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.comment_input_text;
      TextInputEditText commentInputText = rootView.findViewById(id);
      if (commentInputText == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      RecyclerView commentRecyclerView = rootView.findViewById(id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.send_image_view;
      AppCompatImageView sendImageView = rootView.findViewById(id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found. A missing
      // child is therefore reported before any cast failure from a wrong root type.
      return new CommunityFragmentBinding((ConstraintLayout) rootView, commentInputLayout,
          commentInputText, commentRecyclerView, sendImageView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
