/*
 * Binds the bottom_sheet_im_custom_layout view tree, whose LinearLayout root holds twenty required
 * child views: icons, text labels and the row layouts that contain them. inflate creates the tree
 * from the layout resource and delegates to bind. bind searches the root's subtree for each id in
 * a fixed order and builds the binding only when every view is present. If any view is absent,
 * bind throws and names the first missing id. Callers then reach each view through its final
 * public field, or the whole tree through getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class BottomSheetImCustomLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout; bind's final cast is what guarantees
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatBlockIcon;

  @NonNull
  public final LinearLayout chatBlockLayout;

  @NonNull
  public final TextView chatBlockText;

  @NonNull
  public final LinearLayout feedBackInfo;

  @NonNull
  public final ImageView iconBriefcase;

  @NonNull
  public final ImageView iconFlag;

  @NonNull
  public final ImageView iconHigh;

  @NonNull
  public final LinearLayout imToolsCompanyInfo;

  @NonNull
  public final LinearLayout imToolsJobInfo;

  /**
   * Typed more narrowly than the other icons, which are ImageView: the view under the
   * imgVoiceSetting id must be an AppCompatImageView or a subclass, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgVoiceSetting;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout llVoiceSetting;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final LinearLayout telLayout;

  @NonNull
  public final TextView telText;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvVoiceSetting;

  /**
   * Takes the root plus twenty children in the same order bind finds them; adding a view to this
   * binding means changing the field, this parameter list, the assignment and the constructor call
   * in bind together.
   */
  private BottomSheetImCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatBlockIcon, @NonNull LinearLayout chatBlockLayout,
      @NonNull TextView chatBlockText, @NonNull LinearLayout feedBackInfo,
      @NonNull ImageView iconBriefcase, @NonNull ImageView iconFlag, @NonNull ImageView iconHigh,
      @NonNull LinearLayout imToolsCompanyInfo, @NonNull LinearLayout imToolsJobInfo,
      @NonNull AppCompatImageView imgVoiceSetting, @NonNull TextView infoText,
      @NonNull LinearLayout llVoiceSetting, @NonNull LinearLayout mobileLayout,
      @NonNull TextView mobileText, @NonNull TextView reminder, @NonNull LinearLayout telLayout,
      @NonNull TextView telText, @NonNull TextView tvCompanyInfo, @NonNull TextView tvReport,
      @NonNull TextView tvVoiceSetting) {
    this.rootView = rootView;
    this.chatBlockIcon = chatBlockIcon;
    this.chatBlockLayout = chatBlockLayout;
    this.chatBlockText = chatBlockText;
    this.feedBackInfo = feedBackInfo;
    this.iconBriefcase = iconBriefcase;
    this.iconFlag = iconFlag;
    this.iconHigh = iconHigh;
    this.imToolsCompanyInfo = imToolsCompanyInfo;
    this.imToolsJobInfo = imToolsJobInfo;
    this.imgVoiceSetting = imgVoiceSetting;
    this.infoText = infoText;
    this.llVoiceSetting = llVoiceSetting;
    this.mobileLayout = mobileLayout;
    this.mobileText = mobileText;
    this.reminder = reminder;
    this.telLayout = telLayout;
    this.telText = telText;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvReport = tvReport;
    this.tvVoiceSetting = tvVoiceSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds the returned root to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so layout params can be built for it, while
    // attachToRoot stays false so the next step alone decides whether to attach.
    View root = inflater.inflate(R.layout.bottom_sheet_im_custom_layout, parent, false);
    // With attachToParent true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and whose subtree holds all twenty ids, whether
   * it came from inflate or from the caller.
   */
  @NonNull
  public static BottomSheetImCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed;
      // chat_block_icon is checked first, so a tree missing it is reported under that id whatever
      // else is absent.
      id = R.id.chat_block_icon;
      ImageView chatBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatBlockIcon == null) {
        break missingId;
      }

      id = R.id.chat_block_layout;
      LinearLayout chatBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBlockLayout == null) {
        break missingId;
      }

      id = R.id.chat_block_text;
      TextView chatBlockText = ViewBindings.findChildViewById(rootView, id);
      if (chatBlockText == null) {
        break missingId;
      }

      id = R.id.feed_back_info;
      LinearLayout feedBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (feedBackInfo == null) {
        break missingId;
      }

      id = R.id.icon_briefcase;
      ImageView iconBriefcase = ViewBindings.findChildViewById(rootView, id);
      if (iconBriefcase == null) {
        break missingId;
      }

      id = R.id.icon_flag;
      ImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      id = R.id.icon_high;
      ImageView iconHigh = ViewBindings.findChildViewById(rootView, id);
      if (iconHigh == null) {
        break missingId;
      }

      id = R.id.im_tools_company_info;
      LinearLayout imToolsCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (imToolsCompanyInfo == null) {
        break missingId;
      }

      id = R.id.im_tools_job_info;
      LinearLayout imToolsJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (imToolsJobInfo == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type, so this line enforces that the view is an
      // AppCompatImageView.
      id = R.id.imgVoiceSetting;
      AppCompatImageView imgVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceSetting == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.llVoiceSetting;
      LinearLayout llVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceSetting == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      // The reminder id is looked up like the rest; a missing reminder label fails bind just as a
      // missing layout would, because every view here is required.
      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.tel_layout;
      LinearLayout telLayout = ViewBindings.findChildViewById(rootView, id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.tel_text;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      id = R.id.tvCompanyInfo;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvVoiceSetting;
      TextView tvVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSetting == null) {
        break missingId;
      }

      // Only reached after all twenty lookups succeeded; the cast to LinearLayout is the last
      // check and throws if the root is of another type.
      return new BottomSheetImCustomLayoutBinding((LinearLayout) rootView, chatBlockIcon,
          chatBlockLayout, chatBlockText, feedBackInfo, iconBriefcase, iconFlag, iconHigh,
          imToolsCompanyInfo, imToolsJobInfo, imgVoiceSetting, infoText, llVoiceSetting,
          mobileLayout, mobileText, reminder, telLayout, telText, tvCompanyInfo, tvReport,
          tvVoiceSetting);
    }
    // getResourceName turns the id into its package:type/name form; if tel_text were the first
    // absent view, the message would end in id/tel_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
