/*
 * A SessionKeys subtype carrying a message; its equality, hash and text form depend only on that
 * message.
 */
package app.auth.remote

class HardwareAccess(val message: String) : SessionKeys() {
    override fun equals(other: Any?): Boolean {
        if (other is HardwareAccess) {
            return this.message == other.message
        }
        return false
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String = "HardwareAccess(message=$message)"
}
