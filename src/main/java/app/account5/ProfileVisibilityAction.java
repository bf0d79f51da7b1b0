package app.account5;

/**
 * Groups account screen actions that change profile visibility. It declares no members.
 */
public interface ProfileVisibilityAction extends AccountScreenAction {
}
