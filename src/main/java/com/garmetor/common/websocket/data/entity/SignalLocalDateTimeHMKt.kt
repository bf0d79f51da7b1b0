package com.garmetor.common.websocket.data.entity
