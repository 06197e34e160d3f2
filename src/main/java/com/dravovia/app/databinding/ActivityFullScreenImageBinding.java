/*
 * Binds the full-screen image layout to typed fields: a LinearLayout root with an ImageSliderView
 * and a title TextView. Callers either inflate R.layout.activity_full_screen_image, which then
 * runs bind(), or pass an already inflated root straight to bind(). Both paths throw
 * NullPointerException if either child id is absent.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;
import com.dravovia.app.common.presentation.view.widgets.ImageSliderView;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageSliderView imageSliderViewFullScreenImage;

  @NonNull
  public final TextView textViewFullScreenImageTitle;

  private ActivityFullScreenImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageSliderView imageSliderViewFullScreenImage,
      @NonNull TextView textViewFullScreenImageTitle) {
    this.rootView = rootView;
    this.imageSliderViewFullScreenImage = imageSliderViewFullScreenImage;
    this.textViewFullScreenImageTitle = textViewFullScreenImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are computed from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run slider first, then title, so a layout missing both reports the slider's id.
    missingId: {
      id = R.id.imageSliderView_fullScreenImage;
      // The slider is matched by id only; if the layout declares a different class under this id,
      // the generic lookup's cast fails at this assignment.
      ImageSliderView imageSliderViewFullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderViewFullScreenImage == null) {
        break missingId;
      }

      id = R.id.textView_fullScreenImage_title;
      TextView textViewFullScreenImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullScreenImageTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityFullScreenImageBinding((LinearLayout) rootView,
          imageSliderViewFullScreenImage, textViewFullScreenImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
