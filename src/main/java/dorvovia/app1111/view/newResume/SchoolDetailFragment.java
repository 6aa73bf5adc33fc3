/*
 * Shows the extracurricular experience entries (ExtraExpInfo) of one education record and lets the
 * user add, edit or delete them, saving the whole record to the server after each change. The
 * record arrives as Gson JSON in the arguments and is parsed twice. mEducationData is the working
 * copy, and deEducationData is the last accepted copy, which is restored when the server rejects a
 * save. Add and edit both put an entry into DataManager under RESUME_SOCIETY and open
 * EditSocietyFragment with this fragment as listener. ExtraExpListChange then places the finished
 * entry, sets isBack and calls saveSchool. onResult commits or rolls back, refreshes the list and
 * buttons, navigates back when isBack is set, and publishes the response under UPDATE_DATA.
 */
package dorvovia.app1111.view.newResume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.ResumeStatusResult;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.EducationListListener;
import dorvovia.app1111.InterViewCallback.ExtraExpListener;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.databinding.FragmentSchoolDetailBinding;
import dorvovia.app1111.view.newResume.adapter.SchoolExperienceAdapter;
import dorvovia.app1111.view.newResume.data.CopyData;
import dorvovia.app1111.view.newResume.resumeOptions.EditSocietyFragment;

import org.jetbrains.annotations.NotNull;

public class SchoolDetailFragment extends ResumeBaseFragment implements ExtraExpListener , EducationListListener {

    public static final String EDUCATION_DATA = "education_data";
    private static final String RESUME_GUID = "RESUME_GUID";
    private FragmentSchoolDetailBinding binding;
    private SchoolExperienceAdapter schoolExperienceAdapter;
    private EducationData mEducationData;
    /**
     * Last copy of the education data the server accepted. On a rejected save it is copied back
     * into mEducationData. On success it is replaced by a copy of mEducationData.
     */
    private EducationData deEducationData;
    private UserData userData;
    private String resumeGuid;
    /**
     * Index of the entry being edited, or -1 when a new entry is being added. ExtraExpListChange
     * removes the entry at this index before inserting the edited one.
     */
    private int pos = -1;
    /**
     * Set only by ExtraExpListChange, so a save that comes from the editor returns to the previous
     * page once it succeeds. onResult clears it on both success and failure.
     */
    private boolean isBack = false;

    /**
     * The education data is serialized to a JSON string so it can travel in the arguments Bundle.
     * onCreate parses it back.
     */
    public static SchoolDetailFragment newInstance(String resumeGuid, EducationData educationData) {
        SchoolDetailFragment fragment = new SchoolDetailFragment();
        Bundle args = new Bundle();
        args.putString(RESUME_GUID, resumeGuid);
        args.putString(EDUCATION_DATA, new Gson().toJson(educationData));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the raw response and the current working data as JSON to whatever listens for
     * UPDATE_DATA on the parent fragment manager.
     */
    private void passUpdatedDataToResumeBonusFragment(ResultHttpData resultHttpData) {
        Bundle fragmentResultBundle = new Bundle();
        fragmentResultBundle.putSerializable(ResumeDetailFragment.RESULT_HTTP_DATA, resultHttpData);
        fragmentResultBundle.putString(ResumeDetailFragment.SCHOOL_EXPERIENCE_DATA, new Gson().toJson(mEducationData));
        getParentFragmentManager().setFragmentResult(ResumeDetailFragment.UPDATE_DATA, fragmentResultBundle);
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_FULL_BLEED_NO_IME;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // Parsing the same JSON twice gives two independent objects, so edits to mEducationData
        // never reach the rollback copy. A missing GUID falls back to an empty string.
        if (args != null) {
            if (args.containsKey(EDUCATION_DATA)) {
                String item = args.getString(EDUCATION_DATA);
                mEducationData = new Gson().fromJson(item, EducationData.class);
                deEducationData = new Gson().fromJson(item, EducationData.class);
            }

            resumeGuid = args.getString(RESUME_GUID, "");
        }

        userData = getUserData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated with the fragment's own inflater and not attached to the container.
        // The host adds the returned root.
        binding = FragmentSchoolDetailBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any UPDATE_DATA result that was set but not yet delivered, so it is not delivered
        // after this view is gone.
        getParentFragmentManager().clearFragmentResult(ResumeDetailFragment.UPDATE_DATA);
        binding = null;
    }

    /**
     * The title bar keeps a bottom padding of zero, gets padding equal to the top inset, and grows
     * its height by that inset. For example, an action bar size of 168 px with a 72 px top inset
     * gives a 240 px bar whose content sits below the status bar.
     */
    @Override
    protected void onSystemBarsChanged(@NotNull Insets baseInsets, @NotNull Insets additionInsets) {
        binding.resumeTitleBar.setPadding(baseInsets.left, baseInsets.top, baseInsets.right, 0);
        binding.resumeTitleBar.getLayoutParams().height = ViewExtensionKt.getActionBarSize(requireContext()) + baseInsets.top;
    }

    private void translatedTextOnView() {
        binding.title.setText(getTranslatedText(R.string.resume_schoolSociety));
        binding.edit.setText(getTranslatedText(R.string.g_delete));
        binding.addName.setText(getTranslatedText(R.string.resume_addSchoolExperience));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        translatedTextOnView();
        binding.listEducation.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        setList();
        binding.titleBack.setOnClickListener(onClickListener);
        binding.resumeNeweducation.setOnClickListener(onClickListener);
        binding.edit.setOnClickListener(onClickListener);
    }

    /**
     * Reacts only to a 200 response for the send-education action. A rejected save shows the
     * message, restores the backup, clears isBack and returns without navigating or publishing. An
     * accepted save, or a response with no data, goes on to navigation and publishing.
     */
    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        if (resultHttpData != null) {
            if (resultHttpData.getRtnCode() == 200) {
                if (resultHttpData.getAction() == ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION) {
                    dismissProgressView();
                    if (resultHttpData.getRtnData() != null) {
                        ResumeStatusResult resumeStatusResult = (ResumeStatusResult)resultHttpData.getRtnData();
                        if (!resumeStatusResult.isStatus()) { // error
                            showErrDialog(resumeStatusResult.getMessage());
                            mEducationData = CopyData.getInstance().copyEducationData(deEducationData);
                        } else { // success
                            deEducationData = CopyData.getInstance().copyEducationData(mEducationData);
                        }
                        // The adapter is given the list again after a rollback, because
                        // mEducationData is then a different object from the one the adapter was
                        // built with.
                        if (schoolExperienceAdapter != null) {
                            schoolExperienceAdapter.reSetAdapter(mEducationData.getDetailExtraExp());
                        }
                        setAddLayout();
                        if (!resumeStatusResult.isStatus()) {
                            isBack = false;
                            return;
                        }
                    }
                    // Delete saves do not set isBack, so after a successful delete the user stays
                    // on this page.
                    if (isBack) {
                        isBack = false;
                        gotoBack();
                    }

                    passUpdatedDataToResumeBonusFragment(resultHttpData);
                }
            }
        }
    }

    /**
     * Requires mEducationData to be set, because the adapter is built from its experience list.
     */
    private void setList() {
        schoolExperienceAdapter = new SchoolExperienceAdapter(mEducationData.getDetailExtraExp(), this);
        binding.listEducation.setAdapter(schoolExperienceAdapter);
        setAddLayout();
    }

    /**
     * The edit button's label doubles as the mode flag, with "delete" meaning normal mode and
     * "cancel" meaning delete mode. With an empty list the button is hidden, reset to "delete",
     * and the adapter leaves edit mode. The add row is hidden when there are 4 or more entries or
     * while in delete mode. For example, 4 entries hide it, 2 entries in delete mode hide it, and
     * 0 entries show it.
     */
    private void setAddLayout() {
        if (mEducationData.getDetailExtraExp().size() == 0) {
            binding.edit.setVisibility(View.GONE);
            binding.edit.setText(getTranslatedText(R.string.g_delete));
            if (schoolExperienceAdapter != null) {
                schoolExperienceAdapter.edit(false);
            }
        } else {
            binding.edit.setVisibility(View.VISIBLE);
        }
        if (binding.edit.getVisibility() == View.VISIBLE) {
            if ((mEducationData.getDetailExtraExp().size() >= 4) || (binding.edit.getText().equals(getTranslatedText(R.string.g_cancel)))) {
                binding.resumeNeweducation.setVisibility(View.GONE);
            } else {
                binding.resumeNeweducation.setVisibility(View.VISIBLE);
            }
        } else {
            binding.resumeNeweducation.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int viewId = view.getId();
            if (viewId == dorvovia.app1111.R.id.title_back) {
                gotoBack();
            } else if (viewId == dorvovia.app1111.R.id.edit) {
                if (binding.edit.getText().equals(getTranslatedText(R.string.g_delete))) {
                    binding.edit.setText(getTranslatedText(R.string.g_cancel));
                    schoolExperienceAdapter.edit(true);
                } else {
                    binding.edit.setText(getTranslatedText(R.string.g_delete));
                    schoolExperienceAdapter.edit(false);
                }
                setAddLayout();
            } else if (viewId == dorvovia.app1111.R.id.resume_neweducation) {
                // Resetting to -1 ensures that ExtraExpListChange inserts the new entry without
                // removing an existing one.
                pos = -1;
                ExtraExpInfo extraExpInfo = new ExtraExpInfo();
                // The editor receives a blank entry through the shared DataManager under
                // RESUME_SOCIETY.
                DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.RESUME_SOCIETY, extraExpInfo);
                EditSocietyFragment editSocietyFragment = new EditSocietyFragment();
                editSocietyFragment.setEducationListListener(SchoolDetailFragment.this);
                gotoNextPage(editSocietyFragment, null, true);
            }

        }
    };

    /**
     * When editing, this removes the old entry at pos and then always inserts the result at index
     * 0, so an edited entry moves to the top. For example, editing C in [A, B, C] (pos 2) gives
     * [C', A, B]. If the list is null, nothing changes and nothing is saved.
     */
    @Override
    public void ExtraExpListChange(ExtraExpInfo extraExpInfo) {
        if (mEducationData.getDetailExtraExp() != null) {
            if (mEducationData.getDetailExtraExp().size() > 0 && pos >= 0) {
                mEducationData.getDetailExtraExp().remove(pos);
            }
            mEducationData.getDetailExtraExp().add(0, extraExpInfo);
            isBack = true;
            saveSchool();
        }
    }

    /**
     * The whole working record is sent, not just the changed entry. The response comes back
     * through onResult because this fragment is passed as the callback.
     */
    private void saveSchool() {
        showProgressView();
        ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, mEducationData, resumeGuid, userData, this);
    }

    @Override
    public void EducationListChange(EducationInfo educationInfo) {

    }

    /**
     * Records the tapped entry's index so the later ExtraExpListChange replaces it, then hands the
     * existing entry to the editor through DataManager.
     */
    @Override
    public void ExtraExpListener(ExtraExpInfo extraExpInfo, int pos) {
        this.pos = pos;
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.RESUME_SOCIETY, extraExpInfo);
        EditSocietyFragment editSocietyFragment = new EditSocietyFragment();
        editSocietyFragment.setEducationListListener(SchoolDetailFragment.this);
        gotoNextPage(editSocietyFragment, null, true);
    }

    /**
     * Deletion happens only after the user confirms in the dialog. remove(Object) drops the first
     * element equal to the given entry. The adapter itself is refreshed later by onResult after
     * the save response.
     */
    @Override
    public void EducationDeleteListener(@Nullable ExtraExpInfo extraExpInfo) {
        showCustomDialog(getTranslatedText(R.string.g_delete), getTranslatedText(R.string.resume_confirmDeleteSchoolExperience), new CustomDialogCallBack() {
            @Override
            public void dataCallBack(String s) {
            }

            @Override
            public void dataCallBack() {
                mEducationData.getDetailExtraExp().remove(extraExpInfo);
                setAddLayout();
                saveSchool();
            }
        });
    }
}
