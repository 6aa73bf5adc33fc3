/*
 * Lets the user enter or edit one referee: name, organization and job title, plus three contact
 * fields (mobile, company telephone and email). initView translates the labels, sets a character
 * limit on each field, fills the fields from the ReferenceData it was given, and attaches one
 * shared focus listener. Each time a field gains or loses focus, that listener recolours all six
 * fields from their length bounds. The save button runs checkInput. Only when every check passes
 * are the six values written into the ReferenceData and handed to the ReferenceListListener.
 */
package dorvovia.app1111.view.newResume;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;

import com.lorderel.api.data.JobData.ReferenceData;

import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.ReferenceListListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.databinding.ResumeRefererLayoutBinding;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

import org.jetbrains.annotations.NotNull;

/**
 * The ReferenceData passed in is changed in place and then passed back through the listener. A
 * caller editing an existing entry therefore gets the same object back, now holding the new
 * values.
 */
public class ResumeRefererDetailFragment extends ResumeBaseFragment {
    /**
     * May be null for a new referee or after recreation. initView replaces null with an empty
     * ReferenceData before prefilling, so the save handler always has an object to write into.
     */
    private ReferenceData referenceData;
    private int type = 0;

    /**
     * Only valid between onCreateView and onDestroyView, which clears it.
     */
    private ResumeRefererLayoutBinding binding;
    /**
     * The six field references are assigned in initView. The save click lambda is registered
     * before they are assigned; this works because it reads them only when clicked.
     */
    private CustomResumeEditText layoutName;
    private CustomResumeEditText layoutCompany;
    private CustomResumeEditText layoutJobTitle;
    private CustomResumeEditText layoutCellphone;
    private CustomResumeEditText layoutTelephone;
    private CustomResumeEditText layoutEmail;
    private TextView contactInfoTitle;
    private TextView saveButton;
    /**
     * Receives the edited ReferenceData after a save passes checkInput. onCreate restores it after
     * recreation.
     */
    private ReferenceListListener referenceListListener;

    /**
     * The list page uses this constructor to pass the entry being edited (null for a new one) and
     * the callback that receives the result.
     */
    ResumeRefererDetailFragment(ReferenceData referenceData, ReferenceListListener referenceListListener) {
        this.referenceData = referenceData;
        this.referenceListListener = referenceListListener;
    }

    /**
     * The system recreates the fragment through this constructor. referenceData is then null, and
     * onCreate takes the referee list page back as the listener.
     */
    public ResumeRefererDetailFragment() {
    }

    /**
     * Only the title back button is wired to this listener. Any other id falls through with no
     * action.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.title_back) {
                gotoBack();
            }
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Runs from onViewCreated, after onCreateView has set the binding. Each field is configured
     * with a title, a limit, a hint and an error text, then prefilled, then given its listeners.
     */
    private void initView() {
        binding.title.setText(getTranslatedText(core_lib.R.string.resume_recommender));
        binding.requiredItemHeader.setText(getTranslatedText(core_lib.R.string.resume_requiredItems));
        binding.bottomLayout.saveButton.setText(getTranslatedText(core_lib.R.string.resume_save));
        View titleBack = binding.titleBack;
        saveButton = binding.bottomLayout.saveButton;
        titleBack.setOnClickListener(onClickListener);
        // checkInput marks every failing field. Nothing is copied into referenceData, and the
        // listener is not called, unless it returns true.
        saveButton.setOnClickListener(v -> {
            if (checkInput()) {
                referenceData.setProposeName(layoutName.getText());
                referenceData.setProposeOrgan(layoutCompany.getText());
                referenceData.setProposeTitle(layoutJobTitle.getText());
                referenceData.setProposeMobile(layoutCellphone.getText());
                referenceData.setProposeTel(layoutTelephone.getText());
                referenceData.setProposeEmail(layoutEmail.getText());
                referenceListListener.ReferenceListListener(referenceData);
            }
        });

        layoutName = binding.layoutReferrerName;
        layoutName.setEditTitleHtml(getTranslatedText(core_lib.R.string.resume_name));
        // The max counts here (20, 50, 30, 15, 25, 42) are the same upper bounds the focus
        // listener uses for each field's colouring.
        layoutName.setMaxCount(20);
        layoutName.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseEnterReferrerName));
        layoutName.setErrText(getTranslatedText(core_lib.R.string.resume_fillRefereeNameTips));

        layoutCompany = binding.layoutReferrerCompany;
        layoutCompany.setEditTitleHtml(getTranslatedText(core_lib.R.string.resume_servicePart));
        layoutCompany.setMaxCount(50);
        layoutCompany.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseEnterReferrerServiceUnit));
        layoutCompany.setErrText(getTranslatedText(core_lib.R.string.resume_enterRefereeUnit));

        layoutJobTitle = binding.layoutReferrerJobtitle;
        layoutJobTitle.setEditTitleHtml(getTranslatedText(core_lib.R.string.resume_positionTitle));
        layoutJobTitle.setMaxCount(30);
        layoutJobTitle.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseEnterTitleOfRecommender));
        layoutJobTitle.setErrText(getTranslatedText(core_lib.R.string.resume_fillRefereeTitleTips));

        // Contact information title
        contactInfoTitle = binding.contactInfoTitle;
        // The "%s %s" format joins the contact-method label and the formatted app string with one
        // space. The result goes through Html.fromHtml, so any markup in either string is rendered
        // rather than shown as text.
        String title = String.format(
                "%s %s",
                getTranslatedText(core_lib.R.string.resume_contactMethod),
                getBaseActivity().getString(
                        R.string.resume_contact_info_select_one,
                        getTranslatedText(core_lib.R.string.resume_requiredSelectOne)
                )
        );
        // Html.fromHtml with a flags argument is the API 24+ overload. FROM_HTML_MODE_LEGACY
        // separates block-level elements with two newlines.
        contactInfoTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        layoutCellphone = binding.layoutReferrerCellphone;
        layoutCellphone.setEditTitleHtml(getTranslatedText(core_lib.R.string.resume_cellphone));
        layoutCellphone.setMaxCount(15);
        layoutCellphone.setEditHint(getTranslatedText(core_lib.R.string.resume_fillRefereePhoneNumber));
        layoutCellphone.setErrText(getTranslatedText(core_lib.R.string.resume_enterRefereePhone));

        layoutTelephone = binding.layoutReferrerTelephone;
        layoutTelephone.setEditTitleHtml(getTranslatedText(core_lib.R.string.resume_companyTelNumber));
        layoutTelephone.setMaxCount(25);
        layoutTelephone.setEditHint(getTranslatedText(core_lib.R.string.resume_fillRefereePhoneTelNumber));
        layoutTelephone.setErrText(getTranslatedText(core_lib.R.string.resume_filleCorrectTelNumberTips));

        layoutEmail = binding.layoutReferrerEmail;
        layoutEmail.setEditTitleHtml(getTranslatedText(core_lib.R.string.resume_companyEmail));
        layoutEmail.setMaxCount(42);
        layoutEmail.setEditHint(getTranslatedText(core_lib.R.string.resume_fillRefereeEmail));
        layoutEmail.setErrText(getTranslatedText(core_lib.R.string.resume_enterValidEmail));

        // After this point referenceData is non-null for the rest of the fragment's view lifetime.
        if (referenceData == null)
            referenceData = new ReferenceData();

        // Name, organization and title are skipped only when null. The three contact fields are
        // also skipped when empty, which leaves them showing their hint.
        if (referenceData.getProposeName() != null) {
            layoutName.getEditText().setText(referenceData.getProposeName());
        }
        if (referenceData.getProposeOrgan() != null) {
            layoutCompany.getEditText().setText(referenceData.getProposeOrgan());
        }
        if (referenceData.getProposeTitle() != null) {
            layoutJobTitle.getEditText().setText(referenceData.getProposeTitle());
        }
        if (referenceData.getProposeMobile() != null && !referenceData.getProposeMobile().isEmpty()) {
            layoutCellphone.getEditText().setText(referenceData.getProposeMobile());
        }
        if (referenceData.getProposeTel() != null && !referenceData.getProposeTel().isEmpty()) {
            layoutTelephone.getEditText().setText(referenceData.getProposeTel());
        }

        if (referenceData.getProposeEmail() != null && !referenceData.getProposeEmail().isEmpty()) {
            layoutEmail.getEditText().setText(referenceData.getProposeEmail());
        }

        layoutName.getEditText().addTextChangedListener(mTextWatcher);
        layoutCompany.getEditText().addTextChangedListener(mTextWatcher);
        layoutJobTitle.getEditText().addTextChangedListener(mTextWatcher);
        layoutCellphone.getEditText().addTextChangedListener(mTextWatcher);
        layoutTelephone.getEditText().addTextChangedListener(mTextWatcher);
        layoutEmail.getEditText().addTextChangedListener(mTextWatcher);

        // All six EditTexts share one focus listener. Every focus change therefore re-evaluates
        // all six fields, not only the one involved.
        layoutName.getEditText().setOnFocusChangeListener(focusChangeListener);
        layoutCompany.getEditText().setOnFocusChangeListener(focusChangeListener);
        layoutJobTitle.getEditText().setOnFocusChangeListener(focusChangeListener);
        layoutCellphone.getEditText().setOnFocusChangeListener(focusChangeListener);
        layoutTelephone.getEditText().setOnFocusChangeListener(focusChangeListener);
        layoutEmail.getEditText().setOnFocusChangeListener(focusChangeListener);

    }

    /**
     * hasFocus is not read. The field whose EditText is v gets the editing background whether v
     * gained or lost focus, and the other five are checked against their bounds.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The arguments are inclusive (min, max) lengths per field. Email uses 8 to 42 here as
            // a pure length check, whereas checkInput validates email through
            // Utils.checkEmailValid.
            setCustomResumeEditTextColor(v, layoutName,2,20);
            setCustomResumeEditTextColor(v, layoutCompany,2,50);
            setCustomResumeEditTextColor(v, layoutJobTitle,2,30);
            setCustomResumeEditTextColor(v, layoutCellphone,10,15);
            setCustomResumeEditTextColor(v, layoutTelephone,6,25);
            setCustomResumeEditTextColor(v, layoutEmail,8,42);
        }
    };

    /**
     * An empty field is shown as normal, not as an error, so leaving a field blank does not flag
     * it on focus change. For example, with min 10 and max 15, a 9-character cellphone shows
     * error, 12 shows normal, and 16 shows error. A max of 0 turns off the upper-bound check, but
     * every caller here passes a non-zero max.
     */
    private void setCustomResumeEditTextColor(View v, CustomResumeEditText layout, int min, int max) {
        if (v.equals(layout.getEditText())) {
            layout.setEditBackgroundEditing();
        } else {
            if (layout.getEditText().getText().toString().isEmpty()) {
                layout.setEditBackgroundNormal();
            } else if (layout.getEditText().getText().length() < min) {
                layout.setEditBackgroundError();
            } else if (max != 0 && layout.getEditText().getText().length() > max) {
                layout.setEditBackgroundError();
            } else {
                layout.setEditBackgroundNormal();
            }

        }
    }

    /**
     * All three required-field checks run before any result is used, so every invalid field is
     * marked in one pass instead of stopping at the first. The contact rule is that at least one
     * of mobile, telephone or email must be filled, and only the filled ones are validated. For
     * example, a 9-character phone with empty telephone and email gives isPhoneValid false, so the
     * method returns false even though the two empty fields count as valid.
     */
    private boolean checkInput() {
        boolean isNameValid = isRefererNameValid();
        boolean isCompanyValid = isRefererCompanyValid();
        boolean isJobTitleValid = isRefererJobTitleValid();
        boolean isPhoneValid = false;
        boolean isCompanyTelValid = false;
        boolean isEmailValid = false;
        if (isNameValid) {
            layoutName.setEditBackgroundNormal();
        } else {
            layoutName.setErrText(getTranslatedText(core_lib.R.string.resume_fillRefereeNameTips));
            layoutName.setEditBackgroundError();
        }
        if (isCompanyValid) {
            layoutCompany.setEditBackgroundNormal();
        } else {
            layoutCompany.setErrText(getTranslatedText(core_lib.R.string.resume_enterRefereeUnit));
            layoutCompany.setEditBackgroundError();
        }
        if (isJobTitleValid) {
            layoutJobTitle.setEditBackgroundNormal();
        } else {
            layoutJobTitle.setErrText(getTranslatedText(core_lib.R.string.resume_fillRefereeTitleTips));
            layoutJobTitle.setEditBackgroundError();
        }

        String phone = layoutCellphone.getText();
        String companyTel = layoutTelephone.getText();
        String email = layoutEmail.getText();
        // When all three contact fields are empty, each one is marked with its own error. The
        // three contact flags then keep their initial false, so the method returns false.
        if (phone.length() == 0 && companyTel.length() == 0 && email.length() == 0) {
            setPhoneErrorVisible();
            setCompanyTelErrorVisible();
            setEmailErrorVisible();
        } else {
            // All three are reset first, so a field marked by an earlier all-empty attempt clears
            // when it is left empty now. Only non-empty fields can turn red again below.
            layoutCellphone.setEditBackgroundNormal();
            layoutTelephone.setEditBackgroundNormal();
            layoutEmail.setEditBackgroundNormal();
            // An empty contact field counts as valid here, because another contact field is
            // non-empty.
            if (phone.length() > 0) {
                isPhoneValid = isPhoneValid();
                if (!isPhoneValid) {
                    setPhoneErrorVisible();
                }
            } else {
                isPhoneValid = true;
            }

            if (companyTel.length() > 0) {
                isCompanyTelValid = isCompanyTelValid();
                if (!isCompanyTelValid) {
                    setCompanyTelErrorVisible();
                }
            } else {
                isCompanyTelValid = true;
            }

            if (email.length() > 0) {
                isEmailValid = isEmailValid();
                if (!isEmailValid) {
                    setEmailErrorVisible();
                }
            } else {
                isEmailValid = true;
            }
        }

        // A single failing field makes the whole check fail. The caller only saves on true.
        return isNameValid && isCompanyValid && isJobTitleValid && isPhoneValid && isCompanyTelValid && isEmailValid;
    }

    private boolean checkDataCanSave() {
        boolean value = true;
        if (layoutName.getEditText().getText().toString().length() < 2 || layoutName.getEditText().getText().toString().length() > 20) {
            showErrDialog(getTranslatedText(core_lib.R.string.resume_fillRefereeNameTips));
            return false;
        }
        referenceData.setProposeName(layoutName.getEditText().getText().toString());
        if (layoutCompany.getEditText().getText().toString().length() < 2 || layoutCompany.getEditText().getText().toString().length() > 50) {
            showErrDialog(getTranslatedText(core_lib.R.string.resume_enterRefereeUnit));
            return false;
        }
        referenceData.setProposeOrgan(layoutCompany.getEditText().getText().toString());
        if (layoutJobTitle.getEditText().getText().toString().length() < 2 || layoutJobTitle.getEditText().getText().toString().length() > 30) {
            showErrDialog(getTranslatedText(core_lib.R.string.resume_fillRefereeTitleTips));
            return false;
        }
        referenceData.setProposeTitle(layoutJobTitle.getEditText().getText().toString());
        if (type == 0 && (layoutCellphone.getEditText().getText().toString().length() < 10 || layoutCellphone.getEditText().getText().toString().length() > 15)) {
            showErrDialog(getTranslatedText(core_lib.R.string.resume_enterRefereePhone));
            value = false;
        } else if (type == 1 && (layoutTelephone.getEditText().getText().toString().length() < 6 || layoutTelephone.getEditText().getText().toString().length() > 25)) {
            showErrDialog(getTranslatedText(core_lib.R.string.resume_filleCorrectTelNumberTips));
            value = false;
        } else if (type == 2 && (layoutEmail.getEditText().getText().toString().length() < 8 || layoutEmail.getEditText().getText().toString().length() > 42)) {
            showErrDialog(getTranslatedText(core_lib.R.string.resume_enterValidEmail));
            value = false;
        } else {
            referenceData.setProposeMobile(layoutCellphone.getEditText().getText().toString());
            referenceData.setProposeTel(layoutTelephone.getEditText().getText().toString());
            referenceData.setProposeEmail(layoutEmail.getEditText().getText().toString());
        }
        return value;
    }

    private void showMode(int type) {
        this.type = type;
        layoutCellphone.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        layoutTelephone.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        layoutEmail.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * The bounds are inclusive: a name of 2 or 20 characters passes, and 1 or 21 fails. The
     * company, job title, phone and telephone checks below follow the same pattern with their own
     * limits.
     */
    private boolean isRefererNameValid() {
        int length = layoutName.getText().length();
        return !(length < 2 || length > 20);
    }

    private boolean isRefererCompanyValid() {
        int length = layoutCompany.getText().length();
        return !(length < 2 || length > 50);
    }

    private boolean isRefererJobTitleValid() {
        int length = layoutJobTitle.getText().length();
        return !(length < 2 || length > 30);
    }

    private boolean isPhoneValid() {
        int length = layoutCellphone.getText().length();
        return !(length < 10 || length > 15);
    }

    private boolean isCompanyTelValid() {
        int length = layoutTelephone.getText().length();
        return !(length < 6 || length > 25);
    }

    /**
     * Email has no length bound here. Validity depends entirely on Utils.checkEmailValid.
     */
    private boolean isEmailValid() {
        String email = layoutEmail.getText();
        return Utils.checkEmailValid(email);
    }

    /**
     * The three error helpers each set the field's message before switching it to the error
     * background. checkInput calls them both in the all-empty branch and when a single filled
     * field fails.
     */
    private void setPhoneErrorVisible() {
        layoutCellphone.setErrText(getTranslatedText(core_lib.R.string.resume_filleCorrectPhoneNumberTips));
        layoutCellphone.setEditBackgroundError();
    }

    private void setCompanyTelErrorVisible() {
        layoutTelephone.setErrText(getTranslatedText(core_lib.R.string.resume_filleCorrectTelNumberTips));
        layoutTelephone.setEditBackgroundError();
    }

    private void setEmailErrorVisible() {
        layoutEmail.setErrText(getTranslatedText(core_lib.R.string.resume_enterValidEmail));
        layoutEmail.setEditBackgroundError();
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated, the listener is the referee list page this page was opened from, found by
        // the tag gotoNextPage added it under (its class name).
        if (referenceListListener == null) {
            referenceListListener = (ReferenceListListener) getParentFragmentManager().findFragmentByTag(ResumeRefererFragment.class.getName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base class's return value is ignored. This fragment's own binding root becomes the
        // view.
        super.onCreateView(inflater, container, savedInstanceState);

        this.binding = ResumeRefererLayoutBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy while the fragment itself may still be
        // kept, for example on the back stack.
        this.binding = null;
    }

    @Override
    protected void onSystemBarsChanged(@NotNull Insets systemInsets, @NotNull Insets imeInsets) {
        // The title bar is padded by the left, top and right system insets and grown by the top
        // inset, so its content sits below the status bar. For example, a 56px action bar plus a
        // 24px top inset gives a height of 80.
        binding.resumeTitleBar.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, 0);
        binding.resumeTitleBar.getLayoutParams().height = ViewExtensionKt.getActionBarSize(requireContext()) + systemInsets.top;
        // While the keyboard is showing (imeInsets.bottom > 0), the bottom bar gets no
        // navigation-bar padding. Otherwise it is padded by the system bottom inset.
        binding.bottomLayout.getRoot().setPadding(0, 0, 0, imeInsets.bottom > 0 ? 0 : systemInsets.bottom);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the binding created in onCreateView, so it runs here rather than in
        // onCreate.
        this.initView();
    }
}
