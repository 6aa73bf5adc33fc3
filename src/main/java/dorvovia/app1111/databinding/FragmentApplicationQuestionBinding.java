/*
 * Binds fragment_application_question to six typed fields: a title bar with a back image, a
 * position name, a question container, and a bottom area with a save button. Both inflate
 * overloads end in bind. bind resolves the six IDs in a fixed order and builds the object only
 * when all of them were found. If any ID is missing, it throws a NullPointerException naming the
 * first one.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentApplicationQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so only bind creates instances, and only after all six lookups succeed.
   */
  private FragmentApplicationQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView positionName,
      @NonNull LinearLayout questionLayout, @NonNull TextView saveButton,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.positionName = positionName;
    this.questionLayout = questionLayout;
    this.saveButton = saveButton;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root for bind; parent only supplies layout parameters.
    // Attaching is done by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_application_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationQuestionBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view can be named below.
    int id;
    // Lookups follow this order: bottom_layout, position_name, question_layout, save_button,
    // title_back, title_bar. If question_layout and save_button were both missing, only
    // question_layout would be reported.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new FragmentApplicationQuestionBinding((ConstraintLayout) rootView, bottomLayout,
          positionName, questionLayout, saveButton, titleBack, titleBar);
    }
    // The full resource name, such as dorvovia.app1111:id/question_layout, goes into the message
    // so it is clear which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
