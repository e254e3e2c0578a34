package com.cc.pdfwd.host;

import org.junit.rules.ExternalResource;

/** The stand-in server for one test, on a free port, with pdfwd.server pointing at it. */
public class ServerRule extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer(0);
        System.setProperty("pdfwd.server", server.base());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("pdfwd.server");
    }

    public StandInServer get() {
        return server;
    }
}
