/*
 * Wraps the view tree of the feed_fragment layout so callers reach its child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the tree and pass its
 * root to bind. bind searches beneath that root for each required id in a fixed order. It then
 * either constructs the binding with every view found or throws, naming the first id it could not
 * find. The private constructor only stores references, so every instance comes from bind and
 * every public field is non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class FeedFragmentBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CustomResumeEditText, so the view under birthday_edittext must be that class or a
   * subclass. The generic lookup in bind casts without checking, so a mismatch surfaces as a
   * ClassCastException at the assignment rather than as the missing-view error.
   */
  @NonNull
  public final CustomResumeEditText birthdayEdittext;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CustomResumeEditText companyNameEdittext;

  @NonNull
  public final TextView contentErrText;

  /**
   * Typed as plain View, so content_view may be any widget in the layout; callers needing a
   * narrower type must cast it themselves.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final CustomResumeEditText departmentEdittext;

  /**
   * A plain EditText, unlike the CustomResumeEditText fields around it, so any EditText subclass
   * under edit_content still binds while an unrelated type fails with ClassCastException.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final CustomResumeEditText emailEdittext;

  @NonNull
  public final ImageView feedBackDataImg;

  @NonNull
  public final RelativeLayout feedBackDataLayout;

  @NonNull
  public final TextView feedBackDataText;

  @NonNull
  public final ImageView feedBackDelData;

  @NonNull
  public final CustomResumeEditText gradeEdittext;

  @NonNull
  public final LinearLayout idExmpleLayout;

  @NonNull
  public final CustomResumeEditText idNumberEdittext;

  @NonNull
  public final TextView idUploadNotice;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final CustomResumeEditText jobNameEdittext;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final CustomResumeEditText nameEdittext;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomResumeEditText phoneEdittext;

  @NonNull
  public final CustomResumeEditText timeEdittext;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDeviceModel;

  @NonNull
  public final TextView txtDeviceVersion;

  @NonNull
  public final TextView uploadName;

  @NonNull
  public final TextView uploadNotice;

  @NonNull
  public final TextView watchQa;

  /**
   * Performs no checks, so the non-null guarantee on every field rests on bind having tested each
   * view before calling it. Many parameters share a type, so a swap in argument order would still
   * compile while binding the wrong views.
   */
  private FeedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomResumeEditText birthdayEdittext, @NonNull AppCompatButton btnConfirm,
      @NonNull CustomResumeEditText companyNameEdittext, @NonNull TextView contentErrText,
      @NonNull View contentView, @NonNull CustomResumeEditText departmentEdittext,
      @NonNull EditText editContent, @NonNull CustomResumeEditText emailEdittext,
      @NonNull ImageView feedBackDataImg, @NonNull RelativeLayout feedBackDataLayout,
      @NonNull TextView feedBackDataText, @NonNull ImageView feedBackDelData,
      @NonNull CustomResumeEditText gradeEdittext, @NonNull LinearLayout idExmpleLayout,
      @NonNull CustomResumeEditText idNumberEdittext, @NonNull TextView idUploadNotice,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoText1, @NonNull TextView infoText2,
      @NonNull CustomResumeEditText jobNameEdittext, @NonNull LinearLayout layoutUpload,
      @NonNull CustomResumeEditText nameEdittext, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomResumeEditText phoneEdittext, @NonNull CustomResumeEditText timeEdittext,
      @NonNull TextView title, @NonNull TextView tvContent, @NonNull TextView txtAppVersion,
      @NonNull TextView txtCount, @NonNull TextView txtDeviceModel,
      @NonNull TextView txtDeviceVersion, @NonNull TextView uploadName,
      @NonNull TextView uploadNotice, @NonNull TextView watchQa) {
    this.rootView = rootView;
    this.birthdayEdittext = birthdayEdittext;
    this.btnConfirm = btnConfirm;
    this.companyNameEdittext = companyNameEdittext;
    this.contentErrText = contentErrText;
    this.contentView = contentView;
    this.departmentEdittext = departmentEdittext;
    this.editContent = editContent;
    this.emailEdittext = emailEdittext;
    this.feedBackDataImg = feedBackDataImg;
    this.feedBackDataLayout = feedBackDataLayout;
    this.feedBackDataText = feedBackDataText;
    this.feedBackDelData = feedBackDelData;
    this.gradeEdittext = gradeEdittext;
    this.idExmpleLayout = idExmpleLayout;
    this.idNumberEdittext = idNumberEdittext;
    this.idUploadNotice = idUploadNotice;
    this.infoLayout = infoLayout;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.jobNameEdittext = jobNameEdittext;
    this.layoutUpload = layoutUpload;
    this.nameEdittext = nameEdittext;
    this.nestedScrollView = nestedScrollView;
    this.phoneEdittext = phoneEdittext;
    this.timeEdittext = timeEdittext;
    this.title = title;
    this.tvContent = tvContent;
    this.txtAppVersion = txtAppVersion;
    this.txtCount = txtCount;
    this.txtDeviceModel = txtDeviceModel;
    this.txtDeviceVersion = txtDeviceVersion;
    this.uploadName = uploadName;
    this.uploadNotice = uploadNotice;
    this.watchQa = watchQa;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to build
   * layout params from and are dropped. Use the three-argument overload when the eventual
   * container is known.
   */
  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards, so bind receives the
   * layout's own root rather than parent, which inflate returns when it attaches. Passing parent
   * still lets the inflater build layout params for the root. attachToParent true requires a
   * non-null parent, or addView is called on null.
   */
  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether it came from inflate or
   * elsewhere; rootView must itself be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FeedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so after a break the variable already holds the
    // failing id and no later lookup runs.
    missingId: {
      id = R.id.birthday_edittext;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself. It returns null when none of them carries the id.
      CustomResumeEditText birthdayEdittext = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEdittext == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // Example: if birthday_edittext is found but btn_confirm is absent, id stays
      // R.id.btn_confirm, company_name_edittext and everything after it is never looked up, and
      // the error names btn_confirm.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.company_name_edittext;
      CustomResumeEditText companyNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEdittext == null) {
        break missingId;
      }

      id = R.id.content_err_text;
      TextView contentErrText = ViewBindings.findChildViewById(rootView, id);
      if (contentErrText == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.department_edittext;
      CustomResumeEditText departmentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (departmentEdittext == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      CustomResumeEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.feed_back_data_img;
      ImageView feedBackDataImg = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDataImg == null) {
        break missingId;
      }

      id = R.id.feed_back_data_layout;
      RelativeLayout feedBackDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDataLayout == null) {
        break missingId;
      }

      id = R.id.feed_back_data_text;
      TextView feedBackDataText = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDataText == null) {
        break missingId;
      }

      id = R.id.feed_back_del_data;
      ImageView feedBackDelData = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDelData == null) {
        break missingId;
      }

      id = R.id.grade_edittext;
      CustomResumeEditText gradeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (gradeEdittext == null) {
        break missingId;
      }

      id = R.id.id_exmple_layout;
      LinearLayout idExmpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idExmpleLayout == null) {
        break missingId;
      }

      id = R.id.id_number_edittext;
      CustomResumeEditText idNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (idNumberEdittext == null) {
        break missingId;
      }

      id = R.id.id_upload_notice;
      TextView idUploadNotice = ViewBindings.findChildViewById(rootView, id);
      if (idUploadNotice == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_text_1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.info_text_2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.job_name_edittext;
      CustomResumeEditText jobNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (jobNameEdittext == null) {
        break missingId;
      }

      id = R.id.layout_upload;
      LinearLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.name_edittext;
      CustomResumeEditText nameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nameEdittext == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      CustomResumeEditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.time_edittext;
      CustomResumeEditText timeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (timeEdittext == null) {
        break missingId;
      }

      id = R.id.title;
      // The children of rootView are searched in order, so if more than one subtree carries the id
      // title, the first one found is bound.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_device_model;
      TextView txtDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceModel == null) {
        break missingId;
      }

      id = R.id.txt_device_version;
      TextView txtDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceVersion == null) {
        break missingId;
      }

      id = R.id.upload_name;
      TextView uploadName = ViewBindings.findChildViewById(rootView, id);
      if (uploadName == null) {
        break missingId;
      }

      id = R.id.upload_notice;
      TextView uploadNotice = ViewBindings.findChildViewById(rootView, id);
      if (uploadNotice == null) {
        break missingId;
      }

      id = R.id.watch_qa;
      // Last required lookup; getting past this check means every view exists and the binding can
      // be built.
      TextView watchQa = ViewBindings.findChildViewById(rootView, id);
      if (watchQa == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The cast here is the only point
      // where the type of rootView itself is checked.
      return new FeedFragmentBinding((LinearLayout) rootView, birthdayEdittext, btnConfirm,
          companyNameEdittext, contentErrText, contentView, departmentEdittext, editContent,
          emailEdittext, feedBackDataImg, feedBackDataLayout, feedBackDataText, feedBackDelData,
          gradeEdittext, idExmpleLayout, idNumberEdittext, idUploadNotice, infoLayout, infoText1,
          infoText2, jobNameEdittext, layoutUpload, nameEdittext, nestedScrollView, phoneEdittext,
          timeEdittext, title, tvContent, txtAppVersion, txtCount, txtDeviceModel,
          txtDeviceVersion, uploadName, uploadNotice, watchQa);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as
    // package:id/btn_confirm, so the message names the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, when bind runs, makes a layout missing any required id fail at once instead of
    // later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
