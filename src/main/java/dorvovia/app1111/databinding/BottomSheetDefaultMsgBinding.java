/*
 * Binds the bottom_sheet_default_msg layout, whose LinearLayout root holds fourteen required child
 * views, among them a RecyclerView, a TextFieldView and two views typed as plain View. inflate
 * builds the tree from the resource and delegates to bind. bind looks up every child by id and
 * stops at the first one it cannot find; otherwise it passes all of them, together with the root,
 * to the private constructor. The resulting object holds only final references, and the views are
 * reached through its public fields and getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;

public final class BottomSheetDefaultMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Typed as plain View, so the lookup accepts any widget carrying the divide_line id, and only
   * View methods are usable on it without a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final View divideLine2;

  @NonNull
  public final LinearLayout layoutAddCannedMsg;

  @NonNull
  public final LinearLayout layoutBodyEdit;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout noticeEditLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * TextFieldView comes from the app's core_lib widget package; because the lookup is generic, a
   * view with the tfMessage id of another type fails at this assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final TextFieldView tfMessage;

  @NonNull
  public final TextView tvActionText;

  @NonNull
  public final TextView tvAddNewMessage;

  @NonNull
  public final TextView tvAddNewMessageHint;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDefaultMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull View divideLine, @NonNull View divideLine2,
      @NonNull LinearLayout layoutAddCannedMsg, @NonNull LinearLayout layoutBodyEdit,
      @NonNull LinearLayout layoutHead, @NonNull LinearLayout layoutNoData,
      @NonNull LinearLayout noticeEditLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextFieldView tfMessage, @NonNull TextView tvActionText,
      @NonNull TextView tvAddNewMessage, @NonNull TextView tvAddNewMessageHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.divideLine = divideLine;
    this.divideLine2 = divideLine2;
    this.layoutAddCannedMsg = layoutAddCannedMsg;
    this.layoutBodyEdit = layoutBodyEdit;
    this.layoutHead = layoutHead;
    this.layoutNoData = layoutNoData;
    this.noticeEditLayout = noticeEditLayout;
    this.recyclerView = recyclerView;
    this.tfMessage = tfMessage;
    this.tvActionText = tvActionText;
    this.tvAddNewMessage = tvAddNewMessage;
    this.tvAddNewMessageHint = tvAddNewMessageHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDefaultMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDefaultMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // separately below under the caller's flag.
    View root = inflater.inflate(R.layout.bottom_sheet_default_msg, parent, false);
    // A true flag with a null parent throws on addView, so callers passing true must also supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree the caller inflated, provided its root is a LinearLayout and it contains
   * all fourteen ids.
   */
  @NonNull
  public static BottomSheetDefaultMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so the code after the block can name exactly
      // which view was absent; btn_close is checked first, so it is the one reported whenever it
      // is missing, even if later views are missing too.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.divide_line2;
      View divideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine2 == null) {
        break missingId;
      }

      id = R.id.layout_add_canned_msg;
      LinearLayout layoutAddCannedMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCannedMsg == null) {
        break missingId;
      }

      id = R.id.layout_body_edit;
      LinearLayout layoutBodyEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyEdit == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.notice_edit_layout;
      LinearLayout noticeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tfMessage;
      TextFieldView tfMessage = ViewBindings.findChildViewById(rootView, id);
      if (tfMessage == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tvAddNewMessage;
      TextView tvAddNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewMessage == null) {
        break missingId;
      }

      id = R.id.tvAddNewMessageHint;
      TextView tvAddNewMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewMessageHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the last check: a root of another type passes every lookup and then fails here
      // with a ClassCastException.
      return new BottomSheetDefaultMsgBinding((LinearLayout) rootView, btnClose, divideLine,
          divideLine2, layoutAddCannedMsg, layoutBodyEdit, layoutHead, layoutNoData,
          noticeEditLayout, recyclerView, tfMessage, tvActionText, tvAddNewMessage,
          tvAddNewMessageHint, tvTitle);
    }
    // Reached only through a break, so id holds the failed lookup's id; if recycler_view were
    // absent, the message would end in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
