/*
 * Holds typed references to the views of the list_search_company_item layout so callers can reach
 * them without their own lookups. Either inflate method builds the view tree, optionally attaches
 * it to a parent, and hands the root to bind. bind finds each required child by ID in a fixed
 * order, wraps the handpicked child in its own ViewListHandpickedBinding, and calls the private
 * constructor only when every lookup has succeeded. The first missing ID ends binding with a
 * NullPointerException naming that ID, so a partly filled instance is never returned.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * A view binding for the list_search_company_item layout.
 */
public final class ListSearchCompanyItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as mainLayout, because
   * bind uses the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final CheckBox collectCheckBox;

  @NonNull
  public final TextView companyArea;

  @NonNull
  public final TextView companyJobCount;

  @NonNull
  public final RelativeLayout companyJobCountLayout;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companyWatchDate;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatTextView foreignText;

  /**
   * Nested binding for the included handpicked section rather than a view itself. bind builds it
   * from the child with ID handpickedLayout, and its own fields reach the views inside that
   * section.
   */
  @NonNull
  public final ViewListHandpickedBinding handpickedLayout;

  @NonNull
  public final LinearLayout listlayout;

  @NonNull
  public final AppCompatTextView ltdText;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so any change made through this
   * field applies to the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwitchCompat newJobSwitch;

  @NonNull
  public final AppCompatTextView rinitiativeText;

  @NonNull
  public final AppCompatTextView science;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final AppCompatTextView topText;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * Only bind calls this, after every lookup returned non-null, so each public field is non-null
   * as annotated. The constructor just stores the references and does no checks of its own.
   */
  private ListSearchCompanyItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkBoxLayout, @NonNull ImageView collectButton,
      @NonNull CheckBox collectCheckBox, @NonNull TextView companyArea,
      @NonNull TextView companyJobCount, @NonNull RelativeLayout companyJobCountLayout,
      @NonNull TextView companyNameText, @NonNull TextView companyWatchDate,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull Barrier endBarrier, @NonNull Flow flow, @NonNull AppCompatTextView foreignText,
      @NonNull ViewListHandpickedBinding handpickedLayout, @NonNull LinearLayout listlayout,
      @NonNull AppCompatTextView ltdText, @NonNull LinearLayout mainLayout,
      @NonNull SwitchCompat newJobSwitch, @NonNull AppCompatTextView rinitiativeText,
      @NonNull AppCompatTextView science, @NonNull TextView titleText,
      @NonNull RelativeLayout titleView, @NonNull AppCompatTextView topText,
      @NonNull AppCompatTextView tvClose, @NonNull ConstraintLayout typeLayout) {
    this.rootView = rootView;
    this.checkBoxLayout = checkBoxLayout;
    this.collectButton = collectButton;
    this.collectCheckBox = collectCheckBox;
    this.companyArea = companyArea;
    this.companyJobCount = companyJobCount;
    this.companyJobCountLayout = companyJobCountLayout;
    this.companyNameText = companyNameText;
    this.companyWatchDate = companyWatchDate;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.endBarrier = endBarrier;
    this.flow = flow;
    this.foreignText = foreignText;
    this.handpickedLayout = handpickedLayout;
    this.listlayout = listlayout;
    this.ltdText = ltdText;
    this.mainLayout = mainLayout;
    this.newJobSwitch = newJobSwitch;
    this.rinitiativeText = rinitiativeText;
    this.science = science;
    this.titleText = titleText;
    this.titleView = titleView;
    this.topText = topText;
    this.tvClose = tvClose;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent; the caller must supply them when adding the view.
   */
  @NonNull
  public static ListSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // attachment is always false here. When attachToParent is true, the view is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_search_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so both paths share the same
    // lookups and failure rules.
    return bind(root);
  }

  @NonNull
  public static ListSearchCompanyItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step sets it before its lookup so that, after a break, it
    // names exactly the view that was missing.
    int id;
    // Labeled block used as the single exit for failures: any null lookup breaks out to the code
    // after the block and skips the constructor. Example: if check_box_layout, collectButton and
    // collectCheckBox exist but company_area does not, the fourth step breaks with id set to
    // R.id.company_area.
    missingId: {
      id = R.id.check_box_layout;
      RelativeLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.collectButton;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collectCheckBox;
      CheckBox collectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (collectCheckBox == null) {
        break missingId;
      }

      id = R.id.company_area;
      TextView companyArea = ViewBindings.findChildViewById(rootView, id);
      if (companyArea == null) {
        break missingId;
      }

      id = R.id.company_job_count;
      TextView companyJobCount = ViewBindings.findChildViewById(rootView, id);
      if (companyJobCount == null) {
        break missingId;
      }

      id = R.id.company_job_count_layout;
      RelativeLayout companyJobCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyJobCountLayout == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.company_watch_date;
      TextView companyWatchDate = ViewBindings.findChildViewById(rootView, id);
      if (companyWatchDate == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.foreignText;
      AppCompatTextView foreignText = ViewBindings.findChildViewById(rootView, id);
      if (foreignText == null) {
        break missingId;
      }

      id = R.id.handpickedLayout;
      // Looked up as a plain View, since only its presence is checked here. The nested bind runs
      // next, before the remaining lookups, and any exception it throws passes out of this method
      // unchanged.
      View handpickedLayout = ViewBindings.findChildViewById(rootView, id);
      if (handpickedLayout == null) {
        break missingId;
      }
      ViewListHandpickedBinding binding_handpickedLayout = ViewListHandpickedBinding.bind(handpickedLayout);

      id = R.id.listlayout;
      LinearLayout listlayout = ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.ltdText;
      AppCompatTextView ltdText = ViewBindings.findChildViewById(rootView, id);
      if (ltdText == null) {
        break missingId;
      }

      // The root itself is used as mainLayout, with no lookup and no null check. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it does so before the remaining
      // lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.newJobSwitch;
      SwitchCompat newJobSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newJobSwitch == null) {
        break missingId;
      }

      id = R.id.rinitiativeText;
      AppCompatTextView rinitiativeText = ViewBindings.findChildViewById(rootView, id);
      if (rinitiativeText == null) {
        break missingId;
      }

      id = R.id.science;
      AppCompatTextView science = ViewBindings.findChildViewById(rootView, id);
      if (science == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topText;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.type_layout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and mainLayout refer to one object.
      return new ListSearchCompanyItemBinding((LinearLayout) rootView, checkBoxLayout, collectButton,
          collectCheckBox, companyArea, companyJobCount, companyJobCountLayout, companyNameText,
          companyWatchDate, contentLayout, descriptionText, endBarrier, flow, foreignText,
          binding_handpickedLayout, listlayout, ltdText, mainLayout, newJobSwitch, rinitiativeText,
          science, titleText, titleView, topText, tvClose, typeLayout);
    }
    // Turns the numeric ID left by the last step into its full resource name, of the form
    // package:type/entry, so the message ends with something like id/company_area.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null. Callers of bind and
    // inflate therefore need no null check on the result, but they must expect this exception when
    // the layout lacks any required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
