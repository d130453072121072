package com.elneren.shomecam.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.testing.HostVideoCodecs
import com.elneren.stubs.camera.BleCamera
import com.elneren.stubs.camera.LanSearch
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.RadioHost
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.oss.OssServerStandIn
import com.elneren.stubs.server.AppServerStandIn
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/**
 * The start (not a test): runs the app in Robolectric from the manifest's launcher activity with
 * every stand-in running, plays the steps file named by the system property "start.steps" and
 * prints the screen after each step. The phone is phone-sized and turns as the top activity asks.
 * Run it as the README says:
 *
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.steps=start/live.steps
 *
 * Step words, one step a line ('#' starts a comment): tap <id or text>, longpress <id or text>,
 * press <id or text> <ms>, drag <id or text> <dx> <dy> <ms>, type <id> <text>, pull <id>, qr <text>,
 * page <method> <json>, back, wait <ms>, print, shot <name.png>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = PORTRAIT)
class StartApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val stage = Stage(app)
    private var toastsSeen = 0
    /** What the phone's camera looks at, sent as a frame while it previews. */
    private var preview: Pair<Camera, ByteArray>? = null

    @Test
    fun start() {
        val steps = File(System.getProperty("start.steps") ?: "start/live.steps").readLines()
        stage.start()
        // The microphone hears silence at its own pace, as a real one does (Robolectric's answers at once).
        ShadowAudioRecord.setSourceProvider { record ->
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(b: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    Thread.sleep(size * 1000L / (record.sampleRate * record.format.frameSizeInBytes))
                    return size
                }
            }
        }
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
        val arg = rest.substringAfter(' ', "")
        when (word) {
            "tap" -> tap(find(rest))
            "longpress" -> find(rest).let { v -> generateSequence(v) { it.parent as? View }.first { it.isLongClickable }.performLongClick() }
            "press" -> press(find(rest.substringBeforeLast(' ')), rest.substringAfterLast(' ').toLong())
            "drag" -> rest.split(' ').let { w ->
                val (dx, dy, ms) = w.takeLast(3)
                drag(find(w.dropLast(3).joinToString(" ")), dx.toFloat(), dy.toFloat(), ms.toLong())
            }
            "type" -> type(find(rest.substringBefore(' ')), arg)
            "pull" -> (find(rest) as RefreshLayout).autoRefresh()
            "qr" -> qr(rest)
            "page" -> page(rest.substringBefore(' '), arg)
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
        val flags = intent.flags
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
            app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().forEach { close(it) }
        // CLEAR_TOP keeps the newest instance and finishes what is above it; single-top reuses the top one.
        val kept = if (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) stack.lastOrNull { it.get().javaClass == cls }
            else stack.lastOrNull()?.takeIf { singleTop && it.get().javaClass == cls }
        if (kept != null) {
            val above = stack.takeLastWhile { it !== kept }
            above.reversed().forEach { close(it, reveal = false) }
            if (singleTop) {
                println("   (new intent to ${cls.simpleName})")
                (if (above.isEmpty()) kept.pause() else kept.restart()).newIntent(intent).resume()
                return
            }
            close(kept, reveal = false)
        }
        println("   (starts ${cls.simpleName})")
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.lastOrNull()?.stop()
        stack += controller
    }

    /** The person allows what the permission dialog asks; the dialog pauses the activity under it. */
    private fun allowPermissions() {
        val controller = stack.lastOrNull() ?: return
        val top = controller.get()
        val request = shadowOf(top).lastRequestedPermission ?: return
        controller.pause()
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        println("   (permissions allowed: ${request.requestedPermissions.joinToString { it.substringAfterLast('.') }})")
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        controller.resume()
    }

    private fun close(controller: ActivityController<out Activity>, reveal: Boolean = true) {
        val wasTop = stack.lastOrNull() === controller
        runCatching { controller.pause().stop().destroy() }
        stack.remove(controller)
        if (wasTop && reveal) stack.lastOrNull()?.let { runCatching { it.restart().resume() } }
    }

    /** The phone turns as the top activity asks (landscape or portrait); asked nothing, it stands upright. */
    private fun rotate() {
        val top = stack.lastOrNull() ?: return
        val land = top.get().requestedOrientation in LANDSCAPES
        if ((top.get().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) == land) return
        RuntimeEnvironment.setQualifiers(if (land) LANDSCAPE else PORTRAIT)
        println("   (the phone turns ${if (land) "landscape" else "portrait"})")
        val before = top.get()
        // A screen that does not handle the change is recreated, and its new window is shown.
        if (top.configurationChange().get() !== before) top.visible()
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
            rotate()
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [ms] of real time pass, the main looper's clock keeping pace with the app's threads. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        do {
            pump()
            preview?.let { (camera, frame) -> if (shadowOf(camera).isPreviewing) shadowOf(camera).invokePreviewCallback(frame) }
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        } while (now < end)
        pump()
    }

    /** The back key, down and up, in the top window: a dialog's, or else the activity's (its onBackPressed). */
    private fun back() {
        val root = windows().lastOrNull() ?: error("no window to press back in: the app has left the screen")
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        root.dispatchKeyEvent(down)
        root.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
    }

    // ---- the person's hands, and what the phone's camera and web pages do ----

    /** A click on the view's nearest clickable parent, or an item click on the row of a list it lies in. */
    private fun tap(v: View) {
        val target = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AbsListView } ?: v
        val list = target.parent as? AbsListView
        if (list == null || target.isClickable) target.performClick()
        else list.getPositionForView(target).let { list.performItemClick(target, it, list.getItemIdAtPosition(it)) }
    }

    /** A finger on the middle of the view: down, held [ms], up; then what the camera heard and did. */
    private fun press(v: View, ms: Long) {
        finger(v, 0f, 0f, ms, moves = 0)
        stage.camera.run { println("   (camera $did: pan $pan, tilt $tilt, talk heard $heardTalkBytes bytes)") }
    }

    /** A finger drawn across the view in ten even moves; then what the camera plays from its SD card, if anything. */
    private fun drag(v: View, dx: Float, dy: Float, ms: Long) {
        finger(v, dx, dy, ms, moves = 10)
        stage.camera.run { media.playback?.let { println("   (camera $did: SD playback $it)") } }
    }

    /**
     * A finger down on the middle of the view, moved by (dx, dy) dp over [ms] in [moves] even moves
     * (none: held still), then lifted, dispatched by its window as touches are.
     */
    private fun finger(v: View, dx: Float, dy: Float, ms: Long, moves: Int) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val (x, y) = at[0] + v.width / 2f to at[1] + v.height / 2f
        val dp = v.resources.displayMetrics.density
        val root = v.rootView
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, part: Float) = root.dispatchTouchEvent(
            MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x + dx * dp * part, y + dy * dp * part, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        if (moves == 0) settle(ms)
        for (i in 1..moves) {
            settle(ms / moves)
            touch(MotionEvent.ACTION_MOVE, i / moves.toFloat())
        }
        touch(MotionEvent.ACTION_UP, 1f)
        settle(300)
    }

    /** Types into the field (or the field inside a picker), then moves on: the field loses focus. */
    private fun type(v: View, text: String) {
        val field = fieldIn(v) ?: error("no edit field in \"${idName(v)}\"")
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
    }

    private fun fieldIn(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { fieldIn(g.getChildAt(it)) } }

    /** The phone's camera looks at a QR code of [text]: the preview's surface is created and its frames reach the app. */
    private fun qr(text: String) {
        val top = stack.last().get()
        all().filterIsInstance<SurfaceView>().forEach { sv ->
            val holder = shadowOf(sv).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        }
        val field = top.javaClass.declaredFields.firstOrNull { it.type == Camera::class.java } ?: error("the screen has no camera")
        val camera = field.apply { isAccessible = true }.get(top) as? Camera ?: error("the camera is not open")
        val size = camera.parameters.previewSize
        preview = camera to RadioHost.qrFrame(text, size.width, size.height)
    }

    /** The page in the shown WebView calls the app's JavaScript interface: [method] with [json] (none if empty). */
    private fun page(method: String, json: String) {
        val web = all().filterIsInstance<WebView>().firstOrNull() ?: error("no web page on the screen")
        val field = ShadowWebView::class.java.getDeclaredField("javascriptInterfaces").apply { isAccessible = true }
        val bridges = (field.get(shadowOf(web)) as Map<*, *>).values
        val args = if (json.isEmpty()) emptyArray() else arrayOf<Any>(json)
        val (bridge, m) = bridges.firstNotNullOfOrNull { b ->
            b!!.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java) }?.let { b to it }
        } ?: error("the page's interface has no $method")
        m.isAccessible = true
        m.invoke(bridge, *args)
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
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun textOf(v: View): String? = when (v) {
        is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.let { "($it)" }
        else -> v.contentDescription?.toString()
    }

    private fun walk(v: View, depth: Int, out: (View, Int) -> Unit) {
        if (!v.isShown) return
        out(v, depth)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1, out)
    }

    /** Every shown view, the top window's first. */
    private fun all(): List<View> = mutableListOf<View>().also { all -> windows().reversed().forEach { root -> walk(root, 0) { v, _ -> all += v } } }

    private fun find(target: String): View {
        val all = all()
        return all.firstOrNull { idName(it) == target }
            ?: all.firstOrNull { textOf(it) == target }
            ?: all.firstOrNull { textOf(it)?.contains(target, ignoreCase = true) == true }
            ?: error("no view on the screen with id or text \"$target\"")
    }

    private fun printScreen() {
        println("-- screen: ${stack.lastOrNull()?.get()?.javaClass?.simpleName}")
        val toasts = shadowOf(app).shownToasts
        val text = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
        toasts.drop(toastsSeen).forEach { println("   toast \"${text.get(shadowOf(it))}\"") }
        toastsSeen = toasts.size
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
        private val oss = OssServerStandIn()
        private val host = RadioHost(app)
        val camera = SimulatedCamera(CAMERA_DID).apply {
            wifiSsid = ""; wifiPwd = ""; apMode = true; reachable = false
        }
        val shared = SimulatedCamera(SHARED_DID, "owner", "owner-pass").apply {
            deviceName = "Neighbour cam"
            shareUsers += JsonObject().apply {
                addProperty("shareName", "Guest"); addProperty("shareUser", SHARED_USER); addProperty("sharePwd", SHARED_PWD)
                addProperty("shareAuth", 1); addProperty("createTime", System.currentTimeMillis() / 1000)
            }
        }
        private lateinit var lan: LanSearch

        fun start(): Stage {
            // Every phone has an Android id; the main screen reports it with the app's use.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1e0c2a9b7d4e61")
            ShadowBuild.setManufacturer(PHONE_MAKER)
            server.start()
            server.prefixes += CAMERA_DID.substringBefore('-')
            server.firmware[camera.productName] =
                AppServerStandIn.Firmware("${camera.fwVer + 1}", "${camera.productName} firmware ${camera.fwVer + 1}".toByteArray())
            oss.start().addCamera(camera, server)
            HostVideoCodecs.install()
            P2PLink.addCamera(camera)
            P2PLink.addCamera(shared)
            lan = LanSearch(camera)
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

/** A common phone's screen, upright and turned. */
private const val PORTRAIT = "w360dp-h800dp-port"
private const val LANDSCAPE = "w800dp-h360dp-land"
private val LANDSCAPES = listOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
