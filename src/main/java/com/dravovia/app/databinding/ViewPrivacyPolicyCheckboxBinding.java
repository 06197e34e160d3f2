/*
 * Finds two child views by id in an inflated or existing root and keeps them with the root in
 * final fields. Both inflate overloads go through bind, which checks the children in order and
 * fails on the first one missing, so only bind creates instances, through the private constructor.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

/**
 * Binding for R.layout.view_privacy_policy_checkbox: a CheckBox and its TextView under a
 * LinearLayout root, both required.
 */
public final class ViewPrivacyPolicyCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxPrivacyPolicyCheckbox;

  @NonNull
  public final TextView textViewPrivacyPolicyCheckboxText;

  private ViewPrivacyPolicyCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxPrivacyPolicyCheckbox,
      @NonNull TextView textViewPrivacyPolicyCheckboxText) {
    this.rootView = rootView;
    this.checkboxPrivacyPolicyCheckbox = checkboxPrivacyPolicyCheckbox;
    this.textViewPrivacyPolicyCheckboxText = textViewPrivacyPolicyCheckboxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyPolicyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyPolicyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the view passed to bind is
    // the layout root and not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_privacy_policy_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivacyPolicyCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id holding the first
    // missing view, e.g. the text view's id when only the checkbox is found.
    missingId: {
      id = R.id.checkbox_privacyPolicyCheckbox;
      CheckBox checkboxPrivacyPolicyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacyPolicyCheckbox == null) {
        break missingId;
      }

      id = R.id.textView_privacyPolicyCheckbox_text;
      TextView textViewPrivacyPolicyCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicyCheckboxText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ViewPrivacyPolicyCheckboxBinding((LinearLayout) rootView,
          checkboxPrivacyPolicyCheckbox, textViewPrivacyPolicyCheckboxText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
