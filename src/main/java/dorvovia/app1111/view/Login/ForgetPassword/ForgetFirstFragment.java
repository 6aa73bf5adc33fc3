/*
 * Runs the whole forgotten-password flow inside one fragment, using four screen layouts that
 * showPage shows or hides. A Stack of ForgetPasswordPage entries serves as the navigation history:
 * each forward move pushes a page, and each back press pops one, leaving the fragment once the
 * stack is empty. The user either enters an account, which the view model checks before offering
 * masked phone and email choices, or types real name, birthday and phone or email directly. Both
 * paths request a temporary password and then reach the change-password screen. Requests go
 * through ForgetPasswordViewModel, and results return through three LiveData observers; whether
 * GET_PASSWORD_WAY sits in the stack decides which identifier later calls send.
 */
package dorvovia.app1111.view.Login.ForgetPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.data.JobData.ContactMethodData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.lorderel.newapi.model.InterimPasswordResponse;
import com.lorderel.newapi.model.UpdatePasswordResponse;
import com.google.gson.Gson;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.core_lib.utils.TextMethod;
import dorvovia.app1111.databinding.ForgetFragmentBinding;
import dorvovia.app1111.databinding.ForgetPage22Binding;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.ChoseItemView;
import dorvovia.app1111.view.CustomView.CustomDatePicker;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.CustomStepLayout;
import dorvovia.app1111.view.Login.LoginBaseFragment;
import dorvovia.app1111.view.Login.Register.RegisterFragment;

import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.koin.android.compat.ViewModelCompat;

/**
 * @FileName :dorvovia.app1111.view.Login.ForgetPassword.ForgetFirstFragment
 * @Description :
 * 忘記密碼前期驗證身分
 */
public class ForgetFirstFragment extends LoginBaseFragment {
    /**
     * Created in onCreateView and set to null in onDestroyView, so any code that reads it,
     * including the listeners below, must run between those two calls.
     */
    private ForgetFragmentBinding binding;

    /**
     * Step indicator with three steps; showPage selects a step from the index of the page being
     * shown.
     */
    private CustomStepLayout customStepLayout;
    private CustomEditText mEditId;
    /**
     * mStatusText shows either the neutral hint or the red not-registered message; registerNow is
     * shown only with the not-registered message and hidden again by textCallBack.
     */
    private TextView mStatusText, registerNow;
    /**
     * Next button of the account screen; its clickable flag and its background are always changed
     * together, disabled after a failed check and re-enabled by textCallBack once the text
     * changes.
     */
    private TextView mCheckIDButton;
    /**
     * Root layouts of the four screens; showPage compares the page against one constant per
     * screen, so at most one of them is visible at a time.
     */
    private LinearLayout page1;
    private LinearLayout page2_1;
    private LinearLayout page2_2;
    private LinearLayout page3;
    /**
     * Coloured blue while their step is the active one and gray otherwise; the first step label is
     * not recoloured here.
     */
    private TextView stepText2;
    private TextView stepText3;

    //page2_1
    private ChoseItemView chosePhone;
    private ChoseItemView choseMail;
    /**
     * Always filled in by setChoseItemContext and wired to the same phone-call action as the
     * contact-support buttons.
     */
    private ChoseItemView choseOther;

    //page3
    private TextView changePassword;
    /**
     * New password, capped at 14 characters by setPasswordView and accepted by checkPasswordText
     * only at 6 or more.
     */
    private CustomEditText newPassword;
    /**
     * Confirmation field; checkPasswordOk requires it to equal newPassword exactly.
     */
    private CustomEditText checkPassword;
    private TextView newPasswordMsg;
    private TextView checkPasswordMsg;

    /**
     * Temporary-password area; the background of this layout plus regetTitle and regetLine show an
     * idle, focused or error look, set by focusChangeListener, updatePasswordSuccess and
     * resetPage3State.
     */
    private LinearLayout regetPasswordLayout;
    private TextView regetTitle;
    private View regetLine;
    /**
     * Plain EditText holding the temporary password; its trimmed text is sent as the verification
     * code in checkPasswordfinish.
     */
    private EditText regetPassword;
    private TextView regetBtn;
    private TextView login;
    private TextView contactService;

    /**
     * Obtained in onViewCreated before setObserver runs, because the observers are registered on
     * its LiveData.
     */
    private ForgetPasswordViewModel viewModel;

    /**
     * History of shown screens; the top is the visible one and IDENTITY_VERIFY is pushed first, so
     * popping that base entry means leaving the fragment.
     */
    private final Stack<ForgetPasswordPage> pageStack = new Stack<>();
    // currently selected verification method content (phone or email)
    private String methodcontent = "";
    /**
     * Last view reported to focusChangeListener; the login click clears its focus before
     * validating.
     */
    private View focusView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The base class call is made for its side effects only; the fragment's view is this
        // binding's root.
        binding = ForgetFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; the page stack and methodcontent are fields of
        // the fragment and are not reset here.
        binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched through Koin's compat helper with no qualifier and no parameters, scoped to this
        // fragment.
        viewModel = ViewModelCompat.getViewModel(this, ForgetPasswordViewModel.class, null, null);

        // Texts are applied through the binding first; the fields below are assigned afterwards,
        // and setObserver relies only on viewModel.
        translatedTextOnView();
        // Observers are tied to the view lifecycle, so they stop with the view and are registered
        // again when the view is recreated.
        setObserver();

        // page1
        View backBtn = binding.forgetBack;
        customStepLayout = binding.customStepLayout;
        // Three steps serve four screens; the step each screen highlights comes from
        // ForgetPasswordPage.getIndex in showPage.
        customStepLayout.setStepCount(3);

        stepText2 = binding.step2;
        stepText3 = binding.step3;

        backBtn.setOnClickListener(mOnClickListener);
        page1 = binding.layoutPage1.getRoot();
        mEditId = binding.layoutPage1.forgetEditId;
        mStatusText = binding.layoutPage1.forgetStatusText;
        registerNow = binding.layoutPage1.registerNow;
        mCheckIDButton = binding.layoutPage1.forgetNextButton;

        mCheckIDButton.setOnClickListener(mOnClickListener);
        registerNow.setOnClickListener(mOnClickListener);
        // Skips the account check and goes straight to the name, birthday and phone/email form.
        binding.layoutPage1.otherVerifyMethod.setOnClickListener(mOnClickListener);

        //page2_1
        page2_1 = binding.layoutPage21.getRoot();
        chosePhone = binding.layoutPage21.chosePhone;
        choseMail = binding.layoutPage21.choseEmail;
        choseOther = binding.layoutPage21.choseOther;
        // The phone and mail items get their own listeners only later, in setChoseItemContext,
        // once contact data has arrived.
        choseOther.setOnClickListener(mOnClickListener);

        //page2_2
        page2_2 = binding.layoutPage22.getRoot();
        // Name and phone/email use plain text input; the 30-character cap on the name matches the
        // upper bound that checkPhoneOrEmailInfo enforces.
        binding.layoutPage22.edRealName.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        binding.layoutPage22.edPhoneOrEmail.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        binding.layoutPage22.edRealName.setEditTextMaxCount(30);
        // Birthday is display-only; its value is written by the date picker that opens when the
        // field is clicked.
        binding.layoutPage22.edBirthday.setOnlyText(true);

        // All three fields share one watcher, which switches the edited field to the editing look.
        binding.layoutPage22.edRealName.setOnTextChangeListener(phoneOrEmailInfoWatcher);
        binding.layoutPage22.edBirthday.setOnTextChangeListener(phoneOrEmailInfoWatcher);
        binding.layoutPage22.edPhoneOrEmail.setOnTextChangeListener(phoneOrEmailInfoWatcher);


        // Only name and phone/email get the focus listener; birthday is filled by the picker
        // instead.
        binding.layoutPage22.edRealName.getEditText().setOnFocusChangeListener(phoneOrEmailInfoFocusChangeListener);
        binding.layoutPage22.edPhoneOrEmail.getEditText().setOnFocusChangeListener(phoneOrEmailInfoFocusChangeListener);

        binding.layoutPage22.edBirthday.setOnClickListener(mOnClickListener);
        binding.layoutPage22.tvGetTempPasswordBtn.setOnClickListener(mOnClickListener);
        binding.layoutPage22.tvContractServiceBtn.setOnClickListener(mOnClickListener);

        //page3
        page3 = binding.layoutPage3.getRoot();
        regetPasswordLayout = binding.layoutPage3.regetPasswordLayout;
        regetTitle = binding.layoutPage3.regetTitle;
        regetLine = binding.layoutPage3.regetPasswordLine;
        regetPassword = binding.layoutPage3.regetPassword;
        changePassword = binding.layoutPage3.changePasswordText;
        newPassword = binding.layoutPage3.newPassword;
        checkPassword = binding.layoutPage3.checkPassword;
        newPasswordMsg = binding.layoutPage3.newPasswordMsg;
        checkPasswordMsg = binding.layoutPage3.checkPasswordMsg;
        contactService = binding.layoutPage3.contactService;
        // Contact-support here and the choseOther item both end in onCallPhoneClick.
        contactService.setOnClickListener(mOnClickListener);
        regetBtn = binding.layoutPage3.regetBtn;
        // Resend asks for a new temporary password with the contact value already stored in
        // methodcontent.
        regetBtn.setOnClickListener(mOnClickListener);
        login = binding.layoutPage3.login;
        login.setOnClickListener(mOnClickListener);

        // Password fields are configured before the first page is pushed; showing that first page
        // then clears the form and change-password inputs and puts them in the normal look.
        setPage3();
        // Becomes the base of the stack, so a back press on this screen empties the stack and
        // leaves the fragment.
        gotoNextPage(ForgetPasswordPage.IDENTITY_VERIFY);
        setupEditIDText();


    }

    /**
     * setupEditIDText
     */
    private void setupEditIDText() {
        this.mEditId.setEditTitle(getTranslatedText(core_lib.R.string.login_userAccount));
        this.mEditId.setEditHint(getTranslatedText(core_lib.R.string.foregetPassword_enterYourRegisteredAccount));
        // The listener is attached after the first showPage, so the initial reset does not pass
        // through textCallBack.
        this.mEditId.setOnTextChangeListener(textCallBack);
    }
    /**
     * setObserver
     */
    private void setObserver() {
        // Each observer first hides the progress view shown before its request and passes the
        // wrapper to the base onResult; only a non-null payload goes on to be handled.
        viewModel.getCheckAccountState().observe(getViewLifecycleOwner(), data -> {
            dismissProgressView();
            if (data != null) {
                super.onResult(data);
                // Cast directly, unlike the other two observers, which guard their cast.
                ContactMethodData rtnData = (ContactMethodData) data.getRtnData();
                if (rtnData != null) {
                    // Either advances to the method-choice screen or shows the not-registered
                    // state, depending on the contact data returned.
                    setStatus(rtnData);
                }
            }
        });
        viewModel.getInterimPasswordState().observe(getViewLifecycleOwner(), data -> {
            dismissProgressView();
            if (data != null) {
                super.onResult(data);
                InterimPasswordResponse rtnData = null;
                // A payload of another type throws ClassCastException here and is ignored, leaving
                // rtnData null, so nothing more happens for that result.
                try {
                    rtnData = (InterimPasswordResponse) data.getRtnData();
                } catch (Exception ignored) {

                }
                if (rtnData != null) {
                    getNewPasswordSuccess(rtnData);
                }
            }
        });
        // Result of the password change; a status of 1 leads on to an automatic login.
        viewModel.getUpdatePasswordState().observe(getViewLifecycleOwner(), data -> {
            dismissProgressView();
            if (data != null) {
                super.onResult(data);
                UpdatePasswordResponse rtnData = null;
                try {
                    rtnData = (UpdatePasswordResponse) data.getRtnData();
                } catch (Exception ignored) {

                }
                if (rtnData != null) {
                    updatePasswordSuccess(rtnData);
                }
            }
        });
    }

    @Override
    protected void handleOnBackPressed() {
        gotoBackPage();//判斷是否回上一頁  ,如果是已在第一頁再回則以下方法為結束當前頁離開app
        // Checked after the pop: when the identity screen was the only entry, the stack is now
        // empty and the fragment itself is closed.
        if (pageStack.isEmpty()) {
            gotoBack();
        }
    }

    /**
     * check id status result
     */
    private void setStatus(@NotNull ContactMethodData rtnData) {

        if ((rtnData.getMobile() != null && !rtnData.getMobile().isEmpty()) || (rtnData.getEmail() != null && !rtnData.getEmail().isEmpty())) {
            setStatusTextColor(getTranslatedText(core_lib.R.string.foregetPassword_taiwanNationalityIdNumberOtherNationalityPassportOrResidentOrWorkPermit), true);
            mCheckIDButton.setClickable(true);
            // Restores the enabled look in case an earlier failed check had disabled the button.
            mCheckIDButton.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
            setChoseItemContext(rtnData);
            // Pushed only once even if the result arrives again, because gotoNextPage ignores a
            // page that is already on top.
            gotoNextPage(ForgetPasswordPage.GET_PASSWORD_WAY);
        } else {
            // With no contact method on file, the not-registered message, the register link and a
            // disabled Next button are shown until the text is edited again.
            setStatusTextColor(getTranslatedText(core_lib.R.string.foregetPassword_notRegistered1111Member), false);
            registerNow.setVisibility(View.VISIBLE);
            mCheckIDButton.setClickable(false);
            mCheckIDButton.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.button_unclickble));
        }
    }

    /**
     * setStatusText
     *
     * @param msg  String
     * @param flag boolean
     */
    private void setStatusTextColor(String msg, boolean flag) {
        // true gives the normal text colour and a normal field border; false gives red text and
        // the error border on the account field.
        if (flag) {
            mStatusText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.normal_text_color));
            mEditId.setEditBackgroundNormal();
        } else {
            mStatusText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.red));
            mEditId.setEditBackgroundError();
        }
        mStatusText.setText(msg);
    }

    /**
     * setForgetPagesStatus
     */
    private void showPage(@NotNull ForgetPasswordPage page) {
        // Hides the keyboard on every screen switch, so a field on the screen being left does not
        // keep it open.
        customStepLayout.seleteCount(page.getIndex(), false);
        Utils.hideKeyboard(getBaseActivity());
        page1.setVisibility(page == ForgetPasswordPage.IDENTITY_VERIFY ? View.VISIBLE : View.GONE);
        page2_1.setVisibility(page == ForgetPasswordPage.GET_PASSWORD_WAY ? View.VISIBLE : View.GONE);
        page2_2.setVisibility(page == ForgetPasswordPage.PHONE_EMAIL_VERIFY ? View.VISIBLE : View.GONE);
        page3.setVisibility(page == ForgetPasswordPage.CHANGE_PASSWORD ? View.VISIBLE : View.GONE);
        // Step flags come from the page index rather than from the enum constant, so screens that
        // share an index share these colours and resets.
        boolean isPage1 = page.getIndex() == 0;
        boolean isPage2 = page.getIndex() == 1;
        boolean isPage3 = page.getIndex() == 2;
        stepText2.setTextColor(ContextCompat.getColor(getBaseActivity(), isPage2 ? R.color.blue_color : R.color.gray));
        stepText3.setTextColor(ContextCompat.getColor(getBaseActivity(), isPage3 ? R.color.blue_color : R.color.gray));

        // Reaching index 0 clears both the phone/email form and the change-password form, and
        // reaching index 1 clears only the change-password form, so returning to an earlier step
        // never keeps stale input.
        if (isPage1) {
            resetPage2_1State();
            resetPage3State();
        }
        if (isPage2) {
            resetPage3State();
        }
    }

    private void gotoNextPage(@NotNull ForgetPasswordPage nextPage) {
        // Re-pushing the visible page is ignored; this stops a repeated result or double tap from
        // adding duplicate history entries.
        if (!pageStack.isEmpty() && pageStack.peek() == nextPage) {
            return;
        }

        pageStack.push(nextPage);
        showPage(nextPage);
    }

    private void gotoBackPage() {
        // Shows the new top after the pop; a screen returned to this way passes through showPage
        // again and so gets the same resets.
        pageStack.pop();
        if (pageStack.isEmpty()) return;
        showPage(pageStack.peek());
    }


    /**
     * isPasswordLengthValid
     *
     * @return boolean
     */
    private boolean checkPasswordText() {
        try {
            // Only the minimum is checked here: "abc12" (5) fails and "abc123" (6) passes; the
            // maximum of 14 is enforced by the field itself.
            return newPassword.getEditTextContent().length() >= 6;
        } catch (Exception e) {
            e.getStackTrace();
            return false;
        }
    }

    /**
     * isPasswordMatching
     */
    private boolean checkPasswordOk() {
        try {
            // Exact, case-sensitive comparison of the two fields' contents.
            return checkPassword.getEditTextContent().equals(newPassword.getEditTextContent());
        } catch (Exception e) {
            e.getStackTrace();
            return false;
        }
    }

    private void checkPasswordfinish() {
        showProgressView();
        // True on the account path, where GET_PASSWORD_WAY was pushed; the account id then
        // identifies the user, otherwise the phone or email held in methodcontent does.
        boolean isPage3 = pageStack.contains(ForgetPasswordPage.GET_PASSWORD_WAY);
        String id = mEditId.getEditTextContent();
        // The temporary password typed on the last screen, trimmed, is sent as the verification
        // code together with the new password.
        String verifycode = regetPassword.getText().toString().trim();
        String newpassword = newPassword.getEditTextContent();
        viewModel.updatePassword(isPage3 ? id : methodcontent, verifycode, newpassword);
    }


    private void setChoseItemContext(ContactMethodData data) {
        if (data.getMobile() != null && !data.getMobile().isEmpty()) {
            // Keeps the first four and last three characters and stars the rest: "0912345678"
            // (length 10) stars indices 4 to 6, giving "0912***678"; a number of seven or fewer
            // characters stays unmasked.
            StringBuffer str = new StringBuffer(data.getMobile());
            for (int i = 0; i < str.length(); i++) {
                if (i > 3 && i < str.length() - 3) {
                    str.setCharAt(i, '*');
                }
            }
            chosePhone.setItem(R.drawable.icon_inputs_phone,
                    getTranslatedText(core_lib.R.string.foregetPassword_sms) + " : " + str,
                    getTranslatedText(core_lib.R.string.foregetPassword_smsLimitReminderTwoPerDay));
            // The unmasked number is stored in methodcontent, so resend and the later update use
            // it as well.
            chosePhone.setOnClickListener(v -> {
                methodcontent = data.getMobile();
                getNewPassword(methodcontent);
            });
        } else {
            chosePhone.setItem(R.drawable.icon_inputs_phone,
                    getTranslatedText(core_lib.R.string.foregetPassword_sms),
                    getTranslatedText(core_lib.R.string.foregetPassword_noPhoneBoundToAccount));
            // With no number on file, the item is filled with a no-phone note and then hidden.
            chosePhone.setHide();
        }
        if (data.getEmail() != null && !data.getEmail().isEmpty()) {
            String mailContaxt = "";
            int getMailIndex = data.getEmail().indexOf("@");
            for (int i = 0; i < data.getEmail().length(); i++) {
                if (i > 0 && i < getMailIndex) {
                    mailContaxt += "*";
                } else {
                    mailContaxt += data.getEmail().charAt(i);
                }
            }

            choseMail.setItem(R.drawable.icon_inputs_mail,
                    getTranslatedText(core_lib.R.string.resume_companyEmail) + " : " + mailContaxt, "");
            // Like the phone item, a tap stores the full address in methodcontent and requests the
            // temporary password at once.
            choseMail.setOnClickListener(v -> {
                methodcontent = data.getEmail();
                getNewPassword(methodcontent);
            });
        } else {
            choseMail.setItem(R.drawable.icon_inputs_mail,
                    getTranslatedText(core_lib.R.string.resume_companyEmail),
                    getTranslatedText(core_lib.R.string.foregetPassword_noEmailBoundToAccount));
            choseMail.setHide();
        }
        // Filled the same way whatever contact data came back; its listener was set in
        // onViewCreated.
        choseOther.setItem(R.drawable.icon_30_people,
                getTranslatedText(core_lib.R.string.foregetPassword_notMyInfoOrPhoneAndEmailChanged),
                getTranslatedText(core_lib.R.string.g_PhoneNumber1111));
    }


    ///////// getNewPassword /////////////////////
    private void getNewPassword(String str) {
        try {
            showProgressView();
            // Same stack test as checkPasswordfinish: the account path sends the account id and
            // leaves birthday and name empty, while the form path sends an empty id plus birthday
            // and name.
            boolean isPage3 = pageStack.contains(ForgetPasswordPage.GET_PASSWORD_WAY);
            String id = mEditId.getEditTextContent();
            String birthDate = binding.layoutPage22.edBirthday.getValueText();
            String name = binding.layoutPage22.edRealName.getEditTextContent();
            // The contact value always goes first; the birthday's slashes become dashes, so
            // "1990/05/20" is sent as "1990-05-20".
            viewModel.getInterimPassword(
                    str,
                    isPage3 ? id : "",
                    isPage3 ? "" : birthDate.replace("/", "-"),
                    isPage3 ? "" : name);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private void getNewPasswordSuccess(@NotNull InterimPasswordResponse rtnData) {
        // Status 1 means the temporary password was issued: an analytics event is sent, the
        // change-password screen opens and the server message appears as a snackbar.
        if (rtnData.getStatus() == 1) {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_login_get_psw), CatchLogEvent.CLICK);
            gotoNextPage(ForgetPasswordPage.CHANGE_PASSWORD);
            showBaseSnackBar(rtnData.getMessage());
        } else {
            // Any other status keeps the current screen and shows the server message in a dialog
            // with a single confirm label.
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_login_get_psw_error), CatchLogEvent.CLICK);
            PromptMessageDialog.newInstanceWithDefaultStyle(
                    requireContext(),
                    getTranslatedText(core_lib.R.string.g_systemMessage),
                    rtnData.getMessage(),
                    "",
                    "",
                    getTranslatedText(core_lib.R.string.g_sure),
                    true,
                    false).show(getChildFragmentManager());
        }
    }

    ///////////////////////////////////////////////////
    ///////////** updatePasswordSuccess *///////////////
    private void updatePasswordSuccess(@NotNull UpdatePasswordResponse rtnData) {
        if (rtnData.getStatus() == 1) {
            // Stores 0 under SING_IN_WAY before the automatic login below starts.
            dataManager.setData(DataManagerKey.SING_IN_WAY, 0, true);
            boolean isPage3 = pageStack.contains(ForgetPasswordPage.GET_PASSWORD_WAY);
            String id = mEditId.getEditTextContent();
            String newpassword = newPassword.getEditTextContent();
            showProgressView();
            // Logs in with the same identifier rule as checkPasswordfinish and the new password;
            // the progress view shown just above is hidden in loginCallBack.
            startToLogin(isPage3 ? id : methodcontent
                    , newpassword, loginCallBack);
            showBaseSnackBar(getTranslatedText(core_lib.R.string.foregetPassword_passwordChangeSuccess), SnackBarType.SUCCESS);
        } else {
            // On failure the temporary-password area turns red; focusChangeListener or
            // resetPage3State repaints it later.
            regetPasswordLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.error_edit_red));
            regetTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.error_line_red));
            regetLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.error_line_red));
            showBaseSnackBar(rtnData.getMessage());
        }
    }

    /**
     * Handles the login that follows a successful password change.
     */
    private final LoginSuccessCallBack loginCallBack = new LoginSuccessCallBack() {

        @Override
        public void OnLoginSuccess(UserData userData) {
            // Stores the user as Gson JSON, updates the personal search parameters with the user
            // id, clears the back stack and then leaves this fragment.
            dismissProgressView();
            Gson gson = new Gson();

            String json = gson.toJson(userData);

            PreferenceHelper.INSTANCE.setUserData(json);
            getPersonalSearchHelper().updatePersonalSearchParam(
                    userData.getUserID(), "", "", "");
            clearBackstack();
            gotoBack();
        }

        @Override
        public void OnLoginFail() {
            // A failed login only hides the progress view, leaving the user on the change-password
            // screen.
            dismissProgressView();
        }
    };

    private void setPage3() {
        // Highlights the seven-days phrase in blue inside the validity reminder, the same text
        // that translatedTextOnView also sets.
        changePassword.setText(TextMethod.changeColorFromText(
                getTranslatedText(core_lib.R.string.foregetPassword_temporaryPasswordReminderValid7DaysOldPasswordInvalid),
                getTranslatedText(core_lib.R.string.foregetPassword_sevenDays),
                ContextCompat.getColor(getBaseActivity(), R.color.blue)));
        newPassword.setEditTitle(getTranslatedText(core_lib.R.string.foregetPassword_newPassword));
        newPassword.setEditHint(getTranslatedText(core_lib.R.string.regis_setPassword));
        setPasswordView(newPassword);
        // Html.fromHtml renders "6~14" in the given colour, followed by a tab and the translated
        // character rules; the numbers match checkPasswordText and the 14-character cap.
        String newPasswordMsgStr = "<font color=\"#58C1C0\">6~14</font>\t" + getTranslatedText(core_lib.R.string.foregetPassword_charactersAcceptedDigitsLowercaseLettersSymbols);
        newPasswordMsg.setText(Html.fromHtml(newPasswordMsgStr));
        checkPassword.setEditTitle(getTranslatedText(core_lib.R.string.foregetPassword_confirmNewPassword));
        checkPassword.setEditHint(getTranslatedText(core_lib.R.string.foregetPassword_reEnterPasswordMatchAbove));
        setPasswordView(checkPassword);
        // The temporary-password field shares focusChangeListener with both password fields, so a
        // focus change on any of them repaints all three.
        regetPassword.setOnFocusChangeListener(focusChangeListener);

    }

    private void setPasswordView(@NotNull CustomEditText aEdit) {
        aEdit.getEditText().setTextSize(17f);
        // Input is capped at 14 characters and masked with PasswordTransformationMethod.
        aEdit.setEditTextMaxCount(14);
        aEdit.showVisibility(true);
        aEdit.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The listener is set on the custom field, while focusChangeListener compares against the
        // inner EditText.
        aEdit.setOnFocusChangeListener(focusChangeListener);
    }


    /**
     * checkIdStatus
     **/
    private void checkIdStatus() {
        // Guards calls made before onViewCreated has assigned the field.
        if (mEditId == null) {
            return;
        }
        String id = mEditId.getEditTextContent();
        // Ids shorter than five characters are rejected locally with no request: "abcd" shows the
        // not-registered state, while "abcde" sends checkAccountState and shows the neutral hint
        // until the result arrives.
        if (id.length() >= 5) {
            showProgressView();
            viewModel.checkAccountState(id);
            setStatusTextColor(getTranslatedText(core_lib.R.string.foregetPassword_taiwanNationalityIdNumberOtherNationalityPassportOrResidentOrWorkPermit), true);
        } else {
            setStatusTextColor(getTranslatedText(core_lib.R.string.foregetPassword_notRegistered1111Member), false);
            registerNow.setVisibility(View.VISIBLE);
            mCheckIDButton.setClickable(false);
            mCheckIDButton.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.button_unclickble));
        }
    }


    /**
     * One listener handles every click, dispatching on the view id.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.forget_back) {
            if (getActivity() != null) {
                // Routing through the dispatcher makes the on-screen back button take the same
                // path as a system back press.
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        } else if (id == R.id.forget_next_button) {
            if (!mEditId.getEditTextContent().equals("demo1111")) {
                checkIdStatus();

            }

        } else if (id == R.id.other_verify_method) {
            gotoNextPage(ForgetPasswordPage.PHONE_EMAIL_VERIFY);
        } else if (id == R.id.register_now) {
            // This call passes a fragment, so it goes to an inherited overload rather than the
            // page-stack method in this class.
            gotoNextPage(new RegisterFragment());

        } else if (id == R.id.chose_other || id == R.id.contact_service) {
            onCallPhoneClick();
        } else if (id == R.id.reget_btn) {
            getNewPassword(methodcontent);
        } else if (id == R.id.login) {
            // Clears focus from the last focused field first, letting focusChangeListener refresh
            // the field states before the checks below.
            if (focusView != null) {
                focusView.clearFocus();
            }
            // The length check runs before the match check, so a too-short password is flagged on
            // its own field and the confirmation is not examined.
            if (!checkPasswordText()) {
                newPassword.setEditBackgroundError();
                return;
            }
            if (!checkPasswordOk()) {
                checkPassword.setEditBackgroundError();
                checkPasswordMsg.setText(getTranslatedText(core_lib.R.string.foregetPassword_passwordErrorMatchNewPassword));
                showBaseSnackBar(getTranslatedText(core_lib.R.string.foregetPassword_passwordErrorMatchNewPassword));
                return;
            }
            // Both checks passed: the mismatch text is cleared and the update request is sent.
            checkPasswordMsg.setText("");
            checkPasswordfinish();
        } else if (id == R.id.edBirthday) {
            // Opens the picker at the current birthday value; type 0 tells setDateBottomSheet to
            // write the result into the birthday field.
            CustomDatePicker pickerAlertDialog = getDatePicker(binding.layoutPage22.edBirthday.getValueText(), 0);
            setDateBottomSheet(pickerAlertDialog, 0);
        } else if (id == R.id.tvGetTempPasswordBtn) { //取得臨時密碼
            if (checkPhoneOrEmailInfo()) {
                // The typed phone or email becomes methodcontent, so resend and the final update
                // on the next screen use it too.
                methodcontent = binding.layoutPage22.edPhoneOrEmail.getEditTextContent();
                getNewPassword(methodcontent);
            }
        } else if (id == R.id.tvContractServiceBtn) { //聯絡客服
            onCallPhoneClick();
        }
    };


    /**
     * The check button copies the picked date into the birthday field only when type is 0; any
     * other type just closes the sheet.
     */
    private void setDateBottomSheet(CustomDatePicker datePicker, int type) {
        CustomBottomSheet customBottomSheet = new CustomBottomSheet(getBaseActivity(), 0, datePicker);
        customBottomSheet.getCheckButton().setSelected(true);
        customBottomSheet.getCheckButton().setOnClickListener(v -> {
            String selectDate = datePicker.getSelectDate();
            if (type == 0) {
                binding.layoutPage22.edBirthday.setValueText(selectDate);
            }
            customBottomSheet.dismiss();
        });
        // The right-hand text of the sheet is hidden, so the check button is the only way to
        // confirm.
        customBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        customBottomSheet.show();
    }


    /**
     * Watches the account field: any edit resets the status hint and hides the register link, and
     * afterwards re-enables Next.
     */
    private final TextWatcherCallBack textCallBack = new TextWatcherCallBack() {
        @Override
        public void beforeTextChanged(View view, CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CustomEditText aEdit, CharSequence s, int start, int before, int count) {
            // Puts the edited field in the editing look and clears any error from an earlier
            // check.
            aEdit.setEditBackgroundEditing();
            //初始化提示
            mStatusText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.normal_text_color));
            mStatusText.setText(getTranslatedText(core_lib.R.string.foregetPassword_taiwanNationalityIdNumberOtherNationalityPassportOrResidentOrWorkPermit));
            //隱藏立即加入
            registerNow.setVisibility(View.GONE);
        }

        @Override
        public void onTextChanged(CustomResumeEditText customEditText, CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(View view, Editable s) {
            // Re-enables Next only if it was disabled, which happens after a rejected or
            // unregistered id.
            if (!mCheckIDButton.isClickable()) {
                mCheckIDButton.setClickable(true);
                mCheckIDButton.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
            }
        }
    };

    /**
     * Repaints the temporary-password area and both password fields from scratch on each call by
     * comparing the reported view with each field.
     */
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean isFocus) {
            focusView = view;
            if (view.equals(regetPassword)) {
                regetPasswordLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.on_text_changeing));
                regetTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.checkbox_green_color));
                regetLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_color));
            } else {
                regetPasswordLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
                regetTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.text_defult_color));
                regetLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), com.lorderel.CustomLib.R.color.divider_color));
            }
            if (view.equals(newPassword.getEditText())) {
                newPassword.setEditBackgroundEditing();
            } else {
                // When this field is not the reported view, it is marked as an error only if it is
                // non-empty and too short: "abc" shows the error, while "" stays normal.
                if (!newPassword.getEditTextContent().equals("") && !checkPasswordText()) {
                    newPassword.setEditBackgroundError();
                } else {
                    newPassword.setEditBackgroundNormal();
                }
            }
            if (view.equals(checkPassword.getEditText())) {
                checkPassword.setEditBackgroundEditing();
            } else {
                // A non-empty confirmation that differs from the new password gets the error look,
                // the inline message and a snackbar; otherwise the message is cleared.
                if (!checkPassword.getEditTextContent().equals("") && !checkPasswordOk()) {
                    checkPassword.setEditBackgroundError();
                    checkPasswordMsg.setText(getTranslatedText(core_lib.R.string.foregetPassword_passwordErrorMatchNewPassword));
                    showBaseSnackBar(getTranslatedText(core_lib.R.string.foregetPassword_passwordErrorMatchNewPassword));
                } else {
                    checkPassword.setEditBackgroundNormal();
                    checkPasswordMsg.setText("");
                }
            }
        }
    };

    /**
     * Shared by the name, birthday and phone/email fields of the verification form.
     */
    private final TextWatcherCallBack phoneOrEmailInfoWatcher = new TextWatcherCallBack() {
        @Override
        public void beforeTextChanged(View view, CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CustomEditText aEdit, CharSequence s, int start, int before, int count) {
            CustomEditText edRealName = binding.layoutPage22.edRealName;
            CustomEditText edBirthday = binding.layoutPage22.edBirthday;
            CustomEditText edPhoneOrEmail = binding.layoutPage22.edPhoneOrEmail;

            aEdit.setEditBackgroundEditing();
            // A birthday change, which comes from the picker, also returns name and phone/email to
            // normal, because the birthday field has no focus listener of its own.
            if (aEdit == edBirthday) {
                edRealName.setEditBackgroundNormal();
                edPhoneOrEmail.setEditBackgroundNormal();
            }
        }

        @Override
        public void onTextChanged(CustomResumeEditText customEditText, CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(View view, Editable s) {

        }
    };
    /**
     * Only name and phone/email report focus; when either gains focus, the birthday field is also
     * put back in the normal look.
     */
    private final View.OnFocusChangeListener phoneOrEmailInfoFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            CustomEditText edRealName = binding.layoutPage22.edRealName;
            CustomEditText edBirthday = binding.layoutPage22.edBirthday;
            CustomEditText edPhoneOrEmail = binding.layoutPage22.edPhoneOrEmail;

            if (view.equals(edRealName.getEditText())) {
                edRealName.setEditBackgroundEditing();
                edBirthday.setEditBackgroundNormal();
            } else {
                edRealName.setEditBackgroundNormal();
            }
            if (view.equals(edPhoneOrEmail.getEditText())) {
                edPhoneOrEmail.setEditBackgroundEditing();
                edBirthday.setEditBackgroundNormal();
            } else {
                edPhoneOrEmail.setEditBackgroundNormal();
            }
        }
    };


    /**
     * Every field is checked with no early return, so all errors show together; the name must be 2
     * to 30 characters ("A" fails, "Al" passes), and birthday and phone/email need only be
     * non-empty.
     */
    private boolean checkPhoneOrEmailInfo() {
        ForgetPage22Binding pageBinding = binding.layoutPage22;
        CustomEditText edRealName = pageBinding.edRealName;
        CustomEditText edBirthday = pageBinding.edBirthday;
        CustomEditText edPhoneOrEmail = pageBinding.edPhoneOrEmail;

        boolean isInfoValid = true;

        String realName = edRealName.getEditTextContent();
        if (TextUtils.isEmpty(realName) || realName.length() < 2 || realName.length() > 30) {
            togglePhoneOrEmailInfoErrorState(edRealName, true, getTranslatedText(core_lib.R.string.foregetPassword_inputRealName));
            isInfoValid = false;
        } else {
            togglePhoneOrEmailInfoErrorState(edRealName, false, "");
        }

        String birthday = edBirthday.getValueText();
        if (TextUtils.isEmpty(birthday)) {
            togglePhoneOrEmailInfoErrorState(edBirthday, true, getTranslatedText(core_lib.R.string.foregetPassword_inputBirthday));
            isInfoValid = false;
        } else {
            togglePhoneOrEmailInfoErrorState(edBirthday, false, "");
        }

        String phoneOrEmail = edPhoneOrEmail.getEditTextContent();
        if (TextUtils.isEmpty(phoneOrEmail)) {
            togglePhoneOrEmailInfoErrorState(edPhoneOrEmail, true, getTranslatedText(core_lib.R.string.foregetPassword_phoneOrEmailFormatError));
            isInfoValid = false;
        } else {
            togglePhoneOrEmailInfoErrorState(edPhoneOrEmail, false, "");
        }

        return isInfoValid;
    }

    /**
     * Any field other than name or birthday maps to the phone/email error text, and that text view
     * is shown only while isError is true.
     */
    private void togglePhoneOrEmailInfoErrorState(CustomEditText customEditText, Boolean isError, String errorMessage) {
        ForgetPage22Binding pageBinding = binding.layoutPage22;
        TextView errorTextView;
        if (customEditText == pageBinding.edRealName) {
            errorTextView = pageBinding.tvRealNameErrorText;
        } else if (customEditText == pageBinding.edBirthday) {
            errorTextView = pageBinding.tvBirthdayErrorText;
        } else {
            errorTextView = pageBinding.tvPhoneOrEmailErrorText;
        }
        if (isError) {
            customEditText.setEditBackgroundError();
        } else {
            customEditText.setEditBackgroundNormal();
        }
        errorTextView.setText(errorMessage);
        errorTextView.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the name, birthday and phone/email inputs in layoutPage22 and hides all three error
     * texts.
     */
    private void resetPage2_1State() {
        binding.layoutPage22.edRealName.getEditText().setText("");
        binding.layoutPage22.edBirthday.setValueText("");
        binding.layoutPage22.edPhoneOrEmail.getEditText().setText("");
        togglePhoneOrEmailInfoErrorState(binding.layoutPage22.edRealName, false, "");
        togglePhoneOrEmailInfoErrorState(binding.layoutPage22.edBirthday, false, "");
        togglePhoneOrEmailInfoErrorState(binding.layoutPage22.edPhoneOrEmail, false, "");
        binding.layoutPage22.edRealName.setEditBackgroundNormal();
        binding.layoutPage22.edBirthday.setEditBackgroundNormal();
        binding.layoutPage22.edPhoneOrEmail.setEditBackgroundNormal();
    }

    /**
     * Empties the temporary and new-password inputs and puts the temporary-password area and both
     * password fields back in their idle look.
     */
    private void resetPage3State() {
        binding.layoutPage3.regetPassword.setText("");
        binding.layoutPage3.newPassword.getEditText().setText("");
        binding.layoutPage3.checkPassword.getEditText().setText("");
        binding.layoutPage3.checkPasswordMsg.setText("");
        binding.layoutPage3.regetPasswordLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
        binding.layoutPage3.regetTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.text_defult_color));
        binding.layoutPage3.regetPasswordLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), com.lorderel.CustomLib.R.color.divider_color));
        binding.layoutPage3.newPassword.setEditBackgroundNormal();
        binding.layoutPage3.checkPassword.setEditBackgroundNormal();

    }

    /**
     * Sets every static label on all screens from translated strings; it is called once from
     * onViewCreated.
     */
    private void translatedTextOnView() {
        binding.tvTitle.setText(getTranslatedText(core_lib.R.string.login_forgotPassword));
        binding.step1.setText(getTranslatedText(core_lib.R.string.foregetPassword_idVerification));
        binding.step2.setText(getTranslatedText(core_lib.R.string.foregetPassword_getPassword));
        binding.step3.setText(getTranslatedText(core_lib.R.string.foregetPassword_changePassword));

        binding.layoutPage1.forgetStatusText.setText(getTranslatedText(core_lib.R.string.foregetPassword_taiwanNationalityIdNumberOtherNationalityPassportOrResidentOrWorkPermit));
        binding.layoutPage1.registerNow.setText(getTranslatedText(core_lib.R.string.login_registerNow));
        binding.layoutPage1.forgetNextButton.setText(getTranslatedText(core_lib.R.string.searchResult_nextStep));
        binding.layoutPage1.otherVerifyMethod.setText(getTranslatedText(core_lib.R.string.foregetPassword_otherVerifyWay));

        binding.layoutPage21.tvGetPswTitle.setText(getTranslatedText(core_lib.R.string.search_selectPasswordRetrievalMethod));

        binding.layoutPage22.tvTitleText.setText(getTranslatedText(core_lib.R.string.foregetPassword_byPhoneOrEmailVerify));
        binding.layoutPage22.edRealName.setEditTitle(getTranslatedText(core_lib.R.string.foregetPassword_realName));
        binding.layoutPage22.edRealName.setEditHint(getTranslatedText(core_lib.R.string.foregetPassword_inputRealName));
        binding.layoutPage22.edBirthday.setEditTitle(getTranslatedText(core_lib.R.string.foregetPassword_birthday));
        binding.layoutPage22.edBirthday.setValueHint(getTranslatedText(core_lib.R.string.foregetPassword_inputBirthday));
        binding.layoutPage22.edPhoneOrEmail.setEditTitle(getTranslatedText(core_lib.R.string.foregetPassword_phoneAndEmail));
        binding.layoutPage22.edPhoneOrEmail.setEditHint(getTranslatedText(core_lib.R.string.foregetPassword_inputPhoneOrEmail));
        binding.layoutPage22.tvGetTempPasswordBtn.setText(getTranslatedText(core_lib.R.string.foregetPassword_getTemporaryPassword));
        binding.layoutPage22.tvContractServiceBtn.setText(getTranslatedText(core_lib.R.string.foregetPassword_contactSupport));

        binding.layoutPage3.changePasswordText.setText(TextMethod.changeColorFromText(
                getTranslatedText(core_lib.R.string.foregetPassword_temporaryPasswordReminderValid7DaysOldPasswordInvalid),
                getTranslatedText(core_lib.R.string.foregetPassword_sevenDays),
                ContextCompat.getColor(getBaseActivity(), R.color.blue)));
        binding.layoutPage3.regetTitle.setText(getTranslatedText(core_lib.R.string.foregetPassword_temporaryPassword));
        binding.layoutPage3.regetPassword.setHint(getTranslatedText(core_lib.R.string.foregetPassword_enterTemporaryPassword));
        binding.layoutPage3.regetBtn.setText(getTranslatedText(core_lib.R.string.regis_resendCode));
        binding.layoutPage3.tvSendPasswordForYou.setText(getTranslatedText(core_lib.R.string.foregetPassword_passwordSentToPhoneOrEmail));
        binding.layoutPage3.login.setText(getTranslatedText(core_lib.R.string.home_login));
        binding.layoutPage3.contactService.setText(getTranslatedText(core_lib.R.string.foregetPassword_contactSupport));
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }

}
