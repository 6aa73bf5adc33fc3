/*
 * Binds the views of the fragment_edit_experience layout to typed fields, so callers reach each
 * child without calling findViewById themselves. Control enters through one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or through bind directly when a
 * root view already exists. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent. When every child is found, bind hands them all to the private constructor.
 * The resulting object holds only final references, so it points at the view tree as it was at
 * bind time and is never updated afterwards.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once there.
 */
public final class FragmentEditExperienceBinding implements ViewBinding {
    /**
     * The root of the inflated layout, kept private and exposed through getRoot; bind casts the
     * passed view to ConstraintLayout, so the layout's top element must be that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Seven ConstraintLayout containers follow, each looked up in bind by the id of the same name;
     * they sit inside the root and are never the root itself.
     */
    @NonNull
    public final ConstraintLayout clActionBar;

    @NonNull
    public final ConstraintLayout clChoseWriteItem;

    @NonNull
    public final ConstraintLayout clCompanyName;

    @NonNull
    public final ConstraintLayout clNeedWriteItem;

    @NonNull
    public final ConstraintLayout clSalaryPay;

    @NonNull
    public final ConstraintLayout clSaveButton;

    @NonNull
    public final ConstraintLayout clWorkTime;

    /**
     * The one image view in the binding; bind checks only that a view with this id exists.
     */
    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * Eleven CustomResumeEditText fields follow; bind assigns them straight from the lookup, so a
     * layout element of another class under one of these ids fails with a ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final CustomResumeEditText inputCompanyName;

    @NonNull
    public final CustomResumeEditText inputCompanyScale;

    @NonNull
    public final CustomResumeEditText inputEndDate;

    @NonNull
    public final CustomResumeEditText inputIndustryKind;

    @NonNull
    public final CustomResumeEditText inputJobDescription;

    @NonNull
    public final CustomResumeEditText inputJobName;

    @NonNull
    public final CustomResumeEditText inputJobType;

    @NonNull
    public final CustomResumeEditText inputManagerPeople;

    @NonNull
    public final CustomResumeEditText inputSalaryPay;

    @NonNull
    public final CustomResumeEditText inputStartDate;

    @NonNull
    public final CustomResumeEditText inputWorkplace;

    /**
     * The only RecyclerView in the binding; it is bound as a plain view, and no adapter or layout
     * manager is set here.
     */
    @NonNull
    public final RecyclerView rvJobCategory;

    /**
     * Three SwitchCompat fields follow; their checked state is read and written by callers, never
     * by this class.
     */
    @NonNull
    public final SwitchCompat swInWorking;

    @NonNull
    public final SwitchCompat swShowCompanyName;

    @NonNull
    public final SwitchCompat swShowSalaryPay;

    /**
     * Ten text views follow, declared as AppCompatTextView or plain TextView; each declared class
     * must be the inflated view's class or a superclass of it for the assignment in bind to
     * succeed.
     */
    @NonNull
    public final AppCompatTextView tvAddJobCategory;

    @NonNull
    public final AppCompatTextView tvChoseWrite;

    @NonNull
    public final TextView tvInWorking;

    @NonNull
    public final TextView tvJobCategoryTitle;

    @NonNull
    public final TextView tvJobDescriptionCount;

    @NonNull
    public final AppCompatTextView tvNeedWrite;

    @NonNull
    public final TextView tvSaveButton;

    @NonNull
    public final TextView tvShowCompanyName;

    @NonNull
    public final TextView tvShowSalaryPay;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static FragmentEditExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so layout params declared on the root
        // element are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditExperienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment because LayoutInflater.inflate returns the parent rather
        // than the new root when it attaches, and bind needs the layout's own root view.
        View root = inflater.inflate(R.layout.fragment_edit_experience, parent, false);
        // Attaching by hand after inflating keeps root as the inflated view; a caller asking to
        // attach must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every id check in bind runs here, so a layout that lacks one of the views fails before
        // the caller gets an object.
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView, not rootView itself. The first absent id
     * ends the search, so a tree missing both clWorkTime and tvTitle reports only clWorkTime,
     * because it is looked up earlier.
     */
    @NonNull
    public static FragmentEditExperienceBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, which is reported below.
        int id;
        // id is written before each lookup so that, after a break, it still holds the id that
        // failed; the block ends in a return, so the code after it runs only after a break.
        missingId: {
            id = R.id.clActionBar;
            // findChildViewById returns null for an id it cannot find below rootView, and null is
            // the only case tested; a found view of the wrong class throws at this assignment
            // instead.
            ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
            if (clActionBar == null) {
                break missingId;
            }

            id = R.id.clChoseWriteItem;
            ConstraintLayout clChoseWriteItem = ViewBindings.findChildViewById(rootView, id);
            if (clChoseWriteItem == null) {
                break missingId;
            }

            id = R.id.clCompanyName;
            ConstraintLayout clCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (clCompanyName == null) {
                break missingId;
            }

            id = R.id.clNeedWriteItem;
            ConstraintLayout clNeedWriteItem = ViewBindings.findChildViewById(rootView, id);
            if (clNeedWriteItem == null) {
                break missingId;
            }

            id = R.id.clSalaryPay;
            ConstraintLayout clSalaryPay = ViewBindings.findChildViewById(rootView, id);
            if (clSalaryPay == null) {
                break missingId;
            }

            id = R.id.clSaveButton;
            ConstraintLayout clSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (clSaveButton == null) {
                break missingId;
            }

            id = R.id.clWorkTime;
            ConstraintLayout clWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (clWorkTime == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.inputCompanyName;
            CustomResumeEditText inputCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (inputCompanyName == null) {
                break missingId;
            }

            id = R.id.inputCompanyScale;
            CustomResumeEditText inputCompanyScale = ViewBindings.findChildViewById(rootView, id);
            if (inputCompanyScale == null) {
                break missingId;
            }

            id = R.id.inputEndDate;
            CustomResumeEditText inputEndDate = ViewBindings.findChildViewById(rootView, id);
            if (inputEndDate == null) {
                break missingId;
            }

            id = R.id.inputIndustryKind;
            CustomResumeEditText inputIndustryKind = ViewBindings.findChildViewById(rootView, id);
            if (inputIndustryKind == null) {
                break missingId;
            }

            id = R.id.inputJobDescription;
            CustomResumeEditText inputJobDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputJobDescription == null) {
                break missingId;
            }

            id = R.id.inputJobName;
            CustomResumeEditText inputJobName = ViewBindings.findChildViewById(rootView, id);
            if (inputJobName == null) {
                break missingId;
            }

            id = R.id.inputJobType;
            CustomResumeEditText inputJobType = ViewBindings.findChildViewById(rootView, id);
            if (inputJobType == null) {
                break missingId;
            }

            id = R.id.inputManagerPeople;
            CustomResumeEditText inputManagerPeople = ViewBindings.findChildViewById(rootView, id);
            if (inputManagerPeople == null) {
                break missingId;
            }

            id = R.id.inputSalaryPay;
            CustomResumeEditText inputSalaryPay = ViewBindings.findChildViewById(rootView, id);
            if (inputSalaryPay == null) {
                break missingId;
            }

            id = R.id.inputStartDate;
            CustomResumeEditText inputStartDate = ViewBindings.findChildViewById(rootView, id);
            if (inputStartDate == null) {
                break missingId;
            }

            id = R.id.inputWorkplace;
            CustomResumeEditText inputWorkplace = ViewBindings.findChildViewById(rootView, id);
            if (inputWorkplace == null) {
                break missingId;
            }

            // The RecyclerView is checked for presence only, like every other view; its contents
            // play no part in binding.
            id = R.id.rvJobCategory;
            RecyclerView rvJobCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvJobCategory == null) {
                break missingId;
            }

            // Lookups follow field order; the order matters only for which id gets reported when
            // several are absent.
            id = R.id.swInWorking;
            SwitchCompat swInWorking = ViewBindings.findChildViewById(rootView, id);
            if (swInWorking == null) {
                break missingId;
            }

            id = R.id.swShowCompanyName;
            SwitchCompat swShowCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (swShowCompanyName == null) {
                break missingId;
            }

            id = R.id.swShowSalaryPay;
            SwitchCompat swShowSalaryPay = ViewBindings.findChildViewById(rootView, id);
            if (swShowSalaryPay == null) {
                break missingId;
            }

            id = R.id.tvAddJobCategory;
            AppCompatTextView tvAddJobCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvAddJobCategory == null) {
                break missingId;
            }

            id = R.id.tvChoseWrite;
            AppCompatTextView tvChoseWrite = ViewBindings.findChildViewById(rootView, id);
            if (tvChoseWrite == null) {
                break missingId;
            }

            id = R.id.tvInWorking;
            TextView tvInWorking = ViewBindings.findChildViewById(rootView, id);
            if (tvInWorking == null) {
                break missingId;
            }

            id = R.id.tvJobCategoryTitle;
            TextView tvJobCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tvJobDescriptionCount;
            TextView tvJobDescriptionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvJobDescriptionCount == null) {
                break missingId;
            }

            id = R.id.tvNeedWrite;
            AppCompatTextView tvNeedWrite = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedWrite == null) {
                break missingId;
            }

            id = R.id.tvSaveButton;
            TextView tvSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveButton == null) {
                break missingId;
            }

            id = R.id.tvShowCompanyName;
            TextView tvShowCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvShowCompanyName == null) {
                break missingId;
            }

            id = R.id.tvShowSalaryPay;
            TextView tvShowSalaryPay = ViewBindings.findChildViewById(rootView, id);
            if (tvShowSalaryPay == null) {
                break missingId;
            }

            // tvTitle is the last lookup, so reaching the return below means all thirty-three
            // child views were found.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Many of them
            // share a type, so swapping two ConstraintLayout arguments would compile and bind the
            // wrong view to a field. The rootView cast runs only after every child lookup has
            // succeeded.
            return new FragmentEditExperienceBinding((ConstraintLayout) rootView, clActionBar,
                    clChoseWriteItem, clCompanyName, clNeedWriteItem, clSalaryPay, clSaveButton,
                    clWorkTime, imgBack, inputCompanyName, inputCompanyScale, inputEndDate,
                    inputIndustryKind, inputJobDescription, inputJobName, inputJobType,
                    inputManagerPeople, inputSalaryPay, inputStartDate, inputWorkplace, rvJobCategory,
                    swInWorking, swShowCompanyName, swShowSalaryPay, tvAddJobCategory, tvChoseWrite,
                    tvInWorking, tvJobCategoryTitle, tvJobDescriptionCount, tvNeedWrite,
                    tvSaveButton, tvShowCompanyName, tvShowSalaryPay, tvTitle);
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // view as written in the layout rather than as a bare number; it throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind: the top of the inflated tree, for callers
        // that add it to a parent or hand it on.
        return rootView;
    }

    /**
     * Private so that only bind can build an instance, and only after every lookup has succeeded;
     * the arguments are stored without further checks.
     */
    private FragmentEditExperienceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clActionBar, @NonNull ConstraintLayout clChoseWriteItem,
            @NonNull ConstraintLayout clCompanyName, @NonNull ConstraintLayout clNeedWriteItem,
            @NonNull ConstraintLayout clSalaryPay, @NonNull ConstraintLayout clSaveButton,
            @NonNull ConstraintLayout clWorkTime, @NonNull AppCompatImageView imgBack,
            @NonNull CustomResumeEditText inputCompanyName,
            @NonNull CustomResumeEditText inputCompanyScale,
            @NonNull CustomResumeEditText inputEndDate,
            @NonNull CustomResumeEditText inputIndustryKind,
            @NonNull CustomResumeEditText inputJobDescription,
            @NonNull CustomResumeEditText inputJobName,
            @NonNull CustomResumeEditText inputJobType,
            @NonNull CustomResumeEditText inputManagerPeople,
            @NonNull CustomResumeEditText inputSalaryPay,
            @NonNull CustomResumeEditText inputStartDate,
            @NonNull CustomResumeEditText inputWorkplace, @NonNull RecyclerView rvJobCategory,
            @NonNull SwitchCompat swInWorking, @NonNull SwitchCompat swShowCompanyName,
            @NonNull SwitchCompat swShowSalaryPay, @NonNull AppCompatTextView tvAddJobCategory,
            @NonNull AppCompatTextView tvChoseWrite, @NonNull TextView tvInWorking,
            @NonNull TextView tvJobCategoryTitle, @NonNull TextView tvJobDescriptionCount,
            @NonNull AppCompatTextView tvNeedWrite, @NonNull TextView tvSaveButton,
            @NonNull TextView tvShowCompanyName, @NonNull TextView tvShowSalaryPay,
            @NonNull TextView tvTitle) {
        // Each parameter goes into the field of the same name, and bind passes them in this same
        // order.
        this.rootView = rootView;
        this.clActionBar = clActionBar;
        this.clChoseWriteItem = clChoseWriteItem;
        this.clCompanyName = clCompanyName;
        this.clNeedWriteItem = clNeedWriteItem;
        this.clSalaryPay = clSalaryPay;
        this.clSaveButton = clSaveButton;
        this.clWorkTime = clWorkTime;
        this.imgBack = imgBack;
        this.inputCompanyName = inputCompanyName;
        this.inputCompanyScale = inputCompanyScale;
        this.inputEndDate = inputEndDate;
        this.inputIndustryKind = inputIndustryKind;
        this.inputJobDescription = inputJobDescription;
        this.inputJobName = inputJobName;
        this.inputJobType = inputJobType;
        this.inputManagerPeople = inputManagerPeople;
        this.inputSalaryPay = inputSalaryPay;
        this.inputStartDate = inputStartDate;
        this.inputWorkplace = inputWorkplace;
        this.rvJobCategory = rvJobCategory;
        this.swInWorking = swInWorking;
        this.swShowCompanyName = swShowCompanyName;
        this.swShowSalaryPay = swShowSalaryPay;
        this.tvAddJobCategory = tvAddJobCategory;
        this.tvChoseWrite = tvChoseWrite;
        this.tvInWorking = tvInWorking;
        this.tvJobCategoryTitle = tvJobCategoryTitle;
        this.tvJobDescriptionCount = tvJobDescriptionCount;
        this.tvNeedWrite = tvNeedWrite;
        this.tvSaveButton = tvSaveButton;
        this.tvShowCompanyName = tvShowCompanyName;
        this.tvShowSalaryPay = tvShowSalaryPay;
        this.tvTitle = tvTitle;
    }
}
