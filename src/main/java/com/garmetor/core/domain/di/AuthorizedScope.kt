package com.garmetor.core.domain.di

interface AuthorizedScope
