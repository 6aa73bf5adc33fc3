package dorvovia.app1111.core_lib.widget.cascader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import core_lib.R;

/**
 * 數量徽章：圓形底色上顯示數量，超過上限時顯示「上限+」；設定圖示時改畫圖示。
 */
public class QuantityView extends View {

    private int quantity;
    private int maxQuantity = 99;
    @Nullable
    private Drawable icon;
    private boolean hasBackground = true;
    private float textSizeRatio = 0.6f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QuantityView, defStyleAttr, 0);
        try {
            backgroundPaint.setColor(array.getColor(R.styleable.QuantityView_quantityView_backgroundColor, Color.RED));
            hasBackground = array.getBoolean(R.styleable.QuantityView_quantityView_hasBackground, true);
            icon = array.getDrawable(R.styleable.QuantityView_quantityView_icon);
            maxQuantity = array.getInt(R.styleable.QuantityView_quantityView_maxQuantity, 99);
            quantity = array.getInt(R.styleable.QuantityView_quantityView_quantity, 0);
            textPaint.setColor(array.getColor(R.styleable.QuantityView_quantityView_textColor, Color.WHITE));
            textSizeRatio = array.getFloat(R.styleable.QuantityView_quantityView_textSizeRatio, 0.6f);
        } finally {
            array.recycle();
        }
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        invalidate();
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
        invalidate();
    }

    /** 以圖示取代數字；null 時回到顯示數字 */
    public void setIcon(@Nullable @DrawableRes Integer iconRes) {
        icon = iconRes == null ? null : ContextCompat.getDrawable(getContext(), iconRes);
        invalidate();
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** 顯示的文字：超過上限時為「上限+」 */
    public String getQuantityText() {
        return quantity > maxQuantity ? maxQuantity + "+" : String.valueOf(quantity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (hasBackground) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);
        }
        if (icon != null) {
            int size = (int) (radius * 2 * textSizeRatio);
            int left = (int) (cx - size / 2f);
            int top = (int) (cy - size / 2f);
            icon.setBounds(left, top, left + size, top + size);
            icon.draw(canvas);
            return;
        }
        textPaint.setTextSize(radius * 2 * textSizeRatio);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getQuantityText(), cx, baseline, textPaint);
    }
}
