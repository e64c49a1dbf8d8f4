/*
 * Gives typed access to the views of the edit_fragment layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds thirteen views by id, uses the root itself as
 * the constraintLayout field, and returns an instance only when every lookup succeeds. The
 * instance holds only final references, so it never changes after bind returns, and getRoot hands
 * back the top view of the tree.
 */
package com.velrinex.player.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.player.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.calnobex.tiny.video.layer.GraffitiView;

public final class EditFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the same object is also exposed through the public constraintLayout
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brushTextView;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView controlText;

  /**
   * findViewById is generic, so the cast to GraffitiView happens at assignment in bind; a view
   * with this id of any other class throws ClassCastException there.
   */
  @NonNull
  public final GraffitiView editorView;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final TextView eraserTextView;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final ImageView redoImageView;

  @NonNull
  public final AppCompatImageView saveImage;

  @NonNull
  public final TextView stickerTextView;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ImageView undoImageView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private EditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brushTextView, @NonNull AppCompatImageView closeImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView controlText,
      @NonNull GraffitiView editorView, @NonNull TextView emojiTextView,
      @NonNull TextView eraserTextView, @NonNull PlayerControlView playerControlView,
      @NonNull ImageView redoImageView, @NonNull AppCompatImageView saveImage,
      @NonNull TextView stickerTextView, @NonNull TextView textTextView,
      @NonNull TextureView textureView, @NonNull ImageView undoImageView) {
    this.rootView = rootView;
    this.brushTextView = brushTextView;
    this.closeImage = closeImage;
    this.constraintLayout = constraintLayout;
    this.controlText = controlText;
    this.editorView = editorView;
    this.emojiTextView = emojiTextView;
    this.eraserTextView = eraserTextView;
    this.playerControlView = playerControlView;
    this.redoImageView = redoImageView;
    this.saveImage = saveImage;
    this.stickerTextView = stickerTextView;
    this.textTextView = textTextView;
    this.textureView = textureView;
    this.undoImageView = undoImageView;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout_ attributes are not resolved against
   * any container; the caller must add the returned root itself.
   */
  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it; a
   * null parent in that case throws NullPointerException after inflation.
   */
  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs; a given parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the failing view, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.brush_text_view;
      TextView brushTextView = rootView.findViewById(id);
      if (brushTextView == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // Unchecked cast: a root of any other class throws ClassCastException here, before the
      // remaining eleven lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.control_text;
      TextView controlText = rootView.findViewById(id);
      if (controlText == null) {
        break missingId;
      }

      id = R.id.editor_view;
      GraffitiView editorView = rootView.findViewById(id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.emoji_text_view;
      TextView emojiTextView = rootView.findViewById(id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.eraser_text_view;
      TextView eraserTextView = rootView.findViewById(id);
      if (eraserTextView == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      PlayerControlView playerControlView = rootView.findViewById(id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.redo_image_view;
      ImageView redoImageView = rootView.findViewById(id);
      if (redoImageView == null) {
        break missingId;
      }

      id = R.id.save_image;
      AppCompatImageView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.sticker_text_view;
      TextView stickerTextView = rootView.findViewById(id);
      if (stickerTextView == null) {
        break missingId;
      }

      id = R.id.text_text_view;
      TextView textTextView = rootView.findViewById(id);
      if (textTextView == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.undo_image_view;
      ImageView undoImageView = rootView.findViewById(id);
      if (undoImageView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root is cast again for the
      // private rootView field.
      return new EditFragmentBinding((ConstraintLayout) rootView, brushTextView, closeImage,
          constraintLayout, controlText, editorView, emojiTextView, eraserTextView,
          playerControlView, redoImageView, saveImage, stickerTextView, textTextView, textureView,
          undoImageView);
    }
    // getResourceName turns the int id into a full package:type/entry name. For example, a missing
    // close_image after brush_text_view was found gives a message ending in id/close_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
