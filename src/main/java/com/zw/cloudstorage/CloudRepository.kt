/*
 * Gives the app access to a device's cloud storage in an object storage bucket: it builds
 * per-device storage clients, lists date folders and video objects, bulk-deletes a folder,
 * downloads objects with progress and forwards playback controls to the injected player.
 * initDeviceCloudStorageConfig must run for a did before anything else, because it stores the
 * OssConfig that every storage operation looks up. Without it, listings come back empty, deletion
 * fails and downloads throw. Video lists are loaded on a background scope, cached per device and
 * date, filtered by alarm flag and posted as LiveData events.
 */
package com.zw.cloudstorage

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.ListObjectsRequest
import com.alibaba.sdk.android.oss.signer.SignVersion
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.string.StringAndDateUtil
import com.zw.cloudstorage.http.CheckDeviceOrderModel
import com.zw.cloudstorage.http.CloudInfoResponseModel
import com.elneren.shomecam.core.http.HttpException
import com.zw.cloudstorage.http.HttpRepository
import com.zw.cloudstorage.palyer.CloudPlayerProcessors
import com.zw.cloudstorage.palyer.CloudPlayerStatus
import com.zw.cloudstorage.palyer.CloudStoragePlayer
import com.zw.cloudstorage.palyer.PlaybackState

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex

import `object`.p2pipcam.nativecaller.NativeCaller

@Singleton
class CloudRepository @Inject constructor(
    @param:ApplicationContext private val context: Context,
    internal val logManager: LogManager,
    internal val pathUtils: PathUtils,
    private val httpRepository: HttpRepository,
    private val player: CloudStoragePlayer  // 注入播放器组件
) {
    private val tag = "czzw-cloudRepository"
    /**
     * Every background load launched by getCloudVideos runs here on the IO dispatcher, under one
     * shared parent Job.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Holds the latest video-list load, so that a new request or cancelCloudVideosLoading can stop
     * a load still in flight before its result is posted.
     */
    private var cloudVideosJob: Job? = null
    private val ossConfigMutex = Mutex()
    /**
     * Keyed by device did and filled only by initDeviceCloudStorageConfig; a repeat init for the
     * same did replaces the earlier client.
     */
    private val ossConfigMap = mutableMapOf<String, OssConfig>()
    /**
     * Keyed by "did+date" and holding the unfiltered list, so switching filterType for the same
     * day reuses the listing instead of querying storage again.
     */
    internal val cacheCloudVideos = mutableMapOf<String, List<ItemCloudVideoModel>>()
    /**
     * Written with postValue from background coroutines; the Event wrapper lets an observer take
     * each result once.
     */
    val cloudVideos = MutableLiveData<Event<List<ItemCloudVideoModel>>>()

    /**
     * Bundles the client built from the decrypted device info with the bucket it targets; every
     * list, delete and download request names ossBucketName explicitly.
     */
    data class OssConfig(
        var ossClient: OSSClient,
        val ossEndPoint: String,
        val ossBucketName: String
    )

    /**
     * Clears only the cached video lists and the player's state; the per-device storage configs in
     * ossConfigMap stay in place.
     */
    fun cleanup() {
        cacheCloudVideos.clear()
        player.cleanup()
    }

    //region 转发播放器相关
    val cloudVideoDataProcessors: CloudPlayerProcessors
        get() = player.getCloudVideoDataProcessors()
    /**
     * This and the members down to seekToIndex add no logic of their own; each one forwards
     * directly to the injected player.
     */
    val playbackStateFlow: SharedFlow<PlaybackState>
        get() = player.playbackStateChanged
    val cloudStoragePlayer = player
    val currentProgress: SharedFlow<Int>
        get() = player.currentProgress

    val totalPackets: Int
        get() = player.totalPackets

    suspend fun closeCloudPlayback() = player.closeCloudPlayback()

    suspend fun stopCloudVideo() = player.stopCloudVideo()

    fun startCloudVideo(path: String, did: String, cloudKey: String) {
        player.startCloudVideo(path, did, cloudKey)
    }
    fun replayCloudVideo() {
        player.replayCloudVideo()

    }

    fun pauseCloudVideo() {
        player.pauseCloudVideo()
    }

    fun setCloudPlaySpeed() = player.setCloudPlaySpeed()
    val currentIndex: Int
        get() = player.currentIndex
    fun getTimeForIndex(index: Int) = player.getTimeForIndex(index)
    suspend fun seekToIndex(targetIndex:Int) = player.seekToIndex(targetIndex)

    /**
     * 删除指定路径下的所有文件
     * @param did 设备的P2PID
     * @param cloudParentPath 需要删除的云存储路径（如：zz_12345/video/Camera/record/20231009/01/）
     * @return Result<Int> 成功返回删除的文件数量，失败返回异常信息
     */
    suspend fun clearCloudStorage(did: String, cloudParentPath: String): Result<Int> {
        // Runs on IO because the storage client's list and delete calls block. An exception thrown
        // while listing is not caught here and propagates to the caller, whereas delete errors are
        // caught per batch below.
        return withContext(Dispatchers.IO) {
            logManager.logD("路径 $cloudParentPath start删除")
            // A device with no stored config fails at once, without contacting storage.
            val config = getDeviceConfig(did) ?: return@withContext Result.failure(
                Exception("未找到设备 $did 的云存储配置")
            )

            // 确保路径以 "/" 结尾
            val normalizedPath = if (cloudParentPath.endsWith("/")) {
                // Adding the slash keeps the prefix from also matching sibling folders whose names
                // merely start with the same text; for example, "01" would otherwise match "010/".
                cloudParentPath
            } else {
                "$cloudParentPath/"
            }

            // 1. 列出指定路径下的所有文件
            val allFiles = mutableListOf<String>()
            var nextMarker: String? = null

            // Pages through the listing with up to 500 keys per request, passing the previous
            // page's nextMarker until it comes back null or empty, so every key under the prefix
            // is collected before any deletion starts.
            do {
                val listRequest = ListObjectsRequest(config.ossBucketName).apply {
                    prefix = normalizedPath
                    marker = nextMarker
                    maxKeys = 500
                }

                val listResult = config.ossClient.listObjects(listRequest)
                // 收集本页所有文件的 key
                listResult.objectSummaries.forEach { objectSummary ->
                    allFiles.add(objectSummary.key)
                }

                nextMarker = listResult.nextMarker
            } while (nextMarker != null && nextMarker.isNotEmpty())

            // An empty folder counts as success with zero deleted, rather than as a failure.
            if (allFiles.isEmpty()) {
                logManager.logD("路径 $normalizedPath 下没有文件，无需删除")
                return@withContext Result.success(0)
            }

            // 2. 批量删除文件
            var deletedCount = 0
            val failedFiles = mutableListOf<String>()

            // 每批最多删除 1000 个文件
            allFiles.chunked(1000).forEach { batch ->
                try {
                    // The files are split into batches of at most 1000 keys. For example, 1,200
                    // files produce one batch of 1000 and one of 200.
                    val deleteRequest = DeleteMultipleObjectRequest(
                        config.ossBucketName,
                        batch,
                        false // 非静默模式，返回已删除的文件列表
                    )

                    // Any key in the batch that is absent from the returned deletedObjects is
                    // recorded as failed; an exception fails the whole batch but does not stop the
                    // remaining batches.
                    val deleteResult = config.ossClient.deleteMultipleObject(deleteRequest)
                    // 安全地处理可能为 null 的情况
                    val deletedFiles = deleteResult.deletedObjects ?: emptyList()
                    deletedCount += deletedFiles.size

                    // 检查是否有删除失败的文件
                    val successFiles = deletedFiles.toSet()
                    val batchFailedFiles = batch.filter { it !in successFiles }
                    failedFiles.addAll(batchFailedFiles)

                    if (batchFailedFiles.isNotEmpty()) {
                        logManager.logE("部分文件删除失败: $batchFailedFiles")
                    }
                } catch (e: Exception) {
                    logManager.logE("批量删除异常: ${e.message}")
                    failedFiles.addAll(batch)
                }
            }

            // A single failed file turns the result into a failure, even if other files were
            // deleted, and the message reports only how many failed.
            if (failedFiles.isEmpty()) {
                logManager.logD("成功删除 $deletedCount 个文件")
                Result.success(deletedCount)
            } else {
                Result.failure(
                    Exception("删除完成但有失败: ${failedFiles.size} 个文件失败")
                )
            }
        }
    }

    suspend fun getCloudDates(did: String, recordParentPath: String): List<String> {
        return listVideoDirectories(did, recordParentPath)
    }

    fun getCloudVideos(
        did: String,
        recordsParentPath: String,
        date: String,
        filterType: Int
    ) {
        val today = StringAndDateUtil.getTodayString()
        logManager.logD("today: $today did: $did recordsParentPath: $recordsParentPath date: $date filterType: $filterType")

        cloudVideosJob?.cancel()
        // Cancels the previous load first, so a slow listing for an earlier date cannot post over
        // the newer request's result.
        cloudVideosJob = coroutineScope.launch {
            val cacheKey = "$did+$date"
            // 当天的文件还会增加，只对历史日期使用缓存
            val cached = if (date != today) cacheCloudVideos[cacheKey] else null
            val videos = cached ?: listVideoFilesInDirectory(recordsParentPath, did, date).also {
                cacheCloudVideos[cacheKey] = it
            }
            cloudVideos.postValue(Event(filterCloudVideos(videos, filterType)))
        }
    }

    fun cancelCloudVideosLoading() {
        cloudVideosJob?.cancel()
        cloudVideosJob = null
    }

    suspend fun getCloudType(): Int {
        return 0
    }

    fun filterCloudVideos(
        list: List<ItemCloudVideoModel>,
        filterType: Int
    ): List<ItemCloudVideoModel> {
        // filterType 1 keeps only non-alarm clips, 2 keeps only alarm clips, and any other value
        // returns the list unchanged.
        return when (filterType) {
            1 -> list.filter { !it.isAlarm }
            2 -> list.filter { it.isAlarm }
            else -> list
        }
    }

    val updateProgressStatus: CloudPlayerStatus
        get() = player.getUpdateProgressStatus()

    // 下载进度数据类
    data class DownloadProgress(
        val currentBytes: Long,
        val totalBytes: Long,
        val progress: Int,
        val completed: Boolean,
        val success: Boolean,
        val errorMessage: String? = null
    )

    fun downloadFileWithProgress(
        p2pId: String,
        objKey: String,
        localPath: String
    ): Flow<DownloadProgress> = flow {
        // Throws at once if the device was never initialised; the exception reaches the collector
        // without any DownloadProgress being emitted first.
        val ossConfig = getDeviceConfig(p2pId) ?: throw Exception("")

        // 获取对象信息
        val getObjectRequest = GetObjectRequest(ossConfig.ossBucketName, objKey)
        val ossObject = ossConfig.ossClient.getObject(getObjectRequest)
        val totalSize = ossObject.contentLength

        // 发送初始状态
        emit(DownloadProgress(0, totalSize, 0, false, false))

        val outputFile = File(localPath)

        // 如果文件已存在且完整，直接返回完成状态
        if (outputFile.exists() && outputFile.length() == totalSize) {
            ossObject.objectContent.close()
            emit(DownloadProgress(totalSize, totalSize, 100, true, true))
            return@flow
        }

        try {
            // 下载文件并报告进度
            ossObject.objectContent.use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    val buffer = ByteArray(20480) // 20KB 缓冲区
                    var bytesRead: Int
                    var totalRead: Long = 0
                    // Progress is emitted once at least 100 KB has arrived since the previous
                    // report. For example, with a 1,000,000-byte object and 20 KB reads, the first
                    // report comes after 102,400 bytes, giving 10%, and the next threshold is that
                    // total plus 102,400.
                    var nextReportAt = 102400L

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        totalRead += bytesRead

                        // 每下载 100KB 报告一次进度
                        if (totalRead >= nextReportAt) {
                            nextReportAt = totalRead + 102400
                            val progress = (totalRead * 100 / totalSize).toInt()
                            emit(
                                DownloadProgress(
                                    currentBytes = totalRead,
                                    totalBytes = totalSize,
                                    progress = progress,
                                    completed = false,
                                    success = false
                                )
                            )
                        }
                    }

                    // 下载完成
                    emit(
                        DownloadProgress(
                            currentBytes = totalSize,
                            totalBytes = totalSize,
                            progress = 100,
                            completed = true,
                            success = true
                        )
                    )
                }
            }

        } catch (e: Exception) {
            // Emits a completed, unsuccessful state carrying the error message and then rethrows,
            // so the collector sees both the state and the exception.
            emit(
                DownloadProgress(
                    currentBytes = 0,
                    totalBytes = 0,
                    progress = 0,
                    completed = true,
                    success = false,
                    errorMessage = e.message
                )
            )
            throw e
        }
    }.flowOn(Dispatchers.IO)
        .distinctUntilChanged { old, new ->
            // 避免发送相同的进度
            old.progress == new.progress && old.completed == new.completed
        }

    /**
     * 获取"日期"目录列表
     */
    suspend fun listVideoDirectories(p2pId: String, recordPath: String): List<String> = withContext(
        Dispatchers.IO) {
        // Returns an empty list when the device has no config, so the caller cannot tell a missing
        // config from a folder with no dates.
        val ossConfig = getDeviceConfig(p2pId) ?: return@withContext emptyList()

        val prefix = recordPath
        logManager.logD("prefix: ${ossConfig.ossBucketName}/$prefix")
        getDirectories(ossConfig, prefix)
    }

    /**
     * 获取指定日期目录下的"小时划分"目录的视频文件列表
     */
    suspend fun listVideoFilesInDirectory(
        recordPath: String,
        p2pId: String,
        directory: String
    ): List<ItemCloudVideoModel> = withContext(Dispatchers.IO) {
        val ossConfig = getDeviceConfig(p2pId) ?: return@withContext emptyList()

        // recordPath is joined directly to the date, so it must already end with "/" for the
        // prefix to point inside the record folder.
        val prefix = "$recordPath$directory/"
        logManager.logD("prefix: ${ossConfig.ossBucketName}/$prefix")
        getVideoFiles(ossConfig, prefix, p2pId)
    }

    // 获取目录（公共前缀）
    private suspend fun getDirectories(ossConfig: OssConfig, prefix: String): List<String> =
        withContext(Dispatchers.IO) {
            val dirs = mutableListOf<String>()
            var nextMarker: String? = null
            // The "/" delimiter makes storage return only the next level of subfolders as
            // commonPrefixes. For example, under prefix "p/record/", the entry
            // "p/record/20231009/" becomes "20231009".
            do {
                val request = ListObjectsRequest(ossConfig.ossBucketName).apply {
                    this.prefix = prefix
                    delimiter = "/"
                    marker = nextMarker
                }
                val result = ossConfig.ossClient.listObjects(request)
                // 公共前缀即子目录，只保留目录名
                result.commonPrefixes
                    .mapTo(dirs) { it.removePrefix(prefix).removeSuffix("/") }
                nextMarker = result.nextMarker
            } while (nextMarker != null && nextMarker.isNotEmpty())
            dirs
        }

    // 获取视频文件列表
    private suspend fun getVideoFiles(
        ossConfig: OssConfig,
        prefix: String,
        did: String
    ): List<ItemCloudVideoModel> = withContext(Dispatchers.IO) {
        val summaries = mutableListOf<com.alibaba.sdk.android.oss.model.OSSObjectSummary>()
        var nextMarker: String? = null
        // No delimiter is set, so the listing returns every object at any depth under the date
        // prefix, including those in the hour subfolders, paged 1000 keys at a time.
        do {
            val request = ListObjectsRequest(ossConfig.ossBucketName).apply {
                this.prefix = prefix
                maxKeys = 1000
                marker = nextMarker
            }
            val result = ossConfig.ossClient.listObjects(request)
            summaries.addAll(result.objectSummaries)
            nextMarker = result.nextMarker
        } while (nextMarker != null && nextMarker.isNotEmpty())
        logManager.logD("prefix: $prefix files: ${summaries.size}")
        // Each item is built from the device id and the full object key only; no other summary
        // data is passed on.
        summaries.map { summary -> ItemCloudVideoModel(did, summary.key) }
    }

    suspend fun queryCurrentCloudPackage(p2pId: String): Result<CheckDeviceOrderModel> {
        // Both HTTP lookups only move the repository call onto the IO dispatcher and return its
        // result unchanged.
        return withContext(Dispatchers.IO) {
            httpRepository.queryCloudPackage(p2pId)
        }
    }

    // 获取云存储信息
    suspend fun getCloudStorageInfo(
        did: String,
        appName: String,
        keyName: String,
        region: String
    ): CloudInfoResponseModel = withContext(Dispatchers.IO) {
        httpRepository.getCloudStorageInfo(did, appName, keyName, region)
    }

    private fun getDeviceConfig(did: String): OssConfig? = ossConfigMap[did]


    @Throws(HttpException::class)
    fun initDeviceCloudStorageConfig(did: String, data: String, ks: String) {
        // A failed native decrypt is turned into an empty string, so that it takes the same error
        // path as empty decrypted data.
        val decryptedInfo = try {
            NativeCaller.rc4Decrypt(data, ks)
        } catch (e: Exception) {
            ""
        }

        if (decryptedInfo.isEmpty()) {
            throw HttpException(-1006, "getCloudInfo失败 获取的数据有问题")
        }
        // The decrypted text is split on commas and needs at least six parts: part 0 is the access
        // key id, part 1 the secret, part 2 the bucket, part 3 the endpoint and part 5 the region.
        // Only parts from index 2 onward are logged.
        val cloudInfoParts = decryptedInfo.split(",")
        // 前两项为访问密钥，不写入日志
        logManager.logD("cloudInfo: ${cloudInfoParts.drop(2)}")
        if (cloudInfoParts.size >= 6) {
            val accessKeyId = cloudInfoParts[0]
            val accessKeySecret = cloudInfoParts[1]
            val bucketName = cloudInfoParts[2]
            val endPoint = cloudInfoParts[3]
            val region = cloudInfoParts[5]
            val credentialProvider =
                OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret)
            // Sets 15 s connection and socket timeouts, at most 5 concurrent requests and 2
            // retries. V4 signing is why the region is set on the client right after it is built.
            val conf = ClientConfiguration().apply {
                connectionTimeout = 15000
                socketTimeout = 15000
                maxConcurrentRequest = 5
                maxErrorRetry = 2
                signVersion = SignVersion.V4
            }
            val ossClient = OSSClient(context, endPoint, credentialProvider, conf)
            ossClient.setRegion(region)

            val config = OssConfig(ossClient, endPoint, bucketName)
            ossConfigMap[did] = config
        } else {
            // Too few parts raises the same -1006 error as empty data, and any config already
            // stored for this did is left unchanged.
            throw HttpException(-1006, "getCloudInfo失败 获取的数据有问题")
        }
    }
}
