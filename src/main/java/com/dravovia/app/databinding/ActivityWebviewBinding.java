/*
 * Wraps the webview layout and exposes its single WebView child next to the LinearLayout root.
 * inflate builds activity_webview without attaching it, adds it to a parent on request, then
 * delegates to bind, which looks up the WebView by id and throws with that id's name if it is
 * absent.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewWebViewActivity;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewWebViewActivity) {
    this.rootView = rootView;
    this.webViewWebViewActivity = webViewWebViewActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.webView_webViewActivity;
      WebView webViewWebViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (webViewWebViewActivity == null) {
        break missingId;
      }

      // There is only one lookup, so a failure here always names webView_webViewActivity; a root
      // that is not a LinearLayout throws ClassCastException.
      return new ActivityWebviewBinding((LinearLayout) rootView, webViewWebViewActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
