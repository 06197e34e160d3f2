/*
 * Binds the featured screen layout: a CoordinatorLayout root holding one ComposeView. inflate
 * builds fragment_featured unattached, optionally adds it to a parent, and hands the root to bind.
 * bind looks up only the ComposeView by id, throwing with its resource name when it is absent, and
 * reuses the root as the coordinator field.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class FragmentFeaturedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeViewFeatured;

  /**
   * This refers to the same instance as rootView, so both accessors return one object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutFeatured;

  private FragmentFeaturedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeViewFeatured,
      @NonNull CoordinatorLayout coordinatorLayoutFeatured) {
    this.rootView = rootView;
    this.composeViewFeatured = composeViewFeatured;
    this.coordinatorLayoutFeatured = coordinatorLayoutFeatured;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.composeView_featured;
      ComposeView composeViewFeatured = ViewBindings.findChildViewById(rootView, id);
      if (composeViewFeatured == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so only composeView_featured can produce the
      // missing-view error; a non-CoordinatorLayout root throws ClassCastException.
      CoordinatorLayout coordinatorLayoutFeatured = (CoordinatorLayout) rootView;

      return new FragmentFeaturedBinding((CoordinatorLayout) rootView, composeViewFeatured,
          coordinatorLayoutFeatured);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
