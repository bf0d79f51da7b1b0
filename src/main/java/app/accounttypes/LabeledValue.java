/*
 * Pairs a display label with its string value.
 */
package app.accounttypes;

import resource2.UiText;

public interface LabeledValue {
    UiText getLabel();

    String getValue();
}
