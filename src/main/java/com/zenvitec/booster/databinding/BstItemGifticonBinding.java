/*
 * Binds the R.layout.bst_item_gifticon layout: a CardView root containing layouts, text views, an
 * image, a divider and a tag card, exposed as public final fields. The inflate overloads create
 * the tree and pass its root to bind. bind resolves the children by ID in a fixed order and throws
 * a NullPointerException naming the first missing one. The public rootView field and getRoot()
 * return the same CardView, because bind fills both from the view it was given.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstItemGifticonBinding {
  @NonNull
  private final CardView rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView iconTextView;

  @NonNull
  public final TextView limitDateTextView;

  /**
   * Holds the same CardView object as rootLayout, so reading this field and calling getRoot() give
   * one view.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final CardView tagView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  private BstItemGifticonBinding(@NonNull CardView rootLayout, @NonNull View dividerView,
      @NonNull ImageView iconImageView, @NonNull LinearLayout iconLayout,
      @NonNull TextView iconTextView, @NonNull TextView limitDateTextView,
      @NonNull CardView rootView, @NonNull TextView tagTextView, @NonNull CardView tagView,
      @NonNull LinearLayout textLayout, @NonNull TextView titleTextView) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.iconLayout = iconLayout;
    this.iconTextView = iconTextView;
    this.limitDateTextView = limitDateTextView;
    this.rootView = rootView;
    this.tagTextView = tagTextView;
    this.tagView = tagView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public CardView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BstItemGifticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstItemGifticonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params during inflation. Adding it afterwards keeps root as
    // the CardView itself, which bind needs. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bst_item_gifticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstItemGifticonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each search, so after a break it names the failing view. If
    // dividerView and titleTextView are both missing, only dividerView is reported, because it is
    // searched first.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.limitDateTextView;
      TextView limitDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitDateTextView == null) {
        break missingId;
      }

      // The root needs no lookup, since it is the view passed in; it is only cast. The underscore
      // keeps the local apart from the parameter named rootView.
      CardView rootView_ = (CardView) rootView;

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tagView;
      CardView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast again here for rootLayout and yields the same object as rootView_. A
      // non-CardView root already throws ClassCastException at the earlier cast, before
      // tagTextView is searched, unless an earlier child was missing first.
      return new BstItemGifticonBinding((CardView) rootView, dividerView, iconImageView, iconLayout,
          iconTextView, limitDateTextView, rootView_, tagTextView, tagView, textLayout,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
