/*
 * Gives typed access to the views of the fragment_ai_assistant_chat layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates that layout and hands the result to bind.
 * bind looks up twelve descendants by id, reuses the root itself as clContent, and builds one
 * instance only when every lookup succeeds. The first id that cannot be found ends bind with a
 * NullPointerException naming that id, so the public final fields of a returned binding are all
 * set and never change.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.navigation.ChatNavigationView;
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;

public final class FragmentAiAssistantChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aiSpeakBtn;

  @NonNull
  public final ConstraintLayout clBody;

  /**
   * Filled from the root view itself in bind, not by an id lookup, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMessageSend;

  @NonNull
  public final ConstraintLayout clQuestions;

  @NonNull
  public final MaterialDivider dividerTopBar;

  @NonNull
  public final ChatNavigationView navTopBar;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvQuicklyQA;

  @NonNull
  public final View shadowQuestions;

  @NonNull
  public final ImageView soundWave;

  @NonNull
  public final TextFieldView tfMessage;

  /**
   * Private and reachable only from bind, which passes each view after its null check; the
   * constructor just stores them.
   */
  private FragmentAiAssistantChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aiSpeakBtn, @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clMessageSend,
      @NonNull ConstraintLayout clQuestions, @NonNull MaterialDivider dividerTopBar,
      @NonNull ChatNavigationView navTopBar, @NonNull RecyclerView rvMsg,
      @NonNull RecyclerView rvQuestions, @NonNull RecyclerView rvQuicklyQA,
      @NonNull View shadowQuestions, @NonNull ImageView soundWave,
      @NonNull TextFieldView tfMessage) {
    this.rootView = rootView;
    this.aiSpeakBtn = aiSpeakBtn;
    this.clBody = clBody;
    this.clContent = clContent;
    this.clMessageSend = clMessageSend;
    this.clQuestions = clQuestions;
    this.dividerTopBar = dividerTopBar;
    this.navTopBar = navTopBar;
    this.rvMsg = rvMsg;
    this.rvQuestions = rvQuestions;
    this.rvQuicklyQA = rvQuicklyQA;
    this.shadowQuestions = shadowQuestions;
    this.soundWave = soundWave;
    this.tfMessage = tfMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAssistantChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAssistantChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return the parent instead of the
    // layout's root, and bind would then search the wrong view. Attaching is done by hand below,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_assistant_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAssistantChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the id is stored in id. A null result breaks out of this labeled block
    // with that id still set, and only the first missing id in this order is reported.
    missingId: {
      id = R.id.aiSpeakBtn;
      // The target type is inferred from the variable, so a view of a different class under this
      // id throws ClassCastException rather than breaking out.
      View aiSpeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiSpeakBtn == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // The root is taken as clContent directly. A root that is not a ConstraintLayout throws
      // ClassCastException here, after only the first two lookups have run.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.clMessageSend;
      ConstraintLayout clMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (clMessageSend == null) {
        break missingId;
      }

      id = R.id.clQuestions;
      ConstraintLayout clQuestions = ViewBindings.findChildViewById(rootView, id);
      if (clQuestions == null) {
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

      id = R.id.rvMsg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rvQuicklyQA;
      RecyclerView rvQuicklyQA = ViewBindings.findChildViewById(rootView, id);
      if (rvQuicklyQA == null) {
        break missingId;
      }

      id = R.id.shadowQuestions;
      View shadowQuestions = ViewBindings.findChildViewById(rootView, id);
      if (shadowQuestions == null) {
        break missingId;
      }

      id = R.id.soundWave;
      ImageView soundWave = ViewBindings.findChildViewById(rootView, id);
      if (soundWave == null) {
        break missingId;
      }

      id = R.id.tfMessage;
      TextFieldView tfMessage = ViewBindings.findChildViewById(rootView, id);
      if (tfMessage == null) {
        break missingId;
      }

      return new FragmentAiAssistantChatBinding((ConstraintLayout) rootView, aiSpeakBtn, clBody,
          clContent, clMessageSend, clQuestions, dividerTopBar, navTopBar, rvMsg, rvQuestions,
          rvQuicklyQA, shadowQuestions, soundWave, tfMessage);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view; for
    // example, if the rvMsg lookup failed, the name ends in id/rvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
