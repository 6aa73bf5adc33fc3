/*
 * Gives typed access to the views of the resume_collections_layout resource, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id, wraps the included bottom remind view in its
 * own binding, and passes everything to the private constructor. An instance exists only when
 * every lookup succeeded; otherwise bind throws before construction. All fields are final, so the
 * references fixed at bind time stay the same for the life of the binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dorvovia.app1111.R;

public final class ResumeCollectionsLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking this view up by id.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  /**
   * Nested binding built from the child found under R.id.bottom_remind_layout; its own views are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final BottomRemindLayoutBinding bottomRemindLayout;

  @NonNull
  public final View collectionsLine2;

  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout layoutResumeHeight;

  @NonNull
  public final RecyclerView listCollections;

  @NonNull
  public final AppCompatImageView newfileIcon;

  @NonNull
  public final TextView newfileText;

  @NonNull
  public final AppBarLayout resumeActionBar;

  @NonNull
  public final RelativeLayout resumeNewfile;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleBack;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ResumeCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params for the root;
   * attaching is done by hand afterwards. When attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static ResumeCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_collections_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeCollectionsLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block. For example, if both
    // edit and title are missing, the error names edit because its check comes earlier.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.bottom_remind_layout;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // the result is cast to the variable's declared type.
      View bottomRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRemindLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, so any failure inside it
      // happens before the remaining lookups here.
      BottomRemindLayoutBinding bindingBottomRemindLayout = BottomRemindLayoutBinding.bind(bottomRemindLayout);

      id = R.id.collections_line2;
      View collectionsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (collectionsLine2 == null) {
        break missingId;
      }

      id = R.id.data_layout;
      NestedScrollView dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout_resume_height;
      LinearLayout layoutResumeHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeHeight == null) {
        break missingId;
      }

      id = R.id.list_collections;
      RecyclerView listCollections = ViewBindings.findChildViewById(rootView, id);
      if (listCollections == null) {
        break missingId;
      }

      id = R.id.newfile_icon;
      AppCompatImageView newfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (newfileIcon == null) {
        break missingId;
      }

      id = R.id.newfile_text;
      TextView newfileText = ViewBindings.findChildViewById(rootView, id);
      if (newfileText == null) {
        break missingId;
      }

      id = R.id.resume_action_bar;
      AppBarLayout resumeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeActionBar == null) {
        break missingId;
      }

      id = R.id.resume_newfile;
      RelativeLayout resumeNewfile = ViewBindings.findChildViewById(rootView, id);
      if (resumeNewfile == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // baseLayout.
      return new ResumeCollectionsLayoutBinding((ConstraintLayout) rootView, baseLayout,
          bindingBottomRemindLayout, collectionsLine2, dataLayout, edit, layoutResumeHeight,
          listCollections, newfileIcon, newfileText, resumeActionBar, resumeNewfile,
          resumeTitleBar, title, titleBack);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // With edit missing, the message is the fixed prefix followed by a name ending in id/edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ResumeCollectionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull BottomRemindLayoutBinding bottomRemindLayout,
      @NonNull View collectionsLine2, @NonNull NestedScrollView dataLayout,
      @NonNull TextView edit, @NonNull LinearLayout layoutResumeHeight,
      @NonNull RecyclerView listCollections, @NonNull AppCompatImageView newfileIcon,
      @NonNull TextView newfileText, @NonNull AppBarLayout resumeActionBar,
      @NonNull RelativeLayout resumeNewfile, @NonNull RelativeLayout resumeTitleBar,
      @NonNull TextView title, @NonNull AppCompatImageView titleBack) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.bottomRemindLayout = bottomRemindLayout;
    this.collectionsLine2 = collectionsLine2;
    this.dataLayout = dataLayout;
    this.edit = edit;
    this.layoutResumeHeight = layoutResumeHeight;
    this.listCollections = listCollections;
    this.newfileIcon = newfileIcon;
    this.newfileText = newfileText;
    this.resumeActionBar = resumeActionBar;
    this.resumeNewfile = resumeNewfile;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
  }

  /**
   * Returns the same view that was given to bind, which is the view a caller adds to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
