/*
 * Gives typed access to the views of the resume_collections_link_edit_layout resource. inflate
 * creates the tree and forwards its root to bind, which resolves two included layouts into nested
 * bindings, uses the root itself as collectLayout, and looks up the remaining children by id. If
 * any lookup returns null, bind throws with the resource name of that id and no binding is built.
 * The private constructor only stores the resolved references in final fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class ResumeCollectionsLinkEditLayoutBinding implements ViewBinding {
  /**
   * The root given to bind; collectLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the child found under R.id.bottom_layout.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  /**
   * Nested binding over the child found under R.id.bottom_remind_layout.
   */
  @NonNull
  public final BottomRemindLayoutBinding bottomRemindLayout;

  /**
   * Not looked up by id: bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout collectLayout;

  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * Typed as the app's own CustomResumeEditText, so the layout must declare that class under
   * R.id.link_address or the cast in bind fails.
   */
  @NonNull
  public final CustomResumeEditText linkAddress;

  @NonNull
  public final CustomResumeEditText linkName;

  @NonNull
  public final TextView linkNameContextCount;

  @NonNull
  public final TextView linkNameTotalCount;

  @NonNull
  public final ImageView requiredIcon;

  @NonNull
  public final TextView requiredTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final RelativeLayout titlebarLink;

  @NonNull
  public static ResumeCollectionsLinkEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflater; when attachToParent is true the root is added
   * to parent afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ResumeCollectionsLinkEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_collections_link_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeCollectionsLinkEditLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so that the error after the labeled block names the view that
    // was absent.
    int id;
    missingId: {
      // R.id.bottom_layout is checked first, so if it is missing, the error names it even when
      // later views are missing too.
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is built immediately, so its own checks run before the lookups that
      // follow.
      ViewResumeEditBottomLayoutBinding bindingBottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayout);

      id = R.id.bottom_remind_layout;
      View bottomRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRemindLayout == null) {
        break missingId;
      }
      BottomRemindLayoutBinding bindingBottomRemindLayout = BottomRemindLayoutBinding.bind(bottomRemindLayout);

      // The cast comes after the two included-layout lookups. A missing bottom_layout is therefore
      // reported before a root of the wrong type would raise ClassCastException.
      ConstraintLayout collectLayout = (ConstraintLayout) rootView;

      id = R.id.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.link_address;
      CustomResumeEditText linkAddress = ViewBindings.findChildViewById(rootView, id);
      if (linkAddress == null) {
        break missingId;
      }

      id = R.id.link_name;
      CustomResumeEditText linkName = ViewBindings.findChildViewById(rootView, id);
      if (linkName == null) {
        break missingId;
      }

      id = R.id.link_name_context_count;
      TextView linkNameContextCount = ViewBindings.findChildViewById(rootView, id);
      if (linkNameContextCount == null) {
        break missingId;
      }

      id = R.id.link_name_total_count;
      TextView linkNameTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (linkNameTotalCount == null) {
        break missingId;
      }

      id = R.id.required_icon;
      ImageView requiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (requiredIcon == null) {
        break missingId;
      }

      id = R.id.required_title;
      TextView requiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (requiredTitle == null) {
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

      id = R.id.titlebar_link;
      RelativeLayout titlebarLink = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLink == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside collectLayout, so both fields hold the
      // same ConstraintLayout.
      return new ResumeCollectionsLinkEditLayoutBinding((ConstraintLayout) rootView,
          bindingBottomLayout, bindingBottomRemindLayout, collectLayout, dataLayout, linkAddress,
          linkName, linkNameContextCount, linkNameTotalCount, requiredIcon, requiredTitle, title,
          titleBack, titlebarLink);
    }
    // Reached only through a break; the numeric id becomes a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ResumeCollectionsLinkEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
      @NonNull BottomRemindLayoutBinding bottomRemindLayout,
      @NonNull ConstraintLayout collectLayout, @NonNull RelativeLayout dataLayout,
      @NonNull CustomResumeEditText linkAddress, @NonNull CustomResumeEditText linkName,
      @NonNull TextView linkNameContextCount, @NonNull TextView linkNameTotalCount,
      @NonNull ImageView requiredIcon, @NonNull TextView requiredTitle, @NonNull TextView title,
      @NonNull AppCompatImageView titleBack, @NonNull RelativeLayout titlebarLink) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomRemindLayout = bottomRemindLayout;
    this.collectLayout = collectLayout;
    this.dataLayout = dataLayout;
    this.linkAddress = linkAddress;
    this.linkName = linkName;
    this.linkNameContextCount = linkNameContextCount;
    this.linkNameTotalCount = linkNameTotalCount;
    this.requiredIcon = requiredIcon;
    this.requiredTitle = requiredTitle;
    this.title = title;
    this.titleBack = titleBack;
    this.titlebarLink = titlebarLink;
  }

  /**
   * Returns the root given to bind, the same object as collectLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
