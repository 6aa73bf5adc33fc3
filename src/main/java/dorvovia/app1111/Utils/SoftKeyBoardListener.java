/*
 * Detects the soft keyboard appearing and disappearing by tracking the height of the decor view's
 * visible display frame on every global layout pass. The first pass only records a baseline
 * height. Later passes report a change of more than 200 pixels to the listener, and that new
 * height becomes the baseline. setListener is the entry point: it creates an instance and attaches
 * the callback. The instance stays reachable through the layout listener it registers, which this
 * class never unregisters.
 */
package dorvovia.app1111.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 *    desc   : 监听软键盘关闭和显示
 */
public class SoftKeyBoardListener {
    //用于记录根视图的显示高度
    int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private View rootView;

    public SoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                getRootView(SoftKeyBoardListener.this).getWindowVisibleDisplayFrame(r);

                int visibleHeight = r.height();
                // A zero baseline means no layout pass has been measured yet, so the first pass
                // only records the height and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (getOnSoftKeyBoardChangeListener(SoftKeyBoardListener.this) != null) {
                        getOnSoftKeyBoardChangeListener(SoftKeyBoardListener.this).keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (getOnSoftKeyBoardChangeListener(SoftKeyBoardListener.this) != null) {
                        getOnSoftKeyBoardChangeListener(SoftKeyBoardListener.this).keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

            }
        });
    }

    /**
     * Static accessors through which the anonymous layout listener reads this instance's fields.
     */
    static OnSoftKeyBoardChangeListener getOnSoftKeyBoardChangeListener(SoftKeyBoardListener softKeyBoardListener) {
        return softKeyBoardListener.onSoftKeyBoardChangeListener;
    }

    static View getRootView(SoftKeyBoardListener softKeyBoardListener) {
        return softKeyBoardListener.rootView;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The observer is registered inside the constructor, before the callback is set, so any
        // layout pass in between finds a null listener and only updates the baseline.
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }


    /**
     * Both callbacks receive the pixel difference between the old and new visible heights, always
     * greater than 200.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }


}
