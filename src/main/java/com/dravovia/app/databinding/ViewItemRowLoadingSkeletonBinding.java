/*
 * Wraps the loading placeholder version of an item row: shape views standing in for the star,
 * image, brand, two title lines and divider, plus five nested price placeholder bindings inside a
 * prices container. inflate creates the layout detached, attaches it if asked, and passes its root
 * to bind. bind resolves all fifteen children in alphabetical order of their field names and
 * builds each nested binding right after its view is found. It constructs the binding only once
 * every lookup has succeeded; otherwise it throws with the resource name of the missing child.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewItemRowLoadingSkeletonBinding implements ViewBinding {
  /**
   * The layout's top view; it is cast to FrameLayout only after all fifteen lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View rather than a checkbox, so only View methods are reachable without a cast;
   * the image, brand, title and divider placeholders are typed the same way.
   */
  @NonNull
  public final View checkBoxRowItemSkeletonStar;

  @NonNull
  public final ConstraintLayout constraintLayoutRowItemSkeletonContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View imageViewRowItemSkeletonImage;

  /**
   * The price placeholders are held as bindings of their included layouts, not as bare views, so
   * their inner views are reached through these fields.
   */
  @NonNull
  public final ViewPriceRowLoadingSkeletonBinding itemFive;

  @NonNull
  public final ViewPriceRowLoadingSkeletonBinding itemFour;

  /**
   * Only itemOne uses the best-price placeholder binding, while the other four share
   * ViewPriceRowLoadingSkeletonBinding. Changing its layout means changing this type and its bind
   * call together.
   */
  @NonNull
  public final ViewPriceRowBestLoadingSkeletonBinding itemOne;

  @NonNull
  public final ViewPriceRowLoadingSkeletonBinding itemThree;

  @NonNull
  public final ViewPriceRowLoadingSkeletonBinding itemTwo;

  @NonNull
  public final LinearLayout linearLayoutRowItemSkeletonPricesContainer;

  @NonNull
  public final Space spaceRowItemSkeletonBetweenTitleAndImage;

  @NonNull
  public final View textViewRowItemSkeletonBrand;

  @NonNull
  public final View textViewRowItemSkeletonTitle1;

  @NonNull
  public final View textViewRowItemSkeletonTitle2;

  @NonNull
  public final View viewRowItemSkeletonDivider;

  /**
   * Private, so every instance comes from bind with all fifteen references already checked.
   */
  private ViewItemRowLoadingSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull View checkBoxRowItemSkeletonStar,
      @NonNull ConstraintLayout constraintLayoutRowItemSkeletonContainer,
      @NonNull Guideline guideline, @NonNull View imageViewRowItemSkeletonImage,
      @NonNull ViewPriceRowLoadingSkeletonBinding itemFive,
      @NonNull ViewPriceRowLoadingSkeletonBinding itemFour,
      @NonNull ViewPriceRowBestLoadingSkeletonBinding itemOne,
      @NonNull ViewPriceRowLoadingSkeletonBinding itemThree,
      @NonNull ViewPriceRowLoadingSkeletonBinding itemTwo,
      @NonNull LinearLayout linearLayoutRowItemSkeletonPricesContainer,
      @NonNull Space spaceRowItemSkeletonBetweenTitleAndImage,
      @NonNull View textViewRowItemSkeletonBrand, @NonNull View textViewRowItemSkeletonTitle1,
      @NonNull View textViewRowItemSkeletonTitle2, @NonNull View viewRowItemSkeletonDivider) {
    this.rootView = rootView;
    this.checkBoxRowItemSkeletonStar = checkBoxRowItemSkeletonStar;
    this.constraintLayoutRowItemSkeletonContainer = constraintLayoutRowItemSkeletonContainer;
    this.guideline = guideline;
    this.imageViewRowItemSkeletonImage = imageViewRowItemSkeletonImage;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.linearLayoutRowItemSkeletonPricesContainer = linearLayoutRowItemSkeletonPricesContainer;
    this.spaceRowItemSkeletonBetweenTitleAndImage = spaceRowItemSkeletonBetweenTitleAndImage;
    this.textViewRowItemSkeletonBrand = textViewRowItemSkeletonBrand;
    this.textViewRowItemSkeletonTitle1 = textViewRowItemSkeletonTitle1;
    this.textViewRowItemSkeletonTitle2 = textViewRowItemSkeletonTitle2;
    this.viewRowItemSkeletonDivider = viewRowItemSkeletonDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRowLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRowLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_item_row_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRowLoadingSkeletonBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing child; only the final
    // return exits normally.
    missingId: {
      // The order is alphabetical by field name, not screen order, and the first missing id in
      // this order is the one reported. For example, if item_two and the divider are both absent,
      // item_two is reported because the item_* lookups come before linearLayout, space, textView
      // and view.
      id = R.id.checkBox_rowItemSkeleton_star;
      View checkBoxRowItemSkeletonStar = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRowItemSkeletonStar == null) {
        break missingId;
      }

      id = R.id.constraintLayout_rowItemSkeleton_container;
      ConstraintLayout constraintLayoutRowItemSkeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRowItemSkeletonContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView_rowItemSkeleton_image;
      View imageViewRowItemSkeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRowItemSkeletonImage == null) {
        break missingId;
      }

      id = R.id.item_five;
      // The included view is found as a plain View and null-checked before its nested bind is
      // called, so that bind never receives null.
      View itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run, so anything it throws surfaces
      // ahead of a missing-id error for children checked after it.
      ViewPriceRowLoadingSkeletonBinding binditemFive = ViewPriceRowLoadingSkeletonBinding.bind(itemFive);

      id = R.id.item_four;
      View itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }
      ViewPriceRowLoadingSkeletonBinding binditemFour = ViewPriceRowLoadingSkeletonBinding.bind(itemFour);

      id = R.id.item_one;
      View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }
      // ViewPriceRowBestLoadingSkeletonBinding.bind stores itemOne as both its root and its
      // container, so it adds no further lookups.
      ViewPriceRowBestLoadingSkeletonBinding binditemOne = ViewPriceRowBestLoadingSkeletonBinding.bind(itemOne);

      id = R.id.item_three;
      View itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }
      ViewPriceRowLoadingSkeletonBinding binditemThree = ViewPriceRowLoadingSkeletonBinding.bind(itemThree);

      id = R.id.item_two;
      View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }
      ViewPriceRowLoadingSkeletonBinding binditemTwo = ViewPriceRowLoadingSkeletonBinding.bind(itemTwo);

      id = R.id.linearLayout_rowItemSkeleton_pricesContainer;
      LinearLayout linearLayoutRowItemSkeletonPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRowItemSkeletonPricesContainer == null) {
        break missingId;
      }

      id = R.id.space_rowItemSkeleton_betweenTitleAndImage;
      // The assignment casts to Space, so a view of another type under this id throws
      // ClassCastException.
      Space spaceRowItemSkeletonBetweenTitleAndImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceRowItemSkeletonBetweenTitleAndImage == null) {
        break missingId;
      }

      id = R.id.textView_rowItemSkeleton_brand;
      View textViewRowItemSkeletonBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewRowItemSkeletonBrand == null) {
        break missingId;
      }

      id = R.id.textView_rowItemSkeleton_title_1;
      View textViewRowItemSkeletonTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRowItemSkeletonTitle1 == null) {
        break missingId;
      }

      id = R.id.textView_rowItemSkeleton_title_2;
      View textViewRowItemSkeletonTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRowItemSkeletonTitle2 == null) {
        break missingId;
      }

      id = R.id.view_rowItemSkeleton_divider;
      View viewRowItemSkeletonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRowItemSkeletonDivider == null) {
        break missingId;
      }

      // The nested bindings are passed in alphabetical order (five, four, one, three, two) to
      // match the constructor's parameters rather than numeric order. The four
      // ViewPriceRowLoadingSkeletonBinding arguments share one type, so swapping any two of them
      // would still compile.
      return new ViewItemRowLoadingSkeletonBinding((FrameLayout) rootView, checkBoxRowItemSkeletonStar,
          constraintLayoutRowItemSkeletonContainer, guideline, imageViewRowItemSkeletonImage,
          binditemFive, binditemFour, binditemOne, binditemThree, binditemTwo,
          linearLayoutRowItemSkeletonPricesContainer, spaceRowItemSkeletonBetweenTitleAndImage,
          textViewRowItemSkeletonBrand, textViewRowItemSkeletonTitle1, textViewRowItemSkeletonTitle2,
          viewRowItemSkeletonDivider);
    }
    // id holds the failing lookup's resource, expanded to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning a binding with a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
