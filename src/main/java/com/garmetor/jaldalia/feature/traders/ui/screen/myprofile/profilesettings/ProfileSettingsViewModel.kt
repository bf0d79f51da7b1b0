package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings

/**
 * Id of the form field that turns trader mode on. Code that looks the field up by this string
 * depends on it staying the same.
 */
const val TRADER_ENABLE_FORM_FIELD_ID = "trader_enable"
