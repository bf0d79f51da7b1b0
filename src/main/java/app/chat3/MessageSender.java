/*
 * Tags a message's sender as User, Me, System or Support.
 */
package app.chat3;

public enum MessageSender {
    User,
    Me,
    System,
    Support
}
