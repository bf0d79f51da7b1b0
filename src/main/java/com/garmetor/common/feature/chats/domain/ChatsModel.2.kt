package com.garmetor.common.feature.chats.domain

/**
 * Query length bound in characters; private, so it applies only within this file.
 */
private const val SEARCH_QUERY_MIN_LENGTH = 2
