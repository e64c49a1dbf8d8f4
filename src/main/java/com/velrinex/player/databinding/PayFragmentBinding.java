/*
 * Binds the nine child views of the pay_fragment layout to typed final fields, so callers can use
 * fields instead of looking each view up. Both inflate overloads inflate the layout and then call
 * bind, which checks each id from back_image through spice in order. bind returns an instance only
 * when every view exists, and otherwise throws naming the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

/**
 * Holds references only; it does not own the views' lifetime, and the views stay in the hierarchy
 * that holds rootView.
 */
public final class PayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TextView hit1;

  @NonNull
  public final TextView hit2;

  @NonNull
  public final TextView hit3;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final TextView spice;

  /**
   * Only bind calls this, and it passes views it has already null-checked.
   */
  private PayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView backgroundImage,
      @NonNull TextView hit1, @NonNull TextView hit2, @NonNull TextView hit3,
      @NonNull ImageView logo, @NonNull TextView originalPrice, @NonNull AppCompatButton payButton,
      @NonNull TextView spice) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.backgroundImage = backgroundImage;
    this.hit1 = hit1;
    this.hit2 = hit2;
    this.hit3 = hit3;
    this.logo = logo;
    this.originalPrice = originalPrice;
    this.payButton = payButton;
    this.spice = spice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the inflater only uses parent for layout
    // parameters and addView below does the attaching. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFragmentBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // Each check that fails jumps to the throw below with id set to the id that failed; for
    // example, if hit1 and hit2 exist but hit3 does not, the exception names hit3 and the lookups
    // for logo onward never run.
    missingId: {
      id = R.id.back_image;
      AppCompatImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // findViewById returns whatever type the id has in the layout, so a view of another class
      // under this id throws ClassCastException on assignment rather than being reported as
      // missing.
      id = R.id.hit1;
      TextView hit1 = rootView.findViewById(id);
      if (hit1 == null) {
        break missingId;
      }

      id = R.id.hit2;
      TextView hit2 = rootView.findViewById(id);
      if (hit2 == null) {
        break missingId;
      }

      id = R.id.hit3;
      TextView hit3 = rootView.findViewById(id);
      if (hit3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pay_button;
      AppCompatButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.spice;
      TextView spice = rootView.findViewById(id);
      if (spice == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing view is reported before a
      // wrong root type.
      return new PayFragmentBinding((ConstraintLayout) rootView, backImage, backgroundImage, hit1,
          hit2, hit3, logo, originalPrice, payButton, spice);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
