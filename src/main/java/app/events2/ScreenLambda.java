/*
 * Renders one of thirty small UI fragments each time invoke is called with a subject, a composer
 * and a flags integer, choosing the fragment by an int fixed at construction. Button cases cast
 * the first argument to ButtonScope and emit a label, the list cases cast it to ListingItem, case
 * 5 takes an entry whose b field holds a destination, and the rest ignore it. Every case returns
 * Unit.INSTANCE. No state is kept besides the final selector, and ComposableSingletons creates
 * instances with selectors 0 to 3.
 */
package app.events2;

import app.compose3.MyFriendsDestination;
import app.compose3.PartnershipAgreementDestination;
import app.compose3.ScreenScope;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ButtonScope;
import app.ui.compose2.ComposeComponentsKt;

import app.ui.theme.ThemeColorLocals;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import app.ui.transaction.TransactionComponents;

import b8.MapHashing;

import cards.InfoCardKt;

import com.litefinance.cabinet.R;

import details.DetailItemKt;

import friends.FriendsScreenKt;

import kotlin.Unit;

import listing.ListingItem;

import partnership.PartnershipScreenKt;

// Composable bodies shared through ComposableSingletons; the selector picks the body that invoke renders.
public final class ScreenLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Fixed at construction: values 0 through 28 pick the matching numbered case, and every other
     * value, negative ones included, runs the default ListingItem body.
     */
    public final int selector;

    /**
     * No range check happens here, so an out-of-range value is not rejected but reaches default
     * when invoke runs.
     */
    public ScreenLambda(int i) {
        selector = i;
    }

    // The third argument carries Compose's "changed" flags; when nothing changed the group is skipped.
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Each case casts o and o1 itself, so a wrong argument type fails with ClassCastException
        // only when that case runs; unboxing o2 throws NullPointerException on null in every case
        // except 5, which never reads it.
        switch (selector) {
            case 0:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    // When neither bit 2 nor bit 4 is set, exactly one is added: 4 if
                    // composer.g(scope) returns true, 2 if not. Example: changed 0 with g true
                    // becomes 4, while changed 2 is left as it is.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    // The second argument is false only when bits 16 and 2 are set and bit 1 is
                    // clear, since 0x13 is 19 (16+2+1) and the test compares against 18 (16+2).
                    // Example: changed 18 gives T(0, false) and the else branch; changed 4 gives 4
                    // & 0x13 = 0, so T(0, true).
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // The flags passed on are (changed & 0xe) | 0x30, because & binds tighter
                        // than |. With changed 4 this is 4 | 48 = 52, keeping bits 2, 4 and 8 and
                        // adding 16 and 32.
                        ButtonKt.ButtonText(scope, "Environments", null, null, composer, changed & 0xe | 0x30, 6);
                    } else {
                        // Reached when composer.T returns false; no label is emitted on this path.
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            // Cases 1 to 3 follow case 0 step for step and differ only in the literal label.
            case 1:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, "Session tokens", null, null, composer, changed & 0xe | 0x30, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, "New Year contest", null, null, composer, changed & 0xe | 0x30, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, "Send test push message", null, null, composer, changed & 0xe | 0x30, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ListingItem item = (ListingItem) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        // The item itself goes to composer.g here, and bit 4 or 2 is chosen from
                        // that result just as for a scope.
                        changed |= composer.g(item) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // A null title or subtitle is replaced by an empty string, so InfoCard
                        // always receives two non-null strings.
                        String title = item.title;
                        String text = title == null ? "" : title;
                        String subtitle = item.subtitle;
                        // The flags argument is a constant 0, so the changed bits computed above
                        // only decide whether this call runs, not what InfoCard is given.
                        InfoCardKt.InfoCard(text, subtitle != null ? subtitle : "", composer, 0);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Case 5 never reads o2 and makes no changed-flag test, so its body runs on
                    // every call; the destination comes from entry's b field and is cast to
                    // ScreenScope, which throws ClassCastException for any other type.
                    n9.a_2 entry = (n9.a_2) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    ScreenScope destination = (ScreenScope) entry.b;
                    // Each branch is wrapped in composer.d0 with its own int (1059182524 here,
                    // 1059184935 for partnership) and closed with composer.q(false); every branch
                    // shown keeps that pair together.
                    if (destination instanceof MyFriendsDestination) {
                        composer.d0(1059182524);
                        // The destination's state field is passed on with flags 0.
                        FriendsScreenKt.FriendsScreen(((MyFriendsDestination) destination).state, composer, 0);
                        composer.q(false);
                    } else {
                        // Any ScreenScope that is neither destination, and also a null b since
                        // instanceof is false for null, ends in a throw of the value
                        // MapHashing.unmatchedBranch returns.
                        if (!(destination instanceof PartnershipAgreementDestination)) {
                            throw MapHashing.unmatchedBranch(1059180539, composer, false);
                        }
                        composer.d0(1059184935);
                        PartnershipScreenKt.PartnershipScreen(((PartnershipAgreementDestination) destination).state, composer, 0);
                        composer.q(false);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Cases 6 to 8 and 17 to 27 leave o unread; their test uses mask 0x11 (16+1)
                    // against 16, so only bit 16 set with bit 1 clear gives false. Example:
                    // changed 16 gives T(0, false), and changed 17 gives T(1, true).
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Every slot except the label and composer is null, 0, 0L or false, with
                        // 131070 as the last argument.
                        z1.a6_2.b(v20.a_2.c(R.string.applicationInfo_action_sendAgain, composer), null, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Same call as case 6; only the string resource differs.
                        z1.a6_2.b(v20.a_2.c(R.string.applicationInfo_action_support, composer), null, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // All optional arguments are null, 0.0F, 0L or 0, and the incoming flags
                        // only decide whether the call runs.
                        ButtonKt.ProgressIndicator(null, 0.0F, 0.0F, 0L, composer, 0, 31);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            // Cases 9 to 16 and 28 read their label through v20.a_2.c with a resource id and,
            // unlike cases 0 to 3, pass only changed & 0xe with no 0x30 added; for example,
            // changed 4 passes 4.
            case 9:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // The label is computed inside this branch on each run, not stored in the
                        // instance, which holds only the selector.
                        ButtonKt.ButtonText(scope, v20.a_2.c(R.string.resetFilter, composer), null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, v20.a_2.c(R.string.instrumentDetails_authorScreen_createPostButton_title, composer), null,
                                null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, v20.a_2.c(R.string.instrumentDetails_authorScreen_editButton_title, composer), null, null,
                                composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // Case 12 alone adds the checkmark drawable and uses ButtonTextWithIcon,
                        // whose last argument is 28 rather than the 6 used by the ButtonText
                        // calls.
                        ButtonKt.ButtonTextWithIcon(scope, v20.a_2.c(R.string.instrumentDetails_authorScreen_subscribedButton_title, composer),
                                R.drawable.ic_checkmark_24, null, null, null, composer, changed & 0xe, 28);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, v20.a_2.c(R.string.instrumentDetails_authorScreen_subscribeButton_title, composer), null,
                                null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, v20.a_2.c(R.string.tradersProfile, composer), null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, v20.a_2.c(R.string.instrumentDetails_authorScreen_messageButton_title, composer), null,
                                null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.ButtonText(scope, v20.a_2.c(R.string.close, composer), null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    // Emits nothing: composer.T is still called, and composer.W runs only when it
                    // returns false. Cases 24 and 25 are identical to this one.
                    if (!composer.T(changed & 1, (changed & 0x11) != 16)) {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Cases 18, 19, 20 and 27 each make this same Gap call with 24 and flags
                        // 6, so changing one copy does not change the others.
                        ComposeComponentsKt.Gap(24, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        ComposeComponentsKt.Gap(24, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        ComposeComponentsKt.Gap(24, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Cases 21 to 23 differ only in the string resource passed to
                        // SectionHeader, with null and flags 0 in the other slots.
                        TransactionComponents.SectionHeader(v20.a_2.c(R.string.myWallets, composer), null, composer, 0);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        TransactionComponents.SectionHeader(v20.a_2.c(R.string.popular, composer), null, composer, 0);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        TransactionComponents.SectionHeader(v20.a_2.c(R.string.selectFinancialMethod_withdrawal_group_all_title, composer), null, composer, 0);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (!composer.T(changed & 1, (changed & 0x11) != 16)) {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (!composer.T(changed & 1, (changed & 0x11) != 16)) {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        String label = v20.a_2.c(R.string.continue_action, composer);
                        // Style and color are taken from the objects composer.k returns for
                        // LocalTypography and LocalColors, cast to ThemeTypography and
                        // ThemeColors. Unlike cases 6 and 7, both slots are filled here, and the
                        // last argument is 65530.
                        y3.o0_2 style = ((ThemeTypography) composer.k(ThemeTextStyles.LocalTypography)).actionStyle;
                        z1.a6_2.b(label, null, ((ThemeColors) composer.k(ThemeColorLocals.LocalColors)).actionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                                composer, 0, 0, 65530);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // This is the fourth copy of the 24 gap; see case 18.
                        ComposeComponentsKt.Gap(24, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ButtonScope scope = (ButtonScope) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // Same path as case 9, with the invite-friend label.
                        ButtonKt.ButtonText(scope, v20.a_2.c(R.string.myFriends_inviteFriend, composer), null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            // Default covers selector 29 and above as well as negative values. It mirrors case 4
            // step for step but hands the title and subtitle, again with null turned into an empty
            // string, to DetailItem instead of InfoCard.
            default:
                {
                    ListingItem item = (ListingItem) o;
                    c2.n_2 composer = (c2.n_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(item) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        String title = item.title;
                        String text = title == null ? "" : title;
                        String subtitle = item.subtitle;
                        // Flags are 0 again, so the computed changed bits only choose between this
                        // call and composer.W.
                        DetailItemKt.DetailItem(text, subtitle != null ? subtitle : "", composer, 0);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
