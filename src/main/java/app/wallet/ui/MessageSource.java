/*
 * Contract for anything that supplies a title as UiText; CancelAction returns its title reference
 * through it.
 */
package app.wallet.ui;

import resource2.UiText;

public interface MessageSource {
    UiText getTitleRef();
}
