/*
 * Gives typed access to the login_fragment layout: a toolbar, phone and password inputs, a login
 * button and three text views used as links. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, then calls bind on the root. bind looks up the seven views in
 * a fixed order and stops at the first missing id, throwing a NullPointerException with that id's
 * resource name. The root is cast to LinearLayout only after every lookup succeeds.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds login_fragment under a LinearLayout root.
 */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetTextView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final Toolbar toolbar;

  private LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetTextView,
      @NonNull AppCompatButton loginButton, @NonNull TextInputEditText passwordInputText,
      @NonNull TextInputEditText phoneInputText, @NonNull TextView policyTextView,
      @NonNull TextView registerTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgetTextView = forgetTextView;
    this.loginButton = loginButton;
    this.passwordInputText = passwordInputText;
    this.phoneInputText = phoneInputText;
    this.policyTextView = policyTextView;
    this.registerTextView = registerTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // searches and casts. Passing parent still lets the root's layout params be resolved against
    // it.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so when several views are gone only the first is reported.
    // For example, forget_text_view is named before login_button.
    missingId: {
      id = R.id.forget_text_view;
      TextView forgetTextView = rootView.findViewById(id);
      if (forgetTextView == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_input_text;
      TextInputEditText passwordInputText = rootView.findViewById(id);
      if (passwordInputText == null) {
        break missingId;
      }

      id = R.id.phone_input_text;
      TextInputEditText phoneInputText = rootView.findViewById(id);
      if (phoneInputText == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = rootView.findViewById(id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.register_text_view;
      TextView registerTextView = rootView.findViewById(id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a root that is not a LinearLayout passes every
      // id check and then throws ClassCastException here.
      return new LoginFragmentBinding((LinearLayout) rootView, forgetTextView, loginButton,
          passwordInputText, phoneInputText, policyTextView, registerTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
