/*
 * Wraps a layout that exposes only its FrameLayout root and no named children, so bind does
 * nothing beyond a null check and a cast.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovia.app.R;

public final class ViewLoadingSkeletonAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoadingSkeletonAccountBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingSkeletonAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingSkeletonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on request; parent must be non-null in that
    // case, since addView is called on it.
    View root = inflater.inflate(R.layout.view_loading_skeleton_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingSkeletonAccountBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull because Java callers can pass null anyway.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout's root is a FrameLayout.
    return new ViewLoadingSkeletonAccountBinding((FrameLayout) rootView);
  }
}
