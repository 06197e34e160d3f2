/*
 * Binds the forgot-password layout to typed fields: a LinearLayout root holding an email field, a
 * progress bar container and a send text view. inflate() builds the view tree from
 * R.layout.activity_forgot_password and then defers to bind(). bind() looks up each required child
 * by id and either returns a filled binding or throws, naming the first absent view. The fields
 * are final and set once in the private constructor, so a binding never changes the views it
 * points to.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextActivityForgotPasswordEmail;

  @NonNull
  public final FrameLayout frameLayoutActivityForgotPasswordProgressBarContainer;

  @NonNull
  public final TextView textViewActivityForgotPasswordSend;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextActivityForgotPasswordEmail,
      @NonNull FrameLayout frameLayoutActivityForgotPasswordProgressBarContainer,
      @NonNull TextView textViewActivityForgotPasswordSend) {
    this.rootView = rootView;
    this.editTextActivityForgotPasswordEmail = editTextActivityForgotPasswordEmail;
    this.frameLayoutActivityForgotPasswordProgressBarContainer = frameLayoutActivityForgotPasswordProgressBarContainer;
    this.textViewActivityForgotPasswordSend = textViewActivityForgotPasswordSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater derive layout params from parent
    // without attaching it. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // all three views were found.
    missingId: {
      id = R.id.editText_activityForgotPassword_email;
      EditText editTextActivityForgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivityForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.frameLayout_activityForgotPassword_progressBarContainer;
      FrameLayout frameLayoutActivityForgotPasswordProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutActivityForgotPasswordProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.textView_activityForgotPassword_send;
      TextView textViewActivityForgotPasswordSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivityForgotPasswordSend == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView,
          editTextActivityForgotPasswordEmail, frameLayoutActivityForgotPasswordProgressBarContainer,
          textViewActivityForgotPasswordSend);
    }
    // If the email field is missing, id still equals R.id.editText_activityForgotPassword_email
    // here, so that resource name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
