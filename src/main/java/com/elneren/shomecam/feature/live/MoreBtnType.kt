/*
 * Kinds of entries in the "more" button list, one constant per action.
 */
package com.elneren.shomecam.feature.live

enum class MoreBtnType {
    MORE_BTN_TYPE_RECORD,
    MORE_BTN_TYPE_VERTICAL,
    MORE_BTN_TYPE_HORIZONTAL,
    MORE_BTN_TYPE_HUM_TRACK,
    MORE_BTN_TYPE_HUM_FRAME,
    MORE_BTN_TYPE_NIGHT_VIEW,
    MORE_BTN_TYPE_WHITE_LIGHT
}
