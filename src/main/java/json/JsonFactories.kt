package json

import com.google.gson.JsonObject

// A new, empty request body for whatever the caller sends through; the caller adds every
// property.

fun Any?.createBaseJson() = JsonObject()

fun createJson(holder: Any?) = JsonObject()

fun createServiceJson(holder: Any?) = JsonObject()
