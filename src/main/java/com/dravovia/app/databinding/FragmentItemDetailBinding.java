/*
 * Wraps the fragment_item_detail layout, a FrameLayout root holding a WebView and two floating
 * action buttons, in a holder with typed fields. Both inflate overloads end in bind. bind resolves
 * the three children by id in a fixed order and either builds the holder or throws, naming the
 * first id not found.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravovia.app.R;

public final class FragmentItemDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton copyFab;

  @NonNull
  public final WebView itemDetailWb;

  @NonNull
  public final FloatingActionButton shareFab;

  private FragmentItemDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton copyFab, @NonNull WebView itemDetailWb,
      @NonNull FloatingActionButton shareFab) {
    this.rootView = rootView;
    this.copyFab = copyFab;
    this.itemDetailWb = itemDetailWb;
    this.shareFab = shareFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the returned binding
    // wraps the inflated layout root in both cases, never the parent.
    View root = inflater.inflate(R.layout.fragment_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run copy_fab, then item_detail_wb, then share_fab. The first null breaks out with id
    // still holding that view's id, so if both buttons are missing only copy_fab is reported.
    missingId: {
      id = R.id.copy_fab;
      FloatingActionButton copyFab = ViewBindings.findChildViewById(rootView, id);
      if (copyFab == null) {
        break missingId;
      }

      id = R.id.item_detail_wb;
      WebView itemDetailWb = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailWb == null) {
        break missingId;
      }

      id = R.id.share_fab;
      FloatingActionButton shareFab = ViewBindings.findChildViewById(rootView, id);
      if (shareFab == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      return new FragmentItemDetailBinding((FrameLayout) rootView, copyFab, itemDetailWb, shareFab);
    }
    // This is reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
