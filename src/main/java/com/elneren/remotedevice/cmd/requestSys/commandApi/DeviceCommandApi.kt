/*
 * Declares the device command set as annotated interface methods. Each method carries a numeric
 * code in @DeviceCommand, a protocol name in @DevicePro and a @CommandParam key for every
 * argument, and returns a kotlinx.coroutines Deferred typed to the reply model for that command.
 * Every method takes user and pwd first, so credentials go with each call. Codes and protocol
 * names do not map one to one: 102/dev_control backs six methods, 126/set_datetime backs two
 * overloads, and down_file appears under two codes. Getters mostly return a dedicated Reply model,
 * while setters mostly return BaseReplyHeader.
 */
package com.elneren.remotedevice.cmd.requestSys.commandApi

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyChangeCloudKeyModel
import com.elneren.remotedevice.cmd.ReplyCheckOtaModel
import com.elneren.remotedevice.cmd.ReplyGetAlarmModel
import com.elneren.remotedevice.cmd.ReplyGetAttributeModel
import com.elneren.remotedevice.cmd.ReplyGetCloudInfoModel
import com.elneren.remotedevice.cmd.ReplyGetCloudParmsModel
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import com.elneren.remotedevice.cmd.ReplyGetDateTimeModel
import com.elneren.remotedevice.cmd.ReplyGetFeedPlansModel
import com.elneren.remotedevice.cmd.ReplyGetFeedRecordsListModel
import com.elneren.remotedevice.cmd.ReplyGetFrameRateMoel
import com.elneren.remotedevice.cmd.ReplyGetIdSvrModel
import com.elneren.remotedevice.cmd.ReplyGetParamsModel
import com.elneren.remotedevice.cmd.ReplyGetRecordParamModel
import com.elneren.remotedevice.cmd.ReplyGetRestartTimeModel
import com.elneren.remotedevice.cmd.ReplyGetSdModel
import com.elneren.remotedevice.cmd.ReplyGetShareUsersModel
import com.elneren.remotedevice.cmd.ReplyGetTrackModel
import com.elneren.remotedevice.cmd.ReplyGetWhiteLightModel
import com.elneren.remotedevice.cmd.ReplyGetWifiModel
import com.elneren.remotedevice.cmd.ReplyScanWifiModel
import com.elneren.remotedevice.cmd.ReplySetIdSvrModel
import com.elneren.remotedevice.cmd.requestSys.CommandParam
import com.elneren.remotedevice.cmd.requestSys.DeviceCommand
import com.elneren.remotedevice.cmd.requestSys.DevicePro
import com.elneren.remotedevice.cmd.requestSys.Timeout

import kotlinx.coroutines.Deferred

interface DeviceCommandApi {

    // home
    //获取设备参数
    @DeviceCommand(101)
    @DevicePro("get_parms")
    fun getParms(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetParamsModel>

    //设备控制：复位
    @DeviceCommand(102)
    @DevicePro("dev_control")
    fun reset(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("reset") reset: Int? = null
    ): Deferred<BaseReplyHeader>

    //设备控制：码流
    @DeviceCommand(102)
    @DevicePro("dev_control")
    fun setStream(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("stream") stream: Int? = null
    ): Deferred<BaseReplyHeader>

    //设备控制：灯光
    @DeviceCommand(102)
    @DevicePro("dev_control")
    fun setLamp(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("lamp") lamp: Int? = null
    ): Deferred<BaseReplyHeader>

    //设备控制：旋转/镜像
    @DeviceCommand(102)
    @DevicePro("dev_control")
    fun setRotMir(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("rotmir") rotmir: Int? = null
    ): Deferred<BaseReplyHeader>

    //设备控制：icut
    @DeviceCommand(102)
    @DevicePro("dev_control")
    fun setIcut(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("icut") icut: Int? = null
    ): Deferred<BaseReplyHeader>

    //清除ch数据
    @DeviceCommand(710)
    @DevicePro("clear_ch_data")
    fun clearChData(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<BaseReplyHeader>

    //PTZ云台控制
    @DeviceCommand(128)
    @DevicePro("ptz_control")
    fun ptzControl(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("parms") parms: Int? = null,
        @CommandParam("value") value: Int? = null
    ): Deferred<BaseReplyHeader>

    //获取属性
    @DeviceCommand(103)
    @DevicePro("get_attribute")
    fun getAttribute(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetAttributeModel>


    // ota
    //OTA检查升级
    @DeviceCommand(406)
    @DevicePro("check_ota")
    fun checkOta(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("md5_path") md5_path: String? = null,
        @CommandParam("bin_path") bin_path: String? = null,
        @CommandParam("otaType") otaType: Int? = null
    ): Deferred<ReplyCheckOtaModel>

    // alarm

    //获取报警联动值
    @DeviceCommand(107)
    @DevicePro("get_alarm")
    fun getAlarm(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetAlarmModel>

    /**
     * Writes the alarm values that getAlarm (107) reads, using the next code, 108. Key casing
     * differs from the Kotlin names. pirenable, pirsensitive and pirvideotime use lowercase keys,
     * pirPush is mixed case, and pirdelaytime is sent as "pirDelayTime". Anything that matches
     * fields by key must use the annotation string exactly.
     */
    @DeviceCommand(108)
    @DevicePro("set_alarm")
    fun setAlarm(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("pirenable") pirenable: Int? = null,
        @CommandParam("pirsensitive") pirsensitive: Int? = null,
        @CommandParam("pirDelayTime") pirdelaytime: Int? = null,
        @CommandParam("pirPush") pirPush: Int? = null,
        @CommandParam("pirvideotime") pirvideotime: Int? = null
    ): Deferred<BaseReplyHeader>

    // planShare

    //分享用户创建
    @DeviceCommand(601)
    @DevicePro("add_share_users")
    fun addShareUsers(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("shareName") shareName: String? = null,
        @CommandParam("shareUser") shareUser: String? = null,
        @CommandParam("sharePwd") sharePwd: String? = null,
        @CommandParam("shareAuth") shareAuth: Int? = null,
        @CommandParam("createTime") createTime: Long
    ): Deferred<BaseReplyHeader>

    //分享用户 编辑
    @DeviceCommand(604)
    @DevicePro("edit_share_users")
    fun editShareUsers(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("shareUser") shareUser: String? = null,
        @CommandParam("shareName") shareName: String? = null,
        @CommandParam("shareAuth") shareAuth: Int? = null
    ): Deferred<BaseReplyHeader>

    //分享用户删除
    @DeviceCommand(603)
    @DevicePro("del_share_users")
    fun delShareUsers(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("delUserName") delUserName: String? = null
    ): Deferred<ReplyGetShareUsersModel>

    //分享用户信息获取
    @DeviceCommand(602)
    @DevicePro("get_share_users")
    fun getShareUsers(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String
    ): Deferred<ReplyGetShareUsersModel>

    // planFeed

    //投食记录获取
    @DeviceCommand(3001)
    @DevicePro("get_feeder_records")
    fun getFeederRecords(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetFeedRecordsListModel>

    //投食计划获取
    @DeviceCommand(3006)
    @DevicePro("get_feedplans")
    fun getFeedPlans(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetFeedPlansModel>

    //投食计划添加
    @DeviceCommand(3003)
    @DevicePro("add_feeder")
    fun addFeeder(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("planId") planId: String? = null,
        @CommandParam("weekDays") weekDays: List<Int>? = null,
        @CommandParam("time") time: String? = null,
        @CommandParam("weight") weight: Int? = null,
        @CommandParam("repeatType") repeatType: Int? = null,
        @CommandParam("enabled") enabled: Int? = null
    ): Deferred<BaseReplyHeader>

    //投食计划删除
    @DeviceCommand(3005)
    @DevicePro("del_feeder")
    fun delFeeder(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("planId") planId: String?
    ): Deferred<BaseReplyHeader>

    //投食计划编辑
    @DeviceCommand(3004)
    @DevicePro("edit_feeder")
    fun editFeeder(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("planId") planId: String? = null,
        @CommandParam("weekDays") weekDays: List<Int>? = null,
        @CommandParam("time") time: String? = null,
        @CommandParam("weight") weight: Int? = null,
        @CommandParam("repeatType") repeatType: Int? = null,
        @CommandParam("enabled") enabled: Int? = null
    ): Deferred<BaseReplyHeader>

    // plan

    //手动喂食
    @DeviceCommand(3002)
    @DevicePro("set_feeding")
    fun setFeeding(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("weight") weight: Int? = null): Deferred<BaseReplyHeader>

    //白光灯
    //获取白光灯状态
    @DeviceCommand(305)
    @DevicePro("get_whiteLight")
    fun getWhiteLight(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetWhiteLightModel>

    //设置白光灯状态
    @DeviceCommand(304)
    @DevicePro("set_whiteLight")
    fun setWhiteLight(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("status") whiteLight: Int? = null):
        Deferred<BaseReplyHeader>

    //视频录制及参数设置

    //格式化SD卡
    @DeviceCommand(110)
    @DevicePro("set_sd")
    fun formatSd(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("format") format: Int? = null
    ): Deferred<BaseReplyHeader>

    //常态录制设置
    @DeviceCommand(122)
    @DevicePro("set_record_param")
    fun setRecordParam(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("recordcov") recordcov: Int? = null, //是否常态录制
        @CommandParam("record_time") record_time: Int? = null, //录制时长
        @CommandParam("videoRecord") videoRecord: Int? = null, //是否录像
        @CommandParam("recordAudio") recordAudio: Int? = null, //是否音频
        @CommandParam("bitStream") bitStream: Int? = null      //码流
    ): Deferred<BaseReplyHeader>

    //录制文件开始
    @DeviceCommand(117)
    @DevicePro("start_videofiles")
    fun startVideoFiles(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("start_time") start_timename: Int? = null,
        @CommandParam("wsec") wsec: Int? = null,
        @CommandParam("file_name") file_name: String? = null,
        @CommandParam("audio") audio: Int? = null,
        @CommandParam("suspend") suspend: Int? = null
    ): Deferred<BaseReplyHeader>

    //录制文件停止
    @DeviceCommand(120)
    @DevicePro("stop_videofiles")
    fun stopVideoFiles(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<BaseReplyHeader>

    //获取SD卡信息
    @DeviceCommand(109)
    @DevicePro("get_sd")
    fun getSd(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetSdModel>

    //视频录制参数获取接口
    @DeviceCommand(199)
    @DevicePro("get_record_param")
    fun getRecordParam(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetRecordParamModel>

    //视频删除文件
    @DeviceCommand(207)
    @DevicePro("del_record_file")
    fun delRecordFile(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("filename") filename: String? = null
    ): Deferred<BaseReplyHeader>


    // remote

    //预设点控制
    @DeviceCommand(137)
    @DevicePro("preset_ptz")
    fun presetPtz(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("value") value: Int? = null
    ): Deferred<BaseReplyHeader>

    //清晰度
    //修改视频流码率
    @DeviceCommand(903)
    @DevicePro("set_frame_rate")
    fun setFrameRate(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("frameRate") frameRate: Int? = null,
        @CommandParam("nFrameRate") nFrameRate: Int? = null,
        @CommandParam("rate") rate: Int? = null
    ): Deferred<BaseReplyHeader>

    //获取码率
    @DeviceCommand(904)
    @DevicePro("get_frame_rate")
    fun getFrameRate(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetFrameRateMoel>

    //获取图片列表
    @DeviceCommand(200)
    @DevicePro("get_recpic_list")
    fun getRecPicList(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("ymd") ymd: String? = null)
        : Deferred<BaseReplyHeader>

    //获取图片缩略图
    @DeviceCommand(202)
    @DevicePro("get_recpic_one")
    fun getRecPicOne(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("ymd") ymd: String? = null,
        @CommandParam("fileName") fileName: String? = null
    ): Deferred<BaseReplyHeader>

    //停止获取图片列表
    @DeviceCommand(201)
    @DevicePro("stop_recpic_list")
    fun stopRecPicList(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("ymd") ymd: String? = null)
        : Deferred<BaseReplyHeader>

    // set

    //设备重启
    @DeviceCommand(102)
    @DevicePro("dev_control")
    fun reboot(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("reboot") reboot: Int? = null): Deferred<BaseReplyHeader>

    //修改密码
    @DeviceCommand(106)
    @DevicePro("edit_user")
    fun editUser(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("newpwd") newpwd: String? = null
    ): Deferred<BaseReplyHeader>

    //时间同步
    //设置设备时间
    @DeviceCommand(126)
    @DevicePro("set_datetime")
    fun setDateTime(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("tz") timeZone: Int? = null,
        @CommandParam("time") time: Long
    ): Deferred<BaseReplyHeader>


    /**
     * This is the second overload sharing code 126 / set_datetime. The overload above sends the
     * zone under "tz" and requires time as a Long. This one sends "timeZone", makes time an
     * optional Int and adds ntpSwitch, dstSwitch and ntpServer. A call of setDateTime(user, pwd)
     * can resolve only here, because the other overload has no default for time. A call passing
     * time = 5L resolves only to the other overload, since a Long does not convert to Int?.
     */
    @DeviceCommand(126)
    @DevicePro("set_datetime")
    fun setDateTime(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("ntpSwitch") ntpSwitch: Int? = null,
        @CommandParam("dstSwitch") dstSwitch: Int? = null,
        @CommandParam("timeZone") timeZone: Int? = null,
        @CommandParam("time") time: Int? = null,
        @CommandParam("ntpServer") ntpServer: String? = null
    ): Deferred<BaseReplyHeader>

    //获取设备时间
    @DeviceCommand(125)
    @DevicePro("get_datetime")
    fun getDateTime(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetDateTimeModel>

    //Wi-Fi配网
    //扫描附近wifi列表
    @DeviceCommand(113)
    @DevicePro("scan_wifi")
    @Timeout(20 * 1000L)
    fun scanWifi(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyScanWifiModel>

    //获取当前Wi-Fi信息
    @DeviceCommand(112)
    @DevicePro("get_wifi")
    fun getWifi(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetWifiModel>

    //设置wifi
    @DeviceCommand(114)
    @DevicePro("set_wifi")
    fun setWifi(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("wifissid") wifissid: String? = null, @CommandParam("wifipwd") wifipwd: String? = null): Deferred<BaseReplyHeader>

    /**
     * Code 713 / ap_setsta_pwd reuses the newpwd key that editUser (106) declares and adds an
     * appCom string. Both extra arguments default to null, and the reply is typed only as the
     * common BaseReplyHeader.
     */
    @DeviceCommand(713)
    @DevicePro("ap_setsta_pwd")
    fun apSetStaPwd(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("newpwd") newpwd: String? = null, @CommandParam("appCom") appCom: String? = null): Deferred<BaseReplyHeader>

    /**
     * Writes the schedule that getRestartTime (901) reads back as ReplyGetRestartTimeModel.
     * restartTime and restartCycle are separate optional Ints, so either can be passed without the
     * other. For example, setRestartTime(user, pwd, restartCycle = 1) leaves restartTime null.
     */
    @DeviceCommand(902)
    @DevicePro("set_restart_time")
    fun setRestartTime(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("restartTime") restartTime: Int? = null,
        @CommandParam("restartCycle") restartCycle: Int? = null,
    ): Deferred<BaseReplyHeader>

    /**
     * Code 500 declares no arguments beyond the credentials. Its outcome is typed only as
     * BaseReplyHeader, with no payload model.
     */
    @DeviceCommand(500)
    @DevicePro("dev_cloud_update")
    fun devCloudUpdate(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<BaseReplyHeader>

    //获取重启时间
    @DeviceCommand(901)
    @DevicePro("get_restart_time")
    fun getRestartTime(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetRestartTimeModel>

    //加密密钥查询
    @DeviceCommand(501)
    @DevicePro("dev_key_query")
    fun devKeyQuery(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<BaseReplyHeader>

    //对讲开关
    @DeviceCommand(300)
    @DevicePro("talk_send")
    fun talkSend(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("isSend") isSend: Int? = null): Deferred<BaseReplyHeader>

    /**
     * Reads the cloud settings that setCloudParms (702) writes. Codes 701 to 704 form a
     * consecutive cloud group: read, write, upload test and key change.
     */
    @DeviceCommand(701)
    @DevicePro("get_cloud_parms")
    fun getCloudParms(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetCloudParmsModel>

    /**
     * Declares the same cloudUploadType key that setCloudParms uses, so a value chosen there can
     * be passed here unchanged. It is the only field besides the credentials.
     */
    @DeviceCommand(703)
    @DevicePro("test_cloud_upload")
    fun testCloudUpload(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String, @CommandParam("cloudUploadType") cloudUploadType: Int? = null): Deferred<BaseReplyHeader>

    /**
     * Takes only the credentials, yet returns ReplyChangeCloudKeyModel rather than
     * BaseReplyHeader. The reply of code 704 is therefore typed to carry more than the common
     * header.
     */
    @DeviceCommand(704)
    @DevicePro("change_cloud_key")
    fun changeCloudKey(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyChangeCloudKeyModel>

    /**
     * Every cloud field is an optional Int that defaults to null, so a caller changing one setting
     * names just that one, e.g. setCloudParms(user, pwd, cloudSwitch = 0). The bitStream key also
     * appears in setRecordParam (122), and cloudUploadType appears in testCloudUpload (703).
     */
    @DeviceCommand(702)
    @DevicePro("set_cloud_parms")
    fun setCloudParms(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("cloudSwitch") cloudSwitch: Int? = null,
        @CommandParam("bitStream") bitStream: Int? = null,
        @CommandParam("cloudUploadType") cloudUploadType: Int? = null,
        @CommandParam("aovSpace") aovSpace: Int? = null,
        @CommandParam("audioRecord") audioRecord: Int? = null,
        @CommandParam("alarmRecTime") alarmRecTime: Int? = null,
        @CommandParam("allRecTime") allRecTime: Int? = null,
    ): Deferred<BaseReplyHeader>

    /**
     * Uses command code 1, the lowest code declared here, with protocol set_cypush. pushIp,
     * cyAdmin, cyPwd, cyToken and cloudAk are optional Strings. pushPort, pushInterval, cloudType,
     * isPushPic and isPushVideo are optional Ints, so passing a port as text or an address as a
     * number will not compile.
     */
    @DeviceCommand(1)
    @DevicePro("set_cypush")
    fun setCyPush(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("pushIp") pushIp: String? = null,
        @CommandParam("pushPort") pushPort: Int? = null,
        @CommandParam("pushInterval") pushInterval: Int? = null,
        @CommandParam("cyAdmin") cyAdmin: String? = null,
        @CommandParam("cyPwd") cyPwd: String? = null,
        @CommandParam("cyToken") cyToken: String? = null,
        @CommandParam("cloudType") cloudType: Int? = null,
        @CommandParam("cloudAk") cloudAk: String? = null,
        @CommandParam("isPushPic") isPushPic: Int? = null,
        @CommandParam("isPushVideo") isPushVideo: Int? = null,
    ): Deferred<BaseReplyHeader>

    /**
     * Opens the 9000-series cloud group. Codes 9000 get_cloudsupport, 9001 set_cloudinfo, 9002
     * get_cloudinfo and 9003 del_cloudinfo run consecutively, and only this call and getCloudInfo
     * return dedicated reply models.
     */
    @DeviceCommand(9000)
    @DevicePro("get_cloudsupport")
    fun getCloudSupport(@CommandParam("user") user: String, @CommandParam("pwd") pwd: String): Deferred<ReplyGetCloudSupportModel>

    /**
     * cloudEnd is the only optional Long among the cloud fields. A value beyond Int range, such as
     * 3000000000, fits here but would not fit any Int field of setCloudParms. The other four
     * fields pair two optional Ints, cloudBuyType and cloudCycleDays, with two optional Strings.
     */
    @DeviceCommand(9001)
    @DevicePro("set_cloudinfo")
    fun setCloudInfo(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("cloudEnd") cloudEnd: Long? = null,
        @CommandParam("cloudBuyType") cloudBuyType: Int? = null,
        @CommandParam("cloudCycleDays") cloudCycleDays: Int? = null,
        @CommandParam("cloudServerInfo") cloudServerInfo: String? = null,
        @CommandParam("cloudSecret") cloudSecret: String? = null,
    ): Deferred<BaseReplyHeader>

    /**
     * Reads back what setCloudInfo (9001) writes, typed as ReplyGetCloudInfoModel. Like
     * delCloudInfo below, it declares only the credentials.
     */
    @DeviceCommand(9002)
    @DevicePro("get_cloudinfo")
    fun getCloudInfo(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
    ): Deferred<ReplyGetCloudInfoModel>

    /**
     * Code 9003 declares no field that selects which cloud info to remove, so the call takes only
     * the credentials. The reply is typed as plain BaseReplyHeader.
     */
    @DeviceCommand(9003)
    @DevicePro("del_cloudinfo")
    fun delCloudInfo(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
    ): Deferred<BaseReplyHeader>

    /**
     * Shares the protocol name down_file and identical type and filename keys with stopDownload.
     * Only the code, 507 here and 508 there, separates the two declarations.
     */
    @DeviceCommand(507)
    @DevicePro("down_file")
    fun startDownload(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("type") type: Int? = null,
        @CommandParam("filename") filename: String? = null
    ): Deferred<BaseReplyHeader>

    /**
     * Its argument list is identical to startDownload's under code 508, so the same type and
     * filename values can be reused to build the matching stop call.
     */
    @DeviceCommand(508)
    @DevicePro("down_file")
    fun stopDownload(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("type") type: Int? = null,
        @CommandParam("filename") filename: String? = null
    ): Deferred<BaseReplyHeader>

    /**
     * Reads the tracking settings that setTrack (802) writes, typed as ReplyGetTrackModel, and
     * takes only the credentials.
     */
    @DeviceCommand(801)
    @DevicePro("get_track")
    fun getTrack(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
    ): Deferred<ReplyGetTrackModel>

    /**
     * Both fields are optional Ints, so they can be changed independently. For example,
     * setTrack(user, pwd, humTrack = 1) leaves humFrame at its default of null.
     */
    @DeviceCommand(802)
    @DevicePro("set_track")
    fun setTrack(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("humFrame") humFrame: Int? = null,
        @CommandParam("humTrack") humTrack: Int? = null,   // 跟随开关
    ): Deferred<BaseReplyHeader>

    /**
     * Reads the id and server values that setIdSvr (712) writes. This pair sits between
     * clearChData (710) and apSetStaPwd (713) in the 700 range.
     */
    @DeviceCommand(711)
    @DevicePro("get_id_svr")
    fun getIdSvr(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
    ): Deferred<ReplyGetIdSvrModel>

    /**
     * Most setters here return BaseReplyHeader, but this one returns ReplySetIdSvrModel, so its
     * reply is typed as a dedicated model. Its four fields, p2pId, p2pSvr, loginSvr and pushSvr,
     * are all optional Strings, and any subset can be named.
     */
    @DeviceCommand(712)
    @DevicePro("set_id_svr")
    fun setIdSvr(
        @CommandParam("user") user: String,
        @CommandParam("pwd") pwd: String,
        @CommandParam("p2pId") p2pId: String? = null,
        @CommandParam("p2pSvr") p2pSvr: String? = null,
        @CommandParam("loginSvr") loginSvr: String? = null,
        @CommandParam("pushSvr") pushSvr: String? = null,
    ): Deferred<ReplySetIdSvrModel>

}
