/*
 * Draws date labels in one of three variants fixed at construction. Variant 0 draws a date divider
 * inside a lazy list item, animated through LazyLayoutAnimateItemElement, and labels it today,
 * yesterday, day and month, or a full format, depending on how the date relates to the current
 * day. Variants 1 and 2 lay out the date's ISO text, then k1_2.a through s2_2.z, then a calendar
 * icon. The text and the icon both take field s of the j60.a_2 read through composer.k.
 */
package app.chat.compose;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import animation2.v0_2;

import app.ui.compose2.m0_2;
import app.ui.compose2.s2_2;

import app.task.z_2;

import com.litefinance.cabinet.R;

import i1.k1_2;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.Locale;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.text3.o0_2;

import app.screen3.a6_2;
import app.screen3.z1_2;

import app.util3.e7_2;

public final class DateLabelContent implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final LocalDate date;

    public DateLabelContent(LocalDate localDate, int variant) {
        this.variant = variant;
        this.date = localDate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                {
                    k1.d_2 itemScope = (k1.d_2) obj;
                    c2.n_2 composer = (c2.n_2) obj2;
                    int intValue = (Integer) obj3;
                    // When neither bit 2 nor bit 4 of the incoming int is set, one of them is
                    // filled in from composer.g(itemScope): 4 if it returns true, 2 otherwise.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.g(itemScope) ? 4 : 2;
                    }
                    // 0x13 keeps bits 1, 2 and 16, and the second argument is false only for
                    // exactly 18. Example: 16 with g false becomes 18, which gives false; with g
                    // true it becomes 20, masks to 16, and gives true.
                    if (composer.T(intValue & 1, (intValue & 0x13) != 18)) {
                        v0_2 fadeInSpec = b1.f_2.r(0.0F, 400.0F, null, 5);
                        long j = 1;
                        // The expression packs 1 into both the low and the high 32 bits, which
                        // gives 4294967297.
                        v0_2 placementSpec = a1.a_2.i(j & 0xffffffffL | j << 32, 0.0F, 400.0F, 1);
                        v0_2 fadeOutSpec = b1.f_2.r(0.0F, 400.0F, null, 5);
                        itemScope.getClass();
                        // The specs go to LazyLayoutAnimateItemElement in fade-in, placement,
                        // fade-out order, and the first and last are built by the identical
                        // b1.f_2.r call.
                        Modifier modifier = androidx.compose.foundation.lazy.a_2.d(itemScope,
                                androidx.compose.foundation.layout.a_2.q(new LazyLayoutAnimateItemElement(fadeInSpec,
                                placementSpec, fadeOutSpec), 0.0F, 8, 0.0F, 0.0F, 13));
                        // This reads the system clock in the default zone each time the branch
                        // runs, so a label built earlier can become stale when the day changes.
                        LocalDate now = LocalDate.now();
                        int year = now.getYear();
                        LocalDate date = this.date;
                        String format;
                        // A different year shows the full format from e7_2.i(), unless the date is
                        // the day before today (31 Dec seen on 1 Jan is labelled yesterday).
                        if (year != date.getYear() && !date.plusDays(1).equals(now)) {
                            composer.d0(-2142432281);
                            composer.q(false);
                            format = date.format(e7_2.i());
                        } else {
                            int groupKey;
                            int stringRes;
                            // This point is reached only when the years match or the date is
                            // yesterday, so an equal day-of-year means today. A yesterday across
                            // the year boundary has a different day number and falls through to
                            // the yesterday check.
                            if (now.getDayOfYear() == date.getDayOfYear()) {
                                groupKey = -2142429436;
                                stringRes = R.string.today;
                                format = r6.a_2.z(composer, groupKey, stringRes, composer, false);
                            } else if (!date.plusDays(1).equals(now)) {
                                composer.d0(-2142424510);
                                composer.q(false);
                                format = date.format(DateTimeFormatter.ofPattern("d MMMM").withLocale(Locale.getDefault()));
                            } else {
                                groupKey = -2142426552;
                                stringRes = R.string.yesterday;
                                format = r6.a_2.z(composer, groupKey, stringRes, composer, false);
                            }
                        }
                        ChatComposablesKt.DateDivider(format, modifier, composer, 0);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    m0_2 rowScope = (m0_2) obj;
                    c2.n_2 composer = (c2.n_2) obj2;
                    int intValue = (Integer) obj3;
                    if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                        // String.valueOf gives the text "null" for a null date, where the default
                        // branch's toString would throw. Otherwise the two variants draw the same
                        // row.
                        String text = String.valueOf(this.date);
                        o0_2 textStyle = ((j60.c_2) composer.k(j60.f_2.b)).h;
                        z_2 localColors = j60.b_2.a;
                        a6_2.b(text, null, ((j60.a_2) composer.k(localColors)).s, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, textStyle, composer, 0, 0, 65530);
                        s2_2.z(k1_2.a, null, composer, 0);
                        z1_2.a(pp.f_2.a(R.drawable.ic_calendar_24, 0, composer), null, null,
                                ((j60.a_2) composer.k(localColors)).s, composer, 48, 4);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    m0_2 rowScope = (m0_2) obj;
                    c2.n_2 composer = (c2.n_2) obj2;
                    int intValue = (Integer) obj3;
                    if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                        String text = this.date.toString();
                        o0_2 textStyle = ((j60.c_2) composer.k(j60.f_2.b)).h;
                        z_2 localColors = j60.b_2.a;
                        a6_2.b(text, null, ((j60.a_2) composer.k(localColors)).s, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, textStyle, composer, 0, 0, 65530);
                        s2_2.z(k1_2.a, null, composer, 0);
                        z1_2.a(pp.f_2.a(R.drawable.ic_calendar_24, 0, composer), null, null,
                                ((j60.a_2) composer.k(localColors)).s, composer, 48, 4);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
