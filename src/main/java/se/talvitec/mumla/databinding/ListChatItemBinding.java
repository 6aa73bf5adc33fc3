/*
 * Binds a chat list item: a CardView root holding a LinearLayout box and three text views for
 * target, text and time. inflate produces the tree, optionally adds it to a parent and passes its
 * root to bind. bind looks each view up by id in a fixed order and builds the binding only when
 * all four are present; otherwise it throws, naming the first id not found.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class ListChatItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout listChatItemBox;

  @NonNull
  public final TextView listChatItemTarget;

  @NonNull
  public final TextView listChatItemText;

  @NonNull
  public final TextView listChatItemTime;

  private ListChatItemBinding(@NonNull CardView rootView, @NonNull LinearLayout listChatItemBox,
      @NonNull TextView listChatItemTarget, @NonNull TextView listChatItemText,
      @NonNull TextView listChatItemTime) {
    this.rootView = rootView;
    this.listChatItemBox = listChatItemBox;
    this.listChatItemTarget = listChatItemTarget;
    this.listChatItemText = listChatItemText;
    this.listChatItemTime = listChatItemTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself, not parent, so bind receives the root
    // it must search and cast to CardView.
    View root = inflater.inflate(R.layout.list_chat_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChatItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the constructor call below, so a partly filled binding is
    // never returned.
    missingId: {
      // If only list_chat_item_time were missing, the first three lookups succeed, id ends as
      // list_chat_item_time, and that name appears in the message.
      id = R.id.list_chat_item_box;
      LinearLayout listChatItemBox = ViewBindings.findChildViewById(rootView, id);
      if (listChatItemBox == null) {
        break missingId;
      }

      id = R.id.list_chat_item_target;
      TextView listChatItemTarget = ViewBindings.findChildViewById(rootView, id);
      if (listChatItemTarget == null) {
        break missingId;
      }

      id = R.id.list_chat_item_text;
      TextView listChatItemText = ViewBindings.findChildViewById(rootView, id);
      if (listChatItemText == null) {
        break missingId;
      }

      id = R.id.list_chat_item_time;
      TextView listChatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (listChatItemTime == null) {
        break missingId;
      }

      return new ListChatItemBinding((CardView) rootView, listChatItemBox, listChatItemTarget,
          listChatItemText, listChatItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
