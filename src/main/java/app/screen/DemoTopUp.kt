/*
 * Placeholder identified by an id drawn from ActionRunner when it is built; equality and hashing
 * use only that id.
 */
package app.screen

import app.ui2.ActionRunner

class DemoTopUp : PlaceholderInterface{

    val uuid: String = ActionRunner.newUuid()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only objects of this exact class can match, so a RepeatTopUp never equals this one even
        // with the same id.
        if (other !is DemoTopUp) return false

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "DemoTopUp(uuid=$uuid)"
    }
}
