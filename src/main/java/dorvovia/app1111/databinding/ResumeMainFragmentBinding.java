/*
 * Binds the views of the resume_main_fragment layout so callers reach them through typed, non-null
 * fields instead of repeated findViewById calls. Control enters through either inflate overload,
 * which builds the view tree from the layout resource and hands its root to bind; bind can also be
 * called directly on a tree that is already inflated. bind looks up every required child by id, in
 * a fixed order, and stops at the first one that is absent, throwing an exception that names that
 * id. Only when every lookup succeeds does it call the private constructor, so each instance holds
 * a complete set of views that never changes afterwards.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;
import dorvovia.app1111.view.CustomView.CustomImageView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding cannot exist with a view left unset.
 */
public final class ResumeMainFragmentBinding implements ViewBinding {
    /**
     * The outermost view passed to bind, kept private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public view fields are non-null by construction, because bind returns only after each lookup
     * has found its view.
     */
    @NonNull
    public final ExtendedFloatingActionButton addResumeImgMain;

    /**
     * Typed as the app's own view class, so the layout must declare this exact class (or a
     * subclass) under this id.
     */
    @NonNull
    public final AIAssistantAndMessageView aiAssistantView;

    @NonNull
    public final ImageView autoUpdateHint;

    @NonNull
    public final LinearLayout autoUpdateLayout;

    @NonNull
    public final SwitchCompat autoUpdateSwitch;

    @NonNull
    public final ImageView backPressIcon;

    @NonNull
    public final TextView cStartButton;

    @NonNull
    public final ImageView cStartQuestion;

    @NonNull
    public final LinearLayout exampleResumeLayout;

    @NonNull
    public final RecyclerView hasResume;

    @NonNull
    public final ImageView icRed;

    @NonNull
    public final ImageView imSetting;

    @NonNull
    public final RelativeLayout layoutMemberName;

    @NonNull
    public final RelativeLayout layoutResumePhoto;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout memberImformation;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView memberNumber;

    /**
     * Like aiAssistantView, this is an app-specific view type rather than a framework widget, so
     * the layout entry must use that class.
     */
    @NonNull
    public final CustomImageView memberPhoto;

    @NonNull
    public final TextView myResume;

    @NonNull
    public final LinearLayout noResume;

    @NonNull
    public final TextView noResumeAddButton;

    @NonNull
    public final TextView noResumeDes1;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout resumeContent;

    @NonNull
    public final TextView resumeCount;

    @NonNull
    public final RelativeLayout resumeMain;

    @NonNull
    public final NestedScrollView resumeNestedScrollView;

    @NonNull
    public final TextView resumeTemplate;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final RelativeLayout titleMain;

    @NonNull
    public final RecyclerView unfinishTipRecycler;

    /**
     * Argument order must match the call in bind exactly; many parameters share a type (for
     * example, eleven TextView slots), so swapping two of them still compiles but silently wires
     * the wrong view to a field.
     */
    private ResumeMainFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ExtendedFloatingActionButton addResumeImgMain,
            @NonNull AIAssistantAndMessageView aiAssistantView, @NonNull ImageView autoUpdateHint,
            @NonNull LinearLayout autoUpdateLayout, @NonNull SwitchCompat autoUpdateSwitch,
            @NonNull ImageView backPressIcon, @NonNull TextView cStartButton,
            @NonNull ImageView cStartQuestion, @NonNull LinearLayout exampleResumeLayout,
            @NonNull RecyclerView hasResume, @NonNull ImageView icRed, @NonNull ImageView imSetting,
            @NonNull RelativeLayout layoutMemberName, @NonNull RelativeLayout layoutResumePhoto,
            @NonNull View line, @NonNull RelativeLayout memberImformation,
            @NonNull TextView memberName, @NonNull TextView memberNumber,
            @NonNull CustomImageView memberPhoto, @NonNull TextView myResume,
            @NonNull LinearLayout noResume, @NonNull TextView noResumeAddButton,
            @NonNull TextView noResumeDes1, @NonNull TextView pageTitle,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout resumeContent,
            @NonNull TextView resumeCount, @NonNull RelativeLayout resumeMain,
            @NonNull NestedScrollView resumeNestedScrollView, @NonNull TextView resumeTemplate,
            @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleMain,
            @NonNull RecyclerView unfinishTipRecycler) {
        // Plain reference assignments; no view is copied or altered, so the fields point at the
        // live views in the inflated tree.
        this.rootView = rootView;
        this.addResumeImgMain = addResumeImgMain;
        this.aiAssistantView = aiAssistantView;
        this.autoUpdateHint = autoUpdateHint;
        this.autoUpdateLayout = autoUpdateLayout;
        this.autoUpdateSwitch = autoUpdateSwitch;
        this.backPressIcon = backPressIcon;
        this.cStartButton = cStartButton;
        this.cStartQuestion = cStartQuestion;
        this.exampleResumeLayout = exampleResumeLayout;
        this.hasResume = hasResume;
        this.icRed = icRed;
        this.imSetting = imSetting;
        this.layoutMemberName = layoutMemberName;
        this.layoutResumePhoto = layoutResumePhoto;
        this.line = line;
        this.memberImformation = memberImformation;
        this.memberName = memberName;
        this.memberNumber = memberNumber;
        this.memberPhoto = memberPhoto;
        this.myResume = myResume;
        this.noResume = noResume;
        this.noResumeAddButton = noResumeAddButton;
        this.noResumeDes1 = noResumeDes1;
        this.pageTitle = pageTitle;
        this.refreshLayout = refreshLayout;
        this.resumeContent = resumeContent;
        this.resumeCount = resumeCount;
        this.resumeMain = resumeMain;
        this.resumeNestedScrollView = resumeNestedScrollView;
        this.resumeTemplate = resumeTemplate;
        this.titleBar = titleBar;
        this.titleMain = titleMain;
        this.unfinishTipRecycler = unfinishTipRecycler;
    }

    /**
     * Fulfils the ViewBinding contract by returning the layout's outermost view, narrowed to
     * RelativeLayout because bind casts the root to that type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to produce layout
     * params and the caller must attach the view itself.
     */
    @NonNull
    public static ResumeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since it is dereferenced directly
     * to add the root.
     */
    @NonNull
    public static ResumeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attachment
        // is always false here so inflate returns the layout's own root rather than the parent,
        // which is what bind needs to cast.
        View root = inflater.inflate(R.layout.resume_main_fragment, parent, false);
        // Attaching manually after inflation keeps the returned root the same in both modes while
        // still honouring the caller's request.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegating to bind means inflated and pre-existing views go through the same lookup and
        // validation path.
        return bind(root);
    }

    /**
     * Searches the descendants of rootView for each required id; rootView must be a
     * RelativeLayout, but that cast happens only after every lookup has succeeded, so a wrong root
     * type surfaces as ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ResumeMainFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup break out past the return straight to the throw
        // below, with id still holding the id that was not found.
        missingId: {
            id = R.id.add_resume_img_main;
            // The view's type comes from the variable it is assigned to, so a view that exists
            // under this id but has another class fails with ClassCastException here, not through
            // the null check.
            ExtendedFloatingActionButton addResumeImgMain = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks add_resume_img_main, this first check breaks at once
            // and no later ids are tried.
            if (addResumeImgMain == null) {
                break missingId;
            }

            id = R.id.aiAssistantView;
            AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
            if (aiAssistantView == null) {
                break missingId;
            }

            id = R.id.auto_update_hint;
            ImageView autoUpdateHint = ViewBindings.findChildViewById(rootView, id);
            if (autoUpdateHint == null) {
                break missingId;
            }

            id = R.id.auto_update_layout;
            LinearLayout autoUpdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoUpdateLayout == null) {
                break missingId;
            }

            id = R.id.auto_update_switch;
            // Example: if only auto_update_switch is absent, the four lookups before it succeed,
            // id is left at R.id.auto_update_switch, and the exception names that entry.
            SwitchCompat autoUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoUpdateSwitch == null) {
                break missingId;
            }

            id = R.id.back_press_icon;
            ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
            if (backPressIcon == null) {
                break missingId;
            }

            id = R.id.cStart_button;
            TextView cStartButton = ViewBindings.findChildViewById(rootView, id);
            if (cStartButton == null) {
                break missingId;
            }

            id = R.id.cStart_question;
            ImageView cStartQuestion = ViewBindings.findChildViewById(rootView, id);
            if (cStartQuestion == null) {
                break missingId;
            }

            id = R.id.example_resume_layout;
            LinearLayout exampleResumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (exampleResumeLayout == null) {
                break missingId;
            }

            id = R.id.has_resume;
            RecyclerView hasResume = ViewBindings.findChildViewById(rootView, id);
            if (hasResume == null) {
                break missingId;
            }

            id = R.id.ic_red;
            ImageView icRed = ViewBindings.findChildViewById(rootView, id);
            if (icRed == null) {
                break missingId;
            }

            id = R.id.im_setting;
            ImageView imSetting = ViewBindings.findChildViewById(rootView, id);
            if (imSetting == null) {
                break missingId;
            }

            id = R.id.layout_member_name;
            RelativeLayout layoutMemberName = ViewBindings.findChildViewById(rootView, id);
            if (layoutMemberName == null) {
                break missingId;
            }

            id = R.id.layout_resume_photo;
            RelativeLayout layoutResumePhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutResumePhoto == null) {
                break missingId;
            }

            id = R.id.line;
            // Declared as plain View, so any widget class in the layout satisfies this lookup.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.member_imformation;
            RelativeLayout memberImformation = ViewBindings.findChildViewById(rootView, id);
            if (memberImformation == null) {
                break missingId;
            }

            id = R.id.member_name;
            TextView memberName = ViewBindings.findChildViewById(rootView, id);
            if (memberName == null) {
                break missingId;
            }

            id = R.id.member_number;
            TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
            if (memberNumber == null) {
                break missingId;
            }

            id = R.id.member_photo;
            CustomImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
            if (memberPhoto == null) {
                break missingId;
            }

            id = R.id.my_resume;
            TextView myResume = ViewBindings.findChildViewById(rootView, id);
            if (myResume == null) {
                break missingId;
            }

            id = R.id.no_resume;
            LinearLayout noResume = ViewBindings.findChildViewById(rootView, id);
            if (noResume == null) {
                break missingId;
            }

            id = R.id.no_resume_add_button;
            TextView noResumeAddButton = ViewBindings.findChildViewById(rootView, id);
            if (noResumeAddButton == null) {
                break missingId;
            }

            id = R.id.no_resume_des1;
            TextView noResumeDes1 = ViewBindings.findChildViewById(rootView, id);
            if (noResumeDes1 == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The swipe-to-refresh container is looked up like any other child; nesting inside it
            // does not matter because the search covers descendants of rootView.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.resume_content;
            LinearLayout resumeContent = ViewBindings.findChildViewById(rootView, id);
            if (resumeContent == null) {
                break missingId;
            }

            id = R.id.resume_count;
            TextView resumeCount = ViewBindings.findChildViewById(rootView, id);
            if (resumeCount == null) {
                break missingId;
            }

            id = R.id.resume_main;
            RelativeLayout resumeMain = ViewBindings.findChildViewById(rootView, id);
            if (resumeMain == null) {
                break missingId;
            }

            id = R.id.resume_nestedScrollView;
            NestedScrollView resumeNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (resumeNestedScrollView == null) {
                break missingId;
            }

            id = R.id.resume_template;
            TextView resumeTemplate = ViewBindings.findChildViewById(rootView, id);
            if (resumeTemplate == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title__main;
            RelativeLayout titleMain = ViewBindings.findChildViewById(rootView, id);
            if (titleMain == null) {
                break missingId;
            }

            id = R.id.unfinish_tip_recycler;
            // Last lookup; reaching past this check means every required view was found.
            RecyclerView unfinishTipRecycler = ViewBindings.findChildViewById(rootView, id);
            if (unfinishTipRecycler == null) {
                break missingId;
            }

            // The only place an instance is created, and its argument order mirrors the
            // constructor's parameter list one for one.
            return new ResumeMainFragmentBinding((RelativeLayout) rootView, addResumeImgMain,
                    aiAssistantView, autoUpdateHint, autoUpdateLayout, autoUpdateSwitch,
                    backPressIcon, cStartButton, cStartQuestion, exampleResumeLayout, hasResume,
                    icRed, imSetting, layoutMemberName, layoutResumePhoto, line,
                    memberImformation, memberName, memberNumber, memberPhoto, myResume, noResume,
                    noResumeAddButton, noResumeDes1, pageTitle, refreshLayout, resumeContent,
                    resumeCount, resumeMain, resumeNestedScrollView, resumeTemplate, titleBar,
                    titleMain, unfinishTipRecycler);
        }
        // Converts the numeric id of the first missing view into its full resource name, such as
        // dorvovia.app1111:id/auto_update_switch, so the message identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, keeps the non-null promise on every public field instead of
        // letting a null surface later in fragment code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
