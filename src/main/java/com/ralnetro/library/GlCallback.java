/*
 * Seven methods an implementation receives: raw payload bytes from a device or from the server, a
 * file record from a device, the new device list, and a permission request and its
 * accept-or-refuse answer per device.
 */
package com.ralnetro.library;

import com.ralnetro.library.model.GlDevice;
import com.ralnetro.library.model.GlFileInfo;

import java.util.List;

/**
 * What the device-cloud SDK reports to the app.
 */
public interface GlCallback {
    void onOtherLogin();

    void onPayloadFromDevice(String deviceId, byte[] payload);

    void onPayloadFromServer(byte[] payload);

    void onFileFromDevice(String deviceId, GlFileInfo fileInfo);

    void onDeviceListChange(List<GlDevice> deviceList);

    void onPermissionRequest(String deviceId, String droneMacAddress, String pilotMacAddress);

    void onPermissionResponse(String deviceId, boolean accept);
}
