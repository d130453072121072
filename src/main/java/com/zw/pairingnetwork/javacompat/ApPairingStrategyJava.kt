/*
 * Lets Java code drive AP pairing by forwarding every call unchanged to the injected
 * ApPairingStrategy. The two observe methods wrap the delegate's event and device flows in
 * FlowDisposable, so a Java listener gets pairing events or selectable AP devices through a
 * callback plus a Disposable instead of collecting a Kotlin flow.
 */
package com.zw.pairingnetwork.javacompat

import com.elneren.shomecam.core.javacompat.Disposable
import com.elneren.shomecam.core.javacompat.FlowDisposable
import com.elneren.shomecam.core.javacompat.JavaEventListener
import com.zw.pairingnetwork.ApPairingStrategy
import com.zw.pairingnetwork.PairingEvent
import com.zw.pairingnetwork.PairingModel
import com.zw.pairingnetwork.SelectApModel

import javax.inject.Inject

/**
 * AP配网Java适配器
 * 实现AP配网策略的Java适配器，支持Java代码调用AP配网功能
 */
class ApPairingStrategyJava @Inject constructor(
    private val delegate: ApPairingStrategy
) {

    /**
     * 订阅配网事件
     * @param listener 配网事件监听器
     * @return 可取消的订阅对象
     */
    fun observePairingEvents(listener: JavaEventListener<PairingEvent>): Disposable {
        // Each call builds a new FlowDisposable around the same delegate flow, so two listeners
        // make two separate subscriptions, each needing its own disposal.
        return FlowDisposable(delegate.pairingEventFlow, listener)
    }

    /**
     * 订阅配网设备
     * @param listener 配网设备监听器
     * @return 可取消的订阅对象
     */
    fun observePairingDevices(listener: JavaEventListener<SelectApModel>): Disposable {
        return FlowDisposable(delegate.pairingDevices, listener)
    }

    /**
     * 开始扫描AP设备
     */
    fun startScan() {
        delegate.startScan()
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        delegate.stopScan()
    }

    /**
     * 开始配网
     * @param selectModel 选择的设备
     * @param pairingModel 配网参数模型
     */
    fun startPairing(selectModel: SelectApModel, pairingModel: PairingModel) {
        // Both the chosen AP and the network parameters go to the delegate as is; no checking
        // happens in this wrapper.
        delegate.startPairing(selectModel, pairingModel)
    }

    /**
     * 停止配网
     */
    fun stopPairing() {
        delegate.stopPairing()
    }

    /**
     * 接收配网结果
     * @param info 配网结果信息
     */
    fun receiveConfigWifiResult(info: String) {
        // The raw result string is passed on unparsed, so any interpretation of its content
        // happens in the delegate.
        delegate.receiveConfigWifiResult(info)
    }

    /**
     * 释放所有资源
     */
    fun dispose() {
        // Only the delegate is released here; Disposables returned by the observe methods are not
        // disposed by this method.
        delegate.dispose()
    }
}
