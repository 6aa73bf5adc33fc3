/*
 * Binds the voice_search_layout_new layout, rooted in a LinearLayout, to typed fields for two
 * images, two linear layouts, a relative layout and a scroll view. Either inflate overload builds
 * the root without attaching it, adds it to parent only when requested, and passes it to bind.
 * bind resolves the six children in the order the fields are declared. It either returns a binding
 * holding all of them or throws naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class VoiceSearchLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animationLoad;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout loadLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout speechLinearLayout;

  private VoiceSearchLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animationLoad, @NonNull ImageView cancelButton,
      @NonNull LinearLayout loadLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout speechLinearLayout) {
    this.rootView = rootView;
    this.animationLoad = animationLoad;
    this.cancelButton = cancelButton;
    this.loadLayout = loadLayout;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.speechLinearLayout = speechLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_search_layout_new, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater. A true flag requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchLayoutNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used to report a missing view.
    int id;
    // The first null lookup ends the block. For example, if animation_load and cancel_button are
    // found but load_layout is not, id stays R.id.load_layout, the later three lookups are
    // skipped, and the message is built from that id.
    missingId: {
      id = R.id.animation_load;
      ImageView animationLoad = ViewBindings.findChildViewById(rootView, id);
      if (animationLoad == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.load_layout;
      LinearLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.speech_linear_layout;
      LinearLayout speechLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (speechLinearLayout == null) {
        break missingId;
      }

      return new VoiceSearchLayoutNewBinding((LinearLayout) rootView, animationLoad, cancelButton,
          loadLayout, relativeLayout, scrollView, speechLinearLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view in the layout rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
