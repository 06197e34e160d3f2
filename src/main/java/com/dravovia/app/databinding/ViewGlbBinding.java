/*
 * Keeps only the LinearLayout root of view_glb. inflate builds the layout without attaching it, so
 * the returned view is the layout root; it adds that view to parent when asked and hands it to
 * bind, which null-checks and casts it.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovia.app.R;

public final class ViewGlbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewGlbBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_glb, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlbBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout causes a ClassCastException; no child views are looked up.
    return new ViewGlbBinding((LinearLayout) rootView);
  }
}
