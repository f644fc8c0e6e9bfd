package com.belsatro

import com.belsatro.stub.server.BackendStub

/** One backend stand-in for the test JVM; the app's base-URL setting points at it. */
object TestBackend {
    val server: BackendStub by lazy {
        BackendStub().also { System.setProperty("belsatro.baseUrl", it.start()) }
    }
}
