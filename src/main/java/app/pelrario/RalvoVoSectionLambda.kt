/*
 * Draws one section of the copy-trading setup screen, chosen by `variant` and by the ordinal of
 * the status value passed to `invoke`. Variant 0 draws settings content. Ordinal 0 gives a column
 * with the amount input, take-profit and stop-loss fields when limits exist, and a pause toggle.
 * Ordinal 1 gives the details section. Any other variant draws a button: save for ordinal 0, stop
 * copying for ordinal 1. Every value comes from `ViewState` and every handler from `params`, and
 * an ordinal other than 0 or 1 ends in a thrown exception.
 */
package app.pelrario

import app.cards.TakeProfitStopLossFields
import app.compose.MapHashing
import app.copy.config.CopyLimitCallbacks
import app.copy.ui.CopyAmountUi
import app.copy.ui.CopyingSetupSections
import app.resources.StringResources
import app.ui.compose2.FixedSpacer
import app.ui.compose2.NegativeButton
import app.ui.compose2.PaddedRow
import app.ui.compose2.PrimaryButton
import app.ui2.ClickableModifiers
import com.litefinance.cabinet.R

/**
 * `variant` is compared only with 0, so any nonzero value, negative included, selects the button
 * branch.
 */
class RalvoVoSectionLambda(
    val state: ViewState,
    val params: ZalmeVikIntents,
    val variant: Int,
) : e80.m_2<a1.r_2, DeletedTradeNetworkModelCompanion, c2.n_2, Int, Any?> {
    /**
     * `scope` and `unused` are never read. Each path either returns Unit or throws, so callers get
     * no other result.
     */
    override operator fun invoke(scope: a1.r_2, status: DeletedTradeNetworkModelCompanion, composer: c2.n_2, unused: Int): Any? {
        when (variant) {
            0 -> {
                // Every modifier in this branch is built from this one base value.
                val modifier = o2.m_2.a

                when (status.ordinal) {
                    0 -> {
                        composer.d0(1520919597)

                        // Column node emitted inline: measure policy, locals, key hash, modifier
                        val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                        val keyHash = composer.P
                        val localMap = composer.m()
                        val materialized = o2.a_2.c(composer, columnModifier)
                        val nodeFactory = n3.j_2.b
                        composer.h0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                        c2.b_2.B(composer, localMap, n3.j_2.e)
                        val setKeyHash = n3.j_2.g
                        // The key-hash step runs when `composer.O` is true or when `composer.O()`
                        // differs from the `keyHash` read above. An unchanged hash skips the
                        // `a1.a_2.w` call.
                        if (composer.O || composer.O() != keyHash) {
                            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                        }
                        c2.b_2.B(composer, materialized, n3.j_2.d)

                        // `cfg` is read once and then supplies the amount input, the limit check,
                        // both limit values and the paused flag. All of them therefore reflect the
                        // same configuration.
                        val cfg = state.copyingConfig
                        val limitToggle = params.onLimitToggle
                        // The four amount intents are bundled into one callbacks object, which is
                        // passed to the amount input as a single argument.
                        val amountCallbacks = CopyAmountUi.rememberCallbacks(
                            params.onAmountChange,
                            params.onAmountPercentChange,
                            params.onAmountFocusChange,
                            params.onAmountDone,
                            composer,
                            0
                        )
                        // The same 16f value goes into the amount input's `a_2.o` call, both
                        // `FixedSpacer` calls and the toggle row's modifier, so changing it shifts
                        // all of them together. The details section and both buttons use their own
                        // literal 16f and are not affected.
                        val padding = 16f
                        CopyAmountUi.amountInput(
                            cfg,
                            amountCallbacks,
                            androidx.compose.foundation.layout.a_2.o(
                                padding,
                                0f,
                                2,
                                modifier
                            ),
                            state.amountPercent,
                            state.showAmountError,
                            null,
                            false,
                            composer,
                            384,
                            96
                        )
                        PaddedRow(
                            0f,
                            8.0f,
                            composer,
                            48,
                            1
                        )
                        // With `cfg.limits` non-null, a spacer and the limit fields sit between
                        // the amount row and the spacer before the toggle. With null limits, only
                        // the later spacer remains.
                        if (cfg.limits != null) {
                            composer.d0(257538932)
                            FixedSpacer(padding, null, composer, 6)
                            val empty = c2.j_2.a
                            // A new take-profit callbacks object is built and handed to
                            // `composer.o0` only when `composer.g(params)` returns true or the
                            // value from `composer.O()` is the same object as `empty`. Otherwise
                            // the returned object is reused as is.
                            val takeProfitChanged = composer.g(params)
                            var takeProfitCallbacks = composer.O()
                            if (takeProfitChanged || takeProfitCallbacks === empty) {
                                takeProfitCallbacks = CopyLimitCallbacks(params.onTakeProfitChange, limitToggle)
                                composer.o0(takeProfitCallbacks)
                            }
                            // This mirrors the take-profit step but swaps in
                            // `params.onStopLossChange`. Both objects share `limitToggle`, so
                            // toggling either limit reaches the same handler.
                            val stopLossChanged = composer.g(params)
                            var stopLossCallbacks = composer.O()
                            if (stopLossChanged || stopLossCallbacks === empty) {
                                stopLossCallbacks = CopyLimitCallbacks(params.onStopLossChange, limitToggle)
                                composer.o0(stopLossCallbacks)
                            }
                            // `cfg.limits` is known to be non-null here because of the enclosing
                            // check. The two callbacks are passed in the same order as the
                            // take-profit and stop-loss values.
                            TakeProfitStopLossFields(
                                cfg.takeProfit,
                                cfg.stopLoss,
                                takeProfitCallbacks as CopyLimitCallbacks,
                                stopLossCallbacks as CopyLimitCallbacks,
                                cfg.limits,
                                false,
                                false,
                                composer,
                                0
                            )
                        } else {
                            composer.d0(252769303)
                        }
                        composer.q(false)
                        // This spacer runs on both limit paths, so the toggle row always keeps its
                        // gap from the content above.
                        FixedSpacer(padding, null, composer, 6)
                        val toggleModifier = androidx.compose.foundation.layout.a_2.o(
                            padding,
                            0f,
                            2,
                            modifier
                        )
                        // The toggle shows `cfg.isPaused` and reports changes only through
                        // `params.onPauseToggle`. It gets no local state, so it moves only when a
                        // new `ViewState` arrives.
                        val paused = cfg.isPaused
                        CopyingSetupSections.toggleRow(
                            24576,
                            0,
                            composer,
                            StringResources.stringResource(
                                R.string.traders_pauseRalvoVo,
                                composer
                            ),
                            StringResources.stringResource(
                                R.string.traders_pauseCopy_toggleDescription,
                                composer
                            ),
                            params.onPauseToggle,
                            toggleModifier,
                            paused
                        )

                        composer.q(true)
                        composer.q(false)
                    }

                    1 -> {
                        composer.d0(-94431591)

                        // The details section receives the current profit, detail rows and current
                        // limits as stored in `state`. Any of the three money values may be null,
                        // since `ViewState` declares them nullable.
                        CopyingSetupSections.detailsSection(
                            state.currentProfit,
                            state.details,
                            state.currentTakeProfit,
                            state.currentStopLoss,
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.a_2.o(
                                    16f,
                                    0f,
                                    2,
                                    modifier
                                ),
                                1.0f
                            ),
                            composer,
                            24576
                        )

                        composer.q(false)
                    }

                    else -> {
                        // An ordinal other than 0 or 1 reaches this branch. The exception built by
                        // `MapHashing.unexpectedBranch` is thrown, so nothing after it in this
                        // call runs.
                        throw MapHashing.unexpectedBranch(1520918408, composer, false)
                    }
                }

                return Unit
            }

            else -> {
                val modifier = o2.m_2.a

                when (status.ordinal) {
                    0 -> {
                        composer.d0(-811887489)

                        // For example, an amount of "0" makes `state.isValidConfig` false, and
                        // that false is what this button receives as its third argument.
                        NegativeButton(
                            params.onSaveConfiguration,
                            androidx.compose.foundation.layout.a_2.o(
                                16f,
                                0f,
                                2,
                                ClickableModifiers.buttonModifier(
                                    androidx.compose.foundation.layout.d_2.c(
                                        modifier,
                                        1f
                                    )
                                )
                            ),
                            state.isValidConfig,
                            state.configurationUpdateInProgress,
                            null,
                            null,
                            null,
                            null,
                            CardStatus.saveButtonContent,
                            composer,
                            100663296,
                            240
                        )

                        composer.q(false)
                    }

                    1 -> {
                        composer.d0(-811379585)

                        // Unlike the save button, this one passes a literal false in the third
                        // slot and `state.stopCopyingInProgress` in the fourth. The last argument
                        // is 244 here, where the save button uses 240.
                        PrimaryButton(
                            params.onStopCopying,
                            androidx.compose.foundation.layout.a_2.o(
                                16f,
                                0f,
                                2,
                                ClickableModifiers.buttonModifier(
                                    androidx.compose.foundation.layout.d_2.c(
                                        modifier,
                                        1f
                                    )
                                )
                            ),
                            false,
                            state.stopCopyingInProgress,
                            null,
                            null,
                            null,
                            null,
                            CardStatus.stopButtonContent,
                            composer,
                            100663296,
                            244
                        )

                        composer.q(false)
                    }

                    else -> {
                        throw MapHashing.unexpectedBranch(-2104401018, composer, false)
                    }
                }

                // This second `return Unit` mirrors the first, so both variant branches give the
                // same result type.
                return Unit
            }
        }
    }
}
