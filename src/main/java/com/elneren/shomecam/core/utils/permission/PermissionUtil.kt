/*
 * Holds the permission groups the app asks for, each chosen by SDK level, and checks or requests
 * them. The init block registers lifecycle callbacks on the Application that keep resumedActivity
 * set from an activity's resume until its pause. checkAndRequestPermissions shows the system
 * dialog over that activity. Results go to that activity's onRequestPermissionsResult under
 * REQUEST_CODE; nothing here reads them.
 */
package com.elneren.shomecam.core.utils.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils

/**
 * Built once with the application context. It follows the resumed activity, so that a request
 * made from any screen is shown over that screen.
 */
class PermissionUtil(
    private val context: Context,
    private val preferencesUtils: PreferencesUtils
) {
    /**
     * Null before the first resume and between a pause and the next resume; a request made then
     * shows no dialog.
     */
    private var resumedActivity: Activity? = null

    /**
     * Android 13 and up also need NEARBY_WIFI_DEVICES for Wi-Fi scanning and joining.
     */
    val wifiPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.NEARBY_WIFI_DEVICES
        ) else arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)

    /**
     * From Android 12 the scan and connect permissions apply; before that, Bluetooth LE scanning
     * needs fine location.
     */
    val blePermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ) else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    val pushPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Notifications need a runtime grant only from Android 13. The empty array on older
            // systems makes checkPermissions return true, because all over nothing is true.
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else emptyArray()

    val recordPermissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * If the context is not backed by an Application, no callbacks are registered and every
     * request stays unshown.
     */
    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    resumedActivity = activity
                }

                // Clears only when the paused activity is the one held, so a late pause from
                // another activity does not drop the one now in front.
                override fun onActivityPaused(activity: Activity) {
                    if (resumedActivity === activity) resumedActivity = null
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
    }

    fun checkPermissions(permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True when all are granted. Otherwise the missing ones are asked for over the resumed
     * activity and false is returned; the caller acts again once the user has answered.
     */
    fun checkAndRequestPermissions(permissions: Array<String>): Boolean {
        if (checkPermissions(permissions)) return true
        // Only the ungranted entries are requested, so the dialog skips what the user already
        // allowed.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // Without a resumed activity nothing is asked, yet false is still returned.
        resumedActivity?.let {
            ActivityCompat.requestPermissions(it, missing.toTypedArray(), REQUEST_CODE)
        }
        return false
    }

    companion object {
        private const val REQUEST_CODE = 1001
    }
}
