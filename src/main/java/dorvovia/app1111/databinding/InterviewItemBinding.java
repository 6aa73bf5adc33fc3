/*
 * Turns the interview_item layout into typed view references. The inflate methods build the view
 * tree from R.layout.interview_item and pass its root to bind, which looks up each required child
 * by resource ID in a fixed order and hands the results to the private constructor. The result
 * holds only final references, so callers read and update the views through its public fields
 * after a single bind. Binding is all or nothing: the first ID that cannot be found stops it with
 * a NullPointerException naming that ID, and a root that is not a LinearLayout fails its cast.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class InterviewItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind also publishes this same object as
   * interviewLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyNameTitle;

  @NonNull
  public final TextView connectLastLine;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final ImageView interviewBall;

  @NonNull
  public final TextView interviewCompanyName;

  @NonNull
  public final TextView interviewContent;

  @NonNull
  public final LinearLayout interviewContentLayout;

  @NonNull
  public final TextView interviewJobName;

  /**
   * Not found by a child lookup: bind assigns the root LinearLayout here, so this field and
   * getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout interviewLayout;

  @NonNull
  public final TextView interviewLine;

  @NonNull
  public final TextView interviewTime;

  @NonNull
  public final TextView jobClosedText;

  @NonNull
  public final TextView jobNameTitle;

  @NonNull
  public final LinearLayout moreInformation;

  @NonNull
  public final TextView onlineTag;

  @NonNull
  public final LinearLayout paddingLayout;

  @NonNull
  public final LinearLayout paddingLayoutBottom;

  @NonNull
  public final View paddingView;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView spaceLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private InterviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView companyNameTitle,
      @NonNull TextView connectLastLine, @NonNull LinearLayout informationLayout,
      @NonNull ImageView interviewBall, @NonNull TextView interviewCompanyName,
      @NonNull TextView interviewContent, @NonNull LinearLayout interviewContentLayout,
      @NonNull TextView interviewJobName, @NonNull LinearLayout interviewLayout,
      @NonNull TextView interviewLine, @NonNull TextView interviewTime,
      @NonNull TextView jobClosedText, @NonNull TextView jobNameTitle,
      @NonNull LinearLayout moreInformation, @NonNull TextView onlineTag,
      @NonNull LinearLayout paddingLayout, @NonNull LinearLayout paddingLayoutBottom,
      @NonNull View paddingView, @NonNull TextView space, @NonNull TextView spaceLine) {
    this.rootView = rootView;
    this.companyNameTitle = companyNameTitle;
    this.connectLastLine = connectLastLine;
    this.informationLayout = informationLayout;
    this.interviewBall = interviewBall;
    this.interviewCompanyName = interviewCompanyName;
    this.interviewContent = interviewContent;
    this.interviewContentLayout = interviewContentLayout;
    this.interviewJobName = interviewJobName;
    this.interviewLayout = interviewLayout;
    this.interviewLine = interviewLine;
    this.interviewTime = interviewTime;
    this.jobClosedText = jobClosedText;
    this.jobNameTitle = jobNameTitle;
    this.moreInformation = moreInformation;
    this.onlineTag = onlineTag;
    this.paddingLayout = paddingLayout;
    this.paddingLayoutBottom = paddingLayoutBottom;
    this.paddingView = paddingView;
    this.space = space;
    this.spaceLine = spaceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are built; attaching is always
    // false here and done by hand below, so the returned root stays the inflated view and not the
    // parent.
    View root = inflater.inflate(R.layout.interview_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a missing ID throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static InterviewItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a failed lookup breaks out, it still names the missing
    // view for the error message.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, so the constructor is reached
    // only if all nineteen child lookups succeed.
    missingId: {
      id = R.id.company_name_title;
      // findChildViewById returns null when no match exists, which the check below relies on; the
      // result is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException instead.
      TextView companyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTitle == null) {
        break missingId;
      }

      id = R.id.connect_last_line;
      TextView connectLastLine = ViewBindings.findChildViewById(rootView, id);
      if (connectLastLine == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.interview_ball;
      ImageView interviewBall = ViewBindings.findChildViewById(rootView, id);
      if (interviewBall == null) {
        break missingId;
      }

      id = R.id.interview_company_name;
      TextView interviewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (interviewCompanyName == null) {
        break missingId;
      }

      id = R.id.interview_content;
      TextView interviewContent = ViewBindings.findChildViewById(rootView, id);
      if (interviewContent == null) {
        break missingId;
      }

      id = R.id.interview_content_layout;
      LinearLayout interviewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewContentLayout == null) {
        break missingId;
      }

      id = R.id.interview_job_name;
      TextView interviewJobName = ViewBindings.findChildViewById(rootView, id);
      if (interviewJobName == null) {
        break missingId;
      }

      // The cast happens after the first eight lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException and not with the missing-ID error.
      LinearLayout interviewLayout = (LinearLayout) rootView;

      id = R.id.interview_line;
      TextView interviewLine = ViewBindings.findChildViewById(rootView, id);
      if (interviewLine == null) {
        break missingId;
      }

      id = R.id.interview_time;
      TextView interviewTime = ViewBindings.findChildViewById(rootView, id);
      if (interviewTime == null) {
        break missingId;
      }

      id = R.id.job_closed_text;
      TextView jobClosedText = ViewBindings.findChildViewById(rootView, id);
      if (jobClosedText == null) {
        break missingId;
      }

      id = R.id.job_name_title;
      TextView jobNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTitle == null) {
        break missingId;
      }

      id = R.id.more_information;
      LinearLayout moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.online_tag;
      TextView onlineTag = ViewBindings.findChildViewById(rootView, id);
      if (onlineTag == null) {
        break missingId;
      }

      id = R.id.padding_layout;
      LinearLayout paddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayout == null) {
        break missingId;
      }

      id = R.id.padding_layout_bottom;
      LinearLayout paddingLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayoutBottom == null) {
        break missingId;
      }

      id = R.id.padding_view;
      // Declared as a plain View, so any view class with this ID is accepted.
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_line;
      TextView spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object as interviewLayout.
      return new InterviewItemBinding((LinearLayout) rootView, companyNameTitle, connectLastLine,
          informationLayout, interviewBall, interviewCompanyName, interviewContent,
          interviewContentLayout, interviewJobName, interviewLayout, interviewLine, interviewTime,
          jobClosedText, jobNameTitle, moreInformation, onlineTag, paddingLayout,
          paddingLayoutBottom, paddingView, space, spaceLine);
    }
    // Reached only through a break. For example, if interview_ball is absent, the first three
    // lookups succeed, id is left at R.id.interview_ball, and getResourceName gives its
    // package:id/interview_ball form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
