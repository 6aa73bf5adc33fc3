/*
 * Holds typed references to the views of the notice_company_detail layout so callers can reach
 * them without their own id lookups. Both inflate overloads lead into bind, which looks up each
 * required child id in turn and calls the private constructor only once every lookup has
 * succeeded. As a result, every public field is non-null once an instance exists. The root must be
 * a ConstraintLayout, which getRoot returns. A missing child ends binding with an exception
 * instead of yielding a partly filled object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

/**
 * All fields are final and assigned only in the constructor, so an instance stays tied to the view
 * tree it was bound against; inflating the layout again needs a new instance.
 */
public final class NoticeCompanyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind supplies it by casting the view it was given,
   * so its type is fixed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addFile;

  @NonNull
  public final ImageView addFileBtn;

  @NonNull
  public final LinearLayout addFileLayout;

  @NonNull
  public final LinearLayout addPicFile;

  @NonNull
  public final ImageView backPressIcon;

  /**
   * Typed as a TextView although its id is chose_date_button, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView choseDateButton;

  @NonNull
  public final LinearLayout choseTypeLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView deleteFile;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView filepic;

  @NonNull
  public final RelativeLayout jobPositionLayout;

  @NonNull
  public final TextView lastNoticeText;

  @NonNull
  public final TextView noStatusText;

  @NonNull
  public final RelativeLayout noStatusTextLayout;

  @NonNull
  public final RelativeLayout noStatusTextLayoutTitle;

  @NonNull
  public final TextView noStatusTextTitle;

  /**
   * Only the RecyclerView reference is bound here; an adapter and a layout manager must be
   * attached by the caller before it shows any items.
   */
  @NonNull
  public final RecyclerView noticeCompanyMessageRecycler;

  @NonNull
  public final TextView noticeCompanyName;

  @NonNull
  public final TextView noticeCompanyNameTitle;

  @NonNull
  public final RelativeLayout noticeCompanyToolbar;

  @NonNull
  public final LinearLayout noticeContentLayout;

  @NonNull
  public final RelativeLayout noticeEditHandleLayout;

  @NonNull
  public final LinearLayout noticeEditLayout;

  /**
   * A RelativeLayout bound from notice_edit_text. It differs from the EditText field
   * noticeEdittext below only in the case of one letter, so the two are easy to confuse.
   */
  @NonNull
  public final RelativeLayout noticeEditText;

  /**
   * The text input itself, bound from notice_edittext.
   */
  @NonNull
  public final EditText noticeEdittext;

  @NonNull
  public final TextView noticePositionTitle;

  @NonNull
  public final TextView noticePositionTitleTitle;

  /**
   * Only the reference is held; no tabs are added or configured here.
   */
  @NonNull
  public final TabLayout noticeSelectReply;

  @NonNull
  public final ImageView noticeSendOut;

  @NonNull
  public final ImageButton noticeZoomEdit;

  @NonNull
  public final RelativeLayout remindLayout;

  /**
   * A TextView, not a layout, bound from remind_text_layout.
   */
  @NonNull
  public final TextView remindTextLayout;

  @NonNull
  public final LinearLayout remindTitle;

  @NonNull
  public final AppCompatButton resumeGuideButton;

  @NonNull
  public final RelativeLayout resumeGuideLayout;

  @NonNull
  public final LinearLayout titleBarIconLayout;

  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final RelativeLayout titleRightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSendAgree;

  @NonNull
  public final ImageView unavailable;

  @NonNull
  public final RelativeLayout uploadFileLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor does no checking of its own and just stores each reference.
   */
  private NoticeCompanyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addFile, @NonNull ImageView addFileBtn,
      @NonNull LinearLayout addFileLayout, @NonNull LinearLayout addPicFile,
      @NonNull ImageView backPressIcon, @NonNull TextView choseDateButton,
      @NonNull LinearLayout choseTypeLayout, @NonNull ImageView close,
      @NonNull ImageView deleteFile, @NonNull TextView fileName, @NonNull ImageView filepic,
      @NonNull RelativeLayout jobPositionLayout, @NonNull TextView lastNoticeText,
      @NonNull TextView noStatusText, @NonNull RelativeLayout noStatusTextLayout,
      @NonNull RelativeLayout noStatusTextLayoutTitle, @NonNull TextView noStatusTextTitle,
      @NonNull RecyclerView noticeCompanyMessageRecycler, @NonNull TextView noticeCompanyName,
      @NonNull TextView noticeCompanyNameTitle, @NonNull RelativeLayout noticeCompanyToolbar,
      @NonNull LinearLayout noticeContentLayout, @NonNull RelativeLayout noticeEditHandleLayout,
      @NonNull LinearLayout noticeEditLayout, @NonNull RelativeLayout noticeEditText,
      @NonNull EditText noticeEdittext, @NonNull TextView noticePositionTitle,
      @NonNull TextView noticePositionTitleTitle, @NonNull TabLayout noticeSelectReply,
      @NonNull ImageView noticeSendOut, @NonNull ImageButton noticeZoomEdit,
      @NonNull RelativeLayout remindLayout, @NonNull TextView remindTextLayout,
      @NonNull LinearLayout remindTitle, @NonNull AppCompatButton resumeGuideButton,
      @NonNull RelativeLayout resumeGuideLayout, @NonNull LinearLayout titleBarIconLayout,
      @NonNull LinearLayout titleLinearLayout, @NonNull RelativeLayout titleRightLayout,
      @NonNull TextView titleText, @NonNull TextView tvChoose, @NonNull TextView tvSendAgree,
      @NonNull ImageView unavailable, @NonNull RelativeLayout uploadFileLayout) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.addFileBtn = addFileBtn;
    this.addFileLayout = addFileLayout;
    this.addPicFile = addPicFile;
    this.backPressIcon = backPressIcon;
    this.choseDateButton = choseDateButton;
    this.choseTypeLayout = choseTypeLayout;
    this.close = close;
    this.deleteFile = deleteFile;
    this.fileName = fileName;
    this.filepic = filepic;
    this.jobPositionLayout = jobPositionLayout;
    this.lastNoticeText = lastNoticeText;
    this.noStatusText = noStatusText;
    this.noStatusTextLayout = noStatusTextLayout;
    this.noStatusTextLayoutTitle = noStatusTextLayoutTitle;
    this.noStatusTextTitle = noStatusTextTitle;
    this.noticeCompanyMessageRecycler = noticeCompanyMessageRecycler;
    this.noticeCompanyName = noticeCompanyName;
    this.noticeCompanyNameTitle = noticeCompanyNameTitle;
    this.noticeCompanyToolbar = noticeCompanyToolbar;
    this.noticeContentLayout = noticeContentLayout;
    this.noticeEditHandleLayout = noticeEditHandleLayout;
    this.noticeEditLayout = noticeEditLayout;
    this.noticeEditText = noticeEditText;
    this.noticeEdittext = noticeEdittext;
    this.noticePositionTitle = noticePositionTitle;
    this.noticePositionTitleTitle = noticePositionTitleTitle;
    this.noticeSelectReply = noticeSelectReply;
    this.noticeSendOut = noticeSendOut;
    this.noticeZoomEdit = noticeZoomEdit;
    this.remindLayout = remindLayout;
    this.remindTextLayout = remindTextLayout;
    this.remindTitle = remindTitle;
    this.resumeGuideButton = resumeGuideButton;
    this.resumeGuideLayout = resumeGuideLayout;
    this.titleBarIconLayout = titleBarIconLayout;
    this.titleLinearLayout = titleLinearLayout;
    this.titleRightLayout = titleRightLayout;
    this.titleText = titleText;
    this.tvChoose = tvChoose;
    this.tvSendAgree = tvSendAgree;
    this.unavailable = unavailable;
    this.uploadFileLayout = uploadFileLayout;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the root are not resolved
   * against any container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static NoticeCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so LayoutInflater returns the inflated root itself
    // rather than the parent; a given parent only supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.notice_company_detail, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout whose descendants
   * carry all of the required ids.
   */
  @NonNull
  public static NoticeCompanyDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is assigned before each search so that, after a
    // break, it names exactly the view that was not found.
    int id;
    // Labeled block used as a single exit for every failed lookup: each break jumps past the
    // return to the error path, so the constructor is reached only when all lookups succeed.
    // Lookups run in a fixed order and stop at the first miss. For example, if add_file is found
    // but add_file_btn is not, id is left as R.id.add_file_btn and no later id is checked.
    missingId: {
      id = R.id.add_file;
      // findChildViewById searches the children of rootView and returns null when none of them
      // carries the id. The result type is inferred from the variable, so a view of the wrong
      // class fails with ClassCastException on this assignment, not with the missing-view error.
      LinearLayout addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.add_file_btn;
      ImageView addFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFileBtn == null) {
        break missingId;
      }

      id = R.id.add_file_layout;
      LinearLayout addFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFileLayout == null) {
        break missingId;
      }

      id = R.id.add_pic_file;
      LinearLayout addPicFile = ViewBindings.findChildViewById(rootView, id);
      if (addPicFile == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.chose_date_button;
      TextView choseDateButton = ViewBindings.findChildViewById(rootView, id);
      if (choseDateButton == null) {
        break missingId;
      }

      id = R.id.chose_type_layout;
      LinearLayout choseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (choseTypeLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete_file;
      ImageView deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.filepic;
      ImageView filepic = ViewBindings.findChildViewById(rootView, id);
      if (filepic == null) {
        break missingId;
      }

      id = R.id.job_position_layout;
      RelativeLayout jobPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionLayout == null) {
        break missingId;
      }

      id = R.id.last_notice_text;
      TextView lastNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (lastNoticeText == null) {
        break missingId;
      }

      id = R.id.noStatusText;
      TextView noStatusText = ViewBindings.findChildViewById(rootView, id);
      if (noStatusText == null) {
        break missingId;
      }

      id = R.id.noStatusTextLayout;
      RelativeLayout noStatusTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStatusTextLayout == null) {
        break missingId;
      }

      id = R.id.noStatusTextLayout_title;
      RelativeLayout noStatusTextLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (noStatusTextLayoutTitle == null) {
        break missingId;
      }

      id = R.id.noStatusText_title;
      TextView noStatusTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (noStatusTextTitle == null) {
        break missingId;
      }

      id = R.id.notice_company_message_recycler;
      RecyclerView noticeCompanyMessageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyMessageRecycler == null) {
        break missingId;
      }

      id = R.id.notice_company_name;
      TextView noticeCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyName == null) {
        break missingId;
      }

      id = R.id.notice_company_name_title;
      TextView noticeCompanyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyNameTitle == null) {
        break missingId;
      }

      id = R.id.notice_company_toolbar;
      RelativeLayout noticeCompanyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyToolbar == null) {
        break missingId;
      }

      id = R.id.notice_content_layout;
      LinearLayout noticeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentLayout == null) {
        break missingId;
      }

      id = R.id.notice_edit_handle_layout;
      RelativeLayout noticeEditHandleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditHandleLayout == null) {
        break missingId;
      }

      id = R.id.notice_edit_layout;
      LinearLayout noticeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditLayout == null) {
        break missingId;
      }

      id = R.id.notice_edit_text;
      RelativeLayout noticeEditText = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditText == null) {
        break missingId;
      }

      id = R.id.notice_edittext;
      EditText noticeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (noticeEdittext == null) {
        break missingId;
      }

      id = R.id.notice_position_title;
      TextView noticePositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticePositionTitle == null) {
        break missingId;
      }

      id = R.id.notice_position_title_title;
      TextView noticePositionTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticePositionTitleTitle == null) {
        break missingId;
      }

      id = R.id.notice_select_reply;
      TabLayout noticeSelectReply = ViewBindings.findChildViewById(rootView, id);
      if (noticeSelectReply == null) {
        break missingId;
      }

      id = R.id.notice_send_out;
      ImageView noticeSendOut = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendOut == null) {
        break missingId;
      }

      id = R.id.notice_zoom_edit;
      ImageButton noticeZoomEdit = ViewBindings.findChildViewById(rootView, id);
      if (noticeZoomEdit == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      RelativeLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remind_text_layout;
      TextView remindTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindTextLayout == null) {
        break missingId;
      }

      id = R.id.remind_title;
      LinearLayout remindTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindTitle == null) {
        break missingId;
      }

      id = R.id.resume_guide_button;
      AppCompatButton resumeGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeGuideButton == null) {
        break missingId;
      }

      id = R.id.resume_guide_layout;
      RelativeLayout resumeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeGuideLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_icon_layout;
      LinearLayout titleBarIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarIconLayout == null) {
        break missingId;
      }

      id = R.id.title_linear_layout;
      LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = R.id.title_right_layout;
      RelativeLayout titleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRightLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_send_agree;
      TextView tvSendAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgree == null) {
        break missingId;
      }

      id = R.id.unavailable;
      ImageView unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }

      id = R.id.upload_file_layout;
      RelativeLayout uploadFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileLayout == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position only. Swapping two of the same type,
      // such as two TextViews, would compile and bind the wrong views to fields. The
      // ConstraintLayout cast throws ClassCastException for any other root type, and it is reached
      // only after all child lookups have succeeded.
      return new NoticeCompanyDetailBinding((ConstraintLayout) rootView, addFile, addFileBtn,
          addFileLayout, addPicFile, backPressIcon, choseDateButton, choseTypeLayout, close,
          deleteFile, fileName, filepic, jobPositionLayout, lastNoticeText, noStatusText,
          noStatusTextLayout, noStatusTextLayoutTitle, noStatusTextTitle, noticeCompanyMessageRecycler,
          noticeCompanyName, noticeCompanyNameTitle, noticeCompanyToolbar, noticeContentLayout,
          noticeEditHandleLayout, noticeEditLayout, noticeEditText, noticeEdittext,
          noticePositionTitle, noticePositionTitleTitle, noticeSelectReply, noticeSendOut,
          noticeZoomEdit, remindLayout, remindTextLayout, remindTitle, resumeGuideButton,
          resumeGuideLayout, titleBarIconLayout, titleLinearLayout, titleRightLayout, titleText,
          tvChoose, tvSendAgree, unavailable, uploadFileLayout);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException rather than a dedicated type, so callers catching
    // failures from bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
