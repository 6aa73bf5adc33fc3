/*
 * Wraps the inflated delivery_fragment view tree in an object whose fields point straight at its
 * views, so callers skip repeated findViewById calls. Both inflate overloads end in bind. bind
 * looks up every required view in a fixed order and stops at the first one that is absent by
 * throwing, naming that id. Only when all are found does it call the private constructor. The
 * constructor then stores them and runs a second set of lookups for optional views, which may come
 * back null. Nested bindings cover the two included success layouts and the pre-screen block.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomLayoutView;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads. Every
 * field is final and is fixed when the binding is built, so a view added to the tree later is not
 * picked up unless bind is called again on the root.
 */
public final class DeliveryFragmentBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout. It is the one field that is not
   * public and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout applicationTitlebar;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final RelativeLayout backgroundLayoutWithoutList;

  /**
   * A nested binding rather than a plain view: bind finds the included view at
   * bgDeliverySuccessLayout and wraps it, so the views inside that inclusion are reached through
   * this object's own fields.
   */
  @NonNull
  public final DeliverySuccessLayoutBinding bgDeliverySuccessLayout;

  /**
   * Same binding type as bgDeliverySuccessLayout but built over a different included view, so the
   * two share field names while pointing into separate subtrees.
   */
  @NonNull
  public final DeliverySuccessLayoutBinding bgWithoutListDeliverySuccessLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView btResume;

  @NonNull
  public final ImageView caveat;

  @NonNull
  public final ImageView clickImg;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView firstGoBack;

  @NonNull
  public final TextView goGooglePlay;

  @NonNull
  public final RelativeLayout gotoGooglePlayLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imageDown;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as the project's CustomResumeEditText. Because the generic lookup's result is assigned
   * to this type, a view of another class at memo_content fails with a ClassCastException in bind.
   */
  @NonNull
  public final CustomResumeEditText memoContent;

  @NonNull
  public final TextView memoContextCount;

  @NonNull
  public final CustomResumeEditText memoTitle;

  /**
   * Comes from memo_title_count and is required. It is a separate field from memotitleCount, which
   * the constructor looks up optionally under memotitle_count, so the two are not interchangeable.
   */
  @NonNull
  public final RelativeLayout memoTitleCount;

  @NonNull
  public final TextView memoTotalCount;

  @NonNull
  public final LinearLayout noResumeLayout;

  @NonNull
  public final TextView positionCount;

  /**
   * Required lookup of position_recyclerview. The optional positionView further down comes from a
   * different id, position_view.
   */
  @NonNull
  public final RecyclerView positionRecyclerview;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final RelativeLayout remindLayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ImageView resumeCaveat;

  @NonNull
  public final ImageView resumeClose;

  @NonNull
  public final RecyclerView resumeRecycler;

  @NonNull
  public final RelativeLayout resumeRemindLayout;

  @NonNull
  public final TextView resumeTitle;

  @NonNull
  public final TextView resumedText;

  @NonNull
  public final RelativeLayout sameJobLayout;

  /**
   * Required lookup of same_job_recycle. It is distinct from the optional sameJobRecyclerView,
   * which comes from same_job_recycler_view.
   */
  @NonNull
  public final RecyclerView sameJobRecycle;

  @NonNull
  public final TextView sameJobText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView selfRecommendList;

  @NonNull
  public final TextView titleContextCount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTotalCount;

  @NonNull
  public final TextView tvAutomaticStorage;

  @NonNull
  public final TextView tvChooseRecommend;

  @NonNull
  public final TextView tvGetThisCompanyLetter;

  @NonNull
  public final TextView tvMailNotification;

  @NonNull
  public final TextView tvResumeRemind;

  @NonNull
  public final TextView tvSendResumeSuccess;

  @NonNull
  public final TextView tvSendResumeSuccessContent;

  @NonNull
  public final TextView tvUnfilledResumeDelivery;

  @NonNull
  public final ImageView watchArrow;

  @NonNull
  public final LinearLayout watchMore;

  @NonNull
  public final TextView watchView;

  // The apply form's bottom bar, must-read and pre-screen blocks, looked up under the root when the
  // binding is built.
  public final LinearLayout cancelDelivery;

  public final LinearLayout cancelDeliveryCancelDelivery;

  public final TextView checkRecord;

  public final LinearLayout bottomBar;

  public final TextView timeText;

  public final LinearLayout layoutRegister;

  public final RelativeLayout ratioLayout;

  public final CustomLayoutView mustReadLayout;

  /**
   * Optional lookup of memotitle_count, kept apart from the required memoTitleCount that comes
   * from memo_title_count.
   */
  public final RelativeLayout memotitleCount;

  public final CustomLayoutView mustReadLayoutWithoutList;

  public final RecyclerView recyclerView;

  /**
   * Optional lookup of google_play_layout. The required gotoGooglePlayLayout is found under its
   * own id in bind.
   */
  public final RelativeLayout googlePlayLayout;

  /**
   * Optional, from same_job_recycler_view, and not the same field as the required sameJobRecycle.
   */
  public final RecyclerView sameJobRecyclerView;

  public final ImageView imgArrow;

  public final TextView resumeTitleText;

  public final RelativeLayout withoutListLayout;

  public final TextView backgroundText;

  public final TextView titleCount;

  /**
   * Optional, from position_view, and separate from the required positionRecyclerview.
   */
  public final RecyclerView positionView;

  public final ImageView imgApplication;

  /**
   * Built in the constructor from the view found under pre_screen. Unlike the required views, it
   * is not among the checks in bind.
   */
  @NonNull
  public final DeliveryPreScreenBinding preScreen;

  /**
   * This constructor is called only from bind, after every required lookup has succeeded. The call
   * there must list its arguments in exactly this parameter order. Many neighbouring parameters
   * share a type, so a swapped pair would still compile and would quietly leave two fields
   * pointing at each other's views.
   */
  private DeliveryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout applicationTitlebar, @NonNull RelativeLayout backgroundLayout,
      @NonNull RelativeLayout backgroundLayoutWithoutList,
      @NonNull DeliverySuccessLayoutBinding bgDeliverySuccessLayout,
      @NonNull DeliverySuccessLayoutBinding bgWithoutListDeliverySuccessLayout,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView btResume,
      @NonNull ImageView caveat, @NonNull ImageView clickImg,
      @NonNull LinearLayout clickLayout, @NonNull ImageView close,
      @NonNull TextView firstGoBack, @NonNull TextView goGooglePlay,
      @NonNull RelativeLayout gotoGooglePlayLayout, @NonNull ImageView icBack,
      @NonNull ImageView imageDown, @NonNull LinearLayout mainLayout,
      @NonNull CustomResumeEditText memoContent, @NonNull TextView memoContextCount,
      @NonNull CustomResumeEditText memoTitle, @NonNull RelativeLayout memoTitleCount,
      @NonNull TextView memoTotalCount, @NonNull LinearLayout noResumeLayout,
      @NonNull TextView positionCount, @NonNull RecyclerView positionRecyclerview,
      @NonNull LinearLayout questionLayout, @NonNull RelativeLayout remindLayout,
      @NonNull TextView reset, @NonNull ImageView resumeCaveat, @NonNull ImageView resumeClose,
      @NonNull RecyclerView resumeRecycler, @NonNull RelativeLayout resumeRemindLayout,
      @NonNull TextView resumeTitle, @NonNull TextView resumedText,
      @NonNull RelativeLayout sameJobLayout, @NonNull RecyclerView sameJobRecycle,
      @NonNull TextView sameJobText, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView selfRecommendList, @NonNull TextView titleContextCount,
      @NonNull TextView titleText, @NonNull TextView titleTotalCount,
      @NonNull TextView tvAutomaticStorage, @NonNull TextView tvChooseRecommend,
      @NonNull TextView tvGetThisCompanyLetter, @NonNull TextView tvMailNotification,
      @NonNull TextView tvResumeRemind, @NonNull TextView tvSendResumeSuccess,
      @NonNull TextView tvSendResumeSuccessContent, @NonNull TextView tvUnfilledResumeDelivery,
      @NonNull ImageView watchArrow, @NonNull LinearLayout watchMore,
      @NonNull TextView watchView) {
    // Required views are stored exactly as bind found them, with no further lookups.
    this.rootView = rootView;
    this.applicationTitlebar = applicationTitlebar;
    this.backgroundLayout = backgroundLayout;
    this.backgroundLayoutWithoutList = backgroundLayoutWithoutList;
    this.bgDeliverySuccessLayout = bgDeliverySuccessLayout;
    this.bgWithoutListDeliverySuccessLayout = bgWithoutListDeliverySuccessLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.btResume = btResume;
    this.caveat = caveat;
    this.clickImg = clickImg;
    this.clickLayout = clickLayout;
    this.close = close;
    this.firstGoBack = firstGoBack;
    this.goGooglePlay = goGooglePlay;
    this.gotoGooglePlayLayout = gotoGooglePlayLayout;
    this.icBack = icBack;
    this.imageDown = imageDown;
    this.mainLayout = mainLayout;
    this.memoContent = memoContent;
    this.memoContextCount = memoContextCount;
    this.memoTitle = memoTitle;
    this.memoTitleCount = memoTitleCount;
    this.memoTotalCount = memoTotalCount;
    this.noResumeLayout = noResumeLayout;
    this.positionCount = positionCount;
    this.positionRecyclerview = positionRecyclerview;
    this.questionLayout = questionLayout;
    this.remindLayout = remindLayout;
    this.reset = reset;
    this.resumeCaveat = resumeCaveat;
    this.resumeClose = resumeClose;
    this.resumeRecycler = resumeRecycler;
    this.resumeRemindLayout = resumeRemindLayout;
    this.resumeTitle = resumeTitle;
    this.resumedText = resumedText;
    this.sameJobLayout = sameJobLayout;
    this.sameJobRecycle = sameJobRecycle;
    this.sameJobText = sameJobText;
    this.scrollView = scrollView;
    this.selfRecommendList = selfRecommendList;
    this.titleContextCount = titleContextCount;
    this.titleText = titleText;
    this.titleTotalCount = titleTotalCount;
    this.tvAutomaticStorage = tvAutomaticStorage;
    this.tvChooseRecommend = tvChooseRecommend;
    this.tvGetThisCompanyLetter = tvGetThisCompanyLetter;
    this.tvMailNotification = tvMailNotification;
    this.tvResumeRemind = tvResumeRemind;
    this.tvSendResumeSuccess = tvSendResumeSuccess;
    this.tvSendResumeSuccessContent = tvSendResumeSuccessContent;
    this.tvUnfilledResumeDelivery = tvUnfilledResumeDelivery;
    this.watchArrow = watchArrow;
    this.watchMore = watchMore;
    this.watchView = watchView;
    // Optional lookups search under the same root a second time, once all required views are
    // stored. Each call searches under the root again, and a missing id simply leaves the field
    // null.
    this.cancelDelivery = ViewBindings.findChildViewById(rootView, R.id.cancel_delivery);
    this.cancelDeliveryCancelDelivery = ViewBindings.findChildViewById(rootView, R.id.cancel_delivery_cancel_delivery);
    this.checkRecord = ViewBindings.findChildViewById(rootView, R.id.check_record);
    this.bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
    this.timeText = ViewBindings.findChildViewById(rootView, R.id.time_text);
    this.layoutRegister = ViewBindings.findChildViewById(rootView, R.id.layout_register);
    this.ratioLayout = ViewBindings.findChildViewById(rootView, R.id.ratio_layout);
    this.mustReadLayout = ViewBindings.findChildViewById(rootView, R.id.must_read_layout);
    this.memotitleCount = ViewBindings.findChildViewById(rootView, R.id.memotitle_count);
    this.mustReadLayoutWithoutList = ViewBindings.findChildViewById(rootView, R.id.must_read_layout_without_list);
    this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    this.googlePlayLayout = ViewBindings.findChildViewById(rootView, R.id.google_play_layout);
    this.sameJobRecyclerView = ViewBindings.findChildViewById(rootView, R.id.same_job_recycler_view);
    this.imgArrow = ViewBindings.findChildViewById(rootView, R.id.img_arrow);
    this.resumeTitleText = ViewBindings.findChildViewById(rootView, R.id.resume_title_text);
    this.withoutListLayout = ViewBindings.findChildViewById(rootView, R.id.without_list_layout);
    this.backgroundText = ViewBindings.findChildViewById(rootView, R.id.background_text);
    this.titleCount = ViewBindings.findChildViewById(rootView, R.id.title_count);
    this.positionView = ViewBindings.findChildViewById(rootView, R.id.position_view);
    this.imgApplication = ViewBindings.findChildViewById(rootView, R.id.img_application);
    // The pre_screen lookup result goes straight into DeliveryPreScreenBinding.bind, with no null
    // test here. The resulting nested binding gives access to the views inside that block.
    this.preScreen = DeliveryPreScreenBinding.bind(ViewBindings.findChildViewById(rootView, R.id.pre_screen));
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller attaches or
   * returns as the fragment's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing from which to build LayoutParams, so layout_
   * attributes on the layout's root element are not applied until the caller adds the view to a
   * container.
   */
  @NonNull
  public static DeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root instead of the parent.
    // That lets bind receive the layout's own root and cast it to ConstraintLayout, while the
    // parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.delivery_fragment, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached before bind runs, so if bind throws for a missing view, the
    // partly bound tree stays in parent.
    return bind(root);
  }

  /**
   * Collects all required views, returning a binding only when every one is present. If one is
   * absent it throws NullPointerException naming that view's id. A root that is not a
   * ConstraintLayout, or a view of the wrong class at a required id, ends in ClassCastException
   * instead.
   */
  @NonNull
  public static DeliveryFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a break leaves the block it still holds the id of the
    // view that could not be found.
    int id;
    // Labeled block: any null lookup breaks out to the error path below, and the success path
    // returns from inside, so code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order, so only the first missing id is reported. For example, if
      // both bt_resume and caveat are absent, the break at bt_resume happens first and the message
      // names bt_resume alone.
      id = R.id.application_titlebar;
      RelativeLayout applicationTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (applicationTitlebar == null) {
        break missingId;
      }

      id = R.id.background_layout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.background_layout_without_list;
      RelativeLayout backgroundLayoutWithoutList = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayoutWithoutList == null) {
        break missingId;
      }

      // An included layout is fetched as a plain View so that it can be wrapped in its own binding
      // type once it is known to be present.
      id = R.id.bgDeliverySuccessLayout;
      View bgDeliverySuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgDeliverySuccessLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before later ids are looked up. From here the
      // wrapped binding, not the raw view, is what reaches the constructor.
      DeliverySuccessLayoutBinding bindingBgDeliverySuccessLayout = DeliverySuccessLayoutBinding.bind(bgDeliverySuccessLayout);

      id = R.id.bgWithoutListDeliverySuccessLayout;
      View bgWithoutListDeliverySuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgWithoutListDeliverySuccessLayout == null) {
        break missingId;
      }
      // The second success inclusion goes through the same find-check-wrap steps, giving a binding
      // independent of the first.
      DeliverySuccessLayoutBinding bindingBgWithoutListDeliverySuccessLayout = DeliverySuccessLayoutBinding.bind(bgWithoutListDeliverySuccessLayout);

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

      id = R.id.caveat;
      ImageView caveat = ViewBindings.findChildViewById(rootView, id);
      if (caveat == null) {
        break missingId;
      }

      id = R.id.click_img;
      ImageView clickImg = ViewBindings.findChildViewById(rootView, id);
      if (clickImg == null) {
        break missingId;
      }

      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.first_go_back;
      TextView firstGoBack = ViewBindings.findChildViewById(rootView, id);
      if (firstGoBack == null) {
        break missingId;
      }

      id = R.id.go_google_play;
      TextView goGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (goGooglePlay == null) {
        break missingId;
      }

      id = R.id.goto_google_play_layout;
      RelativeLayout gotoGooglePlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotoGooglePlayLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.image_down;
      ImageView imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.memo_content;
      // The generic lookup returns whatever the assignment expects, so this line is where a view
      // of another class at memo_content would fail.
      CustomResumeEditText memoContent = ViewBindings.findChildViewById(rootView, id);
      if (memoContent == null) {
        break missingId;
      }

      id = R.id.memo_context_count;
      TextView memoContextCount = ViewBindings.findChildViewById(rootView, id);
      if (memoContextCount == null) {
        break missingId;
      }

      id = R.id.memo_title;
      CustomResumeEditText memoTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoTitle == null) {
        break missingId;
      }

      id = R.id.memo_title_count;
      RelativeLayout memoTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (memoTitleCount == null) {
        break missingId;
      }

      id = R.id.memo_total_count;
      TextView memoTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (memoTotalCount == null) {
        break missingId;
      }

      id = R.id.no_resume_layout;
      LinearLayout noResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResumeLayout == null) {
        break missingId;
      }

      id = R.id.position_count;
      TextView positionCount = ViewBindings.findChildViewById(rootView, id);
      if (positionCount == null) {
        break missingId;
      }

      id = R.id.position_recyclerview;
      RecyclerView positionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (positionRecyclerview == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      RelativeLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resume_caveat;
      ImageView resumeCaveat = ViewBindings.findChildViewById(rootView, id);
      if (resumeCaveat == null) {
        break missingId;
      }

      id = R.id.resume_close;
      ImageView resumeClose = ViewBindings.findChildViewById(rootView, id);
      if (resumeClose == null) {
        break missingId;
      }

      id = R.id.resume_recycler;
      RecyclerView resumeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resumeRecycler == null) {
        break missingId;
      }

      id = R.id.resume_remind_layout;
      RelativeLayout resumeRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeRemindLayout == null) {
        break missingId;
      }

      id = R.id.resume_title;
      TextView resumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitle == null) {
        break missingId;
      }

      id = R.id.resumed_text;
      TextView resumedText = ViewBindings.findChildViewById(rootView, id);
      if (resumedText == null) {
        break missingId;
      }

      id = R.id.same_job_layout;
      RelativeLayout sameJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameJobLayout == null) {
        break missingId;
      }

      id = R.id.same_job_recycle;
      RecyclerView sameJobRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sameJobRecycle == null) {
        break missingId;
      }

      id = R.id.same_job_text;
      TextView sameJobText = ViewBindings.findChildViewById(rootView, id);
      if (sameJobText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The scroll container is required like the rest. A layout variant without scrollView fails
      // here even though the views inside it may have been found.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.self_recommend_list;
      RecyclerView selfRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (selfRecommendList == null) {
        break missingId;
      }

      id = R.id.title_context_count;
      TextView titleContextCount = ViewBindings.findChildViewById(rootView, id);
      if (titleContextCount == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_total_count;
      TextView titleTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCount == null) {
        break missingId;
      }

      id = R.id.tvAutomaticStorage;
      TextView tvAutomaticStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticStorage == null) {
        break missingId;
      }

      id = R.id.tvChooseRecommend;
      TextView tvChooseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRecommend == null) {
        break missingId;
      }

      id = R.id.tvGetThisCompanyLetter;
      TextView tvGetThisCompanyLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvGetThisCompanyLetter == null) {
        break missingId;
      }

      id = R.id.tvMailNotification;
      TextView tvMailNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvMailNotification == null) {
        break missingId;
      }

      id = R.id.tvResumeRemind;
      TextView tvResumeRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeRemind == null) {
        break missingId;
      }

      id = R.id.tvSendResumeSuccess;
      TextView tvSendResumeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSendResumeSuccess == null) {
        break missingId;
      }

      id = R.id.tvSendResumeSuccessContent;
      TextView tvSendResumeSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSendResumeSuccessContent == null) {
        break missingId;
      }

      id = R.id.tvUnfilledResumeDelivery;
      TextView tvUnfilledResumeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfilledResumeDelivery == null) {
        break missingId;
      }

      id = R.id.watch_arrow;
      ImageView watchArrow = ViewBindings.findChildViewById(rootView, id);
      if (watchArrow == null) {
        break missingId;
      }

      id = R.id.watch_more;
      LinearLayout watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      id = R.id.watch_view;
      TextView watchView = ViewBindings.findChildViewById(rootView, id);
      if (watchView == null) {
        break missingId;
      }

      // The cast of rootView comes only here, after every lookup has succeeded. A root of another
      // type therefore throws ClassCastException only when all required ids exist, and a missing
      // id is reported first otherwise.
      return new DeliveryFragmentBinding((ConstraintLayout) rootView, applicationTitlebar,
          backgroundLayout, backgroundLayoutWithoutList, bindingBgDeliverySuccessLayout,
          bindingBgWithoutListDeliverySuccessLayout, bottomBarLayout, btResume, caveat, clickImg,
          clickLayout, close, firstGoBack, goGooglePlay, gotoGooglePlayLayout, icBack, imageDown,
          mainLayout, memoContent, memoContextCount, memoTitle, memoTitleCount, memoTotalCount,
          noResumeLayout, positionCount, positionRecyclerview, questionLayout, remindLayout, reset,
          resumeCaveat, resumeClose, resumeRecycler, resumeRemindLayout, resumeTitle, resumedText,
          sameJobLayout, sameJobRecycle, sameJobText, scrollView, selfRecommendList,
          titleContextCount, titleText, titleTotalCount, tvAutomaticStorage, tvChooseRecommend,
          tvGetThisCompanyLetter, tvMailNotification, tvResumeRemind, tvSendResumeSuccess,
          tvSendResumeSuccessContent, tvUnfilledResumeDelivery, watchArrow, watchMore, watchView);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into the package:type/entry form, so a missing caveat view yields a name ending in
    // id/caveat.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended, so the failure names the
    // layout id to look for rather than just a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
