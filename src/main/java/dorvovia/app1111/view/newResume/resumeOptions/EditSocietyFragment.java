/*
 * Shows an edit form for one school-club entry on a resume, with fields for name, position and
 * duration. On view creation it reads any stored entry from DataManager under RESUME_SOCIETY and
 * copies its fields into a separate temp object, so edits go to the copy and the stored object
 * keeps its values. initView wires the title bar, inputs, time picker and save button, then calls
 * initData to fill the fields from the stored entry. On save, checkInput runs; if all three checks
 * pass and a listener was set through setEducationListListener, the temp copy gets the typed name
 * and position and is passed to the listener.
 */
package dorvovia.app1111.view.newResume.resumeOptions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobPost.ExtraExpInfo;

import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.EducationListListener;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.databinding.ViewResumeEditSocietyBinding;
import dorvovia.app1111.view.newResume.ResumeBaseFragment;
import dorvovia.app1111.view.newResume.ResumeTitleBarPos;
import dorvovia.app1111.view.newResume.dataitem.ResumeYearMonthItem;

import org.jetbrains.annotations.NotNull;

public class EditSocietyFragment extends ResumeBaseFragment {
    /**
     * Receives the edited entry on save; while null, a valid save only clears the error styling.
     */
    private EducationListListener educationListListener;
    private ViewResumeEditSocietyBinding binding;
    /**
     * Entry read from DataManager, or null when nothing was stored; initData fills the fields only
     * when it is non-null.
     */
    private ExtraExpInfo mExtraExpInfo;
    /**
     * Working copy that collects edits; non-null after onViewCreated and is the object handed to
     * the listener.
     */
    private ExtraExpInfo mExtraExpInfoTemp;
    private boolean isNew = false;
    /**
     * Added to both text fields in initData; all three callbacks are empty, so typing runs no
     * logic here.
     */
    private TextWatcher mTextWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {}
            };

    /**
     * Shared by the name and position fields, so a focus change on either restyles both. The field
     * passed in as v shows the editing style. Otherwise the name field returns to normal, while
     * the position field shows the error style when it holds one character, the same minimum that
     * isSocietyPositionValid enforces.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.equals(binding.layoutSocietyname.getEditText())) {
                binding.layoutSocietyname.setEditBackgroundEditing();
            } else {
                binding.layoutSocietyname.setEditBackgroundNormal();
            }
            if (v.equals(binding.layoutSocietyposition.getEditText())) {
                binding.layoutSocietyposition.setEditBackgroundEditing();
            } else if (!binding.layoutSocietyposition.getEditText().getText().toString().isEmpty() && binding.layoutSocietyposition.getEditText().getText().length() < 2) {
                binding.layoutSocietyposition.setEditBackgroundError();
            } else {
                binding.layoutSocietyposition.setEditBackgroundNormal();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Every other method dereferences binding, so they may run only between this point and
        // onDestroyView.
        binding = ViewResumeEditSocietyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; any later call that touches binding would throw
        // NullPointerException.
        binding = null;
    }

    @Override
    protected void onSystemBarsChanged(@NotNull Insets systemBars, @NotNull Insets ime) {
        // The title bar takes the top and side insets, and its height grows by the top inset so
        // its content keeps the action bar height, e.g. 56 + 24 = 80 px.
        this.binding.titlebarSociety.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
        this.binding.titlebarSociety.getLayoutParams().height = ViewExtensionKt.getActionBarSize(requireContext()) + systemBars.top;
        // While the keyboard is open (ime.bottom > 0), the save bar drops its bottom inset
        // padding; otherwise it pads by the system bar bottom inset.
        this.binding.bottomLayout.getRoot().setPadding(systemBars.left, 0, systemBars.right, (ime.bottom > 0)? 0 : systemBars.bottom);
    }

    @Override
    @NotNull
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 取得設定好的資料
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_SOCIETY) != null) {
            mExtraExpInfo = (ExtraExpInfo) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_SOCIETY);
            // Only name, position and month count are copied; the copy is what later gets edited
            // and returned.
            mExtraExpInfoTemp = new ExtraExpInfo();
            mExtraExpInfoTemp.setExpName(mExtraExpInfo.getExpName());
            mExtraExpInfoTemp.setExpPositionName(mExtraExpInfo.getExpPositionName());
            mExtraExpInfoTemp.setExpMonths(mExtraExpInfo.getExpMonths());
        } else {
            // With nothing stored, the copy starts blank and mExtraExpInfo stays null.
            mExtraExpInfoTemp = new ExtraExpInfo();
        }

        translatedTextOnView();

        initView();
    }

    private void translatedTextOnView() {
        binding.tvNeedwrite.setText(getTranslatedText(core_lib.R.string.resume_requiredItems));
        binding.bottomLayout.saveButton.setText(getTranslatedText(core_lib.R.string.resume_save));
    }

    private void initView() {
        binding.titlebarSociety.setTitleText(getTranslatedText(core_lib.R.string.resume_schoolSociety));
        binding.bottomLayout.saveButton.setOnClickListener(v -> {
            // 防呆
            if (checkInput()) {
                // Validation runs before this check, so error styling appears even when no
                // listener is set.
                if (educationListListener != null) {
                    // 社團名稱
                    mExtraExpInfoTemp.setExpName(binding.layoutSocietyname.getText());
                    // 社團職稱
                    mExtraExpInfoTemp.setExpPositionName(binding.layoutSocietyposition.getText());
                    educationListListener.ExtraExpListChange(mExtraExpInfoTemp);
                }
            }
        });

        binding.titlebarSociety.setIconTextColor(
                ResumeTitleBarPos.Item.POS_RIGHT_1.ordinal(),
                ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.gray));
        binding.titlebarSociety.setIcon(
                ResumeTitleBarPos.Item.POS_LEFT_BACK.ordinal(),
                dorvovia.app1111.R.drawable.icon_nav_arrow_left_normal, "", v -> gotoBack());


        // 社團名稱輸入元件
        binding.layoutSocietyname.setEditTitleHtml(getTranslatedText(core_lib.R.string.resume_schoolClubName));
        // Position uses the same 20-character limit as the upper bound in isSocietyPositionValid.
        binding.layoutSocietyname.setMaxCount(20);
        binding.layoutSocietyname.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin));
        binding.layoutSocietyname.setOnFocusChangeListener(focusChangeListener);
        // 社團職稱輸入元件
        binding.layoutSocietyposition.setEditTitleHtml(getTranslatedText(core_lib.R.string.resume_exchangeStudent));
        binding.layoutSocietyposition.setMaxCount(20);
        binding.layoutSocietyposition.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin));
        binding.layoutSocietyposition.setOnFocusChangeListener(focusChangeListener);

        // 社團時間
        binding.layoutSocietytime.setEditTitle(getTranslatedText(core_lib.R.string.resume_workingTime));
        binding.layoutSocietytime.setEditHint(getTranslatedText(core_lib.R.string.g_pleaseSelect));
        binding.layoutSocietytime.setOnClickListener(v -> {
            // The picker is seeded from the stored value, not from the temp copy, so reopening it
            // after a pick starts from the original duration. When no stored data existed,
            // mExtraExpInfo stays null and the picker starts from zero months.
            ResumeYearMonthItem item = new ResumeYearMonthItem(getContext(), mExtraExpInfo != null ? mExtraExpInfo.getExpMonths() : 0, null);
            setBottomSheet(item, v1 -> {
                int year = item.getSelectedYear();
                int month = item.getSelectedMonth();

                // Converts the pick to total months, e.g. 2 years and 3 months gives 27.
                mExtraExpInfoTemp.setExpMonths((year * 12) + month);

                // Shows the stored total as text; a pick of 0 years 0 months shows an empty string
                // and fails isSocietyTimeValid.
                binding.layoutSocietytime.getEditText().setText(calculateTime((mExtraExpInfoTemp.getExpMonths())));
                customBottomSheet.dismiss();
            }, getTranslatedText(core_lib.R.string.resume_workingTime));
        });

        // Runs last, after listeners and limits are set on the fields it fills.
        initData();
    }

    private void initData() {

        if (mExtraExpInfo != null) {
            // 社團名稱
            binding.layoutSocietyname.getEditText().setText(mExtraExpInfo.getExpName());
            // 社團職稱
            binding.layoutSocietyposition.getEditText().setText(mExtraExpInfo.getExpPositionName());

            binding.layoutSocietytime.getEditText().setText(calculateTime(mExtraExpInfo.getExpMonths()));
        }
        // Watchers are added after the prefill, so filling in stored text does not reach them.
        binding.layoutSocietyname.getEditText().addTextChangedListener(mTextWatcher);
        binding.layoutSocietyposition.getEditText().addTextChangedListener(mTextWatcher);

        // Decided after prefill, so an entry is counted as new when there was no stored entry or
        // its name was empty.
        if (binding.layoutSocietyname.getEditText().getText().toString().isEmpty()) {
            isNew = true;
        }
    }

    public void setEducationListListener(EducationListListener educationListListener) {
        this.educationListListener = educationListListener;
    }

    /**
     * Formats a month count for display. Zero or negative gives an empty string. Values 1 to 11
     * give the number followed by the months text. Exactly 12 gives the one-year text alone.
     * Larger values give whole years and the remainder, e.g. 27 gives 2, the years text, 3 and the
     * months text, and 24 gives 2 years 0 months.
     */
    private String calculateTime(int time) {
        String remainMonths;

        if (time > 0) {
            if (time < 12) {
                remainMonths = time + getTranslatedText(core_lib.R.string.resume_months);
            } else {
                if (time == 12) {
                    remainMonths = "" + getTranslatedText(core_lib.R.string.resume_oneYear);
                } else {
                    remainMonths = (time / 12) + getTranslatedText(core_lib.R.string.resume_years) + (time % 12) + getTranslatedText(core_lib.R.string.resume_months);
                }
            }
        } else {
            remainMonths = "";
        }

        return remainMonths;
    }

    // 防呆
    private boolean checkInput() {
        // All three checks run before they are combined, so every invalid field gets its error
        // style in one pass, not just the first.
        boolean check1 = isSocietyNameValid();
        boolean check2 = isSocietyPositionValid();
        boolean check3 = isSocietyTimeValid();

        if (check1) {
            binding.layoutSocietyname.setEditBackgroundNormal();
        } else {
            binding.layoutSocietyname.setErrText(getTranslatedText(core_lib.R.string.resume_enterOrgPosition));
            binding.layoutSocietyname.setEditBackgroundError();
        }

        if (check2) {
            binding.layoutSocietyposition.setEditBackgroundNormal();
        } else {
            binding.layoutSocietyposition.setErrText(getTranslatedText(core_lib.R.string.resume_enterPosition));
            binding.layoutSocietyposition.setEditBackgroundError();
        }

        if (check3) {
            binding.layoutSocietytime.setEditBackgroundNormal();
        } else {
            binding.layoutSocietytime.setErrText(getTranslatedText(core_lib.R.string.resume_selectWorkDuration));
            binding.layoutSocietytime.setEditBackgroundError();
        }

        return check1 && check2 && check3;
    }

    private boolean isSocietyNameValid() {
        // Valid when the name text is non-empty.
        return !binding.layoutSocietyname.getText().isEmpty();
    }

    private boolean isSocietyPositionValid() {
        // Valid for 2 to 20 characters inclusive, so an empty position fails.
        return binding.layoutSocietyposition.getText().length() >= 2 && binding.layoutSocietyposition.getText().length() <= 20;
    }

    private boolean isSocietyTimeValid() {
        // Checks the displayed text, not the stored months; because calculateTime returns an empty
        // string for 0 months, a zero duration fails.
        return !binding.layoutSocietytime.getText().isEmpty();
    }
}
