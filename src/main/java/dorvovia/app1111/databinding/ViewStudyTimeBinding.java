/*
 * Binds the views of the view_study_time layout to typed fields. The layout is inflated straight
 * into a caller-supplied parent, and each required child is then looked up by id. inflate attaches
 * the inflated content to parent and passes parent on to bind, so the parent itself becomes the
 * binding's root. bind fetches the eight children in a fixed order. On the first one that is
 * absent it throws with that id's resource name instead of returning a partly filled binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewStudyTimeBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind. It is typed only as View
   * because the children are looked up inside it rather than being it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView studyEndTime;

  @NonNull
  public final View studyEndTimeBottomLine;

  @NonNull
  public final TextView studyStartTime;

  @NonNull
  public final View studyStartTimeBottomLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  private ViewStudyTimeBinding(@NonNull View rootView, @NonNull TextView errorText,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView studyEndTime,
      @NonNull View studyEndTimeBottomLine, @NonNull TextView studyStartTime,
      @NonNull View studyStartTimeBottomLine, @NonNull TextView title, @NonNull TextView to) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.mainLayout = mainLayout;
    this.studyEndTime = studyEndTime;
    this.studyEndTimeBottomLine = studyEndTimeBottomLine;
    this.studyStartTime = studyStartTime;
    this.studyStartTimeBottomLine = studyStartTimeBottomLine;
    this.title = title;
    this.to = to;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name parent because the inflated content is attached to it and it is the
    // view bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate adds the inflated views to parent. The
    // returned view is discarded since bind works from parent.
    inflater.inflate(R.layout.view_study_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStudyTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used to report a missing view.
    int id;
    // Each failed lookup breaks out of this block past the return, so the error code runs only
    // with id set to the missing view. For example, if error_text is found but main_layout is not,
    // the message names main_layout's resource and the later six lookups never run.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.study_end_time;
      TextView studyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (studyEndTime == null) {
        break missingId;
      }

      id = R.id.study_end_time_bottom_line;
      View studyEndTimeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (studyEndTimeBottomLine == null) {
        break missingId;
      }

      id = R.id.study_start_time;
      TextView studyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (studyStartTime == null) {
        break missingId;
      }

      id = R.id.study_start_time_bottom_line;
      View studyStartTimeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (studyStartTimeBottomLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      return new ViewStudyTimeBinding(rootView, errorText, mainLayout, studyEndTime,
          studyEndTimeBottomLine, studyStartTime, studyStartTimeBottomLine, title, to);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
