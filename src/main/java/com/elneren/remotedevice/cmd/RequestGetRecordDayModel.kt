package com.elneren.remotedevice.cmd

/**
 * Asks for the days of a year that hold SD recordings; answered by cmd 205.
 */
class RequestGetRecordDayModel(user: String, pwd: String, val year: Int) :
    BaseRequestHeader("get_record_day", 205, user, pwd)
