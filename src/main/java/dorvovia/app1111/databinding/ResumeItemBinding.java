/*
 * Inflates or wraps the resume_item layout and keeps final references to twenty views: nineteen
 * looked-up children plus the LinearLayout root exposed as mainLayout. The children include edit
 * and trash icons, a radio button, a notification checkbox, a nested recycler view and several
 * text labels. inflate routes through bind, which looks each child up in a fixed order and reaches
 * the private constructor only when all were found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgTrash;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final CheckBox notifyCheckbox;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final RecyclerView notifyRecyclerView;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final LinearLayout pairLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView simpleResumeTag;

  /**
   * Typed as plain View, so any widget that carries the space id is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView txtCondition;

  @NonNull
  public final TextView txtJobCount;

  @NonNull
  public final TextView txtResumeName;

  @NonNull
  public final TextView txtResumeSub;

  @NonNull
  public final TextView txtSubscribePair;

  @NonNull
  public final TextView watchMore;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already verified every argument.
   */
  private ResumeItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBody,
      @NonNull ImageView imgEdit, @NonNull ImageView imgTrash, @NonNull LinearLayout mainLayout,
      @NonNull ConstraintLayout nameLayout, @NonNull CheckBox notifyCheckbox,
      @NonNull RelativeLayout notifyLayout, @NonNull RecyclerView notifyRecyclerView,
      @NonNull TextView notifyText, @NonNull LinearLayout pairLayout,
      @NonNull RadioButton radioButton, @NonNull TextView simpleResumeTag, @NonNull View space,
      @NonNull LinearLayout subLayout, @NonNull TextView txtCondition,
      @NonNull TextView txtJobCount, @NonNull TextView txtResumeName,
      @NonNull TextView txtResumeSub, @NonNull TextView txtSubscribePair,
      @NonNull TextView watchMore) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.imgEdit = imgEdit;
    this.imgTrash = imgTrash;
    this.mainLayout = mainLayout;
    this.nameLayout = nameLayout;
    this.notifyCheckbox = notifyCheckbox;
    this.notifyLayout = notifyLayout;
    this.notifyRecyclerView = notifyRecyclerView;
    this.notifyText = notifyText;
    this.pairLayout = pairLayout;
    this.radioButton = radioButton;
    this.simpleResumeTag = simpleResumeTag;
    this.space = space;
    this.subLayout = subLayout;
    this.txtCondition = txtCondition;
    this.txtJobCount = txtJobCount;
    this.txtResumeName = txtResumeName;
    this.txtResumeSub = txtResumeSub;
    this.txtSubscribePair = txtSubscribePair;
    this.watchMore = watchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied. The three-argument
    // overload with a parent and false lets them apply without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and addView runs below only when requested, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.resume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for diagnostics: when several children are missing, only the first in this
      // sequence is named. For example, missing both img_trash and watch_more reports img_trash.
      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_trash;
      ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgTrash == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so it is not searched for. This cast sits between
      // lookups, so a root that is not a LinearLayout throws ClassCastException before name_layout
      // and the later children are checked, which hides any of them that are missing.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.notify_checkbox;
      CheckBox notifyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notifyCheckbox == null) {
        break missingId;
      }

      id = R.id.notify_layout;
      RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notify_recycler_view;
      // The nested RecyclerView is only referenced here; no adapter or layout manager is set by
      // the binding.
      RecyclerView notifyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notifyRecyclerView == null) {
        break missingId;
      }

      id = R.id.notify_text;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.pair_layout;
      LinearLayout pairLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairLayout == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.simple_resume_tag;
      TextView simpleResumeTag = ViewBindings.findChildViewById(rootView, id);
      if (simpleResumeTag == null) {
        break missingId;
      }

      id = R.id.space;
      // The variable is plain View, so the inferred type adds no narrowing, and this step can fail
      // only when the view is absent, never on its type.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      TextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_job_count;
      TextView txtJobCount = ViewBindings.findChildViewById(rootView, id);
      if (txtJobCount == null) {
        break missingId;
      }

      id = R.id.txt_resume_name;
      TextView txtResumeName = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeName == null) {
        break missingId;
      }

      id = R.id.txt_resume_sub;
      TextView txtResumeSub = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeSub == null) {
        break missingId;
      }

      id = R.id.txt_subscribe_pair;
      TextView txtSubscribePair = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribePair == null) {
        break missingId;
      }

      id = R.id.watch_more;
      TextView watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // The root is cast again here, and this cannot fail because the same cast already succeeded
      // earlier in the block.
      return new ResumeItemBinding((LinearLayout) rootView, clBody, imgEdit, imgTrash, mainLayout,
          nameLayout, notifyCheckbox, notifyLayout, notifyRecyclerView, notifyText, pairLayout,
          radioButton, simpleResumeTag, space, subLayout, txtCondition, txtJobCount, txtResumeName,
          txtResumeSub, txtSubscribePair, watchMore);
    }
    // The id left in the variable is that of the first missing child. getResourceName turns it
    // into the full package:type/entry name that the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
