/*
 * Exposes a single-view layout whose root is the divider itself. After a null check, bind stores
 * the same View in the private root and in the public divider field. It performs no id lookup, so
 * it accepts any View type.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovia.app.R;

public final class ViewFullHorizontalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This refers to the same object that getRoot returns.
   */
  @NonNull
  public final View divider;

  private ViewFullHorizontalDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_full_horizontal_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullHorizontalDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is assigned, with no lookup or narrowing, so divider and rootView are one
    // instance.
    View divider = (View) rootView;

    return new ViewFullHorizontalDividerBinding(rootView, divider);
  }
}
