/*
 * Binds the item_voip_setting_rule layout to typed final fields: a ConstraintLayout root with a
 * hint AlertView, an all-day CheckboxView, an inner ConstraintLayout, a divider, a days
 * RecyclerView and start and end TextFieldViews. Callers inflate with or without a parent, and
 * both routes end in bind, the only caller of the private constructor. bind resolves the seven
 * children in alphabetical id order and stops at the first missing one, so a binding exists only
 * when the layout holds all seven views.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.alert.AlertView;
import dorvovia.app1111.core_lib.widget.checkbox.CheckboxView;
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;

public final class ItemVoipSettingRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView avHint;

  @NonNull
  public final CheckboxView cbAllDay;

  @NonNull
  public final ConstraintLayout clSettingItem;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextFieldView tfEndTime;

  @NonNull
  public final TextFieldView tfStartTime;

  private ItemVoipSettingRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView avHint, @NonNull CheckboxView cbAllDay,
      @NonNull ConstraintLayout clSettingItem, @NonNull MaterialDivider divider,
      @NonNull RecyclerView rvDays, @NonNull TextFieldView tfEndTime,
      @NonNull TextFieldView tfStartTime) {
    this.rootView = rootView;
    this.avHint = avHint;
    this.cbAllDay = cbAllDay;
    this.clSettingItem = clSettingItem;
    this.divider = divider;
    this.rvDays = rvDays;
    this.tfEndTime = tfEndTime;
    this.tfStartTime = tfStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoipSettingRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoipSettingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. addView performs the attach when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voip_setting_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoipSettingRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, and a break jumps past the constructor with id still
    // naming the view that failed. With avHint, cbAllDay and clSettingItem present but divider
    // missing, the message names divider and the last three lookups never run.
    missingId: {
      id = R.id.avHint;
      AlertView avHint = ViewBindings.findChildViewById(rootView, id);
      if (avHint == null) {
        break missingId;
      }

      id = R.id.cbAllDay;
      CheckboxView cbAllDay = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDay == null) {
        break missingId;
      }

      id = R.id.clSettingItem;
      ConstraintLayout clSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (clSettingItem == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tfEndTime;
      TextFieldView tfEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tfEndTime == null) {
        break missingId;
      }

      id = R.id.tfStartTime;
      TextFieldView tfStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tfStartTime == null) {
        break missingId;
      }

      return new ItemVoipSettingRuleBinding((ConstraintLayout) rootView, avHint, cbAllDay,
          clSettingItem, divider, rvDays, tfEndTime, tfStartTime);
    }
    // getResourceName maps the integer id back to its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
