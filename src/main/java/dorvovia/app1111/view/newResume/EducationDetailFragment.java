/*
 * Shows the education entries of one resume and lets the user delete them, add a new one, or open
 * one for editing. It works on a CopyData copy of the EducationData passed in its arguments.
 * Deleting asks for confirmation, removes the entry from that copy, then sends the whole list
 * through ApiManager; onResult refreshes the list and passes the response and data to the parent
 * through the UPDATE_DATA fragment result. Add and edit open EditEducationFragment with this
 * fragment as callback, and EducationDetailListener takes the saved data back. The text of the
 * edit button doubles as the mode flag: the delete label means normal mode and the cancel label
 * means delete mode.
 */
package dorvovia.app1111.view.newResume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.google.gson.Gson;

import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.EducationListListener;
import dorvovia.app1111.InterViewCallback.EducationListener;
import dorvovia.app1111.InterViewCallback.ResumeNeedWriteListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.databinding.EducationLayoutBinding;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.newResume.adapter.EducationAdapter;
import dorvovia.app1111.view.newResume.data.CopyData;
import dorvovia.app1111.view.newResume.resumeOptions.EditEducationFragment;

import org.jetbrains.annotations.NotNull;

public class EducationDetailFragment extends ResumeBaseFragment implements EducationListListener, ResumeNeedWriteListener, EducationListener {

    /**
     * Argument key; EDUCATION_DATA is also reused as the key for the JSON data in the result
     * bundle sent to the parent.
     */
    private static final String RESUME_GUID = "RESUME_GUID";
    private static final String EDUCATION_DATA = "EDUCATION_DATA";
    private String resumeGuid;
    private EducationData educationData;
    private UserData userData;
    private EducationAdapter educationAdapter;
    private RecyclerView recyclerView;
    private RelativeLayout addLayout;
    private TextView title, edit;
    private EducationLayoutBinding binding;
    /**
     * Set true when the editor is opened from the add row and false when it is opened for an
     * existing entry.
     */
    private boolean isAdd = false;
    /**
     * Index of the entry last tapped for editing.
     */
    private int pos;

    public EducationDetailFragment() {
    }

    /**
     * The education data travels as a Serializable argument; onCreate copies it rather than using
     * the deserialized object directly.
     */
    public static EducationDetailFragment newInstance(String resumeGuid, EducationData educationData) {
        EducationDetailFragment fragment = new EducationDetailFragment();
        Bundle args = new Bundle();
        args.putString(RESUME_GUID, resumeGuid);
        args.putSerializable(EDUCATION_DATA, educationData);
        fragment.setArguments(args);
        return fragment;
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_FULL_BLEED_NO_IME;
    }

    /**
     * The title bar is padded by the top system-bar inset and grown by the same amount, so its
     * content keeps a full action-bar height. For example, an action bar of 56 and a top inset of
     * 24 give a bar 80 tall with 24 of top padding.
     */
    @Override
    protected void onSystemBarsChanged(@NotNull Insets systemBars, @NotNull Insets ime) {
        binding.resumeTitleBar.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
        binding.resumeTitleBar.getLayoutParams().height = ViewExtensionKt.getActionBarSize(requireContext()) + systemBars.top;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resumeGuid = getArguments().getString(RESUME_GUID, "");
            EducationData educationData1 = (EducationData) getArguments().getSerializable(EDUCATION_DATA);
            if (educationData1 != null) {
                // Later edits and deletions go to this copy; a null argument leaves educationData
                // null, which makes setList leave the page.
                educationData = CopyData.getInstance().copyEducationData(educationData1);
            }
        }
        userData = getUserData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = EducationLayoutBinding.inflate(inflater, container, false);
        recyclerView = binding.listEducation;
        addLayout = binding.resumeNeweducation;
        View backView = binding.titleBack;
        title = binding.title;
        edit = binding.edit;

        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Runs before the listeners are attached; with missing data it calls gotoBack and returns
        // without creating an adapter.
        setList();
        backView.setOnClickListener(onClickListener);
        addLayout.setOnClickListener(onClickListener);
        edit.setOnClickListener(onClickListener);
        FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_my_resume_look_all_edu_list));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any UPDATE_DATA result still held by the parent fragment manager when this view is
        // torn down.
        getParentFragmentManager().clearFragmentResult(ResumeDetailFragment.UPDATE_DATA);
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText(getTranslatedText(core_lib.R.string.resume_educationInfo));
        binding.edit.setText(getTranslatedText(core_lib.R.string.g_delete));
        binding.addName.setText(getTranslatedText(core_lib.R.string.resume_addEducation));
    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        if (result == null) {
            return;
        }
        // A non-200 response only hides the progress view; the entry already removed locally stays
        // removed in educationData.
        if (result.getRtnCode() != 200) {
            dismissProgressView();
            return;
        }

        switch (result.getAction()) {
            case ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION:
                // Without braces, only gotoBack depends on this check, so it runs only when the
                // button shows the delete label (normal mode). The refresh, parent update and
                // layout update below run either way.
                if (edit.getText().equals(getTranslatedText(core_lib.R.string.g_delete)))
                    gotoBack();
                // The adapter is reset with the current list, which no longer holds the deleted
                // entry.
                educationAdapter.reSetAdapter(educationData.getDetailEducation(), null);
                updateDataToResumeDetail(result, educationData);
                setAddLayout();
                dismissProgressView();
                break;
        }
    }

    /**
     * When the list becomes empty, the button is reset to the delete label (normal mode) and
     * hidden. The add row shows only with fewer than five entries and outside delete mode. For
     * example, 4 entries in normal mode show it; 5 entries, or any count with the cancel label,
     * hide it.
     */
    private void setAddLayout() {
        if (educationData.getDetailEducation().size() == 0) {
            edit.setText(getTranslatedText(core_lib.R.string.g_delete));
            edit.setVisibility(View.GONE);
        } else {
            edit.setVisibility(View.VISIBLE);
        }
        if (educationData.getDetailEducation().size() < 5 && !edit.getText().equals(getTranslatedText(core_lib.R.string.g_cancel))) {
            addLayout.setVisibility(View.VISIBLE);
        } else {
            addLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter on each call, so it also serves to rebuild the list after
     * EducationDetailListener replaces educationData.
     */
    private void setList() {
        if (educationData == null || educationData.getDetailEducation() == null) {
            gotoBack();
            return;
        }

        educationAdapter = new EducationAdapter(getBaseActivity(), educationData.getDetailEducation(), this);
        recyclerView.setAdapter(educationAdapter);
        setAddLayout();
    }

    @Override
    public void JobConditionlListener(ResultHttpData return_value, JobConditionsData jobConditionsData) {
    }

    @Override
    public void EducationListChange(EducationInfo educationInfo) {
    }

    /**
     * The parent receives the HTTP result as a Serializable and the education data as a JSON
     * string made by Gson.
     */
    private void updateDataToResumeDetail(ResultHttpData resultHttpData, EducationData educationData1) {
        Bundle resultBundle = new Bundle();
        resultBundle.putSerializable(ResumeDetailFragment.RESULT_HTTP_DATA, resultHttpData);
        resultBundle.putString(EDUCATION_DATA, new Gson().toJson(educationData1));
        getParentFragmentManager().setFragmentResult(ResumeDetailFragment.UPDATE_DATA, resultBundle);
    }

    @Override
    public void ExtraExpListChange(ExtraExpInfo extraExpInfo) {
    }

    @Override
    public void ResumePersonalListener(ResultHttpData return_value, BasicInfoData basicInfoData) {
    }

    /**
     * Fired by the adapter for a row's delete action; a null entry is ignored.
     */
    @Override
    public void EducationDeleteListener(EducationInfo educationInfo) {
        if (educationInfo != null) {
            showCustomDialog(getTranslatedText(core_lib.R.string.g_delete), getBaseActivity().getString(dorvovia.app1111.R.string.sure_to_del_education), new CustomDialogCallBack() {
                @Override
                public void dataCallBack(String backDate) {
                }

                @Override
                public void dataCallBack() {
                    // The entry is removed from the local list before the request, so the request
                    // carries the list without it; onResult then handles the response.
                    educationData.getDetailEducation().remove(educationInfo);
                    showProgressView();
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(dorvovia.app1111.R.string.event_my_resume_look_all_edu_list_edit_delete), CatchLogEvent.CLICK);
                    ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, educationData, resumeGuid, userData, EducationDetailFragment.this);
                }
            });
        }
    }

    /**
     * The position is stored even when educationInfo is null, but the editor opens only for a
     * non-null entry.
     */
    @Override
    public void EducationListener(EducationInfo educationInfo, int pos) {
        this.pos = pos;
        if (educationInfo != null) {
            isAdd = false;
            // FIREBASE_FROM is set to 2 here and to 1 on the add path.
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.FIREBASE_FROM, 2);
            EditEducationFragment editEducationFragment = EditEducationFragment.newInstance(resumeGuid, educationData, pos);
            editEducationFragment.setResumeNeedWriteListener(EducationDetailFragment.this);
            gotoNextPage(editEducationFragment,null, true);
        }
    }

    /**
     * Callback from EditEducationFragment after a save: the parent gets the result first, then the
     * local data is replaced by a fresh copy and the list rebuilt.
     */
    @Override
    public void EducationDetailListener(ResultHttpData return_value, EducationData educationData1) {
        updateDataToResumeDetail(return_value, educationData1);
        educationData = CopyData.getInstance().copyEducationData(educationData1);
        setList();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves the back arrow, the delete/cancel button and the add row, told
            // apart by view id.
            int id = v.getId();
            if (id == R.id.title_back) {
                gotoBack();
            } else if (id == R.id.edit) {
                // Toggles between normal and delete mode by comparing the button's current label
                // and switching it; the adapter's edit flag follows, and setAddLayout hides or
                // shows the add row.
                if (edit.getText().equals(getTranslatedText(core_lib.R.string.g_delete))) {
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_my_resume_look_all_edu_list_edit), CatchLogEvent.CLICK);
                    edit.setText(getTranslatedText(core_lib.R.string.g_cancel));
                    educationAdapter.edit(true);
                } else {
                    edit.setText(getTranslatedText(core_lib.R.string.g_delete));
                    educationAdapter.edit(false);
                }
                setAddLayout();
            } else if (id == R.id.resume_neweducation) {
                // The editor opens only when Utils.canClickAgain() returns true.
                if (Utils.canClickAgain()) {
                    isAdd = true;
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_my_resume_look_all_edu_add), CatchLogEvent.CLICK);
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.FIREBASE_FROM, 1);
                    // Passes -1 as the position, where the edit path passes the index of the
                    // tapped entry.
                    EditEducationFragment editEducationFragment = EditEducationFragment.newInstance(resumeGuid, educationData, -1);
                    editEducationFragment.setResumeNeedWriteListener(EducationDetailFragment.this);
                    gotoNextPage(editEducationFragment,null, true);
                }
            }
        }
    };
}
