/*
 * Wraps view_full_horizontal_divider_light, a layout whose root is itself the divider, so one View
 * fills both the root and the divider field. bind only null-checks the root. inflate inflates
 * unattached, optionally adds the view to the parent, and returns the wrapped root.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovia.app.R;

public final class ViewFullHorizontalDividerLightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView, set from the single argument that bind receives.
   */
  @NonNull
  public final View divider;

  private ViewFullHorizontalDividerLightBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullHorizontalDividerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullHorizontalDividerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_full_horizontal_divider_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullHorizontalDividerLightBinding bind(@NonNull View rootView) {
    // No lookups follow, so a null root is rejected here by name instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because both fields are typed View, so any view passed in is accepted and
    // used twice.
    return new ViewFullHorizontalDividerLightBinding(rootView, rootView);
  }
}
