/*
 * Wraps notice_message_layout, a screen with an app bar, a tab strip, a ViewPager2 and a delete
 * and read action area, and exposes those views as typed fields. inflate builds the view tree and
 * bind resolves fourteen IDs in turn under the ConstraintLayout root. The first ID it cannot find
 * ends the lookups with a NullPointerException naming it. Unlike the item bindings, no field
 * besides rootView refers to the root itself.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class NoticeMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox choseAll;

  @NonNull
  public final TextView deleteButtonText;

  /**
   * Declared as a plain View, so any view type under this ID satisfies bind.
   */
  @NonNull
  public final View deleteElevation;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Comes from the Material Components library, so the layout must declare an AppBarLayout or a
   * subclass for bind's cast to hold.
   */
  @NonNull
  public final AppBarLayout noticeActionBar;

  @NonNull
  public final ImageView noticeMenuButton;

  /**
   * Also a Material Components class, and bind's cast needs the matching type in the layout.
   */
  @NonNull
  public final TabLayout noticeTablayout;

  @NonNull
  public final RelativeLayout noticeToolbar;

  @NonNull
  public final ViewPager2 noticeViewpager;

  @NonNull
  public final TextView readAllButton;

  @NonNull
  public final TextView readButtonText;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final LinearLayout titleMenu;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind creates instances, after all fourteen lookups have succeeded.
   */
  private NoticeMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox choseAll, @NonNull TextView deleteButtonText,
      @NonNull View deleteElevation, @NonNull LinearLayout deleteLayout,
      @NonNull AppBarLayout noticeActionBar, @NonNull ImageView noticeMenuButton,
      @NonNull TabLayout noticeTablayout, @NonNull RelativeLayout noticeToolbar,
      @NonNull ViewPager2 noticeViewpager, @NonNull TextView readAllButton,
      @NonNull TextView readButtonText, @NonNull TextView settingButton,
      @NonNull LinearLayout titleMenu, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.choseAll = choseAll;
    this.deleteButtonText = deleteButtonText;
    this.deleteElevation = deleteElevation;
    this.deleteLayout = deleteLayout;
    this.noticeActionBar = noticeActionBar;
    this.noticeMenuButton = noticeMenuButton;
    this.noticeTablayout = noticeTablayout;
    this.noticeToolbar = noticeToolbar;
    this.noticeViewpager = noticeViewpager;
    this.readAllButton = readAllButton;
    this.readButtonText = readButtonText;
    this.settingButton = settingButton;
    this.titleMenu = titleMenu;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received, for use as the screen's content view.
    return rootView;
  }

  @NonNull
  public static NoticeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so it returns the layout's own root; attaching,
    // when asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.notice_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // Lookups follow field order, starting with chose_all. For example, if both notice_tablayout
    // and notice_viewpager are absent, the message names notice_tablayout.
    missingId: {
      id = R.id.chose_all;
      CheckBox choseAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (choseAll == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TextView deleteButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.delete_elevation;
      // The result is stored without a cast, so only a null result breaks out here.
      View deleteElevation = ViewBindings.findChildViewById(rootView, id);
      if (deleteElevation == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.notice_action_bar;
      AppBarLayout noticeActionBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeActionBar == null) {
        break missingId;
      }

      id = R.id.notice_menu_button;
      ImageView noticeMenuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMenuButton == null) {
        break missingId;
      }

      id = R.id.notice_tablayout;
      TabLayout noticeTablayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeTablayout == null) {
        break missingId;
      }

      id = R.id.notice_toolbar;
      RelativeLayout noticeToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeToolbar == null) {
        break missingId;
      }

      id = R.id.notice_viewpager;
      // The element must be an AndroidX ViewPager2 or a subclass for this cast to succeed.
      ViewPager2 noticeViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (noticeViewpager == null) {
        break missingId;
      }

      id = R.id.read_all_button;
      TextView readAllButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readAllButton == null) {
        break missingId;
      }

      id = R.id.read_button_text;
      TextView readButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readButtonText == null) {
        break missingId;
      }

      id = R.id.setting_button;
      TextView settingButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.title_menu;
      LinearLayout titleMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even after every ID was found.
      return new NoticeMessageLayoutBinding((ConstraintLayout) rootView, choseAll,
          deleteButtonText, deleteElevation, deleteLayout, noticeActionBar, noticeMenuButton,
          noticeTablayout, noticeToolbar, noticeViewpager, readAllButton, readButtonText,
          settingButton, titleMenu, titleText);
    }
    // Maps the ID left in id to its resource name so the message shows which element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
