/*
 * Holds a request's protocol string, command number, user and password.
 */
package com.elneren.remotedevice.cmd

import com.google.gson.GsonBuilder

open class BaseRequestHeader(
    val pro: String,
    val cmd: Int,
    val user: String,
    val pwd: String
) {
    fun toJson():String{
        // Builds a new Gson each call with HTML escaping disabled, so characters such as < or =
        // stay literal in the output.
        return GsonBuilder().disableHtmlEscaping().create().toJson(this)
    }
}
