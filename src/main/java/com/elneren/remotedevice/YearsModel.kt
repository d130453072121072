/*
 * Turns a JSON reply that marks which days of a year have recordings into date strings.
 * jsonToModel reads status, result and year, then twelve per-month bitmaps named month[0] to
 * month[11]. It expands each set bit into a yyyy_MM_dd string and stores them newest first in
 * days.
 */
package com.elneren.remotedevice

import org.json.JSONException
import org.json.JSONObject

class YearsModel {

    var cmd: Int = 0

    var result: Int = 0

    var days: List<String> = emptyList()

    companion object {

        // Missing or non-integer keys fall back to this value, so a missing month is negative and
        // skipped by the value > 0 check.
        private const val DEFAULT_ERROR_INT = -110

        @Throws(JSONException::class)
        fun jsonToModel(json: String): YearsModel {
            return YearsModel().apply {
                val response = JSONObject(json)
                // The "status" value is stored in cmd.
                cmd = response.jasonParseInt("status", DEFAULT_ERROR_INT)
                result = response.jasonParseInt("result", DEFAULT_ERROR_INT)
                val year = response.jasonParseInt("year", DEFAULT_ERROR_INT)

                // 每个月一个位图，第 i 位表示该月第 i+1 天有录像
                val months = (0..11).map { response.jasonParseInt("month[$it]", DEFAULT_ERROR_INT) }
                val dates = mutableListOf<String>()
                months.forEachIndexed { monthIndex, value ->
                    val month = (monthIndex + 1).toString().padStart(2, '0')
                    if (value > 0) {
                        // Bits 0 to 30 map to days 1 to 31: value 5 (bits 0 and 2) at month index
                        // 6 gives 2025_07_01 and 2025_07_03.
                        for (i in 0..30) {
                            if (getBit(value, i)) {
                                dates.add("${year}_${month}_${(i + 1).toString().padStart(2, '0')}")
                            }
                        }
                    }
                }
                // Dates are built oldest first, and reversing them puts the latest day first.
                dates.reverse()
                this.days = dates
            }
        }

        private fun JSONObject.jasonParseString(str: String): String =
            try {
                this.getString(str)
            } catch (e: JSONException) {
                ""
            }

        private fun JSONObject.jasonParseInt(str: String, defaultV: Int): Int =
            try {
                this.getInt(str)
            } catch (e: JSONException) {
                defaultV
            }

        private fun getBit(value: Int, position: Int): Boolean {
            return (value and (1 shl position)) != 0
        }

    }
}
