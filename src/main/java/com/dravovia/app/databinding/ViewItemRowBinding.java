/*
 * Wraps the row layout for one item and holds typed references to its star checkbox, image slider,
 * brand, title and countries label texts, prices container, guideline and divider, so callers need
 * no findViewById calls. Both inflate overloads create the layout detached, attach it only when
 * asked, and hand its root to bind, which is the one place that resolves children. bind looks up
 * the nine children in a fixed order and either returns a binding with every field filled or
 * throws, so a caller never holds a binding with a null field.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;
import com.dravovia.app.common.presentation.view.widgets.ImageSliderView;

public final class ViewItemRowBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to FrameLayout only after all lookups succeed, so a
   * layout with any other root type passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxRowItemStar;

  @NonNull
  public final ConstraintLayout constraintLayoutRowItemContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageSliderView imageSliderViewRowItem;

  @NonNull
  public final LinearLayout linearLayoutRowItemPricesContainer;

  @NonNull
  public final TextView textViewRowItemBrand;

  @NonNull
  public final TextView textViewRowItemCountriesShownLabel;

  @NonNull
  public final TextView textViewRowItemTitle;

  @NonNull
  public final View viewRowItemDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * all fields are final and set once here.
   */
  private ViewItemRowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBoxRowItemStar,
      @NonNull ConstraintLayout constraintLayoutRowItemContainer, @NonNull Guideline guideline,
      @NonNull ImageSliderView imageSliderViewRowItem,
      @NonNull LinearLayout linearLayoutRowItemPricesContainer,
      @NonNull TextView textViewRowItemBrand, @NonNull TextView textViewRowItemCountriesShownLabel,
      @NonNull TextView textViewRowItemTitle, @NonNull View viewRowItemDivider) {
    this.rootView = rootView;
    this.checkBoxRowItemStar = checkBoxRowItemStar;
    this.constraintLayoutRowItemContainer = constraintLayoutRowItemContainer;
    this.guideline = guideline;
    this.imageSliderViewRowItem = imageSliderViewRowItem;
    this.linearLayoutRowItemPricesContainer = linearLayoutRowItemPricesContainer;
    this.textViewRowItemBrand = textViewRowItemBrand;
    this.textViewRowItemCountriesShownLabel = textViewRowItemCountriesShownLabel;
    this.textViewRowItemTitle = textViewRowItemTitle;
    this.viewRowItemDivider = viewRowItemDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params built from a parent, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent; the parent, if given, is still used to build layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id
    // still set to the failing resource; only the return at the end leaves the block normally.
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several children are missing
      // the first one in that order is reported. For example, with both the title and the divider
      // absent, id ends as textView_rowItem_title and the message names the title.
      id = R.id.checkBox_rowItem_star;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // assignment casts to the declared type, so a view of another type with this id throws
      // ClassCastException instead of reaching the null check.
      AppCompatCheckBox checkBoxRowItemStar = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRowItemStar == null) {
        break missingId;
      }

      id = R.id.constraintLayout_rowItem_container;
      ConstraintLayout constraintLayoutRowItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRowItemContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageSliderView_rowItem;
      ImageSliderView imageSliderViewRowItem = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderViewRowItem == null) {
        break missingId;
      }

      id = R.id.linearLayout_rowItem_pricesContainer;
      LinearLayout linearLayoutRowItemPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRowItemPricesContainer == null) {
        break missingId;
      }

      id = R.id.textView_rowItem_brand;
      TextView textViewRowItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewRowItemBrand == null) {
        break missingId;
      }

      id = R.id.textView_rowItem_countriesShownLabel;
      TextView textViewRowItemCountriesShownLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRowItemCountriesShownLabel == null) {
        break missingId;
      }

      id = R.id.textView_rowItem_title;
      TextView textViewRowItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRowItemTitle == null) {
        break missingId;
      }

      id = R.id.view_rowItem_divider;
      View viewRowItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRowItemDivider == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the FrameLayout cast here is the only
      // check on the root's own type.
      return new ViewItemRowBinding((FrameLayout) rootView, checkBoxRowItemStar,
          constraintLayoutRowItemContainer, guideline, imageSliderViewRowItem,
          linearLayoutRowItemPricesContainer, textViewRowItemBrand,
          textViewRowItemCountriesShownLabel, textViewRowItemTitle, viewRowItemDivider);
    }
    // id still holds the resource of the lookup that failed, and getResourceName expands it to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
