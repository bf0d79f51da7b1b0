/*
 * Enumerates the categories a chat can be sorted into, including favorites and support.
 */
package app.chat3;

public enum ChatCategory {
    PersonalMessages,
    PublicChat,
    PrivateChat,
    Channel,
    SystemChannel,

    Favorite,
    Support
}
