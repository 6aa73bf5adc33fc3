/*
 * Binds R.layout.type_of_work_item: a RelativeLayout root with ten required children. These
 * include a ChipGroup, the imported RadarChartView, a RecyclerView, two TextViews, an ImageView
 * and three plain Views. inflate builds the tree and passes it to bind, which looks up each child
 * by ID in a fixed order. It throws a NullPointerException naming the first ID not found;
 * otherwise it calls the private constructor, so every field of a returned binding is non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.CustomLib.view.RadarChartView;
import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

public final class TypeOfWorkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView conformanceText;

  @NonNull
  public final ImageView hintImage;

  /**
   * line, line2 and line3 are typed as plain View, so a view of any class at those IDs satisfies
   * the lookup; only absence makes them fail.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Typed as RadarChartView, so the view found at radar_view must be that class or a subclass, or
   * the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final RadarChartView radarView;

  @NonNull
  public final RecyclerView resultPointRecycler;

  @NonNull
  public final TextView typeDetailText;

  @NonNull
  public final TextView typeText;

  private TypeOfWorkItemBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull TextView conformanceText, @NonNull ImageView hintImage, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull RadarChartView radarView,
      @NonNull RecyclerView resultPointRecycler, @NonNull TextView typeDetailText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.conformanceText = conformanceText;
    this.hintImage = hintImage;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.radarView = radarView;
    this.resultPointRecycler = resultPointRecycler;
    this.typeDetailText = typeDetailText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeOfWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeOfWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the item root; a true attachToParent then
    // calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.type_of_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeOfWorkItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookup order runs from chip_group to type_text; if several IDs are absent, only the earliest
    // in this order appears in the error. For example, with both line2 and type_text missing,
    // line2 is reported.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.conformance_text;
      TextView conformanceText = ViewBindings.findChildViewById(rootView, id);
      if (conformanceText == null) {
        break missingId;
      }

      // The same hint_image ID is also looked up by TestResultDetailLayoutBinding; each binding
      // searches only beneath its own root, so the two do not clash.
      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.radar_view;
      RadarChartView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.result_point_recycler;
      RecyclerView resultPointRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultPointRecycler == null) {
        break missingId;
      }

      id = R.id.type_detail_text;
      TextView typeDetailText = ViewBindings.findChildViewById(rootView, id);
      if (typeDetailText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type fails here with
      // ClassCastException after all ten lookups have succeeded.
      return new TypeOfWorkItemBinding((RelativeLayout) rootView, chipGroup, conformanceText,
          hintImage, line, line2, line3, radarView, resultPointRecycler, typeDetailText, typeText);
    }
    // Runs only after a break, with id holding the failing lookup's ID; getResourceName turns it
    // into a readable name such as one ending in id/radar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
