/*
 * Keeps a private file-level reference to ViewIntents::selectCopyType, visible only here.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

private val selectCopyTypeIntent = ViewIntents::selectCopyType
