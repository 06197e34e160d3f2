/*
 * Binds view_account_info_small, a ConstraintLayout with a loading container, profile image, title
 * and subtitle, to a holder with one typed field per view. The root itself doubles as
 * constraintLayoutSettingsAccount, so only four children are looked up by id. bind checks them in
 * order and throws on the first one absent, naming its resource.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ViewAccountInfoSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSettingsAccount;

  @NonNull
  public final FrameLayout frameLayoutAccountInfoLoadingContainer;

  @NonNull
  public final ImageView imageViewAccountInfoProfileImage;

  @NonNull
  public final TextView textViewAccountInfoSubtitle;

  @NonNull
  public final TextView textViewAccountInfoTitle;

  private ViewAccountInfoSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSettingsAccount,
      @NonNull FrameLayout frameLayoutAccountInfoLoadingContainer,
      @NonNull ImageView imageViewAccountInfoProfileImage,
      @NonNull TextView textViewAccountInfoSubtitle, @NonNull TextView textViewAccountInfoTitle) {
    this.rootView = rootView;
    this.constraintLayoutSettingsAccount = constraintLayoutSettingsAccount;
    this.frameLayoutAccountInfoLoadingContainer = frameLayoutAccountInfoLoadingContainer;
    this.imageViewAccountInfoProfileImage = imageViewAccountInfoProfileImage;
    this.textViewAccountInfoSubtitle = textViewAccountInfoSubtitle;
    this.textViewAccountInfoTitle = textViewAccountInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountInfoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountInfoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent supply layout parameters.
    // Attaching, when requested, happens through addView, so the returned binding always wraps the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_account_info_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountInfoSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken as this ConstraintLayout rather than searched for, since
      // findChildViewById looks only below the view it is given. A root of another type fails here
      // with ClassCastException before any lookup runs.
      ConstraintLayout constraintLayoutSettingsAccount = (ConstraintLayout) rootView;

      // The order of checks decides which id appears in the error: loading container, then profile
      // image, then subtitle, then title.
      id = R.id.frameLayout_accountInfo_loadingContainer;
      FrameLayout frameLayoutAccountInfoLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAccountInfoLoadingContainer == null) {
        break missingId;
      }

      id = R.id.imageView_accountInfo_profileImage;
      ImageView imageViewAccountInfoProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountInfoProfileImage == null) {
        break missingId;
      }

      id = R.id.textView_accountInfo_subtitle;
      TextView textViewAccountInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_accountInfo_title;
      TextView textViewAccountInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountInfoTitle == null) {
        break missingId;
      }

      return new ViewAccountInfoSmallBinding((ConstraintLayout) rootView,
          constraintLayoutSettingsAccount, frameLayoutAccountInfoLoadingContainer,
          imageViewAccountInfoProfileImage, textViewAccountInfoSubtitle, textViewAccountInfoTitle);
    }
    // id holds the id of the lookup that broke out. For example, it is
    // textView_accountInfo_subtitle when the loading container and image exist but the subtitle
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
