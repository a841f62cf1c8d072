/*
 * Holds typed references to the views of the bst_page_entry_view layout so callers need no
 * findViewById calls of their own. inflate builds the layout and hands its root to bind, which
 * looks up each required child by id and either builds the binding or throws, naming the first id
 * it could not find. bind can also be called directly on a view that was inflated elsewhere. The
 * root must be a ConstraintLayout, and it is exposed twice: through getRootView and through the
 * pageEntryView field, which hold the same object.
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

/**
 * 페이지 진입 뷰의 뷰 바인딩 클래스
 * 이 클래스 안에 있는 변수명들은 리소스 ID와 연결됩니다.
 */
public final class BstPageEntryViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView campaignLabelTextView;

  @NonNull
  public final TextView campaignNameTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout pageEntryView;

  @NonNull
  public final ImageView tabButtonImageView;

  private BstPageEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView campaignLabelTextView, @NonNull TextView campaignNameTextView,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout pageEntryView,
      @NonNull ImageView tabButtonImageView) {
    this.rootView = rootView;
    this.campaignLabelTextView = campaignLabelTextView;
    this.campaignNameTextView = campaignNameTextView;
    this.iconImageView = iconImageView;
    this.pageEntryView = pageEntryView;
    this.tabButtonImageView = tabButtonImageView;
  }

  /**
   * Returns the root widened to View. getRootView returns the same object typed as
   * ConstraintLayout.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static BstPageEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstPageEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view yet. The add happens below only when asked for, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.bst_page_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPageEntryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.campaignLabelTextView;
      // The checks run in field order, so when several children are missing the reported id is the
      // earliest one. For example, campaignLabelTextView is reported before tabButtonImageView.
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

      ConstraintLayout pageEntryView = (ConstraintLayout) rootView;

      id = R.id.tabButtonImageView;
      ImageView tabButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonImageView == null) {
        break missingId;
      }

      return new BstPageEntryViewBinding((ConstraintLayout) rootView, campaignLabelTextView,
          campaignNameTextView, iconImageView, pageEntryView, tabButtonImageView);
    }
    // getResourceName turns the int id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
