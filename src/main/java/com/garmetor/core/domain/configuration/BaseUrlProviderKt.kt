/*
 * Fixed base URLs for production and staging, used by BaseUrlProvider and the Environment enum.
 */
@file:JvmName("BaseUrlProviderKt")

package com.garmetor.core.domain.configuration

const val PROD_BASE_URL: String = "https://api-app.trading.example"

const val STAGING_BASE_URL: String = "https://api-staging.trading.example"
