/*
 * Reports whether the group clips its children to its padding, by calling getClipToPadding.
 */
package app.widget.compat;

import android.view.ViewGroup;

public abstract class ViewGroupCompat {
    public static boolean isClipToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
