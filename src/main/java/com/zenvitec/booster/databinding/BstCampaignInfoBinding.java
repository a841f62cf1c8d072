/*
 * Gives typed access to five views of the bst_campaign_info layout: three TextViews for the titles
 * and guide text, plus a LinearLayout and its TextView for the tooltip cover. inflate loads the
 * layout into an optional parent and calls bind. bind resolves the five ids in a fixed order and
 * either wraps them with the ConstraintLayout root or throws for the first id it cannot find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/**
 * Binding for bst_campaign_info: two titles, the guide message and the tooltip cover.
 */
public final class BstCampaignInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTitleTextView;

  @NonNull
  public final TextView guideMessageTextView;

  @NonNull
  public final TextView secondTitleTextView;

  @NonNull
  public final LinearLayout tooltipCoverLayout;

  @NonNull
  public final TextView tooltipCoverTextView;

  private BstCampaignInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTitleTextView, @NonNull TextView guideMessageTextView,
      @NonNull TextView secondTitleTextView, @NonNull LinearLayout tooltipCoverLayout,
      @NonNull TextView tooltipCoverTextView) {
    this.rootView = rootView;
    this.firstTitleTextView = firstTitleTextView;
    this.guideMessageTextView = guideMessageTextView;
    this.secondTitleTextView = secondTitleTextView;
    this.tooltipCoverLayout = tooltipCoverLayout;
    this.tooltipCoverTextView = tooltipCoverTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent and returns
    // the inflated root itself, so bind searches the right tree. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bst_campaign_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before it searches, so a break leaves id on the view that failed.
    // For example, if the first three views are found and tooltipCoverLayout is absent, the
    // message names tooltipCoverLayout and tooltipCoverTextView is never searched.
    missingId: {
      id = R.id.firstTitleTextView;
      TextView firstTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTextView == null) {
        break missingId;
      }

      id = R.id.guideMessageTextView;
      TextView guideMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTextView == null) {
        break missingId;
      }

      id = R.id.secondTitleTextView;
      TextView secondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTextView == null) {
        break missingId;
      }

      id = R.id.tooltipCoverLayout;
      LinearLayout tooltipCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCoverLayout == null) {
        break missingId;
      }

      // The text view is looked up from the root and not from tooltipCoverLayout, so it is found
      // anywhere under the root.
      id = R.id.tooltipCoverTextView;
      TextView tooltipCoverTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCoverTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new BstCampaignInfoBinding((ConstraintLayout) rootView, firstTitleTextView,
          guideMessageTextView, secondTitleTextView, tooltipCoverLayout, tooltipCoverTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
