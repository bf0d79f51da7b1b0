/*
 * Stateless KycField whose value is always "chat_file"; any two instances are equal and hash the
 * same.
 */
package app.document;

public final class ChatFile implements KycField {
    public ChatFile() {
    }

    @Override
    public final String getValue() {
        return "chat_file";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ChatFile;
    }

    @Override
    public final int hashCode() {
        // The fixed hash fits equals, which ignores identity and checks only the type.
        return 1619685891;
    }

    @Override
    public final String toString() {
        return "ChatFile(value=chat_file)";
    }
}
