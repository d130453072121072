/*
 * Builds Android share Intents for text, HTML, images, videos and arbitrary files, then hands them
 * to the system chooser or to one named app. File arguments are first turned into content URIs
 * through FileProvider under the authority built from the package name plus ".fileProvider", and
 * are then attached as the stream. Methods that take a Uri skip that step. Some methods wrap a raw
 * Intent with Intent.createChooser, while others use ShareCompat.IntentBuilder.startChooser.
 * App-targeted helpers set a package from PackageNames and catch a failed launch so they can fall
 * back to a chooser share; the object holds no state, so calls need no order.
 */
package com.elneren.shomecam.core.utils.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import java.io.File

/**
 * 分享工具类
 * 封装文字和图片分享功能，支持分享到微信、QQ、微博等第三方平台
 */
object ShareUtils {

    // ========== 文字分享 ==========

    /**
     * 分享文字到指定应用
     * @param activity 当前Activity
     * @param text 分享的文字内容
     * @param chooserTitle 选择器标题
     */
    fun shareText(activity: Activity, text: String, chooserTitle: String = "分享到") {
        // A plain ACTION_SEND text Intent. Wrapping it in createChooser makes the picker appear
        // every time, even if the user has set a default app for text/plain.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /**
     * 使用ShareCompat分享文字（兼容性更好）
     * @param activity 当前Activity
     * @param text 分享的文字内容
     * @param chooserTitle 选择器标题
     * @param subject 主题（可选）
     */
    fun shareTextCompat(
            activity: Activity,
            text: String,
            chooserTitle: String = "分享到",
            subject: String? = null
    ) {
        // The builder works out the ACTION_SEND Intent itself. Each setter returns the same
        // builder, so the optional subject below can be added after the chain.
        val intentBuilder = ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setChooserTitle(chooserTitle)
                .setText(text)

        // When subject is null, EXTRA_SUBJECT is simply left out, rather than being sent as an
        // empty value.
        if (subject != null) {
            intentBuilder.setSubject(subject)
        }

        intentBuilder.startChooser()
    }

    // ========== 图片分享 ==========

    /**
     * 分享单张图片文件
     * @param activity 当前Activity
     * @param imageFile 图片文件
     * @param chooserTitle 选择器标题
     */
    fun shareSingleImage(activity: Activity, imageFile: File, chooserTitle: String = "分享图片") {
        // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
        // covers the file's directory. That exception reaches the caller, because it is not caught
        // here.
        val imageUri =
                FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.fileProvider",
                        imageFile
                )

        // Once the File has become a content URI, the chooser setup is shared with callers that
        // already hold a Uri.
        shareSingleImageByUri(activity, imageUri, chooserTitle)
    }

    /**
     * 通过URI分享单张图片
     * @param activity 当前Activity
     * @param imageUri 图片URI
     * @param chooserTitle 选择器标题
     */
    fun shareSingleImageByUri(activity: Activity, imageUri: Uri, chooserTitle: String = "分享图片") {
        ShareCompat.IntentBuilder.from(activity)
                .setType("image/*")
                .setChooserTitle(chooserTitle)
                .setStream(imageUri)
                .startChooser()
    }

    /**
     * 分享多张图片
     * @param activity 当前Activity
     * @param imageUris 图片URI列表
     * @param chooserTitle 选择器标题
     */
    fun shareMultipleImages(
            activity: Activity,
            imageUris: List<Uri>,
            chooserTitle: String = "分享图片"
    ) {
        val intent =
                Intent().apply {
                    action = Intent.ACTION_SEND_MULTIPLE
                    type = "image/*"
                    // EXTRA_STREAM must hold an ArrayList for ACTION_SEND_MULTIPLE, so the List is
                    // copied into one. An empty list still opens the chooser, with no streams
                    // attached.
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
                    // Without this flag, receiving apps could not open the content URIs in the
                    // stream list.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    // ========== 视频分享 ==========

    /**
     * 分享视频文件
     * @param activity 当前Activity
     * @param videoFile 视频文件
     * @param chooserTitle 选择器标题
     * @param thumbnailPath 缩略图路径（可选）
     */
    fun shareVideo(
        activity: Activity,
        videoFile: File,
        chooserTitle: String = "分享视频",
        thumbnailPath: String? = null
    ) {
        // This throws the same IllegalArgumentException as the image path when the file lies
        // outside the provider's configured paths.
        val videoUri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.fileProvider",
            videoFile
        )

        val intent = Intent(Intent.ACTION_SEND).apply {
            // The MIME type is fixed to video/mp4 whatever the file's real container is, so the
            // set of apps the chooser offers is based on that type.
            type = "video/mp4"
            putExtra(Intent.EXTRA_STREAM, videoUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            
            // 缩略图存在时只附加分享文字，缩略图本身不放入Intent
            thumbnailPath?.let { path ->
                val thumbnailFile = File(path)
                // A missing thumbnail file is skipped silently. In that case the Intent carries
                // only the stream, with no text.
                if (thumbnailFile.exists()) {
                    val thumbnailUri = FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.fileProvider",
                        thumbnailFile
                    )
                    // This fixed label is the only thing a present thumbnail adds to the Intent.
                    putExtra(Intent.EXTRA_TEXT, "分享视频")
                }
            }
        }

        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /**
     * 通过URI分享视频
     * @param activity 当前Activity
     * @param videoUri 视频URI
     * @param chooserTitle 选择器标题
     */
    fun shareVideoByUri(activity: Activity, videoUri: Uri, chooserTitle: String = "分享视频") {
        // This is the Uri-based counterpart of shareVideo. No flags or thumbnail handling are
        // added here, and the builder prepares the Intent.
        ShareCompat.IntentBuilder.from(activity)
            .setType("video/mp4")
            .setChooserTitle(chooserTitle)
            .setStream(videoUri)
            .startChooser()
    }

    /**
     * 分享多个视频文件
     * @param activity 当前Activity
     * @param videoUris 视频URI列表
     * @param chooserTitle 选择器标题
     */
    fun shareMultipleVideos(
        activity: Activity,
        videoUris: List<Uri>,
        chooserTitle: String = "分享视频"
    ) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "video/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(videoUris))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /**
     * 分享视频到微信（指定应用）
     * @param activity 当前Activity
     * @param videoFile 视频文件
     * @param toTimeline 是否分享到朋友圈
     */
    fun shareVideoToWeChat(
        activity: Activity,
        videoFile: File,
        toTimeline: Boolean = false
    ) {
        // The URI is built before the target app is chosen, so the same content URI serves both
        // the WeChat launch and, through shareVideo, the fallback.
        val videoUri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.fileProvider",
            videoFile
        )

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "video/mp4"
            putExtra(Intent.EXTRA_STREAM, videoUri)

            // 设置微信包名
            if (toTimeline) {
                // WECHAT_TIMELINE holds the same package string as WECHAT. Both branches therefore
                // target one app and differ only by the "Kdescription" extra.
                setPackage(PackageNames.WECHAT_TIMELINE)
                putExtra("Kdescription", "分享视频到朋友圈")
            } else {
                setPackage(PackageNames.WECHAT)
            }

            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // A direct launch without a chooser. When the package is not installed or has no matching
        // ACTION_SEND activity, startActivity throws (ActivityNotFoundException), and the catch
        // below turns that into a normal chooser share.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // 微信未安装或不支持直接分享，使用系统分享
            shareVideo(activity, videoFile, "分享视频")
        }
    }

    /**
     * 分享视频内容（支持content:// URI）
     * @param activity 当前Activity
     * @param contentUri 内容URI
     * @param chooserTitle 选择器标题
     */
    fun shareVideoFromContentUri(
        activity: Activity,
        contentUri: Uri,
        chooserTitle: String = "分享视频"
    ) {
        // getType returns null for URIs whose provider reports no type. The wildcard then stands
        // in so the chooser can still match video receivers.
        val mimeType = activity.contentResolver.getType(contentUri) ?: "video/*"

        ShareCompat.IntentBuilder.from(activity)
            .setType(mimeType)
            .setChooserTitle(chooserTitle)
            .setStream(contentUri)
            .startChooser()
    }

    /**
     * 分享视频到指定应用并携带额外信息
     * @param activity 当前Activity
     * @param videoFile 视频文件
     * @param title 视频标题
     * @param description 视频描述
     */
    fun shareVideoWithInfo(
        activity: Activity,
        videoFile: File,
        title: String = "分享视频",
        description: String = ""
    ) {
        val videoUri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.fileProvider",
            videoFile
        )

        // The subject and text extras are always attached, even when description is left at its
        // empty default. The chooser title is fixed and does not use the title argument.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "video/mp4"
            putExtra(Intent.EXTRA_STREAM, videoUri)
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, description)

            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        activity.startActivity(Intent.createChooser(intent, "分享视频到"))
    }

    /**
     * 获取视频缩略图URI
     * @param activity 当前Activity
     * @param videoFile 视频文件
     * @return 缩略图URI
     */
    fun getVideoThumbnailUri(activity: Activity, videoFile: File): Uri? {
        return try {
            // This queries MediaStore for the row whose DATA column equals the absolute path. Only
            // files that are indexed under the external video collection are found.
            val cursor = activity.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Video.Media._ID),
                "${MediaStore.Video.Media.DATA}=?",
                arrayOf(videoFile.absolutePath),
                null
            )
            // If query returns null, the ?.use yields null, and that becomes the result. use
            // closes the cursor on every path.
            cursor?.use {
                if (it.moveToFirst()) {
                    // Column 0 is _ID, because the projection asks for that single column.
                    val videoId = it.getLong(0)
                    // The result is the content URI of the video's own MediaStore row, for example
                    // ".../video/media/42" for _ID 42, not a separate thumbnail item.
                    Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoId.toString()
                    )
                } else {
                    // No matching row, for example a file that has not been scanned yet, gives
                    // null. Any query failure also gives null, through the catch below.
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 分享视频文件，超过大小上限时使用不同的选择器标题
     * @param activity 当前Activity
     * @param videoFile 视频文件
     * @param maxSizeInMB 最大文件大小（MB）
     */
    fun shareLargeVideo(
        activity: Activity,
        videoFile: File,
        maxSizeInMB: Long = 100
    ) {
        // The division is Long, so it floors. A file of 157286400 bytes gives 150, which exceeds
        // the default of 100 and so gets the large-file title. A file of 100.9 MB floors to 100,
        // which is not greater than 100, so it gets the normal title. A missing file has length 0.
        val fileSizeInMB = videoFile.length() / (1024 * 1024)

        // The two branches differ only in the chooser title. Both share the file in the same way,
        // through shareVideo.
        if (fileSizeInMB > maxSizeInMB) {
            shareVideo(activity, videoFile, "分享大视频文件")
        } else {
            shareVideo(activity, videoFile, "分享视频")
        }
    }

    // ========== 通用文件分享 ==========

    /**
     * 分享文件（支持任意文件类型）
     * @param activity 当前Activity
     * @param file 要分享的文件
     * @param chooserTitle 选择器标题
     */
    fun shareFile(activity: Activity, file: File, chooserTitle: String = "分享文件") {
        val fileUri =
                FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.fileProvider",
                        file
                )

        // The MIME type comes from the extension alone. The file's contents are never read.
        val mimeType = getMimeType(file.absolutePath)

        // Unlike shareVideo, no FLAG_GRANT_READ_URI_PERMISSION is added here; this method relies
        // on the builder for the stream setup.
        ShareCompat.IntentBuilder.from(activity)
                .setType(mimeType)
                .setChooserTitle(chooserTitle)
                .setStream(fileUri)
                .startChooser()
    }

    /**
     * 分享文件通过URI
     * @param activity 当前Activity
     * @param fileUri 文件URI
     * @param mimeType MIME类型
     * @param chooserTitle 选择器标题
     */
    fun shareFileByUri(
            activity: Activity,
            fileUri: Uri,
            mimeType: String,
            chooserTitle: String = "分享文件"
    ) {
        // The caller supplies both the URI and its MIME type. No check is made that the two agree.
        ShareCompat.IntentBuilder.from(activity)
                .setType(mimeType)
                .setChooserTitle(chooserTitle)
                .setStream(fileUri)
                .startChooser()
    }

    // ========== 混合分享 ==========

    /**
     * 分享文字和图片（混合内容）
     * @param activity 当前Activity
     * @param text 文字内容
     * @param imageUri 图片URI（可选）
     * @param chooserTitle 选择器标题
     */
    fun shareMixedContent(
            activity: Activity,
            text: String,
            imageUri: Uri? = null,
            chooserTitle: String = "分享"
    ) {
        // The text is attached in both branches, so an image share still carries the text as
        // EXTRA_TEXT.
        val intentBuilder =
                ShareCompat.IntentBuilder.from(activity).setChooserTitle(chooserTitle).setText(text)

        if (imageUri != null) {
            intentBuilder.setType("image/*").setStream(imageUri)
        } else {
            intentBuilder.setType("text/plain")
        }

        intentBuilder.startChooser()
    }

    /**
     * 分享HTML内容
     * @param activity 当前Activity
     * @param html HTML内容
     * @param chooserTitle 选择器标题
     */
    fun shareHtml(activity: Activity, html: String, chooserTitle: String = "分享网页") {
        // The HTML markup is passed as EXTRA_TEXT with type text/html. Receivers decide whether to
        // render it or show it raw.
        ShareCompat.IntentBuilder.from(activity)
                .setType("text/html")
                .setChooserTitle(chooserTitle)
                .setText(html)
                .startChooser()
    }

    // ========== 第三方应用分享 ==========

    /**
     * 分享到指定应用
     * @param activity 当前Activity
     * @param packageName 目标应用包名
     * @param text 分享文字
     * @param fallback 如果应用未安装是否fallback到系统分享
     */
    fun shareToApp(
            activity: Activity,
            packageName: String,
            text: String,
            fallback: Boolean = true
    ) {
        // setPackage limits resolution to that one app. No chooser is shown, so the share opens
        // the target directly when it can handle text/plain.
        val intent =
                Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                    setPackage(packageName)
                }

        // When the app is missing, startActivity throws. If fallback is false, the exception is
        // swallowed and nothing is shown to the user.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            if (fallback) {
                // The fallback uses the generic chooser with the same text, without a subject.
                shareTextCompat(activity, text, "分享到")
            }
        }
    }

    /**
     * 分享到微信
     */
    fun shareToWeChat(activity: Activity, text: String, fallback: Boolean = true) {
        // Each per-app helper below only fills in a package constant. All launch and fallback
        // behavior comes from shareToApp.
        shareToApp(activity, PackageNames.WECHAT, text, fallback)
    }

    /**
     * 分享到QQ
     */
    fun shareToQQ(activity: Activity, text: String, fallback: Boolean = true) {
        shareToApp(activity, PackageNames.QQ, text, fallback)
    }

    /**
     * 分享到微博
     */
    fun shareToWeibo(activity: Activity, text: String, fallback: Boolean = true) {
        shareToApp(activity, PackageNames.WEIBO, text, fallback)
    }

    /**
     * 分享到WhatsApp
     */
    fun shareToWhatsApp(activity: Activity, text: String, fallback: Boolean = true) {
        shareToApp(activity, PackageNames.WHATSAPP, text, fallback)
    }

    /**
     * 分享到Telegram
     */
    fun shareToTelegram(activity: Activity, text: String, fallback: Boolean = true) {
        shareToApp(activity, PackageNames.TELEGRAM, text, fallback)
    }

    /**
     * 分享到Gmail
     */
    fun shareToGmail(activity: Activity, text: String, fallback: Boolean = true) {
        shareToApp(activity, PackageNames.GMAIL, text, fallback)
    }

    // ========== 工具分享 ==========

    /**
     * 分享剪贴板内容
     */
    fun shareFromClipboard(activity: Activity) {
        // CLIPBOARD_SERVICE always returns a ClipboardManager, so the unchecked cast matches the
        // platform contract.
        val clipboard =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as
                        ClipboardManager

        // primaryClip is null when the clipboard is empty, or when the platform withholds it from
        // the app.
        val clipData = clipboard.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            // Only the first item is used. An item with no text, such as a URI-only clip, becomes
            // "", and the check below then skips the share.
            val text = clipData.getItemAt(0).text?.toString() ?: ""

            if (text.isNotEmpty()) {
                shareTextCompat(activity, text, "分享剪贴板内容")
            }
        }
    }

    /**
     * 根据文件路径获取MIME类型
     */
    private fun getMimeType(filePath: String): String {
        // The extension is the text after the last dot, lowercased so "IMG.JPG" maps to
        // image/jpeg. A path with no dot yields "", which falls to the else branch.
        val extension = filePath.substringAfterLast(".", "").lowercase()

        return when (extension) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "bmp" -> "image/bmp"
            "mp4" -> "video/*"
            "mov" -> "video/*"
            "avi" -> "video/*"
            "mkv" -> "video/*"
            "flv" -> "video/*"
            "wmv" -> "video/*"
            "mpg", "mpeg", "mpe", "mpv" -> "video/*"
            "3gp" -> "video/*"
            "m4v" -> "video/*"
            "mp3" -> "audio/*"
            "wav" -> "audio/*"
            "ogg" -> "audio/*"
            "aac" -> "audio/*"
            "m4a" -> "audio/*"
            "flac" -> "audio/*"
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "txt" -> "text/plain"
            "csv" -> "text/csv"
            "rtf" -> "application/rtf"
            "zip" -> "application/zip"
            "rar" -> "application/x-rar-compressed"
            "7z" -> "application/x-7z-compressed"
            "tar" -> "application/x-tar"
            "gz" -> "application/gzip"
            "apk" -> "application/vnd.android.package-archive"
            else -> "*/*"
        }
    }

    // ========== 包名常量 ==========

    object PackageNames {
        /**
         * The package names that shareVideoToWeChat and the per-app helpers above pass to
         * setPackage and shareToApp.
         */
        const val WECHAT = "com.tencent.mm"
        const val QQ = "com.tencent.mobileqq"
        const val WEIBO = "com.sina.weibo"
        const val WHATSAPP = "com.whatsapp"
        const val TELEGRAM = "org.telegram.messenger"
        const val GMAIL = "com.google.android.gm"
        const val FACEBOOK = "com.facebook.katana"
        const val TWITTER = "com.twitter.android"
        const val INSTAGRAM = "com.instagram.android"
        const val TIKTOK = "com.zhiliaoapp.musically"
        /**
         * This is read only by the timeline branch of shareVideoToWeChat.
         */
        const val WECHAT_TIMELINE = "com.tencent.mm"
    }
}
