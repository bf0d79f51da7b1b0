package com.garmetor.common.data.serializer
