/*
 * Wraps the views of the compete_layout resource so callers can reach each one through a typed
 * field instead of looking it up by id. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind, and both inflate methods end in bind.
 * bind looks up every required child by id in a fixed order and hands them all to the private
 * constructor, which stores them in public final fields. If any id is missing, no binding is built
 * and a NullPointerException names the missing resource. After construction the binding only holds
 * references and does no further lookups, so a field reflects whatever view was found at bind
 * time.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Once an instance exists, each of its view fields is non-null. bind returns a binding only after
 * every lookup has succeeded, and the constructor is private, so no other path can create one.
 */
public final class CompeteLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is RelativeLayout because bind casts the
   * root view to that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.add_view. This field and the other public view fields are plain references
   * into the inflated tree, so changing one changes what is on screen.
   */
  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final LinearLayout addViewComputer;

  @NonNull
  public final LinearLayout addViewEdu;

  @NonNull
  public final LinearLayout addViewJob;

  @NonNull
  public final LinearLayout addViewLan;

  @NonNull
  public final LinearLayout addViewLicense;

  @NonNull
  public final LinearLayout addViewMajor;

  @NonNull
  public final LinearLayout addViewSalary;

  @NonNull
  public final LinearLayout addViewTrade;

  /**
   * Found under R.id.bottom_bar_layout. Like every other field, it is looked up anywhere below the
   * root, not only among its direct children.
   */
  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Declared as a TextView, so the view the layout defines under R.id.bt_resume must be a TextView
   * or a subclass of it. Otherwise the cast in bind fails.
   */
  @NonNull
  public final TextView btResume;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgExtendComputer;

  @NonNull
  public final ImageView imgExtendLicense;

  @NonNull
  public final LinearLayout layoutComputer;

  @NonNull
  public final LinearLayout layoutEdu;

  @NonNull
  public final LinearLayout layoutExperience;

  @NonNull
  public final LinearLayout layoutHaveData;

  @NonNull
  public final LinearLayout layoutJob;

  @NonNull
  public final LinearLayout layoutLan;

  @NonNull
  public final LinearLayout layoutLicense;

  @NonNull
  public final LinearLayout layoutMajor;

  @NonNull
  public final LinearLayout layoutSalary;

  @NonNull
  public final LinearLayout layoutTrade;

  @NonNull
  public final LinearLayout moreViewComputer;

  @NonNull
  public final LinearLayout moreViewLicense;

  /**
   * The only field typed as the androidx NestedScrollView. The layout must use that class, or a
   * subclass of it, for R.id.nested_scroll_view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView othersScore;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final TextView resumeNameEnd;

  /**
   * A second RelativeLayout besides the root, found by its own id. It is not the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView txtClaimComputer;

  @NonNull
  public final TextView txtClaimEdu;

  @NonNull
  public final TextView txtClaimExperience;

  @NonNull
  public final TextView txtClaimJob;

  @NonNull
  public final TextView txtClaimLan;

  @NonNull
  public final TextView txtClaimLicense;

  @NonNull
  public final TextView txtClaimMajor;

  @NonNull
  public final TextView txtClaimSalary;

  @NonNull
  public final TextView txtClaimTrade;

  @NonNull
  public final TextView txtExtendComputer;

  @NonNull
  public final TextView txtExtendLicense;

  @NonNull
  public final TextView txtTitleComputer;

  @NonNull
  public final TextView txtTitleEdu;

  @NonNull
  public final TextView txtTitleExperience;

  @NonNull
  public final TextView txtTitleJob;

  @NonNull
  public final TextView txtTitleLan;

  @NonNull
  public final TextView txtTitleLicense;

  @NonNull
  public final TextView txtTitleMajor;

  @NonNull
  public final TextView txtTitleSalary;

  @NonNull
  public final TextView txtTitleTrade;

  @NonNull
  public final TextView yourBelong;

  @NonNull
  public final TextView yourImbolden;

  /**
   * Last of the fields. bind looks up R.id.your_score last, so when several ids are missing, the
   * error names the earliest one in bind's order, not this one.
   */
  @NonNull
  public final TextView yourScore;

  /**
   * Only bind calls this constructor, and it passes the views in the same order as the parameter
   * list. Most parameters share the types LinearLayout or TextView, so swapping two arguments of
   * the same type still compiles and silently binds a field to the wrong view. Any new field has
   * to be added here, in the assignments and in bind's final call, all in matching positions.
   */
  private CompeteLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addView,
      @NonNull LinearLayout addViewComputer, @NonNull LinearLayout addViewEdu,
      @NonNull LinearLayout addViewJob, @NonNull LinearLayout addViewLan,
      @NonNull LinearLayout addViewLicense, @NonNull LinearLayout addViewMajor,
      @NonNull LinearLayout addViewSalary, @NonNull LinearLayout addViewTrade,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView btResume,
      @NonNull ImageView icBack, @NonNull ImageView imgExtendComputer,
      @NonNull ImageView imgExtendLicense, @NonNull LinearLayout layoutComputer,
      @NonNull LinearLayout layoutEdu, @NonNull LinearLayout layoutExperience,
      @NonNull LinearLayout layoutHaveData, @NonNull LinearLayout layoutJob,
      @NonNull LinearLayout layoutLan, @NonNull LinearLayout layoutLicense,
      @NonNull LinearLayout layoutMajor, @NonNull LinearLayout layoutSalary,
      @NonNull LinearLayout layoutTrade, @NonNull LinearLayout moreViewComputer,
      @NonNull LinearLayout moreViewLicense, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView othersScore, @NonNull TextView resumeName,
      @NonNull TextView resumeNameEnd, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleName, @NonNull TextView txtClaimComputer,
      @NonNull TextView txtClaimEdu, @NonNull TextView txtClaimExperience,
      @NonNull TextView txtClaimJob, @NonNull TextView txtClaimLan,
      @NonNull TextView txtClaimLicense, @NonNull TextView txtClaimMajor,
      @NonNull TextView txtClaimSalary, @NonNull TextView txtClaimTrade,
      @NonNull TextView txtExtendComputer, @NonNull TextView txtExtendLicense,
      @NonNull TextView txtTitleComputer, @NonNull TextView txtTitleEdu,
      @NonNull TextView txtTitleExperience, @NonNull TextView txtTitleJob,
      @NonNull TextView txtTitleLan, @NonNull TextView txtTitleLicense,
      @NonNull TextView txtTitleMajor, @NonNull TextView txtTitleSalary,
      @NonNull TextView txtTitleTrade, @NonNull TextView yourBelong,
      @NonNull TextView yourImbolden, @NonNull TextView yourScore) {
    // Each assignment copies a reference only. No view is created, measured or changed here.
    this.rootView = rootView;
    this.addView = addView;
    this.addViewComputer = addViewComputer;
    this.addViewEdu = addViewEdu;
    this.addViewJob = addViewJob;
    this.addViewLan = addViewLan;
    this.addViewLicense = addViewLicense;
    this.addViewMajor = addViewMajor;
    this.addViewSalary = addViewSalary;
    this.addViewTrade = addViewTrade;
    this.bottomBarLayout = bottomBarLayout;
    this.btResume = btResume;
    this.icBack = icBack;
    this.imgExtendComputer = imgExtendComputer;
    this.imgExtendLicense = imgExtendLicense;
    this.layoutComputer = layoutComputer;
    this.layoutEdu = layoutEdu;
    this.layoutExperience = layoutExperience;
    this.layoutHaveData = layoutHaveData;
    this.layoutJob = layoutJob;
    this.layoutLan = layoutLan;
    this.layoutLicense = layoutLicense;
    this.layoutMajor = layoutMajor;
    this.layoutSalary = layoutSalary;
    this.layoutTrade = layoutTrade;
    this.moreViewComputer = moreViewComputer;
    this.moreViewLicense = moreViewLicense;
    this.nestedScrollView = nestedScrollView;
    this.othersScore = othersScore;
    this.resumeName = resumeName;
    this.resumeNameEnd = resumeNameEnd;
    this.titleBar = titleBar;
    this.titleName = titleName;
    this.txtClaimComputer = txtClaimComputer;
    this.txtClaimEdu = txtClaimEdu;
    this.txtClaimExperience = txtClaimExperience;
    this.txtClaimJob = txtClaimJob;
    this.txtClaimLan = txtClaimLan;
    this.txtClaimLicense = txtClaimLicense;
    this.txtClaimMajor = txtClaimMajor;
    this.txtClaimSalary = txtClaimSalary;
    this.txtClaimTrade = txtClaimTrade;
    this.txtExtendComputer = txtExtendComputer;
    this.txtExtendLicense = txtExtendLicense;
    this.txtTitleComputer = txtTitleComputer;
    this.txtTitleEdu = txtTitleEdu;
    this.txtTitleExperience = txtTitleExperience;
    this.txtTitleJob = txtTitleJob;
    this.txtTitleLan = txtTitleLan;
    this.txtTitleLicense = txtTitleLicense;
    this.txtTitleMajor = txtTitleMajor;
    this.txtTitleSalary = txtTitleSalary;
    this.txtTitleTrade = txtTitleTrade;
    this.yourBelong = yourBelong;
    this.yourImbolden = yourImbolden;
    this.yourScore = yourScore;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, which is allowed in Java. Callers
   * therefore get the concrete root type without a cast. It returns the same object that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view a caller would pass to setContentView or return from a fragment's view
    // creation. Any later change to the layout's root element type has to be matched by this type
    // and by the cast in bind.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. Because the inflater has no parent to build layout
   * params from, layout_width and layout_height on the layout's root element are not turned into
   * LayoutParams. The caller must supply them when it adds the root to a container.
   */
  @NonNull
  public static CompeteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView directly. A null parent with attach set throws a NullPointerException before
   * bind runs.
   */
  @NonNull
  public static CompeteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach. The inflater's
    // attach mode returns the parent rather than the layout root, and bind needs the layout root.
    // Passing parent still lets the inflater create matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.compete_layout, parent, false);
    // Attaching by hand after inflation gives the same result as the inflater's own attach mode,
    // while root still points at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures surface here for both inflate entry points. A missing id therefore throws
    // out of inflate itself, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, such as a view that was already
   * inflated elsewhere. rootView must be a RelativeLayout, and every id checked below must exist
   * beneath it with a compatible view class.
   */
  @NonNull
  public static CompeteLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed. The code after
    // the block relies on this to name the missing view.
    int id;
    // A labeled block, not a loop. Any break jumps straight past the return to the throw at the
    // end, and a full run of successful lookups leaves the method through the return inside the
    // block.
    missingId: {
      id = R.id.add_view;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Its result is generic, so the assignment to LinearLayout inserts a cast. A
      // view of an unrelated class fails with ClassCastException here rather than taking the
      // missing-id path.
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      // One null is enough to abandon the whole binding. Views already found are discarded, and
      // there is no partial binding.
      if (addView == null) {
        break missingId;
      }

      id = R.id.add_view_computer;
      LinearLayout addViewComputer = ViewBindings.findChildViewById(rootView, id);
      if (addViewComputer == null) {
        break missingId;
      }

      id = R.id.add_view_edu;
      LinearLayout addViewEdu = ViewBindings.findChildViewById(rootView, id);
      if (addViewEdu == null) {
        break missingId;
      }

      id = R.id.add_view_job;
      LinearLayout addViewJob = ViewBindings.findChildViewById(rootView, id);
      if (addViewJob == null) {
        break missingId;
      }

      id = R.id.add_view_lan;
      LinearLayout addViewLan = ViewBindings.findChildViewById(rootView, id);
      if (addViewLan == null) {
        break missingId;
      }

      id = R.id.add_view_license;
      LinearLayout addViewLicense = ViewBindings.findChildViewById(rootView, id);
      if (addViewLicense == null) {
        break missingId;
      }

      id = R.id.add_view_major;
      LinearLayout addViewMajor = ViewBindings.findChildViewById(rootView, id);
      if (addViewMajor == null) {
        break missingId;
      }

      id = R.id.add_view_salary;
      LinearLayout addViewSalary = ViewBindings.findChildViewById(rootView, id);
      if (addViewSalary == null) {
        break missingId;
      }

      id = R.id.add_view_trade;
      LinearLayout addViewTrade = ViewBindings.findChildViewById(rootView, id);
      if (addViewTrade == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_resume;
      TextView btResume = ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Both img_extend lookups expect ImageView. Changing either view's class in the layout means
      // changing the field and parameter types to match.
      id = R.id.img_extend_computer;
      ImageView imgExtendComputer = ViewBindings.findChildViewById(rootView, id);
      if (imgExtendComputer == null) {
        break missingId;
      }

      id = R.id.img_extend_license;
      ImageView imgExtendLicense = ViewBindings.findChildViewById(rootView, id);
      if (imgExtendLicense == null) {
        break missingId;
      }

      id = R.id.layout_computer;
      LinearLayout layoutComputer = ViewBindings.findChildViewById(rootView, id);
      if (layoutComputer == null) {
        break missingId;
      }

      id = R.id.layout_edu;
      LinearLayout layoutEdu = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdu == null) {
        break missingId;
      }

      id = R.id.layout_experience;
      LinearLayout layoutExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutExperience == null) {
        break missingId;
      }

      // Required like all others. Being hidden in the layout does not count as missing, since
      // findChildViewById still finds views that are not visible.
      id = R.id.layout_have_data;
      LinearLayout layoutHaveData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveData == null) {
        break missingId;
      }

      id = R.id.layout_job;
      LinearLayout layoutJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutJob == null) {
        break missingId;
      }

      id = R.id.layout_lan;
      LinearLayout layoutLan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLan == null) {
        break missingId;
      }

      id = R.id.layout_license;
      LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.layout_major;
      LinearLayout layoutMajor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMajor == null) {
        break missingId;
      }

      id = R.id.layout_salary;
      LinearLayout layoutSalary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.layout_trade;
      LinearLayout layoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrade == null) {
        break missingId;
      }

      id = R.id.more_view_computer;
      LinearLayout moreViewComputer = ViewBindings.findChildViewById(rootView, id);
      if (moreViewComputer == null) {
        break missingId;
      }

      id = R.id.more_view_license;
      LinearLayout moreViewLicense = ViewBindings.findChildViewById(rootView, id);
      if (moreViewLicense == null) {
        break missingId;
      }

      // Found by id like any other child. Views inside the scroll container are still reachable by
      // the lookups for other ids, because the search goes through every level below rootView.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.others_score;
      TextView othersScore = ViewBindings.findChildViewById(rootView, id);
      if (othersScore == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.resume_name_end;
      TextView resumeNameEnd = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameEnd == null) {
        break missingId;
      }

      // The lookup checks only that some view with this id exists; its type is then enforced by
      // the cast to RelativeLayout.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.txt_claim_computer;
      TextView txtClaimComputer = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimComputer == null) {
        break missingId;
      }

      id = R.id.txt_claim_edu;
      TextView txtClaimEdu = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimEdu == null) {
        break missingId;
      }

      id = R.id.txt_claim_experience;
      TextView txtClaimExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimExperience == null) {
        break missingId;
      }

      id = R.id.txt_claim_job;
      TextView txtClaimJob = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimJob == null) {
        break missingId;
      }

      id = R.id.txt_claim_lan;
      TextView txtClaimLan = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimLan == null) {
        break missingId;
      }

      id = R.id.txt_claim_license;
      TextView txtClaimLicense = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimLicense == null) {
        break missingId;
      }

      id = R.id.txt_claim_major;
      TextView txtClaimMajor = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimMajor == null) {
        break missingId;
      }

      id = R.id.txt_claim_salary;
      TextView txtClaimSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimSalary == null) {
        break missingId;
      }

      id = R.id.txt_claim_trade;
      TextView txtClaimTrade = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimTrade == null) {
        break missingId;
      }

      id = R.id.txt_extend_computer;
      TextView txtExtendComputer = ViewBindings.findChildViewById(rootView, id);
      if (txtExtendComputer == null) {
        break missingId;
      }

      id = R.id.txt_extend_license;
      TextView txtExtendLicense = ViewBindings.findChildViewById(rootView, id);
      if (txtExtendLicense == null) {
        break missingId;
      }

      id = R.id.txt_title_computer;
      TextView txtTitleComputer = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleComputer == null) {
        break missingId;
      }

      id = R.id.txt_title_edu;
      TextView txtTitleEdu = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEdu == null) {
        break missingId;
      }

      id = R.id.txt_title_experience;
      TextView txtTitleExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleExperience == null) {
        break missingId;
      }

      id = R.id.txt_title_job;
      TextView txtTitleJob = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleJob == null) {
        break missingId;
      }

      id = R.id.txt_title_lan;
      TextView txtTitleLan = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLan == null) {
        break missingId;
      }

      id = R.id.txt_title_license;
      TextView txtTitleLicense = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLicense == null) {
        break missingId;
      }

      id = R.id.txt_title_major;
      TextView txtTitleMajor = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMajor == null) {
        break missingId;
      }

      id = R.id.txt_title_salary;
      TextView txtTitleSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSalary == null) {
        break missingId;
      }

      id = R.id.txt_title_trade;
      TextView txtTitleTrade = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTrade == null) {
        break missingId;
      }

      // The three your_* lookups run last. Reordering the blocks changes which id gets reported
      // when more than one is missing, but does not change a successful result.
      id = R.id.your_belong;
      TextView yourBelong = ViewBindings.findChildViewById(rootView, id);
      if (yourBelong == null) {
        break missingId;
      }

      id = R.id.your_imbolden;
      TextView yourImbolden = ViewBindings.findChildViewById(rootView, id);
      if (yourImbolden == null) {
        break missingId;
      }

      id = R.id.your_score;
      TextView yourScore = ViewBindings.findChildViewById(rootView, id);
      if (yourScore == null) {
        break missingId;
      }

      // Runs only when every lookup above returned non-null. The cast of rootView happens last, so
      // a root of the wrong class is reported only after all child lookups have passed, as a
      // ClassCastException and not a missing-id error.
      return new CompeteLayoutBinding((RelativeLayout) rootView, addView, addViewComputer,
          addViewEdu, addViewJob, addViewLan, addViewLicense, addViewMajor, addViewSalary,
          addViewTrade, bottomBarLayout, btResume, icBack, imgExtendComputer, imgExtendLicense,
          layoutComputer, layoutEdu, layoutExperience, layoutHaveData, layoutJob, layoutLan,
          layoutLicense, layoutMajor, layoutSalary, layoutTrade, moreViewComputer, moreViewLicense,
          nestedScrollView, othersScore, resumeName, resumeNameEnd, titleBar, titleName,
          txtClaimComputer, txtClaimEdu, txtClaimExperience, txtClaimJob, txtClaimLan,
          txtClaimLicense, txtClaimMajor, txtClaimSalary, txtClaimTrade, txtExtendComputer,
          txtExtendLicense, txtTitleComputer, txtTitleEdu, txtTitleExperience, txtTitleJob,
          txtTitleLan, txtTitleLicense, txtTitleMajor, txtTitleSalary, txtTitleTrade, yourBelong,
          yourImbolden, yourScore);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name. For
    // example, if your_score were absent, id would still hold R.id.your_score, and the message
    // would end in a name such as dorvovia.app1111:id/your_score.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers either get a complete binding or this exception, whose
    // message gives the first missing resource name in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
