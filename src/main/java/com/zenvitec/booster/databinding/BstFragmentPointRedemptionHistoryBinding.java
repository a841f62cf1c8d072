/*
 * Holds typed references to the views of the R.layout.bst_fragment_point_redemption_history
 * layout, so callers reach its children without calling findViewById. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by ID, then builds
 * the binding through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID, so a binding object exists only when every
 * view was found.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBindings;

public final class BstFragmentPointRedemptionHistoryBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView pointHistoryRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private BstFragmentPointRedemptionHistoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ErrorView errorView, @NonNull RecyclerView pointHistoryRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.errorView = errorView;
    this.pointHistoryRecyclerView = pointHistoryRecyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BstFragmentPointRedemptionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentPointRedemptionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens below, so bind always receives the inflated root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bst_fragment_point_redemption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentPointRedemptionHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed.
    // Lookups run in this order; if errorView and progressBar are both absent, only errorView is
    // reported.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.pointHistoryRecyclerView;
      RecyclerView pointHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new BstFragmentPointRedemptionHistoryBinding((ConstraintLayout) rootView, errorView,
          pointHistoryRecyclerView, progressBar);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/ and the
    // view's name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
