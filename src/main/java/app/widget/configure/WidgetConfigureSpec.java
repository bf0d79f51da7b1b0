/*
 * Empty abstract type whose class WidgetFlowHost uses to tag its dismiss event.
 */
package app.widget.configure;

public abstract class WidgetConfigureSpec {
}
