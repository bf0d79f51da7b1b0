/*
 * Composable row slots for one InvestmentPortfolio entry, selected by variant, each forwarding
 * portfolio fields to a TradeOrderRows composable. Variants 0 and 3 draw the avatar row. Variants
 * 1 and 4 draw a copying-status row that fills the remaining row width. Variant 2 and the default
 * draw the colored profit row.
 */
package app.cabinet.amount;

import app.layout.RowLayoutScope;

import java.math.BigDecimal;

import kotlin.Unit;

import app.trading.ui.TradeOrderRows;

import app.modifier.UiModifier;

import app.modifier.UiModifierCompanion;

import app.ralvovo.model.InvestmentPortfolio;

import app.task.UiComposer;

import currency2.Money;

import app.util3.TextFormatting;

import app.functions.ComposableContent;

public final class CabinetItemContent implements ComposableContent {
    public final int variant;
    public final InvestmentPortfolio item;

    public CabinetItemContent(InvestmentPortfolio investmentPortfolio, int i) {
        this.variant = i;
        this.item = investmentPortfolio;
    }

    /**
     * The arguments are the row scope, the composer and the changed-flag bits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // The cast runs before the switch, so every variant needs the first argument to be a
        // RowLayoutScope or null, even the variants that never use it.
        RowLayoutScope rowLayout = (RowLayoutScope) obj;
        InvestmentPortfolio investmentPortfolio = this.item;
        switch (i) {
            case 0: {
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                // The low bit and whether bits 0 and 4 equal exactly 16 go to shouldCompose. Flags
                // of 16 give false for the second argument, and flags of 17 give true.
                if (composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    String str = investmentPortfolio.avatarUrl;
                    String str2 = investmentPortfolio.avatarName;
                    TradeOrderRows.instance.ClockStatusRow(str, str2, null, false, false, composer, 0, 28);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer2 = (UiComposer) obj2;
                int flags = (Integer) obj3;
                // When neither bit 1 nor bit 2 is set, the row scope has not been compared yet.
                // Bit 2 marks it changed and bit 1 marks it unchanged, so the check below can use
                // it.
                if ((flags & 6) == 0) {
                    flags |= composer2.changed(rowLayout) ? 4 : 2;
                }
                // Bit 1 now takes part in the test. Flags of 0 with an unchanged scope become 2,
                // and (2 & 19) == 2 is not 18, so composition goes ahead. Flags of 18 already have
                // bit 1 set, so no comparison runs, and (18 & 19) == 18 gives false.
                if (composer2.shouldCompose(flags & 1, (flags & 19) != 18)) {
                    // A weight of 1.0 lets the status take all width left in the row.
                    UiModifier weighted = rowLayout.weight(UiModifierCompanion.instance, 1.0f);
                    // Unlike variant 4, this variant runs the username through
                    // TextFormatting.format and passes the portfolio's detaching flag.
                    String username = TextFormatting.format(investmentPortfolio.username);
                    Money volume = investmentPortfolio.volume;
                    boolean detaching = investmentPortfolio.detaching;
                    TradeOrderRows.instance.CopyingStatus(username, volume, weighted, detaching, false, composer2, 0, 16);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                UiComposer composer3 = (UiComposer) obj2;
                int flags = (Integer) obj3;
                if (composer3.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    Money profit = investmentPortfolio.profit;
                    BigDecimal profitPercent = investmentPortfolio.profitPercent;
                    TradeOrderRows.instance.ColoredValueRow(profit, profitPercent, null, composer3, 0);
                } else {
                    composer3.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                UiComposer composer4 = (UiComposer) obj2;
                int flags = (Integer) obj3;
                if (composer4.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    String str3 = investmentPortfolio.avatarUrl;
                    String str4 = investmentPortfolio.avatarName;
                    TradeOrderRows.instance.ClockStatusRow(str3, str4, null, false, false, composer4, 0, 28);
                } else {
                    composer4.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                UiComposer composer5 = (UiComposer) obj2;
                int flags = (Integer) obj3;
                if ((flags & 6) == 0) {
                    flags |= composer5.changed(rowLayout) ? 4 : 2;
                }
                if (composer5.shouldCompose(flags & 1, (flags & 19) != 18)) {
                    UiModifier weighted = rowLayout.weight(UiModifierCompanion.instance, 1.0f);
                    String username = investmentPortfolio.username;
                    Money volume = investmentPortfolio.volume;
                    // The raw username is used here, and false is passed where variant 1 passes
                    // the detaching flag.
                    TradeOrderRows.instance.CopyingStatus(username, volume, weighted, false, false, composer5, 0, 24);
                } else {
                    composer5.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer6 = (UiComposer) obj2;
                int flags = (Integer) obj3;
                if (composer6.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    Money profit = investmentPortfolio.profit;
                    BigDecimal profitPercent = investmentPortfolio.profitPercent;
                    TradeOrderRows.instance.ColoredValueRow(profit, profitPercent, null, composer6, 0);
                } else {
                    composer6.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
