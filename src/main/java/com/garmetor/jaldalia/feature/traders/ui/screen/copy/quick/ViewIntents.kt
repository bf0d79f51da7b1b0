/*
 * Defines the user intents of the quick copy screen and builds the callback pairs that the
 * copy-limit controls use. The stop-loss and take-profit builders share the single
 * changeTradeLimit intent and differ only in their toggle intent. Whatever tells the two limits
 * apart must therefore travel inside the CopyLimit value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimitCallbacks

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
	val navigateBack = intent("navigateBack")
	val changeAmount = intent<TextFieldValue>("changeAmount")
	val startCopying = intent("startCopying")
	val topUp = intent("topUp")
	val toggleTakeProfitConfiguration = intent("toggleTakeProfitConfiguration")
	val toggleStopLossConfiguration = intent("stopLossConfiguration")
	val changeTradeLimit = intent<CopyLimit>("changeTradeLimit")
}

@Composable
fun rememberStopLossCallbacks(intents: ViewIntents): CopyLimitCallbacks {
	// Keyed on intents, so the same callbacks object is reused across recompositions until a
	// different ViewIntents instance arrives.
	return remember(intents) {
		CopyLimitCallbacks(
			onLimitChange = intents.changeTradeLimit,
			onToggle = intents.toggleStopLossConfiguration,
		)
	}
}

@Composable
fun rememberTakeProfitCallbacks(intents: ViewIntents): CopyLimitCallbacks {
	return remember(intents) {
		CopyLimitCallbacks(
			onLimitChange = intents.changeTradeLimit,
			onToggle = intents.toggleTakeProfitConfiguration,
		)
	}
}
