/*
 * Lets a member view and edit the basic-information part of a resume, such as name, contact
 * numbers, residence area, military status, licences, marital status, traits and avatar. The
 * record is fetched into mBasicInfoData, and personalViewSet binds it to the views. Dialogs and
 * bottom sheets write choices back into that object, and getPeraonalBasicInfoData copies the text
 * fields into it just before sending. Saving goes through checkInput, which sends only when mobile
 * length and email format pass. Mobile and email checks and rename requests return through
 * onResult keyed by integer tags. The avatar path chains picker or camera, a crop activity and an
 * upload, each started from the previous result callback.
 */
package dorvovia.app1111.view.newResume;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.DimensionUtil;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.BasicInfoDataWrite;
import com.lorderel.api.data.JobData.CheckIsValidData;
import com.lorderel.api.data.JobData.CollectResult;
import com.lorderel.api.data.JobData.HttpResultData;
import com.lorderel.api.data.JobData.ResumeStatusResult;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.core.ApiRepository;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.lorderel.newapi.model.UploadAvatarState;
import com.google.gson.Gson;

import dorvovia.app1111.R;
import dorvovia.app1111.Data.SelectedMilitaryData;
import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.DataEnum.MilitaryService;
import dorvovia.app1111.DataEnum.PhotoBottomType;
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.InterViewCallback.SpecialInfoCallback;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.SearchConditionManager;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.CropImageActivity;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.ResumeBaseLayoutBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.extension.UserDataExtensionKt;
import dorvovia.app1111.helper.ResumeHelper;
import dorvovia.app1111.helper.ResumePersonalHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.CustomView.CustomDatePicker;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.PickerView;
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment;
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment;
import dorvovia.app1111.view.newResume.adapter.PhotoSelectAdapter;
import dorvovia.app1111.view.newResume.data.CopyData;
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog;
import dorvovia.app1111.view.newResume.resumeOptions.EditSpecialInfoFragment;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * Receives two callbacks from pages it opens: the area picker reports back through searchPosition,
 * and EditSpecialInfoFragment hands back the edited record through specialCallback. Most shared
 * state lives in fields because the bottom sheets, dialogs and network callbacks all read and
 * write mBasicInfoData and the view references long after personalViewSet has returned.
 */
public class ResumePersonalFragment extends ResumeBaseFragment implements SearchCallback, SpecialInfoCallback {
    private static final String KEY_IMAGE_URI = "image_url";
    /**
     * The four result launchers, plus workAreaPermissionLauncher, are created in onCreate. The
     * Activity Result API requires registerForActivityResult to run before the fragment is
     * started, so creating them lazily at click time would throw. The launchers form a chain: the
     * chooser or camera result launches the crop launcher, and the crop result uploads the image.
     */
    private ActivityResultLauncher<String> chooserPhotoCaller;
    private ActivityResultLauncher<Intent> cropImageCaller;
    private ActivityResultLauncher<Intent> openCameraCaller;
    private ActivityResultLauncher<String[]> permissionsCaller;
    /**
     * Replaced in onCreateView by the area map cached in DataManager when one exists; otherwise
     * SearchConditionManager is asked to load the area list, and this field keeps its empty map.
     */
    private HashMap<String, MultiListData> listDataHashMap = new HashMap<>(); // 鄉鎮地區
    private TextView memberName;
    private TextView memberNumber;
    /**
     * Pending military choice, built in the military bottom sheet and the date sheets. It stays
     * null until the user opens the military row. getPeraonalBasicInfoData writes military code
     * and date into the record only when this is non-null, so an untouched row keeps the server
     * values.
     */
    private SelectedMilitaryData selectedMilitaryData;
    /**
     * Logged-in member, read in onCreate. The avatar upload, avatar delete, rename and both
     * basic-info requests all need it. setMemberPhoto dereferences it without a null check, and
     * the military age rule reads getAge from it.
     */
    private UserData userData;
    private TextView nameReviewText;
    private CustomImageView memberPhoto;
    private ImageView iconRed;


    private RelativeLayout localcallsLayout;
    private PickerView contactAreaView;
    private TextView contactLocalcalls;
    private CustomResumeEditText contactTime, contactAddress;
    private CustomResumeEditText layoutResumeHeight;
    private CustomResumeEditText layoutResumeOthercontact;
    private CustomResumeEditText layoutResumeWeight;
    private CustomResumeEditText emailEditText, phoneEditText;
    private EditText inputLocalcallsArea, inputLocalcallsNumber; // 居住電話
    private TextView localcallErrText; // 電話檢查錯誤提示
    private View lineLocCall;

    private RelativeLayout itemBirthday;
    private LinearLayout itemBirthdayHint;
    private RadioGroup marryGroup;
    private TextView inputOtherStatus;
    private TextView inputCar;
    private TextView inputDriver;
    private TextView inputMysex;
    private TextView inputMyBirthday;
    private TextView inputSoldierStatus;
    private TextView saveButton;
    private ImageView titleBack;
    private TextView inputMyname;
    private ResumeBaseLayoutBinding binding;
    /**
     * Output location for the camera. It is set in the camera permission callback just before the
     * capture intent launches, and read again in the camera result callback to start cropping, so
     * it must survive between those two callbacks.
     */
    private Uri takePhotoUri;
    private ActivityResultLauncher<String[]> workAreaPermissionLauncher;

    /**
     * Bounds for the contact address length. checkTextCount, the focus listener and the address
     * error text all use them, so changing one value updates every message and check together.
     */
    public static final int CONTACT_ADDRESS_MIN_COUNT = 3;
    public static final int CONTACT_ADDRESS_MAX_COUNT = 140;


    /**
     * Argument key under which newInstance stores the resume identifier. onCreate and
     * callApiBasicInfo read it back.
     */
    private static final String RESUME_GUID = "resume_guid";
    /**
     * Holds the requested name from showRenameDialog until the rename result arrives in onResult.
     * On an immediate success it is copied into the view, the record and userData.
     */
    private String updateName = "";

    /**
     * Set by setPhone and setEmail once the server accepts the number or address. While either is
     * false and its field is filled, checkTextCount starts a server check and returns false, so
     * validation succeeds only on a later call after the answer has arrived.
     */
    private boolean isCheckPh = false, isCheckEm = false;
    /**
     * Tags passed to ApiManager.checkIsValid and matched in onResult. The plain tags come from the
     * focus listener and the _CHECK tags from checkTextCount. Both route to the same setPhone or
     * setEmail handler, differing only in the boolean argument.
     */
    private final int API_JOB_ACTION_CHECKISVALID_PHONE = 1, API_JOB_ACTION_CHECKISVALID_PHONE_CHECK = 2,
            API_JOB_ACTION_CHECKISVALID_EMAIL = 3, API_JOB_ACTION_CHECKISVALID_EMAIL_CHECK = 4;
    /**
     * Becomes true the first time the address field takes focus. The focus listener uses it so an
     * address below the minimum length is flagged only after the user has been in the field.
     */
    private boolean contactAddressChanged = false;
    private String resumeGuid;
    /**
     * 履歷資料物件
     */
    private BasicInfoData mBasicInfoData = new BasicInfoData();
    /**
     * True while personalViewSet fills the views from data. personalContactPhone ignores text
     * changes during that time, so filling a five-character area code does not move focus. It is
     * cleared after binding in setData and callApiBasicInfo, and in onResume.
     */
    private boolean isSetting = true;
    /**
     * True only when the loaded record has sex 0. Tapping the gender row then opens the one-time
     * reset dialog instead of the contact-service dialog.
     */
    private boolean canUpdateGender = false;
    /**
     * Resolved through Koin in the constructor. The Lazy instance is created only on the first
     * getValue call, inside the avatar upload or delete.
     */
    private final Lazy<ApiRepository> apiRepository;

    /**
     * Shows a standalone date sheet whose confirm button writes the picked date according to type:
     * 0 writes the birthday and runs the underage check, while 1 and 3 write the military date
     * straight into the record. Its only caller, the birthday row, passes 0.
     */
    private void setDateBottomSheet(CustomDatePicker datePicker, int type) {
        CustomBottomSheet datesBottomSheet = new CustomBottomSheet(getBaseActivity(), 0, datePicker);
        datesBottomSheet.getCheckButton().setSelected(true);
        datesBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                switch (type) {
                    case 0:
                        String birthday = datePicker.getSelectDate();
                        mBasicInfoData.setBirth(birthday);
                        inputMyBirthday.setText(mBasicInfoData.getBirth());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        // Both listener branches are empty here, so the effect of the age check is
                        // whatever checkUnderageState itself does.
                        checkUnderageState(new OnCheckAgeStateListener() {
                            @Override
                            public void underageState() {

                            }

                            @Override
                            public void adultState() {


                            }
                        });
                        break;
                    case 1:
                        // 退伍
                        mBasicInfoData.setMilitary_date(datePicker.getSelectDate());
                        break;
                    case 3:
                        // 服役中
                        mBasicInfoData.setMilitary_date(datePicker.getSelectDate());
                        break;
                }
                datesBottomSheet.dismiss();
            }
        });
        // 更改選項值
        datesBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        datesBottomSheet.show();
    }

    /**
     * Adds a date page to an existing sheet instead of opening a new one, so the military list and
     * its date picker share one sheet. The picked value goes into selectedMilitaryData, not into
     * the record; getPeraonalBasicInfoData copies it over at save time.
     */
    private void setDateBottomSheet(String title, CustomBottomSheet datesBottomSheet, CustomDatePicker datePicker, int type,
                                    String militaryName) {
        datesBottomSheet.getCheckButton().setVisibility(View.VISIBLE);
        datesBottomSheet.getCheckButton().setSelected(true);
        datesBottomSheet.addView(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 0:

                        break;
                    case 1:
                        // Completed service keeps the full yyyy/MM/dd date and shows it after the
                        // status name, separated by "; ".
                        String date = datePicker.getSelectDate();
                        selectedMilitaryData = new SelectedMilitaryData(MilitaryService.COMPLETED.getValue(), militaryName, date);
                        String formattedDate = militaryName + "; " + date;
                        inputSoldierStatus.setText(formattedDate);
                        break;
                    case 3:
                        String serviceDate = datePicker.getSelectDate();

                        selectedMilitaryData =
                                new SelectedMilitaryData(MilitaryService.ABOUT_TO_BE_COMPLETED.getValue(), militaryName, serviceDate);

                        // Dropping the first five characters removes the "yyyy/" prefix, so the
                        // row shows only MM/dd, while selectedMilitaryData keeps the full date for
                        // saving.
                        String formattedServiceDate = serviceDate.substring(5);
                        String fDate = militaryName + "; " + formattedServiceDate;
                        inputSoldierStatus.setText(fDate);

                        break;

                }
                datesBottomSheet.dismiss();
            }
        }, militaryName, datePicker, true);
        // 更改選項值
        datesBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        datesBottomSheet.show();
    }

    /**
     * The fragment must keep a public no-argument constructor so the system can recreate it.
     * Arguments therefore travel through newInstance rather than through constructor parameters.
     */
    public ResumePersonalFragment() {
        apiRepository = KoinJavaComponent.inject(ApiRepository.class);
    }

    /**
     * Puts the resume identifier into the argument bundle. The value survives recreation and is
     * read back in onCreate and in callApiBasicInfo.
     */
    public static ResumePersonalFragment newInstance(String resumeGuid) {
        ResumePersonalFragment resumePersonalFragment = new ResumePersonalFragment();
        Bundle extras = new Bundle();
        extras.putString(RESUME_GUID, resumeGuid);
        resumePersonalFragment.setArguments(extras);
        return resumePersonalFragment;
    }

    /**
     * Validates the mobile field against the home-phone fields. If either home part is empty, the
     * mobile must be 10 to 15 characters, so an empty mobile fails. If both home parts are filled,
     * the mobile may be empty but must be 10 to 15 when given. Example: area "02", number
     * "12345678", mobile "" gives true; area "", mobile "0912" gives false.
     */
    private boolean checkCellPhone() {
        if (inputLocalcallsArea.getText().toString().isEmpty() || inputLocalcallsNumber.getText().toString().isEmpty()) {
            if (phoneEditText.getEditText().getText().toString().isEmpty() ||
                    phoneEditText.getEditText().getText().toString().length() < 10 ||
                    phoneEditText.getEditText().getText().toString().length() > 15) {
                return false;
            }
        } else {
            if (!phoneEditText.getEditText().getText().toString().isEmpty() && (phoneEditText.getEditText().getText().toString().length() < 10
                    || phoneEditText.getEditText().getText().toString().length() > 15)) {
                return false;
            }
        }


        return true;
    }

    /**
     * 取得個人特質
     */
    private String checkCharacter() {
        // Builds the display text for the stored trait codes. The code list from getStringArray is
        // parsed with Integer.parseInt, so a non-numeric entry throws NumberFormatException. Each
        // code is matched against getCharacterTypes, and descriptions are joined with commas in
        // stored-code order. Example: codes "3,1" with types 1 and 3 give "desc3,desc1". A null
        // character value gives "".
        StringBuilder chars = new StringBuilder();
        if (mBasicInfoData.getCharacter() != null) {
            String[] str = getStringArray(mBasicInfoData.getCharacter());
            ArrayList<Integer> arr = new ArrayList<Integer>();
            for (String arrStr : str) {
                int int_str = Integer.parseInt(arrStr);
                arr.add(int_str);
            }
            ArrayList<BaseMenuType> mTypes = getCharacterTypes();
            if (mTypes != null) {
                for (int i = 0; i < arr.size(); i++) {
                    for (int j = 0; j < mTypes.size(); j++) {
                        if (arr.get(i) != null && mTypes.get(j) != null && mTypes.get(j).getNo() == arr.get(i)) {
                            if (chars.length() != 0) {
                                chars.append(",");
                            }
                            chars.append(mTypes.get(j).getDes());
                        }
                    }
                }
            }
        }
        return chars.toString();
    }

    /**
     * Mirror of checkCellPhone for the home phone. With no mobile, the area code must be filled
     * and the number must be 6 to 23 characters. With a mobile, the home phone is optional, but
     * once either part is typed the number must be 6 to 23 characters and the area code non-empty.
     * Example: mobile given, area "", number "" gives true; mobile "", area "02", number "123"
     * gives false.
     */
    private boolean checkHomePhone() {
        if (phoneEditText.getEditText().getText().toString().isEmpty()) {
            if (inputLocalcallsArea.getText().toString().isEmpty()) {
                return false;
            } else if (inputLocalcallsNumber.getText().toString().isEmpty() ||
                    inputLocalcallsNumber.getText().toString().length() < 6 ||
                    inputLocalcallsNumber.getText().toString().length() > 23){
                return false;
            }
        } else {
            if (!inputLocalcallsArea.getText().toString().isEmpty() || !inputLocalcallsNumber.getText().toString()
                    .isEmpty()) {
                if (inputLocalcallsNumber.getText().toString().length() < 6 ||
                        inputLocalcallsNumber.getText().toString().length() > 23) {

                    return false;
                } else if (inputLocalcallsArea.getText().toString().isEmpty()) {
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Both checks run before either result is used, so the phone and email fields are marked at
     * the same time. Because isPhoneValid requires 10 to 15 characters, an empty mobile also
     * blocks sending. The record is sent only when both pass.
     */
    private void checkInput() {
        boolean phone = isPhoneValid();
        boolean email = isEmailValid();
        if (phone) {
            phoneEditText.setEditBackgroundNormal();
        } else {
            phoneEditText.setErrText(getTranslatedText(core_lib.R.string.resume_filleCorrectPhoneNumberTips));
            phoneEditText.setEditBackgroundError();
        }
        if (email) {
            emailEditText.setEditBackgroundNormal();
        } else {
            emailEditText.setErrText(getTranslatedText(core_lib.R.string.resume_filleCorrectEmailTips));
            emailEditText.setEditBackgroundError();
        }
        if (phone && email) {
            callApiSendBasicInfo();
        }
    }

    /**
     * Needs a stored login password, userData and an access token; without the password a warning
     * bar is shown, and without either of the other two it returns silently. On a 200 response
     * with data, it clears the saved photo URL, removes the cached "mSelfPhotoImage" copy,
     * restores the default picture and shows the required-photo mark. Any other response toasts
     * the server text, or an empty string.
     */
    private void deletePhotoImage() {
        if (UserPreference.getLoginSourcePassword() == null) {
            showBaseSnackBar(
                    getBaseActivity().getString(R.string.error_api_request_password_param) + "[ApiAction:20105]",
                    SnackBarType.WARNING);
            return;
        }
        if (userData == null) {
            return;
        }

        String accessToken = UserDataExtensionKt.getAccessToken(userData);
        if (accessToken == null) {
            return;
        }

        apiRepository.getValue().deleteAvatar(accessToken, resp -> {
            // Runs the shared result handling first. The tag switch in this class's onResult then
            // finds no matching case for this response.
            onResult(resp);
            if (resp.getRtnCode() == 200 && resp.getRtnData() != null) {
                saveUserPhotoData("");


                ImageUtils.getInstance(getBaseActivity()).deleteIcon("mSelfPhotoImage");

                // The 1.5dp frame padding is used only around a real photo, so it is removed along
                // with it.
                memberPhoto.setPadding(0, 0, 0, 0);
                memberPhoto.setImageResource(R.drawable.pho_default_pic_rectangle);

                // 顯示必填文字提示
                iconRed.setVisibility(View.VISIBLE);

                Toast.makeText(getBaseActivity(), R.string.tips_delete_photo_success, Toast.LENGTH_SHORT).show();
                return;
            }

            String str = resp.getRtnDataString();
            if (str == null) {
                str = "";
            }
            Toast.makeText(getBaseActivity(), str, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Turns null into "" so setText never shows the word "null" for missing optional fields.
     */
    private String getOutputStr(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * Returns "" for a null record; otherwise passes the stored military name through the language
     * helper.
     */
    private String getTranslatedMilitaryName(BasicInfoData basicInfoData) {
        return basicInfoData != null
                ? LanguageHelper.getINSTANCE().getTranslatedText(basicInfoData.getMilitaryN())
                : "";
    }

    /**
     * 設定畫面文字翻譯
     */
    private void initView() {
        binding.title.setText(getTranslatedText(core_lib.R.string.resume_normalInfo));
        binding.requiredItemHeader.setText(getTranslatedText(core_lib.R.string.resume_requiredItems));
        binding.tvBaseName.setText(getTranslatedText(core_lib.R.string.g_realName));
        binding.tvBaseSex.setText(getTranslatedText(core_lib.R.string.resume_sex));
        binding.tvSexhint.setText(getTranslatedText(core_lib.R.string.resume_wantToChange));
        binding.tvBaseBirthday.setText(getTranslatedText(core_lib.R.string.resume_bornDate));
        binding.tvPublicGenderTitle.setText(getTranslatedText(core_lib.R.string.resume_publicGenderOrNot));
        binding.rbPublicGender.setText(getTranslatedText(core_lib.R.string.g_public));
        binding.rbHideGender.setText(getTranslatedText(core_lib.R.string.g_notPublic));
        binding.tvBirthdayhint.setText(getTranslatedText(core_lib.R.string.resume_wantToChange));
        binding.contactArea.setTitle(getTranslatedText(core_lib.R.string.resume_residentialArea));
        binding.optionItemHeader.setText(getTranslatedText(core_lib.R.string.resume_optionalItems));
        binding.tvContactLocalcalls.setText(getTranslatedText(core_lib.R.string.resume_livingPhoneNumber));
        binding.titleInternshiptime.setText(getTranslatedText(core_lib.R.string.resume_veteranStatus));
        binding.tvBaseOther.setText(getTranslatedText(core_lib.R.string.resume_otherIdentity));
        binding.tvDriver.setText(getTranslatedText(core_lib.R.string.resume_holdCarLicense));
        binding.tvCar.setText(getTranslatedText(core_lib.R.string.resume_ownCar));
        binding.tvBaseMarry.setText(getTranslatedText(core_lib.R.string.resume_marriedStatus));
        binding.notprivided.setText(getTranslatedText(core_lib.R.string.resume_notProvided));
        binding.unmarried.setText(getTranslatedText(core_lib.R.string.resume_single));
        binding.married.setText(getTranslatedText(core_lib.R.string.resume_married));
        binding.inputContactLocalcallsArea.setHint(getTranslatedText(core_lib.R.string.resume_telephoneCode));
        binding.inputContactLocalcallsNumber.setHint(getTranslatedText(core_lib.R.string.resume_telephone));
        binding.inputOtherStatus.setHint(getTranslatedText(core_lib.R.string.g_pleaseSelect));
        binding.inputCarlicense.setHint(getTranslatedText(core_lib.R.string.g_pleaseSelect));
        binding.inputCar.setHint(getTranslatedText(core_lib.R.string.g_pleaseSelect));
        binding.bottomLayout.saveButton.setText(getTranslatedText(core_lib.R.string.resume_save));
    }

    /**
     * Parses the birthday as yyyy/MM/dd and asks ResumePersonalHelper for the age test. When
     * parsing fails or yields null, the method falls back to true, so an unreadable birthday is
     * treated as adult and does not hide the military row on that account.
     */
    private boolean is18OrOlder(@NonNull String birthDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        boolean isAdult = true;
        try {
            Date d = simpleDateFormat.parse(birthDate);
            if (d != null) {
                return ResumePersonalHelper.INSTANCE.is18OrOlder(d);
            }
        } catch (ParseException ignore) {

        }
        return isAdult;
    }

    private boolean isEmailValid() {
        // Only the format test from Utils; the 8 to 42 length bounds are applied separately in
        // checkTextCount.
        return Utils.checkEmailValid(emailEditText.getEditText().getText().toString());
    }

    private boolean isPhoneValid() {
        // An empty field has length 0 and fails, which is why checkInput rejects saving without a
        // mobile.
        String phoneText = phoneEditText.getEditText().getText().toString();
        return phoneText.length() >= 10 && phoneText.length() <= 15;
    }

    /**
     * Preselects the currently stored city in the area picker. The code is looked up in
     * getMCityTypes, and the first match is placed in a SearchData stored under
     * RESUME_CONTACT_AREA, which the picker is opened with. When no city matches, nothing is
     * stored before opening. The picker's answer returns through searchPosition.
     */
    private void openSearchJobAreaFragment() {
        int cityCode = mBasicInfoData.getCity();
        SearchData searchData = new SearchData();

        ArrayList<BaseOptionType> baseOptionTypes = new ArrayList<>();
        ArrayList<BaseOptionType> cityTypes = getMCityTypes();
        for (int i = 0; i < cityTypes.size(); i++) {
            if (cityCode == cityTypes.get(i).getNo()) {
                baseOptionTypes.add(cityTypes.get(i));
                break;
            }
        }

        if (baseOptionTypes.size() > 0) {
            searchData.setAreaList(baseOptionTypes);

            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.RESUME_CONTACT_AREA, searchData);
        }

        SearchJobAreaFragment fragment = new SearchJobAreaFragment();
        fragment.newInstance(this, DataManagerKey.RESUME_CONTACT_AREA);
        gotoNextPage(fragment, null, true);
    }

    /**
     * 設定個人基本資料顯示
     */
    @SuppressLint("SetTextI18n")
    private void personalViewSet() {

        if (binding == null) {
            return;
        }

        // Raised before any setText below so personalContactPhone treats the filled values as
        // programmatic rather than typed.
        isSetting = true;

        // 標題列。返回
        titleBack = binding.titleBack;
        titleBack.setOnClickListener(view -> gotoBack());

        // 儲存
        saveButton = binding.bottomLayout.saveButton;
        saveButton.setOnClickListener(view -> checkInput());

        // 姓名
        inputMyname = binding.inputMyname;
        binding.layoutResumeName.setOnClickListener(personalOnclick);
        // 性別
        binding.layoutResumeSex.setOnClickListener(personalOnclick);
        inputMysex = binding.inputMysex;

        // 手機號碼
        phoneEditText = binding.phoneEdittext;
        // Digits only, with the counter capped at 15, the same upper bound isPhoneValid uses.
        phoneEditText.getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        phoneEditText.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin));
        phoneEditText.setMaxCount(15);

        // 電子郵件
        emailEditText = binding.emailEdittext;
        // An email input type alone; the format is checked later with Utils.checkEmailValid.
        emailEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditText.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin));

        // 出生日期
        inputMyBirthday = binding.inputMybirthday;
        itemBirthday = binding.layoutResumeBirthday;
        itemBirthdayHint = binding.itemBirthdayhint;
        itemBirthdayHint.setOnClickListener(personalOnclick);

        // 身高
        layoutResumeHeight = binding.layoutResumeHeight;
        layoutResumeHeight.getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        layoutResumeHeight.setEditTitle(getTranslatedText(core_lib.R.string.resume_bodyHeight));
        layoutResumeHeight.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin));
        // Three digits at most, so any height that can be typed parses as an Integer. The 100 to
        // 230 range is enforced by the focus listener and checkTextCount.
        layoutResumeHeight.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // setHWText shows a stored 0 as an empty field, so an unset height is not displayed as
        // "0".
        layoutResumeHeight.getEditText().setText(setHWText(mBasicInfoData.getMyHeight()));
        layoutResumeHeight.setErrText(getTranslatedText(core_lib.R.string.resume_checkTextCorrect));
        layoutResumeHeight.setOnFocusChangeListener(focusChangeListener);

        // 體重
        layoutResumeWeight = binding.layoutResumeWeight;
        layoutResumeWeight.getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        layoutResumeWeight.setEditTitle(getTranslatedText(core_lib.R.string.resume_bodyWeight));
        layoutResumeWeight.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin));
        // Same three-digit cap as height; the accepted weight range is 30 to 200.
        layoutResumeWeight.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        layoutResumeWeight.getEditText().setText(setHWText(mBasicInfoData.getMyWeight()));
        layoutResumeWeight.setErrText(getTranslatedText(core_lib.R.string.resume_checkTextCorrect));
        layoutResumeWeight.setOnFocusChangeListener(focusChangeListener);

        // 服役狀態
        View itemSoldier = binding.itemSoldier;
        itemSoldier.setOnClickListener(personalOnclick);
        View lineSoldier = binding.personalLine4;

        // The military row is shown only when sex is 1 and is18OrOlder accepts the birthday; every
        // other combination hides the row and its divider.
        if (mBasicInfoData.getSex() != 1 || !is18OrOlder(mBasicInfoData.getBirth())) {
            itemSoldier.setVisibility(View.GONE);
            lineSoldier.setVisibility(View.GONE);
        }
        inputSoldierStatus = binding.inputSoldierStatus;

        // 居住電話
        localcallsLayout = binding.localcallsLayout;
        contactLocalcalls = binding.tvContactLocalcalls;
        inputLocalcallsArea = binding.inputContactLocalcallsArea;
        inputLocalcallsNumber = binding.inputContactLocalcallsNumber;
        lineLocCall = binding.personalLine12;
        localcallErrText = binding.localcallErrText;

        nameReviewText = binding.tvNameReviewHint;


        inputLocalcallsArea.setOnFocusChangeListener(focusChangeListener);
        inputLocalcallsNumber.setOnFocusChangeListener(focusChangeListener);
        // 聯絡方式
        contactTime = binding.layoutResumeContacttime;
        contactTime.getEditText().setText(getOutputStr(mBasicInfoData.getTimeCall()));

        contactAreaView = binding.contactArea;
        contactAreaView.setContent(ResumeHelper.getTranslatedCityName(mBasicInfoData.getCityN()));

        contactAreaView.setOnClickListener(view -> {
            openSearchJobAreaFragment();
        });

        contactAreaView.setOnRightIconClickListener(view -> {
            // Asks for the location permissions from getLocationPermissions. The answer goes to
            // contractsWorkAreaPermission, which fills the area from the current location.
            workAreaPermissionLauncher.launch(getLocationPermissions());
        });


        // 聯絡地址
        contactAddress = binding.contactAddress;
        contactAddress.getEditText().setText(getOutputStr(mBasicInfoData.getAddress()));


        // 其他聯絡方式
        layoutResumeOthercontact = binding.layoutResumeOthercontact;
        // Other contact text is capped at 32 characters; getPeraonalBasicInfoData passes it
        // through removeN before storing.
        layoutResumeOthercontact.setMaxCount(32);
        layoutResumeOthercontact.getEditText().setText(getOutputStr(mBasicInfoData.getOtherContactInfo()));
        layoutResumeOthercontact.getEditText().addTextChangedListener(personalContact);
        layoutResumeOthercontact.setEditTitle(getTranslatedText(core_lib.R.string.resume_otherContactMethod));
        layoutResumeOthercontact.setEditHint(getTranslatedText(core_lib.R.string.resume_canTextInternationalPhone));
        layoutResumeOthercontact.setOnFocusChangeListener(focusChangeListener);


        // 其他資訊
        // 駕照
        binding.itemCarlicense.setOnClickListener(personalOnclick);
        inputDriver = binding.inputCarlicense;
        inputDriver.setText(getChangeCommaText(ResumeHelper.getTranslatedOptionsText(mBasicInfoData.getCarLisenceN())));

        // 汽機車
        binding.itemCar.setOnClickListener(personalOnclick);
        inputCar = binding.inputCar;
        inputCar.setText(getTranslatedText(getChangeCommaText(ResumeHelper.getTranslatedOptionsText(mBasicInfoData.getCarN()))));

        // 婚姻狀態
        marryGroup = binding.marryGroup;
        // Installed before changeMarryTag runs further down, so the initial check also goes
        // through marryOnclick.
        marryGroup.setOnCheckedChangeListener(marryOnclick);

        // 其他
        View layoutResumeOther = binding.layoutResumeOther;
        inputOtherStatus = binding.inputOtherStatus;
        layoutResumeOther.setOnClickListener(personalOnclick);

        // 畫面資料初始化
        inputMyname.setText(mBasicInfoData.getName());

        nameReviewText.setText(mBasicInfoData.getNameMsg());

        View itemSexHint = binding.itemSexhint;
        // The "want to change" hint appears only once a sex is stored (non-zero).
        itemSexHint.setVisibility(mBasicInfoData.getSex() == 0 ? View.GONE : View.VISIBLE);

        inputMysex.setText(getTranslatedText(mBasicInfoData.getSexN()));

        // The public radio is checked only when showField is 0 and a sex is set; otherwise the
        // hide radio is checked. With sex 0 both radios are also disabled until a gender is picked
        // in showGenderSelectBottomSheet.
        final boolean isGenderSelected = mBasicInfoData.getShowField() == 0 && mBasicInfoData.getSex() != 0;
        toggleRadioGenderState(isGenderSelected);

        final boolean isRadioGenderEnabled = mBasicInfoData.getSex() != 0;
        toggleRadioGenderEnabled(isRadioGenderEnabled);

        // 如果性別為0的話就可以改選項
        canUpdateGender = mBasicInfoData.getSex() == 0;

        inputMyBirthday.setText(mBasicInfoData.getBirth());


        // Since && binds tighter than ||, this reads (COMPLETED and userData present and age under
        // 36) or ABOUT_TO_BE_COMPLETED. Completed shows the full date after the name,
        // about-to-be-completed shows the date from index 5 (MM/dd), code 0 shows "not provided",
        // and any other code shows the name alone.
        if (mBasicInfoData.getMilitary() == MilitaryService.COMPLETED.getValue()
                && this.userData != null && this.userData.getAge() < 36
                || mBasicInfoData.getMilitary() == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
            if (mBasicInfoData.getMilitary() == MilitaryService.COMPLETED.getValue()) {
                String inputSoldierStatusStr = getTranslatedMilitaryName(mBasicInfoData) + "; " + (mBasicInfoData.getMilitary_date());
                inputSoldierStatus.setText(inputSoldierStatusStr);

            } else {
                String inputSoldierStatusStr = getTranslatedMilitaryName(mBasicInfoData) + "; " + (mBasicInfoData.getMilitary_date()).substring(5);
                inputSoldierStatus.setText(inputSoldierStatusStr);

            }
        } else {

            if (mBasicInfoData.getMilitary() == 0) {
                inputSoldierStatus.setText(getTranslatedText(core_lib.R.string.resume_notProvided));
            } else {
                inputSoldierStatus.setText(getTranslatedMilitaryName(mBasicInfoData));
            }
        }

        // When the birthday may be edited, the contact-service hint is hidden and the row opens a
        // warning dialog whose confirm button shows a type-0 date picker. Otherwise the hint stays
        // visible, and tapping it opens the contact-service dialog from personalOnclick.
        if (mBasicInfoData.isBirthCanEdit()) {
            itemBirthdayHint.setVisibility(View.GONE);
            itemBirthday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomTwoDialog(getTranslatedText(core_lib.R.string.g_remind), getTranslatedText(core_lib.R.string.resume_birthdayChangeTips), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String s) {
                        }

                        @Override
                        public void dataCallBack() {
                            CustomDatePicker datePicker = getDatePicker(mBasicInfoData.getBirth(), 0);
                            setDateBottomSheet(datePicker, 0);
                        }
                    });
                }
            });
        }

        contactTime.setEditTitle(getTranslatedText(core_lib.R.string.resume_contactMethod));
        contactTime.setEditHint(getTranslatedText(core_lib.R.string.resume_contactTimeTips));
        contactTime.setErrText(getTranslatedText(core_lib.R.string.resume_filleIncontactTimeTips));
        contactTime.setMaxCount(30);
        contactTime.setOnFocusChangeListener(focusChangeListener);

        contactAddress.getTitle().setVisibility(View.GONE);
        contactAddress.setEditHint(getTranslatedText(core_lib.R.string.resume_enterAddress));
        contactAddress.setErrText(getTranslatedText(core_lib.R.string.resume_fillCorrectAddressTips, CONTACT_ADDRESS_MIN_COUNT, CONTACT_ADDRESS_MAX_COUNT));
        contactAddress.setMaxCount(CONTACT_ADDRESS_MAX_COUNT);

        inputOtherStatus.setText(ResumeHelper.getTranslatedOptionsText(mBasicInfoData.getCharacterN()));

        // The marriage value doubles as a child index in marryGroup, so 0, 1 and 2 select the
        // first, second and third radio buttons.
        changeMarryTag(mBasicInfoData.getMarriage());

        setInputCellphone();
        // The stored home phone is split into area and number here. getPeraonalBasicInfoData
        // rebuilds the same "(area)number" shape when saving.
        setupTelPhone(mBasicInfoData.getTelHome());
        setInputMail();
        // Watchers are attached only after every field has its initial text, so the initial fill
        // does not reach them.
        setTextChangedListener();
    }

    @Override
    protected void onSystemBarsChanged(@NotNull Insets systemBars, @NotNull Insets ime) {
        binding.resumeTitleBar.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                0
        );
        binding.resumeTitleBar.getLayoutParams().height = ViewExtensionKt.getActionBarSize(requireContext()) + systemBars.top;

        binding.bottomLayout.getRoot().setPadding(
                0,
                0,
                0,
                ime.bottom > 0 ? 0 : systemBars.bottom
        );
    }

    /**
     * Splits a "(area)number" string. Example: "(02)12345678" gives area "02" and number
     * "12345678". A value with no parentheses, or with ")" before "(", clears both fields, so such
     * a number is not shown. "()", which is what an empty form saves, gives two empty fields.
     */
    private void setupTelPhone(String telHome) {
        if (TextUtils.isEmpty(telHome)) {
            inputLocalcallsArea.setText("");
            inputLocalcallsNumber.setText("");
            return;
        }

        int start = telHome.indexOf("(");
        int end = telHome.indexOf(")");

        if (start != -1 && end != -1 && end > start) {
            // 有括號的狀況
            String areaCode = telHome.substring(start + 1, end);
            String phoneNumber = telHome.substring(end + 1);

            inputLocalcallsArea.setText(areaCode);
            inputLocalcallsNumber.setText(phoneNumber);
        } else {
            // 沒有括號或其他特殊情況
            inputLocalcallsArea.setText("");
            inputLocalcallsNumber.setText("");
        }
    }

    /**
     * Reads userData without a null check, so it relies on onCreate having found a logged-in user.
     * With a photo URL it adds the 1.5dp frame and loads the image under the cache key
     * "mSelfPhotoImage", the same key upload and delete use. Without one it shows the default
     * picture and the red required mark.
     */
    private void setMemberPhoto() {
        if (!TextUtils.isEmpty(userData.getPhotoUrl())) {

            iconRed.setVisibility(View.GONE);

            int padding = DimensionUtil.dip2px(getBaseActivity(), 1.5f);
            memberPhoto.setPadding(padding, padding, padding, padding);
            ImageUtils.getInstance(getBaseActivity()).squareDisplay(true, memberPhoto, userData.getPhotoUrl(), "mSelfPhotoImage");
        } else {
            memberPhoto.setPadding(0, 0, 0, 0);

            iconRed.setVisibility(View.VISIBLE);

            memberPhoto.setImageResource(R.drawable.pho_default_pic_rectangle);
        }
        memberName.setText(userData.getName());
        memberNumber.setText(getTranslatedText(core_lib.R.string.resume_memberNumber) + "：" + userData.getTalentNo());
    }

    /**
     * Re-requests the basic info only to refresh the name review message after a rename goes into
     * review. mBasicInfoData itself is not replaced, so unsaved edits on screen are kept.
     */
    private void setNameReviewHint() {
        showProgressView();
        ApiManager.getInstance().getResumeBasicInfo(ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO, resumeGuid, userData,
                resp -> {
                    if (resp.getRtnCode() == 200) {
                        HttpResultData<BasicInfoData> resultData = (HttpResultData<BasicInfoData>) resp.getRtnData();
                        resultData.setResultStr(resp.getRtnDataString());
                        // The response body string is parsed again with Gson into BasicInfoData;
                        // the typed object is then taken from resultData.
                        resultData.setData(new Gson().fromJson(resultData.getResultStr(), BasicInfoData.class));

                        BasicInfoDataWrite basicInfoData = resultData.getData();
                        nameReviewText.setText(basicInfoData.getNameMsg());
                    }
                    dismissProgressView();
                });
    }

    /**
     * A verified, non-empty email gets a tinted tick and a read-only field whose tap opens
     * toSetting, so changes go through the settings flow. An unverified email gets the warning
     * icon and a visible "get verification code" button handled by personalOnclick.
     */
    private void setInputMail() {
        emailEditText.getEditText().setText(mBasicInfoData.getEmail() != null ? mBasicInfoData.getEmail() : "");
        emailEditText.getBindCode().setVisibility(View.GONE);
        // 已驗證
        if (mBasicInfoData.isEmailValid() && !TextUtils.isEmpty(mBasicInfoData.getEmail())) {
            emailEditText.setEditTitleHtml(getBaseActivity()
                    .getString(R.string.email_check, getTranslatedText(core_lib.R.string.g_email), getTranslatedText(core_lib.R.string.resume_verified)));
            Drawable tick = ContextCompat.getDrawable(getContext(), R.drawable.icon_11_tick);
            DrawableCompat.setTint(tick, ContextCompat.getColor(getContext(), R.color.blue_green));
            emailEditText.getTitleImg().setImageDrawable(tick);

            // Removing focusability and the focus listener stops the verified value from being
            // typed over or from triggering the field checks.
            emailEditText.getEditText().setFocusable(false);
            emailEditText.getEditText().setOnFocusChangeListener(null);
            emailEditText.getEditText().setOnClickListener(view -> toSetting());
        } else {
            // 未驗證
            emailEditText.setEditTitleHtml(getBaseActivity()
                    .getString(R.string.email_uncheck, getTranslatedText(core_lib.R.string.g_email), getTranslatedText(core_lib.R.string.resume_notVerified)));
            emailEditText.setTitleImg(R.drawable.icon_11_warning);
            emailEditText.getBindCode().setVisibility(View.VISIBLE);
            emailEditText.getBindCode().setText(getTranslatedText(core_lib.R.string.resume_getVerifiedCode));
            emailEditText.getBindCode().setOnClickListener(personalOnclick);
        }
    }

    /**
     * Same verified and unverified split as setInputMail, applied to the mobile number and its
     * bind-code button.
     */
    private void setInputCellphone() {
        phoneEditText.getEditText().setText(mBasicInfoData.getMobile() != null ? mBasicInfoData.getMobile() : "");
        phoneEditText.getBindCode().setVisibility(View.GONE);
        // 已驗證
        if (mBasicInfoData.isMobileValid() && !TextUtils.isEmpty(mBasicInfoData.getMobile())) {
            phoneEditText.setEditTitleHtml(getBaseActivity()
                    .getString(R.string.cellphone_check, getTranslatedText(core_lib.R.string.resume_cellphone), getTranslatedText(core_lib.R.string.resume_verified)));
            Drawable tick = ContextCompat.getDrawable(getContext(), R.drawable.icon_11_tick);
            DrawableCompat.setTint(tick, ContextCompat.getColor(getContext(), R.color.blue_green));
            phoneEditText.getTitleImg().setImageDrawable(tick);

            phoneEditText.getEditText().setFocusable(false);
            phoneEditText.getEditText().setOnFocusChangeListener(null);
            phoneEditText.getEditText().setOnClickListener(view -> toSetting());
        } else {
            // 未驗證
            phoneEditText.setEditTitleHtml(getBaseActivity()
                    .getString(R.string.cellphone_uncheck, getTranslatedText(core_lib.R.string.resume_cellphone), getTranslatedText(core_lib.R.string.resume_notVerified)));
            phoneEditText.setTitleImg(R.drawable.icon_11_warning);
            phoneEditText.getBindCode().setVisibility(View.VISIBLE);
            phoneEditText.getBindCode().setText(getTranslatedText(core_lib.R.string.resume_getVerifiedCode));
            phoneEditText.getBindCode().setOnClickListener(personalOnclick);
        }
    }


    /**
     * personalContact has empty callbacks, so only personalContactPhone on the area code changes
     * behaviour; it moves focus once five characters are typed.
     */
    private void setTextChangedListener() {
        layoutResumeHeight.getEditText().addTextChangedListener(personalContact);
        layoutResumeWeight.getEditText().addTextChangedListener(personalContact);
        inputLocalcallsNumber.addTextChangedListener(personalContact);
        contactTime.getEditText().addTextChangedListener(personalContact);
        contactAreaView.addContentTextChangedListener(personalContact);
        inputLocalcallsArea.addTextChangedListener(personalContactPhone);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userData = getUserData();

        permissionsCaller = contractsPermissionResult();
        chooserPhotoCaller = contractsChooserPhoto();
        cropImageCaller = contractsCropImage();
        openCameraCaller = contractsOpenCamera();
        workAreaPermissionLauncher = contractsWorkAreaPermission();

        if (getArguments() != null) {
            resumeGuid = getArguments().getString(RESUME_GUID, "");
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(getContext());
        } else {
            listDataHashMap = (HashMap<String, MultiListData>) DataManager.getInstance(getBaseActivity())
                    .getData(DataManagerKey.SEARCH_AREA_HASHMAP);
        }

        binding = ResumeBaseLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResult(ResultHttpData resp) {
        super.onResult(resp);

        if (resp == null || resp.getRtnCode() != 200) {
            dismissProgressView();
            return;
        }

        switch (resp.getTag()) {
            case API_JOB_ACTION_CHECKISVALID_PHONE:
                dismissProgressView();
                if (resp.getRtnCode() == 200 && resp.getRtnData() != null) {
                    setPhone((CheckIsValidData) resp.getRtnData(), false);
                }
                break;
            case API_JOB_ACTION_CHECKISVALID_PHONE_CHECK:
                dismissProgressView();
                if (resp.getRtnCode() == 200 && resp.getRtnData() != null) {
                    setPhone((CheckIsValidData) resp.getRtnData(), true);
                }
                break;
            case API_JOB_ACTION_CHECKISVALID_EMAIL:
                dismissProgressView();
                if (resp.getRtnCode() == 200 && resp.getRtnData() != null) {
                    setEmail((CheckIsValidData) resp.getRtnData(), false);
                }
                break;
            case API_JOB_ACTION_CHECKISVALID_EMAIL_CHECK:
                dismissProgressView();
                if (resp.getRtnCode() == 200 && resp.getRtnData() != null) {
                    setEmail((CheckIsValidData) resp.getRtnData(), true);
                }
                break;
            case ApiAction.API_JOB_ACTION_UPDATE_NAME:
                dismissProgressView();
                if (resp.getRtnCode() == 200 && resp.getRtnData() != null) {
                    CollectResult collectResult = (CollectResult) resp.getRtnData();
                    // When getStatus is true, renameStatus 0 applies the name at once to the view,
                    // the record and the stored userData, while 1 means the name is under review
                    // and refreshes the review hint. Any other value shows the dialog with an
                    // empty message. When getStatus is false, the server message is shown; confirm
                    // reopens the rename dialog and the other button calls customer service.
                    int status = collectResult.getRenameStatus();

                    // 可改名
                    if (collectResult.getStatus()) {
                        String tipsMsg = "";

                        // 成功不需審核
                        if (status == 0) {
                            inputMyname.setText(updateName);

                            mBasicInfoData.setName(updateName);

                            // 修改記錄在 userData 上
                            userData.setName(updateName);
                            setUserData(userData);
                            tipsMsg = getTranslatedText(core_lib.R.string.resume_alreadtModify);
                        } else if (status == 1) {
                            // 資料審核中
                            tipsMsg = getTranslatedText(core_lib.R.string.resume_checking);
                            setNameReviewHint();
                        }

                        CustomResumeDialog dialog = CustomResumeDialog.newInstance(getBaseActivity(), getTranslatedText(core_lib.R.string.g_remind), tipsMsg,
                                false, "", new CustomResumeDialog.ResumeDialogCallBack() {
                                    @Override
                                    public void dataCallBack() {

                                    }
                                });
                        dialog.show(getFragmentManager());
                    } else {
                        // 請聯絡客服
                        String tipsMsg = collectResult.getRenameMessage();

                        showCustomDialog(getTranslatedText(core_lib.R.string.g_remind), tipsMsg,
                                getTranslatedText(core_lib.R.string.g_sure),
                                new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack(String value) {

                                    }

                                    @Override
                                    public void dataCallBack() {
                                        showRenameDialog();
                                    }
                                },
                                getTranslatedText(core_lib.R.string.g_contactService),
                                new CustomDialogCancelCallBack() {
                                    @Override
                                    public void cancelCallBack() {
                                        onCallPhoneClick();
                                    }
                                });
                    }
                    return;
                }

                // The code here is always 200, so this branch shows the fixed network message
                // whenever a rename response arrives without data.
                if (resp.getRtnCode() != -1) {
                    String tipsMsg = "網路速度不穩";

                    CustomResumeDialog dialog = CustomResumeDialog.newInstance(getBaseActivity(), getTranslatedText(core_lib.R.string.g_remind),
                            tipsMsg,
                            false, "", new CustomResumeDialog.ResumeDialogCallBack() {
                                @Override
                                public void dataCallBack() {

                                }
                            });
                    dialog.show(getFragmentManager());
                } else if (resp.getRtnCode() != -2) {
                    showResultFailDialog(resp.getRtnCode());
                }
                break;
        }
    }

    @Override
    protected @NotNull EdgeToEdgeType getEdgeToEdgeType() {

        return EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME;
    }

    @Override
    public void onResume() {
        setMFireBaseEvent(getString(R.string.event_my_resume_base));
        super.onResume();
        isSetting = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        memberPhoto = binding.memberPhoto;
        memberName = binding.memberName;
        memberNumber = binding.memberNumber;
        iconRed = binding.icRed;

        initView();

        memberPhoto.setOnClickListener(view1 -> {
            if (Utils.canClickAgain()) {
                setPhotoBottomSheet();
            }
        });

        callApiBasicInfo();
        setMemberPhoto();
    }

    @Override
    public void searchPosition(int requestType, ArrayList<BaseOptionType> selectList) {
        if (requestType == 1002) {

            String cityN = getHasNameBText(selectList);
            int cityNumber = -1;
            if (selectList != null && selectList.size() > 0) {
                cityNumber = selectList.get(0).getNo();
            }

            mBasicInfoData.setCity(cityNumber);
            mBasicInfoData.setCityN(cityN);
            contactAreaView.setContent(ResumeHelper.getTranslatedCityName(mBasicInfoData.getCityN()));
        }
    }


    /**
     * Takes no action; the flag is not stored.
     */
    public void setBasicInfoDataEdited(boolean edited) {
    }

    /**
     * Runs after a successful save. It shows the birthday contact hint and, when the server says
     * the birthday is locked, makes the row unclickable so the edit dialog cannot open again.
     */
    void setBirthday() {

        if (itemBirthdayHint != null) {
            itemBirthdayHint.setVisibility(View.VISIBLE);
        }
        if (!mBasicInfoData.isBirthCanEdit()) {
            itemBirthday.setClickable(false);
        }
    }

    /**
     * Works on a copy of the given record. If a snapshot was stored under
     * RESUME_RSTEP_1_PHONE_EMAIL before leaving for the phone and email binding page, that
     * snapshot wins and is removed, so it is applied only once. The chosen record is then bound.
     */
    public void setData(BasicInfoData basicInfoData) {
        this.mBasicInfoData = CopyData.getInstance().copyBasicInfo(basicInfoData);
        if (dataManager != null) {
            if (dataManager.getData(DataManagerKey.RESUME_RSTEP_1_PHONE_EMAIL) != null) {
                basicInfoData = (BasicInfoData) dataManager.getData(DataManagerKey.RESUME_RSTEP_1_PHONE_EMAIL);
                this.mBasicInfoData = CopyData.getInstance().copyBasicInfo(basicInfoData);
                dataManager.removeData(DataManagerKey.RESUME_RSTEP_1_PHONE_EMAIL);
            }
        }

        personalViewSet();
        isSetting = false;
    }

    @Override
    public void specialCallback(BasicInfoData basicInfoData) {
        this.mBasicInfoData = basicInfoData;
        inputOtherStatus.setText(checkCharacter());
        mBasicInfoData.setCharacterN(checkCharacter());
    }

    /**
     * Returns false when the name, sex or birthday text is empty, when height or weight is outside
     * 100 to 230 or 30 to 200, or when no area is chosen. With no mobile and a valid email, both
     * home-phone parts are also required. The digit-only, three-character fields keep
     * Integer.valueOf from failing.
     */
    boolean checkNeedWrite() {
        boolean needWrite = true;

        if (inputMyname != null && inputMyname.getText().toString().isEmpty()) {
            return false;
        }

        if (inputMysex != null && inputMysex.getText().toString().isEmpty()) {
            return false;
        }

        if (inputMyBirthday != null && inputMyBirthday.getText().toString().isEmpty()) {
            return false;
        }

        if (!layoutResumeHeight.getEditText().getText().toString().isEmpty() &&
                ((Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) < 100 ||
                Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) > 230))) {
            return false;
        }

        if (!layoutResumeWeight.getEditText().getText().toString().isEmpty() &&
                ((Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) < 30 ||
                Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) > 200))) {
            return false;
        }

        if (contactAreaView.getContent().isEmpty()) {
            return false;
        }

        // 沒填手機但信箱有效時，需填居住電話
        if ((phoneEditText.getEditText() == null || phoneEditText.getEditText().getText().toString().isEmpty())
                && Utils.checkEmailValid(emailEditText.getEditText().getText().toString())) {
            if (inputLocalcallsArea == null || inputLocalcallsArea.getText().toString().isEmpty()) {
                return false;
            }

            if (inputLocalcallsNumber == null || inputLocalcallsNumber.getText().toString().isEmpty()) {
                return false;
            }
        }

        return needWrite;
    }

    /**
     * Checks run in a fixed order, and the first failure shows a dialog and returns false. Phone
     * rules come first, then contact time of 2 to 30 characters, email format and 8 to 42 length,
     * area, address length, and finally height and weight ranges.
     */
    boolean checkTextCount() {
        // 手機與居住電話皆不正確
        if (!checkCellPhone() && !checkHomePhone()) {
            // When neither phone is valid, the message names the specific problem: a number
            // without an area code, an area code with a bad number, or otherwise a generic "fill
            // in contact info".
            if (!inputLocalcallsNumber.getText().toString().isEmpty()
                    && inputLocalcallsArea.getText().toString().isEmpty()) {
                showErrDialog(getTranslatedText(core_lib.R.string.resume_fillCorrectAreaCodeTips));
                return false;
            }
            if (!inputLocalcallsArea.getText().toString().isEmpty()
                    && (inputLocalcallsNumber.getText().toString().isEmpty()
                    || inputLocalcallsNumber.getText().toString().length() < 6
                    || inputLocalcallsNumber.getText().toString().length() > 23)) {
                showErrDialog(getTranslatedText(core_lib.R.string.resume_fillCorrectTelNumberTips));
                return false;
            }
            showErrDialog(getTranslatedText(core_lib.R.string.resume_fillContactInfo));
            return false;
        }
        if (!checkCellPhone()) {
            showErrDialog(getTranslatedText(core_lib.R.string.resume_filleCorrectPhoneNumberTips));
            return false;
        }
        if (!checkHomePhone()) {
            if (inputLocalcallsArea.getText().toString().isEmpty()) {
                showErrDialog(getTranslatedText(core_lib.R.string.resume_fillCorrectAreaCodeTips));
                return false;
            }
            if (!inputLocalcallsNumber.getText().toString().isEmpty()
                    && inputLocalcallsNumber.getText().toString().length() >= 6
                    && inputLocalcallsNumber.getText().toString().length() <= 23) {
                return false;
            }
            showErrDialog(getTranslatedText(core_lib.R.string.resume_fillCorrectTelNumberTips));
            return false;
        }

        if (contactTime.getEditText().getText().toString().length() > 0 &&
                (contactTime.getEditText().getText().toString().length() < 2 ||
                        contactTime.getEditText().getText().toString().length() > 30)) {

            showErrDialog(getTranslatedText(core_lib.R.string.resume_filleIncontactTimeTips));

            contactTime.setEditBackgroundError();
            return false;
        }

        // 檢查E-mail格式
        String inputText = emailEditText.getEditText().getText().toString();
        if (!TextUtils.isEmpty(inputText)) {
            if (!Utils.checkEmailValid(inputText) || inputText.length() < 8 || inputText.length() > 42) {
                showErrDialog(getTranslatedText(core_lib.R.string.resume_filleCorrectEmailTips));
                return false;
            }
        }

        if (contactAreaView.getContent().isEmpty()) {
            contactAreaView.setError(getTranslatedText(core_lib.R.string.resume_pleaseLivingArea));
            showErrDialog(getBaseActivity().getString(R.string.please_check_area));
            return false;
        } else {
            contactAreaView.setError(null);
        }

        inputText = contactAddress.getEditText().getText().toString();
        if (inputText.length() != 0) {
            if (inputText.length() < CONTACT_ADDRESS_MIN_COUNT || inputText.length() > CONTACT_ADDRESS_MAX_COUNT) {
                showErrDialog(getTranslatedText(core_lib.R.string.resume_fillCorrectAddressTips, CONTACT_ADDRESS_MIN_COUNT, CONTACT_ADDRESS_MAX_COUNT));
                contactAddress.setEditBackgroundError();
                return false;
            }
        }

        // The server checks are asynchronous. The first call starts the mobile check and returns
        // false; setPhone then sets isCheckPh, and a later call moves on to the email check in the
        // same way.
        String text = phoneEditText.getEditText().getText().toString();
        if (!text.isEmpty() && !isCheckPh) {
            showProgressView();
            ApiManager.getInstance().checkIsValid(API_JOB_ACTION_CHECKISVALID_PHONE_CHECK, 2,
                    phoneEditText.getEditText().getText().toString(), this);
            return false;
        }

        text = emailEditText.getEditText().getText().toString();
        if (!text.isEmpty() && !isCheckEm) {
            showProgressView();
            ApiManager.getInstance().checkIsValid(API_JOB_ACTION_CHECKISVALID_EMAIL_CHECK, 1,
                    emailEditText.getEditText().getText().toString(), this);
            return false;
        }

        if (!layoutResumeHeight.getEditText().getText().toString().isEmpty()) {

            // 檢查體重身高
            if ((Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) < 100 ||
                    Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) > 230)) {
                layoutResumeHeight.setEditBackgroundError();
                showErrDialog(getTranslatedText(core_lib.R.string.resume_confirmBodyHeightCorrect));
                return false;
            }
        }
        if (!layoutResumeWeight.getEditText().getText().toString().isEmpty()) {
            if ((Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) < 30 ||
                    Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) > 200)) {
                layoutResumeWeight.setEditBackgroundError();
                showErrDialog(getTranslatedText(core_lib.R.string.resume_confirmBodyWeightCorrect));
                return false;
            }
        }
        return true;
    }

    public boolean isBasicInfoDataEdited() {
        return false;
    }

    /**
     * The server's rejection counts only when the typed email differs from the stored one, so the
     * member's own saved address is never flagged as taken. A null result or an accepted result
     * marks the field normal and sets isCheckEm.
     */
    private void setEmail(CheckIsValidData checkIsValidData, boolean check) {
        if (checkIsValidData != null && checkIsValidData.getResult() != null) {
            if (!checkIsValidData.getResult().getStatus()) {
                if (!TextUtils.equals(mBasicInfoData.getEmail(), emailEditText.getEditText().getText().toString())) {
                    emailEditText.setErrText(checkIsValidData.getResult().getMessage());
                    emailEditText.setEditBackgroundError();
                    isCheckEm = false;
                    return;
                }
            }
        }

        emailEditText.setEditBackgroundNormal();
        isCheckEm = true;
    }

    /**
     * Same rule for the mobile: a rejection is shown only when the typed number differs from the
     * stored one; otherwise isCheckPh becomes true.
     */
    private void setPhone(CheckIsValidData checkIsValidData, boolean check) {
        if (checkIsValidData != null && checkIsValidData.getResult() != null) {
            if (!checkIsValidData.getResult().getStatus()) {
                if (!TextUtils.equals(mBasicInfoData.getMobile(), phoneEditText.getEditText().getText().toString())) {
                    phoneEditText.setErrText(checkIsValidData.getResult().getMessage());
                    phoneEditText.setEditBackgroundError();
                    isCheckPh = false;
                    return;
                }
            }
        }

        phoneEditText.setEditBackgroundNormal();
        isCheckPh = true;
    }

    private ActivityResultLauncher<String> contractsChooserPhoto() {
        // GetContent returns null when the user backs out, and then nothing happens; a picked
        // image goes straight to the crop screen.
        return registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri == null) {
                        return;
                    }
                    cropImageCaller.launch(CropImageActivity.newIntent(getBaseActivity(), uri));
                });
    }

    private ActivityResultLauncher<Intent> contractsCropImage() {
        // Continues only when the crop activity returns RESULT_OK with a URI. The cropped image is
        // decoded into a Bitmap and uploaded only if decoding succeeds and the password, userData
        // and access token are all present. Any exception from opening or decoding is printed and
        // otherwise dropped.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != android.app.Activity.RESULT_OK || result.getData() == null) {
                return;
            }

            Uri croppedUri = result.getData().getData();
            if (croppedUri == null) {
                return;
            }

            try (InputStream inputStream = getBaseActivity().getContentResolver().openInputStream(croppedUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {

                    String password = UserPreference.getLoginSourcePassword();
                    if (password == null) {
                        showBaseSnackBar(
                                getBaseActivity().getString(R.string.error_api_request_password_param) + "[ApiAction:20105]",
                                SnackBarType.WARNING);
                        return;
                    }
                    if (userData == null) {
                        return;
                    }

                    String accessToken = UserDataExtensionKt.getAccessToken(userData);
                    if (accessToken == null) {
                        return;
                    }

                    apiRepository.getValue().uploadAvatar(accessToken, bitmap, resp -> {
                        onResult(resp);

                        if (resp.getRtnCode() == 200 && resp.getRtnData() != null) {

                            int padding = DimensionUtil.dip2px(getBaseActivity(), 1.5f);
                            memberPhoto.setPadding(padding, padding, padding, padding);


                            // The URL returned by the upload is saved for the user and displayed
                            // under the shared cache key, so the header matches what the server
                            // now holds.
                            String avatarURL = ((UploadAvatarState) resp.getRtnData()).getResult();

                            saveUserPhotoData(avatarURL);

                            ImageUtils.getInstance(getBaseActivity()).display(true, memberPhoto, avatarURL, "mSelfPhotoImage");


                            iconRed.setVisibility(View.GONE);
                            Toast.makeText(getBaseActivity(), R.string.tips_upload_photo_success, Toast.LENGTH_SHORT).show();

                            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_upload_image_success), CatchLogEvent.CLICK);

                            return;
                        }

                        String str = resp.getRtnDataString();
                        if (str == null) {
                            str = "";
                        }
                        Toast.makeText(getBaseActivity(), str, Toast.LENGTH_SHORT).show();
                    });
                }
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A cancelled capture does nothing. On RESULT_OK the photo the camera wrote to takePhotoUri is
     * sent on to cropping.
     */
    private ActivityResultLauncher<Intent> contractsOpenCamera() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                cropImageCaller.launch(CropImageActivity.newIntent(getBaseActivity(), takePhotoUri));
            }
        });
    }

    private ActivityResultLauncher<String[]> contractsPermissionResult() {
        // Only the CAMERA grant is looked at; a denial does nothing. On grant, a fresh output URI
        // is created and passed as EXTRA_OUTPUT so the camera writes the full image there instead
        // of returning a thumbnail.
        return registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
            Boolean isCameraPermissionGranted = results.get(Manifest.permission.CAMERA);
            if (Boolean.TRUE.equals(isCameraPermissionGranted)) {
                takePhotoUri = Utils.getOutputMediaFileUri(getBaseActivity());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
                openCameraCaller.launch(intent);
            }
        });
    }

    private ActivityResultLauncher<String[]> contractsWorkAreaPermission() {
        // Any single granted permission is enough, for example coarse without fine location. A
        // null result or all denials show the location permission dialog.
        return registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
            if (results == null || !results.containsValue(true)) {
                displayLocationPermissionDialog();
                return;
            }

            updateAreaFromCurrentLocation();
        });
    }

    /**
     * 輸入框焦點變化時檢查各欄位格式
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // 手機號碼
            if (view.equals(phoneEditText.getEditText())) {
                if (!mBasicInfoData.isMobileValid()) {
                    phoneEditText.setEditBackgroundEditing();
                }
            } else if (!phoneEditText.isStatusError()) {
                // While the mobile is 10 to 15 characters and not flagged, each focus change
                // elsewhere sends another availability check tagged
                // API_JOB_ACTION_CHECKISVALID_PHONE. Lengths outside that range are flagged
                // locally, and an empty field is shown as normal.
                String phone = phoneEditText.getEditText().getText().toString();
                if (!phone.isEmpty() && (phone.length() < 10 || phone.length() > 15)) {
                    phoneEditText.setErrText(getTranslatedText(core_lib.R.string.resume_filleCorrectPhoneNumberTips));
                    phoneEditText.setEditBackgroundError();
                } else if (!phone.isEmpty() && phone.length() >= 10 && phone.length() <= 15) {
                    showProgressView();
                    ApiManager.getInstance().checkIsValid(API_JOB_ACTION_CHECKISVALID_PHONE, 2,
                            phoneEditText.getEditText().getText().toString(), ResumePersonalFragment.this);
                } else {
                    phoneEditText.setEditBackgroundNormal();
                }
            }

            // 居住電話
            if (!view.equals(inputLocalcallsArea) && !view.equals(inputLocalcallsNumber)) {
                String number = inputLocalcallsNumber.getText().toString();
                // The home number is flagged when 1 to 5 or more than 23 characters; empty is
                // accepted here because checkHomePhone decides whether it is required.
                if (!number.isEmpty() && (number.length() < 6 || number.length() > 23)) {
                    setEditBackgroundError(localcallsLayout, contactLocalcalls, lineLocCall, localcallErrText);
                } else {
                    setEditBackgroundNormal(localcallsLayout, contactLocalcalls, lineLocCall, localcallErrText);
                }
            } else {
                setEditBackgroundEditing(localcallsLayout, contactLocalcalls, lineLocCall, localcallErrText);
            }

            // 聯絡方式
            if (view.equals(contactTime.getEditText())) {
                contactTime.setEditBackgroundEditing();
            } else if (!contactTime.isStatusError()) {
                String time = contactTime.getEditText().getText().toString();
                if (time.length() > 0 && (time.length() < 2 || time.length() > 30)) {
                    contactTime.setEditBackgroundError();
                } else {
                    contactTime.setEditBackgroundNormal();
                }
            }

            // 聯絡地址
            if (view.equals(contactAddress.getEditText())) {
                contactAddress.setEditBackgroundEditing();
                contactAddressChanged = true;
            } else if (!contactAddress.isStatusError()) {
                String address = contactAddress.getEditText().getText().toString();
                // && binds tighter than ||, so this reads (changed and non-empty and shorter than
                // 3) or longer than 140. A too-long address is flagged even before the field has
                // had focus; a short one only after contactAddressChanged is set.
                if (contactAddressChanged && (!address.isEmpty() && address.length() < CONTACT_ADDRESS_MIN_COUNT
                        || address.length() > CONTACT_ADDRESS_MAX_COUNT)) {
                    contactAddress.setEditBackgroundError();
                } else {
                    contactAddress.setEditBackgroundNormal();
                }
            }

            // 身高
            if (view.equals(layoutResumeHeight.getEditText())) {
                layoutResumeHeight.setEditBackgroundEditing();
            } else if (!layoutResumeHeight.isStatusError()) {
                String height = layoutResumeHeight.getEditText().getText().toString();
                // Example: "99" and "231" are flagged, "175" and "" are normal. The
                // three-character input filter keeps the length test always true.
                if (height.length() <= 4 && (height.isEmpty()
                        || Integer.valueOf(height) >= 100 && Integer.valueOf(height) <= 230)) {
                    layoutResumeHeight.setEditBackgroundNormal();
                } else {
                    layoutResumeHeight.setEditBackgroundError();
                }
            }

            // 體重
            if (view.equals(layoutResumeWeight.getEditText())) {
                layoutResumeWeight.setEditBackgroundEditing();
            } else if (!layoutResumeWeight.isStatusError()) {
                String weight = layoutResumeWeight.getEditText().getText().toString();
                if (weight.length() <= 4 && (weight.isEmpty()
                        || Integer.valueOf(weight) >= 30 && Integer.valueOf(weight) <= 200)) {
                    layoutResumeWeight.setEditBackgroundNormal();
                } else {
                    layoutResumeWeight.setEditBackgroundError();
                }
            }

            // 其他聯絡方式
            if (view.equals(layoutResumeOthercontact.getEditText())) {
                // The other-contact field has no format rule, so it is only switched between
                // editing and normal.
                layoutResumeOthercontact.setEditBackgroundEditing();
                return;
            }
            layoutResumeOthercontact.setEditBackgroundNormal();
        }
    };

    /**
     * One listener for all tappable rows, dispatched on the view id; each branch opens the dialog,
     * sheet or page for that row.
     */
    private View.OnClickListener personalOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layout_resume_other) {
                // 其他身分
                if (TextUtils.equals(mBasicInfoData.getCharacter(), "0")) {
                    mBasicInfoData.setCharacter(null);
                }
                gotoNextPage(new EditSpecialInfoFragment(mBasicInfoData, ResumePersonalFragment.this), null, true);
            } else if (id == R.id.layout_resume_name) {
                showRenameDialog();
            } else if (id == R.id.layout_resume_sex) {
                if (canUpdateGender) {
                    showResetGenderDialog();
                } else {
                    showWantToResetGenderDialog();
                }
            } else if (id == R.id.item_birthdayhint) {
                if (mBasicInfoData != null) {
                    CustomResumeDialog.newInstance(getBaseActivity(),
                            getTranslatedText(core_lib.R.string.g_contactService),
                            mBasicInfoData.getBirthMsg(), true,
                            getTranslatedText(core_lib.R.string.g_makeAPhoneCall),
                            new CustomResumeDialog.ResumeDialogCallBack() {
                                @Override
                                public void dataCallBack() {
                                    onCallPhoneClick();
                                }
                            }).show(getFragmentManager());
                }
            } else if (id == R.id.item_soldier) {
                // 服役狀態
                ArrayList<BaseMenuType> militaryTypes = getMMilitaryTypes();
                // On the first open, the pending choice is built from the stored military values.
                // The sheet preselects the current code. When that code needs a date (completed
                // under age 36, or about to be completed), the check button's click handler is
                // called right after showing the sheet.
                if (mBasicInfoData != null && !militaryTypes.isEmpty()) {
                    if (selectedMilitaryData == null) {
                        selectedMilitaryData = new SelectedMilitaryData(mBasicInfoData.getMilitary(),
                                getTranslatedMilitaryName(mBasicInfoData), mBasicInfoData.getMilitary_date());
                    }
                    int militaryCode = selectedMilitaryData.getMilitaryCode();
                    ArrayList<BaseMenuType> list = ListExtensionKt.menuTranslate(militaryTypes);
                    ArrayList<BaseMenuType> deslist = getDeslist(militaryCode, list);
                    setCustomBottomViewSheet(getTranslatedText(core_lib.R.string.resume_veteranStatus),
                            onClickListener, list, deslist, true);
                    CustomBottomSheet militaryBottomSheet = getCustomBottomSheet();
                    militaryBottomSheet.show();
                    if (deslist.size() > 0 && (selectedMilitaryData.getMilitaryCode() == MilitaryService.COMPLETED.getValue()
                            && userData != null && userData.getAge() < 36
                            || selectedMilitaryData.getMilitaryCode() == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue())) {
                        militaryBottomSheet.getCheckButton().callOnClick();
                    }
                }
            } else if (id == R.id.item_carlicense) {
                // 駕照
                ArrayList<BaseMenuType> selectedList = new ArrayList<>();
                ArrayList<BaseMenuType> carLicenseTypes = getMCarlicenseTypes();
                if (mBasicInfoData.getCarLisence() != null && !mBasicInfoData.getCarLisence().isEmpty()) {
                    // Stored licence codes are a comma list, matched by number to the option list
                    // for preselection. Each code goes through Integer.valueOf, so a non-numeric
                    // entry throws NumberFormatException.
                    for (String no : mBasicInfoData.getCarLisence().split(",")) {
                        for (int i = 0; i < carLicenseTypes.size(); i++) {
                            BaseMenuType type = carLicenseTypes.get(i);
                            if (Integer.valueOf(no) == type.getNo()) {
                                selectedList.add(type);
                                break;
                            }
                        }
                    }
                }
                setCustomBottomSheet(carLicenseTypes, selectedList, false, 1);
                CustomBottomSheet licenseBottomSheet = getCustomBottomSheet();
                licenseBottomSheet.getRightTextView().setVisibility(View.VISIBLE);
                licenseBottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.resume_holdCarLicense));
                licenseBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View checkView) {
                        // An empty selection is stored as code "0" with the "please select" text
                        // as its name, and the view is cleared so the hint shows.
                        if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                            mBasicInfoData.setCarLisence(getDataNos(bottomSheetCheckBoxAdapter.getDes()));
                            mBasicInfoData.setCarLisenceN(getDataDes(bottomSheetCheckBoxAdapter.getDes()));
                            inputDriver.setText(getChangeCommaText(mBasicInfoData.getCarLisenceN()));
                        } else {
                            mBasicInfoData.setCarLisence("0");
                            mBasicInfoData.setCarLisenceN(getTranslatedText(core_lib.R.string.g_pleaseSelect));
                            inputDriver.setText("");
                        }
                        licenseBottomSheet.dismiss();
                    }
                });
                licenseBottomSheet.show();
            } else if (id == R.id.item_car) {
                // 汽機車
                ArrayList<BaseMenuType> selectedList = new ArrayList<>();
                ArrayList<BaseMenuType> carTypes = getMCarTypes();
                if (mBasicInfoData.getCar() != null && !mBasicInfoData.getCar().isEmpty()) {
                    for (String no : mBasicInfoData.getCar().split(",")) {
                        for (int i = 0; i < carTypes.size(); i++) {
                            BaseMenuType type = carTypes.get(i);
                            if (Integer.valueOf(no) == type.getNo()) {
                                selectedList.add(type);
                                break;
                            }
                        }
                    }
                }
                setCustomBottomSheet(carTypes, selectedList, false, 1);
                CustomBottomSheet carBottomSheet = getCustomBottomSheet();
                carBottomSheet.getRightTextView().setVisibility(View.VISIBLE);
                // The clear action empties the adapter's selection; the record changes only when
                // the check button is pressed.
                carBottomSheet.getRightTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clearView) {
                        bottomSheetCheckBoxAdapter.clear();
                    }
                });
                carBottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.resume_ownCar));
                carBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View checkView) {
                        if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                            mBasicInfoData.setCar(getDataNos(bottomSheetCheckBoxAdapter.getDes()));
                            mBasicInfoData.setCarN(getDataDes(bottomSheetCheckBoxAdapter.getDes()));
                            inputCar.setText(getTranslatedText(getChangeCommaText(mBasicInfoData.getCarN())));
                        } else {
                            mBasicInfoData.setCar("0");
                            mBasicInfoData.setCarN(getTranslatedText(core_lib.R.string.g_pleaseSelect));
                            inputCar.setText("");
                        }
                        carBottomSheet.dismiss();
                    }
                });
                carBottomSheet.show();
            } else if (id == R.id.get_bind_code) {
                // 取得驗證碼
                BasicInfoData basicInfoData = getPeraonalBasicInfoData();
                gotoNextPage(BindingPhoneEmailFragment.newInstance(BindingPhoneEmailFragment.DisplayMode.ALL,
                        getUserId(), basicInfoData.getEmail(), basicInfoData.getMobile(), null), null);
                dataManager.setData(DataManagerKey.RESUME_RSTEP_1_PHONE_EMAIL, basicInfoData);
            }
        }
    };

    /**
     * 服役狀態選擇確認
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                BaseMenuType type = bottomSheetCheckBoxAdapter.getDes().get(0);
                int no = type.getNo();
                if (no != MilitaryService.COMPLETED.getValue() && no != MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
                    selectedMilitaryData = new SelectedMilitaryData(type.getNo(), type.getDes(), null);
                    inputSoldierStatus.setText(selectedMilitaryData.getMilitaryName());
                    customBottomSheet.dismiss();
                }
                if (no == MilitaryService.COMPLETED.getValue() && userData != null && userData.getAge() < 36
                        || no == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
                    if (no == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
                        // 服役中
                        CustomDatePicker datePicker = getDatePicker(selectedMilitaryData.getMilitaryDate(), 3);
                        setDateBottomSheet(getTranslatedText(core_lib.R.string.resume_militaryDate),
                                customBottomSheet, datePicker, 3, type.getDes());
                        return;
                    }
                    // 退伍：可選日期自滿 18 歲那年的 1 月 1 日起
                    DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    Calendar endDate = Calendar.getInstance();
                    try {
                        String militaryDate = selectedMilitaryData.getMilitaryDate();
                        if (militaryDate != null) {
                            Date date = format.parse(militaryDate);
                            if (date != null) {
                                selectedDate.setTime(date);
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        Date date = format.parse(mBasicInfoData.getBirth());
                        if (date != null) {
                            startDate.setTime(date);
                            startDate.add(Calendar.YEAR, 18);
                            startDate.set(Calendar.MONTH, 0);
                            startDate.set(Calendar.DAY_OF_MONTH, 1);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    CustomDatePicker datePicker = getDatePicker(startDate, endDate, selectedDate);
                    setDateBottomSheet(getTranslatedText(core_lib.R.string.resume_militaryDate),
                            customBottomSheet, datePicker, 1, type.getDes());
                    return;
                }
                selectedMilitaryData = new SelectedMilitaryData(type.getNo(), type.getDes(), null);
                inputSoldierStatus.setText(selectedMilitaryData.getMilitaryName());
                customBottomSheet.dismiss();
            }
        }
    };

    /**
     * Maps the checked radio to 0 (not provided), 1 (single) or 2 (married). changeMarryTag uses
     * the same number as a child index, so the radios must stay in that order in the layout.
     */
    private RadioGroup.OnCheckedChangeListener marryOnclick = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int marriage = 0;
            if (checkedId != R.id.notprivided) {
                if (checkedId == R.id.unmarried) {
                    marriage = 1;
                } else if (checkedId == R.id.married) {
                    marriage = 2;
                }
            }
            changeMarryTag(marriage);
        }
    };

    /**
     * All three callbacks are empty, so the fields it is attached to trigger no action when
     * edited.
     */
    private TextWatcher personalContact = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher personalContactPhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isSetting) {
                return;
            }

            if (inputLocalcallsArea.getText().toString().length() == 5) {
                inputLocalcallsArea.clearFocus();
                inputLocalcallsNumber.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Offers codes 1 and 2 with the current value preselected. Confirming stores code and name in
     * the record, checks the public radio and enables both radios; the sheet stays open when
     * nothing is selected.
     */
    private void showGenderSelectBottomSheet() {
        final ArrayList<BaseMenuType> all = new ArrayList<>(
                Arrays.asList(
                        new BaseMenuType(1, getTranslatedText(core_lib.R.string.g_man), ""),
                        new BaseMenuType(2, getTranslatedText(core_lib.R.string.g_woman), "")
                )
        );
        final ArrayList<BaseMenuType> des = new ArrayList<>(
                Collections.singletonList(
                        new BaseMenuType(mBasicInfoData.getSex(), mBasicInfoData.getSexN(), "")
                )
        );
        setCustomBottomViewSheet(getTranslatedText(core_lib.R.string.resume_sex), view -> {
            if (bottomSheetCheckBoxAdapter.getDes() != null && !bottomSheetCheckBoxAdapter.getDes().isEmpty()) {
                final int genderCode = bottomSheetCheckBoxAdapter.getDes().get(0).getNo();
                final String genderName = bottomSheetCheckBoxAdapter.getDes().get(0).getDes();
                mBasicInfoData.setSex(genderCode);
                mBasicInfoData.setSexN(genderName);

                inputMysex.setText(genderName);

                toggleRadioGenderState(true);
                toggleRadioGenderEnabled(true);
                customBottomSheet.dismiss();
            }
        }, all, des, true);
        customBottomSheet.show();
    }

    /**
     * 顯示修改約定姓名
     */
    private void showRenameDialog() {
        String htmlTarget = getTranslatedText(core_lib.R.string.resume_changeNameTipsColor);

        // 將提示中需強調的文字標為紅色
        String msg = getTranslatedText(core_lib.R.string.resume_changeNameTips)
                .replace(
                        htmlTarget,
                        String.format("<font color='#FF0000'>%s</font>", htmlTarget));
        CustomAlertDialogNew dialogNew = showCustomDialog(getTranslatedText(core_lib.R.string.resume_changeName), msg,
                true,
                "",
                null,
                new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack() {
                    }

                    @Override
                    public void dataCallBack(String value) {
                        if (value.equals(mBasicInfoData.getName())) {
                            showErrDialog(getTranslatedText(core_lib.R.string.resume_dontFillTheSameName));
                            return;
                        }
                        if (value.length() >= 2) {
                            updateName = value;
                            showProgressView();
                            ApiManager.getInstance().updateName(ApiAction.API_JOB_ACTION_UPDATE_NAME, userData.getUserID(),
                                    updateName, ResumePersonalFragment.this);
                            Toast.makeText(getBaseActivity(), value, Toast.LENGTH_SHORT).show();
                        } else {
                            showErrDialog(getTranslatedText(core_lib.R.string.resume_limit2To15Chars));
                        }
                    }
                },
                null, null);
        dialogNew.setmEditTextHint(getTranslatedText(core_lib.R.string.resume_pleaseEnterNewName));
        dialogNew.setMaxCount(15);
    }

    /**
     * Shown only while canUpdateGender is true. Confirming opens the gender sheet, and cancelling
     * or dismissing does nothing.
     */
    private void showResetGenderDialog() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(core_lib.R.string.g_tips),
                getTranslatedText(core_lib.R.string.resume_genderOnlyResetOnceHint),
                "",
                getTranslatedText(core_lib.R.string.g_cancel),
                getTranslatedText(core_lib.R.string.g_sure),
                false,
                false
        ).setCallback(new PromptMessageDialog.PromptMessageCallback() {
            @Override
            public void onConfirm(boolean isDoNotShowCheckboxChecked) {
                showGenderSelectBottomSheet();
            }

            @Override
            public void onCancel(boolean isDoNotShowCheckboxChecked) {
                // Do nothing.
            }

            @Override
            public void onDismiss() {
                // Do nothing.
            }

            @Override
            public void onSingleButton(boolean isDoNotShowCheckboxChecked) {

            }
        }).show(getChildFragmentManager());
    }

    /**
     * Used when the gender is already set; the only way forward offered is a call to customer
     * service.
     */
    private void showWantToResetGenderDialog() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(core_lib.R.string.g_contactService),
                getTranslatedText(core_lib.R.string.resume_changeSexTips),
                "",
                getTranslatedText(core_lib.R.string.g_cancel),
                getTranslatedText(core_lib.R.string.g_makeAPhoneCall),
                false,
                false
        ).setCallback(new PromptMessageDialog.PromptMessageCallback() {
            @Override
            public void onConfirm(boolean isDoNotShowCheckboxChecked) {
                onCallPhoneClick();
            }

            @Override
            public void onCancel(boolean isDoNotShowCheckboxChecked) {
                // Do nothing.
            }

            @Override
            public void onDismiss() {
                // Do nothing.
            }

            @Override
            public void onSingleButton(boolean isDoNotShowCheckboxChecked) {

            }
        }).show(getChildFragmentManager());
    }

    /**
     * Both radios share one enabled state, so the public-or-hidden choice cannot be half enabled.
     */
    private void toggleRadioGenderEnabled(Boolean enabled) {
        binding.rbPublicGender.setEnabled(enabled);
        binding.rbHideGender.setEnabled(enabled);
    }

    /**
     * The two radios are always set to opposite checked values, so exactly one is checked whatever
     * the input.
     */
    private void toggleRadioGenderState(Boolean isGenderSelected) {
        binding.rbPublicGender.setChecked(isGenderSelected);
        binding.rbHideGender.setChecked(!isGenderSelected);
    }

    /**
     * Opened from a verified phone or email field. Confirming opens the binding page with no
     * prefilled values; unlike the bind-code button, no form snapshot is stored first.
     */
    private void toSetting() {
        showCustomDialog(getTranslatedText(core_lib.R.string.g_tips), getTranslatedText(core_lib.R.string.resume_changePhoneAndEmailTips),
                getTranslatedText(core_lib.R.string.resume_goToModify), new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String value) {

                    }

                    @Override
                    public void dataCallBack() {

                        gotoNextPage(
                                BindingPhoneEmailFragment.newInstance(BindingPhoneEmailFragment.DisplayMode.ALL, getUserId(), null, null, null),
                                null, true);
                    }
                }, getTranslatedText(core_lib.R.string.g_cancel), null);

    }

    /**
     * Re-checks the permission because the launcher reports success when any one permission is
     * granted. The shown text combines the translated city and district. The city code is updated
     * only when a city option's name equals the district name, and the stored name is then the
     * displayed text; with no match the old code remains.
     */
    private void updateAreaFromCurrentLocation() {
        if (!checkLocationPermission()) {
            displayLocationPermissionDialog();
            return;
        }

        getCurrentLocation(area -> {
            String cityEn = area.getNameB();
            String districtEn = area.getNameA();

            contactAreaView.setContent(getTranslatedText(cityEn) + " " + getTranslatedText(districtEn));

            ArrayList<BaseOptionType> cityList = getMCityTypes();
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getName().equals(districtEn)) {
                    mBasicInfoData.setCity(cityList.get(i).getNo());
                    mBasicInfoData.setCityN(contactAreaView.getContent());
                    break;
                }
            }

            return Unit.INSTANCE;
        }, null);
    }

    /**
     * 更改婚姻狀態
     *
     * @param position 選擇的選項
     */
    private void changeMarryTag(int position) {
        RadioButton radioButton = (RadioButton) marryGroup.getChildAt(position);
        marryGroup.check(radioButton.getId());
        if (mBasicInfoData != null) {
            mBasicInfoData.setMarriage(position);
        }
    }


    /**
     * A stored 0 means not filled in and is shown as an empty string; any other value is shown as
     * its decimal text.
     */
    private String setHWText(int hw) {
        String hwStr = "";
        try {
            if (hw != 0) {
                hwStr = String.valueOf(hw);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }

        return hwStr;
    }

    /**
     * Offers album, camera and delete. Album launches the image chooser, camera first asks for the
     * CAMERA permission, and delete asks for confirmation before calling deletePhotoImage. The
     * sheet is dismissed after any choice.
     */
    private void setPhotoBottomSheet() {
        CropPhotoBottomSheet photoBottomSheet = new CropPhotoBottomSheet(getBaseActivity(), getBaseActivity());
        PhotoSelectAdapter photoSelectAdapter = new PhotoSelectAdapter(new PhotoBottomType[]{
                PhotoBottomType.PHOTO_SELECTION, PhotoBottomType.CAMERA, PhotoBottomType.DELETE
        });

        photoBottomSheet.getRecyclerView().setAdapter(photoSelectAdapter);

        photoBottomSheet.show();
        photoSelectAdapter.addOnItemSelectedListener(photoBottomType -> {
            if (photoBottomType == PhotoBottomType.PHOTO_SELECTION) {
                // Photo album
                chooserPhotoCaller.launch("image/*");
            } else if (photoBottomType == PhotoBottomType.CAMERA) {
                permissionsCaller.launch(new String[]{Manifest.permission.CAMERA});
            } else if (photoBottomType == PhotoBottomType.DELETE) {

                PromptMessageDialog.newInstanceWithDefaultStyle(
                        requireContext(),
                        getTranslatedText(core_lib.R.string.g_systemMessage),
                        getTranslatedText(core_lib.R.string.resume_confirmDeletePhotoTips),
                        "",
                        getTranslatedText(core_lib.R.string.g_cancel),
                        getTranslatedText(core_lib.R.string.g_sure),
                        false,
                        true
                ).setCallback(new PromptMessageDialog.PromptMessageCallback() {
                    @Override
                    public void onConfirm(boolean isDoNotShowCheckboxChecked) {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_delete_image), CatchLogEvent.CLICK);
                        deletePhotoImage();
                    }

                    @Override
                    public void onCancel(boolean isDoNotShowCheckboxChecked) {
                        // Do nothing.
                    }

                    @Override
                    public void onDismiss() {
                        // Do nothing.
                    }

                    @Override
                    public void onSingleButton(boolean isDoNotShowCheckboxChecked) {

                    }
                }).show(getChildFragmentManager());
            } else {
                photoBottomSheet.dismiss();
            }
            photoBottomSheet.dismiss();

            return null;
        });

    }

    /**
     * 函式：呼叫檢查個人資料
     */
    private void callApiBasicInfo() {
        showProgressView();
        if (getArguments() != null) {
            ApiManager.getInstance().getResumeBasicInfo(ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO, getArguments().getString(RESUME_GUID), userData,
                    resp -> {
                        dismissProgressView();
                        onResult(resp);

                        if (resp.getRtnCode() == 200) {
                            HttpResultData<BasicInfoData> resultData = (HttpResultData<BasicInfoData>) resp.getRtnData();
                            resultData.setResultStr(resp.getRtnDataString());
                            resultData.setData(new Gson().fromJson(resultData.getResultStr(), BasicInfoData.class));

                            mBasicInfoData = resultData.getData();

                            personalViewSet();
                            isSetting = false;
                        }
                    });
        }
    }

    /**
     * 函式：呼叫送出
     */
    private void callApiSendBasicInfo() {
        BasicInfoData basicInfoData = getPeraonalBasicInfoData();
        showProgressView();

        FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_base_save), CatchLogEvent.CLICK);

        dataManager.setData(DataManagerKey.RESUME_RSTEP_1, basicInfoData);

        showProgressView();
        // 編輯履歷第一步：基本資料送出（Basic info）
        ApiManager.getInstance().sendResumeBasicInfo(ApiAction.API_JOB_ACTION_SEND_RESUME_BASIC_INFO, basicInfoData, resumeGuid, userData, resp -> {
            dismissProgressView();
            onResult(resp);

            if (resp.getRtnCode() == 200) {
                dismissProgressView();
                setBirthday();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                if (basicInfoData != null) {
                    try {
                        if (basicInfoData.getBirth() != null) {
                            Date date = simpleDateFormat.parse(basicInfoData.getBirth());
                            Utils.getUtils(getBaseActivity());
                            // Storing the new age matters beyond this page, because the military
                            // rules compare userData.getAge with 36.
                            int age = Utils.getDayLinterval(date);

                            userData.setAge(age);
                            setUserData(userData);
                        }
                    } catch (ParseException e) {
                        e.getMessage();
                    }

                    // 通知更新履歷資料
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ResumeDetailFragment.RESULT_HTTP_DATA, resp);
                    String json = new Gson().toJson(basicInfoData);
                    bundle.putString(ResumeDetailFragment.BASIC_INFO_DATA, json);
                    this.getParentFragmentManager().setFragmentResult(ResumeDetailFragment.UPDATE_DATA, bundle);
                }

                ResumeStatusResult statusResult = (ResumeStatusResult) resp.getRtnData();
                if (statusResult.getResumeStep() != null) {

                    gotoBack();
                }
            }
        });
    }

    /**
     * Copies the form into mBasicInfoData in place and returns that same object, so callers share
     * it with this fragment. Empty height or weight becomes 0, and the home phone is always
     * rebuilt as "(area)number", so two empty parts give "()". An empty other-contact field
     * becomes "".
     */
    public BasicInfoData getPeraonalBasicInfoData() {
        // 公開或不公開
        if (binding.rbPublicGender.isChecked()) {
            // 0為不隱藏、1為隱藏
            mBasicInfoData.setShowField(0);
        } else if (binding.rbHideGender.isChecked()) {
            mBasicInfoData.setShowField(1);
        }

        // 聯絡地址
        if (contactAddress.getEditText() != null) {
            mBasicInfoData.setAddress(contactAddress.getEditText().getText().toString());
        }

        // 身高
        if (layoutResumeHeight.getEditText() != null) {
            if (layoutResumeHeight.getEditText().getText().toString().isEmpty()) {
                mBasicInfoData.setMyHeight(0);
            } else {
                mBasicInfoData.setMyHeight(Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()));
            }
        }

        // 體重
        if (layoutResumeWeight.getEditText() != null) {
            if (layoutResumeWeight.getEditText().getText().toString().isEmpty()) {
                mBasicInfoData.setMyWeight(0);
            } else {
                mBasicInfoData.setMyWeight(Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()));
            }
        }

        // 居住電話
        String ph = "";
        if (inputLocalcallsArea != null && inputLocalcallsNumber != null) {
            ph = "(" + inputLocalcallsArea.getText().toString() + ")" + inputLocalcallsNumber.getText().toString();
            mBasicInfoData.setTelHome(ph);
        }

        // 其他聯絡方式
        if (layoutResumeOthercontact.getEditText() != null
                && !layoutResumeOthercontact.getEditText().getText().toString().isEmpty()) {
            mBasicInfoData.setOtherContactInfo(removeN(layoutResumeOthercontact.getEditText().getText().toString()));
        } else {
            mBasicInfoData.setOtherContactInfo("");
        }

        // 手機號碼
        if (phoneEditText.getEditText() != null) {
            mBasicInfoData.setMobile(phoneEditText.getEditText().getText().toString());
        }

        // 電子郵件
        if (emailEditText.getEditText() != null) {
            mBasicInfoData.setEmail(emailEditText.getEditText().getText().toString());
        }

        // 時間聯絡方式
        if (contactTime.getEditText() != null) {
            mBasicInfoData.setTimeCall(contactTime.getEditText().getText().toString());
        }

        // 服役狀態選擇
        if (selectedMilitaryData != null) {
            // Date-bearing statuses keep the picked date. Any other status, or completed at age 36
            // or above, gets the fixed value "1911/01/01" instead.
            mBasicInfoData.setMilitary(selectedMilitaryData.getMilitaryCode());

            int militaryCode = selectedMilitaryData.getMilitaryCode();

            if (militaryCode == MilitaryService.COMPLETED.getValue()
                    && this.userData != null && this.userData.getAge() < 36
                    || militaryCode == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()
            ) {
                mBasicInfoData.setMilitary_date(selectedMilitaryData.getMilitaryDate());
            } else {
                // 若不符合條件則帶預設狀態
                String basicDate = "1911/01/01";
                mBasicInfoData.setMilitary_date(basicDate);
            }
        }

        String character = mBasicInfoData.getCharacter();
        // An empty trait list is sent as "0"; the other-identity row turns that back into null
        // before opening the editor.
        if (TextUtils.isEmpty(character)) {
            mBasicInfoData.setCharacter("0");
        }

        return mBasicInfoData != null ? mBasicInfoData : new BasicInfoData();
    }

}
