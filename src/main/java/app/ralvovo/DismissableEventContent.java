/*
 * Renders one summary card for a composable slot whose receiver is an AccountModePresenter. Each
 * call reads the Compose change flags and skips the body when the presenter is reported unchanged
 * and skipping is allowed. Otherwise it formats the start and end times and remembers a dismiss
 * callback bound to the presenter. It then passes the stored strings, count and Money values to
 * RalvoVoScreensKt.TraderSummaryCard. switchingField selects one of two branches, which differ
 * only in the last argument given to ActionInvoker (2 or 7).
 */
package app.ralvovo;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.ComposableContent;

import androidx.compose.runtime.Composer;
import app.flow.transform.AccountModePresenter;

import form.ActionInvoker;

import reflection.ActionCallback;

import app.util3.UiFormatUtils;

import app.cards.RalvoVoScreensKt;

import currency2.Money;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d_2;

public final class DismissableEventContent implements ComposableContent {
    /**
     * Selects the branch in invoke: 0 takes the first case and any other value takes the default;
     * it comes from the constructor's last argument.
     */
    public final int switchingField;

    /**
     * Arguments are stored as given, but TraderSummaryCard takes them in another order: the
     * formatted start time comes second and the formatted end time follows the callback.
     */
    public DismissableEventContent(LocalDateTime localDateTime, LocalDateTime localDateTime2, String str, String str2, String str3, int i, String str4, String str5, Money money, Money money2, int i2) {
        this.switchingField = i2;
        this.startTime = localDateTime;
        this.endTime = localDateTime2;
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.badgeCount = i;
        this.category = str4;
        this.detail = str5;
        this.primaryAction = money;
        this.secondaryAction = money2;
    }

    public final int badgeCount;
    public final String category;
    public final String description;
    public final String detail;
    public final LocalDateTime endTime;
    public final Money primaryAction;
    public final Money secondaryAction;
    public final LocalDateTime startTime;
    public final String subtitle;
    public final String title;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.switchingField;
        // obj is the receiver presenter, obj2 the Composer and obj3 the incoming change flags;
        // each cast throws on any other type.
        AccountModePresenter dismissEventPresentation = (AccountModePresenter) obj;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Record whether the receiver changed since the last composition
                if ((intValue & 6) == 0) {
                    // Value 4 marks the presenter as changed and 2 marks it as the same as before;
                    // the other flag bits are kept as they are.
                    intValue |= composer.changed(dismissEventPresentation) ? 4 : 2;
                }
                // Mask 19 keeps the bits worth 1, 2 and 16. An unchanged presenter sets 2, so with
                // 16 set and 1 clear the masked value is 18 and the composer may skip. A changed
                // presenter sets 4 and leaves 2 clear, so the value can't be 18 and the body runs.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    Modifier padding = a_2.m(d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), 16);
                    DateTimeFormatter dateTimeShortFormatter = UiFormatUtils.dateTimeShortFormatter();
                    String rememberFormattedDateTime = UiFormatUtils.rememberFormattedDateTime(this.startTime, dateTimeShortFormatter, composer, 14);
                    DateTimeFormatter dateTimeShortFormatter2 = UiFormatUtils.dateTimeShortFormatter();
                    String rememberFormattedDateTime2 = UiFormatUtils.rememberFormattedDateTime(this.endTime, dateTimeShortFormatter2, composer, 14);
                    // Mask 14 covers the bits worth 2, 4 and 8, so it equals 4 only when the step
                    // above recorded the presenter as changed.
                    boolean changed = (intValue & 14) == 4;
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt when the presenter changed or nothing is remembered
                    // yet, so a new presenter always gets a freshly bound callback; otherwise the
                    // same instance is reused across recompositions.
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Binds dismissEventPresentation on the current presenter by name and
                        // descriptor; the final 2 is the only point where this branch differs from
                        // the default one.
                        rememberedValue = new ActionInvoker(0, dismissEventPresentation, AccountModePresenter.class, "dismissEventPresentation", "dismissEventPresentation()V", 0, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered value is cast to ActionCallback and then to Function0 before
                    // it becomes the card's callback, so the ActionInvoker must satisfy both
                    // types.
                    RalvoVoScreensKt.TraderSummaryCard(this.title, rememberFormattedDateTime, this.subtitle, this.description, this.badgeCount, this.category, this.detail, this.primaryAction, this.secondaryAction, (Function0) ((ActionCallback) rememberedValue), rememberFormattedDateTime2, padding, composer, 0);
                } else {
                    // While skipping, the composer moves past this group and keeps the card it
                    // emitted earlier.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Record whether the receiver changed since the last composition
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(dismissEventPresentation) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    Modifier padding2 = a_2.m(d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), 16);
                    DateTimeFormatter dateTimeShortFormatter3 = UiFormatUtils.dateTimeShortFormatter();
                    String rememberFormattedDateTime3 = UiFormatUtils.rememberFormattedDateTime(this.startTime, dateTimeShortFormatter3, composer2, 14);
                    DateTimeFormatter dateTimeShortFormatter4 = UiFormatUtils.dateTimeShortFormatter();
                    String rememberFormattedDateTime4 = UiFormatUtils.rememberFormattedDateTime(this.endTime, dateTimeShortFormatter4, composer2, 14);
                    boolean changed2 = (intValue2 & 14) == 4;
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Same steps as the first branch, except that the ActionInvoker gets 7 as
                        // its last argument.
                        rememberedValue2 = new ActionInvoker(0, dismissEventPresentation, AccountModePresenter.class, "dismissEventPresentation", "dismissEventPresentation()V", 0, 7);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    RalvoVoScreensKt.TraderSummaryCard(this.title, rememberFormattedDateTime3, this.subtitle, this.description, this.badgeCount, this.category, this.detail, this.primaryAction, this.secondaryAction, (Function0) ((ActionCallback) rememberedValue2), rememberFormattedDateTime4, padding2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
