package com.lorlania.core.main

import org.galsavik.meet.AppUnderTest
import org.junit.After
import org.junit.Before
import server.MeetServer

/**
 * What the SDK client's tests share: the backend stand-in started for each test (trusted as a CA's
 * certificate would be), the SDK's host settings pointing at it and its modules made again with
 * them, and a host with a room on it.
 */
abstract class JMClientTestBase {

    lateinit var server: MeetServer
    var hostJwt = ""

    @Before
    fun setUp() {
        server = AppUnderTest.startServer()
        AppUnderTest.listen()
        AppUnderTest.coreHosts(server)
    }

    @After
    fun tearDown() {
        AppUnderTest.stopServer()
    }

    /** A host signs in with an OTP and gets a room: its meeting id and pin. */
    fun hostRoom(): Pair<String, String> {
        hostJwt = AppUnderTest.account("9876543210", "Host", "User", "host@example.com").jwt
        val room = AppUnderTest.call("POST", "/api/getroom", "{}", hostJwt)
        return room.get("lorlaniaId").asString to room.get("roomPIN").asString
    }
}
