/*
 * Chat actions, each flagged destructive or not; only the four leave, block and unblock actions
 * carry true.
 */
package app.chat6;

public enum ChatAction {
    CopyChannelLink(false), CopyGroupLink(false), CopyChatLink(false),
    TurnOffNotifications(false), TurnOnNotifications(false),
    OpenChannelInfo(false), OpenGroupInfo(false), OpenUserInfo(false),
    LeaveChannel(true), LeaveGroup(true), BlockUser(true), UnblockUser(true);

    public final boolean destructive;
    ChatAction(boolean destructive) {
        this.destructive = destructive;
    }
}
