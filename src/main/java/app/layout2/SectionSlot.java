/*
 * Lists three section slots: top content, bottom content and a divider.
 */
package app.layout2;

public enum SectionSlot {
    TopContent,
    BottomContent,
    Divider
}
