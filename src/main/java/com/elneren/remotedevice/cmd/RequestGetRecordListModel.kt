package com.elneren.remotedevice.cmd

/**
 * Asks for the SD recordings of one day; answered by cmd 206 in pages until has_more is 0.
 */
class RequestGetRecordListModel(user: String, pwd: String, val ymd: String) :
    BaseRequestHeader("get_record_list", 206, user, pwd)
