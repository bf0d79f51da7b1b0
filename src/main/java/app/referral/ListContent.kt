/*
 * A referral block variant carrying an untyped list of content items.
 */
package app.referral

data class ListContent(
    val content: List<Any?>
) : ReferralBlock()
