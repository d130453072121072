/*
 * Immutable reply value holding two strings, compared by value.
 */
package com.zw.bluenexus

data class BleCheckBaseReplyModel (
    val pro: String,
    val did: String
)
