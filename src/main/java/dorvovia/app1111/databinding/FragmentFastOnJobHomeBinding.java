/*
 * Gives typed access to the views of the fragment_fast_on_job_home layout, so callers reach each
 * child through a field instead of searching the tree themselves. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every required child by id in a fixed order,
 * wraps the included search section in a ViewHomeSearchBinding, and hands everything to the
 * private constructor. A missing child stops bind with a NullPointerException naming that id, so
 * any binding that is returned has every field set. getRoot exposes the top ConstraintLayout,
 * which a fragment can return as its view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;
import dorvovia.app1111.core_lib.widget.textField.SelectedOptionView;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentFastOnJobHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIAssistantAndMessageView aiAssistantView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNoJobList;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clSearchKeyword;

  @NonNull
  public final HorizontalScrollView hsFilter;

  @NonNull
  public final HorizontalScrollView hsHomeSwitch;

  @NonNull
  public final AppCompatImageView imgMapFindJob;

  @NonNull
  public final AppCompatImageView imgNoJobList;

  @NonNull
  public final AppCompatImageView imgSearchIcon;

  @NonNull
  public final AppCompatImageView imgSpeechSearchIcon;

  @NonNull
  public final CircleIndicator3 indicatorAd;

  @NonNull
  public final AppCompatImageView ivJobListBottomBackground;

  @NonNull
  public final RecyclerView rvJobList;

  /**
   * Holds the binding of the included search section, not a raw view; bind builds it with
   * ViewHomeSearchBinding.bind on the view found under the searchLayout id.
   */
  @NonNull
  public final ViewHomeSearchBinding searchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerJobList;

  @NonNull
  public final SelectedOptionView sovCategory;

  @NonNull
  public final SelectedOptionView sovRegion;

  @NonNull
  public final SelectedOptionView sovSalary;

  @NonNull
  public final SelectedOptionView sovTime;

  @NonNull
  public final AppCompatImageView topBackground;

  @NonNull
  public final TextView tvFastOnJobBtn;

  @NonNull
  public final TextView tvFullTimeBtn;

  @NonNull
  public final TextView tvHistorySearch;

  @NonNull
  public final TextView tvNoJobList;

  @NonNull
  public final TextView tvPartTimeBtn;

  @NonNull
  public final TextView tvSearchText;

  @NonNull
  public final ViewPager2 vpHomeAd;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind calls this
   * only after every lookup has returned a non-null view.
   */
  private FragmentFastOnJobHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantAndMessageView aiAssistantView, @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clNoJobList,
      @NonNull ConstraintLayout clSearchBar, @NonNull ConstraintLayout clSearchKeyword,
      @NonNull HorizontalScrollView hsFilter, @NonNull HorizontalScrollView hsHomeSwitch,
      @NonNull AppCompatImageView imgMapFindJob, @NonNull AppCompatImageView imgNoJobList,
      @NonNull AppCompatImageView imgSearchIcon, @NonNull AppCompatImageView imgSpeechSearchIcon,
      @NonNull CircleIndicator3 indicatorAd,
      @NonNull AppCompatImageView ivJobListBottomBackground, @NonNull RecyclerView rvJobList,
      @NonNull ViewHomeSearchBinding searchLayout, @NonNull ShimmerFrameLayout shimmerJobList,
      @NonNull SelectedOptionView sovCategory, @NonNull SelectedOptionView sovRegion,
      @NonNull SelectedOptionView sovSalary, @NonNull SelectedOptionView sovTime,
      @NonNull AppCompatImageView topBackground, @NonNull TextView tvFastOnJobBtn,
      @NonNull TextView tvFullTimeBtn, @NonNull TextView tvHistorySearch,
      @NonNull TextView tvNoJobList, @NonNull TextView tvPartTimeBtn, @NonNull TextView tvSearchText,
      @NonNull ViewPager2 vpHomeAd) {
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.clBody = clBody;
    this.clHeader = clHeader;
    this.clNoJobList = clNoJobList;
    this.clSearchBar = clSearchBar;
    this.clSearchKeyword = clSearchKeyword;
    this.hsFilter = hsFilter;
    this.hsHomeSwitch = hsHomeSwitch;
    this.imgMapFindJob = imgMapFindJob;
    this.imgNoJobList = imgNoJobList;
    this.imgSearchIcon = imgSearchIcon;
    this.imgSpeechSearchIcon = imgSpeechSearchIcon;
    this.indicatorAd = indicatorAd;
    this.ivJobListBottomBackground = ivJobListBottomBackground;
    this.rvJobList = rvJobList;
    this.searchLayout = searchLayout;
    this.shimmerJobList = shimmerJobList;
    this.sovCategory = sovCategory;
    this.sovRegion = sovRegion;
    this.sovSalary = sovSalary;
    this.sovTime = sovTime;
    this.topBackground = topBackground;
    this.tvFastOnJobBtn = tvFastOnJobBtn;
    this.tvFullTimeBtn = tvFullTimeBtn;
    this.tvHistorySearch = tvHistorySearch;
    this.tvNoJobList = tvNoJobList;
    this.tvPartTimeBtn = tvPartTimeBtn;
    this.tvSearchText = tvSearchText;
    this.vpHomeAd = vpHomeAd;
  }

  /**
   * Returns the same view object that bind received, typed as ConstraintLayout through the cast
   * made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root are not resolved against any
   * container, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentFastOnJobHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastOnJobHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the inflated layout itself rather than the parent; attaching is done explicitly on
    // the next step.
    View root = inflater.inflate(R.layout.fragment_fast_on_job_home, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastOnJobHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, and id always holds the id of the lookup in progress. If
    // several views are missing, the reported one is the first in this sequence: with clHeader and
    // rvJobList both absent, the block is left with id at R.id.clHeader and rvJobList is never
    // searched.
    missingId: {
      id = R.id.aiAssistantView;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id. The result is assigned straight to the declared type, so a view found under this
      // id with an unrelated class fails with a ClassCastException rather than a missing-view
      // error.
      AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantView == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clNoJobList;
      ConstraintLayout clNoJobList = ViewBindings.findChildViewById(rootView, id);
      if (clNoJobList == null) {
        break missingId;
      }

      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.clSearchKeyword;
      ConstraintLayout clSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clSearchKeyword == null) {
        break missingId;
      }

      id = R.id.hsFilter;
      HorizontalScrollView hsFilter = ViewBindings.findChildViewById(rootView, id);
      if (hsFilter == null) {
        break missingId;
      }

      id = R.id.hsHomeSwitch;
      HorizontalScrollView hsHomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hsHomeSwitch == null) {
        break missingId;
      }

      id = R.id.imgMapFindJob;
      AppCompatImageView imgMapFindJob = ViewBindings.findChildViewById(rootView, id);
      if (imgMapFindJob == null) {
        break missingId;
      }

      id = R.id.imgNoJobList;
      AppCompatImageView imgNoJobList = ViewBindings.findChildViewById(rootView, id);
      if (imgNoJobList == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      AppCompatImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.imgSpeechSearchIcon;
      AppCompatImageView imgSpeechSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeechSearchIcon == null) {
        break missingId;
      }

      id = R.id.indicatorAd;
      CircleIndicator3 indicatorAd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAd == null) {
        break missingId;
      }

      id = R.id.ivJobListBottomBackground;
      AppCompatImageView ivJobListBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivJobListBottomBackground == null) {
        break missingId;
      }

      id = R.id.rvJobList;
      RecyclerView rvJobList = ViewBindings.findChildViewById(rootView, id);
      if (rvJobList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Held as a plain View because only its existence is checked here; the typed wrapper for the
      // included section is made on the following step.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Binds the children inside the included section. This runs before the remaining lookups, so
      // anything it throws comes ahead of a missing-view error for any id checked later.
      ViewHomeSearchBinding binding_searchLayout = ViewHomeSearchBinding.bind(searchLayout);

      id = R.id.shimmerJobList;
      ShimmerFrameLayout shimmerJobList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobList == null) {
        break missingId;
      }

      id = R.id.sovCategory;
      SelectedOptionView sovCategory = ViewBindings.findChildViewById(rootView, id);
      if (sovCategory == null) {
        break missingId;
      }

      id = R.id.sovRegion;
      SelectedOptionView sovRegion = ViewBindings.findChildViewById(rootView, id);
      if (sovRegion == null) {
        break missingId;
      }

      id = R.id.sovSalary;
      SelectedOptionView sovSalary = ViewBindings.findChildViewById(rootView, id);
      if (sovSalary == null) {
        break missingId;
      }

      id = R.id.sovTime;
      SelectedOptionView sovTime = ViewBindings.findChildViewById(rootView, id);
      if (sovTime == null) {
        break missingId;
      }

      id = R.id.topBackground;
      AppCompatImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tvFastOnJobBtn;
      TextView tvFastOnJobBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOnJobBtn == null) {
        break missingId;
      }

      id = R.id.tvFullTimeBtn;
      TextView tvFullTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTimeBtn == null) {
        break missingId;
      }

      id = R.id.tvHistorySearch;
      TextView tvHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySearch == null) {
        break missingId;
      }

      id = R.id.tvNoJobList;
      TextView tvNoJobList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoJobList == null) {
        break missingId;
      }

      id = R.id.tvPartTimeBtn;
      TextView tvPartTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTimeBtn == null) {
        break missingId;
      }

      id = R.id.tvSearchText;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.vpHomeAd;
      ViewPager2 vpHomeAd = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeAd == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The search section goes in as its binding
      // object rather than the view found under its id.
      return new FragmentFastOnJobHomeBinding((ConstraintLayout) rootView, aiAssistantView, clBody,
          clHeader, clNoJobList, clSearchBar, clSearchKeyword, hsFilter, hsHomeSwitch,
          imgMapFindJob, imgNoJobList, imgSearchIcon, imgSpeechSearchIcon, indicatorAd,
          ivJobListBottomBackground, rvJobList,

          binding_searchLayout, shimmerJobList, sovCategory, sovRegion, sovSalary, sovTime,
          topBackground, tvFastOnJobBtn, tvFullTimeBtn, tvHistorySearch, tvNoJobList,
          tvPartTimeBtn, tvSearchText, vpHomeAd);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the
    // package:type/entry form. For example, a layout without clBody stops at the second lookup and
    // produces a message ending in id/clBody.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the absent view can be told apart from the other
    // required ids checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
