/*
 * Wraps a price row made of a flag image, a price text, a button text and a nested divider
 * binding. Unlike the other bindings here, its only inflate requires a parent. That inflate adds
 * the layout's views into the parent and binds the parent itself, so getRoot returns the parent
 * rather than a view created by this layout. bind looks up the four children in a fixed order and
 * throws with the resource name of the first one it cannot find.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewPriceRowBinding implements ViewBinding {
  /**
   * When created through inflate, this is the parent passed in, not a view the layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewPriceRowFlag;

  @NonNull
  public final TextView textViewPriceRowButton;

  @NonNull
  public final TextView textViewPriceRowPrice;

  /**
   * Held as a nested binding: the divider is first found as a plain View and then wrapped.
   */
  @NonNull
  public final ViewFullHorizontalDividerLightBinding viewPriceRowDivider;

  private ViewPriceRowBinding(@NonNull View rootView, @NonNull ImageView imageViewPriceRowFlag,
      @NonNull TextView textViewPriceRowButton, @NonNull TextView textViewPriceRowPrice,
      @NonNull ViewFullHorizontalDividerLightBinding viewPriceRowDivider) {
    this.rootView = rootView;
    this.imageViewPriceRowFlag = imageViewPriceRowFlag;
    this.textViewPriceRowButton = textViewPriceRowButton;
    this.textViewPriceRowPrice = textViewPriceRowPrice;
    this.viewPriceRowDivider = viewPriceRowDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite @NonNull, since this inflate cannot work without a parent to add the
    // views into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to parent whenever parent is non-null, so
    // the new views are already children of parent when bind runs.
    inflater.inflate(R.layout.view_price_row, parent);
    // Binding the parent means the lookups search everything under it, not only the views just
    // added.
    return bind(parent);
  }

  @NonNull
  public static ViewPriceRowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run flag, button, price, then divider, and the first missing one in that order is
      // the one reported.
      id = R.id.imageView_priceRow_flag;
      ImageView imageViewPriceRowFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPriceRowFlag == null) {
        break missingId;
      }

      id = R.id.textView_priceRow_button;
      TextView textViewPriceRowButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceRowButton == null) {
        break missingId;
      }

      id = R.id.textView_priceRow_price;
      TextView textViewPriceRowPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceRowPrice == null) {
        break missingId;
      }

      id = R.id.view_priceRow_divider;
      View viewPriceRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceRowDivider == null) {
        break missingId;
      }
      // The divider view is null-checked above, so the nested bind is never called with null.
      ViewFullHorizontalDividerLightBinding bindviewPriceRowDivider = ViewFullHorizontalDividerLightBinding.bind(viewPriceRowDivider);

      // No cast is applied to rootView, so a root of any View type is accepted.
      return new ViewPriceRowBinding(rootView, imageViewPriceRowFlag, textViewPriceRowButton,
          textViewPriceRowPrice, bindviewPriceRowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
