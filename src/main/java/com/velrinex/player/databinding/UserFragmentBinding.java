/*
 * Binds the ten child views of the user_fragment layout to typed final fields. These are a change
 * button, head and name and signature views with their hint texts, two plain line views and a
 * toolbar. Both inflate overloads inflate the layout and then call bind, and bind can also be
 * called on a root inflated elsewhere. bind checks the ids in order and builds the instance only
 * when all ten are found. Otherwise it throws a NullPointerException naming the first id that is
 * absent.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * All fields are final and are set only in the constructor, so they refer to the views of one root
 * for the life of the instance.
 */
public final class UserFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changeButton;

  @NonNull
  public final TextView headHit;

  @NonNull
  public final ImageView headImage;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextView nameHit;

  @NonNull
  public final TextInputEditText signature;

  @NonNull
  public final TextView signatureHit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private UserFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changeButton, @NonNull TextView headHit,
      @NonNull ImageView headImage, @NonNull View lineView1, @NonNull View lineView2,
      @NonNull TextInputEditText name, @NonNull TextView nameHit,
      @NonNull TextInputEditText signature, @NonNull TextView signatureHit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.headHit = headHit;
    this.headImage = headImage;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.name = name;
    this.nameHit = nameHit;
    this.signature = signature;
    this.signatureHit = signatureHit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches only when asked. That keeps
    // layout parameters from parent in both cases. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // When a lookup fails, control leaves this block past the return, so the throw sees id set to
    // that lookup's id. For example, with change_button, head_hit and head_image present but
    // line_view1 absent, the exception names line_view1.
    missingId: {
      id = R.id.change_button;
      AppCompatButton changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.head_hit;
      TextView headHit = rootView.findViewById(id);
      if (headHit == null) {
        break missingId;
      }

      id = R.id.head_image;
      // findViewById adapts its result type to the variable, so a view of an unrelated class under
      // this id throws ClassCastException here instead of being reported as missing.
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_hit;
      TextView nameHit = rootView.findViewById(id);
      if (nameHit == null) {
        break missingId;
      }

      id = R.id.signature;
      TextInputEditText signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signature_hit;
      TextView signatureHit = rootView.findViewById(id);
      if (signatureHit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all ten checks pass; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new UserFragmentBinding((ConstraintLayout) rootView, changeButton, headHit, headImage,
          lineView1, lineView2, name, nameHit, signature, signatureHit, toolbar);
    }
    // getResourceName gives the full resource name of the id that failed, so the message can show
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
