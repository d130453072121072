package com.elneren.remotedevice

/**
 * A notice from the P2P library: type 0 carries a connection status code in param, 9090 a new
 * firmware.
 */
data class BSMsgModel(val p2pId: String, val type: Int, val param: Int)
