/*
 * Binds the ConstraintLayout root of widget_radio_select_card_view to typed fields for a body
 * container, an icon, a RadioButtonView, a TagView and two TextViews. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves the six children by ID, one after
 * another, and builds the instance only when all of them are present. The first child that is
 * missing stops the lookup and causes a NullPointerException that names its ID, so callers never
 * get a partly filled binding.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.radio.RadioButtonView;
import dorvovia.app1111.core_lib.widget.tag.TagView;

public final class WidgetRadioSelectCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final AppCompatImageView imgFunctionIcon;

  @NonNull
  public final RadioButtonView radioBtn;

  @NonNull
  public final TagView tag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private WidgetRadioSelectCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull AppCompatImageView imgFunctionIcon,
      @NonNull RadioButtonView radioBtn, @NonNull TagView tag, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.imgFunctionIcon = imgFunctionIcon;
    this.radioBtn = radioBtn;
    this.tag = tag;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRadioSelectCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRadioSelectCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, is done explicitly
    // below.
    View root = inflater.inflate(R.layout.widget_radio_select_card_view, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRadioSelectCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order clBody, imgFunctionIcon, radioBtn, tag, tvContent,
    // tvTitle. If several are missing, only the first of these is reported.
    missingId: {
      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.imgFunctionIcon;
      AppCompatImageView imgFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFunctionIcon == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      // findChildViewById is generic, so a view with this ID but of another class fails with a
      // ClassCastException at this assignment rather than taking the missing-ID path.
      RadioButtonView radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tag;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The unchecked cast requires the root to be a
      // ConstraintLayout.
      return new WidgetRadioSelectCardViewBinding((ConstraintLayout) rootView, clBody,
          imgFunctionIcon, radioBtn, tag, tvContent, tvTitle);
    }
    // Builds the error text from the resource name of the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
