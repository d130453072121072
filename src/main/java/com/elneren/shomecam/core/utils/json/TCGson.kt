/*
 * Parses JSON through one shared Gson instance without throwing to the caller. Each fromJson
 * overload funnels into the Type-based one, which checks the text first. On any failure it logs a
 * shortened copy and returns a default object.
 */
package com.elneren.shomecam.core.utils.json

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object TCGson {
    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        // The cast selects the Type overload; without it this call would resolve to itself.
        return fromJson(json, classOfT as Type)
    }

    fun decodeUnicode(encode: String): String {
        val value = "\"$encode\""
        return gson.fromJson(value, String::class.java)
    }


    inline fun <reified T> fromJson(json: String): T {
        // The anonymous TypeToken subclass keeps the full generic type, such as List<Foo>, which a
        // Class cannot carry.
        val type = object : TypeToken<T>() {}.type
        return fromJson(json, type)
    }

    fun <T> fromJson(json: String?, typeOfT: Type): T = when {
        !isValidJson(json) -> {
            logInvalidJson("Format Error", json)
            getDefaultObject(typeOfT)
        }

        else -> try {
            gson.fromJson(json, typeOfT)
        } catch (e: JsonSyntaxException) {
            logInvalidJson("Type Mismatch", json)
            getDefaultObject(typeOfT)
        } catch (e: Exception) {
            logInvalidJson("Unexpected Error", json)
            getDefaultObject(typeOfT)
        }
    }

    fun isValidJson(json: String?) = !json.isNullOrEmpty() && try {
        jsonParser.parse(json)
        true
    } catch (e: JsonSyntaxException) {
        false
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getDefaultObject(typeOfT: Type): T {
        try {
            if (typeOfT is Class<*>) {
                // Only a plain class with a no-arg constructor gets a fresh instance;
                // parameterized types and classes without one fall through to null.
                typeOfT.getDeclaredConstructor().newInstance()?.also {
                    return it as T
                }
            }
        } catch (e: Exception) {
            // No usable no-arg constructor: fall back to null
        }
        return null as T
    }


    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }

    private fun logInvalidJson(errorType: String, json: String?) {
        // Past 50 characters, only the first 50 plus "..." are logged.
        val truncatedJson = json?.takeIf { it.length > 50 }?.substring(0, 50)?.plus("...") ?: json

        Log.e("TCGson", "[$errorType] Invalid JSON: $truncatedJson")
    }

    private val gson: Gson = Gson()
    private val jsonParser: JsonParser = JsonParser()
}
