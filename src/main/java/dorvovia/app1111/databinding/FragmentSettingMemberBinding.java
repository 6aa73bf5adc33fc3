/*
 * Binds the fragment_setting_member layout, a NestedScrollView holding containers, labels, a
 * button, an image and sixteen SettingMemberItem rows, to one immutable holder. inflate builds the
 * tree and passes its root to bind. bind looks up twenty-eight children by ID in field order,
 * stops at the first one absent, and reuses the root itself as scroller. The private constructor
 * runs only when every lookup succeeds, so a returned holder never has a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.home.setting.personalSetting.SettingMemberItem;

public final class FragmentSettingMemberBinding implements ViewBinding {
  /**
   * The root view; it is the same object as scroller, so getRoot and scroller are interchangeable.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up separately from itemClearHistory; bind requires both IDs, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final AppCompatButton btnClearHistory;

  /**
   * The five ConstraintLayout fields and the five TextView fields with matching suffixes are found
   * independently; bind never checks that a label sits inside the container of the same name.
   */
  @NonNull
  public final ConstraintLayout clAccountManager;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clPersonalManager;

  @NonNull
  public final ConstraintLayout clQuickLogin;

  @NonNull
  public final ConstraintLayout clResumeManager;

  /**
   * Typed as AppCompatImageView, so the view with this ID must be that class or a subclass, or the
   * assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgLogout;

  /**
   * First of the sixteen SettingMemberItem rows. Each is cast to that app class on assignment, so
   * a layout entry with one of these IDs but another view class fails with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  public final SettingMemberItem itemAIAssistant;

  @NonNull
  public final SettingMemberItem itemBindFacebook;

  @NonNull
  public final SettingMemberItem itemBindGoogle;

  @NonNull
  public final SettingMemberItem itemBindLine;

  @NonNull
  public final SettingMemberItem itemBlockedChat;

  @NonNull
  public final SettingMemberItem itemBlockedCompany;

  @NonNull
  public final SettingMemberItem itemBlockedIndustry;

  @NonNull
  public final SettingMemberItem itemChangedPassword;

  @NonNull
  public final SettingMemberItem itemClearHistory;

  @NonNull
  public final SettingMemberItem itemDarkMode;

  @NonNull
  public final SettingMemberItem itemDeleteAccount;

  @NonNull
  public final SettingMemberItem itemFingerSetting;

  @NonNull
  public final SettingMemberItem itemLanguageSetting;

  @NonNull
  public final SettingMemberItem itemPhoneEmailVerify;

  @NonNull
  public final SettingMemberItem itemSelfRecommend;

  @NonNull
  public final SettingMemberItem itemVoipSetting;

  /**
   * Not a child: bind assigns the root itself here, because the lookup helper searches only the
   * root's descendants and would never match the root's own ID.
   */
  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView tvAccountManager;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPersonalManager;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView tvResumeManager;

  /**
   * Delegates with no parent and no attaching, so the returned root has no layout parameters from
   * a container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets parent shape the layout parameters while
    // attaching follows the caller's flag; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_setting_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Private, so holders come only from bind, which supplies a non-null view for every parameter.
   * Many parameters share a type, so swapping two of the same type in a call would still compile
   * and silently bind the wrong views.
   */
  private FragmentSettingMemberBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnClearHistory, @NonNull ConstraintLayout clAccountManager,
      @NonNull ConstraintLayout clLogout, @NonNull ConstraintLayout clPersonalManager,
      @NonNull ConstraintLayout clQuickLogin, @NonNull ConstraintLayout clResumeManager,
      @NonNull AppCompatImageView imgLogout, @NonNull SettingMemberItem itemAIAssistant,
      @NonNull SettingMemberItem itemBindFacebook, @NonNull SettingMemberItem itemBindGoogle,
      @NonNull SettingMemberItem itemBindLine, @NonNull SettingMemberItem itemBlockedChat,
      @NonNull SettingMemberItem itemBlockedCompany, @NonNull SettingMemberItem itemBlockedIndustry,
      @NonNull SettingMemberItem itemChangedPassword, @NonNull SettingMemberItem itemClearHistory,
      @NonNull SettingMemberItem itemDarkMode, @NonNull SettingMemberItem itemDeleteAccount,
      @NonNull SettingMemberItem itemFingerSetting, @NonNull SettingMemberItem itemLanguageSetting,
      @NonNull SettingMemberItem itemPhoneEmailVerify, @NonNull SettingMemberItem itemSelfRecommend,
      @NonNull SettingMemberItem itemVoipSetting, @NonNull NestedScrollView scroller,
      @NonNull TextView tvAccountManager, @NonNull TextView tvLogout,
      @NonNull TextView tvPersonalManager, @NonNull TextView tvQuickLogin,
      @NonNull TextView tvResumeManager) {
    this.rootView = rootView;
    this.btnClearHistory = btnClearHistory;
    this.clAccountManager = clAccountManager;
    this.clLogout = clLogout;
    this.clPersonalManager = clPersonalManager;
    this.clQuickLogin = clQuickLogin;
    this.clResumeManager = clResumeManager;
    this.imgLogout = imgLogout;
    this.itemAIAssistant = itemAIAssistant;
    this.itemBindFacebook = itemBindFacebook;
    this.itemBindGoogle = itemBindGoogle;
    this.itemBindLine = itemBindLine;
    this.itemBlockedChat = itemBlockedChat;
    this.itemBlockedCompany = itemBlockedCompany;
    this.itemBlockedIndustry = itemBlockedIndustry;
    this.itemChangedPassword = itemChangedPassword;
    this.itemClearHistory = itemClearHistory;
    this.itemDarkMode = itemDarkMode;
    this.itemDeleteAccount = itemDeleteAccount;
    this.itemFingerSetting = itemFingerSetting;
    this.itemLanguageSetting = itemLanguageSetting;
    this.itemPhoneEmailVerify = itemPhoneEmailVerify;
    this.itemSelfRecommend = itemSelfRecommend;
    this.itemVoipSetting = itemVoipSetting;
    this.scroller = scroller;
    this.tvAccountManager = tvAccountManager;
    this.tvLogout = tvLogout;
    this.tvPersonalManager = tvPersonalManager;
    this.tvQuickLogin = tvQuickLogin;
    this.tvResumeManager = tvResumeManager;
  }

  @NonNull
  public static FragmentSettingMemberBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is declared outside the labeled block so the
    // error path after the block can still read it.
    int id;
    // Any break jumps past the constructor call to the error path; the block cannot fall through
    // normally because it ends with a return.
    missingId: {
      // Lookups run in field order, so when several views are missing the earliest one is
      // reported: with both clLogout and imgLogout absent, the message names clLogout.
      id = R.id.btnClearHistory;
      AppCompatButton btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.clAccountManager;
      ConstraintLayout clAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (clAccountManager == null) {
        break missingId;
      }

      id = R.id.clLogout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.clPersonalManager;
      ConstraintLayout clPersonalManager = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalManager == null) {
        break missingId;
      }

      id = R.id.clQuickLogin;
      ConstraintLayout clQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (clQuickLogin == null) {
        break missingId;
      }

      id = R.id.clResumeManager;
      ConstraintLayout clResumeManager = ViewBindings.findChildViewById(rootView, id);
      if (clResumeManager == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      AppCompatImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.itemAIAssistant;
      SettingMemberItem itemAIAssistant = ViewBindings.findChildViewById(rootView, id);
      if (itemAIAssistant == null) {
        break missingId;
      }

      id = R.id.itemBindFacebook;
      SettingMemberItem itemBindFacebook = ViewBindings.findChildViewById(rootView, id);
      if (itemBindFacebook == null) {
        break missingId;
      }

      id = R.id.itemBindGoogle;
      SettingMemberItem itemBindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (itemBindGoogle == null) {
        break missingId;
      }

      id = R.id.itemBindLine;
      SettingMemberItem itemBindLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBindLine == null) {
        break missingId;
      }

      id = R.id.itemBlockedChat;
      SettingMemberItem itemBlockedChat = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockedChat == null) {
        break missingId;
      }

      id = R.id.itemBlockedCompany;
      SettingMemberItem itemBlockedCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockedCompany == null) {
        break missingId;
      }

      id = R.id.itemBlockedIndustry;
      SettingMemberItem itemBlockedIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockedIndustry == null) {
        break missingId;
      }

      id = R.id.itemChangedPassword;
      SettingMemberItem itemChangedPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemChangedPassword == null) {
        break missingId;
      }

      id = R.id.itemClearHistory;
      SettingMemberItem itemClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemClearHistory == null) {
        break missingId;
      }

      id = R.id.itemDarkMode;
      SettingMemberItem itemDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (itemDarkMode == null) {
        break missingId;
      }

      id = R.id.itemDeleteAccount;
      SettingMemberItem itemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAccount == null) {
        break missingId;
      }

      id = R.id.itemFingerSetting;
      SettingMemberItem itemFingerSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemFingerSetting == null) {
        break missingId;
      }

      id = R.id.itemLanguageSetting;
      SettingMemberItem itemLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageSetting == null) {
        break missingId;
      }

      id = R.id.itemPhoneEmailVerify;
      SettingMemberItem itemPhoneEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneEmailVerify == null) {
        break missingId;
      }

      id = R.id.itemSelfRecommend;
      SettingMemberItem itemSelfRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfRecommend == null) {
        break missingId;
      }

      id = R.id.itemVoipSetting;
      SettingMemberItem itemVoipSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemVoipSetting == null) {
        break missingId;
      }

      // This cast runs after all item lookups and before the text-view lookups, so a root that is
      // not a NestedScrollView throws ClassCastException here even when the remaining text views
      // exist.
      NestedScrollView scroller = (NestedScrollView) rootView;

      // The text-view lookups run last, so a missing label is reported only after every container,
      // every item and the root cast have passed.
      id = R.id.tvAccountManager;
      TextView tvAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManager == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPersonalManager;
      TextView tvPersonalManager = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalManager == null) {
        break missingId;
      }

      id = R.id.tvQuickLogin;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.tvResumeManager;
      TextView tvResumeManager = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeManager == null) {
        break missingId;
      }

      // The root is passed twice, once cast as rootView and again as scroller, so those two fields
      // hold one instance; the other twenty-eight arguments are the looked-up children in field
      // order.
      return new FragmentSettingMemberBinding((NestedScrollView) rootView, btnClearHistory,
          clAccountManager, clLogout, clPersonalManager, clQuickLogin, clResumeManager, imgLogout,
          itemAIAssistant, itemBindFacebook, itemBindGoogle, itemBindLine, itemBlockedChat,
          itemBlockedCompany, itemBlockedIndustry, itemChangedPassword, itemClearHistory,
          itemDarkMode, itemDeleteAccount, itemFingerSetting, itemLanguageSetting,
          itemPhoneEmailVerify, itemSelfRecommend, itemVoipSetting, scroller, tvAccountManager,
          tvLogout, tvPersonalManager, tvQuickLogin, tvResumeManager);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name, so the
    // NullPointerException text identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
