/*
 * Gives typed access to the bst_activity_point_redemption_history view tree: a LinearLayout root,
 * two FrameLayout containers, a SwipeRefreshLayout and a Toolbar. Both inflate overloads end in
 * bind, which looks the four children up in a fixed order. It builds the binding only when every
 * one is present.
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
 * Binding for R.layout.bst_activity_point_redemption_history. All four children are required.
 */
public final class BstActivityPointRedemptionHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pointContainerView and pointHistoryContainerView are both FrameLayout, so swapping their ids
   * in bind would still compile and bind without error.
   */
  @NonNull
  public final FrameLayout pointContainerView;

  @NonNull
  public final FrameLayout pointHistoryContainerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private BstActivityPointRedemptionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pointContainerView, @NonNull FrameLayout pointHistoryContainerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pointContainerView = pointContainerView;
    this.pointHistoryContainerView = pointHistoryContainerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root rather than parent.
    View root = inflater.inflate(R.layout.bst_activity_point_redemption_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the lookup that failed.
    missingId: {
      id = R.id.pointContainerView;
      FrameLayout pointContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pointContainerView == null) {
        break missingId;
      }

      id = R.id.pointHistoryContainerView;
      FrameLayout pointHistoryContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pointHistoryContainerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout or the cast throws.
      return new BstActivityPointRedemptionHistoryBinding((LinearLayout) rootView,
          pointContainerView, pointHistoryContainerView, swipeRefreshLayout, toolbar);
    }
    // Example: pointContainerView and pointHistoryContainerView are found but swipeRefreshLayout
    // is missing. id is then R.id.swipeRefreshLayout, toolbar is never looked up, and the message
    // names swipeRefreshLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
