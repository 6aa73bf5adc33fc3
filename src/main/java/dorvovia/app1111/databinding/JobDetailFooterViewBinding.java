/*
 * Gives typed access to the job detail footer views: two MaterialButtons, a TextView, and an
 * included view that is wrapped in its own nested binding. inflate builds the
 * job_detail_footer_view layout and passes its root to bind, which finds each child by id and
 * throws naming the first id that is missing. The root must be a ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

public final class JobDetailFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToApplicationBoxButton;

  @NonNull
  public final TextView btChatChat;

  @NonNull
  public final MaterialButton btResume;

  /**
   * A nested binding rather than a raw view, so its own children can be reached through it with
   * types.
   */
  @NonNull
  public final ViewJobDetailApplicationBoxButtonBinding btnApplicationBox;

  private JobDetailFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToApplicationBoxButton, @NonNull TextView btChatChat,
      @NonNull MaterialButton btResume,
      @NonNull ViewJobDetailApplicationBoxButtonBinding btnApplicationBox) {
    this.rootView = rootView;
    this.addToApplicationBoxButton = addToApplicationBoxButton;
    this.btChatChat = btChatChat;
    this.btResume = btResume;
    this.btnApplicationBox = btnApplicationBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot stays false and any attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_detail_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailFooterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_to_application_box_button;
      MaterialButton addToApplicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (addToApplicationBoxButton == null) {
        break missingId;
      }

      id = R.id.bt_chat_chat;
      TextView btChatChat = ViewBindings.findChildViewById(rootView, id);
      if (btChatChat == null) {
        break missingId;
      }

      id = R.id.bt_resume;
      MaterialButton btResume = ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.btnApplicationBox;
      // Fetched as a plain View because it is the root of an included layout; its concrete type is
      // left to the nested binding.
      View btnApplicationBox = ViewBindings.findChildViewById(rootView, id);
      if (btnApplicationBox == null) {
        break missingId;
      }
      // The nested binding is built from the included view before this binding exists, so a
      // failure inside it stops this bind as well.
      ViewJobDetailApplicationBoxButtonBinding binding_btnApplicationBox = ViewJobDetailApplicationBoxButtonBinding.bind(btnApplicationBox);

      return new JobDetailFooterViewBinding((ConstraintLayout) rootView, addToApplicationBoxButton,
          btChatChat, btResume, binding_btnApplicationBox);
    }
    // Reached only when a lookup returned null; id then holds the last id tried, and the exception
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
