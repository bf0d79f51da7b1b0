/*
 * Marker interface with no members; providers are told apart by their runtime class's simple name.
 */
package com.garmetor.core.ui.flow

interface FlowProvider
