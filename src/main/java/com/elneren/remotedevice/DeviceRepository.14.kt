package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.shomecam.core.utils.log.LogManager

// Video file playback, download and delete commands: each looks up the device by its id and
// forwards the call to it.
internal class DeviceRepository(private val logManager: LogManager) :
    DeviceMessageManager.DeviceMessageListener, DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {
	var currentDownloadFileName: String? = null
	private var sdVideoName: String? = null

    suspend fun startVideoFiles(did: String, start_time: Int?, wsec: Int?, filename: String, audio: Int? = 0): Result<BaseReplyHeader> {
		// Later used by replayVideoFile and pauseVideoFile; overwritten even if the lookup below
		// throws.
		sdVideoName = filename
        // A missing device throws DeviceException -503 instead of returning a failed Result.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		// The live stream is closed before playback starts.
		if (device.liveStreamIsOpen) closeLiveStream(did)
		return device.startVideoFiles(start_time, wsec, filename, audio).onSuccess { device.tfTimePlaybackIsOpen = true }
    }

    suspend fun dragSdTimeLine(did: String, start_time: Int, wsec: Int, filename: String): Result<BaseReplyHeader> {
		sdVideoName = filename
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		if (device.liveStreamIsOpen) closeLiveStream(did)
		// Unlike startVideoFiles, the flag is set before the request and stays true if it fails;
		// audio is not passed.
		device.tfTimePlaybackIsOpen = true
		return device.startVideoFiles(start_time, wsec, filename)
    }

    suspend fun stopVideoFiles(did: String): Result<BaseReplyHeader> {
		logManager.logD("stopVideoFiles")
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		// A stop without open playback returns failure -507 rather than throwing; the flag is
		// cleared before the device call, so it stays false even if the stop fails.
		if (!device.tfTimePlaybackIsOpen) return Result.failure(DeviceException(-507, "重复关闭回放流"))
		device.tfTimePlaybackIsOpen = false
		return device.stopVideoFiles()
    }

    suspend fun replayVideoFile(did: String): Result<BaseReplyHeader> {
		logManager.logD("replayVideoFile")
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		return device.replayVideoFiles(sdVideoName)
    }

    suspend fun pauseVideoFile(did: String): Result<BaseReplyHeader> {
		logManager.logD("pauseVideoFile")
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		return device.pauseVideoFiles(sdVideoName)
	}

	suspend fun deleteVideoFile(did: String, fileName: String): Result<BaseReplyHeader> {
		logManager.logD("deleteVideoFiles")
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		return device.deleteVideoFile(fileName)
	}

    suspend fun startDownload(did: String, fileName: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		// Set only on success; stopDownload leaves it set.
		return device.startDownload(fileName).onSuccess { currentDownloadFileName = fileName }
	}

    suspend fun stopDownload(did: String, fileName: String): Result<BaseReplyHeader> {

        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
		return device.stopDownload(fileName)
	}

	companion object

}
