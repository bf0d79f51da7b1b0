/*
 * Holds a file-private, unbound member reference to ViewIntents' dismissTradesBottomSheet.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

private val dismissTradesBottomSheetReference = ViewIntents::dismissTradesBottomSheet
