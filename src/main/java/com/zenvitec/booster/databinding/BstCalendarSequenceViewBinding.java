/*
 * Binds bst_calendar_sequence_view: a ConstraintLayout root with a RecyclerView, month and
 * description texts, previous and next image buttons, and two legend views. inflate builds the
 * tree and passes it to bind, which resolves all eight ids in field order. The binding exists only
 * when every lookup succeeds; otherwise bind throws naming the first id it could not find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.booster.R;

/**
 * Holds one final reference per required child, fixed at construction; the two legend fields are
 * plain View, so any view type at those ids is accepted.
 */
public final class BstCalendarSequenceViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so bind accepts any view class at this id without a cast failure.
   */
  @NonNull
  public final View attendanceLegendView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView leadingDescriptionTextView;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final ImageView previousMonthButton;

  @NonNull
  public final View todayLegendView;

  @NonNull
  public final TextView trailingDescriptionTextView;

  private BstCalendarSequenceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View attendanceLegendView, @NonNull RecyclerView calendarRecyclerView,
      @NonNull TextView leadingDescriptionTextView, @NonNull TextView monthTextView,
      @NonNull ImageView nextMonthButton, @NonNull ImageView previousMonthButton,
      @NonNull View todayLegendView, @NonNull TextView trailingDescriptionTextView) {
    this.rootView = rootView;
    this.attendanceLegendView = attendanceLegendView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.leadingDescriptionTextView = leadingDescriptionTextView;
    this.monthTextView = monthTextView;
    this.nextMonthButton = nextMonthButton;
    this.previousMonthButton = previousMonthButton;
    this.todayLegendView = todayLegendView;
    this.trailingDescriptionTextView = trailingDescriptionTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCalendarSequenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCalendarSequenceViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as this layout's top view rather than parent; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.bst_calendar_sequence_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCalendarSequenceViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups so the throw after the block can name
    // whichever one failed.
    missingId: {
      id = R.id.attendanceLegendView;
      View attendanceLegendView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLegendView == null) {
        break missingId;
      }

      id = R.id.calendarRecyclerView;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.leadingDescriptionTextView;
      TextView leadingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadingDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      // The month buttons are ImageView, so the layout's views at these ids must be ImageView or a
      // subclass.
      id = R.id.nextMonthButton;
      ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.previousMonthButton;
      ImageView previousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      id = R.id.todayLegendView;
      View todayLegendView = ViewBindings.findChildViewById(rootView, id);
      if (todayLegendView == null) {
        break missingId;
      }

      id = R.id.trailingDescriptionTextView;
      TextView trailingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (trailingDescriptionTextView == null) {
        break missingId;
      }

      // All eight were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new BstCalendarSequenceViewBinding((ConstraintLayout) rootView, attendanceLegendView,
          calendarRecyclerView, leadingDescriptionTextView, monthTextView, nextMonthButton,
          previousMonthButton, todayLegendView, trailingDescriptionTextView);
    }
    // Example: the first six are found but todayLegendView is missing. id is then
    // R.id.todayLegendView, trailingDescriptionTextView is never looked up, and the message names
    // todayLegendView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
