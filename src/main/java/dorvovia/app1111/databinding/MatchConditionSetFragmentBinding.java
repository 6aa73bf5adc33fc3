/*
 * Binds the match_condition_set_fragment layout and exposes twenty-nine typed child views plus the
 * root RelativeLayout as final fields. Both inflate overloads hand the inflated root to bind,
 * which looks up each child by id in a fixed sequence. Only when all twenty-nine lookups succeed
 * does bind call the private constructor, so a returned instance never holds a null field. The
 * first id that cannot be found stops the sequence and is reported by name in a
 * NullPointerException.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Instances are immutable holders: each field is assigned once and refers to a view inside the
 * single tree passed to bind.
 */
public final class MatchConditionSetFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout only after all
   * children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView excludeKeyNew;

  /**
   * Typed as AppCompatButton, unlike the text-based controls below, so code using it gets the
   * AppCompat widget API without a cast.
   */
  @NonNull
  public final AppCompatButton guideButton;

  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final ImageView imageArea;

  @NonNull
  public final TextView industryCategoryMatch;

  @NonNull
  public final RelativeLayout industryCategoryMatchLayout;

  @NonNull
  public final TextView industryCategoryMatchText;

  @NonNull
  public final LinearLayout isResumeLayout;

  @NonNull
  public final TextView matchConditionCount;

  @NonNull
  public final LinearLayout matchConditionCountLayout;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final ImageView matchTitleEdit;

  /**
   * The field name matches the id matchlayout exactly, so a search for either name finds the
   * other.
   */
  @NonNull
  public final LinearLayout matchlayout;

  @NonNull
  public final RelativeLayout moreMatchLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView needText;

  @NonNull
  public final RelativeLayout replaceMatchLayout;

  @NonNull
  public final TextView searchArea;

  @NonNull
  public final RelativeLayout searchAreaLayout;

  @NonNull
  public final TextView searchBarArea;

  @NonNull
  public final TextView searchBarType;

  @NonNull
  public final TextView searchBarWork;

  /**
   * searchButton and searchCountButton are declared as TextView, so only TextView and View methods
   * are reachable on them here.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView searchCountButton;

  @NonNull
  public final TextView searchType;

  @NonNull
  public final RelativeLayout searchTypeLayout;

  @NonNull
  public final TextView searchWork;

  @NonNull
  public final RelativeLayout searchWorkLayout;

  /**
   * Bound from the id tvMatchConditionReminder, which keeps its camel-case form in both the id and
   * the field.
   */
  @NonNull
  public final TextView tvMatchConditionReminder;

  /**
   * Thirty parameters, most of them TextView or RelativeLayout, so arguments of the same type can
   * be swapped without a compile error; the call in bind must list them in exactly this order to
   * wire each field to its own view.
   */
  private MatchConditionSetFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView excludeKeyNew, @NonNull AppCompatButton guideButton,
      @NonNull RelativeLayout guideLayout, @NonNull ImageView imageArea,
      @NonNull TextView industryCategoryMatch,
      @NonNull RelativeLayout industryCategoryMatchLayout,
      @NonNull TextView industryCategoryMatchText, @NonNull LinearLayout isResumeLayout,
      @NonNull TextView matchConditionCount, @NonNull LinearLayout matchConditionCountLayout,
      @NonNull TextView matchTitle, @NonNull ImageView matchTitleEdit,
      @NonNull LinearLayout matchlayout, @NonNull RelativeLayout moreMatchLayout,
      @NonNull TextView moreText, @NonNull TextView needText,
      @NonNull RelativeLayout replaceMatchLayout, @NonNull TextView searchArea,
      @NonNull RelativeLayout searchAreaLayout, @NonNull TextView searchBarArea,
      @NonNull TextView searchBarType, @NonNull TextView searchBarWork,
      @NonNull TextView searchButton, @NonNull TextView searchCountButton,
      @NonNull TextView searchType, @NonNull RelativeLayout searchTypeLayout,
      @NonNull TextView searchWork, @NonNull RelativeLayout searchWorkLayout,
      @NonNull TextView tvMatchConditionReminder) {
    this.rootView = rootView;
    this.excludeKeyNew = excludeKeyNew;
    this.guideButton = guideButton;
    this.guideLayout = guideLayout;
    this.imageArea = imageArea;
    this.industryCategoryMatch = industryCategoryMatch;
    this.industryCategoryMatchLayout = industryCategoryMatchLayout;
    this.industryCategoryMatchText = industryCategoryMatchText;
    this.isResumeLayout = isResumeLayout;
    this.matchConditionCount = matchConditionCount;
    this.matchConditionCountLayout = matchConditionCountLayout;
    this.matchTitle = matchTitle;
    this.matchTitleEdit = matchTitleEdit;
    this.matchlayout = matchlayout;
    this.moreMatchLayout = moreMatchLayout;
    this.moreText = moreText;
    this.needText = needText;
    this.replaceMatchLayout = replaceMatchLayout;
    this.searchArea = searchArea;
    this.searchAreaLayout = searchAreaLayout;
    this.searchBarArea = searchBarArea;
    this.searchBarType = searchBarType;
    this.searchBarWork = searchBarWork;
    this.searchButton = searchButton;
    this.searchCountButton = searchCountButton;
    this.searchType = searchType;
    this.searchTypeLayout = searchTypeLayout;
    this.searchWork = searchWork;
    this.searchWorkLayout = searchWorkLayout;
    this.tvMatchConditionReminder = tvMatchConditionReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives callers the root to place in a screen or return from a fragment; it is the same object
    // held since bind.
    return rootView;
  }

  @NonNull
  public static MatchConditionSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchConditionSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, because LayoutInflater returns
    // the parent instead of the new root when it attaches, while bind needs the new root.
    View root = inflater.inflate(R.layout.match_condition_set_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same lookups as views passed to bind directly, so a
    // layout lacking any id fails here too.
    return bind(root);
  }

  /**
   * Succeeds only for a RelativeLayout root whose tree contains every one of the twenty-nine ids;
   * any missing one leads to a NullPointerException instead of a result.
   */
  @NonNull
  public static MatchConditionSetFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any of the checks below leaves this block with id still set to the lookup that
    // failed, and control falls through to the throw.
    missingId: {
      // The sequence runs from exclude_key_new to tvMatchConditionReminder and stops at the first
      // miss, so when several views are missing, only the earliest in this order is named.
      id = R.id.exclude_key_new;
      TextView excludeKeyNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeKeyNew == null) {
        break missingId;
      }

      id = R.id.guide_button;
      AppCompatButton guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      RelativeLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.image_area;
      ImageView imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.industry_category_match;
      TextView industryCategoryMatch = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryMatch == null) {
        break missingId;
      }

      id = R.id.industry_category_match_layout;
      RelativeLayout industryCategoryMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryMatchLayout == null) {
        break missingId;
      }

      id = R.id.industry_category_match_text;
      TextView industryCategoryMatchText = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryMatchText == null) {
        break missingId;
      }

      id = R.id.is_resume_layout;
      LinearLayout isResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (isResumeLayout == null) {
        break missingId;
      }

      id = R.id.match_condition_count;
      TextView matchConditionCount = ViewBindings.findChildViewById(rootView, id);
      if (matchConditionCount == null) {
        break missingId;
      }

      id = R.id.match_condition_count_layout;
      LinearLayout matchConditionCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchConditionCountLayout == null) {
        break missingId;
      }

      id = R.id.match_title;
      TextView matchTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchTitle == null) {
        break missingId;
      }

      id = R.id.match_title_edit;
      ImageView matchTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (matchTitleEdit == null) {
        break missingId;
      }

      id = R.id.matchlayout;
      LinearLayout matchlayout = ViewBindings.findChildViewById(rootView, id);
      if (matchlayout == null) {
        break missingId;
      }

      id = R.id.more_match_layout;
      RelativeLayout moreMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMatchLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.need_text;
      TextView needText = ViewBindings.findChildViewById(rootView, id);
      if (needText == null) {
        break missingId;
      }

      id = R.id.replace_match_layout;
      RelativeLayout replaceMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (replaceMatchLayout == null) {
        break missingId;
      }

      id = R.id.search_area;
      TextView searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_area_layout;
      RelativeLayout searchAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_area;
      TextView searchBarArea = ViewBindings.findChildViewById(rootView, id);
      if (searchBarArea == null) {
        break missingId;
      }

      id = R.id.search_bar_type;
      TextView searchBarType = ViewBindings.findChildViewById(rootView, id);
      if (searchBarType == null) {
        break missingId;
      }

      id = R.id.search_bar_work;
      TextView searchBarWork = ViewBindings.findChildViewById(rootView, id);
      if (searchBarWork == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_count_button;
      TextView searchCountButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCountButton == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.search_type_layout;
      RelativeLayout searchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_work;
      TextView searchWork = ViewBindings.findChildViewById(rootView, id);
      if (searchWork == null) {
        break missingId;
      }

      id = R.id.search_work_layout;
      RelativeLayout searchWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchWorkLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-nine children were found.
      id = R.id.tvMatchConditionReminder;
      TextView tvMatchConditionReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchConditionReminder == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes only after every child check has passed, so a
      // missing id is reported ahead of a wrong root type.
      return new MatchConditionSetFragmentBinding((RelativeLayout) rootView, excludeKeyNew,
          guideButton, guideLayout, imageArea, industryCategoryMatch, industryCategoryMatchLayout,
          industryCategoryMatchText, isResumeLayout, matchConditionCount,
          matchConditionCountLayout, matchTitle, matchTitleEdit, matchlayout, moreMatchLayout,
          moreText, needText, replaceMatchLayout, searchArea, searchAreaLayout, searchBarArea,
          searchBarType, searchBarWork, searchButton, searchCountButton, searchType,
          searchTypeLayout, searchWork, searchWorkLayout, tvMatchConditionReminder);
    }
    // Converts the numeric id into its package:type/entry resource name; if need_text were absent,
    // for instance, id would still be R.id.need_text and the name would end in id/need_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the same exception type as any other missing
    // required view from these bind methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
