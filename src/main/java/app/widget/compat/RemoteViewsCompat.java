/*
 * Static forwarders to RemoteViews setters, each queuing a call to the method named methodName on
 * the view viewId with the given argument. Arguments go unchanged to the platform overload, and
 * the argument types choose that overload. An int named value or colorStateList is a resource id
 * on the platform side, and attr arguments are theme attribute ids. The paired methods send
 * separate values for light and night mode.
 */
package app.widget.compat;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import org.jetbrains.annotations.NotNull;

public abstract class RemoteViewsCompat {
    /**
     * Forwards the BlendMode argument to the named method on the view.
     */
    public static final void setBlendMode(@NotNull final RemoteViews setBlendModeCompat, final int viewId, @NotNull final String methodName, final BlendMode mode) {
        setBlendModeCompat.setBlendMode(viewId, methodName, mode);
    }

    /**
     * This int overload treats value as a string resource id, loaded as the CharSequence argument.
     */
    public static final void setCharSequence(@NotNull final RemoteViews setCharSequenceCompat, final int viewId, @NotNull final String methodName, final int value) {
        setCharSequenceCompat.setCharSequence(viewId, methodName, value);
    }

    /**
     * attr is a theme attribute that resolves to the CharSequence.
     */
    public static final void setCharSequenceAttr(@NotNull final RemoteViews setCharSequenceAttrCompat, final int viewId, @NotNull final String methodName, final int attr) {
        setCharSequenceAttrCompat.setCharSequenceAttr(viewId, methodName, attr);
    }

    /**
     * This int overload of setColor takes a color resource id, not a color value.
     */
    public static final void setColor(@NotNull final RemoteViews setColorCompat, final int viewId, @NotNull final String methodName, final int value) {
        setColorCompat.setColor(viewId, methodName, value);
    }

    /**
     * attr names a theme attribute holding the color.
     */
    public static final void setColorAttr(@NotNull final RemoteViews setColorAttrCompat, final int viewId, @NotNull final String methodName, final int attr) {
        setColorAttrCompat.setColorAttr(viewId, methodName, attr);
    }

    /**
     * Per the platform setColorInt signature, value is the color used outside night mode and
     * length is the color used in night mode.
     */
    public static final void setColorInt(@NotNull final RemoteViews setColorIntCompat, final int viewId, @NotNull final String methodName, final int value, final int length) {
        setColorIntCompat.setColorInt(viewId, methodName, value, length);
    }

    /**
     * colorStateList is a color state list resource id.
     */
    public static final void setColorStateListRes(@NotNull final RemoteViews setColorStateListResCompat, final int viewId, @NotNull final String methodName, final int colorStateList) {
        setColorStateListResCompat.setColorStateList(viewId, methodName, colorStateList);
    }

    /**
     * Passes a ColorStateList object directly.
     */
    public static final void setColorStateList(@NotNull final RemoteViews setColorStateListCompat, final int viewId, @NotNull final String methodName, final ColorStateList value) {
        setColorStateListCompat.setColorStateList(viewId, methodName, value);
    }

    /**
     * value1 applies outside night mode and value2 in night mode.
     */
    public static final void setColorStateListPair(@NotNull final RemoteViews setColorStateListPairCompat, final int viewId, @NotNull final String methodName, final ColorStateList value1, final ColorStateList value2) {
        setColorStateListPairCompat.setColorStateList(viewId, methodName, value1, value2);
    }

    /**
     * colorStateList is a theme attribute that resolves to a color state list.
     */
    public static final void setColorStateListAttr(@NotNull final RemoteViews setColorStateListAttrCompat, final int viewId, @NotNull final String methodName, final int colorStateList) {
        setColorStateListAttrCompat.setColorStateListAttr(viewId, methodName, colorStateList);
    }

    /**
     * dimenValue is read in the TypedValue complex unit given by dimenUnit. Example: 8 with
     * COMPLEX_UNIT_DIP means 8 dp, converted to pixels as a float.
     */
    public static final void setFloatDimenUnit(@NotNull final RemoteViews setFloatDimenUnitCompat, final int viewId, @NotNull final String methodName, final float dimenValue, final int dimenUnit) {
        setFloatDimenUnitCompat.setFloatDimen(viewId, methodName, dimenValue, dimenUnit);
    }

    /**
     * dimenId is a dimension resource, passed to the method as a float.
     */
    public static final void setFloatDimen(@NotNull final RemoteViews setFloatDimenCompat, final int viewId, @NotNull final String methodName, final int dimenId) {
        setFloatDimenCompat.setFloatDimen(viewId, methodName, dimenId);
    }

    /**
     * attr is a theme attribute that resolves to a dimension, passed as a float.
     */
    public static final void setFloatDimenAttr(@NotNull final RemoteViews setFloatDimenAttrCompat, final int viewId, @NotNull final String methodName, final int attr) {
        setFloatDimenAttrCompat.setFloatDimenAttr(viewId, methodName, attr);
    }

    /**
     * value1 is the icon outside night mode and value2 the icon in night mode.
     */
    public static final void setIcon(@NotNull final RemoteViews setIconCompat, final int viewId, @NotNull final String methodName, final Icon value1, final Icon value2) {
        setIconCompat.setIcon(viewId, methodName, value1, value2);
    }

    /**
     * Takes the same value and unit as setFloatDimenUnit, but the method receives an int pixel
     * size.
     */
    public static final void setIntDimenUnit(@NotNull final RemoteViews setIntDimenUnitCompat, final int viewId, @NotNull final String methodName, final float dimenValue, final int dimenUnit) {
        setIntDimenUnitCompat.setIntDimen(viewId, methodName, dimenValue, dimenUnit);
    }

    /**
     * dimenId is a dimension resource, passed to the method as an int.
     */
    public static final void setIntDimen(@NotNull final RemoteViews setIntDimenCompat, final int viewId, @NotNull final String methodName, final int dimenId) {
        setIntDimenCompat.setIntDimen(viewId, methodName, dimenId);
    }

    /**
     * attr is a theme attribute that resolves to a dimension, passed as an int.
     */
    public static final void setIntDimenAttr(@NotNull final RemoteViews setIntDimenAttrCompat, final int viewId, @NotNull final String methodName, final int attr) {
        setIntDimenAttrCompat.setIntDimenAttr(viewId, methodName, attr);
    }
}
