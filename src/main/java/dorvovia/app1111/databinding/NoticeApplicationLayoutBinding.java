/*
 * Holds typed references to the children of the notice_application_layout resource, rooted in a
 * ConstraintLayout, plus a nested binding for its included no-data section. inflate inflates the
 * layout and hands the root to bind. bind checks thirteen IDs in a fixed order and builds the
 * object only if all are present. The included section is wrapped by
 * NoticeNoDataLayoutBinding.bind, so its children are reached through layoutInclude rather than as
 * direct fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class NoticeApplicationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxChoseAll;

  @NonNull
  public final View deleteElevation;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView imageBack;

  /**
   * A child binding rather than a view; it is created from the view found under layout_include,
   * and its getRoot returns that section's root.
   */
  @NonNull
  public final NoticeNoDataLayoutBinding layoutInclude;

  @NonNull
  public final FrameLayout layoutSelectReadDelete;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StickyView stickyDeliverRecycler;

  @NonNull
  public final TextView tvDeleteButtonText;

  @NonNull
  public final TextView tvReadButtonText;

  @NonNull
  public final TextView tvSelectBtn;

  @NonNull
  public final TextView tvTitle;

  private NoticeApplicationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxChoseAll, @NonNull View deleteElevation,
      @NonNull LinearLayout deleteLayout, @NonNull ImageView imageBack,
      @NonNull NoticeNoDataLayoutBinding layoutInclude,
      @NonNull FrameLayout layoutSelectReadDelete, @NonNull LinearLayout layoutTitleBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull StickyView stickyDeliverRecycler,
      @NonNull TextView tvDeleteButtonText, @NonNull TextView tvReadButtonText,
      @NonNull TextView tvSelectBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBoxChoseAll = checkBoxChoseAll;
    this.deleteElevation = deleteElevation;
    this.deleteLayout = deleteLayout;
    this.imageBack = imageBack;
    this.layoutInclude = layoutInclude;
    this.layoutSelectReadDelete = layoutSelectReadDelete;
    this.layoutTitleBar = layoutTitleBar;
    this.refreshLayout = refreshLayout;
    this.stickyDeliverRecycler = stickyDeliverRecycler;
    this.tvDeleteButtonText = tvDeleteButtonText;
    this.tvReadButtonText = tvReadButtonText;
    this.tvSelectBtn = tvSelectBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so inflate returns this layout's root
    // rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.notice_application_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here,
      // despite the nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeApplicationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names the first missing view. For
    // example, if the first four views are found but layout_include is not, the block exits with
    // id equal to R.id.layout_include, and the views after it are never searched.
    missingId: {
      id = R.id.check_box_chose_all;
      CheckBox checkBoxChoseAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChoseAll == null) {
        break missingId;
      }

      id = R.id.delete_elevation;
      View deleteElevation = ViewBindings.findChildViewById(rootView, id);
      if (deleteElevation == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layout_include;
      // Looked up as a plain View because the root type of the included section is left to the
      // nested binding to cast.
      View layoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining IDs are
      // checked. If it throws, that exception propagates unchanged and the missing-ID message
      // below is never built.
      NoticeNoDataLayoutBinding binding_layoutInclude = NoticeNoDataLayoutBinding.bind(layoutInclude);

      id = R.id.layout_select_read_delete;
      FrameLayout layoutSelectReadDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectReadDelete == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky_deliver_recycler;
      StickyView stickyDeliverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stickyDeliverRecycler == null) {
        break missingId;
      }

      id = R.id.tv_delete_button_text;
      TextView tvDeleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteButtonText == null) {
        break missingId;
      }

      id = R.id.tv_read_button_text;
      TextView tvReadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadButtonText == null) {
        break missingId;
      }

      id = R.id.tv_select_btn;
      TextView tvSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new NoticeApplicationLayoutBinding((ConstraintLayout) rootView, checkBoxChoseAll,
          deleteElevation, deleteLayout, imageBack, binding_layoutInclude, layoutSelectReadDelete,
          layoutTitleBar, refreshLayout, stickyDeliverRecycler, tvDeleteButtonText, tvReadButtonText,
          tvSelectBtn, tvTitle);
    }
    // Converts the numeric ID into its full resource name so the failure names the absent view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
