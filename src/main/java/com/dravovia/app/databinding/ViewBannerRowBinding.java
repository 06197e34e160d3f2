/*
 * Gives typed access to the view_banner_row layout: a FrameLayout root with an icon, a
 * close-button image and a text view. inflate builds the layout and passes the root to bind. bind
 * finds each child by id and returns the holder only when all three are present.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewBannerRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewBannerCloseButton;

  @NonNull
  public final ImageView imageViewBannerIcon;

  @NonNull
  public final TextView textViewBannerText;

  private ViewBannerRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewBannerCloseButton, @NonNull ImageView imageViewBannerIcon,
      @NonNull TextView textViewBannerText) {
    this.rootView = rootView;
    this.imageViewBannerCloseButton = imageViewBannerCloseButton;
    this.imageViewBannerIcon = imageViewBannerIcon;
    this.textViewBannerText = textViewBannerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided after inflation, so the method returns a binding on the inflated row,
    // not on the parent, whatever attachToParent is.
    View root = inflater.inflate(R.layout.view_banner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id set to that view and breaks out of this block, skipping the
    // return. Later lookups are not attempted, so a row missing both images reports only the close
    // button.
    missingId: {
      id = R.id.imageView_banner_closeButton;
      ImageView imageViewBannerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerCloseButton == null) {
        break missingId;
      }

      id = R.id.imageView_banner_icon;
      ImageView imageViewBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerIcon == null) {
        break missingId;
      }

      id = R.id.textView_banner_text;
      TextView textViewBannerText = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerText == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      return new ViewBannerRowBinding((FrameLayout) rootView, imageViewBannerCloseButton,
          imageViewBannerIcon, textViewBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name, not as a
    // dedicated exception type, so callers catching it must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
