/*
 * Shared by every test in one JVM. start runs GatherServer once on a free local port and publishes
 * its base URL as a system property. call posts form requests as the signed-in member and fails
 * the test unless the reply's status is 200.
 */
package com.alpha.gather;

import static org.junit.Assert.assertEquals;

import com.alpha.gather.entity.User;
import com.alpha.gather.stub.server.GatherServer;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Runs the backend stand-in (stubs/server) on a free port of 127.0.0.1 for the tests, and points
 * the app's setting "gather.api.base" at it before the app's network code reads it.
 */
public final class Backend {
    /**
     * Zero means not started. Once set, the value stays for the whole JVM, so every test talks to
     * the same server.
     */
    private static int port;

    private Backend() {
    }

    public static synchronized void start() {
        if (port != 0) {
            return;
        }
        // Binding port 0 makes the OS pick a free port. The socket is closed again so GatherServer
        // can bind that same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // This is set before the server starts and before app code reads it, so the app's base URL
        // points at this port.
        System.setProperty("gather.api.base", "http://127.0.0.1:" + port + "/");
        GatherServer.start(port);
    }

    /** The verify code the server's SMS stand-in last sent to this phone, or null. */
    public static String sentCode(String phone) {
        return GatherServer.sentCode(phone);
    }

    /** Posts a request to the backend with the signed-in member's session, as the app's requests do. */
    public static JsonObject call(String path, String... fields) throws IOException {
        User user = SharedPreferenceManager.getUser();
        // The method field is the path's last segment, so a path "api/order/pay" sends method=pay.
        // version is always 1, whatever the endpoint.
        StringBuilder form = new StringBuilder("method=" + path.substring(path.lastIndexOf('/') + 1) + "&version=1&selfId="
                + user.getSelfId() + "&sessionId=" + user.getToken());
        // fields are name/value pairs. Only values are URL-encoded, and an odd count throws
        // ArrayIndexOutOfBoundsException when fields[i + 1] is read.
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("gather.api.base") + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
        // The raw reply is used as the assertion message, so a failure prints the server's whole
        // answer.
        assertEquals(answer, 200, json.get("status").getAsInt());
        return json;
    }
}
