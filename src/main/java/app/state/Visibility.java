/*
 * Shown-or-hidden state, kept per state id in ChatListStore's visibilities map.
 */
package app.state;

public enum Visibility {
    Visible,
    Hidden
}
