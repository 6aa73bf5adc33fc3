/*
 * Binds the historical_record_layout layout, whose root is a LinearLayout, to thirteen typed view
 * fields, none of them nested bindings. inflate builds the tree from the layout and passes it to
 * bind, which looks each id up under the root in a fixed order. The first missing id ends the
 * lookup and is reported by name in a NullPointerException. The constructor is private and only
 * bind calls it, so every field is non-null once an instance exists.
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

public final class HistoricalRecordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to LinearLayout once every
   * lookup has passed.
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

  /**
   * noDataLayout, recordTitleLayout, searchRecordClear and searchRecordLayout share the root's
   * type, but each holds only the child with its own id, not the root.
   */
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
  public final LinearLayout searchRecordClear;

  @NonNull
  public final LinearLayout searchRecordLayout;

  /**
   * A RecyclerView held directly; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView searchRecordRecycle;

  @NonNull
  public final TextView titleName;

  private HistoricalRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearKeyword, @NonNull ImageView icBack, @NonNull TextView keywordRecord,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull LinearLayout noDataLayout,
      @NonNull ImageView noticeNodataImg, @NonNull TextView noticeNodataText,
      @NonNull TextView recordCount, @NonNull LinearLayout recordTitleLayout,
      @NonNull LinearLayout searchRecordClear, @NonNull LinearLayout searchRecordLayout,
      @NonNull RecyclerView searchRecordRecycle, @NonNull TextView titleName) {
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
    this.searchRecordClear = searchRecordClear;
    this.searchRecordLayout = searchRecordLayout;
    this.searchRecordRecycle = searchRecordRecycle;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoricalRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoricalRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params; attachToRoot stays false so that the add below
    // happens only on request.
    View root = inflater.inflate(R.layout.historical_record_layout, parent, false);
    // A true attachToParent with a null parent fails in addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static HistoricalRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The layout's snake_case ids map to the camelCase fields, as clear_keyword maps to
      // clearKeyword, so renaming an id in the layout changes both the R.id constant used here and
      // the field.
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

      // Checked before the two ids after it, so a layout missing no_data_layout and
      // notice_nodata_text reports only no_data_layout.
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

      id = R.id.search_record_recycle;
      RecyclerView searchRecordRecycle = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordRecycle == null) {
        break missingId;
      }

      // Last of the thirteen lookups. Reaching the return below means every earlier id was found.
      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order; the two happen
      // to match here, so adding a view means keeping both lists in step.
      return new HistoricalRecordLayoutBinding((LinearLayout) rootView, clearKeyword, icBack,
          keywordRecord, layoutTitleBar, noDataLayout, noticeNodataImg, noticeNodataText,
          recordCount, recordTitleLayout, searchRecordClear, searchRecordLayout,
          searchRecordRecycle, titleName);
    }
    // id still holds the constant from the failed lookup, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
