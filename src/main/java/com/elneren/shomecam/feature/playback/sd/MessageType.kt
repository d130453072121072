package com.elneren.shomecam.feature.playback.sd

/**
 * The steps of a batch job as the screen shows them: started, one more file done, a file failed,
 * all done.
 */
enum class MessageType {
    MessageTypeLoading,
    MessageTypeRefresh,
    MessageTypeFailed,
    MessageTypeSucceed
}
