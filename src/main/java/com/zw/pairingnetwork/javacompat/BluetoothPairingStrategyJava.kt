/*
 * Singleton bridge that gives Java callers the BLE pairing strategy through plain calls and
 * listener callbacks. Each method forwards directly to BluetoothPairingStrategy, and the observe
 * methods turn its event and device flows into Disposable subscriptions via FlowDisposable.
 */
package com.zw.pairingnetwork.javacompat

import com.elneren.shomecam.core.javacompat.Disposable
import com.elneren.shomecam.core.javacompat.FlowDisposable
import com.elneren.shomecam.core.javacompat.JavaEventListener
import com.elneren.shomecam.core.utils.bluetooth.BleDevice
import com.zw.pairingnetwork.BluetoothPairingStrategy
import com.zw.pairingnetwork.PairingEvent
import com.zw.pairingnetwork.PairingModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 蓝牙配网Java适配器
 */
@Singleton
class BluetoothPairingStrategyJava @Inject constructor(
    private val delegate: BluetoothPairingStrategy
) {
    
    /**
     * 获取配网结果流
     * @return 可取消的订阅对象
     */
    fun observePairingEvents(listener: JavaEventListener<PairingEvent>): Disposable {
        return FlowDisposable(delegate.pairingEventFlow, listener)
    }

    /**
     * 获取BLE设备流
     * @return 可取消的订阅对象
     */
    fun observePairingDevices(listener: JavaEventListener<BleDevice>): Disposable {
        // The device flow is fetched through getPairingDevices() on every call, so each
        // subscription wraps whatever flow the delegate returns at that moment.
        return FlowDisposable(delegate.getPairingDevices(), listener)
    }

    /**
     * 开始配网
     * @param bleAddress BLE设备地址
     * @param pairingModel 配网参数
     */
    fun startPairing(bleAddress: String, pairingModel: PairingModel) {
        // The target is named by its BLE address string, so Java callers pass the address taken
        // from a BleDevice received by the device listener.
        delegate.startPairing(bleAddress, pairingModel)
    }
    /**
     * 停止扫描
     */
    fun stopScan() {
        delegate.stopScan()
    }

    /**
     * 停止配网
     */
    fun stopPairing() {
        delegate.stopPairing()
    }
    
    /**
     * 释放所有资源
     */
    fun dispose() {
        // Releases only the delegate; Disposables handed out by the observe methods are not
        // disposed by this method.
        delegate.dispose()
    }
}
