/*
 * Gives typed access to the fourteen named views of the speech_search_item layout, a LinearLayout
 * root containing nested LinearLayouts, TextViews and a RecognitionProgressView from the app's own
 * view package. Both inflate overloads lead to bind, which fetches every child by ID in one
 * labeled block and builds the holder only when all fourteen are present. The fields are final and
 * public, so callers read and update the views directly; the binding keeps no other state and does
 * no UI logic.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.RecognitionProgressView;

public final class SpeechSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView hiText;

  @NonNull
  public final LinearLayout messageBear;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as the app's RecognitionProgressView, so the layout must declare that class at
   * recognition_view or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecognitionProgressView recognitionView;

  @NonNull
  public final LinearLayout restartLayout;

  @NonNull
  public final TextView restartText;

  @NonNull
  public final LinearLayout singleMessageBear;

  @NonNull
  public final TextView singleMessageText;

  /**
   * Declared as a TextView rather than a Button; any TextView subclass placed at start_button
   * satisfies the lookup.
   */
  @NonNull
  public final TextView startButton;

  @NonNull
  public final LinearLayout startSpeechItem;

  @NonNull
  public final TextView touchStartText;

  @NonNull
  public final TextView yesText;

  @NonNull
  public static SpeechSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only so the root gets layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.speech_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SpeechSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull LinearLayout firstLayout,
      @NonNull TextView hiText, @NonNull LinearLayout messageBear, @NonNull TextView messageText,
      @NonNull RecognitionProgressView recognitionView, @NonNull LinearLayout restartLayout,
      @NonNull TextView restartText, @NonNull LinearLayout singleMessageBear,
      @NonNull TextView singleMessageText, @NonNull TextView startButton,
      @NonNull LinearLayout startSpeechItem, @NonNull TextView touchStartText,
      @NonNull TextView yesText) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.firstLayout = firstLayout;
    this.hiText = hiText;
    this.messageBear = messageBear;
    this.messageText = messageText;
    this.recognitionView = recognitionView;
    this.restartLayout = restartLayout;
    this.restartText = restartText;
    this.singleMessageBear = singleMessageBear;
    this.singleMessageText = singleMessageText;
    this.startButton = startButton;
    this.startSpeechItem = startSpeechItem;
    this.touchStartText = touchStartText;
    this.yesText = yesText;
  }

  @NonNull
  public static SpeechSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups follow field order, and id is reassigned before each, so a break leaves
    // it at the first ID not found. For example, if restart_layout and yes_text were both absent,
    // the error would name restart_layout, since it is checked seventh and the block is left
    // there.
    missingId: {
      id = R.id.answer_layout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.hi_text;
      TextView hiText = ViewBindings.findChildViewById(rootView, id);
      if (hiText == null) {
        break missingId;
      }

      id = R.id.message_bear;
      LinearLayout messageBear = ViewBindings.findChildViewById(rootView, id);
      if (messageBear == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.recognition_view;
      RecognitionProgressView recognitionView = ViewBindings.findChildViewById(rootView, id);
      if (recognitionView == null) {
        break missingId;
      }

      id = R.id.restart_layout;
      LinearLayout restartLayout = ViewBindings.findChildViewById(rootView, id);
      if (restartLayout == null) {
        break missingId;
      }

      id = R.id.restart_text;
      TextView restartText = ViewBindings.findChildViewById(rootView, id);
      if (restartText == null) {
        break missingId;
      }

      id = R.id.single_message_bear;
      LinearLayout singleMessageBear = ViewBindings.findChildViewById(rootView, id);
      if (singleMessageBear == null) {
        break missingId;
      }

      id = R.id.single_message_text;
      TextView singleMessageText = ViewBindings.findChildViewById(rootView, id);
      if (singleMessageText == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_speech_item;
      LinearLayout startSpeechItem = ViewBindings.findChildViewById(rootView, id);
      if (startSpeechItem == null) {
        break missingId;
      }

      id = R.id.touch_start_text;
      TextView touchStartText = ViewBindings.findChildViewById(rootView, id);
      if (touchStartText == null) {
        break missingId;
      }

      id = R.id.yes_text;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned non-null; the root is cast to LinearLayout
      // here.
      return new SpeechSearchItemBinding((LinearLayout) rootView, answerLayout, firstLayout, hiText,
          messageBear, messageText, recognitionView, restartLayout, restartText, singleMessageBear,
          singleMessageText, startButton, startSpeechItem, touchStartText, yesText);
    }
    // Runs only after a break; getResourceName expands the int ID into its package, type and entry
    // name so the exception identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
