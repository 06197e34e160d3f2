/*
 * Binds view_empty_state, whose content is inflated straight into a caller's ViewGroup, so the
 * binding's root is that parent rather than a new view. There is no parent-less inflate and no
 * attach flag. inflate adds the layout to the parent and then runs bind on the parent, which finds
 * the image, body text and call-to-action text by id.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewEmptyState;

  @NonNull
  public final TextView textViewEmptyStateBody;

  @NonNull
  public final TextView textViewEmptyStateCallToActionButton;

  private ViewEmptyStateBinding(@NonNull View rootView, @NonNull ImageView imageViewEmptyState,
      @NonNull TextView textViewEmptyStateBody,
      @NonNull TextView textViewEmptyStateCallToActionButton) {
    this.rootView = rootView;
    this.imageViewEmptyState = imageViewEmptyState;
    this.textViewEmptyStateBody = textViewEmptyStateBody;
    this.textViewEmptyStateCallToActionButton = textViewEmptyStateCallToActionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is needed because the layout is always added to the parent. A null parent stops
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so the layout's views become children of
    // the parent and the return value is not needed.
    inflater.inflate(R.layout.view_empty_state, parent);
    // Binding the parent rather than an inflated root means the ids are searched among all of the
    // parent's descendants, including any views the parent already held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView_emptyState;
      ImageView imageViewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyState == null) {
        break missingId;
      }

      id = R.id.textView_emptyState_body;
      TextView textViewEmptyStateBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyStateBody == null) {
        break missingId;
      }

      id = R.id.textView_emptyState_callToActionButton;
      TextView textViewEmptyStateCallToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyStateCallToActionButton == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View whose descendants carry the three
      // ids is accepted.
      return new ViewEmptyStateBinding(rootView, imageViewEmptyState, textViewEmptyStateBody,
          textViewEmptyStateCallToActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
