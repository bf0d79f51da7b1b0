package com.garmetor.common.feature.auth.data.entity

/**
 * Marks a body that the servers answer for a sign-in call (an api.ApiResponse in the first
 * commit, whose package the tree does not hold).
 */
interface ApiResponse
