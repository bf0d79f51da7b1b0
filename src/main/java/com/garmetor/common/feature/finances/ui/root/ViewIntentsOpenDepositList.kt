/*
 * Keeps a file-private function reference to ViewIntents::openDepositList as a value.
 */
package com.garmetor.common.feature.finances.ui.root

private val ViewIntentsOpenDepositList = ViewIntents::openDepositList
