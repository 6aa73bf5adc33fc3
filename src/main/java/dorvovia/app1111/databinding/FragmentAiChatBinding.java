/*
 * Binds the fragment_ai_chat layout to typed fields: a ComposeView, hang-up and mic buttons,
 * record and TTS status texts, and a scrollable debug area. Both inflate overloads inflate without
 * attaching, attach by hand if asked, and then hand the root to bind. bind looks up each required
 * child by ID in a fixed order. It either returns a complete binding or throws, naming the first
 * ID it could not find. Unlike the other fields, main is not looked up, because it is the root
 * view itself.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

public final class FragmentAiChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aiBackground;

  @NonNull
  public final MaterialButton btnHangup;

  @NonNull
  public final MaterialButton btnMic;

  @NonNull
  public final LinearLayout callControls;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View debug;

  @NonNull
  public final ScrollView debugScroll;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching for an ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView recordStatus;

  @NonNull
  public final TextView ttsStatus;

  private FragmentAiChatBinding(@NonNull ConstraintLayout rootView, @NonNull View aiBackground,
      @NonNull MaterialButton btnHangup, @NonNull MaterialButton btnMic,
      @NonNull LinearLayout callControls, @NonNull ComposeView composeView, @NonNull View debug,
      @NonNull ScrollView debugScroll, @NonNull ConstraintLayout main,
      @NonNull TextView recordStatus, @NonNull TextView ttsStatus) {
    this.rootView = rootView;
    this.aiBackground = aiBackground;
    this.btnHangup = btnHangup;
    this.btnMic = btnMic;
    this.callControls = callControls;
    this.composeView = composeView;
    this.debug = debug;
    this.debugScroll = debugScroll;
    this.main = main;
    this.recordStatus = recordStatus;
    this.ttsStatus = ttsStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which is what
    // bind expects; the parent only shapes layout parameters. With attachToParent true, the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view can be named below.
    int id;
    // Nine IDs are searched, from ai_background to ttsStatus; a null at any step jumps to the
    // error path with id still holding that step's ID, so the later lookups are skipped.
    missingId: {
      id = R.id.ai_background;
      View aiBackground = ViewBindings.findChildViewById(rootView, id);
      if (aiBackground == null) {
        break missingId;
      }

      id = R.id.btn_hangup;
      MaterialButton btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btn_mic;
      MaterialButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.call_controls;
      LinearLayout callControls = ViewBindings.findChildViewById(rootView, id);
      if (callControls == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.debug;
      View debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.debugScroll;
      ScrollView debugScroll = ViewBindings.findChildViewById(rootView, id);
      if (debugScroll == null) {
        break missingId;
      }

      // The root is taken as main directly, so this step sets no id and can never trigger the
      // missing-view error; the cast fails with a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recordStatus;
      TextView recordStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordStatus == null) {
        break missingId;
      }

      id = R.id.ttsStatus;
      TextView ttsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ttsStatus == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as main.
      return new FragmentAiChatBinding((ConstraintLayout) rootView, aiBackground, btnHangup, btnMic,
          callControls, composeView, debug, debugScroll, main, recordStatus, ttsStatus);
    }
    // For example, if compose_view were absent from the layout, id holds R.id.compose_view here
    // and the message ends with dorvovia.app1111:id/compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
