/*
 * Holds the badge, icon and label views of a menu row together with their root; having only a
 * constructor, it relies on its caller to find and pass every view.
 */
package cz.quadato.university.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a "More" menu row (layout_menu_item), inflated into the MenuItemView itself.
 */
public final class LayoutMenuItemBinding implements ViewBinding {
    /**
     * A plain View, so getRoot returns no narrower type.
     */
    public final View rootView;
    public final TextView badge;
    public final ImageView icon;
    public final TextView label;

    public LayoutMenuItemBinding(View rootView, TextView badge, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.badge = badge;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
