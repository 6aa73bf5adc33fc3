/*
 * Binds a layout whose root view is itself a Chip, so no child lookup is needed: bind null-checks
 * the root and casts it, and both getRoot and the public chip field return that same object. Both
 * inflate overloads build the view, optionally attach it and then delegate to bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import dorvovia.app1111.R;

public final class HotKeywordChipLayoutBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private HotKeywordChipLayoutBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static HotKeywordChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotKeywordChipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater apply the parent's layout params;
        // attaching is then done by hand, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.hot_keyword_chip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotKeywordChipLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a Chip throws ClassCastException here.
        Chip chip = (Chip) rootView;

        return new HotKeywordChipLayoutBinding((Chip) rootView, chip);
    }
}
