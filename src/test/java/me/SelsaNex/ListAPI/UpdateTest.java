/*
 * Checks the answer the update check logs after start-up. Served text equal to the running version
 * 1.0 gives the latest-version line, and any other text gives a release line. A port with no
 * listener gives an error line, and update-check: false means no check at all. Each test serves
 * the version text from an HTTP server on a free loopback port and stops that server afterwards.
 */
package me.SelsaNex.ListAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The update server is not part of ListAPI: update-url points the check at a loopback server of the test's. */
class UpdateTest extends ServerTest {

    HttpServer updates;

    String serve(String version) throws Exception {
        // Port 0 picks a free port, read back below for the update-url line.
        updates = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        updates.createContext("/version.txt", exchange -> {
            byte[] body = version.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        updates.start();
        return "update-url: http://127.0.0.1:" + updates.getAddress().getPort() + "/version.txt";
    }

    /** Waits at most 10 s for the check's answer in the log; it comes 50 ticks (2.5 s) after start-up. */
    String answer() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            int checking = log.indexOf("[ListAPI] Checking for an update...");
            // The start line and the line after it must both be logged before that next line is
            // taken as the answer.
            if (checking >= 0 && log.size() > checking + 1) {
                return log.get(checking + 1);
            }
            Thread.sleep(100);
        }
        return fail("no answer from the update check");
    }

    @AfterEach
    void stopUpdates() {
        if (updates != null) {
            updates.stop(0);
        }
    }

    @Test
    void sameVersionIsTheLatest() throws Exception {
        start(serve("1.0"));
        assertEquals("[ListAPI] You are using the latest version of ListAPI (1.0)", answer());
    }

    @Test
    void otherVersionHasBeenReleased() throws Exception {
        start(serve("2.0"));
        assertEquals("[ListAPI] Version: 2.0 has been released! you are currently using version: 1.0", answer());
    }

    @Test
    void noAnswerIsAnError() throws Exception {
        int port;
        // Binding and then closing a socket yields a loopback port that nothing listens on, so the
        // check's connection fails.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        start("update-url: http://127.0.0.1:" + port + "/version.txt");
        assertEquals("[ListAPI] Error when checking for a new update!", answer());
    }

    @Test
    void noCheckWhenItIsOff() throws Exception {
        start("update-check: false", serve("2.0"));
        // 3.5 s is past the 2.5 s at which the check would run.
        Thread.sleep(3500);
        assertFalse(log.contains("[ListAPI] Checking for an update..."));
    }
}
