/*
 * Binds the interview_fragment layout: a RelativeLayout root with a TabLayout, a ViewPager and an
 * ImageView, each found by ID. inflate creates the tree and hands it to bind. bind resolves the
 * three views in order and constructs the binding only when all exist; otherwise it throws a
 * NullPointerException that names the first missing ID. The binding only exposes the views, and
 * nothing here links the tabs to the pager.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class InterviewFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout interviewTabs;

    @NonNull
    public final ViewPager interviewViewpager;

    @NonNull
    public final ImageView keepPromisesHelperButton;

    private InterviewFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout interviewTabs, @NonNull ViewPager interviewViewpager,
            @NonNull ImageView keepPromisesHelperButton) {
        this.rootView = rootView;
        this.interviewTabs = interviewTabs;
        this.interviewViewpager = interviewViewpager;
        this.keepPromisesHelperButton = keepPromisesHelperButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.interview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // Lookups run tabs, then pager, then the helper button; if the pager and the button
            // are both absent, the message names interview_viewpager, because id was last set to
            // that ID before the break.
            id = R.id.interview_tabs;
            TabLayout interviewTabs = ViewBindings.findChildViewById(rootView, id);
            if (interviewTabs == null) {
                break missingId;
            }

            id = R.id.interview_viewpager;
            ViewPager interviewViewpager = ViewBindings.findChildViewById(rootView, id);
            if (interviewViewpager == null) {
                break missingId;
            }

            id = R.id.keep_promises_helper_button;
            ImageView keepPromisesHelperButton = ViewBindings.findChildViewById(rootView, id);
            if (keepPromisesHelperButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout,
            // and this happens only after all three lookups have succeeded.
            return new InterviewFragmentBinding((RelativeLayout) rootView, interviewTabs,
                    interviewViewpager, keepPromisesHelperButton);
        }
        // getResourceName resolves the failed int ID to its resource name, so the exception text
        // shows a readable ID instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
