/*
 * Binds a chat block item layout rooted at a ConstraintLayout, exposing the chat_unblock_button
 * and organ_name TextViews. bind looks up chat_unblock_button first and then organ_name. If either
 * is absent, it throws a NullPointerException naming it by its resource name; otherwise it returns
 * a binding with both.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewChatBlockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatUnblockButton;

  @NonNull
  public final TextView organName;

  private ViewChatBlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatUnblockButton, @NonNull TextView organName) {
    this.rootView = rootView;
    this.chatUnblockButton = chatUnblockButton;
    this.organName = organName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_block_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatBlockItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.chat_unblock_button;
      TextView chatUnblockButton = ViewBindings.findChildViewById(rootView, id);
      if (chatUnblockButton == null) {
        break missingId;
      }

      id = R.id.organ_name;
      TextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      return new ViewChatBlockItemBinding((ConstraintLayout) rootView, chatUnblockButton,
          organName);
    }
    // For a root missing only organ_name, id was reassigned to R.id.organ_name before the break,
    // so that entry is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
