/*
 * Binds the legal terms layout, whose LinearLayout root holds a single RecyclerView, to typed
 * fields. inflate() creates the tree from R.layout.activity_legal_terms and hands it to bind().
 * bind() either returns the binding or throws a NullPointerException naming the list's id when
 * that view is absent.
 */
package com.dravovia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovia.app.R;

public final class ActivityLegalTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLegalTermsActivity;

  private ActivityLegalTermsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLegalTermsActivity) {
    this.rootView = rootView;
    this.recyclerViewLegalTermsActivity = recyclerViewLegalTermsActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_legal_terms, parent, false);
    // With attachToParent true and a null parent, the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalTermsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only one lookup, the throw below can only ever report
    // R.id.recyclerView_legalTermsActivity.
    missingId: {
      id = R.id.recyclerView_legalTermsActivity;
      RecyclerView recyclerViewLegalTermsActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLegalTermsActivity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityLegalTermsBinding((LinearLayout) rootView, recyclerViewLegalTermsActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
