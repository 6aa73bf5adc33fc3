/*
 * Binds the lock_company_layout hierarchy, whose root is a ConstraintLayout, to typed final
 * fields. inflate loads the layout and passes its root to bind. bind resolves each required child
 * by id in a fixed order; it throws a NullPointerException naming the first one it cannot find,
 * and otherwise calls the private constructor. The root is cast rather than looked up, and the
 * same object fills both rootView, which getRoot returns, and the public rootview field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LockCompanyLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its name differs from the public rootview field only in
   * letter case, and both hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final LinearLayout addTradeDataLayout;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final LinearLayout lockDataLayout;

  @NonNull
  public final RecyclerView lockDataList;

  @NonNull
  public final TextView locktotalCount;

  @NonNull
  public final RelativeLayout noLockDataLayout;

  @NonNull
  public final LinearLayout notSetLockLayout;

  @NonNull
  public final TextView nowLockCount2;

  /**
   * Holds the cast root, not a view found by id, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootview;

  /**
   * Private, so instances come only from bind, after each looked-up argument has passed its null
   * check.
   */
  private LockCompanyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView addButton,
      @NonNull LinearLayout addTradeDataLayout, @NonNull ImageView backPressIcon,
      @NonNull LinearLayout lockDataLayout, @NonNull RecyclerView lockDataList,
      @NonNull TextView locktotalCount, @NonNull RelativeLayout noLockDataLayout,
      @NonNull LinearLayout notSetLockLayout, @NonNull TextView nowLockCount2,
      @NonNull ConstraintLayout rootview) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addButton = addButton;
    this.addTradeDataLayout = addTradeDataLayout;
    this.backPressIcon = backPressIcon;
    this.lockDataLayout = lockDataLayout;
    this.lockDataList = lockDataList;
    this.locktotalCount = locktotalCount;
    this.noLockDataLayout = noLockDataLayout;
    this.notSetLockLayout = notSetLockLayout;
    this.nowLockCount2 = nowLockCount2;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the layout's root element are not applied,
    // and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root comes back instead of the parent; passing the parent still
    // lets the root get matching layout params.
    View root = inflater.inflate(R.layout.lock_company_layout, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockCompanyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in the order written, so only the first absent one is reported; with
    // both add_button and now_lock_count_2 absent, the message names add_button.
    missingId: {
      id = R.id.actionBar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_trade_data_layout;
      LinearLayout addTradeDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTradeDataLayout == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.lock_data_layout;
      LinearLayout lockDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockDataLayout == null) {
        break missingId;
      }

      id = R.id.lock_data_list;
      RecyclerView lockDataList = ViewBindings.findChildViewById(rootView, id);
      if (lockDataList == null) {
        break missingId;
      }

      id = R.id.locktotalCount;
      TextView locktotalCount = ViewBindings.findChildViewById(rootView, id);
      if (locktotalCount == null) {
        break missingId;
      }

      id = R.id.no_lock_data_layout;
      RelativeLayout noLockDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLockDataLayout == null) {
        break missingId;
      }

      id = R.id.not_set_lock_layout;
      LinearLayout notSetLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSetLockLayout == null) {
        break missingId;
      }

      id = R.id.now_lock_count_2;
      TextView nowLockCount2 = ViewBindings.findChildViewById(rootView, id);
      if (nowLockCount2 == null) {
        break missingId;
      }

      // findChildViewById searches only inside the root's children, so the root is taken by cast;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      // The cast root goes in twice, as the first argument and as the last, which is why rootView
      // and rootview always refer to the same object.
      return new LockCompanyLayoutBinding((ConstraintLayout) rootView, actionBar, addButton,
          addTradeDataLayout, backPressIcon, lockDataLayout, lockDataList, locktotalCount,
          noLockDataLayout, notSetLockLayout, nowLockCount2, rootview);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
