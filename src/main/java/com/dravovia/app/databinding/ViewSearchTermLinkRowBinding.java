/*
 * Binds the search term link row, a FrameLayout holding a link TextView and a divider that gets
 * its own nested binding. Both inflate overloads end in bind, and callers can also call bind
 * directly on an existing view. bind resolves the two children by ID and throws with the missing
 * view's resource name when either is absent.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewSearchTermLinkRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewSearchTermLink;

  @NonNull
  public final ViewFullHorizontalDividerLightBinding viewPriceRowDivider;

  private ViewSearchTermLinkRowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewSearchTermLink,
      @NonNull ViewFullHorizontalDividerLightBinding viewPriceRowDivider) {
    this.rootView = rootView;
    this.textViewSearchTermLink = textViewSearchTermLink;
    this.viewPriceRowDivider = viewPriceRowDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTermLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTermLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by an optional addView, so a null parent is only valid when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_search_term_link_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTermLinkRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of this block leaves it holding the ID of
    // the first view not found.
    missingId: {
      id = R.id.textView_searchTermLink;
      TextView textViewSearchTermLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchTermLink == null) {
        break missingId;
      }

      id = R.id.view_priceRow_divider;
      View viewPriceRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceRowDivider == null) {
        break missingId;
      }
      // The divider is bound through its own binding class so the included layout's views are
      // resolved too.
      ViewFullHorizontalDividerLightBinding binding_viewPriceRowDivider = ViewFullHorizontalDividerLightBinding.bind(viewPriceRowDivider);

      // The root is cast only after both children are found, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-ID error.
      return new ViewSearchTermLinkRowBinding((FrameLayout) rootView, textViewSearchTermLink,
          binding_viewPriceRowDivider);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
