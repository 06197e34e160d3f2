/*
 * Binds the activity_detail layout, whose root is a LinearLayout, to a typed holder for its
 * FrameLayout container. inflate creates the layout and passes false to the inflater, attaching to
 * the parent afterward only when asked. It then hands the root to bind, which looks up the
 * container by id and throws with the resource name if the container is absent.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemDetailContainer;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemDetailContainer) {
    this.rootView = rootView;
    this.itemDetailContainer = itemDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, even when a parent is given. The parent only supplies
    // layout parameters, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_detail_container;
      FrameLayout itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type raises ClassCastException
      // rather than the missing-view error.
      return new ActivityDetailBinding((LinearLayout) rootView, itemDetailContainer);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
