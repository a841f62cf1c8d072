/*
 * Binds the bst_campaign_result_view layout, a ConstraintLayout root holding three text views, an
 * image, a custom ErrorView, a CampaignNoticeView and a ProgressBar. Callers either inflate, which
 * builds the tree and then delegates to bind, or call bind on a tree they already have. bind
 * checks the seven children in a fixed order and throws on the first one absent. Only after all
 * seven are found is the root cast and the binding built, and its fields never change after that.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBindings;

public final class BstCampaignResultViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView campaignImageView;

  @NonNull
  public final TextView campaignLabel;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CampaignNoticeView noticeView;

  @NonNull
  public final ProgressBar progressBar;

  private BstCampaignResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull ImageView campaignImageView,
      @NonNull TextView campaignLabel, @NonNull TextView campaignName,
      @NonNull ErrorView errorView, @NonNull CampaignNoticeView noticeView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.campaignImageView = campaignImageView;
    this.campaignLabel = campaignLabel;
    this.campaignName = campaignName;
    this.errorView = errorView;
    this.noticeView = noticeView;
    this.progressBar = progressBar;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as View for callers that only need the
    // generic root.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BstCampaignResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignResultViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout
    // parameters; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bst_campaign_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignResultViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id still set to that child, and the
    // code after the block turns it into the error message.
    missingId: {
      // Lookups run in alphabetical field order, so with bodyText and progressBar both absent the
      // error names bodyText.
      id = R.id.bodyText;
      // Each assignment throws ClassCastException if the view with that id has a different type.
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.campaignImageView;
      ImageView campaignImageView = ViewBindings.findChildViewById(rootView, id);
      if (campaignImageView == null) {
        break missingId;
      }

      id = R.id.campaignLabel;
      TextView campaignLabel = ViewBindings.findChildViewById(rootView, id);
      if (campaignLabel == null) {
        break missingId;
      }

      id = R.id.campaignName;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      CampaignNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a wrong root type causes
      // ClassCastException.
      return new BstCampaignResultViewBinding((ConstraintLayout) rootView, bodyText, campaignImageView, campaignLabel, campaignName, errorView, noticeView, progressBar);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
