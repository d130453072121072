/*
 * Plays a locally stored cloud recording by parsing its binary records, caching every video frame
 * and audio packet in memory, and feeding them with timed delays to two named decoders. It also
 * emits audio packets, progress values and playback-state events. startCloudVideo takes
 * playbackMutex, stops any running playback and starts both decoders. It then launches a job that
 * reads the 24-byte trailer or estimates totals, and processVideoFile reads all records, maps
 * audio to video by file position and hands off to playWithFileOrderSync or playWithoutAudio.
 * seekToIndex reuses those caches to relaunch from another index. Decoded bitmaps come back
 * through VideoDecoder_Bitmap and go to one of three bitmap flows chosen by decoder id. Pause,
 * speed and audio are volatile flags that the running loop reads on each iteration.
 */
package com.zw.cloudstorage.palyer

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.elneren.shomecam.core.decoder.CustomBufferData
import com.elneren.shomecam.core.decoder.CustomBufferHead
import com.elneren.shomecam.core.decoder.DecoderManager
import com.elneren.shomecam.core.decoder.DecoderThread
import com.elneren.shomecam.core.utils.CommonUtil
import com.elneren.shomecam.core.utils.DesUtils
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.string.TimeUtil
import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * One injected instance holds all fields, so only one playback exists at a time; a new start or
 * seek replaces the job and, after parsing, the caches of the previous one.
 */
@Singleton
class CloudStoragePlayer @Inject constructor(
    private val logManager: LogManager,
    private val pathUtils: PathUtils
) : DecoderThread.DecoderToBitmapInterface {
    private companion object {
        const val SYNC_CHECK_INTERVAL_MS = 200L       // 同步检查间隔
        const val VIDEO_DELAY_MAX_MS = 100L           // 视频延迟最大值
        const val VIDEO_DELAY_MIN_MS = 10L            // 视频延迟最小值
        const val VIDEO_DELAY_ADJUST_STEP_MS = 5L     // 延迟调整步长
        const val CONSECUTIVE_THRESHOLD = 3     // 连续超限次数阈值
        const val DRIFT_THRESHOLD_FORWARD = 10   // 视频超前帧数阈值
        const val DRIFT_THRESHOLD_BACKWARD = 5   // 视频落后帧数阈值
    }

    // ========== 播放控制 ==========
    @Volatile
    private var cloudPlaybackIsOpen = false
    /**
     * Read by both play loops before each frame or packet; while true they poll every 50 ms and
     * send nothing, and setCloudPlaySpeed refuses to change speed.
     */
    @Volatile
    private var cloudVideoIsPausing = false
    /**
     * Set true by startCloudVideo and false by stop and cleanup; playWithFileOrderSync emits audio
     * packets only while it is true, whatever the play speed.
     */
    @Volatile
    private var isAudioProcessingActive = false  // 控制音频处理的开关
    /**
     * Holds the framno of the last video frame sent, reset to 0 on each start, and is the frame
     * number carried in progress events.
     */
    private var cloudFrameCount = 0
    /**
     * Audio packet index when audio packets are cached, otherwise video frame index; the same
     * index space as totalPackets and seekToIndex. The play loop writes it on an IO thread while
     * callers read it elsewhere.
     */
    @Volatile
    var currentIndex: Int = 0
        private set
    var onAudioConsumed: ((Int) -> Unit)? = null  // 音频消费回调

    // ========== 协程管理 ==========
    private var coroutineScope = CoroutineScope(Dispatchers.Default + Job())
    /**
     * The single running play job. startCloudVideo and seekToIndex replace it while holding
     * playbackMutex, and cleanup clears it without the lock.
     */
    private var cloudPlayJob: Job? = null
    /**
     * Guards the increment in notifyAudioConsumed, because a volatile field alone does not make ++
     * atomic.
     */
    private val audioConsumeLock = Any()  // 音频消费锁

    // ========== LiveData（UI 绑定）==========
    private val _updateCloudProgress = MutableLiveData<Event<Pair<String, Int>>>()

    /**
     * Posted with the formatted total time only when a play loop starts from index 0, so a seek
     * does not repost it.
     */
    private val _cloudVideoSumTime = MutableLiveData<Event<String>>()

    /**
     * Posted with the total frame count under the same rule as the total time: once, from index 0.
     */
    private val _cloudVideoSumFrame = MutableLiveData<Event<Int>>()

    // ========== 播放状态事件流 ==========
    private val _playbackStateChanged = MutableSharedFlow<PlaybackState>(extraBufferCapacity = 1)
    
    /**
     * No replay and one extra slot, so a collector that subscribes late misses earlier states.
     * Emit suspends while the slot is full and a collector lags, which can hold up the stop, parse
     * or play steps that emit here.
     */
    val playbackStateChanged: SharedFlow<PlaybackState> = _playbackStateChanged.asSharedFlow()
    // ========== SharedFlow（解码数据输出）==========
    private val _cloudVideoDataProcessor1 = MutableSharedFlow<Bitmap>(extraBufferCapacity = 16)

    /**
     * Each decoder output keeps up to 16 bitmaps for slow collectors. After that, new bitmaps are
     * dropped.
     */
    private val _cloudVideoDataProcessor2 = MutableSharedFlow<Bitmap>(extraBufferCapacity = 16)

    /**
     * Receives bitmaps from any decoder whose id contains neither "-1-" nor "-2-"; the decoders
     * started by this class are named with one of the two.
     */
    private val _cloudVideoDataProcessor3 = MutableSharedFlow<Bitmap>(extraBufferCapacity = 16)

    /**
     * Unlike the bitmap flows, this one is fed with emit, so once 16 packets wait for a slow
     * collector the play loop suspends and is paced by that collector. With no collector at all,
     * emit returns at once and the packet is lost.
     */
    private val _cloudAudioDataProcessor = MutableSharedFlow<CustomBufferData>(extraBufferCapacity = 16)

    // ========== 当前播放进度事件流 ==========
    private val _currentProgress = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = 1
    )
    /**
     * replay = 1 lets a new collector get the latest index at once; the play loops emit every 10th
     * index and the last index at the end.
     */
    val currentProgress: SharedFlow<Int> = _currentProgress.asSharedFlow()
    // ========== 核心缓存数据 ==========
    private data class VideoFrameData(
        val data: ByteArray,
        val bIFrame: Int,
        val length: Int,
        val h25: Int,
        val iCameraType: Int,
        val iSensorId: Int,
        val framno: Int,
        val filePosition: Long  // 在文件中的位置（用于排序）
    )
    /**
     * The three index fields are -1 as read from the file and are filled in by
     * mapAudioToVideoAndIFrames; playWithFileOrderSync relies on them.
     */
    private data class AudioPacketData(
        val data: ByteArray,
        val length: Int,
        val filePosition: Long,         // 在文件中的位置
        val videoFrameIndex: Int,       // 对应的视频帧索引（当前）
        val leftIFrameIndex: Int,       // 左I帧索引
        val rightIFrameIndex: Int       // 右I帧索引
    )
    /**
     * Totals from the trailer or from the estimate, kept so that a seek can restart playback
     * without reading the file again.
     */
    private data class FileMetadata(
        val cloudSumFrame: Int,
        val cloudSumTime: Long,
        val framZL: Int
    )
    /**
     * Null until processVideoFile finishes its first full read; it is assigned before playback
     * begins.
     */
    private var cachedMetadata: FileMetadata? = null
    /**
     * Uses the audio packet count when any audio is cached, otherwise the video frame count.
     * Example: 0 audio packets and 900 frames give 900; 1500 packets and 900 frames give 1500.
     */
    val totalPackets: Int
        get() = (cachedAudioPackets.takeIf { it.isNotEmpty() } ?: cachedVideoFrames).size

    // ========== 缓存列表 ==========
    private var cachedAudioPackets = listOf<AudioPacketData>()
    /**
     * Frames of both cameras in file order in one list; the entries of each audio packet index
     * into this list.
     */
    private var cachedVideoFrames = listOf<VideoFrameData>()
    /**
     * Indexes into cachedVideoFrames of frames whose type is 0 or 3, in ascending order.
     */
    private var cachedIFrames = listOf<Int>()  // I帧索引列表

    // ========== 同步状态追踪 ==========
    private data class SyncState(
        var currentVideoIndex: Int = 0,
        var currentAudioIndex: Int = 0,
        var videoDelayMs: Long = 0L,
        var lastSyncCheckTime: Long = 0L,
        var consecutiveSlowCount: Int = 0,  // 视频连续慢的次数
        var consecutiveFastCount: Int = 0   // 视频连续快的次数
    )
    private var syncState = SyncState()

    @Volatile
    private var lastConsumedAudioIndex: Int = -1

    /**
     * Set under playbackMutex before launchPlayJob, which opens the file from this path.
     */
    private var currentCloudVideoPath: String = ""
    /**
     * Written into the startcode of every audio buffer head that playWithFileOrderSync emits.
     */
    private val audioBufferStartCode = 0xFF00FF

    /**
     * Takes the values 1, 2, 4 and 8 through setCloudPlaySpeed. Both play loops read it on every
     * delay, so a change applies from the next frame or packet.
     */
    @Volatile
    private var playSpeed = 1  // 0x1: 1x, 0x2: 2x, 0x4:4x, 0x8: 8x

    /**
     * Serialises clearAudioBuffer, which pause, seek, stop, speed change and cleanup can call from
     * different threads.
     */
    private val audioLock = Any()
    /**
     * A coroutine Mutex is not reentrant, so code already holding it must call
     * stopCloudVideoInternal rather than stopCloudVideo or closeCloudPlayback, which would wait on
     * the lock forever.
     */
    private val playbackMutex = Mutex()  // 播放操作互斥锁

    /**
     * Builds the decoder ids "cloud-<did>-1-" and "cloud-<did>-2-". Start, stop, cleanup and
     * sendVideoFrame must see the same value to reach the same decoders.
     */
    var did: String = ""
    /**
     * Its UTF-8 bytes are the key for every record whose encryption flag is 1; processVideoFile
     * reads it during parsing.
     */
    var cloudKey: String = ""

    /**
     * Each call wraps the same four flows in new read-only views, so every caller sees the same
     * stream.
     */
    fun getCloudVideoDataProcessors(): CloudPlayerProcessors {
        return CloudPlayerProcessors(
            _cloudVideoDataProcessor1.asSharedFlow(),
            _cloudVideoDataProcessor2.asSharedFlow(),
            _cloudVideoDataProcessor3.asSharedFlow(),
            _cloudAudioDataProcessor.asSharedFlow()
        )
    }

    /**
     * Hands out the mutable LiveData objects themselves, not read-only views.
     */
    fun getUpdateProgressStatus(): CloudPlayerStatus {
        return CloudPlayerStatus(_updateCloudProgress, _cloudVideoSumTime, _cloudVideoSumFrame)
    }

    // 辅助函数：计算当前索引对应的时间点
    fun getTimeForIndex(index: Int): String {
        logManager.logD("cachedAudioPackets "+"index: $index" +
            " (总数: ${cachedAudioPackets.size})")
        // Uses the audio packet count as the denominator when audio exists, otherwise the frame
        // count, matching the index space of currentIndex.
        if (cachedAudioPackets.isNotEmpty()) {
            if (cachedAudioPackets.isEmpty() || cachedMetadata == null) return "00:00"
            // Example: index 750 of 1500 packets and cloudSumTime 60 give 0.5 × 60 = 30 s,
            // formatted by TimeUtil.
            val progress = index.toFloat() / cachedAudioPackets.size
            val totalSeconds = cachedMetadata!!.cloudSumTime * progress
            return TimeUtil.formatSeconds(totalSeconds.roundToLong())
        } else {
            // Returns "00:00" before any file has been parsed or when it had no frames.
            if (cachedVideoFrames.isEmpty() || cachedMetadata == null) return "00:00"
            val progress = index.toFloat() / cachedVideoFrames.size
            val totalSeconds = cachedMetadata!!.cloudSumTime * progress
            return TimeUtil.formatSeconds(totalSeconds.roundToLong())
        }
    }

    // ========== 跳帧功能 ==========
    /**
     * 跳转到指定索引并从该位置重新开始播放
     *
     * @param targetIndex 目标索引（有音频时为音频索引，否则为视频帧索引）
     */
    suspend fun seekToIndex(targetIndex: Int) {
        // In audio mode the target is rejected when it is out of range or no video is cached. In
        // video-only mode it goes through as given, and an index past the end leaves the frame
        // loop with nothing to play.
        logManager.logD("seekToIndex - $targetIndex")
        if (cachedAudioPackets.isNotEmpty()) {
            // 检查索引有效性
            if (targetIndex < 0 || targetIndex >= cachedAudioPackets.size) {
                logManager.logE("seekToAudioIndex - 索引越界: $targetIndex (总数: ${cachedAudioPackets.size})")
                return
            }

            if (cachedVideoFrames.isEmpty()) {
                logManager.logE("seekToAudioIndex - 缓存数据为空")
                return
            }

            logManager.logD("seekToAudioIndex - 跳转到音频索引: $targetIndex")
        } else {
            logManager.logD("seekToIndex - cachedAudioPackets.isEmpty()")
        }
        // The old job is cancelled and joined before currentIndex and the new job are set, so two
        // loops never feed the decoders at once. The decoders themselves keep running across a
        // seek.
        playbackMutex.withLock {
            clearAudioBuffer()
            cloudPlayJob?.cancelAndJoin()
            // Set before the new job starts so readers see the target at once, even before the
            // first packet is sent.
            currentIndex = targetIndex
            // 从目标位置重新启动播放任务
            cloudPlayJob = launchPlayJobFromIndex(targetIndex)
        }
    }

    /**
     * 关闭云端回放
     */
    suspend fun closeCloudPlayback() {
        // Does nothing when playback is not open, while stopCloudVideo runs the full stop
        // regardless.
        playbackMutex.withLock {
            if (cloudPlaybackIsOpen) {
                stopCloudVideoInternal()
            }
        }
    }
    suspend fun stopCloudVideo() {
        playbackMutex.withLock {
            stopCloudVideoInternal()
        }
    }

    /**
     * 停止云端视频（内部实现）
     */
    private suspend fun stopCloudVideoInternal() {
        // Caller must hold playbackMutex. The flags are cleared first so the loop stops emitting
        // audio and a pending speed-change block returns early. Emitting STOPPED can suspend if a
        // state collector lags.
        logManager.logD("stopCloudVideoInternal - 开始停止播放")

        // ✅ 第1步：立即标记为未播放状态
        cloudPlaybackIsOpen = false
        isAudioProcessingActive = false
        _playbackStateChanged.emit(PlaybackState.STOPPED)

        // ✅ 第2步：取消播放任务并等待其结束
        cloudPlayJob?.let { job ->
            logManager.logD("取消播放任务: ${job.hashCode()}")
            // The job has fully ended before the decoders are destroyed, so no frame is added to a
            // destroyed decoder.
            job.cancelAndJoin()  // 等待任务真正停止
            logManager.logD("播放任务已取消")
        }
        cloudPlayJob = null

        // ✅ 第3步：在 IO 线程销毁解码器
        withContext(Dispatchers.IO) {
            logManager.logD("销毁解码线程1")
            DecoderManager.destroyDecoder(
                "cloud-" + did + "-1-"
            )
            logManager.logD("销毁解码线程2")
            DecoderManager.destroyDecoder(
                "cloud-" + did + "-2-"
            )
        }

        // ✅ 第4步：清空音频缓冲区
        clearAudioBuffer()

        // ✅ 第5步：短暂延迟
        delay(100)

        logManager.logD("stopCloudVideoInternal - 停止播放完成")
    }
    /**
     * 清空音频缓冲区
     */
    private fun clearAudioBuffer() {
        // Failures are only logged, so stop, seek and pause carry on even if the reset throws.
        synchronized(audioLock) {
            try {
                _cloudAudioDataProcessor.resetReplayCache()
                logManager.logD("音频缓冲区已清空")
            } catch (e: Exception) {
                logManager.logE("清空音频缓冲区时出现异常: ${e.message}")
            }
        }
    }

    /**
     * Returns at once. Stopping, starting decoders and playback happen in a coroutine that waits
     * for the mutex. cloudKey is set before the lock is taken; did is set after the previous
     * playback is stopped.
     */
    fun startCloudVideo(path: String, did: String, cloudKey: String) {
        this.cloudKey = cloudKey
        logManager.logD("startCloudVideo - 请求播放: $path") // 记录传入的文件路径

        // Launched on the Default scope; a second call queues on the mutex and runs its stop and
        // start after the first has finished.
        coroutineScope.launch {
            // ✅ 获得互斥锁（防止多个播放操作同时执行）
            playbackMutex.withLock {
                logManager.logD("startCloudVideo - 获得锁，开始播放流程")

                // ✅ 第1步：如果正在播放，先停止
                if (cloudPlaybackIsOpen) {
                    logManager.logD("startCloudVideo - 停止当前播放")
                    // Holds the lock already, hence the internal variant.
                    stopCloudVideoInternal()  // 使用无锁版本
                }

                // ✅ 第2步：短暂延迟
                delay(200)

                // ✅ 第3步：准备新播放
                this@CloudStoragePlayer.did = did
                // Stored here, under the lock and before launchPlayJob, which opens the file from
                // this path.
                currentCloudVideoPath = path
                // Reset so progress from the previous file is not carried over.
                cloudFrameCount = 0
                cloudVideoIsPausing = false  // ✅ 默认不暂停
                // Audio packets are emitted whenever this flag is true, at any speed; the speed
                // only decides whether PLAYING is sent below.
                isAudioProcessingActive = true

                // ✅ 第4步：启动解码器
                withContext(Dispatchers.IO) {
                    // 第一个解码线程：普通相机
                    DecoderManager.startDecoder(
                        "cloud-${did}-1-",
                        this@CloudStoragePlayer,
                        "cloud-${did}-1-"
                    )
                    // 第二个解码线程：第二路相机
                    DecoderManager.startDecoder(
                        "cloud-${did}-2-",
                        this@CloudStoragePlayer,
                        "cloud-${did}-2-"
                    )
                }

                // ✅ 第5步：启动新的播放任务
                cloudPlayJob = launchPlayJob()

                // ✅ 第6步：标记为已播放
                cloudPlaybackIsOpen = true

                // ✅ 第7步：根据播放倍数决定是否启动音频
                if (playSpeed != 1) {
                    // 非1倍速时不启动音频
                    logManager.logD("startCloudVideo - 播放任务已启动(${playSpeed}倍速，不启动音频): ${cloudPlayJob?.hashCode()}")
                } else {
                    // PLAYING is sent only at 1x, after the job is launched and the open flag is
                    // set.
                    _playbackStateChanged.emit(PlaybackState.PLAYING)
                    // 1倍速时，启动音频
                    logManager.logD("startCloudVideo - 播放任务已启动(1倍速，启动音频): ${cloudPlayJob?.hashCode()}")
                }
            }
        }
    }

    private fun launchPlayJob(): Job {
        // Runs on IO because it reads the whole file and then stays in the timed play loop until
        // the end or cancellation.
        return coroutineScope.launch(Dispatchers.IO) {
            try {
                logManager.logD("launchPlayJob - 播放任务开始")
                // Reads the path set by startCloudVideo under the lock.
                val file = File(currentCloudVideoPath)
                if (!file.exists()) {
                    logManager.logE("launchPlayJob - 文件不存在: $currentCloudVideoPath")
                    return@launch
                }

                var cloudSumFrame = 0
                var cloudSumTime = 0L
                // Defaults to 15 when the trailer is missing or gives an unusable rate.
                var framZL = 15
                var isFileComplete = false  // 标记文件是否完整

                // 读取文件尾部，检查结束码和元数据
                FileInputStream(file).use { fileInputStream ->
                    if (!isActive) {
                        logManager.logD("launchPlayJob - 任务已取消（读取文件信息前）")
                        return@launch
                    }

                    // The trailer is the last 24 bytes: a 4-byte end code, 4 bytes of frame count,
                    // 4 bytes of total seconds, then 1 byte of frame rate; the rest is not read.
                    // Byte order is whatever CommonUtil.byteToInt uses.
                    val totalLength = fileInputStream.channel.size()
                    val metaDataSize = 24
                    
                    // A file of 24 bytes or fewer has no room for a trailer and goes straight to
                    // estimation.
                    if (totalLength > metaDataSize) {
                        fileInputStream.skip(totalLength - metaDataSize)

                        // 读取结束码
                        val endCodeBytes = ByteArray(4)
                        fileInputStream.read(endCodeBytes)
                        val endCode = CommonUtil.byteToInt(endCodeBytes)

                        // Only this exact end code counts as a complete file; any other value
                        // leads to a full scan.
                        if (endCode == 1000) {  // 文件结束码
                            isFileComplete = true

                            // 读取元数据
                            val cloudSumFrameBytes = ByteArray(4)
                            fileInputStream.read(cloudSumFrameBytes)
                            cloudSumFrame = CommonUtil.byteToInt(cloudSumFrameBytes)

                            val cloudSumTimeBytes = ByteArray(4)
                            fileInputStream.read(cloudSumTimeBytes)
                            cloudSumTime = CommonUtil.byteToInt(cloudSumTimeBytes).toLong()

                            val framZLBytes = ByteArray(1)
                            fileInputStream.read(framZLBytes)
                            framZL = framZLBytes[0].toInt()

                            // A trailer rate outside 5..30 is replaced by 15 before it is used for
                            // the consistency check below.
                            if (framZL !in 5..30) {
                                logManager.logW("帧率异常: $framZL，使用默认值15")
                                framZL = 15
                            }

                            // Integer division, so 900 frames at 15 give 60. If the trailer says
                            // 64 s, the gap of 4 exceeds 3, the file is treated as incomplete and
                            // rescanned with a rate of 15.
                            val calculatedTime = cloudSumFrame / framZL
                            if (abs(calculatedTime - cloudSumTime) > 3) {
                                logManager.logW("文件完整 但云存总时间不可信，计算总时间：$calculatedTime, cloudSumTime：$cloudSumTime, cloudSumFrame：$cloudSumFrame, framZL: $framZL")
                                // ✅ 总时间不可信，按不完整文件重新估算
                                isFileComplete = false
                                // Reset to 15 even when the trailer rate was in range, so the
                                // estimate and the pacing use 15.
                                framZL = 15
                            } else {
                                logManager.logD("完整文件云存总时间可信 - cloudSumFrame: $cloudSumFrame, cloudSumTime: $cloudSumTime, framZL: $framZL")
                            }
                        } else {
                            logManager.logW("文件不完整 (endCode=$endCode)，将进行估算")
                        }
                    } else {
                        logManager.logW("文件过小 (${totalLength}字节)，将进行估算")
                    }
                }

                // Stops here if cancelled after the trailer read, before the full scan or the
                // parse.
                if (!isActive) {
                    logManager.logD("launchPlayJob - 任务已取消（处理视频前）")
                    return@launch
                }

                // 如果文件不完整或数据异常，进行遍历估算
                if (!isFileComplete) {
                    // Scans the whole file once more to count frames, then divides by the frame
                    // rate.
                    val (calculatedFrames, calculatedTime) = estimateFileMetadata(file, framZL)
                    cloudSumFrame = calculatedFrames
                    cloudSumTime = calculatedTime
                    logManager.logD("估算结果 - cloudSumFrame: $cloudSumFrame, cloudSumTime: $cloudSumTime, framZL: $framZL")
                }
                // PARSED is emitted before processVideoFile, which reads the file again in full;
                // MAP_OVER follows when that read and the mapping are done.
                _playbackStateChanged.emit(PlaybackState.PARSED)

                processVideoFile(file, cloudSumFrame, cloudSumTime, framZL)
                logManager.logD("launchPlayJob - 播放任务正常结束")
            } catch (e: Exception) {
                // Cancellation is rethrown so the job ends as cancelled; any other exception ends
                // the job after a log line and leaves the caches as they were.
                if (e is CancellationException) {
                    logManager.logD("launchPlayJob - 播放任务被取消")
                    throw e
                }
                logManager.logE("launchPlayJob - 播放任务异常: ${e.message}")
            }
        }
    }
    /**
     * 遍历文件估算元数据
     * @param file 文件路径
     * @param framZL 帧率
     * @return Pair(视频帧总数, 总时长秒)
     */
    private suspend fun estimateFileMetadata(file: File, framZL: Int): Pair<Int, Long> {
        // The header layout is: 4-byte start code, 4-byte payload length, 4-byte frame number, 1
        // unnamed byte, 1 frame type, 1 camera type, 1 sensor id, 1 encryption flag and 7 more
        // bytes, 24 bytes in all, followed by the payload.
        logManager.logD("开始估算文件元数据...")
        var videoFrameCount = 0
        var audioPacketCount = 0

        // The loop runs until available() reports 0 or the calling job is cancelled;
        // coroutineContext is that of the play job.
        FileInputStream(file).use { inputStream ->
            while (inputStream.available() != 0 && coroutineContext.isActive) {
                try {
                    // 读取起始码
                    val startCodeBytes = ByteArray(4)
                    if (inputStream.read(startCodeBytes) == -1) break
                    val startCode = CommonUtil.byteToInt(startCodeBytes)

                    // 只处理帧起始码
                    if (startCode != 0x12C && startCode != 0x190) {
                        // A record that does not start with 0x12C or 0x190 is logged, and the next
                        // 4 bytes are read as a new start code.
                        logManager.logD("startCode: $startCode")
                        continue
                    }

                    // 跳过头部字段
                    val payloadLengthBytes = ByteArray(4)
                    if (inputStream.read(payloadLengthBytes) == -1) break
                    val payloadLength = CommonUtil.byteToInt(payloadLengthBytes)

                    val frameNumberBytes = ByteArray(4)
                    if (inputStream.read(frameNumberBytes) == -1) break
                    val frameNumber = CommonUtil.byteToInt(frameNumberBytes)

                    if (inputStream.read(ByteArray(1)) == -1) break  // threeValue

                    val iFrameBytes = ByteArray(1)
                    if (inputStream.read(iFrameBytes) == -1) break
                    val iFrame = iFrameBytes[0].toInt()

                    if (inputStream.read(ByteArray(1)) == -1) break  // iCameraType

                    if (inputStream.read(ByteArray(1)) == -1) break  // sensorId

                    if (inputStream.read(ByteArray(1)) == -1) break  // 加密标志

                    if (inputStream.read(ByteArray(7)) == -1) break  // other

                    // 验证数据长度并跳过数据
                    if (payloadLength in 0..1048576) {
                        // Only the frame type is needed, so the payload is skipped rather than
                        // read.
                        inputStream.skip(payloadLength.toLong())

                        // Types 0, 1 and 3 count as video and 0x0D as audio; any other type is
                        // skipped without being counted.
                        when (iFrame) {
                            0, 1, 3 -> videoFrameCount++  // 视频帧
                            0x0D -> audioPacketCount++    // 音频包
                        }
                    } else {
                        logManager.logD("Err 2错误")
                        inputStream.skip(payloadLength.toLong())
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    logManager.logE("解析异常: ${e.message}")
                    break
                }
            }
        }

        // 基于视频帧数量和帧率估算时长
        val estimatedTime = if (videoFrameCount > 0) {
            (videoFrameCount.toFloat() / framZL).toLong()
        } else {
            0L
        }

        // Example: 1000 video frames at 15 give 66.67, truncated to 66 s; no video frames give 0.
        logManager.logD("估算完成 - 视频帧: $videoFrameCount, 音频包: $audioPacketCount, 估算时间: ${estimatedTime}秒")
        return Pair(videoFrameCount, estimatedTime)
    }

    /**
     * 从指定索引开始播放（用于跳转功能）
     */
    private fun launchPlayJobFromIndex(startIndex: Int): Job {
        // Uses only the caches filled by processVideoFile and never reopens the file.
        return coroutineScope.launch(Dispatchers.IO) {
            try {
                logManager.logD("launchPlayJobFromIndex - 从索引 $startIndex 开始播放")
                // Video-only mode searches forward from startIndex for the first frame of type 0
                // or 3 so decoding starts on such a frame. Example: start 37 with those frames at
                // 30 and 45 starts at 45; with none after 37 it starts at 37.
                if(cachedAudioPackets.isEmpty()) {
                    // 从起始索引向后查找第一个I帧，找不到则使用起始索引
                    var finalStartVideoIndex = startIndex
                    for (i in startIndex until cachedVideoFrames.size) {
                        if (cachedVideoFrames[i].bIFrame == 0 || cachedVideoFrames[i].bIFrame == 3) {
                            finalStartVideoIndex = i
                            break
                        }
                    }
                    logManager.logD("startIndex " + startIndex + " -final startFrameAroundIndex " + finalStartVideoIndex)
                    // 无音频包，按视频帧播放
                    playWithoutAudio(
                        videoFrames = cachedVideoFrames,
                        cloudSumFrame = cachedMetadata!!.cloudSumFrame,
                        cloudSumTime = cachedMetadata!!.cloudSumTime,
                        framZL = cachedMetadata!!.framZL,
                        startIndex = finalStartVideoIndex
                    )
                }else{
                    // 检查缓存数据
                    if (cachedVideoFrames.isEmpty() || cachedMetadata == null) {
                        // Audio mode needs both the frames and the totals cached; without them the
                        // job ends at once.
                        logManager.logE("launchPlayJobFromIndex - 缓存数据为空")
                        return@launch
                    }

                    // The audio index is passed unchanged; playWithFileOrderSync sends that
                    // packet's left I-frame first to give the decoder a starting point.
                    playWithFileOrderSync(
                        audioPackets = cachedAudioPackets,
                        videoFrames = cachedVideoFrames,
                        cloudSumFrame = cachedMetadata!!.cloudSumFrame,
                        cloudSumTime = cachedMetadata!!.cloudSumTime,
                        framZL = cachedMetadata!!.framZL,
                        startIndex = startIndex
                    )
                }
                logManager.logD("launchPlayJobFromIndex - 播放任务正常结束")
            } catch (e: Exception) {
                if (e is CancellationException) {
                    logManager.logD("launchPlayJobFromIndex - 播放任务被取消")
                    throw e
                }
                logManager.logE("launchPlayJobFromIndex - 播放任务异常: ${e.message}")
            }
        }
    }

    /**
     * Reads every record into memory, replaces the caches, maps audio to video and then blocks in
     * the play loop until playback ends or the job is cancelled.
     */
    private suspend fun processVideoFile(file: File, cloudSumFrame: Int, cloudSumTime: Long, framZL: Int) {
        logManager.logD("processVideoFile - 开始预读文件，建立音视频映射")

        val videoFrameList = mutableListOf<VideoFrameData>()
        val audioPacketList = mutableListOf<AudioPacketData>()
        // Starts at 1 and becomes 2 at the first record with start code 0x190; nothing in this
        // read sets it back to 1. Its value is stored as h25 on each frame.
        var cameraId = 1
        FileInputStream(file).use { inputStream ->
            var currentFileStreamPosition = 0L  // 追踪当前读取位置

            // Stops at the end of the stream, on a failed read, on an exception or on
            // cancellation.
            while (inputStream.available() != 0 && coroutineContext.isActive) {
                try {
                    // 读取起始码
                    val startCodeBytes = ByteArray(4)
                    if (inputStream.read(startCodeBytes) == -1) break
                    // The offset of the start code, measured from the bytes this loop counts; the
                    // mapping orders audio against video by this value alone.
                    val startCodeStartPos = currentFileStreamPosition
                    currentFileStreamPosition += 4

                    val startCode = CommonUtil.byteToInt(startCodeBytes)

                    // 切换到第二路相机
                    if (startCode == 0x190){
                        cameraId = 2
                    }
                    // 只处理帧起始码
                    if (startCode != 0x12C && startCode != 0x190) {
                        // Skipped start codes still advance the position by 4, so later offsets
                        // stay in step with the bytes read.
                        continue
                    }

                    // 读取帧头
                    val payloadLengthBytes = ByteArray(4)
                    if (inputStream.read(payloadLengthBytes) == -1) break
                    currentFileStreamPosition += 4
                    val payloadLength = CommonUtil.byteToInt(payloadLengthBytes)

                    val frameNumberBytes = ByteArray(4)
                    if (inputStream.read(frameNumberBytes) == -1) break
                    currentFileStreamPosition += 4
                    val frameNumber = CommonUtil.byteToInt(frameNumberBytes)

                    if (inputStream.read(ByteArray(1)) == -1) break
                    currentFileStreamPosition += 1

                    val iFrameBytes = ByteArray(1)
                    if (inputStream.read(iFrameBytes) == -1) break
                    currentFileStreamPosition += 1
                    val iFrame = iFrameBytes[0].toInt()

                    val iCameraTypeBytes = ByteArray(1)
                    if (inputStream.read(iCameraTypeBytes) == -1) break
                    currentFileStreamPosition += 1
                    val iCameraType = iCameraTypeBytes[0].toInt()

                    val iSensorIdBytes = ByteArray(1)
                    if (inputStream.read(iSensorIdBytes) == -1) break
                    currentFileStreamPosition += 1
                    val iSensorId = iSensorIdBytes[0].toInt()

                    // 加密标志
                    val encryptFlagBytes = ByteArray(1)
                    if (inputStream.read(encryptFlagBytes) == -1) break
                    currentFileStreamPosition += 1

                    if (inputStream.read(ByteArray(7)) == -1) break
                    currentFileStreamPosition += 7

                    // 验证数据长度
                    if (payloadLength < 0 || payloadLength > 1048576) {
                        // The length is outside 0..1048576; the loop skips by that length and goes
                        // on to the next record.
                        logManager.logE("预读 - 数据长度异常: $payloadLength")
                        // 跳过这个帧，继续搜索下一个
                        inputStream.skip(payloadLength.toLong())
                        currentFileStreamPosition += payloadLength
                        continue
                    }

                    // 读取数据
                    val data = ByteArray(payloadLength)
                    // Only end of stream stops here; the whole payload is then stored as the frame
                    // or packet data.
                    if (inputStream.read(data) == -1) break
                    currentFileStreamPosition += payloadLength

                    // 解密
                    if (encryptFlagBytes[0].toInt() == 1) {
                        // The same data array is passed with the key bytes and the frame number,
                        // and that array is what is stored below.
                        val tmpBytes = cloudKey.toByteArray(StandardCharsets.UTF_8)
                        DesUtils.zmsOssDecrypt(data, tmpBytes, frameNumber)
                    }

                    // 分类存储
                    when (iFrame) {
                        // Types 0, 1 and 3 go to the video list with the camera number current at
                        // this point.
                        0, 1, 3 -> {
                            videoFrameList.add(
                                VideoFrameData(
                                    data = data,
                                    bIFrame = iFrame,
                                    length = payloadLength,
                                    h25 = cameraId,
                                    iCameraType = iCameraType,
                                    iSensorId = iSensorId,
                                    framno = frameNumber,
                                    filePosition = startCodeStartPos  // 记录在文件中的位置
                                )
                            )
                        }
                        // Type 0x0D goes to the audio list; the index fields are filled in by the
                        // mapping step.
                        0x0D -> {
                            audioPacketList.add(
                                AudioPacketData(
                                    data = data,
                                    length = payloadLength,
                                    filePosition = startCodeStartPos,  // 记录在文件中的位置
                                    videoFrameIndex = -1,
                                    leftIFrameIndex = -1,
                                    rightIFrameIndex = -1
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown; other errors end the read and keep the records
                    // read so far.
                    if (e is CancellationException) throw e
                    logManager.logE("预读异常: ${e.message}")
                    break
                }
            }
        }

        logManager.logD("预读完成 - 视频帧: ${videoFrameList.size}, 音频包: ${audioPacketList.size}")

        // A cancelled read returns before the caches are touched, so they still hold the previous
        // file's data.
        if (!coroutineContext.isActive) {
            return
        }

        // ✅ 第2步：找出所有I帧并记录索引
        val iFrameIndices = mutableListOf<Int>()
        // Frames of type 0 and 3 count as I-frames; type 1 does not.
        videoFrameList.forEachIndexed { index, frame ->
            if (frame.bIFrame == 0 || frame.bIFrame == 3) {
                iFrameIndices.add(index)
            }
        }

        logManager.logD("找到 ${iFrameIndices.size} 个I帧: $iFrameIndices")

        // ✅ 缓存数据
        cachedVideoFrames = videoFrameList
        // The frame and I-frame lists are replaced only after a full read, and the totals are set
        // alongside them for later seeks.
        cachedIFrames = iFrameIndices
        // Stores the trailer or estimated totals for seekToIndex and getTimeForIndex.
        cachedMetadata = FileMetadata(cloudSumFrame, cloudSumTime, framZL)

        // ========== 第3步：如果有音频包，进行音视频映射 ==========
        if (audioPacketList.isNotEmpty()) {
            // Only a file with audio replaces the cached audio list; its result fixes the index
            // space for currentIndex and seeks.
            cachedAudioPackets = mapAudioToVideoAndIFrames(
                audioPackets = audioPacketList,
                videoFrames = videoFrameList,
                iFrameIndices = iFrameIndices
            )

            logManager.logD("音视频映射完成，开始播放")

            // ===== 发出播放状态事件 =====
            _playbackStateChanged.emit(PlaybackState.MAP_OVER)

            // Reset before the loop, which then writes it for each packet.
            currentIndex = 0

            // 按文件顺序 + I帧同步播放
            playWithFileOrderSync(
                audioPackets = cachedAudioPackets,
                videoFrames = videoFrameList,
                cloudSumFrame = cloudSumFrame,
                cloudSumTime = cloudSumTime,
                framZL = framZL
            )
        } else {
            // ========== 无音频时，按视频帧顺序直接播放 ==========
            logManager.logD("无音频完成，开始播放")

            // ===== 发出播放状态事件 =====
            _playbackStateChanged.emit(PlaybackState.MAP_OVER)

            // Reset before the frame loop, which then writes it for each frame.
            currentIndex = 0

            // 按文件顺序播放所有视频帧
            playWithoutAudio(
                videoFrames = videoFrameList,
                cloudSumFrame = cloudSumFrame,
                cloudSumTime = cloudSumTime,
                framZL = framZL
            )
        }
    }

    /**
     * 【核心方法】基于文件位置的音视频映射
     * 
     * 原理：
     * - 音频包基于 filePosition 字段确定在文件中的位置
     * - 视频帧通过 filePosition 也知道在文件中的位置
     * - 通过位置关系将音频包映射到视频帧和I帧
     * 
     * 映射结果：
     * 1. videoFrameIndex：位置早于音频包的最后一个视频帧（至少为0）
     * 2. leftIFrameIndex：不大于 videoFrameIndex 的最后一个I帧，没有则取第一个I帧
     * 3. rightIFrameIndex：不小于音频包之后第一个视频帧的第一个I帧，没有则取最后一个I帧
     */
    private fun mapAudioToVideoAndIFrames(
        audioPackets: List<AudioPacketData>,
        videoFrames: List<VideoFrameData>,
        iFrameIndices: List<Int>
    ): List<AudioPacketData> {
        // ✅ 前置检查：必须有视频帧和I帧
        if (videoFrames.isEmpty() || iFrameIndices.isEmpty()) {
            // Without frames or I-frames the packets are returned with their indexes still -1, and
            // playWithFileOrderSync then sends no video for them.
            logManager.logW("没有视频帧或I帧，无法建立映射")
            return audioPackets
        }

        logManager.logD("开始基于文件位置映射音视频")
        logManager.logD("  - 音频包总数: ${audioPackets.size}")
        logManager.logD("  - 视频帧总数: ${videoFrames.size}")
        logManager.logD("  - I帧总数: ${iFrameIndices.size}")

        // Example: frames at offsets 0, 100, 200 and 300 (indexes 0 to 3), I-frames [0, 3], packet
        // at 150. That gives video index 1 and next frame 2, so the left I-frame is 0 and the
        // right is 3. Each packet scans both lists in full.
        val mappedAudioPackets = audioPackets.map { audioPacket ->
            // ========== Step 1: 找出音频包对应的视频帧索引（基于文件位置） ==========
            // 策略：找到在文件位置上"最后一个早于音频包"的视频帧
            // 即：videoFrame.filePosition < audioPacket.filePosition
            var videoFrameIndex = videoFrames.indexOfLast { frame ->
                frame.filePosition < audioPacket.filePosition
            }

            // ✅ 确保视频帧索引有效（至少为0）
            videoFrameIndex = videoFrameIndex.coerceAtLeast(0)

            // 音频包之后的第一个视频帧，没有则取最后一帧
            var nextVideoFrameIndex = videoFrames.indexOfFirst { frame ->
                frame.filePosition > audioPacket.filePosition
            }
            // A packet after the last video frame uses the last frame as its next frame.
            if (nextVideoFrameIndex == -1) {
                nextVideoFrameIndex = videoFrames.lastIndex
            }

            // ========== Step 2: 获取I帧信息 ==========
            // ① 找出不大于当前视频帧索引的最后一个I帧，即左I帧
            var leftIFrameIdx = iFrameIndices.lastOrNull { it <= videoFrameIndex } ?: iFrameIndices.first()

            // ② 找出不小于音频包之后第一个视频帧索引的第一个I帧，即右I帧
            var rightIFrameIdx = iFrameIndices.firstOrNull { it >= nextVideoFrameIndex } ?: iFrameIndices.last()

            // ✅ 返回映射后的数据（包含所有映射信息）
            audioPacket.copy(
                videoFrameIndex = videoFrameIndex,          // 当前实际对应的视频帧
                leftIFrameIndex = leftIFrameIdx,            // 从I帧开始播放
                rightIFrameIndex = rightIFrameIdx           // 右侧I帧
            )
        }

        // ========== 最终统计 ==========
        logManager.logD("映射完成:")

        val firstMapped = mappedAudioPackets.firstOrNull()
        logManager.logD("  - 第一个音频包 -> 视频帧#${firstMapped?.videoFrameIndex}, 左I帧#${firstMapped?.leftIFrameIndex}")

        val lastMapped = mappedAudioPackets.lastOrNull()
        logManager.logD("  - 最后一个音频包 -> 视频帧#${lastMapped?.videoFrameIndex}, 右I帧#${lastMapped?.rightIFrameIndex}")

        return mappedAudioPackets
    }

    /**
     * 【无音频模式】按视频帧顺序逐帧播放
     */
    private suspend fun playWithoutAudio(
        videoFrames: List<VideoFrameData>,
        cloudSumFrame: Int,
        cloudSumTime: Long,
        framZL: Int,
        startIndex: Int = 0
    ) {
        // ========== 前置检查 ==========
        if (videoFrames.isEmpty()) {
            // With no frames there is nothing to pace, and no totals or progress are posted.
            return
        }

        logManager.logD("========== 开始基于文件顺序播放 ==========")
        logManager.logD("音频包总数: ${0}, 视频帧总数: ${videoFrames.size}")
        logManager.logD("起始索引: $startIndex, 总时长: ${cloudSumTime}秒")

        // ========== 初始化标志 ==========
        val isFirstTime = startIndex == 0

        // The loop below sends the first frame: startIndex is the I-frame playback begins at.
        if (isFirstTime) {
            // Posted only when starting from index 0, so seeks do not repost the totals.
            _cloudVideoSumTime.postValue(Event(TimeUtil.formatSeconds(cloudSumTime)))
            _cloudVideoSumFrame.postValue(Event(cloudSumFrame))
        }
        // ========== 按索引逐帧播放视频 ==========
        for (i in startIndex until videoFrames.size) {
            // Polls every 50 ms so a pause takes effect before the next frame is sent.
            while (cloudVideoIsPausing && coroutineContext.isActive) {
                delay(50)
            }
            if (!coroutineContext.isActive) break
            // Set before the frame is sent, so readers see the frame being played.
            currentIndex = i
            sendVideoFrame(videoFrames[i])
            // The frame's time at the file's frame rate, shortened by the play speed.
            delay(calculateSleepTime(videoFrames[i].iCameraType, videoFrames[i].bIFrame, framZL))
            // Progress goes out every 10th frame index, plus once more after the loop.
            if (i % 10 == 0) {
                _currentProgress.emit(i)
            }
            // ===== 更新进度信息 =====
            cloudFrameCount = videoFrames[i].framno
            // Posts when framno is a multiple of 15. Example: framno 450 of 900 frames over 60 s
            // gives 30 s.
            if (videoFrames[i].framno % 15 == 0) {
                val currentTimeSec = (cloudSumTime * (videoFrames[i].framno.toFloat() / cloudSumFrame)).toLong()
                val currentTimeFormatted = TimeUtil.formatSeconds(currentTimeSec)
                _updateCloudProgress.postValue(Event(Pair(currentTimeFormatted, cloudFrameCount)))
            }
        }

        _currentProgress.emit(videoFrames.size - 1)

        // The final time, the full total, is posted only if the loop was not cancelled.
        if (coroutineContext.isActive && videoFrames.isNotEmpty()) {
            val lastFrame = videoFrames.last()
            val actualTimeFormatted = TimeUtil.formatSeconds(cloudSumTime)
            _updateCloudProgress.postValue(Event(Pair(actualTimeFormatted, lastFrame.framno)))
        }

        logManager.logD("========== 播放完成 ==========")
    }
    /**
     * 【核心方法】按音频包顺序播放，并同步发送对应的视频帧
     * 
     * 播放流程：
     * - 首次使用 leftIFrameIndex 找到起始I帧
     * - 后续逐个处理audioPackets：
     *   * 取出 audioPacket[i] 的 videoFrameIndex 和 leftIFrameIndex
     *   * ✅ 必要时发送连续的视频帧（I帧 + P帧）
     *   * ✅ 发送音频包
     *   * 记录 lastLocatedVideoFrameIndex 用于下一轮判断
     */
    private suspend fun playWithFileOrderSync(
        audioPackets: List<AudioPacketData>,
        videoFrames: List<VideoFrameData>,
        cloudSumFrame: Int,
        cloudSumTime: Long,
        framZL: Int,
        startIndex: Int = 0
    ) {
        logManager.logD("========== 开始基于文件顺序播放 ==========")
        logManager.logD("音频包总数: ${audioPackets.size}, 视频帧总数: ${videoFrames.size}")
        logManager.logD("起始索引: $startIndex, 总时长: ${cloudSumTime}秒")

        // ========== 初始化标志 ==========
        var isFirstTime = startIndex == 0

        // ========== 首帧显示 ==========
        var lastLocatedVideoFrameIndex = -1
        // The start packet's left I-frame is sent before the loop and recorded as the last frame
        // sent, followed by a 50 ms gap.
        if (startIndex < audioPackets.size) {
            val firstLeftIdx = audioPackets[startIndex].leftIFrameIndex
            if (firstLeftIdx >= 0 && firstLeftIdx < videoFrames.size) {
                logManager.logD("发送起始I帧 #$firstLeftIdx")
                sendVideoFrame(videoFrames[firstLeftIdx])
                lastLocatedVideoFrameIndex = firstLeftIdx
                delay(50)
            }
        }

        // ========== 计算音频延迟 ==========
        val audioDelay = if (audioPackets.isNotEmpty() && cloudSumTime > 0) {
            (1000L * cloudSumTime / audioPackets.size).coerceIn(10, 200)
        } else {
            // Used when there are no packets or the total time is 0, then divided by the speed
            // like the computed delay.
            40L
        }
        logManager.logD("音频延迟: ${audioDelay}ms (总时长: ${cloudSumTime}s, 音频包: ${audioPackets.size})")

        // ========== 逐个处理音频包 ==========
        for (audioIndex in startIndex until audioPackets.size) {
            // Set before the cancellation and pause checks, so a paused loop reports the packet it
            // is waiting on.
            currentIndex = audioIndex
            if (!coroutineContext.isActive) {
                logManager.logD("播放被取消")
                break
            }

            // ===== Step 1: 暂停检查 =====
            while (cloudVideoIsPausing && coroutineContext.isActive) {
                delay(50)
            }
            if (!coroutineContext.isActive) break

            // ===== Step 2: 获取该音频包的数据和映射信息 =====
            val audioPacket = audioPackets[audioIndex]

            // ===== Step 3: 更新第一帧进度信息 =====
            if (isFirstTime) {
                _cloudVideoSumTime.postValue(Event(TimeUtil.formatSeconds(cloudSumTime)))
                _cloudVideoSumFrame.postValue(Event(cloudSumFrame))
                isFirstTime = false
            }

            // ===== Step 4: 【关键】根据音频包的映射信息发送对应的视频帧 =====
            // 发送音频包对应的实际视频帧（跳过已发送）
            // audioPacket.videoFrameIndex 是音频包在文件中对应的视频帧索引（可能和I帧不同）
            val targetVideoFrameIndex = audioPacket.videoFrameIndex
            // Video is sent only when this packet maps to a frame other than the last one sent;
            // several packets mapping to the same frame send it once.
            if (targetVideoFrameIndex != lastLocatedVideoFrameIndex &&
                targetVideoFrameIndex >= 0 && targetVideoFrameIndex < videoFrames.size) {
                var firstIFrameIndex = audioPacket.leftIFrameIndex
                // Frames already sent are not sent again. Example: last sent 12, left I-frame 10,
                // target 15 sends 13..15. Last sent 12, left I-frame 30, target 33 sends 30..33,
                // skipping 13..29 so decoding resumes at an I-frame.
                firstIFrameIndex = firstIFrameIndex.coerceAtLeast(lastLocatedVideoFrameIndex + 1)
                // A target at or behind the last frame sent sends nothing.
                if (firstIFrameIndex <= targetVideoFrameIndex){
                    // 依次发送 firstIFrameIndex 到 targetVideoFrameIndex 的视频帧，I帧后稍作延迟
                    for (idx in firstIFrameIndex..targetVideoFrameIndex) {
                        if (!coroutineContext.isActive) break

                        val frameToSend = videoFrames[idx]
                        sendVideoFrame(frameToSend)
                        lastLocatedVideoFrameIndex = idx
                        cloudFrameCount = frameToSend.framno

                        if (frameToSend.framno % 15 == 0) {
                            val elapsedTimeText = TimeUtil.formatSeconds((cloudSumTime * (frameToSend.framno.toFloat() / cloudSumFrame)).toLong())
                            _updateCloudProgress.postValue(Event(Pair(elapsedTimeText, cloudFrameCount)))
                        }
                        // Adds a 20 ms gap after each frame of type 0 or 3.
                        if (frameToSend.bIFrame == 0 || frameToSend.bIFrame == 3) delay(20)
                    }
                }
                // Set to the target even when the inner loop sent nothing or stopped early.
                lastLocatedVideoFrameIndex = targetVideoFrameIndex
            }

            // ===== Step 5: 发送音频包数据 =====
            if (isAudioProcessingActive && coroutineContext.isActive) {
                // Each packet goes out with a head holding its payload length and the fixed start
                // code.
                val customBufferHead = CustomBufferHead()
                customBufferHead.let { head ->
                    head.length = audioPacket.length
                    head.startcode = audioBufferStartCode
                }
                val customBufferData = CustomBufferData()
                customBufferData.let { data ->
                    data.head = customBufferHead
                    data.data = audioPacket.data
                }
                _cloudAudioDataProcessor.emit(customBufferData)
            }

            // This per-packet delay sets the pace of both audio and video. It comes from total
            // seconds divided by packet count, limited to 10..200 ms, and is divided by the play
            // speed. Example: 60 s and 1500 packets give 1000 * 60 / 1500 = 40 ms at 1x.
            delay(audioDelay / playSpeed)

            // Progress goes out every 10th packet index, plus the last index after the loop.
            if (audioIndex % 10 == 0) {
                _currentProgress.emit(audioIndex)
            }
        }
        _currentProgress.emit(audioPackets.size - 1)

        if (coroutineContext.isActive && videoFrames.isNotEmpty()) {
            val lastFrame = videoFrames.last()
            val actualTimeFormatted = TimeUtil.formatSeconds(cloudSumTime)
            _updateCloudProgress.postValue(Event(Pair(actualTimeFormatted, lastFrame.framno)))
        }

        logManager.logD("========== 播放完成 ==========")
    }

    /**
     * Picks the decoder: camera type 2 with sensor 0 goes to decoder 1, camera type 2 with any
     * other sensor goes to decoder 2, and every other camera type goes to decoder 1.
     */
    private fun sendVideoFrame(videoFrame: VideoFrameData) {
        val identification = if (videoFrame.iCameraType == 2){
            if (videoFrame.iSensorId == 0){
                "cloud-${did}-1-"
            }else{
                "cloud-${did}-2-"
            }
        }else{
            "cloud-${did}-1-"
        }
        if (videoFrame.bIFrame != 0){
        }
        // Passes the data, frame type, length and h25 unchanged to the decoder chosen above.
        DecoderManager.addVideoData(
            identification,
            videoFrame.data,
            videoFrame.bIFrame,
            videoFrame.length,
            videoFrame.h25
        )
    }

    private fun calculateSleepTime(cameraType: Int, bIFrame: Int, framZL: Int): Long {
        // Camera type 2 waits 1200 / (framZL × 2 × speed) ms, other types 1500 / (framZL × speed),
        // in integer division; a speed outside 1, 2, 4 and 8 uses the 1x value.
        return if (cameraType == 2) {
            when(playSpeed) {
                // Example at framZL 15: 1200 / 30 = 40 ms.
                1 -> 1200L / (framZL*2)
                2 -> 1200L / (framZL*4)
                4 -> 1200L / (framZL*8)
                8 -> 1200L / (framZL*16)
                else -> 1200L / (framZL*2)
            }
        } else {
            when(playSpeed) {
                // Example at framZL 15: 1500 / 15 = 100 ms; at 4x, 1500 / 60 = 25 ms.
                1 -> 1500L / framZL
                2 -> 1500L / (framZL*2)
                4 -> 1500L / (framZL*4)
                8 -> 1500L / (framZL*8)
                else -> 1500L / framZL
            }
        }
    }

    // ========== 暂停恢复控制 ==========
    fun replayCloudVideo() {
        // 1. 恢复播放标志
        cloudVideoIsPausing = false

        // 2. 1倍速时通知启动音频
        coroutineScope.launch {
            // The flag is already cleared above, so the loop resumes within 50 ms; only the
            // PLAYING event depends on the speed.
            if (playSpeed != 1) {
                logManager.logD("replayCloudVideo - 恢复播放(${playSpeed}倍速，不启动音频)")
            } else {
                _playbackStateChanged.emit(PlaybackState.PLAYING)
                logManager.logD("replayCloudVideo - 恢复播放(1倍速，启动音频)")
            }
        }
    }

    /**
     * Sets the flag first, so the loop stops at its next pause check, then clears audio.
     */
    fun pauseCloudVideo(){
        // 1. 暂停播放标志
        cloudVideoIsPausing = true

        // 2. 【关键】清空音频缓冲区
        clearAudioBuffer()

        // PAUSED is emitted from a launched coroutine, so it can reach collectors after this
        // method returns.
        coroutineScope.launch {
            _playbackStateChanged.emit(PlaybackState.PAUSED)
        }

        logManager.logD("pauseCloudVideo - 已暂停并清空音频缓冲区")
    }
    // ========== 播放速度控制 ==========
    fun setCloudPlaySpeed(): Int {
        // 如果暂停中，不允许切换速度
        if (cloudVideoIsPausing) {
            // While paused the speed stays unchanged and its current value is returned.
            logManager.logD("setCloudPlaySpeed - 暂停状态下不允许切换倍速")
            return playSpeed
        }

        val oldSpeed = playSpeed
        // Cycles through 1, 2, 4, 8 and back to 1; example: 8 becomes 1, 2 becomes 4.
        playSpeed = if (playSpeed == 8) 1 else playSpeed * 2

        // The speed changes even when nothing is playing; only the state events depend on playback
        // being open.
        coroutineScope.launch {
            if (!cloudPlaybackIsOpen) return@launch

            // 如果从非1倍速切换到1倍速，启动音频
            if (playSpeed == 1 && oldSpeed != 1) {
                // Leaving a higher speed for 1x sends PLAYING, as a fresh start at 1x does.
                _playbackStateChanged.emit(PlaybackState.PLAYING)
                logManager.logD("setCloudPlaySpeed - 恢复1倍速，启动音频")
            }
            // 如果从1倍速切换到非1倍速，暂停音频
            else if (playSpeed != 1 && oldSpeed == 1) {
                // Leaving 1x clears the audio buffer and sends PAUSED; the loop still emits
                // packets while audio processing is active.
                clearAudioBuffer()  // 清空缓冲区
                _playbackStateChanged.emit(PlaybackState.PAUSED)
                logManager.logD("setCloudPlaySpeed - 切换到${playSpeed}倍速，停止音频")
            }
        }

        return playSpeed
    }

    // ========== 音频消费计数 ==========
    fun notifyAudioConsumed() {
        // Counts calls only; the counter starts at -1 and is not reset by a new start.
        synchronized(audioConsumeLock) {
            lastConsumedAudioIndex++
        }
    }

    // ========== 资源清理 ==========
    fun cleanup() {
        // Not suspending: it cancels the job without waiting for it to end, unlike
        // stopCloudVideoInternal, and does not take playbackMutex.
        logManager.logD("cleanup - 开始清理")

        isAudioProcessingActive = false
        cloudPlaybackIsOpen = false

        // 清空音频缓冲区
        clearAudioBuffer()

        // 取消播放任务
        cloudPlayJob?.cancel()
        // Cleared so a later seek or stop finds no old job to cancel.
        cloudPlayJob = null

        // 销毁解码器
        DecoderManager.destroyDecoder(
            "cloud-${did}-1-"
        )
        // Destroys the decoders on the calling thread, using the did that is current at this
        // moment.
        DecoderManager.destroyDecoder(
            "cloud-${did}-2-"
        )

        // 取消协程作用域
        coroutineScope.cancel()
        // A fresh scope lets later starts launch again after this one is cancelled.
        coroutineScope = CoroutineScope(Dispatchers.Default + Job())

        // 清空缓存
        cachedAudioPackets = emptyList()
        // The cached audio and video lists are emptied here; totalPackets then reports 0.
        cachedVideoFrames = emptyList()

        logManager.logD("cleanup - 清理完成")
    }

    // ========== DecoderThread 接口实现 ==========
    override fun VideoDecoder_Bitmap(decoderUUID: String, bitmap: Bitmap, w: Int, h: Int) {
        // The decoder callback never waits. Bitmaps are emitted in order on the calling thread;
        // when a flow's buffer is full, the bitmap is dropped.
        when {
            // The id is checked for "-1-" before "-2-", so an id containing both goes to the first
            // flow.
            decoderUUID.contains("-1-") -> _cloudVideoDataProcessor1.tryEmit(bitmap)
            decoderUUID.contains("-2-") -> _cloudVideoDataProcessor2.tryEmit(bitmap)
            else -> _cloudVideoDataProcessor3.tryEmit(bitmap)
        }
    }
}
