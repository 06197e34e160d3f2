/*
 * Binds the login layout, a ConstraintLayout root, to typed fields: three guidelines, a progress
 * bar, a form scroll view, a register text view and four included sub-layouts exposed as their own
 * bindings. bind() resolves the ten children in a fixed order. For each included layout, it passes
 * the found view to that layout's binding class before moving on. The first absent id stops the
 * lookup and is reported in a NullPointerException. Otherwise the private constructor stores
 * everything in final fields.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included sub-layouts are held as bindings rather than views, so callers reach their children
   * through these fields. Each was built by binding the view found under its include id.
   */
  @NonNull
  public final ViewEmailLoginFormBinding emailLoginFormActivityLogin;

  @NonNull
  public final ViewFblbBinding fbLoginButtonActivityLogin;

  @NonNull
  public final ViewGlbBinding googleLoginButtonActivityLogin;

  /**
   * Guidelines are required like any other child: a layout lacking one fails bind().
   */
  @NonNull
  public final Guideline guidelineHorizontalEndLogo;

  @NonNull
  public final Guideline guidelineHorizontalEndMask;

  @NonNull
  public final Guideline guidelineHorizontalStartLogo;

  @NonNull
  public final ProgressBar progressBarActivityLogin;

  @NonNull
  public final ScrollView scrollViewActivityLoginFormContainer;

  @NonNull
  public final TextView textViewActivityEmailLoginRegisterButton;

  @NonNull
  public final ViewFullHorizontalDividerBinding viewFullHorizontalDivider;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmailLoginFormBinding emailLoginFormActivityLogin,
      @NonNull ViewFblbBinding fbLoginButtonActivityLogin,
      @NonNull ViewGlbBinding googleLoginButtonActivityLogin,
      @NonNull Guideline guidelineHorizontalEndLogo, @NonNull Guideline guidelineHorizontalEndMask,
      @NonNull Guideline guidelineHorizontalStartLogo, @NonNull ProgressBar progressBarActivityLogin,
      @NonNull ScrollView scrollViewActivityLoginFormContainer,
      @NonNull TextView textViewActivityEmailLoginRegisterButton,
      @NonNull ViewFullHorizontalDividerBinding viewFullHorizontalDivider) {
    this.rootView = rootView;
    this.emailLoginFormActivityLogin = emailLoginFormActivityLogin;
    this.fbLoginButtonActivityLogin = fbLoginButtonActivityLogin;
    this.googleLoginButtonActivityLogin = googleLoginButtonActivityLogin;
    this.guidelineHorizontalEndLogo = guidelineHorizontalEndLogo;
    this.guidelineHorizontalEndMask = guidelineHorizontalEndMask;
    this.guidelineHorizontalStartLogo = guidelineHorizontalStartLogo;
    this.progressBarActivityLogin = progressBarActivityLogin;
    this.scrollViewActivityLoginFormContainer = scrollViewActivityLoginFormContainer;
    this.textViewActivityEmailLoginRegisterButton = textViewActivityEmailLoginRegisterButton;
    this.viewFullHorizontalDivider = viewFullHorizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToParent to false here lets parent supply layout params, while the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. For example, if both the progress bar and the divider are
    // missing, the progress bar's id is reported, because the block exits at its check first.
    missingId: {
      id = R.id.emailLoginForm_activityLogin;
      View emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }
      // This binding is built before later ids are checked, so the work done by this bind happens
      // even if a later lookup then fails.
      ViewEmailLoginFormBinding binding_emailLoginFormActivityLogin = ViewEmailLoginFormBinding.bind(emailLoginForm);

      id = R.id.fbLoginButton_activityLogin;
      View fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }
      ViewFblbBinding binding_fbLoginButtonActivityLogin = ViewFblbBinding.bind(fbLoginButton);

      id = R.id.googleLoginButton_activityLogin;
      View googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }
      ViewGlbBinding binding_googleLoginButtonActivityLogin = ViewGlbBinding.bind(googleLoginButton);

      id = R.id.guideline_horizontal_end_logo;
      Guideline guidelineHorizontalEndLogo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalEndLogo == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_end_mask;
      Guideline guidelineHorizontalEndMask = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalEndMask == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_start_logo;
      Guideline guidelineHorizontalStartLogo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalStartLogo == null) {
        break missingId;
      }

      id = R.id.progressBar_activityLogin;
      ProgressBar progressBarActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarActivityLogin == null) {
        break missingId;
      }

      id = R.id.scrollView_activityLogin_formContainer;
      ScrollView scrollViewActivityLoginFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewActivityLoginFormContainer == null) {
        break missingId;
      }

      id = R.id.textView_activityEmailLogin_registerButton;
      TextView textViewActivityEmailLoginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivityEmailLoginRegisterButton == null) {
        break missingId;
      }

      // The divider is also an include, so like the form and the two login buttons it is found as
      // a plain View and wrapped in its binding.
      id = R.id.view_full_horizontal_divider;
      View viewFullHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFullHorizontalDivider == null) {
        break missingId;
      }
      ViewFullHorizontalDividerBinding binding_viewFullHorizontalDivider = ViewFullHorizontalDividerBinding.bind(viewFullHorizontalDivider);

      // The root is cast to ConstraintLayout; the layout's top element must be one, or a
      // ClassCastException is thrown here.
      return new ActivityLoginBinding((ConstraintLayout) rootView,
          binding_emailLoginFormActivityLogin, binding_fbLoginButtonActivityLogin,
          binding_googleLoginButtonActivityLogin, guidelineHorizontalEndLogo,
          guidelineHorizontalEndMask, guidelineHorizontalStartLogo, progressBarActivityLogin,
          scrollViewActivityLoginFormContainer, textViewActivityEmailLoginRegisterButton,
          binding_viewFullHorizontalDivider);
    }
    // id still holds the lookup that failed, so its resource name, not the last id in the list,
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
