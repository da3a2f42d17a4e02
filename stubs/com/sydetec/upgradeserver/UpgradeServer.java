// Stands in for the upgrade-check server: a local HTTP server answering GET /upgrade from a JSON file.
package com.sydetec.upgradeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class UpgradeServer {
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    /** Listens on 127.0.0.1 (port 0 picks a free one) and answers each GET /upgrade with the file. */
    public UpgradeServer(final File answer, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/upgrade", exchange -> {
            requests.incrementAndGet();
            byte[] body = Files.readAllBytes(answer.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL to put in the "burst.server.url" system property for ServerUrls. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many GET /upgrade requests were answered. */
    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        UpgradeServer server = new UpgradeServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println(server.baseUrl());
    }
}
