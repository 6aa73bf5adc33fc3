/*
 * Binds report_layout, a RelativeLayout root holding a LinearLayout, three RelativeLayouts, an
 * ImageButton, an EditText, a RecyclerView, two plain Views and seven TextViews. inflate creates
 * the tree and passes its root to bind. bind resolves fifteen IDs in field order and calls the
 * private constructor only after every lookup succeeds. The fields are public and final, so
 * callers read views directly and the set of views is fixed for the binding's life. A missing ID
 * makes bind throw with that ID's resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ReportLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView bottomtitle;

    @NonNull
    public final ImageButton closeBtn;

    /**
     * Typed as plain View, so any widget class declared under happen_time_line satisfies the
     * lookup; no cast narrows it.
     */
    @NonNull
    public final View happenTimeLine;

    @NonNull
    public final EditText question;

    @NonNull
    public final View questionLine;

    @NonNull
    public final TextView questionTitle;

    @NonNull
    public final RecyclerView reportRecyclerview;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView rightTextView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView txtHappenTime;

    @NonNull
    public final TextView txtHappenTimeMsg;

    @NonNull
    public final TextView txtHappenTimeTitle;

    @NonNull
    public final TextView txtQuestionMsg;

    @NonNull
    public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless, unattached inflation; the caller is responsible for placing getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always works on the inflated root and not on
        // parent.
        View root = inflater.inflate(R.layout.report_layout, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ReportLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
            @NonNull TextView bottomtitle, @NonNull ImageButton closeBtn,
            @NonNull View happenTimeLine, @NonNull EditText question, @NonNull View questionLine,
            @NonNull TextView questionTitle, @NonNull RecyclerView reportRecyclerview,
            @NonNull RelativeLayout rightLayout, @NonNull TextView rightTextView,
            @NonNull RelativeLayout titleBar, @NonNull TextView txtHappenTime,
            @NonNull TextView txtHappenTimeMsg, @NonNull TextView txtHappenTimeTitle,
            @NonNull TextView txtQuestionMsg) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomtitle = bottomtitle;
        this.closeBtn = closeBtn;
        this.happenTimeLine = happenTimeLine;
        this.question = question;
        this.questionLine = questionLine;
        this.questionTitle = questionTitle;
        this.reportRecyclerview = reportRecyclerview;
        this.rightLayout = rightLayout;
        this.rightTextView = rightTextView;
        this.titleBar = titleBar;
        this.txtHappenTime = txtHappenTime;
        this.txtHappenTimeMsg = txtHappenTimeMsg;
        this.txtHappenTimeTitle = txtHappenTimeTitle;
        this.txtQuestionMsg = txtQuestionMsg;
    }

    @NonNull
    public static ReportLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block collects all fifteen lookups. Any null result breaks out with id set
        // to that lookup's ID, and control reaches the throw instead of the return.
        missingId: {
            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottomtitle;
            TextView bottomtitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomtitle == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.happen_time_line;
            // Like questionLine below, this lookup is typed as View, so only the null check can
            // send it to the throw.
            View happenTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (happenTimeLine == null) {
                break missingId;
            }

            id = R.id.question;
            // Assigning to EditText casts the result. A different widget type under question
            // raises ClassCastException rather than reaching the missing-ID message.
            EditText question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.question_line;
            View questionLine = ViewBindings.findChildViewById(rootView, id);
            if (questionLine == null) {
                break missingId;
            }

            id = R.id.question_title;
            TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionTitle == null) {
                break missingId;
            }

            id = R.id.report_recyclerview;
            // The RecyclerView is returned as found; this method sets nothing on it.
            RecyclerView reportRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (reportRecyclerview == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.right_text_view;
            TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightTextView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txt_happen_time;
            TextView txtHappenTime = ViewBindings.findChildViewById(rootView, id);
            if (txtHappenTime == null) {
                break missingId;
            }

            id = R.id.txt_happen_time_msg;
            TextView txtHappenTimeMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtHappenTimeMsg == null) {
                break missingId;
            }

            id = R.id.txt_happen_time_title;
            TextView txtHappenTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtHappenTimeTitle == null) {
                break missingId;
            }

            id = R.id.txt_question_msg;
            TextView txtQuestionMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtQuestionMsg == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or the cast fails. The sixteen arguments follow
            // the constructor's parameter order; most are TextViews or RelativeLayouts, so
            // swapping two would compile yet bind the wrong views.
            return new ReportLayoutBinding((RelativeLayout) rootView, bottomBar, bottomtitle,
                    closeBtn, happenTimeLine, question, questionLine, questionTitle,
                    reportRecyclerview, rightLayout, rightTextView, titleBar, txtHappenTime,
                    txtHappenTimeMsg, txtHappenTimeTitle, txtQuestionMsg);
        }
        // For example, a missing txt_question_msg, the last lookup, gives a message ending in
        // ":id/txt_question_msg" after all earlier views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
