/*
 * Stateless KycField with the fixed value "chat_avatar"; equality is by type alone, so all
 * instances compare equal.
 */
package app.document;

public final class ChatAvatar implements KycField {
    public ChatAvatar() {
    }

    @Override
    public final String getValue() {
        return "chat_avatar";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ChatAvatar;
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with equals treating every instance as one.
        return 1608529952;
    }

    @Override
    public final String toString() {
        return "ChatAvatar(value=chat_avatar)";
    }
}
