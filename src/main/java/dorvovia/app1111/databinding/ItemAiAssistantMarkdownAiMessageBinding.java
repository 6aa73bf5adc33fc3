/*
 * Binds the item_ai_assistant_markdown_ai_message layout to typed references for twelve child
 * views under a ConstraintLayout root, including a MarkdownView, a RecyclerView, a MainButtonView
 * and ConstraintLayout helpers. Either inflate overload builds the view tree and passes it to
 * bind. bind checks the children in alphabetical order of field name and stops at the first absent
 * one. When all are present, the private constructor stores them in final public fields; otherwise
 * a NullPointerException reports the missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;

public final class ItemAiAssistantMarkdownAiMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, whose position is set by the views it references rather than by
   * its own size.
   */
  @NonNull
  public final Barrier barrierFeedback;

  @NonNull
  public final MainButtonView btnSatisfaction;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final MaterialDivider dividerSatisfaction;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of the views it
   * references.
   */
  @NonNull
  public final Group groupSatisfaction;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final AppCompatImageView imgNegative;

  @NonNull
  public final AppCompatImageView imgPositive;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final MarkdownView tvMsg;

  @NonNull
  public final AppCompatTextView tvSatisfactionTitle;

  private ItemAiAssistantMarkdownAiMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFeedback, @NonNull MainButtonView btnSatisfaction,
      @NonNull ConstraintLayout clMsg, @NonNull MaterialDivider dividerSatisfaction,
      @NonNull Group groupSatisfaction, @NonNull AppCompatImageView imgLoading,
      @NonNull AppCompatImageView imgNegative, @NonNull AppCompatImageView imgPositive,
      @NonNull RecyclerView rvQuestions, @NonNull TextView tvFeedback, @NonNull MarkdownView tvMsg,
      @NonNull AppCompatTextView tvSatisfactionTitle) {
    this.rootView = rootView;
    this.barrierFeedback = barrierFeedback;
    this.btnSatisfaction = btnSatisfaction;
    this.clMsg = clMsg;
    this.dividerSatisfaction = dividerSatisfaction;
    this.groupSatisfaction = groupSatisfaction;
    this.imgLoading = imgLoading;
    this.imgNegative = imgNegative;
    this.imgPositive = imgPositive;
    this.rvQuestions = rvQuestions;
    this.tvFeedback = tvFeedback;
    this.tvMsg = tvMsg;
    this.tvSatisfactionTitle = tvSatisfactionTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, after the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAssistantMarkdownAiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAssistantMarkdownAiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gets layout params from the parent without attaching.
    // The optional addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ai_assistant_markdown_ai_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAssistantMarkdownAiMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    missingId: {
      // Checked first because ids are tried in field-name order. If both barrierFeedback and tvMsg
      // were missing, id would stop at R.id.barrierFeedback and only that name would be reported.
      id = R.id.barrierFeedback;
      Barrier barrierFeedback = ViewBindings.findChildViewById(rootView, id);
      if (barrierFeedback == null) {
        break missingId;
      }

      id = R.id.btnSatisfaction;
      MainButtonView btnSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (btnSatisfaction == null) {
        break missingId;
      }

      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.dividerSatisfaction;
      MaterialDivider dividerSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (dividerSatisfaction == null) {
        break missingId;
      }

      id = R.id.groupSatisfaction;
      Group groupSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (groupSatisfaction == null) {
        break missingId;
      }

      id = R.id.imgLoading;
      // imgLoading, imgNegative and imgPositive share the type AppCompatImageView, so only their
      // ids keep them apart; swapping two ids here would still compile but bind the wrong views.
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.imgNegative;
      AppCompatImageView imgNegative = ViewBindings.findChildViewById(rootView, id);
      if (imgNegative == null) {
        break missingId;
      }

      id = R.id.imgPositive;
      AppCompatImageView imgPositive = ViewBindings.findChildViewById(rootView, id);
      if (imgPositive == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      MarkdownView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSatisfactionTitle;
      AppCompatTextView tvSatisfactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfactionTitle == null) {
        break missingId;
      }

      // The positional arguments must line up with the constructor parameters. Three image views
      // share a type, as do the root and clMsg as ConstraintLayouts, so a misordering would still
      // compile.
      return new ItemAiAssistantMarkdownAiMessageBinding((ConstraintLayout) rootView, barrierFeedback,
          btnSatisfaction, clMsg, dividerSatisfaction, groupSatisfaction, imgLoading, imgNegative,
          imgPositive, rvQuestions, tvFeedback, tvMsg, tvSatisfactionTitle);
    }
    // Runs only after a break, when id holds the last id tried. getResourceName expands it to a
    // form like package:id/tvMsg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
