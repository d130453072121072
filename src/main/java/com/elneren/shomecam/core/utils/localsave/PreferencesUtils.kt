/*
 * Reads and writes typed values in two private SharedPreferences files: a main one and a separate
 * device cache that only holds strings. Each call fetches the file by name. Every write except
 * clearDeviceCache uses commit, so it finishes on disk before returning and reports success as a
 * Boolean.
 */
package com.elneren.shomecam.core.utils.localsave

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesUtils @Inject constructor(@ApplicationContext private val context: Context) {
    fun putString(key: String, value: String): Boolean {
        val sp = getPreferences()
        return sp.edit().putString(key, value).commit()
    }

    fun putDeviceCacheString(key: String, value: String): Boolean {
        val sp = getDeviceCachePreferences()
        return sp.edit().putString(key, value).commit()
    }

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String {
        val sp = getPreferences()
        // getString is declared nullable, so the elvis keeps the return type non-null.
        return sp.getString(key, defaultValue) ?: defaultValue
    }

    fun getDeviceCacheString(key: String): String {
        val sp = getDeviceCachePreferences()
        return sp.getString(key, "") ?: ""
    }

    fun putInt(key: String, value: Int): Boolean {
        val sp = getPreferences()
        return sp.edit().putInt(key, value).commit()
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, so
     * each getter must match the type used to store it.
     */
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = -1): Int {
        val sp = getPreferences()
        return sp.getInt(key, defaultValue)
    }

    fun putLong(key: String, value: Long): Boolean {
        val sp = getPreferences()
        return sp.edit().putLong(key, value).commit()
    }

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0xFFFFFFFFL): Long {
        val sp = getPreferences()
        return sp.getLong(key, defaultValue)
    }

    fun putFloat(key: String, value: Float): Boolean {
        val sp = getPreferences()
        return sp.edit().putFloat(key, value).commit()
    }

    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = -1f): Float {
        val sp = getPreferences()
        return sp.getFloat(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        val sp = getPreferences()
        return sp.edit().putBoolean(key, value).commit()
    }

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val sp = getPreferences()
        return sp.getBoolean(key, defaultValue)
    }

    fun contains(key: String): Boolean {
        val sp = getPreferences()
        return sp.contains(key)
    }


    /**
     * Clears only the main file; device-cache entries survive and need clearDeviceCache.
     */
    fun clearPreferences(): Boolean {
        val sp = getPreferences()
        return sp.edit().clear().commit()
    }

    fun removePreferences(key: String): Boolean {
        val sp = getPreferences()
        return sp.edit().remove(key).commit()
    }

    /**
     * Android caches the SharedPreferences instance per name, so fetching it on every call does
     * not reload the file.
     */
    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    private fun getDeviceCachePreferences(): SharedPreferences {
        return context.getSharedPreferences(DEVICE_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }
    /**
     * The overloads only forward to the matching put method; Kotlin picks one from the argument's
     * static type, so 5 goes to putInt and 5L to putLong.
     */
    fun modifyPreferences(key: String, value: String): Boolean {
        return this.putString(key, value)
    }

    fun modifyPreferences(key: String, value: Int): Boolean {
        return this.putInt(key, value)
    }

    fun modifyPreferences(key: String, value: Float): Boolean {
        return this.putFloat(key, value)
    }

    fun modifyPreferences(key: String, value: Long): Boolean {
        return this.putLong(key, value)
    }

    fun modifyPreferences(key: String, value: Boolean): Boolean {
        return this.putBoolean(key, value)
    }

    /**
     * apply writes asynchronously and gives no result, unlike the committing methods above.
     */
    fun clearDeviceCache(){
        val sp = getDeviceCachePreferences()
        return sp.edit().clear().apply()
    }

    companion object {
        /**
         * The two names must stay distinct, or the device cache and main settings would share one
         * file and clearPreferences would wipe both.
         */
        private const val PREFERENCE_NAME = "Preferences"
        private const val DEVICE_PREFERENCE_NAME = "Device_Preferences"
    }
}
