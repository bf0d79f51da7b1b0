/*
 * User roles Client, Official and Moderator, usable wherever a MessageRole is expected.
 */
package app.chat3;

public enum UserRole implements MessageRole {
    Client,
    Official,
    Moderator
}
