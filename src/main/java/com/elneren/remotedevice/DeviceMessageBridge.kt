package com.elneren.remotedevice

/**
 * The object the P2P library calls back (registered by P2PManager). Each callback is handed to
 * the slot of DeviceMessageManager that listens for it; an empty slot drops it.
 */
object DeviceMessageBridge {

    /** type 0: connection status of p2pId in param; 9090: new firmware. */
    fun PPPPMsgNotify(p2pId: String, type: Int, param: Int) {
        DeviceMessageManager.deviceMessageListener?.PPPPMsgNotifyCallback(BSMsgModel(p2pId, type, param))
    }

    /** A JSON reply or report from the camera. */
    fun ReplyMessage(p2pId: String, json: String) {
        DeviceMessageManager.deviceMessageListener?.ReplyMessageCallback(p2pId, json)
    }

    /** A live or SD-playback video frame. */
    fun VideoData(
        p2pId: String, data: ByteArray, type: Int, h45: Int, framno: Int,
        sensorId: Int, sectime: Int, totalFram: Int
    ) {
        DeviceMessageManager.videoTransNewDecoderInterface
            ?.VideoTrans_H264H265(p2pId, data, type, h45, framno, sensorId, sectime, totalFram)
    }

    fun AudioAAC(p2pId: String, data: ByteArray, len: Int, sectime: Int) {
        DeviceMessageManager.videoTransNewDecoderInterface?.AudioTrans_AAC(p2pId, data, len, sectime)
    }

    fun LiveAudioPCM(p2pId: String, data: ByteArray, len: Int, sectime: Int) {
        DeviceMessageManager.videoTransNewDecoderInterface?.liveAudioData(p2pId, data, len, sectime)
    }

    fun PlaybackAudioPCM(p2pId: String, data: ByteArray, len: Int, sectime: Int) {
        DeviceMessageManager.videoTransNewDecoderInterface?.callBackAudioData(p2pId, data, len, sectime)
    }

    /** A chunk of an SD file being downloaded: framno counts 1..h45. */
    fun DownloadData(p2pId: String, data: ByteArray, type: Int, h45: Int, framno: Int) {
        DeviceMessageManager.videoTransInterface?.VideoTrans_H264H265(p2pId, data, type, h45, framno)
    }

    /** A JPEG cover of an SD recording. */
    fun PicSnapshot(p2pId: String, fileName: String, jpeg: ByteArray) {
        DeviceMessageManager.picTransInterface?.picTransSnapshot(p2pId, fileName, jpeg)
    }
}
