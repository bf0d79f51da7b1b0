/*
 * Draws the friends screens as a three-parameter composable callback, with the branch picked by
 * kind. It reads a ReferralViewState and wires FilterIntents factories into the FriendsScreens and
 * Banners calls. Kind 0 shows the friends list, kind 1 shows the page chosen by state.page, and
 * any other kind builds the promotional banner text from state.promotionalTerms. Each branch first
 * tests the change flags through composer.T, calls composer.W() otherwise, and returns Unit either
 * way. The state and intents are final, so showing a new state takes a new renderer.
 */
package app.filter2;

import androidx.compose.foundation.layout.FillElement;

import com.litefinance.cabinet.R;

import currency2.CurrencyUSD;
import currency2.Money;

import errors.BranchErrors;

import java.time.LocalDate;

import java.math.BigDecimal;

import kotlin.Unit;

import money.format.MoneyFormatting;

import numberformat.NumberFormatting;

import referral.FilterOptions;
import referral.FriendDetail;
import app.referral.PromotionalTerms;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import ui.friends.FriendsScreens;

import strings.StringResources;

import terms.ReferralConditions;

import uikit.Banners;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.Tone;

import util.AppText;

public final class FilterRenderer implements kotlin.jvm.functions.Function3 {
    /**
     * 0 is the friends list, 1 is the page content, and any other value is the banner.
     */
    public final int kind;
    public final ReferralViewState state;
    public final FilterIntents intents;

    public FilterRenderer(ReferralViewState viewModel, FilterIntents intents, int i) {
        this.kind = i;
        this.state = viewModel;
        this.intents = intents;
    }

    @Override
    public final Object invoke(Object colAnchor, Object composer, Object changedInt) {
        int i = this.kind;
        FilterIntents intents = this.intents;
        ReferralViewState viewModel = this.state;
        switch (i) {
            case 0:
                {
                    k1.d_2 scope = (k1.d_2) colAnchor;
                    c2.n_2 composer3 = (c2.n_2) composer;
                    int intValue = (Integer) changedInt;
                    // The second argument is false only when bit 4 of the flags is set and bit 0
                    // is clear. For example, 16 & 0x11 = 16 gives false, and 17 & 0x11 = 17 gives
                    // true.
                    if (composer3.T(intValue & 1, (intValue & 0x11) != 16)) {
                        ComposeComponentsKt.FixedSpacer(24, null, composer3, 6);
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
                        // The list receives viewModel.friends together with intents.friendDetails
                        // as its row factory.
                        FriendsScreens.friendsList(384, composer3, viewModel.friends, intents.friendDetails, fillElement);
                    } else {
                        composer3.W();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    i1.y_2 updated = (i1.y_2) colAnchor;
                    c2.n_2 updated2 = (c2.n_2) composer;
                    int changed = (Integer) changedInt;
                    if (updated2.T(changed & 1, (changed & 0x11) != 16)) {
                        FilterPage page = viewModel.page;
                        ReferralConditions conditions = viewModel.conditions;
                        FriendDetail friendDetail = viewModel.friendDetail;
                        // Ordinals follow FilterPage: 0 is Conditions, 1 is Detail and 2 is
                        // Filter. A Detail page takes the inner else branch, and anything past 2
                        // reaches BranchErrors.noMatch.
                        int ordinal = page.ordinal();
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // This is reached only if FilterPage gains a constant with an
                                    // ordinal of 3 or more.
                                    throw BranchErrors.noMatch(951939072, updated2, false);
                                }
                                updated2.d0(-553977001);
                                androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.o(16, 0.0F, 2,
                                        androidx.compose.foundation.layout.d_2.c(companion, 1.0F));
                                FilterOptions filter = viewModel.filter;
                                UiIntentFactory1 changeFilterStatus = intents.changeFilterStatus;
                                UiIntentFactory1 selectPeriodFilter = intents.selectPeriodFilter;
                                UiIntentFactory0 applyChanges = intents.applyChanges;
                                UiIntentFactory0 hideBottomSheet = intents.hideBottomSheet;
                                UiIntentFactory0 resetChanges = intents.resetChanges;
                                LocalDate dateFrom = viewModel.dateFrom;
                                LocalDate dateTo = viewModel.dateTo;
                                UiIntentFactory1 selectDateFrom = intents.selectDateFrom;
                                UiIntentFactory1 selectDateTo = intents.selectDateTo;
                                boolean showDatePicker = viewModel.showDatePicker;
                                DatePickerField datePickerField = viewModel.datePickerField;
                                UiIntentFactory0 changeDateTo = intents.changeDateTo;
                                UiIntentFactory0 changeDateFrom = intents.changeDateFrom;
                                UiIntentFactory0 hideDialog = intents.hideDialog;
                                // All filter-related state fields and their matching intents go
                                // into this one call; the trailing 0 is the flags argument.
                                FriendsScreens.filter(filter, changeFilterStatus, selectPeriodFilter, applyChanges,
                                        hideBottomSheet, resetChanges, dateFrom, dateTo, viewModel.periodErrors,
                                        selectDateFrom, selectDateTo, showDatePicker, datePickerField, changeDateFrom,
                                        changeDateTo, hideDialog, modifier, updated2, 0);
                                // Each branch calls q as many times as d0, once here and twice in
                                // the other two branches, in matching order.
                                updated2.q(false);
                            } else {
                                updated2.d0(951940631);
                                // With no friendDetail, the branch still makes its d0 and q calls
                                // but draws nothing.
                                if (friendDetail != null) {
                                    updated2.d0(-554561537);
                                    FriendsScreens.friendDetail(friendDetail,
                                            androidx.compose.foundation.layout.a_2.o(16, 0.0F, 2, companion), updated2, 48);
                                } else {
                                    // This is the same key the Conditions branch uses when
                                    // conditions are null.
                                    updated2.d0(-561922022);
                                }
                                updated2.q(false);
                                updated2.q(false);
                            }
                        } else {
                            updated2.d0(951949619);
                            if (conditions != null) {
                                updated2.d0(-554280987);
                                androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                                // Conditions are shown with a fixed Money of FilterScreen.HUNDRED
                                // in CurrencyUSD, which is 100 USD.
                                FriendsScreens.conditions(conditions, new Money(FilterScreen.HUNDRED, CurrencyUSD.INSTANCE),
                                        modifier, updated2, 384);
                            } else {
                                updated2.d0(-561922022);
                            }
                            updated2.q(false);
                            updated2.q(false);
                        }
                    } else {
                        updated2.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    k1.d_2 tabScope = (k1.d_2) colAnchor;
                    c2.n_2 composer422 = (c2.n_2) composer;
                    int intValue222 = (Integer) changedInt;
                    if (composer422.T(intValue222 & 1, (intValue222 & 0x11) != 16)) {
                        PromotionalTerms promotionalTerms = viewModel.promotionalTerms;
                        // Missing terms or a missing receive amount give null, which later becomes
                        // an empty string in the title.
                        Money money2 = promotionalTerms != null ? promotionalTerms.receive : null;
                        String formatMoney;
                        if (money2 == null) {
                            // The null and non-null paths each make a d0/q pair, with keys one
                            // apart (166885490 vs 166885491), so each path has its own key.
                            composer422.d0(166885490);
                            composer422.q(false);
                            formatMoney = null;
                        } else {
                            composer422.d0(166885491);
                            formatMoney = MoneyFormatting.formatMoney(money2, false, null, null, composer422, 122);
                            composer422.q(false);
                        }
                        // The title takes the formatted receive amount, or "" when it is absent.
                        // Example: null promotionalTerms leaves the title argument and all four
                        // description arguments empty.
                        String byRegistration = StringResources.format(R.string.myFriends_banner_title,
                                new Object[]{formatMoney == null ? "" : formatMoney}, composer422);
                        // receive is formatted a second time for the description instead of
                        // reusing the title's string.
                        Money money3 = promotionalTerms != null ? promotionalTerms.receive : null;
                        String formatMoney2;
                        if (money3 == null) {
                            composer422.d0(167141426);
                            composer422.q(false);
                            formatMoney2 = null;
                        } else {
                            composer422.d0(167141427);
                            formatMoney2 = MoneyFormatting.formatMoney(money3, false, null, null, composer422, 122);
                            composer422.q(false);
                        }
                        if (formatMoney2 == null) {
                            formatMoney2 = "";
                        }
                        BigDecimal friendBonus;
                        String formatPercentWith;
                        // friendBonus is formatted as a percentage without any composer call, so
                        // no d0/q pair surrounds it.
                        if (promotionalTerms != null && (friendBonus = promotionalTerms.friendBonus) != null) {
                            formatPercentWith = NumberFormatting.formatPercentWith(friendBonus, false, false, 0, null, 15);
                        } else {
                            formatPercentWith = null;
                        }
                        String formatPercentWith2 = formatPercentWith == null ? "" : formatPercentWith;
                        // AppText.get supplies the third description argument.
                        String appText = AppText.get(composer422);
                        Money money4 = promotionalTerms != null ? promotionalTerms.deposit : null;
                        String formatMoney3;
                        if (money4 == null) {
                            composer422.d0(167390418);
                            composer422.q(false);
                            formatMoney3 = null;
                        } else {
                            composer422.d0(167390419);
                            formatMoney3 = MoneyFormatting.formatMoney(money4, false, null, null, composer422, 122);
                            composer422.q(false);
                        }
                        // The description arguments are, in order, the receive amount, the friend
                        // bonus percent, the app text and the deposit amount. The labels
                        // moreDetails and close are paired with intents.openConditions and
                        // intents.hideTermsBanner.
                        Banners.actionItem(byRegistration,
                                StringResources.format(R.string.myFriends_banner_description,
                                new Object[]{formatMoney2, formatPercentWith2, appText, formatMoney3 != null ? formatMoney3 : ""},
                                composer422), Tone.Accent,
                                StringResources.get(R.string.moreDetails, composer422), intents.openConditions,
                                StringResources.get(R.string.close, composer422), intents.hideTermsBanner, null,
                                R.drawable.ic_information_bulk_24, composer422, 384, 640);
                        ComposeComponentsKt.FixedSpacer(24, null, composer422, 6);
                    } else {
                        composer422.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
