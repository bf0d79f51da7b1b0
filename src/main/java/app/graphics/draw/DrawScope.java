/*
 * Declares a drawing surface contract: a Density with calls that draw circles, rectangles, ovals,
 * arcs, sectors, lines, paths and images, plus queries for its size, center, layout direction and
 * draw context. Points, sizes, offsets and colors are passed as single long values, and blend
 * modes as int codes.
 */
package app.graphics.draw;

import app.density.Density;
import app.density.ListItemState;

import app.graphics.context.DrawContext;
import app.graphics.paint.BitmapImage;
import app.graphics.paint.BrushValue;
import app.graphics.paint.DrawableImage;
import app.graphics.paint.GraphicsPath;
import app.graphics.paint.ImageFilter;

public interface DrawScope extends Density {

    void drawCircle(long color, float radius, long center, DrawStyle style, int blendMode);

    void drawImage(DrawableImage image, long topLeft, long size, ColorFilter colorFilter);

    void drawPath(GraphicsPath path, long color, float alpha, DrawStyle style);

    void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, ImageFilter filter, int blendMode);

    DrawContext getDrawContext();

    void drawImageAtOffset(BitmapImage image, long offset, ImageFilter filter);

    void drawRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style, float alpha, int blendMode);

    long getCenter();

    long getSize();

    ListItemState getLayoutDirection();

    void drawOval(long color, long topLeft, long size, float alpha, int blendMode);

    void drawLine(BrushValue brush, long start, long end, float strokeWidth, DrawStyle style);

    /**
     * Unlike drawSector, drawArc takes useCenter as an int and places it before the sweep angle,
     * so callers must follow each signature's own argument order.
     */
    void drawArc(long color, long topLeft, long size, float startAngle, int useCenter, float sweepAngle, int blendMode);

    void drawSector(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, DrawStyle style);

    void drawPathOffset(GraphicsPath path, BrushValue brush, float alpha, DrawStyle style, int blendMode);
}
