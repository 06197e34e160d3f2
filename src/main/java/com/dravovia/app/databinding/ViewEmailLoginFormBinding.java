/*
 * Holds the email and password fields, plus the forgot-password and login text views, of an email
 * login form under a LinearLayout root. inflate creates view_email_login_form and passes its root
 * to bind, the same path a caller takes when binding an existing tree. bind looks up the four
 * children in a fixed order and throws at the first one missing, so a successful return means
 * every field is non-null.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewEmailLoginFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextActivityEmailLoginEmail;

  @NonNull
  public final EditText editTextActivityEmailLoginPassword;

  @NonNull
  public final TextView textViewActivityEmailLoginForgotPassword;

  @NonNull
  public final TextView textViewActivityEmailLoginLoginButton;

  private ViewEmailLoginFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextActivityEmailLoginEmail,
      @NonNull EditText editTextActivityEmailLoginPassword,
      @NonNull TextView textViewActivityEmailLoginForgotPassword,
      @NonNull TextView textViewActivityEmailLoginLoginButton) {
    this.rootView = rootView;
    this.editTextActivityEmailLoginEmail = editTextActivityEmailLoginEmail;
    this.editTextActivityEmailLoginPassword = editTextActivityEmailLoginPassword;
    this.textViewActivityEmailLoginForgotPassword = textViewActivityEmailLoginForgotPassword;
    this.textViewActivityEmailLoginLoginButton = textViewActivityEmailLoginLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_email_login_form, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailLoginFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The block is left by break on the first null lookup; the code after it runs only on failure.
    missingId: {
      id = R.id.editText_activityEmailLogin_email;
      EditText editTextActivityEmailLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivityEmailLoginEmail == null) {
        break missingId;
      }

      id = R.id.editText_activityEmailLogin_password;
      EditText editTextActivityEmailLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivityEmailLoginPassword == null) {
        break missingId;
      }

      id = R.id.textView_activityEmailLogin_forgotPassword;
      TextView textViewActivityEmailLoginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      // Example: if both text fields are found but the forgot-password view is not, id holds
      // textView_activityEmailLogin_forgotPassword when the block is left, and the login button
      // lookup never runs.
      if (textViewActivityEmailLoginForgotPassword == null) {
        break missingId;
      }

      id = R.id.textView_activityEmailLogin_loginButton;
      TextView textViewActivityEmailLoginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivityEmailLoginLoginButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ViewEmailLoginFormBinding((LinearLayout) rootView,
          editTextActivityEmailLoginEmail, editTextActivityEmailLoginPassword,
          textViewActivityEmailLoginForgotPassword, textViewActivityEmailLoginLoginButton);
    }
    // id here is always the last one assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
