/*
 * Binds the R.layout.bst_in_app_message_item layout: a CardView root holding one required
 * ImageView. The inflate overloads build the tree, optionally add it to a parent, and pass the
 * root to bind. bind resolves the ImageView by ID or throws a NullPointerException naming that ID.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstInAppMessageItemBinding {
  @NonNull
  private final CardView rootLayout;

  @NonNull
  public final ImageView imageView;

  private BstInAppMessageItemBinding(@NonNull CardView rootLayout, @NonNull ImageView imageView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @NonNull
  public CardView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BstInAppMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstInAppMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately below. This
    // keeps root as the inflated CardView; with attachToRoot true the inflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.bst_in_app_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstInAppMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or the cast throws ClassCastException. The ImageView
      // was already found inside it by this point.
      return new BstInAppMessageItemBinding((CardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
