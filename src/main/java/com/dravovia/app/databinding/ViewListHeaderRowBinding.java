/*
 * Wraps a layout whose root is itself the header TextView, so the binding's root and its
 * textViewListHeader field are the same object and bind needs no child lookups.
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

public final class ViewListHeaderRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewListHeader;

  private ViewListHeaderRowBinding(@NonNull TextView rootView,
      @NonNull TextView textViewListHeader) {
    this.rootView = rootView;
    this.textViewListHeader = textViewListHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_list_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListHeaderRowBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull because Java callers can still pass null; the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. The same reference then
    // fills both constructor arguments.
    TextView textViewListHeader = (TextView) rootView;

    return new ViewListHeaderRowBinding((TextView) rootView, textViewListHeader);
  }
}
