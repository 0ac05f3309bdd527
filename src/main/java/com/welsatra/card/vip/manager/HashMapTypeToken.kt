/*
 * Keeps the generic HashMap<String, Any> type available to Gson at runtime.
 */
package com.welsatra.card.vip.manager

import com.google.gson.reflect.TypeToken

class HashMapTypeToken internal constructor() : TypeToken<HashMap<String, Any>>()
