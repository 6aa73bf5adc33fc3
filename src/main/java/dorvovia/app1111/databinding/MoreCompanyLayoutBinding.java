/*
 * Collects 35 child views of an inflated more_company_layout, plus its RelativeLayout root, into
 * public final fields so callers reach them without repeated lookups. Views come either from an
 * inflate overload, which creates the tree and forwards it to bind, or from a direct bind call on
 * a tree inflated elsewhere. bind resolves each id in a fixed order and stops at the first one
 * that is absent, reporting that id by its resource name. Only a complete set reaches the private
 * constructor, so no field of a returned instance is null. getRoot hands the stored root back
 * through the ViewBinding interface.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class MoreCompanyLayoutBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot. It is typed RelativeLayout because
   * bind casts the incoming root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is declared as RelativeLayout, so the view with id activity_bar must be a
   * RelativeLayout. Otherwise the typed assignment in bind throws ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final RelativeLayout activityBar;

  /**
   * This field is filled from the view with id basic_onditions, and the field keeps that id's
   * spelling in camel case.
   */
  @NonNull
  public final TextView basicOnditions;

  @NonNull
  public final TextView capital;

  /**
   * Several ids come in trios such as capital, capital_layout and capital_text. The _layout member
   * is held as a RelativeLayout and the other two as TextView, and bind checks each one
   * separately, so one missing member of a trio aborts the whole binding.
   */
  @NonNull
  public final RelativeLayout capitalLayout;

  @NonNull
  public final TextView capitalText;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView companyRestriction;

  @NonNull
  public final TextView companyType;

  @NonNull
  public final RelativeLayout companyTypeLayout;

  @NonNull
  public final TextView companyTypeText;

  @NonNull
  public final TextView employeeBenefits;

  @NonNull
  public final RelativeLayout employeeBenefitsLayout;

  @NonNull
  public final TextView employeeBenefitsText;

  @NonNull
  public final TextView employeeCount;

  @NonNull
  public final RelativeLayout employeeCountLayout;

  @NonNull
  public final TextView employeeCountText;

  @NonNull
  public final TextView excludeCompany;

  @NonNull
  public final TextView excludeCompanyCount;

  @NonNull
  public final RelativeLayout excludeCompanyLayout;

  @NonNull
  public final TextView excludeIndustry;

  @NonNull
  public final TextView excludeIndustryCount;

  @NonNull
  public final RelativeLayout excludeIndustryLayout;

  @NonNull
  public final TextView excludeText;

  /**
   * imageArea, imgCancel and searchBarImg are the only ImageView fields; every other child is a
   * TextView or a RelativeLayout. Their views in the layout must therefore be ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView imageArea;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView industryCategory;

  @NonNull
  public final RelativeLayout industryCategoryLayout;

  @NonNull
  public final TextView industryCategoryText;

  @NonNull
  public final TextView searchArea;

  @NonNull
  public final RelativeLayout searchAreaLayout;

  @NonNull
  public final TextView searchBarArea;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final TextView searchText;

  /**
   * This overload inflates with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static MoreCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root. false keeps it from
    // attaching and from returning the parent, which bind could not use in place of the new root.
    View root = inflater.inflate(R.layout.more_company_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null for this call.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  /**
   * Private, so bind is the only path to an instance. The arguments must match the call in bind
   * one for one: many neighbouring parameters share a type, so swapping two of them would still
   * compile.
   */
  private MoreCompanyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBar, @NonNull TextView basicOnditions,
      @NonNull TextView capital, @NonNull RelativeLayout capitalLayout,
      @NonNull TextView capitalText, @NonNull TextView clearBtn,
      @NonNull TextView companyRestriction, @NonNull TextView companyType,
      @NonNull RelativeLayout companyTypeLayout, @NonNull TextView companyTypeText,
      @NonNull TextView employeeBenefits, @NonNull RelativeLayout employeeBenefitsLayout,
      @NonNull TextView employeeBenefitsText, @NonNull TextView employeeCount,
      @NonNull RelativeLayout employeeCountLayout, @NonNull TextView employeeCountText,
      @NonNull TextView excludeCompany, @NonNull TextView excludeCompanyCount,
      @NonNull RelativeLayout excludeCompanyLayout, @NonNull TextView excludeIndustry,
      @NonNull TextView excludeIndustryCount, @NonNull RelativeLayout excludeIndustryLayout,
      @NonNull TextView excludeText, @NonNull ImageView imageArea, @NonNull ImageView imgCancel,
      @NonNull TextView industryCategory, @NonNull RelativeLayout industryCategoryLayout,
      @NonNull TextView industryCategoryText, @NonNull TextView searchArea,
      @NonNull RelativeLayout searchAreaLayout, @NonNull TextView searchBarArea,
      @NonNull ImageView searchBarImg, @NonNull TextView searchButton,
      @NonNull RelativeLayout searchKeyword, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.activityBar = activityBar;
    this.basicOnditions = basicOnditions;
    this.capital = capital;
    this.capitalLayout = capitalLayout;
    this.capitalText = capitalText;
    this.clearBtn = clearBtn;
    this.companyRestriction = companyRestriction;
    this.companyType = companyType;
    this.companyTypeLayout = companyTypeLayout;
    this.companyTypeText = companyTypeText;
    this.employeeBenefits = employeeBenefits;
    this.employeeBenefitsLayout = employeeBenefitsLayout;
    this.employeeBenefitsText = employeeBenefitsText;
    this.employeeCount = employeeCount;
    this.employeeCountLayout = employeeCountLayout;
    this.employeeCountText = employeeCountText;
    this.excludeCompany = excludeCompany;
    this.excludeCompanyCount = excludeCompanyCount;
    this.excludeCompanyLayout = excludeCompanyLayout;
    this.excludeIndustry = excludeIndustry;
    this.excludeIndustryCount = excludeIndustryCount;
    this.excludeIndustryLayout = excludeIndustryLayout;
    this.excludeText = excludeText;
    this.imageArea = imageArea;
    this.imgCancel = imgCancel;
    this.industryCategory = industryCategory;
    this.industryCategoryLayout = industryCategoryLayout;
    this.industryCategoryText = industryCategoryText;
    this.searchArea = searchArea;
    this.searchAreaLayout = searchAreaLayout;
    this.searchBarArea = searchBarArea;
    this.searchBarImg = searchBarImg;
    this.searchButton = searchButton;
    this.searchKeyword = searchKeyword;
    this.searchText = searchText;
  }

  @NonNull
  public static MoreCompanyLayoutBinding bind(@NonNull View rootView) {
    // id holds the resource id of the current lookup, so after a break it identifies the view that
    // was not found.
    int id;
    // Each break leaves this labeled block and falls through to the throw below, skipping the
    // constructor; the success path returns from inside the block.
    missingId: {
      id = R.id.activity_bar;
      // findChildViewById looks among the views under rootView and returns null when the id is
      // absent, which triggers the break.
      RelativeLayout activityBar = ViewBindings.findChildViewById(rootView, id);
      if (activityBar == null) {
        break missingId;
      }

      id = R.id.basic_onditions;
      TextView basicOnditions = ViewBindings.findChildViewById(rootView, id);
      if (basicOnditions == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, and that order decides which id a failure reports.
      // For example, if both capital and search_text are absent, the exception names capital.
      id = R.id.capital;
      TextView capital = ViewBindings.findChildViewById(rootView, id);
      if (capital == null) {
        break missingId;
      }

      id = R.id.capital_layout;
      RelativeLayout capitalLayout = ViewBindings.findChildViewById(rootView, id);
      if (capitalLayout == null) {
        break missingId;
      }

      id = R.id.capital_text;
      TextView capitalText = ViewBindings.findChildViewById(rootView, id);
      if (capitalText == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.company_restriction;
      TextView companyRestriction = ViewBindings.findChildViewById(rootView, id);
      if (companyRestriction == null) {
        break missingId;
      }

      id = R.id.company_type;
      TextView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      id = R.id.company_type_layout;
      RelativeLayout companyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeLayout == null) {
        break missingId;
      }

      id = R.id.company_type_text;
      TextView companyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeText == null) {
        break missingId;
      }

      id = R.id.employee_benefits;
      TextView employeeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (employeeBenefits == null) {
        break missingId;
      }

      id = R.id.employee_benefits_layout;
      RelativeLayout employeeBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.employee_benefits_text;
      TextView employeeBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (employeeBenefitsText == null) {
        break missingId;
      }

      id = R.id.employee_count;
      TextView employeeCount = ViewBindings.findChildViewById(rootView, id);
      if (employeeCount == null) {
        break missingId;
      }

      id = R.id.employee_count_layout;
      RelativeLayout employeeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeCountLayout == null) {
        break missingId;
      }

      id = R.id.employee_count_text;
      TextView employeeCountText = ViewBindings.findChildViewById(rootView, id);
      if (employeeCountText == null) {
        break missingId;
      }

      id = R.id.exclude_company;
      TextView excludeCompany = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompany == null) {
        break missingId;
      }

      id = R.id.exclude_company_count;
      TextView excludeCompanyCount = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyCount == null) {
        break missingId;
      }

      id = R.id.exclude_company_layout;
      RelativeLayout excludeCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyLayout == null) {
        break missingId;
      }

      id = R.id.exclude_industry;
      TextView excludeIndustry = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustry == null) {
        break missingId;
      }

      id = R.id.exclude_industry_count;
      TextView excludeIndustryCount = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryCount == null) {
        break missingId;
      }

      id = R.id.exclude_industry_layout;
      RelativeLayout excludeIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryLayout == null) {
        break missingId;
      }

      id = R.id.exclude_text;
      TextView excludeText = ViewBindings.findChildViewById(rootView, id);
      if (excludeText == null) {
        break missingId;
      }

      // This is the first ImageView lookup. If the view with this id has another type, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      id = R.id.image_area;
      ImageView imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.industry_category;
      TextView industryCategory = ViewBindings.findChildViewById(rootView, id);
      if (industryCategory == null) {
        break missingId;
      }

      id = R.id.industry_category_layout;
      RelativeLayout industryCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryLayout == null) {
        break missingId;
      }

      id = R.id.industry_category_text;
      TextView industryCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryText == null) {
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

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Unlike the other ids without a _layout suffix, search_keyword is bound as a
      // RelativeLayout, so the layout must use that type for it.
      id = R.id.search_keyword;
      RelativeLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, but only after all
      // 35 lookups have succeeded.
      return new MoreCompanyLayoutBinding((RelativeLayout) rootView, activityBar, basicOnditions,
          capital, capitalLayout, capitalText, clearBtn, companyRestriction, companyType,
          companyTypeLayout, companyTypeText, employeeBenefits, employeeBenefitsLayout,
          employeeBenefitsText, employeeCount, employeeCountLayout, employeeCountText,
          excludeCompany, excludeCompanyCount, excludeCompanyLayout, excludeIndustry,
          excludeIndustryCount, excludeIndustryLayout, excludeText, imageArea, imgCancel,
          industryCategory, industryCategoryLayout, industryCategoryText, searchArea,
          searchAreaLayout, searchBarArea, searchBarImg, searchButton, searchKeyword, searchText);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if only
    // the last lookup fails, the message ends in id/search_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException, so callers that catch by type must
    // catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
