/*
 * Holds typed references to every view in the job_detail_content_layout resource, so callers can
 * read and change them without repeated id lookups. An instance comes either from inflate, which
 * builds the view tree and then hands its root to bind, or from bind alone when the tree already
 * exists. bind looks up each required child by resource id under the root, and the first id it
 * cannot find stops the process with an exception naming that id. The root must be a LinearLayout
 * and is reachable both through getRoot and the mainLayout field. All references are final, so an
 * instance stays tied to the tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

/**
 * Instances are created only through bind, directly or via inflate, because the constructor is
 * private; by then every field is known to be non-null.
 */
public final class JobDetailContentLayoutBinding implements ViewBinding {
  /**
   * The same object as mainLayout; it is kept private and handed out through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other containers here, this is a FlexboxLayout from the Google flexbox library, so
   * it lets its children wrap onto further lines rather than stacking in a single row or column.
   */
  @NonNull
  public final FlexboxLayout addInfoLayout;

  @NonNull
  public final LinearLayout addTextLayout;

  @NonNull
  public final LinearLayout addprodLayout;

  @NonNull
  public final TextView benefitContext2Text;

  @NonNull
  public final LinearLayout benefitContextLayout;

  @NonNull
  public final TextView benefitContextText;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final TextView boldTitle;

  @NonNull
  public final TextView buttonTitle;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager, so the caller must
   * supply them before the list shows anything.
   */
  @NonNull
  public final RecyclerView companyImgRecyclerview;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView context2Text;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final LinearLayout iconContextLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final TextView langText;

  @NonNull
  public final TextView langText2;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView listenText;

  @NonNull
  public final TextView lookSalaryText;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView point
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final LinearLayout newLangLayout;

  @NonNull
  public final TextView newLangText;

  @NonNull
  public final TextView newLangTitle;

  @NonNull
  public final TextView noIconContext2Text;

  @NonNull
  public final LinearLayout noIconContextLayout;

  @NonNull
  public final TextView noIconContextText;

  @NonNull
  public final TextView noIconTitle;

  @NonNull
  public final LinearLayout normalTextLayout;

  @NonNull
  public final LinearLayout onlyButtonLayout;

  @NonNull
  public final TextView onlyCountText;

  @NonNull
  public final TextView onlyWorkCountText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView resumeExperienceText;

  @NonNull
  public final TextView salaryTipText;

  @NonNull
  public final TextView speakText;

  @NonNull
  public final LinearLayout specialLayout;

  @NonNull
  public final TextView specialTipLinkText;

  @NonNull
  public final TextView specialTipText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout waitContextLayout;

  @NonNull
  public final TextView waitContextText;

  @NonNull
  public final TextView waitIconContext2Text;

  @NonNull
  public final LinearLayout waitIconContextLayout;

  @NonNull
  public final TextView waitIconTitle;

  @NonNull
  public final TextView writeText;

  /**
   * Parameters arrive in the exact order used by the single call in bind; since many share the
   * type TextView or LinearLayout, swapping two of them would still compile but point fields at
   * the wrong views.
   */
  private JobDetailContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout addInfoLayout, @NonNull LinearLayout addTextLayout,
      @NonNull LinearLayout addprodLayout, @NonNull TextView benefitContext2Text,
      @NonNull LinearLayout benefitContextLayout, @NonNull TextView benefitContextText,
      @NonNull TextView benefitTitle, @NonNull TextView boldTitle, @NonNull TextView buttonTitle,
      @NonNull RecyclerView companyImgRecyclerview, @NonNull TextView content,
      @NonNull TextView content2, @NonNull TextView context2Text, @NonNull TextView contextText,
      @NonNull LinearLayout iconContextLayout, @NonNull ImageView iconImage,
      @NonNull TextView iconTitle, @NonNull TextView langText, @NonNull TextView langText2,
      @NonNull LinearLayout languageLayout, @NonNull TextView levelText,
      @NonNull TextView listenText, @NonNull TextView lookSalaryText,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout moreButton,
      @NonNull LinearLayout newLangLayout, @NonNull TextView newLangText,
      @NonNull TextView newLangTitle, @NonNull TextView noIconContext2Text,
      @NonNull LinearLayout noIconContextLayout, @NonNull TextView noIconContextText,
      @NonNull TextView noIconTitle, @NonNull LinearLayout normalTextLayout,
      @NonNull LinearLayout onlyButtonLayout, @NonNull TextView onlyCountText,
      @NonNull TextView onlyWorkCountText, @NonNull TextView readText,
      @NonNull TextView resumeExperienceText, @NonNull TextView salaryTipText,
      @NonNull TextView speakText, @NonNull LinearLayout specialLayout,
      @NonNull TextView specialTipLinkText, @NonNull TextView specialTipText,
      @NonNull TextView title, @NonNull LinearLayout waitContextLayout,
      @NonNull TextView waitContextText, @NonNull TextView waitIconContext2Text,
      @NonNull LinearLayout waitIconContextLayout, @NonNull TextView waitIconTitle,
      @NonNull TextView writeText) {
    // Each argument is stored as given; nothing is copied, checked or configured, so the fields
    // stay live handles to views inside the inflated tree.
    this.rootView = rootView;
    this.addInfoLayout = addInfoLayout;
    this.addTextLayout = addTextLayout;
    this.addprodLayout = addprodLayout;
    this.benefitContext2Text = benefitContext2Text;
    this.benefitContextLayout = benefitContextLayout;
    this.benefitContextText = benefitContextText;
    this.benefitTitle = benefitTitle;
    this.boldTitle = boldTitle;
    this.buttonTitle = buttonTitle;
    this.companyImgRecyclerview = companyImgRecyclerview;
    this.content = content;
    this.content2 = content2;
    this.context2Text = context2Text;
    this.contextText = contextText;
    this.iconContextLayout = iconContextLayout;
    this.iconImage = iconImage;
    this.iconTitle = iconTitle;
    this.langText = langText;
    this.langText2 = langText2;
    this.languageLayout = languageLayout;
    this.levelText = levelText;
    this.listenText = listenText;
    this.lookSalaryText = lookSalaryText;
    this.mainLayout = mainLayout;
    this.moreButton = moreButton;
    this.newLangLayout = newLangLayout;
    this.newLangText = newLangText;
    this.newLangTitle = newLangTitle;
    this.noIconContext2Text = noIconContext2Text;
    this.noIconContextLayout = noIconContextLayout;
    this.noIconContextText = noIconContextText;
    this.noIconTitle = noIconTitle;
    this.normalTextLayout = normalTextLayout;
    this.onlyButtonLayout = onlyButtonLayout;
    this.onlyCountText = onlyCountText;
    this.onlyWorkCountText = onlyWorkCountText;
    this.readText = readText;
    this.resumeExperienceText = resumeExperienceText;
    this.salaryTipText = salaryTipText;
    this.speakText = speakText;
    this.specialLayout = specialLayout;
    this.specialTipLinkText = specialTipLinkText;
    this.specialTipText = specialTipText;
    this.title = title;
    this.waitContextLayout = waitContextLayout;
    this.waitContextText = waitContextText;
    this.waitIconContext2Text = waitIconContext2Text;
    this.waitIconContextLayout = waitIconContextLayout;
    this.waitIconTitle = waitIconTitle;
    this.writeText = writeText;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the view gets no parent layout parameters and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static JobDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static JobDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent is passed only so
    // the inflater can build layout parameters that fit it, and the actual attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.job_detail_content_layout, parent, false);
    // The root is added to the parent before binding, so by the time bind runs, the view is
    // already in the parent's hierarchy if the caller asked for that.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so every required id should be present unless the
    // layout resource and this class have drifted apart.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id and returns a binding only if all of them
   * exist. rootView must be a LinearLayout, or the casts below fail with a ClassCastException.
   */
  @NonNull
  public static JobDetailContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single failure exit: any failed lookup breaks out to the code after
    // the block, skipping the constructor call, and id still holds the id that could not be found.
    missingId: {
      // id is set before each lookup so that, on failure, the error message after the block
      // reports exactly this id.
      id = R.id.addInfoLayout;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches; the result is cast to the declared type without a type check.
      FlexboxLayout addInfoLayout = ViewBindings.findChildViewById(rootView, id);
      // Every view is required; the first null ends binding, so when several ids are missing only
      // the earliest in this sequence is reported.
      if (addInfoLayout == null) {
        break missingId;
      }

      id = R.id.addText_layout;
      LinearLayout addTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTextLayout == null) {
        break missingId;
      }

      id = R.id.addprod_layout;
      LinearLayout addprodLayout = ViewBindings.findChildViewById(rootView, id);
      if (addprodLayout == null) {
        break missingId;
      }

      id = R.id.benefit_context2_text;
      TextView benefitContext2Text = ViewBindings.findChildViewById(rootView, id);
      if (benefitContext2Text == null) {
        break missingId;
      }

      id = R.id.benefit_context_layout;
      LinearLayout benefitContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitContextLayout == null) {
        break missingId;
      }

      id = R.id.benefit_context_text;
      TextView benefitContextText = ViewBindings.findChildViewById(rootView, id);
      if (benefitContextText == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.bold_title;
      TextView boldTitle = ViewBindings.findChildViewById(rootView, id);
      if (boldTitle == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.company_img_recyclerview;
      RecyclerView companyImgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (companyImgRecyclerview == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Example of the failure path: if the layout lacks this view, id is R.id.content_2, the
      // lookup returns null, the break skips all remaining lookups, and the exception message ends
      // with that id's resource name, such as dorvovia.app1111:id/content_2.
      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.context2_text;
      TextView context2Text = ViewBindings.findChildViewById(rootView, id);
      if (context2Text == null) {
        break missingId;
      }

      id = R.id.context_text;
      TextView contextText = ViewBindings.findChildViewById(rootView, id);
      if (contextText == null) {
        break missingId;
      }

      id = R.id.icon_context_layout;
      LinearLayout iconContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconContextLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.lang_text;
      TextView langText = ViewBindings.findChildViewById(rootView, id);
      if (langText == null) {
        break missingId;
      }

      id = R.id.lang_text2;
      TextView langText2 = ViewBindings.findChildViewById(rootView, id);
      if (langText2 == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.listen_text;
      TextView listenText = ViewBindings.findChildViewById(rootView, id);
      if (listenText == null) {
        break missingId;
      }

      id = R.id.look_salary_text;
      TextView lookSalaryText = ViewBindings.findChildViewById(rootView, id);
      if (lookSalaryText == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is known to exist; the cast alone
      // enforces that the layout's top element is a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // Lookups carry on after the root cast in the same pattern; id was not changed by the cast,
      // so a failure below still reports the right id.
      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.new_lang_layout;
      LinearLayout newLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLangLayout == null) {
        break missingId;
      }

      id = R.id.new_lang_text;
      TextView newLangText = ViewBindings.findChildViewById(rootView, id);
      if (newLangText == null) {
        break missingId;
      }

      id = R.id.new_lang_title;
      TextView newLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (newLangTitle == null) {
        break missingId;
      }

      id = R.id.no_icon_context2_text;
      TextView noIconContext2Text = ViewBindings.findChildViewById(rootView, id);
      if (noIconContext2Text == null) {
        break missingId;
      }

      id = R.id.no_icon_context_layout;
      LinearLayout noIconContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (noIconContextLayout == null) {
        break missingId;
      }

      id = R.id.no_icon_context_text;
      TextView noIconContextText = ViewBindings.findChildViewById(rootView, id);
      if (noIconContextText == null) {
        break missingId;
      }

      id = R.id.no_icon_title;
      TextView noIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (noIconTitle == null) {
        break missingId;
      }

      id = R.id.normal_text_layout;
      LinearLayout normalTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalTextLayout == null) {
        break missingId;
      }

      id = R.id.only_button_layout;
      LinearLayout onlyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyButtonLayout == null) {
        break missingId;
      }

      id = R.id.only_count_text;
      TextView onlyCountText = ViewBindings.findChildViewById(rootView, id);
      if (onlyCountText == null) {
        break missingId;
      }

      id = R.id.only_work_count_text;
      TextView onlyWorkCountText = ViewBindings.findChildViewById(rootView, id);
      if (onlyWorkCountText == null) {
        break missingId;
      }

      id = R.id.read_text;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.resume_experience_text;
      TextView resumeExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (resumeExperienceText == null) {
        break missingId;
      }

      id = R.id.salaryTip_text;
      TextView salaryTipText = ViewBindings.findChildViewById(rootView, id);
      if (salaryTipText == null) {
        break missingId;
      }

      id = R.id.speak_text;
      TextView speakText = ViewBindings.findChildViewById(rootView, id);
      if (speakText == null) {
        break missingId;
      }

      id = R.id.special_layout;
      LinearLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.special_tip_link_text;
      TextView specialTipLinkText = ViewBindings.findChildViewById(rootView, id);
      if (specialTipLinkText == null) {
        break missingId;
      }

      id = R.id.special_tip_text;
      TextView specialTipText = ViewBindings.findChildViewById(rootView, id);
      if (specialTipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wait_context_layout;
      LinearLayout waitContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitContextLayout == null) {
        break missingId;
      }

      id = R.id.wait_context_text;
      TextView waitContextText = ViewBindings.findChildViewById(rootView, id);
      if (waitContextText == null) {
        break missingId;
      }

      id = R.id.wait_icon_context2_text;
      TextView waitIconContext2Text = ViewBindings.findChildViewById(rootView, id);
      if (waitIconContext2Text == null) {
        break missingId;
      }

      id = R.id.wait_icon_context_layout;
      LinearLayout waitIconContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitIconContextLayout == null) {
        break missingId;
      }

      id = R.id.wait_icon_title;
      TextView waitIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitIconTitle == null) {
        break missingId;
      }

      // Last required view; reaching past this check means all of the fields were found.
      id = R.id.write_text;
      TextView writeText = ViewBindings.findChildViewById(rootView, id);
      if (writeText == null) {
        break missingId;
      }

      // rootView is cast again for the private root field and also passed as mainLayout, so both
      // parameters receive the same object.
      return new JobDetailContentLayoutBinding((LinearLayout) rootView, addInfoLayout, addTextLayout,
          addprodLayout, benefitContext2Text, benefitContextLayout, benefitContextText, benefitTitle,
          boldTitle, buttonTitle, companyImgRecyclerview, content, content2, context2Text,
          contextText, iconContextLayout, iconImage, iconTitle, langText, langText2,
          languageLayout, levelText, listenText, lookSalaryText, mainLayout, moreButton,
          newLangLayout, newLangText, newLangTitle, noIconContext2Text, noIconContextLayout,
          noIconContextText, noIconTitle, normalTextLayout, onlyButtonLayout, onlyCountText,
          onlyWorkCountText, readText, resumeExperienceText, salaryTipText, speakText, specialLayout,
          specialTipLinkText, specialTipText, title, waitContextLayout, waitContextText,
          waitIconContext2Text, waitIconContextLayout, waitIconTitle, writeText);
    }
    // Reached only through a break, so id is the one lookup that returned null; getResourceName
    // turns the number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with an unchecked exception instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
