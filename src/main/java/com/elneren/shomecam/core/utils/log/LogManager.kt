/*
 * Mirrors log messages to logcat when SdkConfig.enableLog is set, and always queues them for a
 * file in an app_logs folder under the path from PathUtils. Callers put LogEntry objects into a
 * bounded queue. One background thread takes each entry, appends it to a per-day file, and rolls
 * the file over on a date change or past 1 MiB. A second scheduled thread deletes files older than
 * seven days. shutdown stops both threads before closing the writer.
 */
package com.elneren.shomecam.core.utils.log

import android.text.format.DateUtils
import android.util.Log
import com.elneren.shomecam.core.SdkConfig
import com.elneren.shomecam.core.utils.path.PathUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
class LogManager(
    private val pathUtils: PathUtils
) {
    /**
     * Opened in append mode by initLogWriter; null until that succeeds, and writeToFile retries
     * opening when it is null.
     */
    private var writer: BufferedWriter? = null
    /**
     * checkFileSize compares this with today's name to detect a date change.
     */
    private var openLogFilename: String? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val cleanupExecutor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Bounded to LOG_QUEUE_CAPACITY, so a stalled writer holds at most 1000 pending entries.
     */
    private val logQueue: BlockingQueue<LogEntry> = LinkedBlockingQueue(LOG_QUEUE_CAPACITY)
    private val tag = "LogManager"


    init {
        initLogWriter()
        startConsumer()
        scheduleCleanup()
    }

    fun logE(content: String) {
        val className = getCallerClassName()
        if (SdkConfig.enableLog) {
            Log.e(className, content)
        }
        log2File(LogEntry.Level.ERROR, className, content)
    }

    fun logD(content: String) {
        val className = getCallerClassName()
        if (SdkConfig.enableLog) {
            Log.d(className, content)
        }
        log2File(LogEntry.Level.DEBUG, className, content)
    }

    /**
     * Delegating adds a LogManager frame to the stack, which getCallerClassName skips by class
     * name.
     */
    fun logE(content: String, e: Throwable) {
        logE("$content ${Log.getStackTraceString(e)}")
    }

    /**
     * Logs at debug level under the caller's own tag.
     */
    fun log(tag: String, content: String) {
        if (SdkConfig.enableLog) {
            Log.d(tag, content)
        }
        log2File(LogEntry.Level.DEBUG, tag, content)
    }

    fun logW(content: String) {
        val className = getCallerClassName()
        if (SdkConfig.enableLog) {
            Log.w(className, content)
        }
        log2File(LogEntry.Level.WARN, className, content)
    }

    fun logI(content: String) {
        val className = getCallerClassName()
        if (SdkConfig.enableLog) {
            Log.i(className, content)
        }
        log2File(LogEntry.Level.INFO, className, content)
    }

    /**
     * Never blocks the caller: both the capacity check and offer drop the entry rather than wait
     * for space.
     */
    fun log2File(level: LogEntry.Level, tag: String, message: String) {
        if (logQueue.remainingCapacity() == 0) {  // 队列满时丢弃
            Log.w(this.tag, "Log queue is full, discarding message")
            return
        }
        logQueue.offer(LogEntry(level, tag, message))
    }

    /**
     * Queued entries get up to 5 seconds to drain. The consumer then sits in take, which shutdown
     * does not interrupt, so it ends only through shutdownNow before the writer is closed.
     */
    fun shutdown() {
        cleanupExecutor.shutdownNow()
        executor.shutdown()
        try {
            if (!executor.awaitTermination(SHUTDOWN_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                executor.shutdownNow()
            }
            writer?.close()
        } catch (e: InterruptedException) {
            executor.shutdownNow()
            Thread.currentThread().interrupt()
        } catch (e: Exception) {
            Log.e(tag, "Shutdown error", e)
        }
    }

    private fun initLogWriter() {
        try {
            // The return inside apply leaves initLogWriter itself, since apply is inline, so the
            // writer is left as it was when the folder cannot be made.
            val logDir = File(pathUtils.getSdFileAbsolutePath(), LOG_DIR).apply {
                if (!exists() && !mkdirs()) {
                    logD("Failed to create log directory")
                    return
                }
            }
            val logFile = File(logDir, getCurrentLogFilename())
            // Append mode keeps earlier entries when the same day's file is reopened after a
            // restart or recovery.
            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(logFile, true), StandardCharsets.UTF_8))
            openLogFilename = logFile.name
        } catch (e: Exception) {
            Log.e(tag, "Log file init failed", e)
        }
    }

    private fun getCurrentLogFilename() =
        "log_${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())}.txt"

    private fun getCallerClassName(): String {
        // Scans stack indices 3 through at most 6 and returns the first frame not in LogManager; a
        // deeper chain inside this class, or a stack shorter than four frames, yields "Unknown".
        val stack = Thread.currentThread().stackTrace
        // Skip system classes and current class
        for (i in 3..stack.lastIndex.coerceAtMost(6)) {
            val className = stack[i].className
            if (className != this::class.java.name) {
                return getSimpleClassName(className)
            }
        }
        return "Unknown"
    }

    private fun getSimpleClassName(fullClassName: String): String {
        // The prefix goes on every tag, e.g. com.a.b.Foo becomes czzw-Foo.
        return "czzw-"+fullClassName.substringAfterLast('.')
    }

    private fun startConsumer() {
        executor.execute {
            // An exception from one entry is logged and the loop continues; only an interrupt ends
            // it.
            while (!Thread.currentThread().isInterrupted) {
                try {
                    val entry = logQueue.take()
                    writeToFile(formatEntry(entry))
                    checkFileSize()
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    break
                } catch (e: Exception) {
                    Log.e(tag, "Log write error", e)
                }
            }
        }
    }

    private fun formatEntry(entry: LogEntry): String {
        return String.format(
            Locale.US,
            "[%s] %s/%s: %s\n",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(entry.timestamp)),
            entry.level.name,
            entry.tag,
            entry.message
        )
    }

    private fun checkFileSize() {
        val logDir = File(pathUtils.getSdFileAbsolutePath(), LOG_DIR).apply {
            if (!exists() && !mkdirs()) {
                Log.e(tag, "Failed to create log directory")
                return
            }
        }
        val currentFilename = getCurrentLogFilename()
        if (openLogFilename != currentFilename) {
            writer?.close()
            initLogWriter()
            return
        }
        val currentFile = File(logDir, currentFilename)

        // 1048576 bytes is 1 MiB. Above it, the file is renamed by inserting the current HH-mm-ss
        // before .txt, e.g. log_<day>_14-05-09.txt, and a fresh file with the plain day name is
        // opened.
        if (currentFile.length() <= MAX_FILE_SIZE) return

        writer?.close()
        val newName = currentFile.name.replace(".txt", "_${SimpleDateFormat("HH-mm-ss", Locale.US).format(Date())}.txt")
        currentFile.renameTo(File(logDir, newName))
        initLogWriter()
    }

    private fun scheduleCleanup() {
        cleanupExecutor.apply {
            // Waits one day before the first pass, then one day between passes. Files last
            // modified over 7 days ago are deleted, and a missing folder gives a null list and no
            // work.
            scheduleWithFixedDelay({
                File(pathUtils.getSdFileAbsolutePath(), LOG_DIR).listFiles()?.forEach { file ->
                    if (System.currentTimeMillis() - file.lastModified() > MAX_DAYS*DateUtils.DAY_IN_MILLIS){
                        file.delete()
                    }
                }
            }, 1, 1, TimeUnit.DAYS)
        }
    }

    private fun writeToFile(content: String) {
        if (writer == null) {
            initLogWriter()
        }
        try {
            writer?.write(content)
            writer?.flush()
        } catch (e: Exception) {
            Log.e(tag, "Write failed, trying to recover", e)
            // The entry that failed is not retried; only later entries go to the reopened file.
            recoverWriter()
        }
    }

    private fun recoverWriter() {
        try {
            writer?.close()
            initLogWriter()
        } catch (e: Exception) {
            Log.e(tag, "Recovery failed", e)
        }
    }

    /**
     * timestamp is captured when the entry is created on the caller's thread, so file times
     * reflect the call, not the later write.
     */
    data class LogEntry(
        val level: Level,
        val tag: String,
        val message: String,
        val timestamp: Long = System.currentTimeMillis()
    ) {
        enum class Level { DEBUG, INFO, WARN, ERROR }
    }

    companion object {
        // File related constants
        private const val LOG_DIR = "app_logs"
        private const val LOG_QUEUE_CAPACITY = 1000
        private const val MAX_FILE_SIZE = 1048576

        // Time related constants
        private const val MAX_DAYS = 7
        private const val SHUTDOWN_TIMEOUT_SECONDS = 5L

    }
}
