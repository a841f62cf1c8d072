package com.zenvitec.booster.external

/** A user event of the SDK: its bb_ name and its values by key. */
data class UserEvent(val name: String, val values: Map<String, Any?>?)
