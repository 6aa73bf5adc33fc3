/*
 * Gives typed access to the fragment_resume_detail layout: nineteen views under a ConstraintLayout
 * root, among them text and image views, a nested scroll view, layout helpers and five included
 * sub-layouts that each get their own binding. inflate builds the tree and hands its root to bind.
 * bind resolves every required id in a fixed order, wraps each included root in its binding, and
 * then either returns one holder with final fields or throws naming the first id it could not
 * find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentResumeDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView addBonusButton;

    /**
     * Binding over the included add_bonus_reminder_view subtree; that layout's own views are
     * reached through it.
     */
    @NonNull
    public final ViewAddBonusReminderBinding addBonusReminderView;

    @NonNull
    public final ViewResumeBonusBinding bonusItemLayout;

    @NonNull
    public final TextView pageTitle;

    /**
     * A Guideline only positions the views constrained to it and draws nothing; changing its
     * parameters moves those views.
     */
    @NonNull
    public final Guideline reminderGuideline;

    @NonNull
    public final ViewResumeRequiredBinding requiredItemLayout;

    @NonNull
    public final ViewResumeDetailResumeImportConfirmBinding resumeImportConfirmLayout;

    @NonNull
    public final TextView resumeName;

    @NonNull
    public final ImageView resumeNameEditIcon;

    /**
     * An inner ConstraintLayout, separate from rootView, which has the same type but is reached
     * only through getRoot.
     */
    @NonNull
    public final ConstraintLayout resumeNameLayout;

    @NonNull
    public final RelativeLayout resumeTitleBar;

    /**
     * Like the other four binding-typed fields, this wraps the root view of an included layout
     * rather than being a view itself.
     */
    @NonNull
    public final ViewResumeDetailResumeUpdateReminderBinding resumeUpdateReminderLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A Space takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space spaceTop;

    @NonNull
    public final AppCompatImageView titleBack;

    /**
     * A Barrier sits at the outer edge of the views it references, so views constrained to it move
     * with whichever of those reaches furthest.
     */
    @NonNull
    public final Barrier topReminderBarrier;

    /**
     * Typed as an image view, like titleBack, so only image and general view calls apply to it.
     */
    @NonNull
    public final AppCompatImageView tvMore;

    @NonNull
    public final AppCompatTextView tvResumePreview;

    @NonNull
    public final AppCompatTextView tvResumeReview;

    @NonNull
    public static FragmentResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand keeps root as the layout's own top view; an
        // attached inflate would return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_resume_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind once every one of the nineteen lookups has
     * returned a non-null view.
     */
    private FragmentResumeDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView addBonusButton,
            @NonNull ViewAddBonusReminderBinding addBonusReminderView,
            @NonNull ViewResumeBonusBinding bonusItemLayout, @NonNull TextView pageTitle,
            @NonNull Guideline reminderGuideline,
            @NonNull ViewResumeRequiredBinding requiredItemLayout,
            @NonNull ViewResumeDetailResumeImportConfirmBinding resumeImportConfirmLayout,
            @NonNull TextView resumeName, @NonNull ImageView resumeNameEditIcon,
            @NonNull ConstraintLayout resumeNameLayout, @NonNull RelativeLayout resumeTitleBar,
            @NonNull ViewResumeDetailResumeUpdateReminderBinding resumeUpdateReminderLayout,
            @NonNull NestedScrollView scrollView, @NonNull Space spaceTop,
            @NonNull AppCompatImageView titleBack, @NonNull Barrier topReminderBarrier,
            @NonNull AppCompatImageView tvMore, @NonNull AppCompatTextView tvResumePreview,
            @NonNull AppCompatTextView tvResumeReview) {
        this.rootView = rootView;
        this.addBonusButton = addBonusButton;
        this.addBonusReminderView = addBonusReminderView;
        this.bonusItemLayout = bonusItemLayout;
        this.pageTitle = pageTitle;
        this.reminderGuideline = reminderGuideline;
        this.requiredItemLayout = requiredItemLayout;
        this.resumeImportConfirmLayout = resumeImportConfirmLayout;
        this.resumeName = resumeName;
        this.resumeNameEditIcon = resumeNameEditIcon;
        this.resumeNameLayout = resumeNameLayout;
        this.resumeTitleBar = resumeTitleBar;
        this.resumeUpdateReminderLayout = resumeUpdateReminderLayout;
        this.scrollView = scrollView;
        this.spaceTop = spaceTop;
        this.titleBack = titleBack;
        this.topReminderBarrier = topReminderBarrier;
        this.tvMore = tvMore;
        this.tvResumePreview = tvResumePreview;
        this.tvResumeReview = tvResumeReview;
    }

    @NonNull
    public static FragmentResumeDetailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.add_bonus_button;
            // findChildViewById returns null when no view under the root has the id; its generic
            // result is cast at the assignment, so a view of another type here fails with
            // ClassCastException, not through the null check.
            AppCompatTextView addBonusButton = ViewBindings.findChildViewById(rootView, id);
            if (addBonusButton == null) {
                break missingId;
            }

            id = R.id.add_bonus_reminder_view;
            // Fetched as a plain View since it is an included layout's root; it is wrapped on the
            // next line only after the null check, so a missing include is reported under its own
            // id.
            View addBonusReminderView = ViewBindings.findChildViewById(rootView, id);
            if (addBonusReminderView == null) {
                break missingId;
            }
            // Anything the nested bind throws propagates straight out of this method, skipping the
            // report at the end.
            ViewAddBonusReminderBinding bindaddBonusReminderView = ViewAddBonusReminderBinding.bind(addBonusReminderView);

            id = R.id.bonus_item_layout;
            View bonusItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (bonusItemLayout == null) {
                break missingId;
            }
            ViewResumeBonusBinding binbonusItemLayout = ViewResumeBonusBinding.bind(bonusItemLayout);

            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.reminder_guideline;
            // Lookup by id also finds layout helpers, which are views even though they draw
            // nothing.
            Guideline reminderGuideline = ViewBindings.findChildViewById(rootView, id);
            if (reminderGuideline == null) {
                break missingId;
            }

            id = R.id.required_item_layout;
            View requiredItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (requiredItemLayout == null) {
                break missingId;
            }
            ViewResumeRequiredBinding binrequiredItemLayout = ViewResumeRequiredBinding.bind(requiredItemLayout);

            id = R.id.resume_import_confirm_layout;
            View resumeImportConfirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (resumeImportConfirmLayout == null) {
                break missingId;
            }
            ViewResumeDetailResumeImportConfirmBinding binresumeImportConfirmLayout = ViewResumeDetailResumeImportConfirmBinding.bind(resumeImportConfirmLayout);

            id = R.id.resume_name;
            TextView resumeName = ViewBindings.findChildViewById(rootView, id);
            if (resumeName == null) {
                break missingId;
            }

            id = R.id.resume_name_edit_icon;
            ImageView resumeNameEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (resumeNameEditIcon == null) {
                break missingId;
            }

            id = R.id.resume_name_layout;
            // Checked by the same assignment cast as every other lookup; a view with this id that
            // is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout resumeNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (resumeNameLayout == null) {
                break missingId;
            }

            id = R.id.resume_title_bar;
            RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (resumeTitleBar == null) {
                break missingId;
            }

            id = R.id.resume_update_reminder_layout;
            View resumeUpdateReminderLayout = ViewBindings.findChildViewById(rootView, id);
            if (resumeUpdateReminderLayout == null) {
                break missingId;
            }
            ViewResumeDetailResumeUpdateReminderBinding binresumeUpdateReminderLayout = ViewResumeDetailResumeUpdateReminderBinding.bind(resumeUpdateReminderLayout);

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.title_back;
            AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.top_reminder_barrier;
            Barrier topReminderBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topReminderBarrier == null) {
                break missingId;
            }

            id = R.id.tvMore;
            AppCompatImageView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvResumePreview;
            AppCompatTextView tvResumePreview = ViewBindings.findChildViewById(rootView, id);
            if (tvResumePreview == null) {
                break missingId;
            }

            id = R.id.tvResumeReview;
            AppCompatTextView tvResumeReview = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeReview == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the five included layouts go in as their
            // bindings, not their raw views, and the root must be a ConstraintLayout or this cast
            // throws.
            return new FragmentResumeDetailBinding((ConstraintLayout) rootView, addBonusButton,
                    bindaddBonusReminderView, binbonusItemLayout, pageTitle, reminderGuideline,
                    binrequiredItemLayout, binresumeImportConfirmLayout, resumeName,
                    resumeNameEditIcon, resumeNameLayout, resumeTitleBar,
                    binresumeUpdateReminderLayout, scrollView, spaceTop, titleBack, topReminderBarrier,
                    tvMore, tvResumePreview, tvResumeReview);
        }
        // id still holds the id whose lookup failed, so with nineteen checks only the first
        // missing one is reported; if tvMore alone is absent, the message ends in id/tvMore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
