/*
 * Binds bst_activity_in_app_message. Four child views are found by id, while the FrameLayout
 * exposed as the public rootView field is the inflated root itself. inflate builds the tree and
 * passes it to bind, which either returns a binding with every field set or throws naming the
 * first id not found.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/**
 * Binding for R.layout.bst_activity_in_app_message. The root is the backdrop (id rootView).
 */
public final class BstActivityInAppMessageBinding {
  /**
   * The root FrameLayout; called rootLayout because the public rootView field already takes that
   * name, and both fields hold the same object.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * Set from the root passed to bind, never from a lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView skipTodayTextView;

  private BstActivityInAppMessageBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView closeButton, @NonNull TextView closeTextView,
      @NonNull RecyclerView imageRecyclerView, @NonNull FrameLayout rootView,
      @NonNull TextView skipTodayTextView) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.closeTextView = closeTextView;
    this.imageRecyclerView = imageRecyclerView;
    this.rootView = rootView;
    this.skipTodayTextView = skipTodayTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BstActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own top view; the optional attach follows.
    View root = inflater.inflate(R.layout.bst_activity_in_app_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityInAppMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // The view with id rootView is the root, which a child lookup would not return, so the root
      // is cast directly; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.skipTodayTextView;
      TextView skipTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTodayTextView == null) {
        break missingId;
      }

      return new BstActivityInAppMessageBinding((FrameLayout) rootView, closeButton, closeTextView,
          imageRecyclerView, rootView_, skipTodayTextView);
    }
    // Example: closeButton is found but closeTextView is missing, so id is R.id.closeTextView and
    // the remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
