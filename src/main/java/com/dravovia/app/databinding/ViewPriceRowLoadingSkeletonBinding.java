/*
 * Binds the views of the price-row loading skeleton layout so callers reach its flag placeholder,
 * price placeholder and divider through typed fields instead of ID lookups. The layout is inflated
 * straight into a caller-supplied parent, and that parent then becomes the binding's root, so bind
 * searches the parent for each required child. The divider is wrapped in its own nested binding.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewPriceRowLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View imageViewPriceRowSkeletonFlag;

  @NonNull
  public final View textViewPriceRowSkeletonPrice;

  @NonNull
  public final ViewFullHorizontalDividerLightBinding viewPriceRowSkeletonDivider;

  private ViewPriceRowLoadingSkeletonBinding(@NonNull View rootView,
      @NonNull View imageViewPriceRowSkeletonFlag, @NonNull View textViewPriceRowSkeletonPrice,
      @NonNull ViewFullHorizontalDividerLightBinding viewPriceRowSkeletonDivider) {
    this.rootView = rootView;
    this.imageViewPriceRowSkeletonFlag = imageViewPriceRowSkeletonFlag;
    this.textViewPriceRowSkeletonPrice = textViewPriceRowSkeletonPrice;
    this.viewPriceRowSkeletonDivider = viewPriceRowSkeletonDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceRowLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the layout's children are added into
    // parent and parent is then bound as the root, so there is nothing to bind without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view returned by inflate is ignored because inflating with parent as root attaches the
    // children to parent, and bind is then given parent itself, making getRoot return the caller's
    // parent.
    inflater.inflate(R.layout.view_price_row_loading_skeleton, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPriceRowLoadingSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a failed lookup breaks out of this
    // block, so the error below names the first missing view; for example, a missing price
    // placeholder leaves id at textView_priceRowSkeleton_price.
    missingId: {
      id = R.id.imageView_priceRowSkeleton_flag;
      View imageViewPriceRowSkeletonFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPriceRowSkeletonFlag == null) {
        break missingId;
      }

      id = R.id.textView_priceRowSkeleton_price;
      View textViewPriceRowSkeletonPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceRowSkeletonPrice == null) {
        break missingId;
      }

      id = R.id.view_priceRowSkeleton_divider;
      View viewPriceRowSkeletonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceRowSkeletonDivider == null) {
        break missingId;
      }
      // The divider view is handed to its own binding so the views inside that included layout are
      // resolved as well.
      ViewFullHorizontalDividerLightBinding binding_viewPriceRowSkeletonDivider = ViewFullHorizontalDividerLightBinding.bind(viewPriceRowSkeletonDivider);

      return new ViewPriceRowLoadingSkeletonBinding(rootView, imageViewPriceRowSkeletonFlag,
          textViewPriceRowSkeletonPrice, binding_viewPriceRowSkeletonDivider);
    }
    // Reached only through a break; the last attempted ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
