/*
 * Rewrites a list in one of several ways chosen by an integer kind, and is used as an untyped
 * function from an old value to a new one. Most kinds first remove every entry of one class and
 * then append that item, so it appears once and on top. Kinds 2 and 21 replace the last entry
 * instead, and kinds 0 and 19 trim back to the last profile state. Any other kind appends an empty
 * marker unless the list already ends with one.
 */
package app.account.flow

import app.cabinet.ui.ChatAttachment
import app.cabinet.ui.ChatClosed
import app.cabinet.ui.ChatMessage
import app.cabinet.ui.ChatNotice
import app.cabinet.ui.ChatRating
import app.cabinet.ui.ChatTyping
import app.deposit.ui.EmptyMarker

// Stack transformations selected by kind
internal class ListFilterFunction(private val kind: Int) : (Any?) -> Any? {
    /**
     * The input must be a List, or the cast throws. Each branch builds a new list and leaves the
     * input unchanged.
     */
    override operator fun invoke(value: Any?): Any? = when (kind) {
        // Drops trailing entries until a ProfileState is on top. If there is none, only the first
        // entry is kept. For example, [A, P, B, C] gives [A, P], and [A, B] gives [A].
        0 -> { val s = value as List<VerificationResult>; s.dropLastWhile { it !is ProfileState }.ifEmpty { s.take(1) } }
        // Removal is decided by class equality, not equals. So [X, ChangeEventItem, Y] becomes [X,
        // Y, ChangeEventItem], and an empty list becomes just [ChangeEventItem].
        1 -> { val s = value as List<Any>; (s.filter { it::class != ChangeEventItem::class }) + ChangeEventItem }
        // Replaces the top entry instead of removing duplicates: [A, B] gives [A, PartnerItem],
        // and an empty list gives [PartnerItem].
        2 -> { val s = value as List<Any>; (s.dropLast(1)) + PartnerItem }
        3 -> { val s = value as List<Any>; (s.filter { it::class != SettingsItem::class }) + SettingsItem }
        4 -> { val s = value as List<Any>; (s.filter { it::class != ProfileItem::class }) + ProfileItem }
        5 -> { val s = value as List<Any>; (s.filter { it::class != SecurityItem::class }) + SecurityItem }
        6 -> { val s = value as List<Any>; (s.filter { it::class != LocaleItem::class }) + LocaleItem }
        7 -> { val s = value as List<Any>; (s.filter { it::class != NotificationItem::class }) + NotificationItem }
        8 -> { val s = value as List<Any>; (s.filter { it::class != ChatItem::class }) + ChatItem }
        9 -> { val s = value as List<Any>; (s.filter { it::class != EmailItem::class }) + EmailItem }
        10 -> { val s = value as List<Any>; (s.filter { it::class != PhoneItem::class }) + PhoneItem }
        11 -> { val s = value as List<Any>; (s.filter { it::class != PasswordItem::class }) + PasswordItem }
        12 -> { val s = value as List<Any>; (s.filter { it::class != PinItem::class }) + PinItem }
        13 -> { val s = value as List<Any>; (s.filter { it::class != PrivacyItem::class }) + PrivacyItem }
        14 -> { val s = value as List<Any>; (s.filter { it::class != AvatarItem::class }) + AvatarItem }
        15 -> { val s = value as List<Any>; (s.filter { it::class != CredentialItem::class }) + CredentialItem }
        16 -> { val s = value as List<Any>; (s.filter { it::class != LinkedItem::class }) + LinkedItem }
        17 -> { val s = value as List<Any>; (s.filter { it::class != ProfileEditItem::class }) + ProfileEditItem }
        18 -> { val s = value as List<Any>; (s.filter { it::class != ReminderItem::class }) + ReminderItem }
        // Applies the same trim to the last ProfileState as kind 0.
        19 -> { val s = value as List<VerificationResult>; s.dropLastWhile { it !is ProfileState }.ifEmpty { s.take(1) } }
        20 -> { val s = value as List<Any>; (s.filter { it::class != PartnerItem::class }) + PartnerItem }
        21 -> { val s = value as List<Any>; (s.dropLast(1)) + SettingsItem }
        // Like kind 2, this swaps the top entry for SettingsItem without removing earlier copies.
        22 -> { val s = value as List<Any>; (s.filter { it::class != ChatMessage::class }) + ChatMessage }
        23 -> { val s = value as List<Any>; (s.filter { it::class != ChatAttachment::class }) + ChatAttachment }
        24 -> { val s = value as List<Any>; (s.filter { it::class != ChatTyping::class }) + ChatTyping }
        25 -> { val s = value as List<Any>; (s.filter { it::class != ChatNotice::class }) + ChatNotice }
        // Kind 26 applies the same ChatNotice move as kind 25.
        26 -> { val s = value as List<Any>; (s.filter { it::class != ChatNotice::class }) + ChatNotice }
        27 -> { val s = value as List<Any>; (s.filter { it::class != ChatRating::class }) + ChatRating }
        28 -> { val s = value as List<Any>; (s.filter { it::class != ChatClosed::class }) + ChatClosed }
        else -> { val s = value as List<Any>; if (s.last() != EmptyMarker) s + EmptyMarker else s }
    }
}
