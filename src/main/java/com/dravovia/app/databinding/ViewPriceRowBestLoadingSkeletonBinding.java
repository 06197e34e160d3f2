/*
 * Wraps a layout whose root view is its only named view, so bind stores that one view as both the
 * root and viewPriceRowSkeletonContainer, with no child lookups.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovia.app.R;

public final class ViewPriceRowBestLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView, so any change made through one field shows through the
   * other.
   */
  @NonNull
  public final View viewPriceRowSkeletonContainer;

  private ViewPriceRowBestLoadingSkeletonBinding(@NonNull View rootView,
      @NonNull View viewPriceRowSkeletonContainer) {
    this.rootView = rootView;
    this.viewPriceRowSkeletonContainer = viewPriceRowSkeletonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceRowBestLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceRowBestLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_price_row_best_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceRowBestLoadingSkeletonBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull so a null from Java fails here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so a root of any View type is accepted.
    View viewPriceRowSkeletonContainer = rootView;

    return new ViewPriceRowBestLoadingSkeletonBinding(rootView, viewPriceRowSkeletonContainer);
  }
}
