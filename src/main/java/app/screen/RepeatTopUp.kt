/*
 * Placeholder keyed by an id from ActionRunner, fixed when it is built; equality and hash code
 * compare only that id.
 */
package app.screen

import app.ui2.ActionRunner

class RepeatTopUp : PlaceholderInterface{

    val uuid: String = ActionRunner.newUuid()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepeatTopUp) return false

        if (uuid != other.uuid) return false

        return true
    }

    /**
     * The hash uses the same id as equals, so equal instances share a hash, as hashed collections
     * require.
     */
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "RepeatTopUp(uuid=$uuid)"
    }
}
