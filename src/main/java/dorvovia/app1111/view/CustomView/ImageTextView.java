/*
 * A small item of an image with a text label, inflated from a layout. setView fills both parts:
 * the image goes through ImageUtils and the label is set directly.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.CustomLib.utils.ImageUtils;

import dorvovia.app1111.R;

public class ImageTextView extends RelativeLayout {

    private Context mContext;
    private ImageView img;
    private TextView textView;


    public ImageTextView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ImageTextView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.custom_image_text_item, this);
        img = (ImageView) findViewById(R.id.img);
        textView = (TextView) findViewById(R.id.text);
    }

    public void setView(String url, String text) {
        // Loading is delegated to the ImageUtils instance for this context, together with the
        // fixed tag string; no loading or error handling happens here.
        ImageUtils.getInstance(mContext).display(img, url, "task_item_button");
        textView.setText(text);
    }


}
