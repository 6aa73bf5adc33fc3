/*
 * Gives typed access to the views of the fragment_im_detail layout. Callers get an instance
 * through inflate, which inflates the layout and hands its root to bind, or they call bind on a
 * view that already holds that layout. bind looks up fifteen child views by resource id in a fixed
 * order. It throws a NullPointerException naming the first one it cannot find; otherwise it passes
 * all of them, with the root, to the private constructor. Every field is final, so a binding keeps
 * pointing at the same views for its whole lifetime.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.navigation.ChatNavigationView;
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;

public final class FragmentImDetailBinding implements ViewBinding {
  /**
   * The layout's top view, stored as a ConstraintLayout because bind casts the passed view to that
   * type; it is private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButtonView btnApply;

  @NonNull
  public final MaterialCardView cardApplyJobSuccess;

  @NonNull
  public final MaterialCardView cardApplyRecord;

  @NonNull
  public final MaterialCardView cardCancel;

  @NonNull
  public final ConstraintLayout clApplyJobCardSuccess;

  @NonNull
  public final ConstraintLayout clMessageSend;

  @NonNull
  public final MaterialDivider dividerTopBar;

  @NonNull
  public final ChatNavigationView navTopBar;

  @NonNull
  public final RecyclerView rvCommonlyMessage;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextFieldView tfMessage;

  @NonNull
  public final TextView tvApplyJobSuccessContent;

  @NonNull
  public final TextView tvApplyJobSuccessTitle;

  @NonNull
  public final TextView tvApplyRecordText;

  @NonNull
  public final TextView tvCancelText;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private FragmentImDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnApply, @NonNull MaterialCardView cardApplyJobSuccess,
      @NonNull MaterialCardView cardApplyRecord, @NonNull MaterialCardView cardCancel,
      @NonNull ConstraintLayout clApplyJobCardSuccess, @NonNull ConstraintLayout clMessageSend,
      @NonNull MaterialDivider dividerTopBar, @NonNull ChatNavigationView navTopBar,
      @NonNull RecyclerView rvCommonlyMessage, @NonNull RecyclerView rvMsg,
      @NonNull TextFieldView tfMessage, @NonNull TextView tvApplyJobSuccessContent,
      @NonNull TextView tvApplyJobSuccessTitle, @NonNull TextView tvApplyRecordText,
      @NonNull TextView tvCancelText) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cardApplyJobSuccess = cardApplyJobSuccess;
    this.cardApplyRecord = cardApplyRecord;
    this.cardCancel = cardCancel;
    this.clApplyJobCardSuccess = clApplyJobCardSuccess;
    this.clMessageSend = clMessageSend;
    this.dividerTopBar = dividerTopBar;
    this.navTopBar = navTopBar;
    this.rvCommonlyMessage = rvCommonlyMessage;
    this.rvMsg = rvMsg;
    this.tfMessage = tfMessage;
    this.tvApplyJobSuccessContent = tvApplyJobSuccessContent;
    this.tvApplyJobSuccessTitle = tvApplyJobSuccessTitle;
    this.tvApplyRecordText = tvApplyRecordText;
    this.tvCancelText = tvCancelText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached and its root takes no
    // layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. The parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_im_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is absent the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentImDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the lines after it; the return
    // inside runs only when all fifteen views were found.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById yields null when no child carries the id. The result is cast to the
      // declared type, so a view with this id but another class ends in a ClassCastException
      // instead.
      MainButtonView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cardApplyJobSuccess;
      MaterialCardView cardApplyJobSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cardApplyJobSuccess == null) {
        break missingId;
      }

      id = R.id.cardApplyRecord;
      MaterialCardView cardApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardApplyRecord == null) {
        break missingId;
      }

      id = R.id.cardCancel;
      MaterialCardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = R.id.clApplyJobCardSuccess;
      ConstraintLayout clApplyJobCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clApplyJobCardSuccess == null) {
        break missingId;
      }

      id = R.id.clMessageSend;
      ConstraintLayout clMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (clMessageSend == null) {
        break missingId;
      }

      id = R.id.dividerTopBar;
      MaterialDivider dividerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopBar == null) {
        break missingId;
      }

      id = R.id.navTopBar;
      ChatNavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.rvCommonlyMessage;
      RecyclerView rvCommonlyMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonlyMessage == null) {
        break missingId;
      }

      id = R.id.rvMsg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tfMessage;
      TextFieldView tfMessage = ViewBindings.findChildViewById(rootView, id);
      if (tfMessage == null) {
        break missingId;
      }

      id = R.id.tvApplyJobSuccessContent;
      TextView tvApplyJobSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJobSuccessContent == null) {
        break missingId;
      }

      id = R.id.tvApplyJobSuccessTitle;
      TextView tvApplyJobSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJobSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvApplyRecordText;
      TextView tvApplyRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRecordText == null) {
        break missingId;
      }

      id = R.id.tvCancelText;
      TextView tvCancelText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelText == null) {
        break missingId;
      }

      // The cast assumes fragment_im_detail has a ConstraintLayout at its root; any other root
      // type throws ClassCastException here.
      return new FragmentImDetailBinding((ConstraintLayout) rootView, btnApply,
          cardApplyJobSuccess, cardApplyRecord, cardCancel, clApplyJobCardSuccess, clMessageSend,
          dividerTopBar, navTopBar, rvCommonlyMessage, rvMsg, tfMessage, tvApplyJobSuccessContent,
          tvApplyJobSuccessTitle, tvApplyRecordText, tvCancelText);
    }
    // Reached only after a break, so id holds the failed lookup's resource id. For example, if the
    // first ten lookups succeed and tfMessage is absent, id is R.id.tfMessage and getResourceName
    // returns a package:type/entry name ending in id/tfMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind and of both inflate overloads, since none of
    // them can return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
