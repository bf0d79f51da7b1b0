/*
 * Immutable value pairing a list of messages with a flag that says whether all messages have been
 * loaded. Equality and hashing compare both fields. The list is stored as given, not copied, so
 * later changes by the caller show through here.
 */
package app.chat3;

import java.util.ArrayList;

public final class ChatRoomMessages {
    public final boolean allMessagesLoaded;
    public final ArrayList messages;

    public ChatRoomMessages(ArrayList messages, boolean allMessagesLoaded) {
        this.allMessagesLoaded = allMessagesLoaded;
        this.messages = messages;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatRoomMessages)) return false;
        ChatRoomMessages other = (ChatRoomMessages) o;

        if (this.allMessagesLoaded != other.allMessagesLoaded) return false;
        // messages must not be null, because equals, hashCode and toString use it without a check.
        if (!this.messages.equals(other.messages)) return false;
        return true;
    }

    public final int hashCode() {
        int result = (this.allMessagesLoaded ? 1231 : 1237);
        result = (result * 31) + this.messages.hashCode();
        return result;
    }

    public final String toString() {
        return "ChatRoomMessages" + "(allMessagesLoaded=" + this.allMessagesLoaded + ", messages=" + this.messages + ")";
    }
}
