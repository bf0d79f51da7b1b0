/*
 * Declares the marker type that keys the chats-scope component, its bindings and its qualifiers.
 */
package com.garmetor.common.feature.chats.domain.di

interface ChatsScope
