/*
 * Value holder for five packed color longs used by a context menu: background, text, icon,
 * disabled text and disabled icon. equals compares each pair with ColorKt.c instead of ==,
 * hashCode folds all five together with multiplier 31, and toString labels each value with its
 * field name.
 */
package ui;

import b8.MapHashing;

import r70.ValueHashing;

import app.graphics.paint.ColorKt;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * The parameters are in the order background, text, icon, disabled text, disabled icon;
     * swapping two of them changes colors with no error.
     */
    public ContextMenuColors(long j, long j2, long j3, long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a ContextMenuColors gives false, and so does null.
        if (other == null || !(other instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors that = (ContextMenuColors) other;
        return ColorKt.c(this.backgroundColor, that.backgroundColor) && ColorKt.c(this.textColor, that.textColor) && ColorKt.c(this.iconColor, that.iconColor) && ColorKt.c(this.disabledTextColor, that.disabledTextColor) && ColorKt.c(this.disabledIconColor, that.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        int ignored = ColorKt.h;
        // The chain starts from ValueHashing.a(backgroundColor) * 31, feeds text, icon and
        // disabled text through MapHashing.e with 31, and finally adds
        // ValueHashing.a(disabledIconColor).
        return ValueHashing.a(this.disabledIconColor) + MapHashing.e(this.disabledTextColor, MapHashing.e(this.iconColor, MapHashing.e(this.textColor, ValueHashing.a(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder res = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each MapHashing.r call gets one color, the label of the next field and the builder; the
        // last color is added through ColorKt.i, then the closing parenthesis.
        MapHashing.r(this.backgroundColor, ", textColor=", res);
        MapHashing.r(this.textColor, ", iconColor=", res);
        MapHashing.r(this.iconColor, ", disabledTextColor=", res);
        MapHashing.r(this.disabledTextColor, ", disabledIconColor=", res);
        res.append((Object) ColorKt.i(this.disabledIconColor));
        res.append(')');
        return res.toString();
    }
}
