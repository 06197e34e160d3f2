/*
 * Binds a layout whose root is itself a BottomNavigationView. bind casts the root once and stores
 * it twice, as the private root and as the public bottomNavigationView field, so both refer to one
 * object. No child lookups occur, so the only failures are a null root or a root of another type.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dravovia.app.R;

public final class ViewBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  /**
   * This is the same instance that getRoot returns; either reference may be used.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  private ViewBottomNavigationBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's root is not a BottomNavigationView.
    BottomNavigationView bottomNavigationView = (BottomNavigationView) rootView;

    return new ViewBottomNavigationBinding((BottomNavigationView) rootView,
        bottomNavigationView);
  }
}
