package com.garmetor.jaldalia.feature.globalsearch.ui.screen

private const val MIN_QUERY_LENGTH = 1
/**
 * Unlike the private limits here, this is public, so other files can read it.
 */
const val NUMBER_OF_INSTRUMENTS_EXPANDABLE = 3
const val NUMBER_OF_TRADERS_EXPANDABLE = 4
private const val SEARCH_QUERY_DEBOUNCE_MS = 500L
