/*
 * Singleton with one nullable slot per callback kind (decoded stream, raw video, snapshot picture
 * and signalling) for other code to assign and read, so assigning a slot replaces its previous
 * listener. It also offers native teardown and a helper that strips ADTS headers from AAC frames.
 */
package com.elneren.remotedevice

import `object`.p2pipcam.nativecaller.NativeCaller

object DeviceMessageManager {

    const val TAG = "czzw-DeviceMessageManager"

    /**
     * sdk直接解码视频帧回调
     */
    var videoTransNewDecoderInterface: VideoTransNewDecoderInterface? = null

    /**
     * sdk直接回调视频帧回调
     */
    var videoTransInterface: VideoTransInterface? = null

    /**
     * sdk直接回调图片给你
     */
    var picTransInterface: PicTransInterface? = null

    /**
     * 信令与状态回调（DeviceRepository）
     */
    var deviceMessageListener: DeviceMessageListener? = null

    /**
     * 信令命令分类监听
     */
    interface DeviceMessageListener {
        fun PPPPMsgNotifyCallback(model: BSMsgModel)
        fun ReplyMessageCallback(p2pId: String, replyMessage: String)
    }


	
	
	   interface VideoTransNewDecoderInterface {
        fun VideoTrans_H264H265(
            p2pId: String,
            h264: ByteArray,
            type: Int,
            h45: Int,
            framno: Int,
            senserId: Int,
            sectime: Int,
            totalFram: Int
        )

        fun AudioTrans_AAC(p2pId: String, aacData: ByteArray, len: Int, sectime: Int)
        fun callBackAudioData(p2pId: String, pcm: ByteArray, len: Int, sectime: Int)

        fun liveAudioData(p2pId: String, pcm: ByteArray, len: Int, sectime: Int)
    }

    interface VideoTransInterface {
        fun VideoTrans_H264H265(
            p2pId: String,
            h264: ByteArray,
            type: Int,
            h45: Int,
            framno: Int
        )
    }

    interface PicTransInterface {
        fun picTransSnapshot(did: String, fileName: String, bImage: ByteArray)
    }


    /**
     * Delegates teardown to NativeCaller.Free; no listener slot in this object is reset here.
     */
    fun exitP2P() {
        NativeCaller.Free()
    }

    /**
     * Returns the bytes after an ADTS header, or the input array itself when no header is
     * recognised. For example, a 100-byte frame whose second byte is 0xF1 has a 7-byte header, so
     * 93 bytes come back.
     */
    fun removeADTSHeader(data: ByteArray): ByteArray {
        // 检查输入流是否足够长
        if (data.size < 7) {
            return data
        }

        // 检查ADTS头部标识
        if (data[0] == 0xFF.toByte() && (data[1].toInt() and 0xF0) == 0xF0) {
            // 检查保护位，如果为0则表示header长度为9字节
            val headerLength = if ((data[1].toInt() and 0x01) == 0) 9 else 7
            // An array exactly as long as the header is returned whole rather than emptied.
            if (data.size > headerLength) {
                return data.copyOfRange(headerLength, data.size)
            }
        }

        return data
    }
}
