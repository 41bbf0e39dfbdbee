/*
 * Adapter over GlCallback that turns each callback into a call to an abstract method, so a
 * subclass implements only these hooks. Every override passes its arguments on unchanged in a
 * single call, with no filtering, buffering or thread switching, so each hook runs on whatever
 * thread invoked the matching GlCallback method.
 */
package com.ralnetro.geliansdk.listener;

import com.ralnetro.library.GlCallback;
import com.ralnetro.library.model.GlDevice;
import com.ralnetro.library.model.GlFileInfo;

import java.util.List;

public abstract class GlListener implements GlCallback {
    @Override
    public void onOtherLogin() {
        // Takes no arguments; the subclass decides how to report the login conflict.
        otherLoginNotice();
    }

    @Override
    public void onPayloadFromDevice(String deviceId, byte[] payload) {
        receivePayloadFromDevice(deviceId, payload);
    }

    @Override
    public void onPayloadFromServer(byte[] payload) {
        receivePayloadFromServer(payload);
    }

    @Override
    public void onFileFromDevice(String deviceId, GlFileInfo fileInfo) {
        receiveFileFromDevice(deviceId, fileInfo);
    }

    @Override
    public void onDeviceListChange(List<GlDevice> deviceList) {
        deviceListChange(deviceList);
    }

    @Override
    public void onPermissionRequest(String deviceId, String droneMacAddress, String pilotMacAddress) {
        // The request's two MAC address strings are forwarded in the same order as received.
        receivedPermissionRequest(deviceId, droneMacAddress, pilotMacAddress);
    }

    @Override
    public void onPermissionResponse(String deviceId, boolean accept) {
        receivedPermissionResponse(deviceId, accept);
    }

    /**
     * 在其他地方有登录
     * <p>
     * 请在此提示登录冲突
     */
    public abstract void otherLoginNotice();

    /**
     * Receives the list object from onDeviceListChange itself.
     */
    public abstract void deviceListChange(List<GlDevice> deviceList);

    /**
     * The payload is the same array reference passed to onPayloadFromDevice.
     */
    public abstract void receivePayloadFromDevice(String deviceId, byte[] payload);

    public abstract void receiveFileFromDevice(String deviceId, GlFileInfo fileInfo);

    public abstract void receivedPermissionRequest(String deviceId, String droneMacAddress, String pilotMacAddress);

    public abstract void receivedPermissionResponse(String deviceId, boolean accept);

    /**
     * Receives the same array reference passed to onPayloadFromServer.
     */
    public abstract void receivePayloadFromServer(byte[] payload);
}
