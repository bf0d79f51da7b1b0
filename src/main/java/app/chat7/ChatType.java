/*
 * Enumerates three chat categories: channels, groups and personal chats.
 */
package app.chat7;

public enum ChatType {
  Channels,
  Groups,
  PersonalChats,
}
