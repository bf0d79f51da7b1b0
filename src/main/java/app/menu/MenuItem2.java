/*
 * Interface for menu entries, each giving its display name as UiText.
 */
package app.menu;

import resource2.UiText;

public interface MenuItem2 {
    UiText getName();
}
