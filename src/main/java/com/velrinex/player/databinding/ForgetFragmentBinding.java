/*
 * Binds the forget_fragment layout: three TextInputLayout and TextInputEditText pairs for code,
 * password and phone, plus a button, a TextView and a Toolbar under a ConstraintLayout root. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, then hand it
 * to bind. bind searches the tree for nine ids in a fixed order. It either returns a binding
 * holding all nine views or throws NullPointerException naming the first id not found.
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

public final class ForgetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changeButton;

  /**
   * Wrapper around the code field; its editable text is codeInputText, a separate lookup, so both
   * ids must exist in the layout.
   */
  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText codeInputText;

  /**
   * Paired with passwordInputText; the layout and its inner text field are bound as two
   * independent references.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordInputText;

  /**
   * Paired with phoneInputText in the same way as the code and password pairs.
   */
  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final TextView sendCodeTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: only bind calls this, after confirming that each of the nine views was found.
   */
  private ForgetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changeButton, @NonNull TextInputLayout codeInputLayout,
      @NonNull TextInputEditText codeInputText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText passwordInputText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull TextInputEditText phoneInputText, @NonNull TextView sendCodeTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.codeInputLayout = codeInputLayout;
    this.codeInputText = codeInputText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInputText = passwordInputText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneInputText = phoneInputText;
    this.sendCodeTextView = sendCodeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.forget_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If phone_input_layout is missing, the five earlier lookups succeed and the error names
    // phone_input_layout; phone_input_text, send_code_text_view and toolbar are never searched.
    missingId: {
      id = R.id.change_button;
      AppCompatButton changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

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

      id = R.id.send_code_text_view;
      TextView sendCodeTextView = rootView.findViewById(id);
      if (sendCodeTextView == null) {
        break missingId;
      }

      // The same R.id.toolbar is looked up by other bindings too; it resolves to this layout's
      // toolbar only because the search is confined to rootView's subtree.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another class.
      return new ForgetFragmentBinding((ConstraintLayout) rootView, changeButton, codeInputLayout,
          codeInputText, passwordInputLayout, passwordInputText, phoneInputLayout, phoneInputText,
          sendCodeTextView, toolbar);
    }
    // Resolves the failing int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
