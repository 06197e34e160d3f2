/*
 * Binds view_communication_message, a ScrollView wrapping one TextView for a message body. inflate
 * always inflates unattached, optionally adds the result to the parent, and calls bind. bind
 * requires the body view and otherwise throws with its resource name.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewCommunicationMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textViewCommunicationMessageBody;

  private ViewCommunicationMessageBinding(@NonNull ScrollView rootView,
      @NonNull TextView textViewCommunicationMessageBody) {
    this.rootView = rootView;
    this.textViewCommunicationMessageBody = textViewCommunicationMessageBody;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunicationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunicationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from it without
    // adding the view. The addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.view_communication_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunicationMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one required child, this block either returns the holder or falls through to the error
    // with id set to the body's id.
    missingId: {
      id = R.id.textView_communicationMessage_body;
      TextView textViewCommunicationMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunicationMessageBody == null) {
        break missingId;
      }

      // The root must be a ScrollView. The cast is unchecked, so any other root fails with
      // ClassCastException.
      return new ViewCommunicationMessageBinding((ScrollView) rootView,
          textViewCommunicationMessageBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
