/*
 * inflate creates the comment row and bind turns it into a binding. The private constructor leaves
 * those two factories as the only way to get one, and a binding always holds both text views.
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
 * Binds R.layout.item_comment: a LinearLayout root with nickname_text_view and content_text_view.
 */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView nicknameTextView;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTextView,
      @NonNull TextView nicknameTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.nicknameTextView = nicknameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added through addView, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; a break leaves it on the missing one for the error
    // below.
    int id;
    missingId: {
      // The order matters only for the message: if both views are missing, content_text_view is
      // the one named.
      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.nickname_text_view;
      TextView nicknameTextView = rootView.findViewById(id);
      if (nicknameTextView == null) {
        break missingId;
      }

      return new ItemCommentBinding((LinearLayout) rootView, contentTextView, nicknameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch fails here at bind time rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
