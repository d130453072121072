package com.elneren.remotedevice

import com.elneren.shomecam.core.CoreException

/**
 * -503 unknown device, -504 share limit, -505 no reply in time, -506 cover batch running,
 * -507 playback already closed, -508 request dropped (device disposed or disconnected).
 */
class DeviceException(code: Int, msg: String) : CoreException(code, msg)
