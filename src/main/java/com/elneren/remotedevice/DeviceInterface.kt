/*
 * Declares what a remote device object must provide. It inherits the decoder-to-bitmap callback
 * and the SDK's decoded-stream callbacks, and adds an audio flow, a list of bitmap flows, decoder
 * thread control and P2P start and stop. Suspend calls read or change the frame rate and track
 * settings, each wrapped in a Result.
 */
package com.elneren.remotedevice

import android.graphics.Bitmap
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetFrameRateMoel
import com.elneren.remotedevice.cmd.ReplyGetTrackModel
import com.elneren.shomecam.core.decoder.DecoderThread
import kotlinx.coroutines.flow.Flow

interface DeviceInterface : DecoderThread.DecoderToBitmapInterface,
    DeviceMessageManager.VideoTransNewDecoderInterface {
    fun getAudioDataFlow(): Flow<AudioData>

    fun getVideoDataFlows(): List<Flow<Bitmap>>
    fun openDecoderThread()

    fun closeDecoderThread()

    fun currentStreamSizes(): List<String>

    fun getCameraCount(): Int

    val p2PId: String

    fun startP2P()

    fun stopP2P()

    suspend fun getFrameRate(): Result<ReplyGetFrameRateMoel>

    suspend fun setFrameRate(frameRate: Int?, nFrameRate: Int?, rate: Int?): Result<BaseReplyHeader>

    suspend fun getTrack(): Result<ReplyGetTrackModel>

    suspend fun setTrack(humFrame: Int, humTrack: Int): Result<BaseReplyHeader>
}
