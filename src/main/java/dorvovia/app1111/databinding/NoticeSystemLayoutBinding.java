/*
 * Gives typed access to the five required children of the notice_system_layout resource, whose
 * root must be a LinearLayout. The inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id in a fixed order and returns a binding only when none is missing,
 * otherwise it throws naming the first absent id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class NoticeSystemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView systemContent;

  @NonNull
  public final TextView systemDate;

  @NonNull
  public final TextView systemTitle;

  /**
   * The view with id title_img must be a CustomImageView or a subclass of it. The generic lookup
   * result is cast to this type when assigned in bind, and a different class throws
   * ClassCastException.
   */
  @NonNull
  public final CustomImageView titleImg;

  private NoticeSystemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull TextView systemContent,
      @NonNull TextView systemDate, @NonNull TextView systemTitle,
      @NonNull CustomImageView titleImg) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.systemContent = systemContent;
    this.systemDate = systemDate;
    this.systemTitle = systemTitle;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeSystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done separately below, and a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.notice_system_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeSystemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a child is absent the break leaves id naming
    // that child for the error path after the block.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.system_content;
      TextView systemContent = ViewBindings.findChildViewById(rootView, id);
      if (systemContent == null) {
        break missingId;
      }

      id = R.id.system_date;
      TextView systemDate = ViewBindings.findChildViewById(rootView, id);
      if (systemDate == null) {
        break missingId;
      }

      id = R.id.system_title;
      TextView systemTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemTitle == null) {
        break missingId;
      }

      id = R.id.title_img;
      CustomImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // even though every child was found.
      return new NoticeSystemLayoutBinding((LinearLayout) rootView, backPressIcon, systemContent,
          systemDate, systemTitle, titleImg);
    }
    // For example, a missing system_date yields a message ending in id/system_date, with the
    // package name before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
