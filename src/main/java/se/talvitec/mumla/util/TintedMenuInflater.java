package se.talvitec.mumla.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Replacement for {@link android.view.MenuInflater} that tints all menu icons
 * according to the text colour specified in the action bar.
 */
public class TintedMenuInflater {

    private MenuInflater mInflater;
    private int mTintColour;

    /**
     * Constructs a new instance.
     * @param context The current context.
     */
    public TintedMenuInflater(Context context) {
        this(context, new MenuInflater(context));
    }

    /**
     * Constructs a new instance.
     * @param context  The current context.
     * @param inflater An existing inflater instance to wrap.
     */
    public TintedMenuInflater(Context context, MenuInflater inflater) {
        mInflater = inflater;
        // The colour is resolved in three steps: theme action bar style, then its title text
        // style, then that style's text colour.
        TypedArray styles = context.obtainStyledAttributes(new int[]{ android.R.attr.actionBarStyle });
        // Zero means the attribute was not found; the next lookup then falls back to the context's
        // theme.
        int actionBarStyle = styles.getResourceId(0, 0);
        styles.recycle();
        styles = context.obtainStyledAttributes(actionBarStyle, new int[]{ android.R.attr.titleTextStyle });
        int titleTextStyle = styles.getResourceId(0, 0);
        styles.recycle();
        styles = context.obtainStyledAttributes(titleTextStyle, new int[]{ android.R.attr.textColor });
        // Defaults to 0 (fully transparent) if no text colour is found, which would make tinted
        // icons invisible.
        mTintColour = styles.getColor(0, 0);
        styles.recycle();
    }

    /**
     * Delegate to
     * {@link android.view.MenuInflater#inflate(int, android.view.Menu)}, and apply
     * a colour tint to all menu items.
     * @param menuRes The menu resource to inflate.
     * @param menu    The destination menu to inflate into.
     */
    public void inflate(int menuRes, Menu menu) {
        mInflater.inflate(menuRes, menu);
        // Only top-level items are tinted; icons inside submenus are left as they are.
        for (int i = 0; i < menu.size(); ++i) {
            tintItem(menu.getItem(i));
        }
    }

    /**
     * Applies the proper colour tint to the menu item.
     * @param item The item.
     */
    public void tintItem(MenuItem item) {
        if (item.getIcon() != null) {
            // mutate() keeps the filter on this drawable alone; without it, every other user of
            // the same icon resource would also be tinted.
            item.getIcon().mutate().setColorFilter(mTintColour, PorterDuff.Mode.MULTIPLY);
        }
    }
}
