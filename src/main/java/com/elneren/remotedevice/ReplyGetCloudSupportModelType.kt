/*
 * Subclasses Gson's TypeToken to capture the ReplyGetCloudSupportModel type for deserialization.
 */
package com.elneren.remotedevice

import com.google.gson.reflect.TypeToken
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel

class ReplyGetCloudSupportModelType : TypeToken<ReplyGetCloudSupportModel>()
