/*
 * Bundles the bst_activity_home root LinearLayout with its five children: three FrameLayout
 * containers, a Toolbar and a SwipeRefreshLayout. Callers get an instance only through inflate or
 * bind. bind checks the ids in a fixed order and stops at the first missing one, so a binding
 * never carries a null field.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.Toolbar;

/**
 * Binding for R.layout.bst_activity_home. All five children are required.
 */
public final class BstActivityHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three FrameLayout fields share one type, so only their lookup ids tell them apart.
   */
  @NonNull
  public final FrameLayout campaignContainerView;

  @NonNull
  public final Toolbar campaignToolbar;

  @NonNull
  public final FrameLayout myRewardsContainerView;

  @NonNull
  public final FrameLayout pointContainerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BstActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout campaignContainerView, @NonNull Toolbar campaignToolbar,
      @NonNull FrameLayout myRewardsContainerView, @NonNull FrameLayout pointContainerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.campaignContainerView = campaignContainerView;
    this.campaignToolbar = campaignToolbar;
    this.myRewardsContainerView = myRewardsContainerView;
    this.pointContainerView = pointContainerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of parent; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.bst_activity_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block can report which one failed.
    missingId: {
      id = R.id.campaignContainerView;
      FrameLayout campaignContainerView = ViewBindings.findChildViewById(rootView, id);
      if (campaignContainerView == null) {
        break missingId;
      }

      id = R.id.campaignToolbar;
      Toolbar campaignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (campaignToolbar == null) {
        break missingId;
      }

      id = R.id.myRewardsContainerView;
      FrameLayout myRewardsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (myRewardsContainerView == null) {
        break missingId;
      }

      id = R.id.pointContainerView;
      FrameLayout pointContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pointContainerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new BstActivityHomeBinding((LinearLayout) rootView, campaignContainerView,
          campaignToolbar, myRewardsContainerView, pointContainerView, swipeRefreshLayout);
    }
    // Example: campaignContainerView, campaignToolbar and myRewardsContainerView are found but
    // pointContainerView is absent. id then holds R.id.pointContainerView, the fifth lookup is
    // never tried, and the message names pointContainerView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
