/*
 * Wraps the bottom_menu_layout layout in an object that holds typed references to its root
 * LinearLayout and 24 views inside it. Callers create it with inflate, which builds the tree and
 * passes it to bind, or call bind on a tree they already have. bind looks up each child by id in a
 * fixed order and builds the instance only after every lookup succeeds. If one fails, the
 * exception names that id, and no partly filled object is ever returned.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CircleTextView;

public final class BottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextView applicationBoxCount;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final ImageView newCountIcon;

  @NonNull
  public final ImageView newCountIconList;

  @NonNull
  public final AppCompatImageView resumeImportingIcon;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView tabApplicationBox;

  @NonNull
  public final RelativeLayout tabApplicationBoxLayout;

  @NonNull
  public final TextView tabApplicationBoxTitle;

  @NonNull
  public final RelativeLayout tabBellLayout;

  @NonNull
  public final ImageView tabHome;

  @NonNull
  public final RelativeLayout tabHomeLayout;

  @NonNull
  public final TextView tabHomeTitle;

  @NonNull
  public final ImageView tabList;

  @NonNull
  public final RelativeLayout tabListLayout;

  @NonNull
  public final TextView tabListTitle;

  @NonNull
  public final ImageView tabMessage;

  @NonNull
  public final TextView tabMessageTitle;

  @NonNull
  public final ImageView tabResume;

  @NonNull
  public final RelativeLayout tabResumeLayout;

  @NonNull
  public final TextView tabResumeTitle;

  @NonNull
  public final ImageView tabSearch;

  @NonNull
  public final RelativeLayout tabSearchLayout;

  @NonNull
  public final TextView tabSearchTitle;

  /**
   * Private, so every field is known to be non-null only because bind checks each lookup before
   * calling this.
   */
  private BottomMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextView applicationBoxCount, @NonNull LinearLayout bottomBarLayout,
      @NonNull ImageView newCountIcon, @NonNull ImageView newCountIconList,
      @NonNull AppCompatImageView resumeImportingIcon, @NonNull View shadow,
      @NonNull ImageView tabApplicationBox, @NonNull RelativeLayout tabApplicationBoxLayout,
      @NonNull TextView tabApplicationBoxTitle, @NonNull RelativeLayout tabBellLayout,
      @NonNull ImageView tabHome, @NonNull RelativeLayout tabHomeLayout,
      @NonNull TextView tabHomeTitle, @NonNull ImageView tabList,
      @NonNull RelativeLayout tabListLayout, @NonNull TextView tabListTitle,
      @NonNull ImageView tabMessage, @NonNull TextView tabMessageTitle,
      @NonNull ImageView tabResume, @NonNull RelativeLayout tabResumeLayout,
      @NonNull TextView tabResumeTitle, @NonNull ImageView tabSearch,
      @NonNull RelativeLayout tabSearchLayout, @NonNull TextView tabSearchTitle) {
    this.rootView = rootView;
    this.applicationBoxCount = applicationBoxCount;
    this.bottomBarLayout = bottomBarLayout;
    this.newCountIcon = newCountIcon;
    this.newCountIconList = newCountIconList;
    this.resumeImportingIcon = resumeImportingIcon;
    this.shadow = shadow;
    this.tabApplicationBox = tabApplicationBox;
    this.tabApplicationBoxLayout = tabApplicationBoxLayout;
    this.tabApplicationBoxTitle = tabApplicationBoxTitle;
    this.tabBellLayout = tabBellLayout;
    this.tabHome = tabHome;
    this.tabHomeLayout = tabHomeLayout;
    this.tabHomeTitle = tabHomeTitle;
    this.tabList = tabList;
    this.tabListLayout = tabListLayout;
    this.tabListTitle = tabListTitle;
    this.tabMessage = tabMessage;
    this.tabMessageTitle = tabMessageTitle;
    this.tabResume = tabResume;
    this.tabResumeLayout = tabResumeLayout;
    this.tabResumeTitle = tabResumeTitle;
    this.tabSearch = tabSearch;
    this.tabSearchLayout = tabSearchLayout;
    this.tabSearchTitle = tabSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is created without parent layout parameters
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent here still lets the root get
    // matching layout parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One break from any lookup skips the constructor call and drops to the throw after the block.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // failed. For example, a tree lacking tab_home and tab_list reports tab_home, because that
      // lookup comes first.
      id = R.id.application_box_count;
      // The generic lookup casts its result at this assignment, so a wrong class throws here
      // before any null check.
      CircleTextView applicationBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxCount == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.new_count_icon;
      ImageView newCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (newCountIcon == null) {
        break missingId;
      }

      id = R.id.new_count_icon_list;
      ImageView newCountIconList = ViewBindings.findChildViewById(rootView, id);
      if (newCountIconList == null) {
        break missingId;
      }

      id = R.id.resume_importing_icon;
      AppCompatImageView resumeImportingIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportingIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab_application_box;
      ImageView tabApplicationBox = ViewBindings.findChildViewById(rootView, id);
      if (tabApplicationBox == null) {
        break missingId;
      }

      id = R.id.tab_application_box_layout;
      RelativeLayout tabApplicationBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabApplicationBoxLayout == null) {
        break missingId;
      }

      id = R.id.tab_application_box_title;
      TextView tabApplicationBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabApplicationBoxTitle == null) {
        break missingId;
      }

      id = R.id.tab_bell_layout;
      RelativeLayout tabBellLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBellLayout == null) {
        break missingId;
      }

      id = R.id.tab_home;
      ImageView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      RelativeLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tab_home_title;
      TextView tabHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeTitle == null) {
        break missingId;
      }

      id = R.id.tab_list;
      ImageView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tab_list_layout;
      RelativeLayout tabListLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabListLayout == null) {
        break missingId;
      }

      id = R.id.tab_list_title;
      TextView tabListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabListTitle == null) {
        break missingId;
      }

      id = R.id.tab_message;
      ImageView tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.tab_message_title;
      TextView tabMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabMessageTitle == null) {
        break missingId;
      }

      id = R.id.tab_resume;
      ImageView tabResume = ViewBindings.findChildViewById(rootView, id);
      if (tabResume == null) {
        break missingId;
      }

      id = R.id.tab_resume_layout;
      RelativeLayout tabResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabResumeLayout == null) {
        break missingId;
      }

      id = R.id.tab_resume_title;
      TextView tabResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabResumeTitle == null) {
        break missingId;
      }

      id = R.id.tab_search;
      ImageView tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.tab_search_layout;
      RelativeLayout tabSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchLayout == null) {
        break missingId;
      }

      id = R.id.tab_search_title;
      TextView tabSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchTitle == null) {
        break missingId;
      }

      // Reached only if all 24 lookups succeeded. The cast needs the layout's root element to be a
      // LinearLayout.
      return new BottomMenuLayoutBinding((LinearLayout) rootView, applicationBoxCount,
          bottomBarLayout, newCountIcon, newCountIconList, resumeImportingIcon, shadow,
          tabApplicationBox, tabApplicationBoxLayout, tabApplicationBoxTitle, tabBellLayout, tabHome,
          tabHomeLayout, tabHomeTitle, tabList, tabListLayout, tabListTitle, tabMessage,
          tabMessageTitle, tabResume, tabResumeLayout, tabResumeTitle, tabSearch, tabSearchLayout,
          tabSearchTitle);
    }
    // Converts the numeric id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, joined with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
