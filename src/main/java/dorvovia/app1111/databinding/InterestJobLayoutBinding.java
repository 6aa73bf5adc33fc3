/*
 * Binds the interest_job_layout tree: a RelativeLayout root and fifteen descendants looked up by
 * ID, among them TextViews, ImageViews, a CheckBox, a SwitchCompat, a NestedScrollView, a
 * RecyclerView, a plain View and an included no-data block. inflate builds the tree and passes it
 * to bind. bind resolves each ID in sequence, wraps the no-data view in its own
 * NoticeNoDataLayoutBinding and only then calls the private constructor. Adding a view therefore
 * means adding a field, a constructor parameter, a lookup step and a matching constructor argument
 * in the same position.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class InterestJobLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final CheckBox choseAll;

    @NonNull
    public final TextView deleteButtonText;

    @NonNull
    public final LinearLayout deleteLayout;

    /**
     * Typed as a plain View, so callers get only the base View API for whatever view carries the
     * line ID.
     */
    @NonNull
    public final View line;

    /**
     * Unlike the other fields this holds a nested binding rather than a view; it is built from the
     * view found under no_data_layout, and its own fields reach into that block.
     */
    @NonNull
    public final NoticeNoDataLayoutBinding noDataLayout;

    @NonNull
    public final RecyclerView noticeCompanyRecycler;

    @NonNull
    public final TextView readButtonText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleCount;

    @NonNull
    public final ImageView titleMore;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is its only caller; it stores the views without further checks and relies
     * on bind having rejected any missing one.
     */
    private InterestJobLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
            @NonNull CheckBox choseAll, @NonNull TextView deleteButtonText,
            @NonNull LinearLayout deleteLayout, @NonNull View line,
            @NonNull NoticeNoDataLayoutBinding noDataLayout,
            @NonNull RecyclerView noticeCompanyRecycler, @NonNull TextView readButtonText,
            @NonNull NestedScrollView scrollView, @NonNull SwitchCompat switchButton,
            @NonNull ImageView titleBack, @NonNull RelativeLayout titleBar,
            @NonNull TextView titleCount, @NonNull ImageView titleMore, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.choseAll = choseAll;
        this.deleteButtonText = deleteButtonText;
        this.deleteLayout = deleteLayout;
        this.line = line;
        this.noDataLayout = noDataLayout;
        this.noticeCompanyRecycler = noticeCompanyRecycler;
        this.readButtonText = readButtonText;
        this.scrollView = scrollView;
        this.switchButton = switchButton;
        this.titleBack = titleBack;
        this.titleBar = titleBar;
        this.titleCount = titleCount;
        this.titleMore = titleMore;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterestJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterestJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; with attachToParent true, a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.interest_job_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterestJobLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // id is updated before each lookup, so after a break it names the first failing ID;
            // with cancel_button present and chose_all missing, the error reports chose_all and no
            // later ID is checked.
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.chose_all;
            CheckBox choseAll = ViewBindings.findChildViewById(rootView, id);
            if (choseAll == null) {
                break missingId;
            }

            id = R.id.delete_button_text;
            TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
            if (deleteButtonText == null) {
                break missingId;
            }

            id = R.id.delete_layout;
            LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.no_data_layout;
            // The block is first fetched as a plain View, because it must be known to be non-null
            // before it can be handed to the nested binding.
            View noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }
            // The nested bind runs mid-sequence, so anything it throws for its own children
            // surfaces before notice_company_recycler and the later IDs are looked up.
            NoticeNoDataLayoutBinding binding_noDataLayout = NoticeNoDataLayoutBinding.bind(noDataLayout);

            id = R.id.notice_company_recycler;
            RecyclerView noticeCompanyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (noticeCompanyRecycler == null) {
                break missingId;
            }

            id = R.id.read_button_text;
            TextView readButtonText = ViewBindings.findChildViewById(rootView, id);
            if (readButtonText == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.switch_button;
            SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_count;
            TextView titleCount = ViewBindings.findChildViewById(rootView, id);
            if (titleCount == null) {
                break missingId;
            }

            id = R.id.title_more;
            ImageView titleMore = ViewBindings.findChildViewById(rootView, id);
            if (titleMore == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; several are TextViews or
            // ImageViews, so swapping, for example, titleCount and titleText would still compile
            // but wire the wrong widgets.
            return new InterestJobLayoutBinding((RelativeLayout) rootView, cancelButton, choseAll,
                    deleteButtonText, deleteLayout, line, binding_noDataLayout, noticeCompanyRecycler,
                    readButtonText, scrollView, switchButton, titleBack, titleBar, titleCount,
                    titleMore, titleText);
        }
        // Reached only through a break; id then holds the lookup that failed, and getResourceName
        // gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
