package com.cc.pdfwd.host;

import org.junit.rules.ExternalResource;

import java.io.IOException;

/**
 * The stand-in server for one test, with pdfwd.server pointing at it. The port, free when first
 * taken, stays the same for every test, as the app keeps its Retrofit services.
 */
public class ServerRule extends ExternalResource {
    private static int port;
    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        up();
        System.setProperty("pdfwd.server", server.base());
    }

    @Override
    protected void after() {
        down();
        System.clearProperty("pdfwd.server");
    }

    public StandInServer get() {
        return server;
    }

    public void up() throws IOException {
        // The first up() binds port 0, a port the system picks; later tests reuse it.
        server = new StandInServer(port);
        port = server.port();
    }

    public void down() {
        if (server != null) server.stop();
    }
}
