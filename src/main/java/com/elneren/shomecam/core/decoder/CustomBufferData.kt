package com.elneren.shomecam.core.decoder

/** One CustomBuffer entry: a header and its payload (PCM audio for PcmAudioPlayer). */
class CustomBufferData {
    var head: CustomBufferHead = CustomBufferHead()
    var data: ByteArray = ByteArray(0)
}
