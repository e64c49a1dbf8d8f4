/*
 * Binds the ten child views of the register_fragment layout to typed final fields. These cover
 * three input layouts, each paired with its edit text, plus a policy text, a register button, a
 * send-code text and a toolbar. Both inflate overloads inflate the layout and then call bind. bind
 * checks each id in a fixed order and builds the instance only when all ten are present. Otherwise
 * it throws a NullPointerException that names the first id it could not find.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are final and assigned once in the constructor, so an instance always refers to the views
 * of one inflated root.
 */
public final class RegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input layout is looked up under its own id, separately from the edit text inside it, so
   * both ids must exist in the layout.
   */
  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText codeInputText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final TextView sendCodeTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private RegisterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout codeInputLayout, @NonNull TextInputEditText codeInputText,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText passwordInputText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull TextInputEditText phoneInputText, @NonNull TextView policyTextView,
      @NonNull AppCompatButton registerButton, @NonNull TextView sendCodeTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.codeInputLayout = codeInputLayout;
    this.codeInputText = codeInputText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInputText = passwordInputText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneInputText = phoneInputText;
    this.policyTextView = policyTextView;
    this.registerButton = registerButton;
    this.sendCodeTextView = sendCodeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets layout parameters from parent without being
    // added by the inflater. When attachToParent is true, addView is called on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so the throw below
    // runs with id still set to the id that failed. For example, if the three code and password
    // views are found but phone_input_layout is not, the exception names phone_input_layout and no
    // later lookup runs.
    missingId: {
      // Lookup order decides which id is reported when several are missing: code views first, then
      // password, phone, policy, button, send-code text and toolbar.
      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = rootView.findViewById(id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_input_text;
      TextInputEditText codeInputText = rootView.findViewById(id);
      if (codeInputText == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_input_text;
      TextInputEditText passwordInputText = rootView.findViewById(id);
      if (passwordInputText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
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

      id = R.id.register_button;
      AppCompatButton registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.send_code_text_view;
      TextView sendCodeTextView = rootView.findViewById(id);
      if (sendCodeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new RegisterFragmentBinding((ConstraintLayout) rootView, codeInputLayout,
          codeInputText, passwordInputLayout, passwordInputText, phoneInputLayout, phoneInputText,
          policyTextView, registerButton, sendCodeTextView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
