package com.elneren.shomecam.core.decoder

/** Header of one CustomBuffer entry: the payload's byte count and the stream's start code. */
class CustomBufferHead {
    var length: Int = 0
    var startcode: Int = 0
}
