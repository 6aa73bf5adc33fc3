/*
 * Holds typed references to the views of the notice_no_data_layout resource, whose root must be a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id and creates an instance only when every one is found. The root is
 * stored twice: privately behind getRoot and publicly as noDataMainLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final ConstraintLayout noDataMainLayout;

  @NonNull
  public final AppCompatButton noticeFindJob;

  @NonNull
  public final ImageView noticeNodataImg;

  @NonNull
  public final TextView noticeNodataText;

  private NoticeNoDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout noDataLayout, @NonNull ConstraintLayout noDataMainLayout,
      @NonNull AppCompatButton noticeFindJob, @NonNull ImageView noticeNodataImg,
      @NonNull TextView noticeNodataText) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.noDataMainLayout = noDataMainLayout;
    this.noticeFindJob = noticeFindJob;
    this.noticeNodataImg = noticeNodataImg;
    this.noticeNodataText = noticeNodataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attaching apart. When
    // attachToParent is true, parent must be non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.notice_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeNoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break out of this block leaves id naming the first required
    // view that was not found. The checks run in field order.
    missingId: {
      id = R.id.no_data_layout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // The root itself is used as this view, so there is no lookup and id is not updated. A root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout noDataMainLayout = (ConstraintLayout) rootView;

      id = R.id.notice_find_job;
      AppCompatButton noticeFindJob = ViewBindings.findChildViewById(rootView, id);
      if (noticeFindJob == null) {
        break missingId;
      }

      id = R.id.notice_nodata_img;
      ImageView noticeNodataImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeNodataImg == null) {
        break missingId;
      }

      id = R.id.notice_nodata_text;
      TextView noticeNodataText = ViewBindings.findChildViewById(rootView, id);
      if (noticeNodataText == null) {
        break missingId;
      }

      return new NoticeNoDataLayoutBinding((ConstraintLayout) rootView, noDataLayout,
          noDataMainLayout, noticeFindJob, noticeNodataImg, noticeNodataText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing no_data_layout gives a message ending in id/no_data_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
