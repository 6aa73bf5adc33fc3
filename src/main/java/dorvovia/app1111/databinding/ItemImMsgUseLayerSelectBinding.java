/*
 * Wraps the item_im_msg_use_layer_select layout, exposing its ConstraintLayout root plus an image
 * and a text view found by id. The inflate overloads inflate the layout and pass it to bind, which
 * looks up the two children and throws a NullPointerException naming the first id it cannot find.
 * layoutSelectItem is not looked up at all: it is the root itself, so it and getRoot refer to the
 * same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * 自定義訊息編輯   選項
 */
public final class ItemImMsgUseLayerSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageSelect;

    @NonNull
    public final ConstraintLayout layoutSelectItem;

    @NonNull
    public final TextView tvItemMsg;

    private ItemImMsgUseLayerSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageSelect, @NonNull ConstraintLayout layoutSelectItem,
            @NonNull TextView tvItemMsg) {
        this.rootView = rootView;
        this.imageSelect = imageSelect;
        this.layoutSelectItem = layoutSelectItem;
        this.tvItemMsg = tvItemMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImMsgUseLayerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImMsgUseLayerSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here; attaching happens in the next step only when requested, and a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_im_msg_use_layer_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImMsgUseLayerSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.image_select;
            ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
            if (imageSelect == null) {
                break missingId;
            }

            // The root itself fills this field, and ViewBindings.findChildViewById searches only
            // below the root, so the root is reused directly; id is left at image_select, which is
            // harmless because this step cannot fail.
            ConstraintLayout layoutSelectItem = (ConstraintLayout) rootView;

            id = R.id.tv_item_msg;
            TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMsg == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as layoutSelectItem.
            return new ItemImMsgUseLayerSelectBinding((ConstraintLayout) rootView, imageSelect,
                    layoutSelectItem, tvItemMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
