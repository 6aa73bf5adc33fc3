/*
 * Binds eleven views of a feedback upload layout, rooted at a RelativeLayout, to public fields:
 * text views, two linear layouts, an edit text, a nested relative layout and one plain View.
 * inflate creates the tree and defers to bind, which checks each id in a fixed order. bind either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. The fields are final, so a holder keeps the same view references for its lifetime.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutFeedbackUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alertValue;

  @NonNull
  public final TextView dataNameRule;

  @NonNull
  public final TextView dismissBtn;

  @NonNull
  public final TextView feedBackCount;

  @NonNull
  public final LinearLayout feedBackUpCount;

  @NonNull
  public final LinearLayout feedBtnLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View feedDivider;

  @NonNull
  public final EditText itemEdittext;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public static LayoutFeedbackUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. Otherwise addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_feedback_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, narrowing the ViewBinding return type.
    return rootView;
  }

  private LayoutFeedbackUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertTitle, @NonNull TextView alertValue, @NonNull TextView dataNameRule,
      @NonNull TextView dismissBtn, @NonNull TextView feedBackCount,
      @NonNull LinearLayout feedBackUpCount, @NonNull LinearLayout feedBtnLayout,
      @NonNull View feedDivider, @NonNull EditText itemEdittext,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.alertValue = alertValue;
    this.dataNameRule = dataNameRule;
    this.dismissBtn = dismissBtn;
    this.feedBackCount = feedBackCount;
    this.feedBackUpCount = feedBackUpCount;
    this.feedBtnLayout = feedBtnLayout;
    this.feedDivider = feedDivider;
    this.itemEdittext = itemEdittext;
    this.relativeLayout2 = relativeLayout2;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static LayoutFeedbackUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one, so after a break it holds the
    // failing id. For example, if item_edittext is missing, the eight lookups before it pass and
    // the ninth breaks. The message then names item_edittext even if submit_btn is missing too.
    missingId: {
      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_value;
      TextView alertValue = ViewBindings.findChildViewById(rootView, id);
      if (alertValue == null) {
        break missingId;
      }

      id = R.id.data_name_rule;
      TextView dataNameRule = ViewBindings.findChildViewById(rootView, id);
      if (dataNameRule == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      TextView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.feed_back_count;
      TextView feedBackCount = ViewBindings.findChildViewById(rootView, id);
      if (feedBackCount == null) {
        break missingId;
      }

      id = R.id.feed_back_up_count;
      LinearLayout feedBackUpCount = ViewBindings.findChildViewById(rootView, id);
      if (feedBackUpCount == null) {
        break missingId;
      }

      id = R.id.feed_btn_layout;
      LinearLayout feedBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBtnLayout == null) {
        break missingId;
      }

      id = R.id.feed_divider;
      View feedDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedDivider == null) {
        break missingId;
      }

      id = R.id.item_edittext;
      EditText itemEdittext = ViewBindings.findChildViewById(rootView, id);
      if (itemEdittext == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutFeedbackUploadBinding((RelativeLayout) rootView, alertTitle, alertValue,
          dataNameRule, dismissBtn, feedBackCount, feedBackUpCount, feedBtnLayout, feedDivider,
          itemEdittext, relativeLayout2, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the resource name,
    // not the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
