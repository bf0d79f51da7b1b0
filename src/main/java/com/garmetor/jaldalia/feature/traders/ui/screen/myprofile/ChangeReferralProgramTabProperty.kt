/*
 * Stores a callable reference to ViewIntents' changeReferralProgramTab member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val changeReferralProgramTabProperty = ViewIntents::changeReferralProgramTab
