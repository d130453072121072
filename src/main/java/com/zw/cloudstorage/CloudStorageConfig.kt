/*
 * Keeps the base pay and cloud storage URLs in one shared object, and defines the holder for OSS
 * access parameters.
 */
package com.zw.cloudstorage

object CloudStorageConfig {

    lateinit var basePayUrl: String
        private set

    lateinit var baseCloudStorageUrl: String
        private set

    /**
     * Must run before either URL is read, or the read throws UninitializedPropertyAccessException;
     * calling it again overwrites both URLs.
     */
    fun init(basePayUrl: String,  baseCloudStorageUrl: String) {
        this.basePayUrl = basePayUrl
        this.baseCloudStorageUrl = baseCloudStorageUrl
    }


    /**
     * OSS 访问参数
     */
    data class OssEntryWithCredentials(
        val ossId: String,
        val ossSecret: String,
        val bucketName: String,
        val endPoint: String,
        val region: String
    )
}
