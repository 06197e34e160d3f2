/*
 * Wraps the search autocomplete row layout, whose root is a single TextView, and exposes that view
 * both as the root and as text1.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovia.app.R;

public final class ViewSearchAutocompleteRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ViewSearchAutocompleteRowBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchAutocompleteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the row in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchAutocompleteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent only supplies layout params, so a null parent is
    // allowed when attachToParent is false; passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_search_autocomplete_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchAutocompleteRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is itself the text view, so both fields reference
    // the same object; a root that is not a TextView fails this cast.
    TextView text1 = (TextView) rootView;

    return new ViewSearchAutocompleteRowBinding((TextView) rootView, text1);
  }
}
