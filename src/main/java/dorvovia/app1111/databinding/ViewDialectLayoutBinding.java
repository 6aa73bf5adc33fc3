/*
 * Maps the view_dialect_layout layout, a ConstraintLayout holding a MaterialCardView and two text
 * views, onto final fields. inflate builds the tree and hands its root to bind. bind searches for
 * cvLang, level_text and new_lang_text in that order and builds the instance through the private
 * constructor only if all three exist. getRoot returns the ConstraintLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewDialectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvLang;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView newLangText;

  @NonNull
  public static ViewDialectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params and returns the layout root, so bind
    // gets the ConstraintLayout itself. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialect_layout, parent, false);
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

  private ViewDialectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvLang, @NonNull TextView levelText, @NonNull TextView newLangText) {
    this.rootView = rootView;
    this.cvLang = cvLang;
    this.levelText = levelText;
    this.newLangText = newLangText;
  }

  @NonNull
  public static ViewDialectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the view that was not found.
    // With cvLang present and level_text missing, the exception reports level_text and
    // new_lang_text is never searched.
    missingId: {
      id = R.id.cvLang;
      MaterialCardView cvLang = ViewBindings.findChildViewById(rootView, id);
      if (cvLang == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.new_lang_text;
      TextView newLangText = ViewBindings.findChildViewById(rootView, id);
      if (newLangText == null) {
        break missingId;
      }

      // Only reachable when all three lookups returned views. The root must be a ConstraintLayout
      // for this cast to succeed.
      return new ViewDialectLayoutBinding((ConstraintLayout) rootView, cvLang, levelText,
          newLangText);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException message
    // identifies which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
