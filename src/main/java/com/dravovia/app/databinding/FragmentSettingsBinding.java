/*
 * Binds the settings layout, whose root is a FrameLayout that contains both a ComposeView and a
 * CoordinatorLayout found by id. inflate builds fragment_settings unattached, optionally adds it
 * to a parent, and calls bind. bind checks the two children in order and throws with the name of
 * the first one missing, so a returned binding always holds non-null references to both.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeViewSettings;

  /**
   * Unlike the other list layouts in this package, this coordinator is a child found by id, not
   * the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutSettings;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeViewSettings,
      @NonNull CoordinatorLayout coordinatorLayoutSettings) {
    this.rootView = rootView;
    this.composeViewSettings = composeViewSettings;
    this.coordinatorLayoutSettings = coordinatorLayoutSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.composeView_settings;
      ComposeView composeViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (composeViewSettings == null) {
        break missingId;
      }

      // This is checked only after composeView_settings is found, so when both views are absent
      // the error names the ComposeView.
      id = R.id.coordinatorLayout_settings;
      CoordinatorLayout coordinatorLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutSettings == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentSettingsBinding((FrameLayout) rootView, composeViewSettings,
          coordinatorLayoutSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
