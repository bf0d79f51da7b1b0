/*
 * Shared single instance of a DrawStyle subclass that adds no members.
 */
package app.graphics.draw;

public final class DefaultPaint extends DrawStyle {
    public static final DefaultPaint instance = new DefaultPaint();
}
