package com.elneren.shomecam.widget

/** Moves of VideoRulerView. */
interface OnValueChangeListener {
    /** type: the record type under the centre line (0 none); nowTime: seconds since the ruler's day began. */
    fun changeListener(type: Int, nowTime: Float)

    fun changeCountdown(countTime: Int)
}
