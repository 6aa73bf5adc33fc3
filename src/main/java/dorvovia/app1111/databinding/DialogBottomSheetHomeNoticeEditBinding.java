/*
 * Binds the dialog_bottom_sheet_home_notice_edit layout, a ConstraintLayout root with thirteen
 * descendants: dividers, a bottom bar container, a cancel icon, two lists, a scroll container and
 * several text views. Both inflate overloads produce the view tree and hand it to bind. bind
 * checks each id in the same order as the constructor parameters. It either throws on the first
 * absent one or returns an instance whose final fields are all non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;

public final class DialogBottomSheetHomeNoticeEditBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final MaterialDivider middleDivider;

  /**
   * Two separate RecyclerViews are bound; this class attaches no adapter to either.
   */
  @NonNull
  public final RecyclerView rvIsChooseList;

  @NonNull
  public final RecyclerView rvNoChooseList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialDivider topDivider;

  /**
   * Bound like every other view, so it has to exist in the layout even when its text is not in
   * use; this class sets no visibility.
   */
  @NonNull
  public final TextView tvErrorPrompt;

  @NonNull
  public final TextView tvIsChooseText;

  @NonNull
  public final TextView tvNoChooseText;

  @NonNull
  public final TextView tvSaveBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetHomeNoticeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider bottomDivider, @NonNull ConstraintLayout clBottomBar,
      @NonNull AppCompatImageView imgCancel, @NonNull MaterialDivider middleDivider,
      @NonNull RecyclerView rvIsChooseList, @NonNull RecyclerView rvNoChooseList,
      @NonNull NestedScrollView scrollView, @NonNull MaterialDivider topDivider,
      @NonNull TextView tvErrorPrompt, @NonNull TextView tvIsChooseText,
      @NonNull TextView tvNoChooseText, @NonNull TextView tvSaveBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.clBottomBar = clBottomBar;
    this.imgCancel = imgCancel;
    this.middleDivider = middleDivider;
    this.rvIsChooseList = rvIsChooseList;
    this.rvNoChooseList = rvNoChooseList;
    this.scrollView = scrollView;
    this.topDivider = topDivider;
    this.tvErrorPrompt = tvErrorPrompt;
    this.tvIsChooseText = tvIsChooseText;
    this.tvNoChooseText = tvNoChooseText;
    this.tvSaveBtn = tvSaveBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetHomeNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetHomeNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_home_notice_edit, parent, false);
    // Attaching is kept out of the inflate call so the inflated root is what gets bound; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetHomeNoticeEditBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The first absent id wins: with tvSaveBtn and tvTitle both missing, the error names tvSaveBtn
    // because it is checked earlier.
    missingId: {
      id = R.id.bottomDivider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clBottomBar;
      // Each lookup searches the subtrees of the root's children, so a view nested inside a
      // container such as clBottomBar is still found.
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      MaterialDivider middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.rvIsChooseList;
      RecyclerView rvIsChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvIsChooseList == null) {
        break missingId;
      }

      id = R.id.rvNoChooseList;
      RecyclerView rvNoChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoChooseList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The layout has to use androidx.core's NestedScrollView under this id, not the platform
      // ScrollView, or this assignment throws ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvErrorPrompt;
      TextView tvErrorPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPrompt == null) {
        break missingId;
      }

      id = R.id.tvIsChooseText;
      TextView tvIsChooseText = ViewBindings.findChildViewById(rootView, id);
      if (tvIsChooseText == null) {
        break missingId;
      }

      id = R.id.tvNoChooseText;
      TextView tvNoChooseText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChooseText == null) {
        break missingId;
      }

      id = R.id.tvSaveBtn;
      TextView tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DialogBottomSheetHomeNoticeEditBinding((ConstraintLayout) rootView, bottomDivider,
          clBottomBar, imgCancel, middleDivider, rvIsChooseList, rvNoChooseList, scrollView,
          topDivider, tvErrorPrompt, tvIsChooseText, tvNoChooseText, tvSaveBtn, tvTitle);
    }
    // getResourceName turns the int left in id into its full package:id/name form, so a missing
    // tvTitle yields a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
