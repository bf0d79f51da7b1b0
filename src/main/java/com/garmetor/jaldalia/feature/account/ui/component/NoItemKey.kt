package com.garmetor.jaldalia.feature.account.ui.component

// Returns no value for any item.
private val NoItemKey = { _: Any? -> null }
