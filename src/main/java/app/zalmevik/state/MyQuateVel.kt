/*
 * Holds an AccountRef as an AccessibilityStateHolder; equality, the hash and the printed form all
 * come from that single account field.
 */
package app.zalmevik.state

import account.model.AccountRef

class MyQuateVel(
    val account: AccountRef
) : AccessibilityStateHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyQuateVel) return false

        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }

    override fun toString(): String {
        return "MyQuateVel(account=$account)"
    }

}
