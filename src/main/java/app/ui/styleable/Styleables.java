/*
 * Two constant integer id arrays; any code that indexes into them depends on the element order.
 */
package app.ui.styleable;

public abstract class Styleables {

    public static final int[] themeAttrs = {2130969220, 2130969776};
    public static final int[] layoutAttrs = {16842931, 2130969232, 2130969233, 2130969234, 2130969283, 2130969293, 2130969294};
}
