package com.welsatra.card.vip;

import backend.StandInServer;

import java.net.URI;

/** The stand-in server at the address the app's setting (system property bcbuy.server.url) names; one per test JVM. */
public final class Backend {
    private static StandInServer server;

    private Backend() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            try {
                server = new StandInServer();
                server.start(URI.create(System.getProperty("bcbuy.server.url", "http://localhost:8080")).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
