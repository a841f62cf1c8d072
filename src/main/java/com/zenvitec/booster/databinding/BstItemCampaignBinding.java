/*
 * Binds the R.layout.bst_item_campaign layout, a ConstraintLayout root with two TextViews and two
 * ImageViews beneath it, to typed public fields. The inflate overloads produce the view tree and
 * always route it through bind. bind searches for the four children by ID, in the order they are
 * declared, and either builds the binding or throws a NullPointerException naming the first child
 * it could not find. The private constructor only stores the views, so bind is the single place
 * where presence is checked.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstItemCampaignBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView campaignLabelTextView;

  @NonNull
  public final TextView campaignNameTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView tabButtonImageView;

  private BstItemCampaignBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView campaignLabelTextView, @NonNull TextView campaignNameTextView,
      @NonNull ImageView iconImageView, @NonNull ImageView tabButtonImageView) {
    this.rootLayout = rootLayout;
    this.campaignLabelTextView = campaignLabelTextView;
    this.campaignNameTextView = campaignNameTextView;
    this.iconImageView = iconImageView;
    this.tabButtonImageView = tabButtonImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BstItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root is detached, and the caller places getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstItemCampaignBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it size the root's layout params without
    // adding it. The explicit addView that follows keeps root, not the parent, as the view handed
    // to bind. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.bst_item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstItemCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. If
    // tabButtonImageView alone is absent, the first three lookups succeed and the message names
    // tabButtonImageView.
    missingId: {
      id = R.id.campaignLabelTextView;
      TextView campaignLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignLabelTextView == null) {
        break missingId;
      }

      id = R.id.campaignNameTextView;
      TextView campaignNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignNameTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.tabButtonImageView;
      ImageView tabButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonImageView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root type, even when
      // all children exist.
      return new BstItemCampaignBinding((ConstraintLayout) rootView, campaignLabelTextView,
          campaignNameTextView, iconImageView, tabButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
