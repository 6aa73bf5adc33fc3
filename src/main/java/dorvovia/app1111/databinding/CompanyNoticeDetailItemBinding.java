/*
 * Binds the company_notice_detail_item layout to a typed holder. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up twenty-three required child views by id
 * and passes them, with the root, to the private constructor. Callers then reach those views
 * through the public final fields and getRoot. A binding exists only when every lookup succeeds;
 * the first absent id ends the search with a NullPointerException naming that id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Each public field holds a child view found under the root by its layout id; none can be
 * reassigned after construction, so a binding always points at one fixed view tree.
 */
public final class CompanyNoticeDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attaches;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final RecyclerView companyAttaches;

  @NonNull
  public final LinearLayout companyFileLayout;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView companyNormalContentText;

  @NonNull
  public final RelativeLayout companyNormalLayout;

  @NonNull
  public final LinearLayout companyTypeLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView memberTimeText;

  @NonNull
  public final TextView noticeFirstMessage;

  @NonNull
  public final TextView noticeMessageStyle;

  @NonNull
  public final TextView textRead;

  @NonNull
  public final RecyclerView timeDateRecyclerview;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvReplyMsg;

  @NonNull
  public final TextView wishDateText;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every view
   * has been found. The arguments just copy into fields one to one.
   */
  private CompanyNoticeDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attaches, @NonNull LinearLayout closeLayout,
      @NonNull RecyclerView companyAttaches, @NonNull LinearLayout companyFileLayout,
      @NonNull LinearLayout companyLayout, @NonNull TextView companyNormalContentText,
      @NonNull RelativeLayout companyNormalLayout, @NonNull LinearLayout companyTypeLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentText, @NonNull TextView date,
      @NonNull LinearLayout dateLayout, @NonNull TextView expiredText,
      @NonNull LinearLayout fileLayout, @NonNull LinearLayout memberLayout,
      @NonNull TextView memberTimeText, @NonNull TextView noticeFirstMessage,
      @NonNull TextView noticeMessageStyle, @NonNull TextView textRead,
      @NonNull RecyclerView timeDateRecyclerview, @NonNull TextView timeText,
      @NonNull TextView tvReplyMsg, @NonNull TextView wishDateText) {
    this.rootView = rootView;
    this.attaches = attaches;
    this.closeLayout = closeLayout;
    this.companyAttaches = companyAttaches;
    this.companyFileLayout = companyFileLayout;
    this.companyLayout = companyLayout;
    this.companyNormalContentText = companyNormalContentText;
    this.companyNormalLayout = companyNormalLayout;
    this.companyTypeLayout = companyTypeLayout;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.date = date;
    this.dateLayout = dateLayout;
    this.expiredText = expiredText;
    this.fileLayout = fileLayout;
    this.memberLayout = memberLayout;
    this.memberTimeText = memberTimeText;
    this.noticeFirstMessage = noticeFirstMessage;
    this.noticeMessageStyle = noticeMessageStyle;
    this.textRead = textRead;
    this.timeDateRecyclerview = timeDateRecyclerview;
    this.timeText = timeText;
    this.tvReplyMsg = tvReplyMsg;
    this.wishDateText = wishDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that inflate produced or that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static CompanyNoticeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are not applied until something later adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyNoticeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is always false here and done by hand below. Calling with attachToParent true and a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.company_notice_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through bind, so an inflated layout missing any required id fails here rather
    // than later.
    return bind(root);
  }

  @NonNull
  public static CompanyNoticeDetailItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the failure path knows which
    // view was absent.
    int id;
    // Every lookup breaks out of this labeled block on null; control reaches the return only when
    // all twenty-three views exist, and any break falls through to the throw below.
    missingId: {
      id = R.id.attaches;
      // Each lookup searches beneath rootView for the id and gives null when nothing matches,
      // which is the only signal the checks below use.
      RecyclerView attaches = ViewBindings.findChildViewById(rootView, id);
      if (attaches == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. For example, if attaches is found
      // but close_layout is absent, id is left as R.id.close_layout, and the ids after it are
      // never checked.
      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.company_attaches;
      RecyclerView companyAttaches = ViewBindings.findChildViewById(rootView, id);
      if (companyAttaches == null) {
        break missingId;
      }

      id = R.id.company_file_layout;
      LinearLayout companyFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyFileLayout == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_normal_contentText;
      TextView companyNormalContentText = ViewBindings.findChildViewById(rootView, id);
      if (companyNormalContentText == null) {
        break missingId;
      }

      id = R.id.company_normal_layout;
      RelativeLayout companyNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNormalLayout == null) {
        break missingId;
      }

      id = R.id.company_type_layout;
      LinearLayout companyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.expired_text;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.member_layout;
      LinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.member_timeText;
      TextView memberTimeText = ViewBindings.findChildViewById(rootView, id);
      if (memberTimeText == null) {
        break missingId;
      }

      id = R.id.notice_first_message;
      TextView noticeFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (noticeFirstMessage == null) {
        break missingId;
      }

      id = R.id.notice_message_style;
      TextView noticeMessageStyle = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageStyle == null) {
        break missingId;
      }

      id = R.id.text_read;
      TextView textRead = ViewBindings.findChildViewById(rootView, id);
      if (textRead == null) {
        break missingId;
      }

      id = R.id.time_date_recyclerview;
      RecyclerView timeDateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timeDateRecyclerview == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvReplyMsg;
      TextView tvReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMsg == null) {
        break missingId;
      }

      id = R.id.wish_date_text;
      TextView wishDateText = ViewBindings.findChildViewById(rootView, id);
      if (wishDateText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a different root type would
      // throw ClassCastException here even though all children were found.
      return new CompanyNoticeDetailItemBinding((LinearLayout) rootView, attaches, closeLayout,
          companyAttaches, companyFileLayout, companyLayout, companyNormalContentText,
          companyNormalLayout, companyTypeLayout, contentLayout, contentText, date, dateLayout,
          expiredText, fileLayout, memberLayout, memberTimeText, noticeFirstMessage,
          noticeMessageStyle, textRead, timeDateRecyclerview, timeText, tvReplyMsg, wishDateText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException instead of a null binding being
    // returned, so callers never get a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
