/*
 * Room member roles, User, Moderator and Creator, usable wherever a MessageRole is expected.
 */
package app.chat3;

public enum MemberRole implements MessageRole {
    User,
    Moderator,
    Creator
}
