package com.alpha.gather;

import com.alpha.gather.stub.server.GatherServer;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Runs the backend stand-in (stubs/server) on a free port of 127.0.0.1 for the tests, and points
 * the app's setting "gather.api.base" at it before the app's network code reads it.
 */
public final class Backend {
    private static int port;

    private Backend() {
    }

    public static synchronized void start() {
        if (port != 0) {
            return;
        }
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("gather.api.base", "http://127.0.0.1:" + port + "/");
        GatherServer.start(port);
    }

    /** The verify code the server's SMS stand-in last sent to this phone, or null. */
    public static String sentCode(String phone) {
        return GatherServer.sentCode(phone);
    }
}
