/*
 * Holds the sixteen required views of the dialog_declaration layout, together with its
 * ConstraintLayout root. These include the card, the web view, the checkbox, the two alert images
 * and six text views. inflate produces the detached root, optionally adds it to parent, and
 * delegates to bind. bind fetches every child by id in field order, and the private constructor
 * only runs once all sixteen are non-null. Because all text views and both alert images are bound
 * unconditionally, the layout has to define each of them for bind to succeed.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.view.Others.MaxHeightScrollView;

public final class DialogDeclarationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCheckBox ckbRemindAgain;

  @NonNull
  public final WebView dialogWebView;

  @NonNull
  public final MaterialDivider divTop;

  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final AppCompatImageView imgDefaultAlert;

  @NonNull
  public final LinearLayout llActionButton;

  @NonNull
  public final LinearLayout llCloseBtn;

  /**
   * MaxHeightScrollView is a project class; the view under R.id.scrollView must be of that type or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvCancelAction;

  @NonNull
  public final TextView tvCloseText;

  @NonNull
  public final TextView tvConfirmAction;

  @NonNull
  public final TextView tvSingleAction;

  /**
   * Private and called only from bind, so no instance exists with a missing view.
   */
  private DialogDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialCheckBox ckbRemindAgain,
      @NonNull WebView dialogWebView, @NonNull MaterialDivider divTop,
      @NonNull AppCompatImageView imgAlert, @NonNull AppCompatImageView imgDefaultAlert,
      @NonNull LinearLayout llActionButton, @NonNull LinearLayout llCloseBtn,
      @NonNull MaxHeightScrollView scrollView, @NonNull TextView tvAlertContent,
      @NonNull TextView tvAlertTitle, @NonNull TextView tvCancelAction,
      @NonNull TextView tvCloseText, @NonNull TextView tvConfirmAction,
      @NonNull TextView tvSingleAction) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ckbRemindAgain = ckbRemindAgain;
    this.dialogWebView = dialogWebView;
    this.divTop = divTop;
    this.imgAlert = imgAlert;
    this.imgDefaultAlert = imgDefaultAlert;
    this.llActionButton = llActionButton;
    this.llCloseBtn = llCloseBtn;
    this.scrollView = scrollView;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertTitle = tvAlertTitle;
    this.tvCancelAction = tvCancelAction;
    this.tvCloseText = tvCloseText;
    this.tvConfirmAction = tvConfirmAction;
    this.tvSingleAction = tvSingleAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the same object inflate produced.
    return rootView;
  }

  @NonNull
  public static DialogDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; if it returned parent instead,
    // bind would get the wrong view and the ConstraintLayout cast would fail.
    View root = inflater.inflate(R.layout.dialog_declaration, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclarationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // With sixteen lookups in order, the first absent id wins: if tvAlertTitle and tvSingleAction
    // are both missing, the message names only tvAlertTitle because its check comes earlier.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ckbRemindAgain;
      MaterialCheckBox ckbRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (ckbRemindAgain == null) {
        break missingId;
      }

      id = R.id.dialogWebView;
      // Like every lookup here, a view found under this id but of another class fails at this
      // assignment with ClassCastException, rather than reaching the missing-id report.
      WebView dialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebView == null) {
        break missingId;
      }

      id = R.id.divTop;
      MaterialDivider divTop = ViewBindings.findChildViewById(rootView, id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgDefaultAlert;
      AppCompatImageView imgDefaultAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultAlert == null) {
        break missingId;
      }

      id = R.id.llActionButton;
      LinearLayout llActionButton = ViewBindings.findChildViewById(rootView, id);
      if (llActionButton == null) {
        break missingId;
      }

      id = R.id.llCloseBtn;
      LinearLayout llCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCloseBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAlertContent;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelAction;
      TextView tvCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAction == null) {
        break missingId;
      }

      id = R.id.tvCloseText;
      TextView tvCloseText = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseText == null) {
        break missingId;
      }

      id = R.id.tvConfirmAction;
      TextView tvConfirmAction = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAction == null) {
        break missingId;
      }

      id = R.id.tvSingleAction;
      TextView tvSingleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleAction == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Several share the TextView or LinearLayout type,
      // so swapping two, such as tvCancelAction and tvConfirmAction, would still compile but bind
      // fields to the wrong views.
      return new DialogDeclarationBinding((ConstraintLayout) rootView, cardView, ckbRemindAgain,
          dialogWebView, divTop, imgAlert, imgDefaultAlert, llActionButton, llCloseBtn, scrollView,
          tvAlertContent, tvAlertTitle, tvCancelAction, tvCloseText, tvConfirmAction,
          tvSingleAction);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception; this line is only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
