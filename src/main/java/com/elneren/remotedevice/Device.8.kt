package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyScanWifiModel
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

// This file holds one part of the Device class: the Wi-Fi scan and configuration calls,
// the live stream and audio controls, and the PTZ movement commands.
// Members used here but declared elsewhere in the class:
//   val DEFALUT_SERVER_STR: String (companion object)
//   fun getUser(): String
//   fun getDeviceCommandApi(): DeviceCommandApi
//   fun getP2PPwd(): String
//   fun openDecoderThread()
//   fun closeDecoderThread()
class Device : DeviceInterface {
    private val logManager = LogManager.getLogger()

    private var p2pId: String = ""

    /**
     * 0 means no stream. Otherwise it holds the number last passed to StartPPPPLivestream: 1 for
     * primary, 2 for sub.
     */
    private var currentStreamIndex = 0
    /**
     * Set to 1 by openLiveAudio and to 0 by closeLiveAudio.
     */
    private var currentLiveAudioIndex = 0


    /**
     * Runs the command on the IO dispatcher. Any Exception, not only DeviceException, is returned
     * as Result.failure instead of being thrown.
     */
    suspend fun scanWifi_IoAF18A(): Result<BaseReplyHeader>  = withContext(Dispatchers.IO){
        return@withContext try {
            val result: ReplyScanWifiModel = getDeviceCommandApi()
                .scanWifi(getUser(),getP2PPwd())
                .await()
            // The scan reply is returned as its BaseReplyHeader supertype, so callers need a cast
            // to use it as ReplyScanWifiModel.
            Result.success(result)
        }  catch (e : DeviceException){
            Result.failure(e)
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    suspend fun setWifi_0E7RQCE(wifissid: String, wifipwd: String): Result<BaseReplyHeader>  = withContext(Dispatchers.IO){
        return@withContext try {
            val result = getDeviceCommandApi()
                .setWifi(getUser(),getP2PPwd(),wifissid, wifipwd)
                .await()
            Result.success(result)
        } catch (e: DeviceException){
            Result.failure(e)
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }



    //高清码流
    fun setPrimaryStream(){ //启动高清视频流
        logManager.logD("DeviceMessageManager.videoTransNewDecoderInterface = this")
        // Registered before the decoder thread opens and the stream starts, so frames arriving
        // once StartPPPPLivestream runs already have a receiver.
        DeviceMessageManager.videoTransNewDecoderInterface = this //视频流回调接口（发给调用者解码）
        openDecoderThread()
        currentStreamIndex = 1
        NativeCaller.StartPPPPLivestream(p2pId, 1)
    }

    // 标清码流
    fun setSubStream(){
        logManager.logD("DeviceMessageManager.videoTransNewDecoderInterface = this")
        DeviceMessageManager.videoTransNewDecoderInterface = this
        openDecoderThread()
        currentStreamIndex = 2
        NativeCaller.StartPPPPLivestream(p2pId, 2)
    }

    //关闭码流
    fun closeLiveStream() : Unit {
        // Teardown reverses the start order: the receiver is cleared, then the decoder thread is
        // closed, then the native stream is stopped.
        DeviceMessageManager.videoTransNewDecoderInterface = null
        closeDecoderThread()
        currentStreamIndex = 0
        NativeCaller.StopPPPPLivestream(p2pId)
    }


    fun openLiveAudio(): Unit {
        NativeCaller.PPPPStartAudio(p2pId) //开启语音
        currentLiveAudioIndex = 1
    }

    fun closeLiveAudio() : Unit {
        NativeCaller.PPPPStopAudio(p2pId)
        currentLiveAudioIndex = 0
    }

    //Pan and tilt 云台
    //云台控制向上
    suspend fun ptzControlUp_IoAF18A(): Result<BaseReplyHeader> = withContext(Dispatchers.IO){
        return@withContext try {
            val result = getDeviceCommandApi()
                .ptzControl(getUser(),getP2PPwd(),0, 0)
                .await()
            Result.success(result)
        }  catch (e: DeviceException){
            Result.failure(e)
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    //云台控制向上一步
    suspend fun ptzControlUpOneStep_IoAF18A() : Result<BaseReplyHeader> = withContext(Dispatchers.IO){
        return@withContext try {
            val result = getDeviceCommandApi()
                .ptzControl(getUser(),getP2PPwd(),1, 0)
                .await()
            Result.success(result)
        }  catch (e: DeviceException){
            Result.failure(e)
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    }
