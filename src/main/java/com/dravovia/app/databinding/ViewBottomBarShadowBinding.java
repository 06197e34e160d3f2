/*
 * This binding's layout has no children referenced by id, so it keeps only the root View. inflate
 * builds view_bottom_bar_shadow, optionally attaches it, and bind wraps the root without any
 * lookup or cast.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovia.app.R;

public final class ViewBottomBarShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewBottomBarShadowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_bar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarShadowBinding bind(@NonNull View rootView) {
    // The only failure bind can raise is a null root, and its message names the parameter rather
    // than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted because the root is stored without a cast.
    return new ViewBottomBarShadowBinding(rootView);
  }
}
