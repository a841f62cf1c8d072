/*
 * Binds the bst_point_fragment layout: three text views, one image view and the root
 * ConstraintLayout, which also appears as pointLayout. Both inflate overloads end in bind, so a
 * layout built either way goes through the same checks. bind resolves each child by id in a fixed
 * order and stops at the first null, turning that id into a NullPointerException with the resource
 * name. A successful bind returns an immutable holder whose public final fields can be read
 * directly.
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
 * 포인트 화면의 뷰 바인딩 클래스
 * 이 클래스 안에 있는 변수명들은 리소스 ID와 연결됩니다.
 */
public final class BstPointFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView goToHistoryImageView;

  @NonNull
  public final TextView pointAmountTextView;

  /**
   * Not a child lookup. bind assigns the root view here, so pointLayout == getRootView().
   */
  @NonNull
  public final ConstraintLayout pointLayout;

  @NonNull
  public final TextView pointUnitTextView;

  private BstPointFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView goToHistoryImageView,
      @NonNull TextView pointAmountTextView, @NonNull ConstraintLayout pointLayout,
      @NonNull TextView pointUnitTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.goToHistoryImageView = goToHistoryImageView;
    this.pointAmountTextView = pointAmountTextView;
    this.pointLayout = pointLayout;
    this.pointUnitTextView = pointUnitTextView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static BstPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstPointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only through the branch below, never by the inflater. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bst_point_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPointFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      // findChildViewById returns null when no view below rootView has this id. A view with the id
      // but of another class fails at this assignment with ClassCastException.
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.goToHistoryImageView;
      ImageView goToHistoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (goToHistoryImageView == null) {
        break missingId;
      }

      id = R.id.pointAmountTextView;
      TextView pointAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointAmountTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. The same cast is repeated for the rootView constructor argument.
      ConstraintLayout pointLayout = (ConstraintLayout) rootView;

      id = R.id.pointUnitTextView;
      TextView pointUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointUnitTextView == null) {
        break missingId;
      }

      return new BstPointFragmentBinding((ConstraintLayout) rootView, descriptionTextView,
          goToHistoryImageView, pointAmountTextView, pointLayout, pointUnitTextView);
    }
    // Only reached through break missingId, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
