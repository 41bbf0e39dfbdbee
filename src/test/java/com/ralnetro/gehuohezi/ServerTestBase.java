package com.ralnetro.gehuohezi;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;

import unnamed.PrefsManager;

/** Tests against the backend stand-in on the example data, logged in as the shop's owner. */
public abstract class ServerTestBase extends AppTestBase {
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn("stubs/server/example-data.json");
        System.setProperty("gehuo.server", backend.start(0));
        PrefsManager.setLoginName("13800000000");
        PrefsManager.setLogin(true);
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("gehuo.server");
    }
}
