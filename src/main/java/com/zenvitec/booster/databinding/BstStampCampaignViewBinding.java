/*
 * Binds the bst_stamp_campaign_view layout: a ScrollView root with a single required child,
 * campaignDetailLayout, which is a LinearLayout. inflate creates the layout and passes it to bind,
 * which resolves that one child or throws a NullPointerException naming its id.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstStampCampaignViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout campaignDetailLayout;

  private BstStampCampaignViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout campaignDetailLayout) {
    this.rootView = rootView;
    this.campaignDetailLayout = campaignDetailLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static BstStampCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstStampCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_stamp_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstStampCampaignViewBinding bind(@NonNull View rootView) {
    // There is only one lookup, so no labeled block is needed. The failure is handled inline, and
    // the message format matches the other bindings.
    int id = R.id.campaignDetailLayout;
    LinearLayout campaignDetailLayout = ViewBindings.findChildViewById(rootView, id);
    if (campaignDetailLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ScrollView and throws ClassCastException if the layout's top element has
    // another type.
    return new BstStampCampaignViewBinding((ScrollView) rootView, campaignDetailLayout);
  }
}
