/*
 * Gives direct, typed references to the views of the resume_pair_layout resource, so callers can
 * use them without their own id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id, wraps the included
 * bottom remind subtree in its own binding, and builds an instance only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id. Once built, an
 * instance holds only final references, and getRoot hands back the ConstraintLayout the tree was
 * bound from.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Every public field is final and non-null because instances are created only by bind after all
 * lookups succeed. The fields stay valid for as long as the inflated tree they point into.
 */
public final class ResumePairLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout addNewTypeLayout;
    /**
     * This field is a nested binding rather than a view, so code reaches the included layout's
     * children through its own fields.
     */
    @NonNull
    public final BottomRemindLayoutBinding bottomRemindLayout;
    @NonNull
    public final TextView matchCancelButton;
    @NonNull
    public final ImageView noResumeImg;
    @NonNull
    public final LinearLayout pairAddConditionLayout;
    @NonNull
    public final LinearLayout pairAddViewLayout;
    @NonNull
    public final RelativeLayout pairBackgroundLayout;
    @NonNull
    public final LinearLayout pairBackgroundLayoutSet;
    @NonNull
    public final RelativeLayout pairTitleBar;
    @NonNull
    public final TextView pairTitleSet;
    @NonNull
    public final TextView pairtitle;
    @NonNull
    public final Button readAllButton;
    @NonNull
    public final TextView resumeCountNone;
    @NonNull
    public final TextView resumeCountNoneSet;
    @NonNull
    public final AppCompatButton resumeGuideButton;
    @NonNull
    public final RelativeLayout resumeGuideLayout;
    @NonNull
    public final LinearLayout resumeMainDataLayout;
    /**
     * The root is kept private and reached through getRoot. Its type is ConstraintLayout because
     * bind casts the view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView titleBack;
    @NonNull
    public final TextView titleResumename;

    /**
     * Passes no parent and no attachment. The layout root's own layout_ attributes therefore get
     * no parent-generated LayoutParams until the view is added somewhere.
     */
    @NonNull
    public static ResumePairLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResumePairLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false, even when attachment is requested.
        // With attachToRoot true, LayoutInflater would return the parent rather than the layout
        // root. The parent is still passed so the root gets matching LayoutParams.
        View root = inflater.inflate(R.layout.resume_pair_layout, parent, false);
        // attachToParent true requires a non-null parent, since parent.addView is called directly
        // here. The view is added before bind runs, so binding happens on a tree that is already
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, not a copy, so changes made
        // through it show up in the live tree.
        return this.rootView;
    }

    /**
     * The constructor is private, so bind is the only way to create an instance. It only stores
     * the references it receives and checks nothing itself.
     */
    private ResumePairLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addNewTypeLayout, @NonNull BottomRemindLayoutBinding bottomRemindLayout, @NonNull TextView matchCancelButton, @NonNull ImageView noResumeImg, @NonNull LinearLayout pairAddConditionLayout, @NonNull LinearLayout pairAddViewLayout, @NonNull RelativeLayout pairBackgroundLayout, @NonNull LinearLayout pairBackgroundLayoutSet, @NonNull RelativeLayout pairTitleBar, @NonNull TextView pairTitleSet, @NonNull TextView pairtitle, @NonNull Button readAllButton, @NonNull TextView resumeCountNone, @NonNull TextView resumeCountNoneSet, @NonNull AppCompatButton resumeGuideButton, @NonNull RelativeLayout resumeGuideLayout, @NonNull LinearLayout resumeMainDataLayout, @NonNull ScrollView scrollView, @NonNull ImageView titleBack, @NonNull TextView titleResumename) {
        this.rootView = rootView;
        this.addNewTypeLayout = addNewTypeLayout;
        this.bottomRemindLayout = bottomRemindLayout;
        this.matchCancelButton = matchCancelButton;
        this.noResumeImg = noResumeImg;
        this.pairAddConditionLayout = pairAddConditionLayout;
        this.pairAddViewLayout = pairAddViewLayout;
        this.pairBackgroundLayout = pairBackgroundLayout;
        this.pairBackgroundLayoutSet = pairBackgroundLayoutSet;
        this.pairTitleBar = pairTitleBar;
        this.pairTitleSet = pairTitleSet;
        this.pairtitle = pairtitle;
        this.readAllButton = readAllButton;
        this.resumeCountNone = resumeCountNone;
        this.resumeCountNoneSet = resumeCountNoneSet;
        this.resumeGuideButton = resumeGuideButton;
        this.resumeGuideLayout = resumeGuideLayout;
        this.resumeMainDataLayout = resumeMainDataLayout;
        this.scrollView = scrollView;
        this.titleBack = titleBack;
        this.titleResumename = titleResumename;
    }

    @NonNull
    public static ResumePairLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left at the last id tried. When a lookup fails,
        // the throw at the end therefore names that view. For example, if add_new_type_layout is
        // found but bottom_remind_layout is not, id still holds R.id.bottom_remind_layout when
        // control reaches the exception.
        int id = R.id.add_new_type_layout;
        // findChildViewById searches the descendants of rootView. A view found with this id but of
        // another class fails at the cast with a ClassCastException, not with the missing-view
        // error.
        LinearLayout addNewTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (addNewTypeLayout != null) {
            id = R.id.bottom_remind_layout;
            // The included layout is looked up as a plain View because only its id is known here.
            // Its children are resolved by BottomRemindLayoutBinding.bind on that subtree.
            View bottomRemindLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (bottomRemindLayoutView != null) {
                // The nested binding is built right away, before the remaining lookups, and is
                // dropped if any later view turns out to be missing.
                BottomRemindLayoutBinding bottomRemindLayout = BottomRemindLayoutBinding.bind(bottomRemindLayoutView);
                id = R.id.match_cancel_button;
                TextView matchCancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (matchCancelButton != null) {
                    id = R.id.no_resume_img;
                    ImageView noResumeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (noResumeImg != null) {
                        id = R.id.pair_add_condition_layout;
                        LinearLayout pairAddConditionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (pairAddConditionLayout != null) {
                            id = R.id.pair_add_view_layout;
                            LinearLayout pairAddViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (pairAddViewLayout != null) {
                                id = R.id.pair_background_layout;
                                RelativeLayout pairBackgroundLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (pairBackgroundLayout != null) {
                                    id = R.id.pair_background_layout_set;
                                    LinearLayout pairBackgroundLayoutSet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (pairBackgroundLayoutSet != null) {
                                        id = R.id.pair_title_bar;
                                        RelativeLayout pairTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (pairTitleBar != null) {
                                            id = R.id.pair_title_set;
                                            TextView pairTitleSet = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (pairTitleSet != null) {
                                                id = R.id.pairtitle;
                                                TextView pairtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (pairtitle != null) {
                                                    id = R.id.read_all_button;
                                                    // This view is cast to the framework Button type,
                                                    // while resumeGuideButton below uses
                                                    // AppCompatButton. Each cast must match the class
                                                    // that the layout actually inflates for that id.
                                                    Button readAllButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                    if (readAllButton != null) {
                                                        id = R.id.resume_count_none;
                                                        TextView resumeCountNone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (resumeCountNone != null) {
                                                            id = R.id.resume_count_none_set;
                                                            TextView resumeCountNoneSet = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (resumeCountNoneSet != null) {
                                                                id = R.id.resume_guide_button;
                                                                AppCompatButton resumeGuideButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (resumeGuideButton != null) {
                                                                    id = R.id.resume_guide_layout;
                                                                    RelativeLayout resumeGuideLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (resumeGuideLayout != null) {
                                                                        id = R.id.resume_main_data_layout;
                                                                        LinearLayout resumeMainDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (resumeMainDataLayout != null) {
                                                                            id = R.id.scroll_view;
                                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (scrollView != null) {
                                                                                id = R.id.title_back;
                                                                                ImageView titleBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (titleBack != null) {
                                                                                    id = R.id.title_resumename;
                                                                                    TextView titleResumename = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (titleResumename != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The root itself is cast to
                                                                                        // ConstraintLayout, so a layout whose top element is
                                                                                        // another class fails here with a
                                                                                        // ClassCastException. Arguments are in constructor
                                                                                        // order, with rootView first.
                                                                                        return new ResumePairLayoutBinding((ConstraintLayout) rootView, addNewTypeLayout, bottomRemindLayout, matchCancelButton, noResumeImg, pairAddConditionLayout, pairAddViewLayout, pairBackgroundLayout, pairBackgroundLayoutSet, pairTitleBar, pairTitleSet, pairtitle, readAllButton, resumeCountNone, resumeCountNoneSet, resumeGuideButton, resumeGuideLayout, resumeMainDataLayout, scrollView, titleBack, titleResumename);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this line only through a failed lookup. getResourceName turns the stored
        // id into its full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
