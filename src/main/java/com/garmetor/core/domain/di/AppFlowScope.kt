/*
 * Marker type that names the app-flow dependency scope in scope annotations.
 */
package com.garmetor.core.domain.di

interface AppFlowScope
