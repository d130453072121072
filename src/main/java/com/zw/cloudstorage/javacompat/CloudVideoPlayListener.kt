package com.zw.cloudstorage.javacompat

/** What CloudRepositoryJava.downloadAndPlayCloudVideo reports, from a background thread. */
interface CloudVideoPlayListener {
    fun onDownloadProgress(progress: Int, totalBytes: Long)

    fun onPlayStarted()

    fun onError(message: String)
}
