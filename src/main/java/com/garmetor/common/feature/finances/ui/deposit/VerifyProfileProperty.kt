/*
 * Holds an unbound reference to ViewIntents::verifyProfile that only this file can use.
 */
package com.garmetor.common.feature.finances.ui.deposit

private val verifyProfileProperty = ViewIntents::verifyProfile
