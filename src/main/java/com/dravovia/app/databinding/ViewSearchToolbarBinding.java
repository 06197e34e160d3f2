/*
 * Binds the search toolbar layout, whose root is a CollapsingToolbarLayout containing a Toolbar, a
 * container for the suggestions text field, that field itself and a right-hand image button. Both
 * inflate overloads go through bind, which looks up each child by ID in a fixed order and throws
 * naming the first one absent. The root is exposed twice, through getRoot and as
 * collapsingToolbarLayoutSearchToolbar.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravovia.app.R;
import com.dravovia.app.search.presentation.view.SuggestionsEditText;

public final class ViewSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final SuggestionsEditText autoCompleteTextViewSearchToolbarSearch;

  /**
   * Holds the same object as rootView, so the collapsing layout can be reached as a named field
   * like the other views.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayoutSearchToolbar;

  @NonNull
  public final FrameLayout frameLayoutSearchToolbarSearchEditTextContainer;

  @NonNull
  public final ImageView imageViewSearchToolbarRightButton;

  @NonNull
  public final Toolbar toolbar;

  private ViewSearchToolbarBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull SuggestionsEditText autoCompleteTextViewSearchToolbarSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayoutSearchToolbar,
      @NonNull FrameLayout frameLayoutSearchToolbarSearchEditTextContainer,
      @NonNull ImageView imageViewSearchToolbarRightButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autoCompleteTextViewSearchToolbarSearch = autoCompleteTextViewSearchToolbarSearch;
    this.collapsingToolbarLayoutSearchToolbar = collapsingToolbarLayoutSearchToolbar;
    this.frameLayoutSearchToolbarSearchEditTextContainer = frameLayoutSearchToolbarSearchEditTextContainer;
    this.imageViewSearchToolbarRightButton = imageViewSearchToolbarRightButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the view is added to parent afterwards only when
    // attachToParent is true, so a null parent is only valid when it is false.
    View root = inflater.inflate(R.layout.view_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (search field, container, right button, toolbar), and id always
    // holds the ID being searched, so a break reports the first one missing.
    missingId: {
      id = R.id.autoCompleteTextView_searchToolbar_search;
      SuggestionsEditText autoCompleteTextViewSearchToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewSearchToolbarSearch == null) {
        break missingId;
      }

      // The collapsing layout is the root itself, so it is cast rather than looked up; this cast
      // runs after the search field lookup, so a wrong root type throws ClassCastException only
      // once that field has been found.
      CollapsingToolbarLayout collapsingToolbarLayoutSearchToolbar = (CollapsingToolbarLayout) rootView;

      id = R.id.frameLayout_searchToolbar_searchEditTextContainer;
      FrameLayout frameLayoutSearchToolbarSearchEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSearchToolbarSearchEditTextContainer == null) {
        break missingId;
      }

      id = R.id.imageView_searchToolbar_rightButton;
      ImageView imageViewSearchToolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchToolbarRightButton == null) {
        break missingId;
      }

      // The Toolbar is searched for under rootView like the other children, so only a toolbar
      // inside this layout is bound.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed both as rootView and as the collapsing layout field, so the two fields
      // always refer to the same view.
      return new ViewSearchToolbarBinding((CollapsingToolbarLayout) rootView,
          autoCompleteTextViewSearchToolbarSearch, collapsingToolbarLayoutSearchToolbar,
          frameLayoutSearchToolbarSearchEditTextContainer, imageViewSearchToolbarRightButton,
          toolbar);
    }
    // Reached only through a break; the ID of the failed lookup is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
