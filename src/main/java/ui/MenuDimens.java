/*
 * Static size and style constants for menus: width from 112 to 280, item height 48, up to 5 lines,
 * padding of 12 and 8, and text size and corner radius built with UnitUtils.c. minWidth, maxWidth,
 * iconSize and itemHeight are set in the static block; the others are set where they are declared.
 */
package ui;

import app.util3.UnitUtils;

import c4.FontDescriptor;

import o2.Alignment;
import o2.VerticalAlignment;

public abstract class MenuDimens {
    public static final FontDescriptor iconSize;
    public static final float itemHeight;
    public static final float maxWidth;
    public static final int maxLines = 5;
    public static final float minWidth;
    public static final float borderWidth = 4;
    public static final float dividerThickness = 3;
    public static final VerticalAlignment shape = Alignment.k;
    public static final float horizontalPadding = 12;
    public static final float verticalPadding = 8;
    public static final long textSize = UnitUtils.c(14);
    public static final long cornerRadius = UnitUtils.c(20);
    public static final long elevation = UnitUtils.d(4294967296L, 0.1f);

    static {
        minWidth = 112;
        maxWidth = 280;
        iconSize = FontDescriptor.f;
        itemHeight = 48;
    }
}
