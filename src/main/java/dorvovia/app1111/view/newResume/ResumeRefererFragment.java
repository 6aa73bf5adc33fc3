/*
 * Shows and edits the referee list (getDetail1Propose) of an AutobiographyData passed in as JSON,
 * and sends the whole record to the server after every add, replace or delete. Two copies are
 * kept. mAutobiographyData is changed in place, and deAutobiographyData holds the last state the
 * server accepted; on a failed or rejected send, the saved copy is copied back over the working
 * one. A successful send refreshes the saved copy and posts the result to the parent fragment
 * manager under ResumeDetailFragment.UPDATE_DATA. When the change came from the detail page, it
 * also goes back.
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

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AutobiographyData;
import com.lorderel.api.data.JobData.ReferenceData;
import com.lorderel.api.data.JobData.ResumeStatusResult;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import core_lib.R;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.ReferenceDataListener;
import dorvovia.app1111.InterViewCallback.ReferenceListListener;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.databinding.FragmentResumeRefererBinding;
import dorvovia.app1111.view.newResume.adapter.ResumeRecommAdapter;
import dorvovia.app1111.view.newResume.data.CopyData;

import org.jetbrains.annotations.NotNull;

public class ResumeRefererFragment extends ResumeBaseFragment implements ReferenceDataListener, ReferenceListListener {

    private static final String RESUME_GUID = "RESUME_GUID";
    public static final String AUTOBIOGRAPHY_DATA = "autobiography_data";
    private FragmentResumeRefererBinding binding;
    private RecyclerView recyclerView;
    private RelativeLayout addLayout;
    private TextView edit;
    private ResumeRecommAdapter resumeRecommAdapter;
    /**
     * isAddList and pos tell ReferenceListListener whether the referee returned from the detail
     * page is new or replaces the item at pos. Pos is only set by ReferenceDataUpdate.
     */
    private boolean isAddList = false;
    private int pos = -1;
    /**
     * Set true only for saves that follow a detail-page edit, so a successful reply navigates
     * back; deletions clear it and stay on this page.
     */
    private boolean isBack = false;
    private String resumeGuid;
    private UserData userData;

    /**
     * Working copy that the adapter's list and all edits point at.
     */
    private AutobiographyData mAutobiographyData;
    /**
     * Last server-accepted copy, used only to restore or be refreshed through CopyData.
     */
    private AutobiographyData deAutobiographyData;

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_FULL_BLEED_NO_IME;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            resumeGuid = args.getString(RESUME_GUID, "");
            // The JSON is parsed twice so the two fields hold separate object graphs; sharing one
            // parse would make the rollback restore the already edited list.
            if (args.containsKey(AUTOBIOGRAPHY_DATA)) {
                String autobiographyDataString = args.getString(AUTOBIOGRAPHY_DATA);
                mAutobiographyData = new Gson().fromJson(autobiographyDataString, AutobiographyData.class);
                deAutobiographyData = new Gson().fromJson(autobiographyDataString, AutobiographyData.class);
            }
        }
        // Cached once here and sent with every save.
        userData = getUserData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentResumeRefererBinding.inflate(inflater, container, false);
        recyclerView = binding.listEducation;
        addLayout = binding.resumeNeweducation;
        TextView title = binding.title;
        edit = binding.edit;
        TextView addTitle = binding.addName;
        View rightBack = binding.titleBack;
        title.setText(getTranslatedText(R.string.resume_recommender));
        addTitle.setText(getTranslatedText(R.string.resume_addRecommended));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Runs after edit and addLayout are bound, because setList calls setAddLayout, which reads
        // and changes both.
        setList();

        rightBack.setOnClickListener(onClickListener);
        addLayout.setOnClickListener(onClickListener);
        edit.setOnClickListener(onClickListener);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending UPDATE_DATA result when the view goes away.
        getParentFragmentManager().clearFragmentResult(ResumeDetailFragment.UPDATE_DATA);
        binding = null;
    }

    @Override
    protected void onSystemBarsChanged(@NotNull Insets systemBars, @NotNull Insets ime) {
        binding.resumeTitleBar.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
        // Title bar height is the status-bar inset plus the action-bar size, with the inset
        // applied as top padding.
        binding.resumeTitleBar.getLayoutParams().height = systemBars.top + ViewExtensionKt.getActionBarSize(requireContext());
    }

    private void initView() {
        binding.edit.setText(getTranslatedText(R.string.g_delete));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int type = v.getId();
            if (type == dorvovia.app1111.R.id.title_back) {
                gotoBack();
            } else if (type == dorvovia.app1111.R.id.edit) {
                // The delete/cancel mode is held only in the button label. The comparison against
                // the translated "delete" text decides which way to toggle.
                if (edit.getText().equals(getTranslatedText(R.string.g_delete))) {
                    edit.setText(getTranslatedText(R.string.g_cancel));
                    resumeRecommAdapter.edit(true);
                } else {
                    edit.setText(getTranslatedText(R.string.g_delete));
                    resumeRecommAdapter.edit(false);
                }
                // Re-evaluates the add row, which is hidden while in delete mode.
                setAddLayout();

            } else if (type == dorvovia.app1111.R.id.resume_neweducation) {
                isAddList = true;
                // Opens the detail page with an empty ReferenceData; the edited result comes back
                // through ReferenceListListener.
                gotoNextPage(new ResumeRefererDetailFragment(new ReferenceData(), ResumeRefererFragment.this),null, true);
            }
        }
    };

    public static ResumeRefererFragment newInstance(String resumeGuid, AutobiographyData autobiographyData) {
        ResumeRefererFragment fragment = new ResumeRefererFragment();
        final Bundle args = new Bundle();
        args.putString(RESUME_GUID, resumeGuid);
        // Serialised to JSON here and parsed back in onCreate.
        args.putString(AUTOBIOGRAPHY_DATA, new Gson().toJson(autobiographyData));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResult(ResultHttpData httpData) {
        super.onResult(httpData);
        // Only a 200 reply for the send action is handled in this branch; other successful actions
        // are ignored here.
        if (httpData != null && httpData.getRtnCode() == 200) {
            if (httpData.getAction() == ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY) {
                dismissProgressView();
                if (httpData.getRtnData() != null) {
                    ResumeStatusResult resumeStatusResult = (ResumeStatusResult) httpData.getRtnData();
                    // A status of false means the server rejected the save. The message is shown,
                    // the working copy is rebuilt from the saved one, and the adapter is pointed
                    // at the new list because the old list object is replaced.
                    if (!resumeStatusResult.isStatus()) {
                        showErrDialog(resumeStatusResult.getMessage());
                        mAutobiographyData = CopyData.getInstance().copyAutobiographyData(deAutobiographyData);
                        if (resumeRecommAdapter != null) {
                            resumeRecommAdapter.setReferenceData(mAutobiographyData.getDetail1Propose());
                            resumeRecommAdapter.notifyDataSetChanged();
                        }
                        setAddLayout();
                        return;
                    } else {
                        // Accepted, so the current working copy becomes the new saved baseline.
                        deAutobiographyData = CopyData.getInstance().copyAutobiographyData(mAutobiographyData);
                        if (resumeRecommAdapter != null) {
                            resumeRecommAdapter.notifyDataSetChanged();
                        }
                        setAddLayout();
                    }
                }
                // Reached for any 200 send reply except a rejected status, including one with no
                // data.
                passUpdatedDataToResumeBonusFragment(httpData);

                if (isBack) {
                    gotoBack();
                }
            }
        } else if (httpData == null || httpData.getAction() == ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY) {
            dismissProgressView();
            mAutobiographyData = CopyData.getInstance().copyAutobiographyData(deAutobiographyData);
            if (resumeRecommAdapter != null) {
                resumeRecommAdapter.setReferenceData(mAutobiographyData.getDetail1Propose());
                resumeRecommAdapter.notifyDataSetChanged();
            }
            setAddLayout();
        }
    }

    private void passUpdatedDataToResumeBonusFragment(ResultHttpData httpData) {
        Bundle result = new Bundle();
        result.putSerializable(ResumeDetailFragment.RESULT_HTTP_DATA, httpData);
        result.putString(ResumeDetailFragment.RECOMMEND_DATA, new Gson().toJson(mAutobiographyData));
        getParentFragmentManager().setFragmentResult(ResumeDetailFragment.UPDATE_DATA, result);
    }

    private void save() {
        showProgressView();
        ApiManager.getInstance().sendResumeAutobiographyData(ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY, mAutobiographyData, resumeGuid, userData, this);
    }

    private void setAddLayout() {
        // An empty list hides the delete button, resets its label to "delete" and takes the
        // adapter out of edit mode, so the add row is the only control left.
        if (mAutobiographyData.getDetail1Propose().size() == 0) {
            edit.setVisibility(View.GONE);
            edit.setText(getTranslatedText(R.string.g_delete));
            if (resumeRecommAdapter != null) {
                resumeRecommAdapter.edit(false);
            }
        } else {
            edit.setVisibility(View.VISIBLE);
        }
        if (edit.getVisibility() == View.VISIBLE) {
            // The add row hides at two or more referees, or while in delete mode. For example,
            // with one referee in normal mode it shows; with two, or one in cancel mode, it hides.
            if (mAutobiographyData.getDetail1Propose().size() >= 2 || edit.getText().equals(getTranslatedText(R.string.g_cancel))) {
                addLayout.setVisibility(View.GONE);
            } else {
                addLayout.setVisibility(View.VISIBLE);
            }
        } else {
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setList() {
        // The adapter gets the working list itself, so removals and insertions on
        // mAutobiographyData appear after notifyDataSetChanged.
        resumeRecommAdapter = new ResumeRecommAdapter(getBaseActivity(), mAutobiographyData.getDetail1Propose(), this, true);
        recyclerView.setAdapter(resumeRecommAdapter);
        setAddLayout();
    }

    @Override
    public void ReferenceDataDelete(ReferenceData referenceData, int position) {
        showCustomDialog(
                getTranslatedText(R.string.g_delete),
                getTranslatedText(R.string.resume_confirmDeleteReferee, referenceData.getProposeName()),
                new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String errMessage) {

                    }

                    @Override
                    public void dataCallBack() {
                        // Removes by object equality; the position argument is not used.
                        mAutobiographyData.getDetail1Propose().remove(referenceData);
                        if (resumeRecommAdapter != null) {
                            resumeRecommAdapter.notifyDataSetChanged();
                        }
                        setAddLayout();
                        isBack = false;
                        // Deletes are saved at once, and isBack false keeps the page open after
                        // the reply.
                        save();
                    }
                }
        );
    }

    @Override
    public void ReferenceDataUpdate(ReferenceData referenceData, int position) {
        this.isAddList = false;
        this.pos = position;
        gotoNextPage(new ResumeRefererDetailFragment(referenceData, this), null, true);
    }

    @Override
    public void ReferenceListListener(ReferenceData referenceData) {
        if (mAutobiographyData.getDetail1Propose() != null) {
            // Replaces the edited item by removing it at pos. Every result, new or edited, is then
            // inserted at index 0. For example, editing pos 1 of [A, B] gives [edited B, A].
            if (mAutobiographyData.getDetail1Propose().size() > 0 && !this.isAddList && this.pos >= 0) {
                mAutobiographyData.getDetail1Propose().remove(this.pos);
            }
            mAutobiographyData.getDetail1Propose().add(0, referenceData);
            isBack = true;
            // The reply is handled in onResult, which rolls back on failure or goes back on
            // success.
            save();
        }
    }
}
