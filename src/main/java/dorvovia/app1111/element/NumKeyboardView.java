/*
 * Draws a numeric soft keyboard on top of the platform KeyboardView and turns its key events into
 * calls on an OnKeyPressListener. init loads the key layout and registers the view as its own
 * action listener. onPress and onRelease store the held key code in pressKeyCode and invalidate,
 * and onDraw then repaints every key, using the pressed colors for the key whose first code
 * matches. The double-zero key shows and sends customKey, the delete key draws mDeleteDrawable,
 * and onKey turns other codes into single characters.
 */
package dorvovia.app1111.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import dorvovia.app1111.R;

public class NumKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    /**
     * 按鍵被按下以及未被按下的顏色
     */
    private int mBgColor, mBgColorPress;
    /**
     * 刪除鍵的圖片
     */
    private Drawable mDeleteDrawable;
    /**
     * 數字鍵的文字的顏色
     */
    private int mWordColor, mWordColorPress;

    /**
     * Receives delete and text events from onKey; while it is null, key presses change only the
     * highlight.
     */
    private OnKeyPressListener mOnkeyPressListener;

    private final static int MODE_NUMBER = 0;

    /**
     * Code for a key that sends nothing; onKey returns before calling the listener.
     */
    private final static int KEYCODE_EMPTY = -10;

    /**
     * Code of the key whose label and output come from customKey instead of the layout.
     */
    private final static int KEYCODE_DOUBLE_ZERO = -100;

    /**
     * Sentinel meaning no key is held; both draw helpers check it before comparing it with a key
     * code.
     */
    private final static int KEY_PRESSUP = -1000;
    /**
     * 鍵盤類型 數字 英文
     */
    private int mMode = MODE_NUMBER;
    /**
     * 按下按鍵內碼
     */
    private int pressKeyCode = KEY_PRESSUP;

    /**
     * Text shown on and sent by the double-zero key; setKeycodeDoubleZero can replace it, for
     * example with ".".
     */
    private String customKey = "00";

    public NumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NumKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    /**
     * 繪製按鍵背景顏色
     *
     * @param key
     * @param canvas
     */
    private void drawKeyBackGround(Keyboard.Key key, Canvas canvas) {
        ColorDrawable cd;
        int color;
        color = mBgColor;
        // The press color applies only to the key whose first code equals the code stored by
        // onPress.
        if (pressKeyCode != KEY_PRESSUP && pressKeyCode == key.codes[0]) {
            color = mBgColorPress;
        }
        cd = new ColorDrawable(color);
        // Fills the whole key rectangle, covering what super.onDraw painted for this key.
        cd.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        cd.draw(canvas);
    }

    /**
     * 繪製字符
     *
     * @param key
     * @param keyLabel
     * @param canvas
     */
    private void drawKeyWords(Keyboard.Key key, String keyLabel, Canvas canvas) {
        Rect rect = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The dot is drawn at 100 instead of 52 and skips the vertical centering below, so its
        // text box starts at the key's top edge.
        if(keyLabel.equals(".")){
            paint.setTextSize(100);
        }else {
            paint.setTextSize(52);
        }
        RectF rf = new RectF(rect);
        // Text width and line height of the label, used only for the centering offsets.
        rf.right = paint.measureText(keyLabel, 0, keyLabel.length());
        rf.bottom = paint.descent() - paint.ascent();
        // Example: a key 200 wide with text 40 wide gives left = key.x + 80.
        rf.left += (rect.width() - rf.right) / 2.0f;
        if(!keyLabel.equals(".")) {
            rf.top += (rect.height() - rf.bottom) / 2.0f;
        }
        int color = mWordColor;
        if (pressKeyCode != KEY_PRESSUP && pressKeyCode == key.codes[0]) {
            color = mWordColorPress;
        }
        paint.setColor(color);
        // The ascent is negative, so subtracting it puts the baseline low enough for the text's
        // top to land at rf.top.
        canvas.drawText(keyLabel, rf.left, rf.top - paint.ascent(), paint);
    }

    /**
     * 繪製Delete鍵
     *
     * @param key
     * @param canvas
     */
    private void drawkeyDelete(Keyboard.Key key, Canvas canvas) {
        if (mDeleteDrawable == null) {
            return;
        }
        int dw = mDeleteDrawable.getIntrinsicWidth();
        int dh = mDeleteDrawable.getIntrinsicHeight();
        int keyW = key.width;
        int keyH = key.height;
        // Derives a height from the icon: a key narrower than the icon scales the icon's height by
        // keyW/dw, otherwise the key height is used; e.g. keyW 40 with a 48x48 icon gives dh 40.
        if (keyW < dw) {
            int newh;
            newh = keyW * dh / dw;
            dh = newh;
        } else {
            dh = keyH;
        }
        int showW, showH;
        // The icon gets a fifth of the key width and a third of the derived height, then is
        // centered; a 200x100 key with a 48x48 icon keeps dh at 100, giving a 40x33 box offset by
        // 80 and 33.
        showW = keyW / 5;
        showH = dh / 3;
        int dx = (keyW - showW) / 2;
        int dy = (keyH - showH) / 2;
        mDeleteDrawable.setBounds(key.x + dx, key.y + dy, key.x + dx + showW, key.y + dy + showH);

        mDeleteDrawable.draw(canvas);
    }

    //初始化
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Defaults until setBgColor and setWordColor are called.
        mBgColor = Color.RED;
        mBgColorPress = Color.BLUE;
        mDeleteDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_keyboard_delete, null);
        mWordColor = Color.WHITE;
        mWordColorPress = Color.WHITE;

        Keyboard mKeyboard;
        int xml = R.layout.custom_keyboardview;
        mKeyboard = new Keyboard(context, xml);
        setKeyboard(mKeyboard);

        setEnabled(true);
        // Key preview popups are off; the held key is shown through the press colors instead.
        setPreviewEnabled(false);

        // Makes this view receive its own onPress, onRelease and onKey callbacks.
        setOnKeyboardActionListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Default key drawing runs first; the loop below paints over each key.
        super.onDraw(canvas);

        Keyboard k = getKeyboard();
        List<Keyboard.Key> keys = k.getKeys();
        for (Keyboard.Key key : keys) {
            drawKeyBackGround(key, canvas);
            if (key.codes[0] == KEYCODE_DOUBLE_ZERO) {//數字的時候 綁定 00
                drawKeyWords(key, customKey + "", canvas);
            } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                drawkeyDelete(key, canvas);
            } else {
                drawKeyWords(key, key.label + "", canvas);
            }
        }
    }

    public void setWordColor(int wColor, int wPressColor) {
        mWordColor = wColor;
        mWordColorPress = wPressColor;
    }

    public void setBgColor(int bgColor, int bgPressColor) {
        mBgColor = bgColor;
        mBgColorPress = bgPressColor;
    }

    /**
     * 設定 keyboard 模式
     *
     * @param mode
     */
    public void setMode(int mode) {
        // Only mode values not greater than MODE_NUMBER are stored; larger ones are ignored.
        if (mode > MODE_NUMBER) {
            return;
        }
        mMode = mode;
    }

    public void setKeycodeDoubleZero(String code) {
        customKey = code;
    }

    public void setOnKeyPressListener(OnKeyPressListener onKeyPressListener) {
        mOnkeyPressListener = onKeyPressListener;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Without a listener every key press is dropped here.
        if (mOnkeyPressListener != null) {
            String keyContext;
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                mOnkeyPressListener.onDeleteKey();
                return;
            } else if (primaryCode == KEYCODE_EMPTY) {
                return;
            }
            if (primaryCode == KEYCODE_DOUBLE_ZERO) {
                keyContext = customKey;

            } else {
                // Other keys are sent as the character with that code, e.g. code 49 becomes "1".
                keyContext = Character.toString((char) primaryCode);
            }
            mOnkeyPressListener.onInertKey(keyContext);
        }
    }

    @Override
    public void onPress(int i) {
        // Redraws so onDraw highlights the held key.
        pressKeyCode = i;
        invalidate();
    }

    @Override
    public void onRelease(int primaryCode) {
        // Resetting to the sentinel removes the highlight on the next draw.
        pressKeyCode = KEY_PRESSUP;
        invalidate();
    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {

    }

    /**
     * Callback for the keyboard's output: a delete, or a piece of text to insert, either one
     * character or customKey.
     */
    public interface OnKeyPressListener {
        /**
         * 刪除鍵被按下的時候
         */
        void onDeleteKey();

        /**
         * 鍵盤輸入了對應的字元
         *
         * @param text
         */
        void onInertKey(String text);
    }


}
