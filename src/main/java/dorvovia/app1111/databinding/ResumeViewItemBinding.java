/*
 * Binds the resume_view_item layout to typed fields: text views, a switch, an image, layouts, a
 * plain View and a nested ViewResumeTipBinding for the tip section. inflate always ends in bind.
 * bind walks the ids in the order the fields are declared, and the first missing child stops it
 * with a NullPointerException that names that child, so every field of a built instance is
 * non-null. mainLayout is never looked up because it is the root CardView itself, so mainLayout
 * and rootView refer to the same object.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

@SuppressWarnings("all")
public final class ResumeViewItemBinding implements ViewBinding {
  /**
   * Same reference as mainLayout. getRoot returns it to whoever adds this item to a container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardResumeName;

  @NonNull
  public final LinearLayout itemResumefailed;

  /**
   * The root itself, not a child: bind takes it from the cast root without any id lookup.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final TextView resumeChangeday;

  @NonNull
  public final ImageView resumeClock;

  @NonNull
  public final LinearLayout resumeContextLayout;

  @NonNull
  public final TextView resumeOpenStatus;

  @NonNull
  public final SwitchCompat resumeSwitch;

  @NonNull
  public final TextView resumeText;

  /**
   * Holds the binding built over the child found under R.id.resume_tip_layout, so the tip's inner
   * views are reached through this field.
   */
  @NonNull
  public final ViewResumeTipBinding resumeTipLayout;

  @NonNull
  public final TextView simpleResumeTag;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtInspect;

  @NonNull
  public final TextView txtMyPair;

  @NonNull
  public final TextView txtPreviewed;

  @NonNull
  public final TextView watchMore;

  @NonNull
  public static ResumeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the CardView root instead of the parent, which
    // bind requires. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.resume_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ResumeViewItemBinding(@NonNull CardView rootView, @NonNull TextView cardResumeName,
      @NonNull LinearLayout itemResumefailed, @NonNull CardView mainLayout,
      @NonNull TextView resumeChangeday, @NonNull ImageView resumeClock,
      @NonNull LinearLayout resumeContextLayout, @NonNull TextView resumeOpenStatus,
      @NonNull SwitchCompat resumeSwitch, @NonNull TextView resumeText,
      @NonNull ViewResumeTipBinding resumeTipLayout, @NonNull TextView simpleResumeTag,
      @NonNull TextView switchText, @NonNull View topLine, @NonNull TextView txtDownload,
      @NonNull TextView txtInspect, @NonNull TextView txtMyPair, @NonNull TextView txtPreviewed,
      @NonNull TextView watchMore) {
    this.rootView = rootView;
    this.cardResumeName = cardResumeName;
    this.itemResumefailed = itemResumefailed;
    this.mainLayout = mainLayout;
    this.resumeChangeday = resumeChangeday;
    this.resumeClock = resumeClock;
    this.resumeContextLayout = resumeContextLayout;
    this.resumeOpenStatus = resumeOpenStatus;
    this.resumeSwitch = resumeSwitch;
    this.resumeText = resumeText;
    this.resumeTipLayout = resumeTipLayout;
    this.simpleResumeTag = simpleResumeTag;
    this.switchText = switchText;
    this.topLine = topLine;
    this.txtDownload = txtDownload;
    this.txtInspect = txtInspect;
    this.txtMyPair = txtMyPair;
    this.txtPreviewed = txtPreviewed;
    this.watchMore = watchMore;
  }

  @NonNull
  public static ResumeViewItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order, so when several children are missing only the earliest is
    // reported. For example, with both resume_clock and watch_more gone, the message names
    // resume_clock.
    missingId: {
      id = R.id.card_resume_name;
      TextView cardResumeName = ViewBindings.findChildViewById(rootView, id);
      if (cardResumeName == null) {
        break missingId;
      }

      id = R.id.item_resumefailed;
      LinearLayout itemResumefailed = ViewBindings.findChildViewById(rootView, id);
      if (itemResumefailed == null) {
        break missingId;
      }

      // No id is assigned for this step because the root needs no lookup. A root that is not a
      // CardView fails with ClassCastException rather than with the missing-view report.
      CardView mainLayout = (CardView) rootView;

      id = R.id.resume_changeday;
      TextView resumeChangeday = ViewBindings.findChildViewById(rootView, id);
      if (resumeChangeday == null) {
        break missingId;
      }

      id = R.id.resume_clock;
      ImageView resumeClock = ViewBindings.findChildViewById(rootView, id);
      if (resumeClock == null) {
        break missingId;
      }

      id = R.id.resume_context_layout;
      LinearLayout resumeContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeContextLayout == null) {
        break missingId;
      }

      id = R.id.resume_open_status;
      TextView resumeOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (resumeOpenStatus == null) {
        break missingId;
      }

      id = R.id.resume_switch;
      SwitchCompat resumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resumeSwitch == null) {
        break missingId;
      }

      id = R.id.resume_text;
      TextView resumeText = ViewBindings.findChildViewById(rootView, id);
      if (resumeText == null) {
        break missingId;
      }

      id = R.id.resume_tip_layout;
      // Found as a plain View and handed to ViewResumeTipBinding.bind, so the field keeps the
      // nested binding rather than this view.
      View resumeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeTipLayout == null) {
        break missingId;
      }
      ViewResumeTipBinding binding_resumeTipLayout = ViewResumeTipBinding.bind(resumeTipLayout);

      id = R.id.simple_resume_tag;
      TextView simpleResumeTag = ViewBindings.findChildViewById(rootView, id);
      if (simpleResumeTag == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Typed as plain View, so any view class under top_line satisfies the lookup.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txt_download;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_inspect;
      TextView txtInspect = ViewBindings.findChildViewById(rootView, id);
      if (txtInspect == null) {
        break missingId;
      }

      id = R.id.txt_my_pair;
      TextView txtMyPair = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPair == null) {
        break missingId;
      }

      id = R.id.txt_previewed;
      TextView txtPreviewed = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewed == null) {
        break missingId;
      }

      id = R.id.watch_more;
      TextView watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // Casting the root to CardView again here, as for mainLayout, makes rootView and mainLayout
      // the same reference.
      return new ResumeViewItemBinding((CardView) rootView, cardResumeName, itemResumefailed,
          mainLayout, resumeChangeday, resumeClock, resumeContextLayout, resumeOpenStatus,
          resumeSwitch, resumeText, binding_resumeTipLayout, simpleResumeTag, switchText, topLine,
          txtDownload, txtInspect, txtMyPair, txtPreviewed, watchMore);
    }
    // id still holds the last id tried, because each step assigns it before searching. That makes
    // it the one that failed, which getResourceName turns into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
