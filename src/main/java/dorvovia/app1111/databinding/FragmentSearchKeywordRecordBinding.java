/*
 * Wraps the view tree inflated from R.layout.fragment_search_keyword_record in one object whose
 * final public fields give typed access to thirteen descendant views, with the root LinearLayout
 * kept behind getRoot. Both inflate overloads end in bind, which looks the views up by id in a
 * fixed order. bind either builds the object through the private constructor or throws a
 * NullPointerException naming the first id it could not find, so a returned binding never holds a
 * null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentSearchKeywordRecordBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearKeyword;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView keywordRecord;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ImageView noticeNodataImg;

  @NonNull
  public final TextView noticeNodataText;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final LinearLayout recordTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchRecordClear;

  @NonNull
  public final LinearLayout searchRecordLayout;

  @NonNull
  public final TextView titleName;

  /**
   * Private, so instances come only from bind, which passes nothing it has not first checked for
   * null.
   */
  private FragmentSearchKeywordRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearKeyword, @NonNull ImageView icBack, @NonNull TextView keywordRecord,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull LinearLayout noDataLayout,
      @NonNull ImageView noticeNodataImg, @NonNull TextView noticeNodataText,
      @NonNull TextView recordCount, @NonNull LinearLayout recordTitleLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchRecordClear,
      @NonNull LinearLayout searchRecordLayout, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.clearKeyword = clearKeyword;
    this.icBack = icBack;
    this.keywordRecord = keywordRecord;
    this.layoutTitleBar = layoutTitleBar;
    this.noDataLayout = noDataLayout;
    this.noticeNodataImg = noticeNodataImg;
    this.noticeNodataText = noticeNodataText;
    this.recordCount = recordCount;
    this.recordTitleLayout = recordTitleLayout;
    this.recyclerView = recyclerView;
    this.searchRecordClear = searchRecordClear;
    this.searchRecordLayout = searchRecordLayout;
    this.titleName = titleName;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the same view handed to bind, so the
   * call site needs no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentSearchKeywordRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchKeywordRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from parent and still return the inflated root; with true it would return parent,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_search_keyword_record, parent, false);
    // Attachment is done by hand instead, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's own root, because the lookups search below it and the final
   * cast needs a LinearLayout.
   */
  @NonNull
  public static FragmentSearchKeywordRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the rest of the lookups and the
    // constructor. For example, if clear_keyword and ic_back are found but keyword_record is not,
    // id still holds R.id.keyword_record at the break, so the message names that entry and the ten
    // later ids are never checked.
    missingId: {
      id = R.id.clear_keyword;
      TextView clearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyword == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.keyword_record;
      TextView keywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecord == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.notice_nodata_img;
      ImageView noticeNodataImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeNodataImg == null) {
        break missingId;
      }

      id = R.id.notice_nodata_text;
      TextView noticeNodataText = ViewBindings.findChildViewById(rootView, id);
      if (noticeNodataText == null) {
        break missingId;
      }

      id = R.id.record_count;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.record_title_layout;
      LinearLayout recordTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordTitleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_record_clear;
      LinearLayout searchRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordClear == null) {
        break missingId;
      }

      id = R.id.search_record_layout;
      LinearLayout searchRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; the cast can still throw
      // ClassCastException if rootView is not a LinearLayout.
      return new FragmentSearchKeywordRecordBinding((LinearLayout) rootView, clearKeyword, icBack,
          keywordRecord, layoutTitleBar, noDataLayout, noticeNodataImg, noticeNodataText,
          recordCount, recordTitleLayout, recyclerView, searchRecordClear, searchRecordLayout,
          titleName);
    }
    // Runs only on the failure path and turns the failing id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
