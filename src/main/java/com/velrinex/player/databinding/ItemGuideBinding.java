/*
 * Binding for a guide page: inflate creates the page layout, and bind resolves the button, the
 * image and two text views before the constructor runs. Any missing view aborts bind with an
 * exception naming its resource.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;

/**
 * Binds item_guide, one guide page; the root fills the ViewPager2.
 */
public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemGuideBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull ImageView imageView, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. The root is attached through addView only
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      // Typing the field as AppCompatButton means the view under this id must be an
      // AppCompatButton or a subclass, or the assignment throws ClassCastException.
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Ids are checked in a fixed order; if sub_title and title are both absent, only sub_title
      // is reported.
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The fields are final and set once here, so a binding never refers to another view tree.
      return new ItemGuideBinding((LinearLayout) rootView, button, imageView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName in package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
