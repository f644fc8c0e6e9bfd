// Stand-in for the app's backend: standalone launcher — prints the base URL and serves until stopped.
package com.belsatro.stub.server

/** Port: the first argument, else -Dbelsatro.stub.port, else any free port. */
fun main(args: Array<String>) {
    val port = (args.firstOrNull() ?: System.getProperty("belsatro.stub.port") ?: "0").toInt()
    val stub = BackendStub()
    val url = stub.start(port)
    Runtime.getRuntime().addShutdownHook(Thread { stub.shutdown() })
    println("[backend-stub] listening on $url")
    Thread.currentThread().join()
}
