package com.garmetor.jaldalia.feature.traders.data.serializer
