/*
 * Binds the fragment_voip_setting layout into fifteen public fields. Two of them, for the weekday
 * and weekend rule rows, are nested bindings rather than plain views. inflate builds the tree and
 * passes its root to bind. bind finds each child by id, and for itemWeekdays and itemWeekends it
 * wraps the view it finds with ItemVoipSettingRuleBinding.bind, so that row's own children are
 * reachable through the nested object. A missing id stops the walk and raises an exception that
 * names it, so construction succeeds only with a complete tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.alert.AlertView;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;
import dorvovia.app1111.core_lib.widget.switch_.SwitchView;

/**
 * Implements ViewBinding; the fields are final and set once, so an instance always reflects the
 * tree it was bound to.
 */
public final class FragmentVoipSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type follows the ConstraintLayout cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView avNoDisturbRule;

  @NonNull
  public final AlertView avVoiceCallHint;

  @NonNull
  public final MainButtonView btnSave;

  @NonNull
  public final ConstraintLayout clMainController;

  @NonNull
  public final ConstraintLayout clSecondController;

  @NonNull
  public final ConstraintLayout clSettings;

  /**
   * itemWeekdays and itemWeekends share one binding class, but they are distinct instances, each
   * bound to its own row view found by a different id.
   */
  @NonNull
  public final ItemVoipSettingRuleBinding itemWeekdays;

  @NonNull
  public final ItemVoipSettingRuleBinding itemWeekends;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final NestedScrollView sclSettings;

  @NonNull
  public final SwitchView swVoiceCallEnabled;

  @NonNull
  public final TextView tvCallWhenScreenLock;

  @NonNull
  public final TextView tvCallWhenScreenLockStatus;

  @NonNull
  public final TextView tvNoDisturb;

  @NonNull
  public final TextView tvVoiceCallEnabled;

  /**
   * The parameter order must match the call at the end of bind; the two ItemVoipSettingRuleBinding
   * parameters are adjacent and of equal type, so swapping them would compile but exchange the
   * weekday and weekend rows.
   */
  private FragmentVoipSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView avNoDisturbRule, @NonNull AlertView avVoiceCallHint,
      @NonNull MainButtonView btnSave, @NonNull ConstraintLayout clMainController,
      @NonNull ConstraintLayout clSecondController, @NonNull ConstraintLayout clSettings,
      @NonNull ItemVoipSettingRuleBinding itemWeekdays,
      @NonNull ItemVoipSettingRuleBinding itemWeekends, @NonNull NavigationView navTopBar,
      @NonNull NestedScrollView sclSettings, @NonNull SwitchView swVoiceCallEnabled,
      @NonNull TextView tvCallWhenScreenLock, @NonNull TextView tvCallWhenScreenLockStatus,
      @NonNull TextView tvNoDisturb, @NonNull TextView tvVoiceCallEnabled) {
    this.rootView = rootView;
    this.avNoDisturbRule = avNoDisturbRule;
    this.avVoiceCallHint = avVoiceCallHint;
    this.btnSave = btnSave;
    this.clMainController = clMainController;
    this.clSecondController = clSecondController;
    this.clSettings = clSettings;
    this.itemWeekdays = itemWeekdays;
    this.itemWeekends = itemWeekends;
    this.navTopBar = navTopBar;
    this.sclSettings = sclSettings;
    this.swVoiceCallEnabled = swVoiceCallEnabled;
    this.tvCallWhenScreenLock = tvCallWhenScreenLock;
    this.tvCallWhenScreenLockStatus = tvCallWhenScreenLockStatus;
    this.tvNoDisturb = tvNoDisturb;
    this.tvVoiceCallEnabled = tvVoiceCallEnabled;
  }

  /**
   * Returns the root passed to bind; the nested row bindings have their own roots, inside this
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent for layout parameters; placing the root in a hierarchy is
   * left to the caller.
   */
  @NonNull
  public static FragmentVoipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static FragmentVoipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that the inflater returns the layout root itself,
    // which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_voip_setting, parent, false);
    // Attaching happens only after inflation, so the root passed to bind is the same in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a ConstraintLayout, because of the final cast, and every listed id to
   * be present under it; otherwise it throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentVoipSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Lookups follow field order, so if several views are absent, the one earliest in this
      // sequence is reported.
      id = R.id.avNoDisturbRule;
      AlertView avNoDisturbRule = ViewBindings.findChildViewById(rootView, id);
      if (avNoDisturbRule == null) {
        break missingId;
      }

      id = R.id.avVoiceCallHint;
      AlertView avVoiceCallHint = ViewBindings.findChildViewById(rootView, id);
      if (avVoiceCallHint == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MainButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clMainController;
      ConstraintLayout clMainController = ViewBindings.findChildViewById(rootView, id);
      if (clMainController == null) {
        break missingId;
      }

      id = R.id.clSecondController;
      ConstraintLayout clSecondController = ViewBindings.findChildViewById(rootView, id);
      if (clSecondController == null) {
        break missingId;
      }

      id = R.id.clSettings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.itemWeekdays;
      // Found as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested bind on the next line.
      View itemWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekdays == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups. Any exception it throws
      // leaves this method directly instead of taking the missingId path below.
      ItemVoipSettingRuleBinding binditemWeekdays = ItemVoipSettingRuleBinding.bind(itemWeekdays);

      id = R.id.itemWeekends;
      View itemWeekends = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekends == null) {
        break missingId;
      }
      // Bound after the weekday row, so a fault in both rows surfaces from the weekday row first.
      ItemVoipSettingRuleBinding binditemWeekends = ItemVoipSettingRuleBinding.bind(itemWeekends);

      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.sclSettings;
      NestedScrollView sclSettings = ViewBindings.findChildViewById(rootView, id);
      if (sclSettings == null) {
        break missingId;
      }

      id = R.id.swVoiceCallEnabled;
      SwitchView swVoiceCallEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swVoiceCallEnabled == null) {
        break missingId;
      }

      id = R.id.tvCallWhenScreenLock;
      TextView tvCallWhenScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWhenScreenLock == null) {
        break missingId;
      }

      id = R.id.tvCallWhenScreenLockStatus;
      TextView tvCallWhenScreenLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWhenScreenLockStatus == null) {
        break missingId;
      }

      id = R.id.tvNoDisturb;
      TextView tvNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturb == null) {
        break missingId;
      }

      id = R.id.tvVoiceCallEnabled;
      TextView tvVoiceCallEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCallEnabled == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw row views, so callers reach row children
      // through itemWeekdays and itemWeekends.
      return new FragmentVoipSettingBinding((ConstraintLayout) rootView, avNoDisturbRule,
          avVoiceCallHint, btnSave, clMainController, clSecondController, clSettings, binditemWeekdays,
          binditemWeekends, navTopBar, sclSettings, swVoiceCallEnabled, tvCallWhenScreenLock,
          tvCallWhenScreenLockStatus, tvNoDisturb, tvVoiceCallEnabled);
    }
    // Converts the failing id to its package:id/name form, for example a name ending in
    // :id/navTopBar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported immediately as NullPointerException with that name, instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
