package com.elneren.shomecam.core.http

import com.elneren.shomecam.core.CoreException

/**
 * A failed request to one of the app's servers. code is the server's envelope code when it
 * answered, or the caller's own negative code.
 */
class HttpException(
    code: Int,
    message: String
) : CoreException(code, message)
