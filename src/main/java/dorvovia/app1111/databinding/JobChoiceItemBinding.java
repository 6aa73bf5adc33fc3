/*
 * Binds the job_choice_item layout: a LinearLayout root holding a divider view and four TextViews
 * for location, salary, title and value. inflate creates the view tree and passes it to bind,
 * which resolves the five children in a fixed order. The recentMainLayout field is not looked up;
 * it is the root itself, so it and getRoot return the same object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class JobChoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View choiceLine;

  @NonNull
  public final TextView recentItemLocation;

  @NonNull
  public final TextView recentItemSalary;

  @NonNull
  public final TextView recentItemTitle;

  @NonNull
  public final TextView recentItemValue;

  @NonNull
  public final LinearLayout recentMainLayout;

  private JobChoiceItemBinding(@NonNull LinearLayout rootView, @NonNull View choiceLine,
      @NonNull TextView recentItemLocation, @NonNull TextView recentItemSalary,
      @NonNull TextView recentItemTitle, @NonNull TextView recentItemValue,
      @NonNull LinearLayout recentMainLayout) {
    this.rootView = rootView;
    this.choiceLine = choiceLine;
    this.recentItemLocation = recentItemLocation;
    this.recentItemSalary = recentItemSalary;
    this.recentItemTitle = recentItemTitle;
    this.recentItemValue = recentItemValue;
    this.recentMainLayout = recentMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only shapes layout params, then attached by hand
    // if requested. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.job_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobChoiceItemBinding bind(@NonNull View rootView) {
    // On a missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // Checks run from choice_line through recent_item_value, so the first missing child in this
      // order is the one reported.
      id = R.id.choice_line;
      // choiceLine is typed as plain View, so the lookup accepts a child of any view class with
      // this id.
      View choiceLine = ViewBindings.findChildViewById(rootView, id);
      if (choiceLine == null) {
        break missingId;
      }

      id = R.id.recent_item_location;
      TextView recentItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (recentItemLocation == null) {
        break missingId;
      }

      id = R.id.recent_item_salary;
      TextView recentItemSalary = ViewBindings.findChildViewById(rootView, id);
      if (recentItemSalary == null) {
        break missingId;
      }

      id = R.id.recent_item_title;
      TextView recentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentItemTitle == null) {
        break missingId;
      }

      id = R.id.recent_item_value;
      TextView recentItemValue = ViewBindings.findChildViewById(rootView, id);
      if (recentItemValue == null) {
        break missingId;
      }

      // recentMainLayout is the root cast again, not a child lookup, so it can never be reported
      // as missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout recentMainLayout = (LinearLayout) rootView;

      return new JobChoiceItemBinding((LinearLayout) rootView, choiceLine, recentItemLocation,
          recentItemSalary, recentItemTitle, recentItemValue, recentMainLayout);
    }
    // Reached only through a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
