/*
 * Runs the save or add action of the widget configuration screen as a suspend function, with label
 * choosing the widget family to handle. Each branch returns early unless state.canSave holds. It
 * may then ask the platform to pin a widget receiver and shows a snackbar through host if pinning
 * reports failure. Finally it closes host with BaseOption. Branch 1 also stores the selected
 * symbol through host.sources.settings before pinning or closing.
 */
package app.widget.state

import com.garmetor.jaldalia.feature.widget.ui.economiccalendar.EconomicCalendarWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.belvara.BelvaRaWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.onepair.OnePairWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.profitloss.ProfitLossWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.quotes.QuotesWidgetReceiver
import app.platform.compat.PlatformCompat
import app.feedback2.SnackbarContent
import widget.WidgetKind
import widgetsettings.saveSelectedSymbol

/**
 * label is fixed per instance and picks the branch in invoke; any value other than 0 to 3 takes
 * the last branch.
 */
internal class WidgetRefreshEffect(
    private val host: WidgetStateModel,
    private val label: Int,
) : suspend (ViewState, ViewState, Unit) -> Unit {
    override suspend fun invoke(state: ViewState, otherState: ViewState, event: Unit) {
        when (label) {
            0 -> {
                if (!state.canSave) {
                    return
                }
                // Once canSave is true, primaryAction cannot be SaveUnavailable for the kinds
                // canSave accepts, so that arm only completes the when.
                when (state.primaryAction) {
                    ConfigureButtonState.SaveUnavailable -> Unit
                    ConfigureButtonState.AddWidget -> {
                        if (!PlatformCompat.requestPinWidget(
                                host.application,
                                EconomicCalendarWidgetReceiver::class.java,
                            )
                        ) {
                            host.showSnackbar(SnackbarContent(PinFailedMessage))
                        }
                        // Closing happens whether or not the pin request succeeded; a failure only
                        // adds the snackbar.
                        host.close(BaseOption)
                    }

                    ConfigureButtonState.SaveChanges -> {
                        host.close(BaseOption)
                    }
                }
            }

            1 -> {
                if (!state.canSave) {
                    return
                }
                // canSave checks the symbol only for kinds at ordinals 1 and 2, so for other kinds
                // a null symbol returns here without saving or closing.
                val symbol = state.selectedSymbol ?: return
                when (state.primaryAction) {
                    ConfigureButtonState.SaveUnavailable -> Unit
                    ConfigureButtonState.AddWidget -> {
                        // The symbol is stored before the pin request, so it stays saved even if
                        // pinning fails.
                        host.sources.settings.saveSelectedSymbol(
                            host.widgetType,
                            symbol,
                        )
                        // BelvaRa pins its own receiver; every other type pins the one-pair
                        // receiver.
                        if (host.widgetType == WidgetKind.BelvaRa) {
                            if (!PlatformCompat.requestPinWidget(
                                    host.application,
                                    BelvaRaWidgetReceiver::class.java,
                                )
                            ) {
                                host.showSnackbar(SnackbarContent(PinFailedMessage))
                            }
                        } else if (!PlatformCompat.requestPinWidget(
                                host.application,
                                OnePairWidgetReceiver::class.java,
                            )
                        ) {
                            host.showSnackbar(SnackbarContent(PinFailedMessage))
                        }
                        host.close(BaseOption)
                    }

                    ConfigureButtonState.SaveChanges -> {
                        // Editing an installed widget only stores the new symbol; nothing is
                        // pinned.
                        host.sources.settings.saveSelectedSymbol(
                            host.widgetType,
                            symbol,
                        )
                        host.close(BaseOption)
                    }
                }
            }

            2 -> {
                if (!state.canSave) {
                    return
                }
                // After canSave passes, widgetInstalled is non-null, so the pin is requested only
                // when it is false; canSave then also implies canRequestPin is true. With
                // widgetInstalled true, the && short-circuits, so no pin is requested and the
                // screen just closes.
                if (state.widgetInstalled != true &&
                    !PlatformCompat.requestPinWidget(
                        host.application,
                        OpenPositionsWidgetReceiver::class.java,
                    )
                ) {
                    host.showSnackbar(SnackbarContent(PinFailedMessage))
                }
                host.close(BaseOption)
            }

            3 -> {
                if (!state.canSave) {
                    return
                }
                // Same flow as the previous branch, pinning the profit-loss receiver.
                if (state.widgetInstalled != true &&
                    !PlatformCompat.requestPinWidget(
                        host.application,
                        ProfitLossWidgetReceiver::class.java,
                    )
                ) {
                    host.showSnackbar(SnackbarContent(PinFailedMessage))
                }
                host.close(BaseOption)
            }

            else -> {
                // Any label other than 0 to 3 lands here and pins the quotes receiver with the
                // same rules.
                if (!state.canSave) {
                    return
                }
                if (state.widgetInstalled != true &&
                    !PlatformCompat.requestPinWidget(
                        host.application,
                        QuotesWidgetReceiver::class.java,
                    )
                ) {
                    host.showSnackbar(SnackbarContent(PinFailedMessage))
                }
                host.close(BaseOption)
            }
        }
    }
}
