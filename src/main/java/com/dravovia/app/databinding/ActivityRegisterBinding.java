/*
 * Holds direct references to the views of the registration layout, so callers do not repeat id
 * lookups. Callers get an instance through inflate, which builds activity_register and passes its
 * root to bind, or they call bind on a view tree they already have. bind fetches each required
 * child by id in a fixed order and stops at the first one that is absent, throwing an error that
 * carries that id's resource name. Otherwise every reference is stored in a final field and keeps
 * that value for the binding's lifetime, and getRoot returns the outer LinearLayout.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextActivityRegisterEmail;

  @NonNull
  public final EditText editTextActivityRegisterName;

  @NonNull
  public final EditText editTextActivityRegisterPassword;

  @NonNull
  public final EditText editTextActivityRegisterRepeatPassword;

  @NonNull
  public final FrameLayout frameLayoutActivityRegisterProgressBarContainer;

  /**
   * This field holds a nested binding built from the checkbox container, not the raw container
   * view.
   */
  @NonNull
  public final ViewPrivacyPolicyCheckboxBinding linearLayoutActivityRegisterCheckboxContainer;

  @NonNull
  public final TextView textViewActivityRegisterRegister;

  /**
   * The constructor is private, so instances come only from bind, which builds one only after
   * every argument has been found.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextActivityRegisterEmail,
      @NonNull EditText editTextActivityRegisterName,
      @NonNull EditText editTextActivityRegisterPassword,
      @NonNull EditText editTextActivityRegisterRepeatPassword,
      @NonNull FrameLayout frameLayoutActivityRegisterProgressBarContainer,
      @NonNull ViewPrivacyPolicyCheckboxBinding linearLayoutActivityRegisterCheckboxContainer,
      @NonNull TextView textViewActivityRegisterRegister) {
    this.rootView = rootView;
    this.editTextActivityRegisterEmail = editTextActivityRegisterEmail;
    this.editTextActivityRegisterName = editTextActivityRegisterName;
    this.editTextActivityRegisterPassword = editTextActivityRegisterPassword;
    this.editTextActivityRegisterRepeatPassword = editTextActivityRegisterRepeatPassword;
    this.frameLayoutActivityRegisterProgressBarContainer = frameLayoutActivityRegisterProgressBarContainer;
    this.linearLayoutActivityRegisterCheckboxContainer = linearLayoutActivityRegisterCheckboxContainer;
    this.textViewActivityRegisterRegister = textViewActivityRegisterRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind expects; a given parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any break skips the return and falls through to the error path, with id still holding the
    // view that failed.
    missingId: {
      id = R.id.editText_activityRegister_email;
      EditText editTextActivityRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivityRegisterEmail == null) {
        break missingId;
      }

      id = R.id.editText_activityRegister_name;
      EditText editTextActivityRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivityRegisterName == null) {
        // Example: if the email field is found but the name field is not, id now holds
        // R.id.editText_activityRegister_name, and the error message names that entry.
        break missingId;
      }

      id = R.id.editText_activityRegister_password;
      EditText editTextActivityRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivityRegisterPassword == null) {
        break missingId;
      }

      id = R.id.editText_activityRegister_repeatPassword;
      EditText editTextActivityRegisterRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivityRegisterRepeatPassword == null) {
        break missingId;
      }

      id = R.id.frameLayout_activityRegister_progressBarContainer;
      FrameLayout frameLayoutActivityRegisterProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutActivityRegisterProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout_activityRegister_checkboxContainer;
      // This is typed as a plain View because the next step wraps it in its own binding instead of
      // storing it directly.
      View linearLayoutActivityRegisterCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActivityRegisterCheckboxContainer == null) {
        break missingId;
      }
      // The nested binding is built before the register text view is looked up, so anything this
      // call throws surfaces ahead of a missing register view.
      ViewPrivacyPolicyCheckboxBinding binding_linearLayoutActivityRegisterCheckboxContainer = ViewPrivacyPolicyCheckboxBinding.bind(linearLayoutActivityRegisterCheckboxContainer);

      id = R.id.textView_activityRegister_register;
      TextView textViewActivityRegisterRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivityRegisterRegister == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded; the cast throws ClassCastException
      // if the given root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, editTextActivityRegisterEmail,
          editTextActivityRegisterName, editTextActivityRegisterPassword,
          editTextActivityRegisterRepeatPassword, frameLayoutActivityRegisterProgressBarContainer,
          binding_linearLayoutActivityRegisterCheckboxContainer, textViewActivityRegisterRegister);
    }
    // getResourceName yields the full package:type/entry name, so the message is readable without
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
