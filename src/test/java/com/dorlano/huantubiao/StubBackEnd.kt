package com.dorlano.huantubiao

import com.alsabex.mate.network.RetrofitFactory
import devserver.StubServer
import org.junit.rules.ExternalResource
import java.nio.file.Path

/**
 * The stand-in server (devserver.StubServer) for one test, with the app's Retrofit calls pointed
 * at its /dj-tools-api/: `@get:Rule val server = StubBackEnd()`.
 */
class StubBackEnd : ExternalResource() {
    private lateinit var server: StubServer

    fun baseUrl(): String = server.baseUrl()

    fun records() = server.records()

    override fun before() {
        server = StubServer.start(0, Path.of("stubs/server/data"))
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl() + "/dj-tools-api/")
    }

    override fun after() {
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
        server.stop()
    }
}
