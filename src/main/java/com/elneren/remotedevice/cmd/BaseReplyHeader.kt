/*
 * Carries a reply's command number and result code, and model2json passes the object to
 * TCGson.toJson.
 */
package com.elneren.remotedevice.cmd

import com.elneren.shomecam.core.utils.json.TCGson

open class BaseReplyHeader(
    val cmd: Int,
    val result: Int
) {
    fun model2json(): String {
        return TCGson.toJson(this)
    }
}
