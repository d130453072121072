package com.elneren.remotedevice.cmd

import com.elneren.remotedevice.WifiModel

/**
 * The device sends count and flat keys "ssid[i]", "signal[i]", "encryption[i]"; the repository
 * turns them into data.
 */
class ReplyScanWifiModel(cmd: Int, result: Int, val count: Int, val data: List<WifiModel>?) :
    BaseReplyHeader(cmd, result)
