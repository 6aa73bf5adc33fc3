/*
 * Wraps the tree inflated from R.layout.fragment_search_lock, exposing eight descendant views as
 * final public fields and the root ConstraintLayout through getRoot. The inflate overloads only
 * create the tree and hand it to bind. bind resolves each id in declaration order and either calls
 * the private constructor or throws a NullPointerException that names the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;

public final class FragmentSearchLockBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout, the class that the cast in bind
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLockSearch;

  @NonNull
  public final MaterialDivider divLockSearch;

  @NonNull
  public final AppCompatEditText edLockSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClearLockSearch;

  @NonNull
  public final RecyclerView rvSearchCompanyList;

  @NonNull
  public final TextView tvLockAllKeywords;

  @NonNull
  public final TextView tvLockValueText;

  /**
   * Only bind calls this, after checking each argument for null, so no public field is ever null.
   */
  private FragmentSearchLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLockSearch, @NonNull MaterialDivider divLockSearch,
      @NonNull AppCompatEditText edLockSearch, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgClearLockSearch, @NonNull RecyclerView rvSearchCompanyList,
      @NonNull TextView tvLockAllKeywords, @NonNull TextView tvLockValueText) {
    this.rootView = rootView;
    this.clLockSearch = clLockSearch;
    this.divLockSearch = divLockSearch;
    this.edLockSearch = edLockSearch;
    this.imgBack = imgBack;
    this.imgClearLockSearch = imgClearLockSearch;
    this.rvSearchCompanyList = rvSearchCompanyList;
    this.tvLockAllKeywords = tvLockAllKeywords;
    this.tvLockValueText = tvLockValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than parent, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_search_lock, parent, false);
    // This calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, which decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static FragmentSearchLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With clLockSearch and divLockSearch present but edLockSearch absent, the break leaves id at
    // R.id.edLockSearch, and the five lookups after it never run.
    missingId: {
      id = R.id.clLockSearch;
      ConstraintLayout clLockSearch = ViewBindings.findChildViewById(rootView, id);
      if (clLockSearch == null) {
        break missingId;
      }

      id = R.id.divLockSearch;
      MaterialDivider divLockSearch = ViewBindings.findChildViewById(rootView, id);
      if (divLockSearch == null) {
        break missingId;
      }

      id = R.id.edLockSearch;
      AppCompatEditText edLockSearch = ViewBindings.findChildViewById(rootView, id);
      if (edLockSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClearLockSearch;
      AppCompatImageView imgClearLockSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgClearLockSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchCompanyList;
      RecyclerView rvSearchCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCompanyList == null) {
        break missingId;
      }

      id = R.id.tvLockAllKeywords;
      TextView tvLockAllKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAllKeywords == null) {
        break missingId;
      }

      id = R.id.tvLockValueText;
      TextView tvLockValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvLockValueText == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSearchLockBinding((ConstraintLayout) rootView, clLockSearch, divLockSearch,
          edLockSearch, imgBack, imgClearLockSearch, rvSearchCompanyList, tvLockAllKeywords,
          tvLockValueText);
    }
    // The message shows the id's full package:type/entry name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
