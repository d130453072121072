/*
 * Keeps per-device reply models in memory, keyed by the device id string, with each kind of model
 * in its own map guarded by its own Mutex so that different kinds never block each other. Params
 * and attribute models are also written as JSON through preferencesUtils under the keys did +
 * "params" and did + "attribute". Reads of those two kinds fall back to that stored JSON when
 * memory has no entry. Every other kind lives only in memory and is lost with the instance. The
 * update functions mutate the cached object in place while holding its lock, and clearAll and
 * clearDevice wipe storage and memory together.
 */
package com.elneren.remotedevice.cache

import com.google.gson.reflect.TypeToken
import com.elneren.remotedevice.ItemSDVideoModel
import com.elneren.remotedevice.cmd.ReplyGetAlarmModel
import com.elneren.remotedevice.cmd.ReplyGetAttributeModel
import com.elneren.remotedevice.cmd.ReplyGetCloudParmsModel
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import com.elneren.remotedevice.cmd.ReplyGetFeedPlansModel
import com.elneren.remotedevice.cmd.ReplyGetFrameRateMoel
import com.elneren.remotedevice.cmd.ReplyGetParamsModel
import com.elneren.remotedevice.cmd.ReplyGetRecordParamModel
import com.elneren.remotedevice.cmd.ReplyGetRestartTimeModel
import com.elneren.remotedevice.cmd.ReplyGetSdModel
import com.elneren.remotedevice.cmd.ReplyGetTrackModel
import com.elneren.remotedevice.cmd.ReplyGetWhiteLightModel
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 设备缓存管理器
 * 各类内存缓存分别由对应的Mutex保护
 */
@Singleton
class DeviceCache @Inject constructor(val preferencesUtils: PreferencesUtils) {
    /**
     * paramsMutex guards paramsCache for the suspending accessors, but getParamsPeek and
     * getCacheStats read the map without taking it.
     */
    private val paramsMutex = Mutex()
    private val paramsCache = mutableMapOf<String, ReplyGetParamsModel>()

    // 以下辅助函数在持有给定Mutex时操作Map
    private suspend fun <K, V> MutableMap<K, V>.getWithMutex(mutex: Mutex, key: K): V? =
        mutex.withLock { this[key] }

    private suspend fun <K, V> MutableMap<K, V>.putWithMutex(mutex: Mutex, key: K, value: V) {
        mutex.withLock { this[key] = value }
    }

    /**
     * Returns null without calling update when the key is absent; otherwise update receives the
     * stored object itself, so its changes are visible to later reads.
     */
    private suspend fun <K, V> MutableMap<K, V>.updateWithMutex(mutex: Mutex, key: K, update: (V) -> Unit): Unit? =
        mutex.withLock { this[key]?.let(update) }

    private suspend fun <K, V> MutableMap<K, V>.removeWithMutex(mutex: Mutex, key: K): V? =
        mutex.withLock { remove(key) }

    private suspend fun <K, V> MutableMap<K, V>.clearWithMutex(mutex: Mutex) {
        mutex.withLock { clear() }
    }

    /**
     * The memory lookup holds paramsMutex, but the storage fallback runs after the lock is
     * released. An empty stored string yields null. A model decoded from storage is not put back
     * into paramsCache, so every memory miss decodes the JSON again.
     */
    suspend fun getParams(did: String): ReplyGetParamsModel? {
        return paramsCache.getWithMutex(paramsMutex, did) ?: run {
            val cached = preferencesUtils.getDeviceCacheString(did + "params")
            if (cached.isNotEmpty()) {
                TCGson.fromJson<ReplyGetParamsModel>(cached, object : TypeToken<ReplyGetParamsModel>(){}.type)
            } else null
        }
    }

    // 非挂起版本，直接访问缓存，用于需要同步访问的场景
    fun getParamsPeek(did: String): ReplyGetParamsModel? {
        // Reads the map without paramsMutex so that non-suspending callers can use it. The
        // fallback is otherwise the same as in getParams.
        return paramsCache[did] ?: run {
            val cached = preferencesUtils.getDeviceCacheString(did + "params")
            if (cached.isNotEmpty()) {
                TCGson.fromJson<ReplyGetParamsModel>(cached, object : TypeToken<ReplyGetParamsModel>(){}.type)
            } else null
        }
    }

    /**
     * Memory is updated under the lock first, then the model is serialized and persisted after the
     * lock is released, so that storage reflects the model as it was at serialization time.
     */
    suspend fun putParams(did: String, model: ReplyGetParamsModel) {
        paramsCache.putWithMutex(paramsMutex, did, model)
        preferencesUtils.putDeviceCacheString(did + "params", TCGson.toJson(model))
    }

    /**
     * The update only runs on a model that is already in memory. If the model exists only in
     * storage, for example when getParams has served it from JSON, nothing is changed and nothing
     * is written. The same mutated object is serialized after the lock is released.
     */
    suspend fun updateParams(did: String, update: (ReplyGetParamsModel) -> Unit) {
        val updated = paramsMutex.withLock { paramsCache[did]?.also(update) }
        updated?.let {
            preferencesUtils.putDeviceCacheString(did + "params", TCGson.toJson(it))
        }
    }

    private val attributeMutex = Mutex()
    private val attributeCache = mutableMapOf<String, ReplyGetAttributeModel>()
    /**
     * checkUserMutex is not used by any function in this class.
     */
    private val checkUserMutex = Mutex()

    /**
     * This uses the same lookup as getParams but with the "attribute" key suffix, so a stored
     * value is decoded on every memory miss.
     */
    suspend fun getAttribute(did: String): ReplyGetAttributeModel? {
        return attributeCache.getWithMutex(attributeMutex, did) ?: run {
            val cached = preferencesUtils.getDeviceCacheString(did + "attribute")
            if (cached.isNotEmpty()) {
                TCGson.fromJson<ReplyGetAttributeModel>(cached, object : TypeToken<ReplyGetAttributeModel>(){}.type)
            } else null
        }
    }

    /**
     * This has the same lock-free read and storage fallback as getParamsPeek, for attribute
     * models.
     */
    fun getAttributePeek(did: String): ReplyGetAttributeModel? {
        return attributeCache[did] ?: run {
            val cached = preferencesUtils.getDeviceCacheString(did + "attribute")
            if (cached.isNotEmpty()) {
                TCGson.fromJson<ReplyGetAttributeModel>(cached, object : TypeToken<ReplyGetAttributeModel>(){}.type)
            } else null
        }
    }

    /**
     * Attribute models have no update function, so a change must be written back in full through
     * this function.
     */
    suspend fun putAttribute(did: String, model: ReplyGetAttributeModel) {
        attributeCache.putWithMutex(attributeMutex, did, model)
        preferencesUtils.putDeviceCacheString(did + "attribute", TCGson.toJson(model))
    }

    /**
     * From here on, each cache is memory-only. Each update returns null and skips the callback
     * when the device has no entry, and it never creates one.
     */
    private val cloudSupportMutex = Mutex()
    private val cloudSupportCache = mutableMapOf<String, ReplyGetCloudSupportModel>()

    suspend fun getCloudSupport(did: String) = cloudSupportMutex.withLock { cloudSupportCache[did] }
    suspend fun putCloudSupport(did: String, model: ReplyGetCloudSupportModel) = cloudSupportMutex.withLock { cloudSupportCache[did] = model }
    suspend fun updateCloudSupport(did: String, update: (ReplyGetCloudSupportModel) -> Unit) = cloudSupportMutex.withLock { cloudSupportCache[did]?.let(update) }

    private val trackMutex = Mutex()
    private val trackCache = mutableMapOf<String, ReplyGetTrackModel>()

    suspend fun getTrack(did: String) = trackMutex.withLock { trackCache[did] }
    suspend fun putTrack(did: String, model: ReplyGetTrackModel) = trackMutex.withLock { trackCache[did] = model }
    suspend fun updateTrack(did: String, update: (ReplyGetTrackModel) -> Unit) = trackMutex.withLock { trackCache[did]?.let(update) }

    private val feedMutex = Mutex()
    private val feedCache = mutableMapOf<String, ReplyGetFeedPlansModel>()

    suspend fun getFeedPlans(did: String) = feedMutex.withLock { feedCache[did] }
    suspend fun putFeedPlans(did: String, model: ReplyGetFeedPlansModel) = feedMutex.withLock { feedCache[did] = model }
    suspend fun updateFeedPlans(did: String, update: (ReplyGetFeedPlansModel) -> Unit) = feedMutex.withLock { feedCache[did]?.let(update) }

    private val alarmMutex = Mutex()
    private val alarmCache = mutableMapOf<String, ReplyGetAlarmModel>()

    suspend fun getAlarm(did: String) = alarmMutex.withLock { alarmCache[did] }
    suspend fun putAlarm(did: String, model: ReplyGetAlarmModel) = alarmMutex.withLock { alarmCache[did] = model }
    suspend fun updateAlarm(did: String, update: (ReplyGetAlarmModel) -> Unit) = alarmMutex.withLock { alarmCache[did]?.let(update) }

    /**
     * SD and restart-time entries can only be replaced in full, because no update function exists
     * for them.
     */
    private val sdMutex = Mutex()
    private val sdCache = mutableMapOf<String, ReplyGetSdModel>()

    suspend fun getSd(did: String) = sdMutex.withLock { sdCache[did] }
    suspend fun putSd(did: String, model: ReplyGetSdModel) = sdMutex.withLock { sdCache[did] = model }

    private val recordParamMutex = Mutex()
    private val recordParamCache = mutableMapOf<String, ReplyGetRecordParamModel>()

    suspend fun getRecordParam(did: String) = recordParamMutex.withLock { recordParamCache[did] }
    suspend fun putRecordParam(did: String, model: ReplyGetRecordParamModel) = recordParamMutex.withLock { recordParamCache[did] = model }
    suspend fun updateRecordParam(did: String, update: (ReplyGetRecordParamModel) -> Unit) = recordParamMutex.withLock { recordParamCache[did]?.let(update) }

    private val restartTimeMutex = Mutex()
    private val restartTimeCache = mutableMapOf<String, ReplyGetRestartTimeModel>()

    suspend fun getRestartTime(did: String) = restartTimeMutex.withLock { restartTimeCache[did] }
    suspend fun putRestartTime(did: String, model: ReplyGetRestartTimeModel) = restartTimeMutex.withLock { restartTimeCache[did] = model }


    private val whiteLightMutex = Mutex()
    private val whiteLightCache = mutableMapOf<String, ReplyGetWhiteLightModel>()

    suspend fun getWhiteLight(did: String) = whiteLightMutex.withLock { whiteLightCache[did] }
    suspend fun putWhiteLight(did: String, model: ReplyGetWhiteLightModel) = whiteLightMutex.withLock { whiteLightCache[did] = model }

    private val frameRateMutex = Mutex()
    /**
     * The frame-rate map uses the ReplyGetFrameRateMoel type name as declared. updateWhiteLight is
     * placed after the frame-rate functions but locks whiteLightMutex.
     */
    private val frameRateCache = mutableMapOf<String, ReplyGetFrameRateMoel>()

    suspend fun getFrameRate(did: String) = frameRateMutex.withLock { frameRateCache[did] }
    suspend fun putFrameRate(did: String, model: ReplyGetFrameRateMoel) = frameRateMutex.withLock { frameRateCache[did] = model }
    suspend fun updateFrameRate(did: String, update: (ReplyGetFrameRateMoel) -> Unit) = frameRateMutex.withLock { frameRateCache[did]?.let(update) }
    suspend fun updateWhiteLight(did: String, update: (ReplyGetWhiteLightModel) -> Unit) = whiteLightMutex.withLock { whiteLightCache[did]?.let(update) }

    private val cloudParamsMutex = Mutex()
    private val cloudParamsCache = mutableMapOf<String, ReplyGetCloudParmsModel>()

    suspend fun getCloudParams(did: String) = cloudParamsMutex.withLock { cloudParamsCache[did] }
    suspend fun putCloudParams(did: String, model: ReplyGetCloudParmsModel) = cloudParamsMutex.withLock { cloudParamsCache[did] = model }
    suspend fun updateCloudParams(did: String, update: (ReplyGetCloudParmsModel) -> Unit) = cloudParamsMutex.withLock { cloudParamsCache[did]?.let(update) }

    private val sdVideosMutex = Mutex()
    /**
     * Keys here are arbitrary strings rather than only device ids. clearDevice removes entries by
     * prefix match against the device id.
     */
    private val sdVideosCache = mutableMapOf<String, List<ItemSDVideoModel>>()

    /**
     * Replaces the list with a filtered copy instead of editing it, dropping every item whose
     * fileName equals the argument. A list of three items with two matches leaves one.
     */
    suspend fun removeSdVideo(key: String, fileName: String) {
        sdVideosMutex.withLock {
            // The return exits removeSdVideo from inside the inline withLock. Because withLock
            // unlocks in a finally block, the mutex is still released when the key is missing.
            val list = sdVideosCache[key] ?: return
            sdVideosCache[key] = list.filter { it.fileName != fileName }
        }
    }

    /**
     * Storage is cleared before memory. Each map is then cleared under its own lock, one lock at a
     * time with none nested. A put that runs between two steps can therefore survive in a map that
     * was already cleared.
     */
    suspend fun clearAll() {
        preferencesUtils.clearDeviceCache()
        listOf(
            paramsMutex to { paramsCache.clear() },
            attributeMutex to { attributeCache.clear() },
            cloudSupportMutex to { cloudSupportCache.clear() },
            trackMutex to { trackCache.clear() },
            feedMutex to { feedCache.clear() },
            alarmMutex to { alarmCache.clear() },
            sdMutex to { sdCache.clear() },
            recordParamMutex to { recordParamCache.clear() },
            restartTimeMutex to { restartTimeCache.clear() },
            whiteLightMutex to { whiteLightCache.clear() },
            cloudParamsMutex to { cloudParamsCache.clear() },
            sdVideosMutex to { sdVideosCache.clear() },
        ).forEach { (mutex, clear) -> mutex.withLock { clear() } }
    }

    suspend fun clearDevice(did: String) {
        // Empty strings are written instead of removing the keys. getParams and getAttribute treat
        // an empty stored string as "nothing stored" and return null.
        preferencesUtils.putDeviceCacheString(did + "params", "")
        preferencesUtils.putDeviceCacheString(did + "attribute", "")
        listOf(
            paramsMutex to { paramsCache.remove(did) },
            attributeMutex to { attributeCache.remove(did) },
            cloudSupportMutex to { cloudSupportCache.remove(did) },
            trackMutex to { trackCache.remove(did) },
            feedMutex to { feedCache.remove(did) },
            alarmMutex to { alarmCache.remove(did) },
            sdMutex to { sdCache.remove(did) },
            recordParamMutex to { recordParamCache.remove(did) },
            restartTimeMutex to { restartTimeCache.remove(did) },
            whiteLightMutex to { whiteLightCache.remove(did) },
            cloudParamsMutex to { cloudParamsCache.remove(did) },
        ).forEach { (mutex, remove) -> mutex.withLock { remove() } }
        sdVideosMutex.withLock {
            // Any key that begins with did is removed. With did "ab", both "ab/clip" and "abc" are
            // dropped.
            val keysToRemove = sdVideosCache.keys.filter { it.startsWith(did) }
            keysToRemove.forEach { sdVideosCache.remove(it) }
        }
    }

    /**
     * Sizes are read without any locks, so the counts are a loose snapshot. Eleven maps are listed
     * here; sdCache is not reported.
     */
    fun getCacheStats(): String {
        return """
            Cache Stats:
            - Params: ${paramsCache.size}
            - Attribute: ${attributeCache.size}
            - CloudSupport: ${cloudSupportCache.size}
            - Track: ${trackCache.size}
            - Feed: ${feedCache.size}
            - Alarm: ${alarmCache.size}
            - RecordParam: ${recordParamCache.size}
            - RestartTime: ${restartTimeCache.size}
            - WhiteLight: ${whiteLightCache.size}
            - CloudParams: ${cloudParamsCache.size}
            - SdVideos: ${sdVideosCache.size}
        """.trimIndent()
    }
}
