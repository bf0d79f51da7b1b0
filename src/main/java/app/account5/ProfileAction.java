/*
 * Marker subtype of AccountScreenAction, implemented by profile actions such as TopUpAction and
 * WalletsAction.
 */
package app.account5;

public interface ProfileAction extends AccountScreenAction {
}
