/*
 * Subclasses Gson's TypeToken to capture the ReplyGetRecordListModel type for deserialization.
 */
package com.elneren.remotedevice

import com.google.gson.reflect.TypeToken
import com.elneren.remotedevice.cmd.ReplyGetRecordListModel

class ReplyGetRecordListModelType : TypeToken<ReplyGetRecordListModel>()
