/*
 * Binds the item_ai_assistant_markdown_user_message layout to typed references for eight child
 * views under a ConstraintLayout root. Either inflate overload creates the view tree and hands it
 * to bind, which looks the children up one by one in a fixed order, stopping at the first that is
 * absent. On success, the private constructor receives every view at once, so each public field is
 * final and set from the moment the binding exists. On failure, a NullPointerException names the
 * missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.LinkClickableTextView;

public final class ItemAiAssistantMarkdownUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final MaterialDivider dvMsg;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupShowMore;

  @NonNull
  public final AppCompatImageView imgShowMore;

  @NonNull
  public final AppCompatImageView tail;

  @NonNull
  public final LinkClickableTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvShowMore;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewShowMore;

  private ItemAiAssistantMarkdownUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull MaterialDivider dvMsg,
      @NonNull Group groupShowMore, @NonNull AppCompatImageView imgShowMore,
      @NonNull AppCompatImageView tail, @NonNull LinkClickableTextView tvMsg,
      @NonNull AppCompatTextView tvShowMore, @NonNull View viewShowMore) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.dvMsg = dvMsg;
    this.groupShowMore = groupShowMore;
    this.imgShowMore = imgShowMore;
    this.tail = tail;
    this.tvMsg = tvMsg;
    this.tvShowMore = tvShowMore;
    this.viewShowMore = viewShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAssistantMarkdownUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAssistantMarkdownUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gets parent-based layout params while leaving attachment to
    // the check below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_ai_assistant_markdown_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAssistantMarkdownUserMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    missingId: {
      // Lookup order matters for errors: if clMsg and tvMsg were both missing, id would still hold
      // R.id.clMsg at the break, so only clMsg is reported.
      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.dvMsg;
      MaterialDivider dvMsg = ViewBindings.findChildViewById(rootView, id);
      if (dvMsg == null) {
        break missingId;
      }

      id = R.id.groupShowMore;
      Group groupShowMore = ViewBindings.findChildViewById(rootView, id);
      if (groupShowMore == null) {
        break missingId;
      }

      id = R.id.imgShowMore;
      AppCompatImageView imgShowMore = ViewBindings.findChildViewById(rootView, id);
      if (imgShowMore == null) {
        break missingId;
      }

      id = R.id.tail;
      AppCompatImageView tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      LinkClickableTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      AppCompatTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.viewShowMore;
      View viewShowMore = ViewBindings.findChildViewById(rootView, id);
      if (viewShowMore == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since imgShowMore and tail
      // share the type AppCompatImageView and a swap would still compile.
      return new ItemAiAssistantMarkdownUserMessageBinding((ConstraintLayout) rootView, clMsg,
          dvMsg, groupShowMore, imgShowMore, tail, tvMsg, tvShowMore, viewShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
