/*
 * Tells a room target apart from a user target.
 */
package app.chat3;

public enum ChatTargetType {
    Room,
    User
}
