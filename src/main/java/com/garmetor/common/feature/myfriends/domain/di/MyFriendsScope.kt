/*
 * Marker interface with no members that serves as the key naming the MyFriends scope.
 */
package com.garmetor.common.feature.myfriends.domain.di

interface MyFriendsScope
