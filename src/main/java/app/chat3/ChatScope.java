/*
 * Two scopes, chat and channel, matching the constants of ChatKind.
 */
package app.chat3;

public enum ChatScope {
    Chat,
    Channel
}
