/*
 * Binds the view_resume_bonus layout to an object holding its LinearLayout root, one TextView and
 * seven ResumeDetailItemView children, each reached through a final field. The inflate overloads
 * build the tree from the layout and pass it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves every id in a fixed order and returns a populated instance only if all
 * eight views are present; otherwise it throws with the resource name of the first id it could not
 * find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.ResumeDetailItemView;

/**
 * Unlike the phone-verify binding, the root here is a LinearLayout, so getRoot returns that type
 * and bind casts to it.
 */
public final class ViewResumeBonusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Seven of the fields use the app's ResumeDetailItemView class, so the lookup result is cast
     * to that class, and a layout view with one of these ids but a different class would fail with
     * ClassCastException.
     */
    @NonNull
    public final ResumeDetailItemView autobiographyView;

    @NonNull
    public final TextView bonusItemTitle;

    @NonNull
    public final ResumeDetailItemView collectionView;

    @NonNull
    public final ResumeDetailItemView computerSkillView;

    @NonNull
    public final ResumeDetailItemView languageExperienceView;

    @NonNull
    public final ResumeDetailItemView recommenderView;

    @NonNull
    public final ResumeDetailItemView schoolExperienceView;

    @NonNull
    public final ResumeDetailItemView selfImprovementView;

    private ViewResumeBonusBinding(@NonNull LinearLayout rootView,
            @NonNull ResumeDetailItemView autobiographyView, @NonNull TextView bonusItemTitle,
            @NonNull ResumeDetailItemView collectionView,
            @NonNull ResumeDetailItemView computerSkillView,
            @NonNull ResumeDetailItemView languageExperienceView,
            @NonNull ResumeDetailItemView recommenderView,
            @NonNull ResumeDetailItemView schoolExperienceView,
            @NonNull ResumeDetailItemView selfImprovementView) {
        this.rootView = rootView;
        this.autobiographyView = autobiographyView;
        this.bonusItemTitle = bonusItemTitle;
        this.collectionView = collectionView;
        this.computerSkillView = computerSkillView;
        this.languageExperienceView = languageExperienceView;
        this.recommenderView = recommenderView;
        this.schoolExperienceView = schoolExperienceView;
        this.selfImprovementView = selfImprovementView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewResumeBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params for the inflated root, but attaching is left to addView so
     * that the inflater returns the root itself; attachToParent set to true requires a non-null
     * parent.
     */
    @NonNull
    public static ViewResumeBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_resume_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching so that, when a break leaves the missingId block, id
     * names the absent view. For example, with self_improvement_view removed from the layout, the
     * first seven lookups succeed, the eighth breaks out, and the exception reports
     * self_improvement_view.
     */
    @NonNull
    public static ViewResumeBonusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.autobiography_view;
            ResumeDetailItemView autobiographyView = ViewBindings.findChildViewById(rootView, id);
            if (autobiographyView == null) {
                break missingId;
            }

            id = R.id.bonus_item_title;
            TextView bonusItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (bonusItemTitle == null) {
                break missingId;
            }

            id = R.id.collection_view;
            ResumeDetailItemView collectionView = ViewBindings.findChildViewById(rootView, id);
            if (collectionView == null) {
                break missingId;
            }

            id = R.id.computer_skill_view;
            ResumeDetailItemView computerSkillView = ViewBindings.findChildViewById(rootView, id);
            if (computerSkillView == null) {
                break missingId;
            }

            id = R.id.language_experience_view;
            ResumeDetailItemView languageExperienceView = ViewBindings.findChildViewById(rootView, id);
            if (languageExperienceView == null) {
                break missingId;
            }

            id = R.id.recommender_view;
            ResumeDetailItemView recommenderView = ViewBindings.findChildViewById(rootView, id);
            if (recommenderView == null) {
                break missingId;
            }

            id = R.id.school_experience_view;
            ResumeDetailItemView schoolExperienceView = ViewBindings.findChildViewById(rootView, id);
            if (schoolExperienceView == null) {
                break missingId;
            }

            id = R.id.self_improvement_view;
            ResumeDetailItemView selfImprovementView = ViewBindings.findChildViewById(rootView, id);
            if (selfImprovementView == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed; the cast requires the inflated root to be
            // a LinearLayout.
            return new ViewResumeBonusBinding((LinearLayout) rootView, autobiographyView,
                    bonusItemTitle, collectionView, computerSkillView, languageExperienceView,
                    recommenderView, schoolExperienceView, selfImprovementView);
        }
        // The resource name, not the integer id, goes into the NullPointerException message, so
        // the absent view can be identified from the error alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
