/*
 * A referral block variant whose content is a single text string.
 */
package app.referral

data class Title(
    val content: String
) : ReferralBlock()
