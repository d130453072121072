/*
 * Tests TCGson with ReplyCheckUserModel: parsing a camera reply, a round trip through model2json,
 * and the results of malformed input.
 */
package com.elneren.shomecam.core.utils.json

import com.elneren.remotedevice.cmd.ReplyCheckUserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TCGsonTest {
    @Test
    fun parsesCameraReplyAndRoundTrips() {
        val reply = TCGson.fromJson<ReplyCheckUserModel>(
            """{"cmd":100,"result":0,"admin":1,"cloudKey":"k1","isApMode":1}"""
        )
        assertEquals(1, reply.admin)
        assertEquals("k1", reply.cloudKey)
        assertEquals(1, reply.isApMode)
        // After a parse, model2json and TCGson.toJson must produce the same text.
        assertEquals(reply.model2json(), TCGson.toJson(TCGson.fromJson<ReplyCheckUserModel>(reply.model2json())))
    }

    @Test
    fun malformedJsonGivesDefaultObjectOrNull() {
        // On bad JSON the class-based overload returns a default object with cmd 100 and admin 0,
        // while the reified list form returns null.
        val reply = TCGson.fromJson("{not json", ReplyCheckUserModel::class.java)
        assertEquals(100, reply.cmd)
        assertEquals(0, reply.admin)
        assertNull(TCGson.fromJson<List<ReplyCheckUserModel>>("[1,"))
    }
}
