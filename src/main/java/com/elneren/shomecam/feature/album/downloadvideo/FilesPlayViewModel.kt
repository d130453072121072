/*
 * Holds only the injected LogManager, which the activity uses to log lifecycle events and
 * failures.
 */
package com.elneren.shomecam.feature.album.downloadvideo

import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.log.LogManager

import javax.inject.Inject

class FilesPlayViewModel @Inject constructor(

    val logManager: LogManager
    ) : BaseViewModel() {

}
