/*
 * Gives typed access to the children of the lock_trade_layout resource. Either inflate overload
 * builds the view tree, attaches it to a parent only when asked, and always passes the root to
 * bind. bind finds each required child by id and calls the private constructor. The root must be a
 * LinearLayout and is stored twice: privately for getRoot and publicly as rootview. If any
 * required child is absent, bind throws a NullPointerException naming the first missing id, so a
 * binding is only returned with every field filled.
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

public final class LockTradeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root for this and for rootview, so both fields hold
   * one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCustomTradeButton;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView customTradeTitle;

  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final RecyclerView selfTradeRecycleView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tradeCount;

  @NonNull
  public final ConstraintLayout tradeFirstLayout;

  @NonNull
  public final RecyclerView tradeSetRecycleView;

  private LockTradeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCustomTradeButton, @NonNull ImageView backPressIcon,
      @NonNull TextView customTradeTitle, @NonNull LinearLayout rootview,
      @NonNull RecyclerView selfTradeRecycleView, @NonNull TextView title1,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tradeCount,
      @NonNull ConstraintLayout tradeFirstLayout, @NonNull RecyclerView tradeSetRecycleView) {
    this.rootView = rootView;
    this.addCustomTradeButton = addCustomTradeButton;
    this.backPressIcon = backPressIcon;
    this.customTradeTitle = customTradeTitle;
    this.rootview = rootview;
    this.selfTradeRecycleView = selfTradeRecycleView;
    this.title1 = title1;
    this.titleBar = titleBar;
    this.tradeCount = tradeCount;
    this.tradeFirstLayout = tradeFirstLayout;
    this.tradeSetRecycleView = tradeSetRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockTradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockTradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built from it. Attaching is left
    // to addView because inflating with attach set would return the parent instead of the new
    // root. Setting attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.lock_trade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockTradeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just tried, which
    // the code after the block reports; a full run returns from inside and never reaches the
    // throw.
    missingId: {
      id = R.id.add_custom_trade_button;
      TextView addCustomTradeButton = ViewBindings.findChildViewById(rootView, id);
      if (addCustomTradeButton == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.custom_trade_title;
      TextView customTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTradeTitle == null) {
        break missingId;
      }

      // The root is taken by casting rather than looked up, since findChildViewById searches below
      // the root. A root that is not a LinearLayout throws ClassCastException here, after the
      // first three ids have been found.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.self_trade_recycle_view;
      RecyclerView selfTradeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (selfTradeRecycleView == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trade_count;
      TextView tradeCount = ViewBindings.findChildViewById(rootView, id);
      if (tradeCount == null) {
        break missingId;
      }

      id = R.id.trade_first_Layout;
      ConstraintLayout tradeFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeFirstLayout == null) {
        break missingId;
      }

      id = R.id.trade_set_recycle_view;
      RecyclerView tradeSetRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tradeSetRecycleView == null) {
        break missingId;
      }

      return new LockTradeLayoutBinding((LinearLayout) rootView, addCustomTradeButton,
          backPressIcon, customTradeTitle, rootview, selfTradeRecycleView, title1, titleBar,
          tradeCount, tradeFirstLayout, tradeSetRecycleView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
