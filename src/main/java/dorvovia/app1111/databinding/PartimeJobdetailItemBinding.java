/*
 * Wraps one inflated instance of the partime_jobdetail_item layout and keeps direct, typed
 * references to its named views, so callers do not need repeated findViewById lookups. Control
 * enters through inflate, which builds the view tree from the layout resource, or through bind,
 * which takes a tree built elsewhere. Both paths end in bind, which looks up every required id
 * under the root in a fixed order and passes the results to the private constructor. Two ids,
 * footer_view and welfare_warnings, are wrapped in their own binding objects instead of being
 * stored as plain views. If any id is missing, bind throws before an instance exists, so a
 * returned binding never has an empty reference.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.NestedHorizontalRecyclerView;
import dorvovia.app1111.view.JobDetail.JobDetailContentView;

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot. The
 * constructor is private, so bind and the two inflate overloads are the only ways to obtain an
 * instance.
 */
public final class PartimeJobdetailItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. In bind, rootView is cast to
   * ConstraintLayout only after every child lookup has succeeded, so a root of another class fails
   * with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is assigned once in the constructor from a view that bind
   * found by id under the root. None of them can be null once bind returns, because a failed
   * lookup ends in an exception instead of a return.
   */
  @NonNull
  public final JobDetailContentView addition;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView applicants;

  @NonNull
  public final ImageView bearIcon;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView companyName;

  /**
   * Contact details come in two shapes: single JobDetailContentView items, such as this one,
   * contactFax, contactMailingAddress and contactPeople, and the email, phone and tel rows, each
   * of which is made of separate layout, title and content views.
   */
  @NonNull
  public final JobDetailContentView contactAddress;

  /**
   * The email, phone and tel rows each have three references: a LinearLayout, a title TextView and
   * a content TextView. The binding only records these views, so filling in the text or changing
   * visibility is left to the caller.
   */
  @NonNull
  public final TextView contactEmailContent;

  @NonNull
  public final LinearLayout contactEmailLayout;

  @NonNull
  public final TextView contactEmailTitle;

  @NonNull
  public final JobDetailContentView contactFax;

  @NonNull
  public final JobDetailContentView contactMailingAddress;

  @NonNull
  public final JobDetailContentView contactPeople;

  @NonNull
  public final TextView contactPhoneContent;

  @NonNull
  public final LinearLayout contactPhoneLayout;

  @NonNull
  public final TextView contactPhoneTitle;

  @NonNull
  public final TextView contactTelContent;

  @NonNull
  public final LinearLayout contactTelLayout;

  @NonNull
  public final TextView contactTelTitle;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LinearLayout employeeBenefits;

  @NonNull
  public final TextView employeeBenefitsHeader;

  @NonNull
  public final ConstraintLayout employeeBenefitsLayout;

  /**
   * One of three Chip fields, along with replyWithinDays and urgentRecruitment. They are
   * independent views, so each one's text, checked state and visibility must be set on its own.
   */
  @NonNull
  public final Chip featured;

  /**
   * Holds a nested binding rather than a view. In bind, the view with id footer_view is found as a
   * plain View and passed to JobDetailFooterViewBinding.bind, so the footer's inner views are
   * reached through this object and not through fields of this class.
   */
  @NonNull
  public final JobDetailFooterViewBinding footerView;

  @NonNull
  public final JobDetailContentView grade;

  @NonNull
  public final ConstraintLayout headerContentLayout;

  @NonNull
  public final TextView interviewNoticeContent;

  @NonNull
  public final LinearLayout interviewNoticeLayout;

  @NonNull
  public final TextView interviewNoticeTitle;

  @NonNull
  public final TextView jobName;

  /**
   * The TabLayout gets no tabs and no listeners here, so callers must add tabs or connect it to
   * other views after bind returns.
   */
  @NonNull
  public final TabLayout jobTabLayout;

  @NonNull
  public final LinearLayout jobTabOuterLayout;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final JobDetailContentView majors;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberOfApplicants;

  /**
   * The CardView, numberOfApplicants TextView and numberOfApplicantsProgress indicator are three
   * separate references, and no value is set on any of them at bind time.
   */
  @NonNull
  public final CardView numberOfApplicantsLayout;

  @NonNull
  public final LinearProgressIndicator numberOfApplicantsProgress;

  @NonNull
  public final JobDetailContentView otherWays;

  @NonNull
  public final MaterialButton otherWorkButton;

  @NonNull
  public final Chip replyWithinDays;

  @NonNull
  public final JobDetailContentView requirePeople;

  @NonNull
  public final TextView resumedText;

  @NonNull
  public final TextView similarJobHeader;

  /**
   * Held as a plain RecyclerView, unlike workplaceEnvironmentRecyclerView, which is typed as
   * NestedHorizontalRecyclerView. No adapter or layout manager is set in this class, and a
   * RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView similarJobRecyclerView;

  @NonNull
  public final JobDetailContentView startWork;

  /**
   * Typed as the androidx.appcompat Toolbar, not as android.widget.Toolbar. The view in the layout
   * must therefore be the AppCompat class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvResumeDelivery;

  @NonNull
  public final Chip urgentRecruitment;

  /**
   * A second nested binding, built in bind from the view with id welfare_warnings in the same way
   * footerView is built.
   */
  @NonNull
  public final ViewWelfareWarningsBinding welfareWarnings;

  @NonNull
  public final JobDetailContentView workAbility;

  @NonNull
  public final TextView workApplyTypeHeader;

  @NonNull
  public final LinearLayout workApplyTypeLayout;

  @NonNull
  public final TextView workContent;

  @NonNull
  public final TextView workContentHeader;

  @NonNull
  public final ConstraintLayout workContentLayout;

  @NonNull
  public final JobDetailContentView workExperience;

  @NonNull
  public final TextView workInfoHeader;

  @NonNull
  public final JobDetailContentView workLocation;

  @NonNull
  public final TextView workRestrictionHeader;

  @NonNull
  public final LinearLayout workRestrictionLayout;

  @NonNull
  public final JobDetailContentView workTime;

  @NonNull
  public final JobDetailContentView workTreatment;

  @NonNull
  public final TextView workplaceEnvironmentHeader;

  @NonNull
  public final ConstraintLayout workplaceEnvironmentLayout;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView workplaceEnvironmentMoreButton;

  /**
   * The declared type is NestedHorizontalRecyclerView, so the view with this id must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedHorizontalRecyclerView workplaceEnvironmentRecyclerView;

  /**
   * Only bind calls this constructor, and it passes its arguments in field-declaration order. It
   * performs no checks of its own, so the non-null guarantee comes from bind alone. A view added
   * to the layout needs a field, a parameter here and a lookup in bind, each in a matching
   * position.
   */
  private PartimeJobdetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull JobDetailContentView addition, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView applicants, @NonNull ImageView bearIcon,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView companyName,
      @NonNull JobDetailContentView contactAddress, @NonNull TextView contactEmailContent,
      @NonNull LinearLayout contactEmailLayout, @NonNull TextView contactEmailTitle,
      @NonNull JobDetailContentView contactFax,
      @NonNull JobDetailContentView contactMailingAddress,
      @NonNull JobDetailContentView contactPeople, @NonNull TextView contactPhoneContent,
      @NonNull LinearLayout contactPhoneLayout, @NonNull TextView contactPhoneTitle,
      @NonNull TextView contactTelContent, @NonNull LinearLayout contactTelLayout,
      @NonNull TextView contactTelTitle, @NonNull CoordinatorLayout contentLayout,
      @NonNull LinearLayout employeeBenefits, @NonNull TextView employeeBenefitsHeader,
      @NonNull ConstraintLayout employeeBenefitsLayout, @NonNull Chip featured,
      @NonNull JobDetailFooterViewBinding footerView, @NonNull JobDetailContentView grade,
      @NonNull ConstraintLayout headerContentLayout, @NonNull TextView interviewNoticeContent,
      @NonNull LinearLayout interviewNoticeLayout, @NonNull TextView interviewNoticeTitle,
      @NonNull TextView jobName, @NonNull TabLayout jobTabLayout,
      @NonNull LinearLayout jobTabOuterLayout, @NonNull TextView lastUpdated,
      @NonNull JobDetailContentView majors, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView numberOfApplicants, @NonNull CardView numberOfApplicantsLayout,
      @NonNull LinearProgressIndicator numberOfApplicantsProgress,
      @NonNull JobDetailContentView otherWays, @NonNull MaterialButton otherWorkButton,
      @NonNull Chip replyWithinDays, @NonNull JobDetailContentView requirePeople,
      @NonNull TextView resumedText, @NonNull TextView similarJobHeader,
      @NonNull RecyclerView similarJobRecyclerView, @NonNull JobDetailContentView startWork,
      @NonNull Toolbar toolbar, @NonNull TextView tvResumeDelivery,
      @NonNull Chip urgentRecruitment, @NonNull ViewWelfareWarningsBinding welfareWarnings,
      @NonNull JobDetailContentView workAbility, @NonNull TextView workApplyTypeHeader,
      @NonNull LinearLayout workApplyTypeLayout, @NonNull TextView workContent,
      @NonNull TextView workContentHeader, @NonNull ConstraintLayout workContentLayout,
      @NonNull JobDetailContentView workExperience, @NonNull TextView workInfoHeader,
      @NonNull JobDetailContentView workLocation, @NonNull TextView workRestrictionHeader,
      @NonNull LinearLayout workRestrictionLayout, @NonNull JobDetailContentView workTime,
      @NonNull JobDetailContentView workTreatment,
      @NonNull TextView workplaceEnvironmentHeader,
      @NonNull ConstraintLayout workplaceEnvironmentLayout,
      @NonNull TextView workplaceEnvironmentMoreButton,
      @NonNull NestedHorizontalRecyclerView workplaceEnvironmentRecyclerView) {
    // Plain field assignments in declaration order. No view is read or changed, so constructing
    // the binding has no effect on the tree.
    this.rootView = rootView;
    this.addition = addition;
    this.appBarLayout = appBarLayout;
    this.applicants = applicants;
    this.bearIcon = bearIcon;
    this.bottomBarLayout = bottomBarLayout;
    this.companyName = companyName;
    this.contactAddress = contactAddress;
    this.contactEmailContent = contactEmailContent;
    this.contactEmailLayout = contactEmailLayout;
    this.contactEmailTitle = contactEmailTitle;
    this.contactFax = contactFax;
    this.contactMailingAddress = contactMailingAddress;
    this.contactPeople = contactPeople;
    this.contactPhoneContent = contactPhoneContent;
    this.contactPhoneLayout = contactPhoneLayout;
    this.contactPhoneTitle = contactPhoneTitle;
    this.contactTelContent = contactTelContent;
    this.contactTelLayout = contactTelLayout;
    this.contactTelTitle = contactTelTitle;
    this.contentLayout = contentLayout;
    this.employeeBenefits = employeeBenefits;
    this.employeeBenefitsHeader = employeeBenefitsHeader;
    this.employeeBenefitsLayout = employeeBenefitsLayout;
    this.featured = featured;
    this.footerView = footerView;
    this.grade = grade;
    this.headerContentLayout = headerContentLayout;
    this.interviewNoticeContent = interviewNoticeContent;
    this.interviewNoticeLayout = interviewNoticeLayout;
    this.interviewNoticeTitle = interviewNoticeTitle;
    this.jobName = jobName;
    this.jobTabLayout = jobTabLayout;
    this.jobTabOuterLayout = jobTabOuterLayout;
    this.lastUpdated = lastUpdated;
    this.majors = majors;
    this.nestedScrollView = nestedScrollView;
    this.numberOfApplicants = numberOfApplicants;
    this.numberOfApplicantsLayout = numberOfApplicantsLayout;
    this.numberOfApplicantsProgress = numberOfApplicantsProgress;
    this.otherWays = otherWays;
    this.otherWorkButton = otherWorkButton;
    this.replyWithinDays = replyWithinDays;
    this.requirePeople = requirePeople;
    this.resumedText = resumedText;
    this.similarJobHeader = similarJobHeader;
    this.similarJobRecyclerView = similarJobRecyclerView;
    this.startWork = startWork;
    this.toolbar = toolbar;
    this.tvResumeDelivery = tvResumeDelivery;
    this.urgentRecruitment = urgentRecruitment;
    this.welfareWarnings = welfareWarnings;
    this.workAbility = workAbility;
    this.workApplyTypeHeader = workApplyTypeHeader;
    this.workApplyTypeLayout = workApplyTypeLayout;
    this.workContent = workContent;
    this.workContentHeader = workContentHeader;
    this.workContentLayout = workContentLayout;
    this.workExperience = workExperience;
    this.workInfoHeader = workInfoHeader;
    this.workLocation = workLocation;
    this.workRestrictionHeader = workRestrictionHeader;
    this.workRestrictionLayout = workRestrictionLayout;
    this.workTime = workTime;
    this.workTreatment = workTreatment;
    this.workplaceEnvironmentHeader = workplaceEnvironmentHeader;
    this.workplaceEnvironmentLayout = workplaceEnvironmentLayout;
    this.workplaceEnvironmentMoreButton = workplaceEnvironmentMoreButton;
    this.workplaceEnvironmentRecyclerView = workplaceEnvironmentRecyclerView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get
   * layout-specific methods without a cast. This is the view to hand to whatever hosts the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the result stays detached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PartimeJobdetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shares the same path as the three-argument overload, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so it can build layout parameters for the root.
   * Attaching is a separate step below. With attachToParent true, parent must be non-null, because
   * it is dereferenced for addView.
   */
  @NonNull
  public static PartimeJobdetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. With true,
    // inflate would return parent instead, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.partime_jobdetail_item, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child and keeps the layout parameters that inflation
      // built from parent.
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing, the exception is thrown while the new view
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere, for example one an adapter has already inflated. rootView must
   * be the ConstraintLayout root of this layout. Lookups run in the order below, so when several
   * ids are missing the exception names the first one in that order.
   */
  @NonNull
  public static PartimeJobdetailItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so when a
    // step breaks out, the value left here is the id that failed, and the message after the block
    // uses it.
    int id;
    // A labeled block that acts as a single failure exit. Every null check breaks to the throw
    // below, and success leaves only through the return inside, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // findChildViewById searches under rootView for the id and returns null if nothing matches.
      // The result is cast to the variable's type at the assignment, so a view of another class
      // fails with ClassCastException there, before the null check runs.
      id = R.id.addition;
      JobDetailContentView addition = ViewBindings.findChildViewById(rootView, id);
      if (addition == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.applicants;
      TextView applicants = ViewBindings.findChildViewById(rootView, id);
      if (applicants == null) {
        break missingId;
      }

      id = R.id.bear_icon;
      ImageView bearIcon = ViewBindings.findChildViewById(rootView, id);
      if (bearIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // The contact lookups below follow the field order, so the reported id for a broken contact
      // section depends on which of these comes first.
      id = R.id.contact_address;
      JobDetailContentView contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.contact_email_content;
      TextView contactEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailContent == null) {
        break missingId;
      }

      id = R.id.contact_email_layout;
      LinearLayout contactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLayout == null) {
        break missingId;
      }

      id = R.id.contact_email_title;
      TextView contactEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailTitle == null) {
        break missingId;
      }

      id = R.id.contact_fax;
      JobDetailContentView contactFax = ViewBindings.findChildViewById(rootView, id);
      if (contactFax == null) {
        break missingId;
      }

      id = R.id.contact_mailing_address;
      JobDetailContentView contactMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactMailingAddress == null) {
        break missingId;
      }

      id = R.id.contact_people;
      JobDetailContentView contactPeople = ViewBindings.findChildViewById(rootView, id);
      if (contactPeople == null) {
        break missingId;
      }

      id = R.id.contact_phone_content;
      TextView contactPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneContent == null) {
        break missingId;
      }

      id = R.id.contact_phone_layout;
      LinearLayout contactPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneLayout == null) {
        break missingId;
      }

      id = R.id.contact_phone_title;
      TextView contactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTitle == null) {
        break missingId;
      }

      id = R.id.contact_tel_content;
      TextView contactTelContent = ViewBindings.findChildViewById(rootView, id);
      if (contactTelContent == null) {
        break missingId;
      }

      id = R.id.contact_tel_layout;
      LinearLayout contactTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactTelLayout == null) {
        break missingId;
      }

      id = R.id.contact_tel_title;
      TextView contactTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTelTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.employee_benefits;
      LinearLayout employeeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (employeeBenefits == null) {
        break missingId;
      }

      id = R.id.employee_benefits_header;
      TextView employeeBenefitsHeader = ViewBindings.findChildViewById(rootView, id);
      if (employeeBenefitsHeader == null) {
        break missingId;
      }

      id = R.id.employee_benefits_layout;
      ConstraintLayout employeeBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.featured;
      Chip featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      // Typed as a plain View because its inner views are bound by JobDetailFooterViewBinding
      // rather than by this class.
      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It is given
      // footerView as its root, not rootView.
      JobDetailFooterViewBinding binding_footerView = JobDetailFooterViewBinding.bind(footerView);

      id = R.id.grade;
      JobDetailContentView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.header_content_layout;
      ConstraintLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContentLayout == null) {
        break missingId;
      }

      id = R.id.interview_notice_content;
      TextView interviewNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoticeContent == null) {
        break missingId;
      }

      id = R.id.interview_notice_layout;
      LinearLayout interviewNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoticeLayout == null) {
        break missingId;
      }

      id = R.id.interview_notice_title;
      TextView interviewNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoticeTitle == null) {
        break missingId;
      }

      id = R.id.job_name;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.job_tab_layout;
      TabLayout jobTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTabLayout == null) {
        break missingId;
      }

      id = R.id.job_tab_outer_layout;
      LinearLayout jobTabOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTabOuterLayout == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.majors;
      JobDetailContentView majors = ViewBindings.findChildViewById(rootView, id);
      if (majors == null) {
        break missingId;
      }

      // Only the id is checked here, not the view's position in the tree, so a match anywhere
      // under rootView satisfies the lookup.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.number_of_applicants;
      TextView numberOfApplicants = ViewBindings.findChildViewById(rootView, id);
      if (numberOfApplicants == null) {
        break missingId;
      }

      id = R.id.number_of_applicants_layout;
      CardView numberOfApplicantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfApplicantsLayout == null) {
        break missingId;
      }

      id = R.id.number_of_applicants_progress;
      LinearProgressIndicator numberOfApplicantsProgress = ViewBindings.findChildViewById(rootView, id);
      if (numberOfApplicantsProgress == null) {
        break missingId;
      }

      id = R.id.other_ways;
      JobDetailContentView otherWays = ViewBindings.findChildViewById(rootView, id);
      if (otherWays == null) {
        break missingId;
      }

      id = R.id.other_work_button;
      MaterialButton otherWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (otherWorkButton == null) {
        break missingId;
      }

      id = R.id.reply_within_days;
      Chip replyWithinDays = ViewBindings.findChildViewById(rootView, id);
      if (replyWithinDays == null) {
        break missingId;
      }

      id = R.id.require_people;
      JobDetailContentView requirePeople = ViewBindings.findChildViewById(rootView, id);
      if (requirePeople == null) {
        break missingId;
      }

      id = R.id.resumed_text;
      TextView resumedText = ViewBindings.findChildViewById(rootView, id);
      if (resumedText == null) {
        break missingId;
      }

      id = R.id.similar_job_header;
      TextView similarJobHeader = ViewBindings.findChildViewById(rootView, id);
      if (similarJobHeader == null) {
        break missingId;
      }

      id = R.id.similar_job_recycler_view;
      RecyclerView similarJobRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (similarJobRecyclerView == null) {
        break missingId;
      }

      id = R.id.start_work;
      JobDetailContentView startWork = ViewBindings.findChildViewById(rootView, id);
      if (startWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_resume_delivery;
      TextView tvResumeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeDelivery == null) {
        break missingId;
      }

      id = R.id.urgent_recruitment;
      Chip urgentRecruitment = ViewBindings.findChildViewById(rootView, id);
      if (urgentRecruitment == null) {
        break missingId;
      }

      // Handled like footer_view: found as a plain View and then wrapped, so this class holds no
      // direct references to the views inside it.
      id = R.id.welfare_warnings;
      View welfareWarnings = ViewBindings.findChildViewById(rootView, id);
      if (welfareWarnings == null) {
        break missingId;
      }
      // Built only after the null check above, and before the remaining lookups continue, so a
      // later missing id still ends in the throw below.
      ViewWelfareWarningsBinding binding_welfareWarnings = ViewWelfareWarningsBinding.bind(welfareWarnings);

      id = R.id.work_ability;
      JobDetailContentView workAbility = ViewBindings.findChildViewById(rootView, id);
      if (workAbility == null) {
        break missingId;
      }

      id = R.id.work_apply_type_header;
      TextView workApplyTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (workApplyTypeHeader == null) {
        break missingId;
      }

      id = R.id.work_apply_type_layout;
      LinearLayout workApplyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workApplyTypeLayout == null) {
        break missingId;
      }

      id = R.id.work_content;
      TextView workContent = ViewBindings.findChildViewById(rootView, id);
      if (workContent == null) {
        break missingId;
      }

      id = R.id.work_content_header;
      TextView workContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (workContentHeader == null) {
        break missingId;
      }

      id = R.id.work_content_layout;
      ConstraintLayout workContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workContentLayout == null) {
        break missingId;
      }

      id = R.id.work_experience;
      JobDetailContentView workExperience = ViewBindings.findChildViewById(rootView, id);
      if (workExperience == null) {
        break missingId;
      }

      id = R.id.work_info_header;
      TextView workInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (workInfoHeader == null) {
        break missingId;
      }

      id = R.id.work_location;
      JobDetailContentView workLocation = ViewBindings.findChildViewById(rootView, id);
      if (workLocation == null) {
        break missingId;
      }

      id = R.id.work_restriction_header;
      TextView workRestrictionHeader = ViewBindings.findChildViewById(rootView, id);
      if (workRestrictionHeader == null) {
        break missingId;
      }

      id = R.id.work_restriction_layout;
      LinearLayout workRestrictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (workRestrictionLayout == null) {
        break missingId;
      }

      id = R.id.work_time;
      JobDetailContentView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_treatment;
      JobDetailContentView workTreatment = ViewBindings.findChildViewById(rootView, id);
      if (workTreatment == null) {
        break missingId;
      }

      id = R.id.workplace_environment_header;
      TextView workplaceEnvironmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (workplaceEnvironmentHeader == null) {
        break missingId;
      }

      id = R.id.workplace_environment_layout;
      ConstraintLayout workplaceEnvironmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workplaceEnvironmentLayout == null) {
        break missingId;
      }

      id = R.id.workplace_environment_more_button;
      TextView workplaceEnvironmentMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (workplaceEnvironmentMoreButton == null) {
        break missingId;
      }

      // The last lookup. Only when this one succeeds does the return below run.
      id = R.id.workplace_environment_recycler_view;
      NestedHorizontalRecyclerView workplaceEnvironmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workplaceEnvironmentRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of rootView happens here, last of
      // all, and the nested bindings rather than their raw views are passed for footerView and
      // welfareWarnings.
      return new PartimeJobdetailItemBinding((ConstraintLayout) rootView, addition, appBarLayout,
          applicants, bearIcon, bottomBarLayout, companyName, contactAddress, contactEmailContent,
          contactEmailLayout, contactEmailTitle, contactFax, contactMailingAddress, contactPeople,
          contactPhoneContent, contactPhoneLayout, contactPhoneTitle, contactTelContent,
          contactTelLayout, contactTelTitle, contentLayout, employeeBenefits, employeeBenefitsHeader,
          employeeBenefitsLayout, featured, binding_footerView, grade, headerContentLayout,
          interviewNoticeContent, interviewNoticeLayout, interviewNoticeTitle, jobName, jobTabLayout,
          jobTabOuterLayout, lastUpdated, majors, nestedScrollView, numberOfApplicants,
          numberOfApplicantsLayout, numberOfApplicantsProgress, otherWays, otherWorkButton,
          replyWithinDays, requirePeople, resumedText, similarJobHeader, similarJobRecyclerView,
          startWork, toolbar, tvResumeDelivery, urgentRecruitment, binding_welfareWarnings,
          workAbility, workApplyTypeHeader, workApplyTypeLayout, workContent, workContentHeader,
          workContentLayout, workExperience, workInfoHeader, workLocation, workRestrictionHeader,
          workRestrictionLayout, workTime, workTreatment, workplaceEnvironmentHeader,
          workplaceEnvironmentLayout, workplaceEnvironmentMoreButton, workplaceEnvironmentRecyclerView);
    }
    // Converts the numeric id left by the failed step into its resource name, in the
    // package:type/entry form, so the message names the missing view instead of showing an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding. The
    // layout file must declare every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
