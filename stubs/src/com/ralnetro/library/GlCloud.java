/*
 * Stand-in for the device-cloud SDK, which no registry serves. It keeps the GlCallback that the
 * app registers and hands it what the cloud would send; nothing connects to a cloud.
 */
package com.ralnetro.library;

public class GlCloud {
    private static final GlCloud INSTANCE = new GlCloud();

    private GlCallback callback;

    public static GlCloud getInstance() {
        return INSTANCE;
    }

    public void setCallback(GlCallback callback) {
        this.callback = callback;
    }

    /** The account logged in on another phone. */
    public void sendOtherLogin() {
        if (callback != null) callback.onOtherLogin();
    }

    /** A message that the cloud server pushes to the app. */
    public void sendServerPayload(byte[] payload) {
        if (callback != null) callback.onPayloadFromServer(payload);
    }
}
