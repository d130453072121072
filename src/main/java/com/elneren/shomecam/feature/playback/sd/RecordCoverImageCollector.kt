package com.elneren.shomecam.feature.playback.sd

import kotlinx.coroutines.flow.FlowCollector

class RecordCoverImageCollector(
    private val fragment: SDTimelinePlaybackFragment
) : FlowCollector<String> {

    override suspend fun emit(imagePath: String) {
        // A trailing "/" yields an empty name, which the length check rejects.
        val fileName: String = imagePath.split("/").lastOrNull() ?: run {
            return
        }

        if (fileName.length <= 15) {
            return // 不超过15个字符，直接返回
        }

        // 用文件名前15个字符匹配列表项
        val firstNameWith15Chars = fileName.take(15)
        // Only the first item whose fileName contains the 15-character prefix gets the cover.
        val index = fragment.videoAdapter.items.indexOfFirst { it.fileName.contains(firstNameWith15Chars) }

        if (index != -1) { // 找到第一个匹配项
            // The row already holds this path from the file name, so set() alone would not tell
            // the row that the file now exists.
            fragment.videoAdapter.items[index].coverImageUrl.run { set(imagePath); notifyChange() }
        }
    }
}
