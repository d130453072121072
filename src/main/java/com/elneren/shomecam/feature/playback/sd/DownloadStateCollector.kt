/*
 * Turns the view model's download states into UI changes on the playback fragment, and every state
 * shares the fragment's downloadDialog field. AllBegin creates and shows a dialog whose cancel
 * action calls cancelDownloadRemind. Downloading, Completed and Error rewrite the dialog's text,
 * and AllCompleted shows a completion reminder. After AllBegin, each step touches the dialog only
 * while it is visible, so AllBegin must arrive first or those updates are skipped. Completed also
 * marks the file as downloaded and refreshes its list row.
 */
package com.elneren.shomecam.feature.playback.sd

import com.elneren.shomecam.R
import com.elneren.view.MiddleDownloadDialog
import kotlinx.coroutines.flow.FlowCollector

class DownloadStateCollector(
    private val fragment: SDTimelinePlaybackFragment
) : FlowCollector<SDTimelinePlaybackViewModel.DownloadState> {

    override suspend fun emit(state: SDTimelinePlaybackViewModel.DownloadState) {
        when (state) {
            SDTimelinePlaybackViewModel.DownloadState.AllBegin -> {
                fragment.mViewModel.logManager.logD("开始批量下载: ")
                // Replaces any earlier dialog reference, and isCancelable false blocks dismissal
                // by back press or outside touch.
                fragment.downloadDialog = MiddleDownloadDialog().apply {
                    setCancelAction { fragment.cancelDownloadRemind() }
                    isCancelable = false
                }
                if (fragment.downloadDialog?.isVisible != true) {
                    fragment.downloadDialog?.show(
                        fragment.requireActivity().supportFragmentManager,
                        "downloadDialog"
                    )
                }
            }

            is SDTimelinePlaybackViewModel.DownloadState.Starting -> {
                fragment.mViewModel.logManager.logD("开始下载: ${state.model.fileName}")
            }

            is SDTimelinePlaybackViewModel.DownloadState.Downloading -> {
                fragment.mViewModel.logManager.logD("下载fileName: ${state.model.fileName} progress: ${state.progress}")
                fragment.downloadDialog?.takeIf { it.isVisible }?.run {
                    // currentIndex is zero-based, so it is shown plus one: progress 40,
                    // currentIndex 2 and total 5 format as 40, 3, 5.
                    updateContentText(
                        fragment.getString(
                            R.string.batch_download_content,
                            state.progress,
                            state.currentIndex + 1,
                            state.total
                        )
                    )
                }
            }

            is SDTimelinePlaybackViewModel.DownloadState.Completed -> {
                fragment.mViewModel.logManager.logD("下载完成: ${state.model.fileName}")
                fragment.downloadDialog?.takeIf { it.isVisible }?.run {
                    updateContentText(
                        fragment.getString(
                            R.string.batch_download_content,
                            state.progress,
                            state.currentIndex + 1,
                            state.total
                        )
                    )
                }
                // The flag is set before the row lookup so the row set back into the adapter
                // carries it; indexOf returns -1 when the model is no longer listed, and then no
                // row changes.
                state.model.isDownloaded = true
                fragment.videoAdapter.items.indexOf(state.model).takeIf { it != -1 }?.let {
                    fragment.videoAdapter.set(it, state.model)
                }
            }

            is SDTimelinePlaybackViewModel.DownloadState.Error -> {
                // An error reports progress 0 for the same file position, then logs the error.
                fragment.downloadDialog?.takeIf { it.isVisible }?.run {
                    updateContentText(
                        fragment.getString(
                            R.string.batch_download_content,
                            0,
                            state.currentIndex + 1,
                            state.total
                        )
                    )
                }
                fragment.mViewModel.logManager.logE("下载错误: ${state.error}")
            }

            SDTimelinePlaybackViewModel.DownloadState.AllCompleted -> {
                fragment.downloadDialog?.takeIf { it.isVisible }?.run {
                    completeRemind(
                        fragment.getString(R.string.tip_reminder),
                        fragment.getString(R.string.download_sd_video_succeed_remind)
                    ) {
                        // Callback given to completeRemind closes the dialog, then calls
                        // clickMultipleSelect on the fragment.
                        fragment.downloadDialog?.dismiss()
                        fragment.clickMultipleSelect()
                    }
                }
                fragment.mViewModel.logManager.logD("所有文件下载完成")

            }
        }
    }
}
