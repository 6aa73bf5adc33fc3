/*
 * Binds youtube_fragment, a ConstraintLayout root holding an ImageView and a WebView. bind looks
 * up the close ImageView, then the WebView, by id and throws a NullPointerException with the
 * resource name of the first one missing. It then casts the root to ConstraintLayout. inflate
 * builds the tree and hands it to bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class YoutubeFragmentBinding implements ViewBinding {

    @NonNull
    public final ImageView closeYoutube;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public static YoutubeFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break skips construction. id keeps the value of the failing lookup, so the message
        // points at whichever of the two views was absent.
        missingId: {
            id = R.id.close_youtube;
            ImageView closeYoutube = ViewBindings.findChildViewById(rootView, id);
            if (closeYoutube == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout; this happens only
            // after both children were found.
            return new YoutubeFragmentBinding((ConstraintLayout) rootView, closeYoutube, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching through addView happens when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.youtube_fragment, parent, false);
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

    private YoutubeFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView closeYoutube, @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeYoutube = closeYoutube;
        this.webView = webView;
    }
}
