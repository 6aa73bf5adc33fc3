/*
 * Edits the special-identity part of a resume held in a BasicInfoData: a list of identity codes
 * and, when the disability identity is ticked, up to three disability categories, a handbook
 * answer, support tools and a free-text other tool. onCreate loads the menus and takes the tool
 * numbered 1 out of the tool menu to serve as the handbook entry. initView reads the stored codes,
 * wires the views and runs checkBook before initData so the radio buttons match the stored aids.
 * Each selection writes codes straight into mBasicInfoData, and initData redraws from there. The
 * title bar's confirm button folds the handbook answer back into the aids, clears disability data
 * when code 8 is absent, hands the data to the SpecialInfoCallback and goes back.
 */
package dorvovia.app1111.view.newResume.resumeOptions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;

import dorvovia.app1111.ChangeType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.EditSpecialCallback;
import dorvovia.app1111.InterViewCallback.SpecialInfoCallback;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.databinding.ViewResumeEditSpecialInfoBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.newResume.ResumeBaseFragment;
import dorvovia.app1111.view.newResume.ResumeTitleBar;
import dorvovia.app1111.view.newResume.ResumeTitleBarPos;
import dorvovia.app1111.view.newResume.adapter.EditSpecialAdapter;
import dorvovia.app1111.view.newResume.dataitem.DisableListItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Also serves as the EditSpecialCallback for its identity-list adapter; EditSpecial replaces the
 * whole identity-code list.
 */
public class EditSpecialInfoFragment extends ResumeBaseFragment implements EditSpecialCallback {

    private RadioGroup radioBook;
    private RadioButton hasbook, nobook;

    /**
     * Identity codes currently selected, parsed from mBasicInfoData.getCharacter(). Code 8 marks
     * the disability identity and decides whether checkDisabledType is ticked.
     */
    private ArrayList<Integer> intValueList = new ArrayList<>();
    /**
     * Identity menu from getCharacterTypes(). The disability checkbox adds or removes the number
     * of its element at index 1.
     */
    private ArrayList<BaseMenuType> charactertpes;
    private SpecialInfoCallback specialCallBack;
    /**
     * The constructor replaces this default with the caller's object, which is changed in place
     * and passed back on confirm.
     */
    private BasicInfoData mBasicInfoData = new BasicInfoData();
    //障礙輔助
    // 障礙類別（複選）
    private ArrayList<BaseMenuType> disabledTypes = new ArrayList<>();
    /**
     * Categories chosen, rebuilt from the stored codes on every initData run; the add view is
     * hidden once it holds three.
     */
    private ArrayList<BaseMenuType> disableselectList = new ArrayList<>();
    // 支援工具（輔具）
    private ArrayList<BaseMenuType> toolsTypes = new ArrayList<>();
    /**
     * Tools chosen, rebuilt from the stored aids. On confirm, the handbook entry or a number-0
     * placeholder is put at index 0 before the list is written back.
     */
    private ArrayList<BaseMenuType> toolsSelectlist = new ArrayList<>();
    private ArrayList<BaseMenuType> aborigineTypes = new ArrayList<>();
    private ArrayList<BaseMenuType> aborigineSelectlist = new ArrayList<>();
    /**
     * Handbook answer. checkBook sets it from the stored aids, then the radio listener does;
     * initData turns it back into the radio state.
     */
    private boolean isHaveDisabledBook;

    private View viewAddNewDisabled;
    private ResumeTitleBar titleBar;
    private TextView tvCountDisabled, inputAid;
    private CheckBox checkDisabledType;
    private LinearLayout layoutSpecial, listDisableType;
    private View layoutDisabledType, layoutOtherAid;
    private EditText inputOtherTool;
    /**
     * Tool menu entry numbered 1. It is removed from toolsTypes, so it is offered only through the
     * handbook radio buttons and never in the tool sheet.
     */
    private BaseMenuType bookAidsTypes;

    private ViewResumeEditSpecialInfoBinding binding;

    /**
     * Both arguments are kept as given; nothing is copied here.
     */
    public EditSpecialInfoFragment(BasicInfoData mBasicInfoData, SpecialInfoCallback specialCallBack) {
        this.specialCallBack = specialCallBack;
        this.mBasicInfoData = mBasicInfoData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Menu lists 4 and 5 from ChangeType supply the disability categories and the support
        // tools as BaseMenuType lists.
        disabledTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(4));
        toolsTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(5));

        //獨立
        for (int i = 0; i < toolsTypes.size(); i++) {
            if (toolsTypes.get(i).getNo() == 1) {
                bookAidsTypes = toolsTypes.get(i);

                toolsTypes.remove(i);
                break;
            }
        }

        aborigineTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(6));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ViewResumeEditSpecialInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binding is valid only between onCreateView and onDestroyView; clearing it here lets
        // the old view tree go.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first, because initClick attaches listeners to fields that initView
        // assigns from the binding.
        initView();
        initClick();
    }

    private void initView() {
        EditSpecialAdapter adapter = new EditSpecialAdapter();
        charactertpes = ListExtensionKt.menuTranslate(getCharacterTypes());

        // getStringArray splits the stored character string into parts. Each part is parsed as an
        // int, and Integer.parseInt throws on any non-numeric part.
        String[] ids = getStringArray(mBasicInfoData.getCharacter());
        intValueList = new ArrayList<>();

        for (String id : ids) {
            intValueList.add(Integer.parseInt(id));
        }

        // Passing this as the callback lets the adapter report its selection through EditSpecial.
        adapter.setData(getBaseActivity(), charactertpes, intValueList, this);

        RecyclerView mRecycleView = binding.characterRecycle;
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRecycleView.setAdapter(adapter);

        titleBar = binding.titlebarSpecialinfo;
        titleBar.setTitleBar(this);

        titleBar.setTitleText(getTranslatedText(core_lib.R.string.resume_otherIdentity));
        titleBar.setIcon(ResumeTitleBarPos.Item.POS_RIGHT_1.ordinal(), null, getTranslatedText(core_lib.R.string.g_sure), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is refused with a tip dialog while the disability box is ticked but no
                // category text is stored.
                if (checkDisabledType.isChecked() && mBasicInfoData.getDisabledTypeN().isEmpty()) {
                    showCustomDialog(getTranslatedText(core_lib.R.string.g_tips),
                            getTranslatedText(core_lib.R.string.resume_pleaseSelectAtLeastOneDisabilityCategoryOrLevel),
                            null);

                } else {
                    //站存獨立輔具
                    if (isHaveDisabledBook) {

                        // The handbook entry goes in front, so tools 3 and 16 are written as 1, 3,
                        // 16 in that order. toolsTypes has no number 1, so updateOtherAidText
                        // drops it again on reload and it never shows as a tool.
                        toolsSelectlist.add(0, bookAidsTypes);

                        //設定資料
                        mBasicInfoData.setDisabledAids(getDataNos(toolsSelectlist));
                        mBasicInfoData.setDisabledAidsN(getDataDes(toolsSelectlist));
                    } else {
                        //去除獨立其順位

                        //去除
                        BaseMenuType space = BaseMenuTypeKt.newBaseMenuType(0, "");
                        // The first position is filled either way. Without a handbook it holds a
                        // number-0 item with empty text, so tools 3 and 16 are written as 0, 3,
                        // 16.
                        toolsSelectlist.remove(bookAidsTypes);
                        toolsSelectlist.add(0, space);

                        //設定資料
                        mBasicInfoData.setDisabledAids(getDataNos(toolsSelectlist));
                        mBasicInfoData.setDisabledAidsN(getDataDes(toolsSelectlist));
                    }

                    //其它輔具
                    mBasicInfoData.setDisabledAidsNote(inputOtherTool.getText().toString());

                    //未勾選身心障礙身分時清空障礙資料
                    if (!intValueList.contains(8)) {
                        //障礙類別補空
                        mBasicInfoData.setDisabledType("0");
                        mBasicInfoData.setDisabledTypeN("");

                        //支援工具補空
                        mBasicInfoData.setDisabledAids("0");
                        mBasicInfoData.setDisabledAidsN("");
                        mBasicInfoData.setDisabledAidsNote("");
                    }


                    // The callback receives the same object that was edited, and then the fragment
                    // leaves.
                    specialCallBack.specialCallback(mBasicInfoData);
                    gotoBack();
                }
            }
        });
        titleBar.setIconTextColor(ResumeTitleBarPos.Item.POS_RIGHT_1.ordinal(), ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.blue_green));

        //手冊
        radioBook = binding.radioDisableBook;
        hasbook = binding.rbYesDisableBook;
        nobook = binding.rbNoDisableBook;

        // The listener only sets the flag. The confirm button and initData read it later.
        radioBook.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == dorvovia.app1111.R.id.rb_yes_disable_book) {
                    isHaveDisabledBook = true;
                } else if (checkedId == dorvovia.app1111.R.id.rb_no_disable_book) {
                    isHaveDisabledBook = false;
                }
            }
        });

        viewAddNewDisabled = binding.newdisable;

        //已有障礙資料視圖
        tvCountDisabled = binding.tvCountDisabled;

        //加入支援工具或按鈕
        inputAid = binding.inputAid;

        checkDisabledType = binding.checkboxDisabledtype;
        layoutSpecial = binding.layoutSpecial;
        layoutDisabledType = binding.layoutDisabledtype;
        layoutOtherAid = binding.layoutOtherAid;
        inputOtherTool = binding.inputOthertool;
        // The stored note is set once here, so the text typed later survives initData's rebuilds.
        inputOtherTool.setText(mBasicInfoData.getDisabledAidsNote());
        listDisableType = binding.listDisableType;

        binding.aidTitle.setText(getTranslatedText(core_lib.R.string.resume_supportingTool));
        binding.inputAid.setText(getTranslatedText(core_lib.R.string.g_pleaseSelect));
        binding.otherAidTitle.setText(getTranslatedText(core_lib.R.string.resume_otherAssistiveDevices));
        binding.inputOthertool.setHint(getTranslatedText(core_lib.R.string.resume_enterAssistiveDeviceNameMax20Chars));
        binding.disableBookTitle.setText(getTranslatedText(core_lib.R.string.resume_disabilityHandbook));
        binding.rbYesDisableBook.setText(getTranslatedText(core_lib.R.string.resume_yes));
        binding.rbNoDisableBook.setText(getTranslatedText(core_lib.R.string.resume_no));

        //判斷是否有選1
        checkBook();

        initData();
    }

    /**
     * Rebuilds the disability section from mBasicInfoData. It is re-run after every add, delete or
     * sheet confirm, so the view always reflects the stored codes. Codes with no matching menu
     * entry are dropped without notice. The other-tool text is left as typed.
     */
    private void initData() {
        binding.tvDisabledtype.setText(getTranslatedText(core_lib.R.string.resume_disabilityPerson));
        binding.txtSpecialLevel.setText(getTranslatedText(core_lib.R.string.resume_disabilityLevelTip));
        binding.newDisableButtonText.setText(getTranslatedText(core_lib.R.string.resume_add));

        //身分別 其它
        checkDisabledType.setChecked(intValueList.contains(8));
        layoutSpecial.setVisibility(checkDisabledType.isChecked() ? View.VISIBLE : View.GONE);

        //判定手冊
        if (isHaveDisabledBook) {
            hasbook.setChecked(true);
        } else {
            nobook.setChecked(true);
        }
        //障礙類別
        String[] disableTypes = getStringArray(mBasicInfoData.getDisabledType());

        // Cleared first because this method reruns and would otherwise append duplicates.
        disableselectList.clear();

        for (int j = 0; j < disableTypes.length; j++) {
            if (disableTypes[j] != null && !disableTypes[j].isEmpty()) {
                int disNo = Integer.valueOf(disableTypes[j]);
                for (int k = 0; k < disabledTypes.size(); k++) {
                    if (disNo == disabledTypes.get(k).getNo()) {
                        disableselectList.add(disabledTypes.get(k));
                        break;
                    }
                }
            }
        }


        tvCountDisabled.setText(String.valueOf(disableselectList.size()));

        // Old rows are removed so that a rerun does not stack new rows under them.
        listDisableType.removeAllViews();

        for (int i = 0; i < disableselectList.size(); i++) {
            final BaseMenuType baseMenuType = disableselectList.get(i);
            final DisableListItem view = new DisableListItem(getContext(), baseMenuType);
            // Delete drops the category, writes the remaining codes and names back, and reruns
            // initData to rebuild the rows from them.
            view.getItemDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    disableselectList.remove(baseMenuType);

                    mBasicInfoData.setDisabledType(getDataNos(disableselectList));
                    mBasicInfoData.setDisabledTypeN(getDataDes(disableselectList));

                    initData();
                }
            });
            listDisableType.addView(view);
        }

        //最多三項，修改介面
        if (disableselectList.size() < 3) {
            viewAddNewDisabled.setVisibility(View.VISIBLE);
        } else {
            viewAddNewDisabled.setVisibility(View.GONE);
        }

        updateOtherAidText();
    }

    /**
     * Rebuilds the tool selection from the stored aids and shows the descriptions in inputAid. The
     * other-tool row is shown only when tool 16 is among them. Parts are checked for emptiness but
     * not for null.
     */
    private void updateOtherAidText() {
        String[] disableTypes = getStringArray(mBasicInfoData.getDisabledAids());
        toolsSelectlist.clear();

        for (int j = 0; j < disableTypes.length; j++) {
            if (!disableTypes[j].isEmpty()) {
                int disNo = Integer.valueOf(disableTypes[j]);
                for (int k = 0; k < toolsTypes.size(); k++) {
                    if (disNo == toolsTypes.get(k).getNo()) {
                        toolsSelectlist.add(toolsTypes.get(k));
                        break;
                    }
                }
            }
        }
        // Descriptions are joined with " , ", so tools A and B show as "A , B". An empty result
        // shows the please-select text instead.
        String allTools = "";

        for (int j = 0; j < toolsSelectlist.size(); j++) {
            allTools = allTools + toolsSelectlist.get(j).getDes();

            if (j != toolsSelectlist.size() - 1) {
                allTools = allTools + " , ";
            }
        }

        if (allTools.isEmpty()) {
            inputAid.setText(getTranslatedText(core_lib.R.string.g_pleaseSelect));
        } else {
            inputAid.setText(allTools);
        }

        // Returns as soon as tool 16 is found, so the GONE below applies only when no tool
        // numbered 16 is present.
        for (int j = 0; j < toolsSelectlist.size(); j++) {
            if (toolsSelectlist.get(j).getNo() == 16) {
                layoutOtherAid.setVisibility(View.VISIBLE);
                return;
            }
        }

        layoutOtherAid.setVisibility(View.GONE);
    }

    /**
     * An empty or null aids string is first replaced by "0". The string is then split on commas,
     * and the flag is set if any part equals the handbook number: "1,3" gives true, "0,3" gives
     * false.
     */
    private void checkBook() {
        isHaveDisabledBook = false;

        if (mBasicInfoData.getDisabledAids() == null || mBasicInfoData.getDisabledAids().isEmpty()) {
            mBasicInfoData.setDisabledAids("0");
        }

        if (mBasicInfoData.getDisabledAids() != null && !mBasicInfoData.getDisabledAids().isEmpty()) {
            String[] aids = mBasicInfoData.getDisabledAids().split(",");
            for (int i = 0; i < aids.length; i++) {
                if (aids[i] != null && !aids[i].isEmpty()) {
                    if (Integer.valueOf(aids[i]) == bookAidsTypes.getNo()) {
                        isHaveDisabledBook = true;
                        return;
                    }
                }
            }
        }
    }

    private void defaultDataSet() {
        layoutSpecial.setVisibility(View.GONE);
    }

    private void initClick() {
        // Toggling the box fires the checkbox listener below, which updates intValueList before
        // setCharacter on the next line reads it.
        layoutDisabledType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDisabledType.setChecked(!checkDisabledType.isChecked());
                mBasicInfoData.setCharacter(getCharacterCode());
                layoutSpecial.setVisibility(checkDisabledType.isChecked() ? View.VISIBLE : View.GONE);
            }
        });

        checkDisabledType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Uses the number of the identity entry at index 1 rather than a literal.
                    intValueList.add(charactertpes.get(1).getNo());
                } else {
                    // indexOf comes first because remove with an int argument removes by position,
                    // not by value.
                    int idx = intValueList.indexOf(charactertpes.get(1).getNo());
                    if (idx != -1)
                        intValueList.remove(idx);
                }

                mBasicInfoData.setCharacter(getCharacterCode());

                layoutSpecial.setVisibility(checkDisabledType.isChecked() ? View.VISIBLE : View.GONE);
            }
        });

        viewAddNewDisabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳窗出功能現象
                callCustomBottomSheet();
            }
        });

        inputAid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is rebuilt from the stored aids so the sheet opens with the
                // current tools ticked.
                toolsSelectlist.clear();
                String[] disableTypes = getStringArray(mBasicInfoData.getDisabledAids());
                // No codes (every tool unticked) skip the loop. Otherwise only the first element is
                // checked for emptiness; each later element goes through Integer.valueOf, which
                // throws on a non-numeric part.
                if (disableTypes.length > 0 && !disableTypes[0].isEmpty()) {
                    for (int j = 0; j < disableTypes.length; j++) {
                        int disNo = Integer.valueOf(disableTypes[j]);
                        for (int i = 0; i < toolsTypes.size(); i++) {
                            if (disNo == toolsTypes.get(i).getNo()) {
                                toolsSelectlist.add(toolsTypes.get(i));
                                break;
                            }
                        }
                    }
                }

                setCustomBottomSheet(toolsTypes, toolsSelectlist, false, 1);
                CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                customBottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.resume_selectAssistiveTool));
                // The sheet's confirm replaces the stored aids with its selection, which never
                // holds the handbook entry. The handbook answer lives in isHaveDisabledBook, and
                // the title bar confirm adds it back.
                customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null selection leaves the aids as they were; the sheet is dismissed
                        // either way.
                        if (bottomSheetCheckBoxAdapter.getDes() != null) {
                            ArrayList<BaseMenuType> bMenuList = bottomSheetCheckBoxAdapter.getDes();

                            //設定資料
                            mBasicInfoData.setDisabledAids(getDataNos(bMenuList));
                            mBasicInfoData.setDisabledAidsN(getDataDes(bMenuList));
                            initData();
                        }

                        customBottomSheet.dismiss();
                    }
                });
                customBottomSheet.show();
            }
        });
    }

    /**
     * Joins the codes with commas, so [3, 8] becomes "3,8" and an empty list becomes an empty
     * string.
     */
    private String getCharacterCode() {
        return TextUtils.join(",", intValueList);
    }

    private void checkTextChange(boolean isOpen, View layout) {
        if (isOpen) {
            layout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.blue_green));
        } else {
            layout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.normal_gray));
        }
    }

    /**
     * Opens the category sheet with the current categories ticked. Its confirm writes the chosen
     * codes and names, then reruns initData to redraw the rows and the count.
     */
    private void callCustomBottomSheet() {
        setCustomBottomSheet(disabledTypes, disableselectList, false, 3, 1);

        CustomBottomSheet customBottomSheet = getCustomBottomSheet();
        customBottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.resume_selectDisabilityLevel));
        customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() >= 0) {
                    //設定資料
                    mBasicInfoData.setDisabledType(getDataNos(bottomSheetCheckBoxAdapter.getDes()));
                    mBasicInfoData.setDisabledTypeN(getDataDes(bottomSheetCheckBoxAdapter.getDes()));

                    initData();
                }
                // The sheet closes whether or not a selection was stored.
                customBottomSheet.dismiss();
            }
        });
        customBottomSheet.show();
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME;
    }

    @Override
    protected void onSystemBarsChanged(@NotNull Insets systemBarsInsets, @NotNull Insets imeInsets) {
        // The title bar takes the top inset as padding and grows by the same amount. For example,
        // an action bar size of 168 and a top inset of 72 give a height of 240.
        binding.titlebarSpecialinfo.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, 0);
        binding.titlebarSpecialinfo.getLayoutParams().height = ViewExtensionKt.getActionBarSize(requireContext()) + systemBarsInsets.top;

        // Bottom padding is dropped while the keyboard shows, because the IME inset already lifts
        // the content.
        binding.scrollView.setPadding(systemBarsInsets.left, 0, systemBarsInsets.right, imeInsets.bottom > 0 ? 0 : systemBarsInsets.bottom);
    }

    /*interface*/

    @Override
    public void EditSpecial(@NonNull ArrayList<Integer> s) {
        // The list passed in is kept, not copied, so later checkbox toggles edit that same object.
        // The character string is rewritten from it at once.
        intValueList = s;
        mBasicInfoData.setCharacter(getCharacterCode());
    }

}
