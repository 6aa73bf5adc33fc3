/*
 * Gives typed access to the views of the fragment_similar_apply layout, so callers need no ID
 * lookups of their own. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by ID, wraps the applyMainJobLayout view in a ViewJobItemBinding, and
 * hands everything to the private constructor. Instances come only from bind, so each public field
 * is set once and points into the tree returned by getRoot. If any child is missing, bind throws
 * before an instance exists.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dorvovia.app1111.R;

/**
 * 類別說明：類似工作投遞畫面
 */
public final class FragmentSimilarApplyBinding implements ViewBinding {
    /**
     * Root of the bound tree, reached only through getRoot. bind casts it to ConstraintLayout, so
     * a layout whose root is another type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView appBarTitle;

    @NonNull
    public final ConstraintLayout appbarContent;

    /**
     * A nested binding that ViewJobItemBinding.bind builds from the view with ID
     * applyMainJobLayout; unlike the other fields it is not a view itself.
     */
    @NonNull
    public final ViewJobItemBinding applyMainJobLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView mainItemTitleText;

    @NonNull
    public final ConstraintLayout mainJobLayout;

    @NonNull
    public final ConstraintLayout nextStepLayout;

    @NonNull
    public final TextView nextStepText;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final RecyclerView similarJobRecyclerView;

    @NonNull
    public final TextView similarTitleText;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView totalText;

    /**
     * Private, so an instance exists only after bind has found every argument non-null.
     */
    private FragmentSimilarApplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView appBarTitle,
            @NonNull ConstraintLayout appbarContent,
            @NonNull ViewJobItemBinding applyMainJobLayout, @NonNull View divider,
            @NonNull ImageView imageBack, @NonNull TextView mainItemTitleText,
            @NonNull ConstraintLayout mainJobLayout, @NonNull ConstraintLayout nextStepLayout,
            @NonNull TextView nextStepText, @NonNull TextView selectAllText,
            @NonNull RecyclerView similarJobRecyclerView, @NonNull TextView similarTitleText,
            @NonNull View topLine, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appBarTitle = appBarTitle;
        this.appbarContent = appbarContent;
        this.applyMainJobLayout = applyMainJobLayout;
        this.divider = divider;
        this.imageBack = imageBack;
        this.mainItemTitleText = mainItemTitleText;
        this.mainJobLayout = mainJobLayout;
        this.nextStepLayout = nextStepLayout;
        this.nextStepText = nextStepText;
        this.selectAllText = selectAllText;
        this.similarJobRecyclerView = similarJobRecyclerView;
        this.similarTitleText = similarTitleText;
        this.topLine = topLine;
        this.totalText = totalText;
    }

    /**
     * Returns the exact view passed to bind, which is the root to give to whatever hosts this
     * layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against a
     * container and nothing is attached.
     */
    @NonNull
    public static FragmentSimilarApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because it is used directly; passing null
     * with true throws NullPointerException.
     */
    @NonNull
    public static FragmentSimilarApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, because attaching here would make the inflater
        // return parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_similar_apply, parent, false);
        // Adding the root after inflation gives the same tree as inflating attached, while keeping
        // a reference to the root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the fifteen required views in a fixed order and returns a binding only if all are
     * found; otherwise it throws NullPointerException naming the first missing ID.
     */
    @NonNull
    public static FragmentSimilarApplyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its ID is reported below.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the ID just
        // tried, and the return at the end is the only normal exit. For example, if
        // select_all_text is absent, the first ten lookups succeed, id is R.id.select_all_text at
        // the break, and that name is reported.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.app_bar_title;
            TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (appBarTitle == null) {
                break missingId;
            }

            id = R.id.appbar_content;
            ConstraintLayout appbarContent = ViewBindings.findChildViewById(rootView, id);
            if (appbarContent == null) {
                break missingId;
            }

            id = R.id.applyMainJobLayout;
            View applyMainJobLayout = ViewBindings.findChildViewById(rootView, id);
            if (applyMainJobLayout == null) {
                break missingId;
            }
            // The nested layout is bound as soon as its view is found, so any exception from
            // ViewJobItemBinding.bind surfaces before the later lookups run.
            ViewJobItemBinding binding_applyMainJobLayout = ViewJobItemBinding.bind(applyMainJobLayout);

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.main_item_title_text;
            TextView mainItemTitleText = ViewBindings.findChildViewById(rootView, id);
            if (mainItemTitleText == null) {
                break missingId;
            }

            id = R.id.mainJobLayout;
            ConstraintLayout mainJobLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainJobLayout == null) {
                break missingId;
            }

            id = R.id.nextStepLayout;
            ConstraintLayout nextStepLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextStepLayout == null) {
                break missingId;
            }

            id = R.id.next_step_text;
            TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
            if (nextStepText == null) {
                break missingId;
            }

            id = R.id.select_all_text;
            TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
            if (selectAllText == null) {
                break missingId;
            }

            id = R.id.similarJobRecyclerView;
            RecyclerView similarJobRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (similarJobRecyclerView == null) {
                break missingId;
            }

            id = R.id.similar_title_text;
            TextView similarTitleText = ViewBindings.findChildViewById(rootView, id);
            if (similarTitleText == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root throws
            // ClassCastException here even when every child was found.
            return new FragmentSimilarApplyBinding((ConstraintLayout) rootView, appBarLayout,
                    appBarTitle, appbarContent, binding_applyMainJobLayout, divider, imageBack,
                    mainItemTitleText, mainJobLayout, nextStepLayout, nextStepText, selectAllText,
                    similarJobRecyclerView, similarTitleText, topLine, totalText);
        }
        // getResourceName expands the numeric ID into its full package:type/entry form so the
        // message names the view; it throws Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
