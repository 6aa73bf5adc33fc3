/*
 * Binds the interview_zoom_layout layout, rooted at a ConstraintLayout, to typed fields. inflate
 * builds the tree and hands its root to bind, which looks up thirteen children in order, five of
 * them typed as the app's CustomEditText, and then calls the private constructor. All fields are
 * final and set once, so a binding always refers to the same views. The first missing ID stops
 * binding with a NullPointerException naming it, and the root cast happens only after every lookup
 * has succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

public final class InterviewZoomLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; unlike some sibling layouts, none of the public fields points back to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText companyName;

  @NonNull
  public final TextView customItemTitle;

  @NonNull
  public final LinearLayout downloadZoom;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final CustomEditText interviewTime;

  @NonNull
  public final CustomEditText positionName;

  @NonNull
  public final ImageView watchArrow;

  @NonNull
  public final LinearLayout watchLayout;

  @NonNull
  public final TextView watchText;

  @NonNull
  public final CustomEditText zoomID;

  @NonNull
  public final TextView zoomLink;

  @NonNull
  public final CustomEditText zoomPassword;

  @NonNull
  public final TextView zoomUrlText;

  /**
   * Private constructor; bind is the only caller and has already checked every argument for null.
   */
  private InterviewZoomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText companyName, @NonNull TextView customItemTitle,
      @NonNull LinearLayout downloadZoom, @NonNull TextView infoText,
      @NonNull CustomEditText interviewTime, @NonNull CustomEditText positionName,
      @NonNull ImageView watchArrow, @NonNull LinearLayout watchLayout,
      @NonNull TextView watchText, @NonNull CustomEditText zoomID, @NonNull TextView zoomLink,
      @NonNull CustomEditText zoomPassword, @NonNull TextView zoomUrlText) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.customItemTitle = customItemTitle;
    this.downloadZoom = downloadZoom;
    this.infoText = infoText;
    this.interviewTime = interviewTime;
    this.positionName = positionName;
    this.watchArrow = watchArrow;
    this.watchLayout = watchLayout;
    this.watchText = watchText;
    this.zoomID = zoomID;
    this.zoomLink = zoomLink;
    this.zoomPassword = zoomPassword;
    this.zoomUrlText = zoomUrlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewZoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewZoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a true flag with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.interview_zoom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewZoomLayoutBinding bind(@NonNull View rootView) {
    // Last ID tried; after a break it identifies the view that was not found.
    int id;
    // Each failed check breaks out of this labeled block to the throwing code, skipping
    // construction.
    missingId: {
      id = R.id.company_name;
      // The lookup result is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException, not the missing-ID error.
      CustomEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.custom_item_title;
      TextView customItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (customItemTitle == null) {
        break missingId;
      }

      id = R.id.download_zoom;
      LinearLayout downloadZoom = ViewBindings.findChildViewById(rootView, id);
      if (downloadZoom == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The ID name matches one used in interview_item, but the lookup searches only this root,
      // and here the view must be a CustomEditText.
      id = R.id.interview_time;
      CustomEditText interviewTime = ViewBindings.findChildViewById(rootView, id);
      if (interviewTime == null) {
        break missingId;
      }

      id = R.id.position_name;
      CustomEditText positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.watch_arrow;
      ImageView watchArrow = ViewBindings.findChildViewById(rootView, id);
      if (watchArrow == null) {
        break missingId;
      }

      id = R.id.watch_layout;
      LinearLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLayout == null) {
        break missingId;
      }

      id = R.id.watch_text;
      TextView watchText = ViewBindings.findChildViewById(rootView, id);
      if (watchText == null) {
        break missingId;
      }

      id = R.id.zoom_ID;
      CustomEditText zoomID = ViewBindings.findChildViewById(rootView, id);
      if (zoomID == null) {
        break missingId;
      }

      id = R.id.zoom_link;
      TextView zoomLink = ViewBindings.findChildViewById(rootView, id);
      if (zoomLink == null) {
        break missingId;
      }

      id = R.id.zoom_password;
      CustomEditText zoomPassword = ViewBindings.findChildViewById(rootView, id);
      if (zoomPassword == null) {
        break missingId;
      }

      id = R.id.zoom_url_text;
      TextView zoomUrlText = ViewBindings.findChildViewById(rootView, id);
      if (zoomUrlText == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout fails only
      // after all thirteen lookups have succeeded.
      return new InterviewZoomLayoutBinding((ConstraintLayout) rootView, companyName,
          customItemTitle, downloadZoom, infoText, interviewTime, positionName, watchArrow,
          watchLayout, watchText, zoomID, zoomLink, zoomPassword, zoomUrlText);
    }
    // For example, if watch_layout is absent, the first seven lookups succeed, id holds
    // R.id.watch_layout, and the message ends with its package:id/watch_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
