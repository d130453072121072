/*
 * Holds the album screen's state as flows: media sections for the current type, a delete-mode
 * flag, the set of selected items and a loading flag. loadMedia asks the repository for images,
 * videos or downloads, then groups the result into date sections, newest first, and clears the
 * list on failure. The actions deleteSelected, shareImage and downloadImage each read the current
 * selection and then clear it, except that sharing a missing file leaves it in place. Delete
 * reloads the same type afterward, while download copies files into the device gallery and reports
 * through the base class's showLoading and showToast.
 */
package com.elneren.shomecam.feature.album

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.share.ShareUtils
import com.elneren.shomecam.data.model.MediaItem
import com.elneren.shomecam.data.model.MediaSection
import com.elneren.shomecam.data.model.MediaType
import com.elneren.shomecam.data.repository.MediaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AlbumViewModel @Inject constructor(
    private val repository: MediaRepository,
    val logManager: LogManager
) : BaseViewModel() {

    private val _mediaType = MutableStateFlow<MediaType>(MediaType.IMAGE)
    val mediaType = _mediaType.asStateFlow()

    private val _mediaSections = MutableStateFlow<List<MediaSection>>(emptyList())
    val mediaSections = _mediaSections.asStateFlow()

    private val _isDeleteMode = MutableStateFlow(false)
    val isDeleteMode = _isDeleteMode.asStateFlow()

    private val _selectedItems = MutableStateFlow<Set<MediaItem>>(emptySet())
    val selectedItems = _selectedItems.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Starts true and, being shared lazily, only follows _mediaSections once something collects
     * it.
     */
    val isEmpty: StateFlow<Boolean> = _mediaSections
        .map { it.isEmpty() }
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * True only when two or more items are selected, so a single selection gives false.
     */
    val isMoreSelection: StateFlow<Boolean> = _selectedItems
        .map { it.size > 1 }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * The type is stored before loading, so the reload in deleteSelected reuses whichever type was
     * last requested. The loading flag is cleared after either outcome.
     */
    fun loadMedia(type: MediaType) {
        viewModelScope.launch {
            _mediaType.value = type
            _isLoading.value = true
            when(type) {
                MediaType.IMAGE -> repository.loadImages()
                MediaType.VIDEO -> repository.loadVideos()
                MediaType.DOWNLOAD -> repository.loadDownloads()
            }.onSuccess {
                _mediaSections.value = groupByDate(it)
            }.onFailure {
                _mediaSections.value = emptyList()
            }
            _isLoading.value = false
        }

    }

    /**
     * Leaving delete mode also drops the selection, while entering it keeps whatever set already
     * exists.
     */
    fun toggleDeleteMode() {
        _isDeleteMode.value = !_isDeleteMode.value
        if (!_isDeleteMode.value) {
            clearSelection()
        }
    }

    /**
     * The set is copied before it changes so the flow gets a new instance and emits. Mutating the
     * current set in place and reassigning it would compare equal and emit nothing. Membership
     * relies on MediaItem equality.
     */
    fun toggleSelection(item: MediaItem) {
        val set = _selectedItems.value.toMutableSet()
        if (set.contains(item)) set.remove(item) else set.add(item)
        _selectedItems.value = set
    }

    fun deleteSelected() {
        // The selection is snapshotted before launching, and an empty selection returns without
        // calling the repository.
        val list = _selectedItems.value.toList()
        if (list.isEmpty()) return

        viewModelScope.launch {
            // Both outcomes clear the selection and reload the current type, so the list reflects
            // whatever deletions actually went through.
            repository.deleteMedia(list)
                .onSuccess {
                    clearSelection()
                    loadMedia(_mediaType.value) // 반영
                }.onFailure {
                    it.printStackTrace()
                    clearSelection()
                    loadMedia(_mediaType.value)
                }

        }

    }

    fun clearSelection() {
        _selectedItems.value = emptySet()
    }


    /**
     * Example: items dated A, B, A give two sections, with A holding two items. Items in a section
     * keep their input order, and sections are ordered by descending date value.
     */
    private fun groupByDate(items: List<MediaItem>): List<MediaSection> {
        val grouped = items.groupBy { it.displayDate }
        return grouped.map { (date, itemList) ->
            MediaSection(date, itemList)
        }.sortedByDescending { it.date }
    }

    /**
     * Only the first selected item is shared, even when several are selected. If its file is
     * missing, nothing happens and the selection stays.
     */
    fun shareImage(activity: Activity) {
        val list = _selectedItems.value.toList()
        if (list.isEmpty()) return
        viewModelScope.launch {
            val file = list.first().path.let { File(it) }
            if (file.exists()) {
                ShareUtils.shareSingleImage(activity, file)
                clearSelection()
            }
        }
    }

    /**
     * Results are counted per file, and a toast appears only when all succeed or all fail.
     * Example: with three selected, two copied and one missing file, no toast is shown.
     */
    fun downloadImage(context: Context) {
        val list = _selectedItems.value.toList()
        if (list.isEmpty()) return

        viewModelScope.launch {
            showLoading.postValue(true)
            // Holds the loading indicator for one second before any file work starts.
            delay(1000)
            var successCount = 0
            var failCount = 0

            list.forEach { item ->
                val file = File(item.path)
                if (file.exists()) {
                    val uri = addImageToGallery(context, file)
                    if (uri != null) successCount++ else failCount++
                } else failCount++
            }

            if (failCount == 0) showToast.postValue(Event(R.string.album_download_success))
            else if (successCount == 0) showToast.postValue(Event(R.string.album_download_fail))

            showLoading.postValue(false)
            clearSelection()
        }
    }

    /**
     * Runs on the IO dispatcher. Any exception is printed and becomes null, which the caller
     * counts as a failure.
     */
    private suspend fun addImageToGallery(context: Context, imageFile: File): Uri? = withContext(
        Dispatchers.IO
    ) {
        try {
            // Android 10 미만 (API 28 이하)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = Uri.fromFile(imageFile)
                }
                context.sendBroadcast(intent)
                return@withContext Uri.fromFile(imageFile)
            }

            // Android 10 이상 (API 29 이상) - MediaStore 사용
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            val imageUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            // If insert returns null, nothing is copied and null is returned. If the output stream
            // can't be opened, the inserted Uri is still returned and counted as success.
            imageUri?.let { uri ->
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    val inputStream = imageFile.inputStream()
                    inputStream.use { input ->
                        input.copyTo(outputStream)
                    }
                }
            }

            return@withContext imageUri
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }
}
