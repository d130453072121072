package com.elneren.shomecam.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.testing.HostVideoCodecs
import com.elneren.stubs.camera.BleCamera
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.RadioHost
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.server.AppServerStandIn
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The start (not a test): runs the app in Robolectric from the manifest's launcher activity with
 * every stand-in running, plays the steps file named by the system property "start.steps" and
 * prints the screen after each step. Run it as the README says:
 *
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.steps=start/live.steps
 *
 * Step words, one step a line ('#' starts a comment): tap <id or text>, longpress <id or text>,
 * type <id> <text>, back, wait <ms>, print, shot <name.png>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stack = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        val steps = File(System.getProperty("start.steps") ?: "start/live.steps").readLines()
        val stage = Stage(app).start()
        try {
            launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            settle(500)
            println("== started: ${stage.describe()}")
            printScreen()
            for (raw in steps) {
                val line = raw.substringBefore('#').trim()
                if (line.isEmpty()) continue
                println("\n== $line")
                step(line)
                printScreen()
            }
        } finally {
            stage.stop()
        }
    }

    private fun step(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (word) {
            "tap" -> find(rest).let { clickable(it).performClick() }
            "longpress" -> find(rest).let { v -> generateSequence(v) { it.parent as? View }.first { it.isLongClickable }.performLongClick() }
            "type" -> (find(rest.substringBefore(' ')) as EditText).setText(rest.substringAfter(' ', ""))
            "back" -> back()
            "wait" -> settle(rest.toLong())
            "print" -> Unit
            "shot" -> shot(rest)
            else -> error("unknown step word: $word")
        }
        settle(300)
    }

    // ---- the activity stack: what the app starts and finishes, as the system would ----

    private fun launch(intent: Intent) {
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return allowPermissions()
        val name = intent.component?.className
        if (name == null || runCatching { Class.forName(name) }.isFailure) {
            println("   (leaves the app: $intent)")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        if (intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            stack.toList().forEach { if (it.get().javaClass == cls || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) close(it) }
        }
        println("   (starts ${cls.simpleName})")
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.lastOrNull()?.stop()
        stack += controller
    }

    /** The person allows what the permission dialog asks. */
    private fun allowPermissions() {
        val top = stack.lastOrNull()?.get() ?: return
        val request = shadowOf(top).lastRequestedPermission ?: return
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        println("   (permissions allowed: ${request.requestedPermissions.joinToString { it.substringAfterLast('.') }})")
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    private fun close(controller: ActivityController<out Activity>) {
        val wasTop = stack.lastOrNull() === controller
        runCatching { controller.pause().stop().destroy() }
        stack.remove(controller)
        if (wasTop) stack.lastOrNull()?.let { runCatching { it.restart().resume() } }
    }

    private fun pump() {
        idle()
        var more = true
        while (more) {
            more = false
            for (top in stack.toList()) {
                val intent = shadowOf(top.get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                if (intent != null) { launch(intent); more = true }
            }
            shadowOf(app).nextStartedActivity?.let { launch(it); more = true }
            stack.toList().filter { it.get().isFinishing }.forEach { close(it); more = true }
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [ms] of real time pass, the main looper's clock keeping pace with the app's threads. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            pump()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        pump()
    }

    /** Back closes the top dialog, or else goes to the top activity. */
    private fun back() {
        val roots = windows()
        val top = stack.lastOrNull()?.get()
        if (roots.size > 1 || top !is ComponentActivity) {
            val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            roots.last().dispatchKeyEvent(down)
            roots.last().dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
        } else {
            top.onBackPressedDispatcher.onBackPressed()
        }
    }

    // ---- the screen ----

    /** The top activity's shown windows, its own first, then its dialogs and pop-ups. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val roots = (field.get(instance) as List<View>).filter { it.isShown }
        val top = stack.lastOrNull()?.get() ?: return roots
        return roots.filter { activityOf(it) === top }.sortedBy { if (it === top.window.decorView) 0 else 1 }
    }

    private fun activityOf(root: View): Activity? {
        val views = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList())
        for (v in views) {
            var c: Context? = v.context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
        }
        return null
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun textOf(v: View): String? = when (v) {
        is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.let { "($it)" }
        else -> v.contentDescription?.toString()
    }

    private fun walk(v: View, depth: Int, out: (View, Int) -> Unit) {
        if (!v.isShown) return
        out(v, depth)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1, out)
    }

    private fun find(target: String): View {
        val all = mutableListOf<View>()
        windows().reversed().forEach { root -> walk(root, 0) { v, _ -> all += v } }
        return all.firstOrNull { idName(it) == target }
            ?: all.firstOrNull { textOf(it) == target }
            ?: all.firstOrNull { textOf(it)?.contains(target, ignoreCase = true) == true }
            ?: error("no view on the screen with id or text \"$target\"")
    }

    private fun clickable(v: View): View = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v

    private fun printScreen() {
        println("-- screen: ${stack.lastOrNull()?.get()?.javaClass?.simpleName}")
        for (root in windows()) walk(root, 0) { v, depth ->
            val id = idName(v)
            val text = textOf(v)
            if (id != null || text != null) {
                val bitmap = ((v as? ImageView)?.drawable as? BitmapDrawable)?.bitmap
                val state = if (v is CompoundButton) (if (v.isChecked) " [on]" else " [off]")
                    else bitmap?.let { " [picture ${it.width}x${it.height}]" } ?: ""
                println("   " + "  ".repeat(depth.coerceAtMost(12)) + v.javaClass.simpleName +
                    (id?.let { " #$it" } ?: "") + (text?.let { " \"${it.replace('\n', ' ')}\"" } ?: "") + state)
            }
        }
    }

    /** A PNG of the top activity with its dialogs drawn over it where they stand. */
    private fun shot(name: String) {
        val roots = windows()
        val base = roots.first()
        val bmp = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (root in roots) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val file = File("target/start", name).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   shot ${file.path} ${bmp.width}x${bmp.height}")
    }

    /**
     * The world around the phone: the app server stand-in with newer firmware for the camera's
     * model, the OSS stand-in with the camera's cloud clips, the home Wi-Fi on 2.4 and 5 GHz, one
     * camera fresh from its box, off the P2P network until it is paired over BLE (or found by the
     * LAN search when the phone is on its hotspot), and another person's camera online with a share
     * user. The phone is a Xiaomi, so the app registers for push.
     */
    class Stage(private val app: Application) {
        private val server = AppServerStandIn()
        private val oss = com.elneren.stubs.oss.OssServerStandIn()
        private val host = RadioHost(app)
        val camera = SimulatedCamera(CAMERA_DID).apply {
            wifiSsid = ""; wifiPwd = ""; apMode = true; reachable = false
        }
        val shared = SimulatedCamera(SHARED_DID, "owner", "owner-pass").apply {
            deviceName = "Neighbour cam"
            shareUsers += com.google.gson.JsonObject().apply {
                addProperty("shareName", "Guest"); addProperty("shareUser", SHARED_USER); addProperty("sharePwd", SHARED_PWD)
                addProperty("shareAuth", 1); addProperty("createTime", System.currentTimeMillis() / 1000)
            }
        }
        private lateinit var lan: com.elneren.stubs.camera.LanSearch

        fun start(): Stage {
            // Every phone has an Android id; the main screen reports it with the app's use.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1e0c2a9b7d4e61")
            org.robolectric.shadows.ShadowBuild.setManufacturer(PHONE_MAKER)
            server.start()
            server.prefixes += CAMERA_DID.substringBefore('-')
            server.firmware[camera.productName] =
                AppServerStandIn.Firmware("${camera.fwVer + 1}", "${camera.productName} firmware ${camera.fwVer + 1}".toByteArray())
            oss.start().addCamera(camera, server)
            HostVideoCodecs.install()
            P2PLink.addCamera(camera)
            P2PLink.addCamera(shared)
            lan = com.elneren.stubs.camera.LanSearch(camera)
            host.cameras += BleCamera(camera, "00:11:22:33:44:55")
            host.homeNetworks[HOME_WIFI] = 2412
            host.homeNetworks[HOME_WIFI_5G] = 5180
            host.start(System.getProperty("start.wifi") ?: HOME_WIFI)
            return this
        }

        fun describe() = "app server stand-in (firmware ${camera.productName} ${camera.fwVer + 1}), OSS stand-in, " +
            "Wi-Fi \"$HOME_WIFI\" and \"$HOME_WIFI_5G\" (password $HOME_WIFI_PASSWORD), phone by $PHONE_MAKER, " +
            "camera ${camera.did} advertising over BLE, shared camera ${shared.did} online"

        fun stop() {
            lan.close()
            host.stop()
            P2PLink.reset()
            oss.stop()
            server.stop()
        }

        companion object {
            const val CAMERA_DID = "SIMC-12345-ABCDE"
            const val SHARED_DID = "SIMC-67890-FGHIJ"
            const val SHARED_USER = "GUEST1"
            const val SHARED_PWD = "G7K2Q9"
            const val HOME_WIFI = "HomeNet"
            const val HOME_WIFI_5G = "HomeNet-5G"
            const val HOME_WIFI_PASSWORD = "home-pass-1"
            const val PHONE_MAKER = "Xiaomi"
        }
    }
}
