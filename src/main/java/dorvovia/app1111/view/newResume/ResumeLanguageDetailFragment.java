/*
 * Shows and edits the foreign-language and dialect entries of one resume, starting from a
 * TalentData passed in as JSON along with the resume GUID. Two RecyclerViews list the entries.
 * Tapping an entry or an add button opens a multi-page bottom sheet that edits a working copy.
 * Only the final confirm writes that copy into the list, rebuilds the adapter and sends the whole
 * TalentData to the server. Deletes go through a confirmation dialog and send the same request,
 * and a send answered with code 200 is passed to the parent fragment manager as a fragment result.
 */
package dorvovia.app1111.view.newResume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.TalentData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import core_lib.R;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.LanguageListener;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.databinding.NewResumeLanguageLayoutBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.newResume.adapter.DialectAdapter;
import dorvovia.app1111.view.newResume.adapter.LanguageDetailAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the LanguageListener for both adapters, which report taps and delete requests back
 * here. It is also the callback for its own API requests, whose answers arrive in onResult.
 */
public class ResumeLanguageDetailFragment extends ResumeBaseFragment implements LanguageListener {

    private static final String RESUME_GUID = "RESUME_GUID";
    /**
     * Argument key under which newInstance stores the TalentData as a Gson JSON string; onCreate
     * reads it back from the same key.
     */
    public static final String LANGUAGE_SKILL_DATA = "language_skill_data";

    private NewResumeLanguageLayoutBinding binding;
    private String resumeGuid;
    private UserData userData;
    /**
     * The whole language and skill record. It is changed in place and sent whole on every save or
     * delete, so every add, edit or delete path dereferences it.
     */
    private TalentData mLangSkillData;

    private LanguageDetailAdapter languageDetailAdapter;
    /**
     * After setList this can be the very list object held by mLangSkillData. A removal made
     * through either reference is then seen by the other and by setAddLayout's size checks.
     */
    private ArrayList<LanguageInfo> languageInfoArrayList = new ArrayList<>();

    private DialectAdapter dialectAdapter;
    private ArrayList<DialectInfo> dialectInfoArrayList = new ArrayList<>();
    /**
     * mLanguageInfo is the entry opened in the sheet and deLanguageInfo is the working copy the
     * sheet edits. The list changes only on the last confirm, when the copy takes mLanguageInfo's
     * position; the dialect pair below works the same way.
     */
    private LanguageInfo mLanguageInfo;
    private LanguageInfo deLanguageInfo;
    private DialectInfo mDialectInfo;
    private DialectInfo deDialectInfo;

    public ResumeLanguageDetailFragment() {
    }

    /**
     * The TalentData travels as a plain JSON string in the arguments, and onCreate turns it back
     * into an object with Gson.
     */
    public static ResumeLanguageDetailFragment newInstance(String resumeGuid, TalentData info) {
        ResumeLanguageDetailFragment fragment = new ResumeLanguageDetailFragment();
        Bundle args = new Bundle();
        args.putString(RESUME_GUID, resumeGuid);
        args.putString(LANGUAGE_SKILL_DATA, new Gson().toJson(info));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resumeGuid = getArguments().getString(RESUME_GUID);
            // Without this key mLangSkillData stays null, and setList and setDialect then start
            // from empty lists.
            if(getArguments().containsKey(LANGUAGE_SKILL_DATA)) {
                String languageSkillData = getArguments().getString(LANGUAGE_SKILL_DATA);
                mLangSkillData = new Gson().fromJson(languageSkillData, TalentData.class);
            }
        }
        userData = getUserData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = NewResumeLanguageLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onSystemBarsChanged(@NotNull Insets statusBars, @NotNull Insets navigationBars) {
        // Bottom padding stays 0 and navigation bar insets are not applied here. Example: with a
        // 72px status bar and a 168px action bar, the bar becomes 240px tall, and its content sits
        // below the status bar.
        binding.resumeTitleBar.setPadding(statusBars.left, statusBars.top, statusBars.right, 0);
        binding.resumeTitleBar.getLayoutParams().height = ViewExtensionKt.getActionBarSize(requireContext()) + statusBars.top;
    }

    @Override
    @NotNull
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_FULL_BLEED_NO_IME;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before setAddLayout. setAddLayout compares the edit button's text with the
        // translated delete and cancel strings, and an unset label would match neither.
        translatedTextOnView();
        binding.listLanguage.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        binding.listNewdialect.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Both list fields must be filled before setAddLayout reads their sizes.
        setList();
        setDialect();
        setAddLayout();

        binding.resumeNewlanguage.setOnClickListener(onClickListener);
        binding.resumeNewdialect.setOnClickListener(onClickListener);
        binding.titleBack.setOnClickListener(onClickListener);
        binding.edit.setOnClickListener(onClickListener);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The edit button's label is the delete-mode state. The delete label means the screen
            // is not in delete mode, so a tap puts both adapters into delete mode and relabels the
            // button cancel; any other label switches back. setAddLayout then hides or shows the
            // add rows for the new mode.
            if (v.getId() == dorvovia.app1111.R.id.edit) {
                if (binding.edit.getText().equals(getTranslatedText(R.string.g_delete))) {
                    binding.edit.setText(getTranslatedText(R.string.g_cancel));
                    languageDetailAdapter.edit(true);
                    dialectAdapter.edit(true);
                } else {
                    binding.edit.setText(getTranslatedText(R.string.g_delete));
                    languageDetailAdapter.edit(false);
                    dialectAdapter.edit(false);
                }
                setAddLayout();
            } else if (v.getId() == dorvovia.app1111.R.id.title_back) {
                gotoBack();
            } else if (v.getId() == dorvovia.app1111.R.id.resume_newlanguage) {
                addLanguage();
            } else if (v.getId() == dorvovia.app1111.R.id.resume_newdialect) {
                addDialect();
            }
        }
    };

    /**
     * Builds a new adapter each time it is called, so after a save the list is shown from scratch.
     * When the record or its list is null, a fresh empty list is used; it becomes part of the
     * record only when an add is saved.
     */
    private void setList() {
        languageInfoArrayList = new ArrayList<>();
        if (mLangSkillData != null && mLangSkillData.gettDetail1Lang() != null) {
            languageInfoArrayList = mLangSkillData.gettDetail1Lang();
        }
        languageDetailAdapter = new LanguageDetailAdapter(getBaseActivity(), languageInfoArrayList, this);
        binding.listLanguage.setAdapter(languageDetailAdapter);
    }

    private void setDialect() {
        dialectInfoArrayList = new ArrayList<>();
        if (mLangSkillData != null && mLangSkillData.gettDetail1Dialect() != null) {
            dialectInfoArrayList = mLangSkillData.gettDetail1Dialect();
        }
        dialectAdapter = new DialectAdapter(getBaseActivity(), dialectInfoArrayList, this);
        binding.listNewdialect.setAdapter(dialectAdapter);
    }

    /**
     * Limits are 4 languages and 3 dialects. Example: with 4 languages and 1 dialect outside
     * delete mode, the new-language row hides and the new-dialect row shows. In delete mode both
     * rows hide. When both lists are empty, edit hides and both add rows show, because the later
     * checks require edit to be visible.
     */
    private void setAddLayout() {
        if (languageInfoArrayList.size() == 0 && dialectInfoArrayList.size() == 0) {
            binding.edit.setVisibility(View.GONE);
            // With nothing left to delete, delete mode ends.
            binding.edit.setText(getTranslatedText(R.string.g_delete));
        } else {
            binding.edit.setVisibility(View.VISIBLE);
        }

        if ((binding.edit.getVisibility() == View.VISIBLE && (languageInfoArrayList.size() >= 4 || binding.edit.getText().equals(getTranslatedText(R.string.g_cancel))))) {
            binding.resumeNewlanguage.setVisibility(View.GONE);
        } else {
            binding.resumeNewlanguage.setVisibility(View.VISIBLE);
        }

        if ((binding.edit.getVisibility() == View.VISIBLE && (dialectInfoArrayList.size() >= 3 || binding.edit.getText().equals(getTranslatedText(R.string.g_cancel))))) {
            binding.resumeNewdialect.setVisibility(View.GONE);
        } else {
            binding.resumeNewdialect.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts from a placeholder so every level page has a value to show. isAdd true makes the
     * final confirm append the entry instead of replacing one.
     */
    private void addLanguage() {
        LanguageInfo mLanguage = new LanguageInfo();
        setLanguageInitial(mLanguage);
        setLanguage(mLanguage, true);
    }

    /**
     * Unlike addLanguage, the dialect starts with its default fields and no placeholder text.
     */
    private void addDialect() {
        DialectInfo mDialect = new DialectInfo();
        setDialect(mDialect, true);
    }

    //region//bottomsheet

    //common language initial layout
    private void setLanguageInitial(LanguageInfo languageInfo) {
        // Fills four comma-joined level slots (listening, speaking, reading, writing) with the
        // first level type's number and the "please select" text, because setLangListen splits
        // both strings on commas and indexes them by page. getMLanglevelTypes must hold at least
        // one entry. Language id 0 and the prompt text mark that no language is chosen yet.
        ArrayList<BaseMenuType> langlevelTypes = getMLanglevelTypes();
        languageInfo.setLang(0);
        languageInfo.setLangN(getTranslatedText(R.string.resume_pleaseSelectLanguage));
        languageInfo.setLangLevel(langlevelTypes.get(0).getNo() + "," + langlevelTypes.get(0).getNo() + "," + langlevelTypes.get(0).getNo()
                + "," + langlevelTypes.get(0).getNo());

        String pleaseSelect = getTranslatedText(R.string.g_pleaseSelect);
        languageInfo.setLangLevelN(pleaseSelect + "," + pleaseSelect + "," + pleaseSelect + "," + pleaseSelect);
    }

    private void setLanguage(LanguageInfo languageInfo, boolean isAdd) {

        // listT becomes the offered choices; listB holds the single current selection, shown as
        // checked.
        ArrayList<BaseMenuType> mLangTypes = getMLangTypes();
        ArrayList<BaseMenuType> listT = new ArrayList<>();
        ArrayList<BaseMenuType> listB = new ArrayList<>();
        BaseMenuType languageType = BaseMenuTypeKt.newBaseMenuType(languageInfo.getLang(), languageInfo.getLangN());
        listB.add(languageType);

        // The working copy must exist before the sheet opens, because its confirm callbacks write
        // into deLanguageInfo.
        setDeLanguageInfo(languageInfo);



        // Drops languages already in the list, matching by name. When adding, every listed
        // language is removed. When editing, the edited entry's own language stays. Example: with
        // English and Japanese listed, editing English offers English but not Japanese.
        for (int i = 0; i < mLangTypes.size(); i++) {
            listT.add(mLangTypes.get(i));
            for (int j = 0; j < languageInfoArrayList.size(); j++) {
                if (mLangTypes.get(i).getDes().equals(languageInfoArrayList.get(j).getLangN())) {
                    if (isAdd) {
                        listT.remove(mLangTypes.get(i));
                    } else {
                        if (!languageInfo.getLangN().equals(languageInfoArrayList.get(j).getLangN())) {
                            listT.remove(mLangTypes.get(i));
                        }
                    }
                }
            }
        }

        setCustomBottomViewSheet(getTranslatedText(R.string.resume_selectLanguage), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the picked language into the working copy, then opens the listening page
                // (slot 0); the later pages chain on from there.
                BaseMenuType langType = bottomSheetCheckBoxAdapter.getDes().get(0);
                deLanguageInfo.setLang(langType.getNo());
                deLanguageInfo.setLangN(langType.getDes());

                setLangListen(0, isAdd);
            }
        }, ListExtensionKt.menuTranslate(listT), ListExtensionKt.menuTranslate(listB), true);

        // When editing an entry that already has a language id above 0, and the sheet reports
        // getIsFirst, the check button is clicked in code. The sheet then moves straight to the
        // level pages with the current language kept.
        if (!isAdd && customBottomSheet.getIsFirst()) {
            if (listB.get(0).getNo() > 0) {
                customBottomSheet.getCheckButton().callOnClick();
            }
        }
        customBottomSheet.show();

    }

    // count: 0=>listening, 1=>speaking, 2=>reading, 3=>writing
    private void setLangListen(int count, boolean isAdd) {
        // Each call adds one level page for slot count and, on confirm, chains to the next slot.
        // The page description shows the previous step's choice: the language name on the
        // listening page, then the listening, speaking and reading levels. Both level strings need
        // four comma-separated parts, and the parts of langLevel must parse as integers.
        String title = "";
        String des = "";
        String[] langLevel = deLanguageInfo.getLangLevel().split(",");
        String[] langLevelN = deLanguageInfo.getLangLevelN().split(",");
        boolean isLastPage = false;

        switch (count) {
            case 0:
                title = getTranslatedText(R.string.resume_listeningLevel);
                des = deLanguageInfo.getLangN();
                break;
            case 1:
                title = getTranslatedText(R.string.resume_speakingLevel);
                des = langLevelN[0];
                break;
            case 2:
                title = getTranslatedText(R.string.resume_readingLevel);
                des = langLevelN[1];
                break;
            case 3:
                title = getTranslatedText(R.string.resume_writingLevel);
                des = langLevelN[2];
                isLastPage = true;
                break;
        }


        RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        ArrayList<BaseMenuType> mD = new ArrayList<>();
        // Preselects the value currently stored in this slot.
        mD.add(BaseMenuTypeKt.newBaseMenuType(Integer.valueOf(langLevel[count]), langLevelN[count]));
        BottomSheetCheckBoxAdapter mHead = new BottomSheetCheckBoxAdapter(getBaseActivity(), ListExtensionKt.menuTranslate(getMLanglevelTypes()), mD, true, this);

        recyclerView.setAdapter(mHead);
        int finalCount = count;
        boolean finalIsLastPage = isLastPage;
        customBottomSheet.addView(title, new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores the confirm while the check button is shown but not selected.
                if (customBottomSheet.getCheckButton().getVisibility() == View.VISIBLE && !customBottomSheet.getCheckButton().isSelected()) {
                    return;
                }

                // Stores the choice in this slot only. For slots 0 to 2 it then adds the next page
                // and returns without dismissing, so the sheet stays open.
                BaseMenuType langLevelType = mHead.getDes().get(0);
                deLanguageInfo.setLangLevel(finalCount, langLevelType.getNo());
                deLanguageInfo.setLangLevelN(finalCount, langLevelType.getDes());

                if (finalCount < 3) {
                    int mCount = finalCount + 1;
                    setLangListen(mCount, isAdd);
                    return;
                } else {
                    // Only the writing page saves. If the four levels still read "1,1,1,1", an
                    // error dialog is shown and the list is left unchanged. The sheet is dismissed
                    // either way.
                    if (!deLanguageInfo.getLangLevel().equals("1,1,1,1")) {
                        if (isAdd) {
                            languageInfoArrayList.add(deLanguageInfo);
                        } else {
                            // Replacing at the original's index keeps the entry's position. If the
                            // original is not found, the list stays as it was, but the record is
                            // still sent.
                            int index = languageInfoArrayList.indexOf(mLanguageInfo);
                            if (index >= 0) {
                                languageInfoArrayList.remove(index);
                                languageInfoArrayList.add(index, deLanguageInfo);
                            }
                        }
                        // Attaches the list to the record; this matters when setList had to create
                        // a fresh list.
                        mLangSkillData.settDetail1Lang(languageInfoArrayList);

                        setList();
                        setAddLayout();
                        ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, mLangSkillData, resumeGuid, userData, ResumeLanguageDetailFragment.this);
                    } else {
                        showErrDialog(getTranslatedText(R.string.resume_noLanguageSkills));
                    }
                }
                customBottomSheet.dismiss();
            }
        }, des, recyclerView, finalIsLastPage);

        // While the sheet reports getIsFirst, slots that already hold a level (not the "please
        // select" text) are confirmed in code, so editing runs through the filled pages. The
        // writing page (count 3) is never confirmed in code, so a save always waits for the user.
        if (finalCount < 3) {
            if (customBottomSheet.getIsFirst()) {
                if (!langLevelN[finalCount].equals(getTranslatedText(R.string.g_pleaseSelect))) {
                    customBottomSheet.getCheckButton().callOnClick();
                }
            }
        }
    }

    /**
     * Copies the fields into a new object so sheet edits don't touch the listed entry. If the
     * sheet is closed before the final confirm, the list stays as it was.
     */
    private void setDeLanguageInfo(LanguageInfo languageInfo) {
        mLanguageInfo = languageInfo;
        deLanguageInfo = new LanguageInfo();
        deLanguageInfo.setLangN(languageInfo.getLangN());
        deLanguageInfo.setLang(languageInfo.getLang());
        deLanguageInfo.setLangLevel(languageInfo.getLangLevel());
        deLanguageInfo.setLangLevelN(languageInfo.getLangLevelN());
    }

    /**
     * Filters choices the same way as setLanguage, then follows with a single level page. Unlike
     * setLanguage, the first page is auto-confirmed for adds too, whenever the dialect id is above
     * 0 and the sheet reports getIsFirst.
     */
    private void setDialect(DialectInfo dialectInfo, boolean isAdd) {

        ArrayList<BaseMenuType> mDialectTypes = getMDialectTypes();
        ArrayList<BaseMenuType> listT = new ArrayList<>();
        ArrayList<BaseMenuType> listB = new ArrayList<>();
        BaseMenuType dialectType = BaseMenuTypeKt.newBaseMenuType(dialectInfo.getDialect(), dialectInfo.getDialectN());
        listB.add(dialectType);


        setDeDialectInfo(dialectInfo);

        for (int i = 0; i < mDialectTypes.size(); i++) {
            listT.add(mDialectTypes.get(i));
            for (int j = 0; j < dialectInfoArrayList.size(); j++) {
                if (mDialectTypes.get(i).getDes().equals(dialectInfoArrayList.get(j).getDialectN())) {
                    if (isAdd) {
                        listT.remove(mDialectTypes.get(i));
                    } else {
                        if (!dialectInfo.getDialectN().equals(dialectInfoArrayList.get(j).getDialectN())) {
                            listT.remove(mDialectTypes.get(i));
                        }
                    }
                }
            }
        }

        setCustomBottomViewSheet(getTranslatedText(R.string.resume_selectDialect), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the picked dialect in the working copy and opens the level page.
                BaseMenuType dialectType = bottomSheetCheckBoxAdapter.getDes().get(0);
                deDialectInfo.setDialect(dialectType.getNo());
                deDialectInfo.setDialectN(dialectType.getDes());
                setDialectLevel(isAdd);
            }
        }, ListExtensionKt.menuTranslate(listT), ListExtensionKt.menuTranslate(listB), true);

        if (customBottomSheet.getIsFirst()) {
            if (listB.get(0).getNo() > 0) {
                customBottomSheet.getCheckButton().callOnClick();
            }
        }
        customBottomSheet.show();
    }

    private void setDeDialectInfo(DialectInfo dialectInfo) {
        mDialectInfo = dialectInfo;
        deDialectInfo = new DialectInfo();
        deDialectInfo.setDialect(dialectInfo.getDialect());
        deDialectInfo.setDialectLevel(dialectInfo.getDialectLevel());
        deDialectInfo.setDialectLevelN(dialectInfo.getDialectLevelN());
        deDialectInfo.setDialectN(dialectInfo.getDialectN());
    }

    /**
     * The level page is also the last page, so its confirm saves directly, without the "1,1,1,1"
     * test used for languages.
     */
    private void setDialectLevel(boolean isAdd) {
        RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        ArrayList<BaseMenuType> mD = new ArrayList<>();
        mD.add(BaseMenuTypeKt.newBaseMenuType(deDialectInfo.getDialectLevel(), deDialectInfo.getDialectLevelN()));
        BottomSheetCheckBoxAdapter mHead = new BottomSheetCheckBoxAdapter(getBaseActivity(), ListExtensionKt.menuTranslate(getMDialectlevelTypes()), mD, true, this);

        recyclerView.setAdapter(mHead);
        customBottomSheet.addView(getTranslatedText(R.string.resume_dialectLevel), new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (customBottomSheet.getCheckButton().getVisibility() == View.VISIBLE && !customBottomSheet.getCheckButton().isSelected()) {
                    return;
                }

                BaseMenuType dialectLevelType = mHead.getDes().get(0);
                deDialectInfo.setDialectLevel(dialectLevelType.getNo());
                deDialectInfo.setDialectLevelN(dialectLevelType.getDes());
                if (isAdd) {
                    dialectInfoArrayList.add(deDialectInfo);
                } else {
                    // Replacing at the original's index keeps the entry's position; an add appends
                    // to the end instead.
                    int index = dialectInfoArrayList.indexOf(mDialectInfo);
                    if (index >= 0) {
                        dialectInfoArrayList.remove(index);
                        dialectInfoArrayList.add(index, deDialectInfo);
                    }
                }
                // Attaches the list to the record, which matters when setDialect had to create a
                // fresh list.
                mLangSkillData.settDetail1Dialect(dialectInfoArrayList);

                setDialect();
                setAddLayout();

                ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, mLangSkillData, resumeGuid, userData, ResumeLanguageDetailFragment.this);
                customBottomSheet.dismiss();
            }
        }, deDialectInfo.getDialectN(), recyclerView, true);
    }

    //endregion

    private void translatedTextOnView() {
        // Sets the edit button to the delete label, which the click handler and setAddLayout read
        // as "not in delete mode".
        binding.title.setText(getTranslatedText(R.string.resume_languageAbility));
        binding.edit.setText(getTranslatedText(R.string.g_delete));
        binding.tvOutlang.setText(getTranslatedText(R.string.resume_foreignLanguage));
        binding.addLanguage.setText(getTranslatedText(R.string.resume_addForeignLanguage));
        binding.tvDialect.setText(getTranslatedText(R.string.resume_dialect));
        binding.addNewdialect.setText(getTranslatedText(R.string.resume_addLocalLanguage));
    }

    @Override
    public void LanguageContent(LanguageInfo languageInfo) {
        setLanguage(languageInfo, false);
    }

    @Override
    public void LanguageDelete(LanguageInfo languageInfo, int pos) {
        // Asks for confirmation and names the item; only the no-argument dataCallBack acts on the
        // answer.
        String message = getTranslatedText(R.string.resume_confirmDeleteItem, languageInfo.getLangN());
        showCustomDialog(getTranslatedText(R.string.g_delete), message, new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String title) {

                    }

                    @Override
                    public void dataCallBack() {
                        // Removes the entry from the record's own list. After setList that is the
                        // same object as languageInfoArrayList, so setAddLayout's size checks see
                        // the removal without a rebuild.
                        mLangSkillData.gettDetail1Lang().remove(languageInfo);
                        if(languageDetailAdapter != null) {
                            languageDetailAdapter.notifyDataSetChanged();
                        }
                        setAddLayout();
                        ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, mLangSkillData, resumeGuid, userData, ResumeLanguageDetailFragment.this);
                    }
                }
        );
    }

    @Override
    public void LialectContent(DialectInfo dialectInfo) {
        setDialect(dialectInfo, false);
    }

    @Override
    public void LialectDelete(DialectInfo dialectInfo, int pos) {
        String message = getTranslatedText(R.string.resume_confirmDeleteItem, dialectInfo.getDialectN());
        showCustomDialog(getTranslatedText(R.string.g_delete), message, new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String title) {

                    }

                    @Override
                    public void dataCallBack() {
                        // Same as the language delete: the record's dialect list is the object
                        // held in dialectInfoArrayList, so the size checks see the removal.
                        mLangSkillData.gettDetail1Dialect().remove(dialectInfo);
                        if(dialectAdapter != null) {
                            dialectAdapter.notifyDataSetChanged();
                        }
                        setAddLayout();
                        ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, mLangSkillData, resumeGuid, userData, ResumeLanguageDetailFragment.this);
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any result stored under UPDATE_DATA that no listener has taken yet, then releases
        // the binding now that the views are gone.
        getParentFragmentManager().clearFragmentResult(ResumeDetailFragment.UPDATE_DATA);
        binding = null;
    }

    @Override
    public void onResult(ResultHttpData data) {
        // Only answers to this screen's language and skill request with code 200 are forwarded;
        // failures go no further than super.onResult.
        super.onResult(data);
        //確認: 成功執行修改語言技能才
        if(data != null
                && data.getRtnCode() == 200
                && data.getAction() == ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL) {
            //傳遞: 更新成功的語言技能資料，到ResumeDetailFragment
            passUpdatedDataToResumeDetailFragment(data, mLangSkillData);
        }
    }

    //傳遞: 更新本頁修改的資料到ResumeDetailFragment
    private void passUpdatedDataToResumeDetailFragment(ResultHttpData data, TalentData updatedLanguageSkillsData) {
        // Sends the HTTP answer as a Serializable and the current record as JSON, using
        // ResumeDetailFragment's keys. The parent fragment manager delivers it to whichever
        // listener is registered under UPDATE_DATA.
        Bundle result = new Bundle();
        result.putSerializable(ResumeDetailFragment.RESULT_HTTP_DATA, data);
        result.putString(ResumeDetailFragment.LANGUAGE_SKILL_DATA, new Gson().toJson(updatedLanguageSkillsData));
        getParentFragmentManager().setFragmentResult(ResumeDetailFragment.UPDATE_DATA, result);
    }



}
