/*
 * Exposes the four views of the fragment_chat layout as typed final fields: a ListView, an
 * EditText and two ImageButtons. inflate builds the layout and passes the root on. bind looks each
 * view up by id in a fixed order and, if every one is found, wraps them with the LinearLayout
 * root. If any view is absent, bind throws instead of returning a partial binding.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

@SuppressWarnings("checkstyle:all")
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton chatImageSend;

  @NonNull
  public final ListView chatList;

  @NonNull
  public final EditText chatTextEdit;

  @NonNull
  public final ImageButton chatTextSend;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageButton chatImageSend,
      @NonNull ListView chatList, @NonNull EditText chatTextEdit,
      @NonNull ImageButton chatTextSend) {
    this.rootView = rootView;
    this.chatImageSend = chatImageSend;
    this.chatList = chatList;
    this.chatTextEdit = chatTextEdit;
    this.chatTextSend = chatTextSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind instead of the
    // parent. The parent still supplies layout parameters, and attaching by hand afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.chatImageSend;
      ImageButton chatImageSend = ViewBindings.findChildViewById(rootView, id);
      if (chatImageSend == null) {
        break missingId;
      }

      id = R.id.chat_list;
      ListView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chatTextEdit;
      EditText chatTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatTextEdit == null) {
        break missingId;
      }

      id = R.id.chatTextSend;
      ImageButton chatTextSend = ViewBindings.findChildViewById(rootView, id);
      if (chatTextSend == null) {
        break missingId;
      }

      // All four views were found by this point. The cast still requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new FragmentChatBinding((LinearLayout) rootView, chatImageSend, chatList, chatTextEdit,
          chatTextSend);
    }
    // For example, with chatImageSend present but chat_list absent, id holds R.id.chat_list, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
