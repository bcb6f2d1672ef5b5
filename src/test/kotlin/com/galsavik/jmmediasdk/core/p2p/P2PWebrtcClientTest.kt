/*
 * Three Robolectric tests put P2PWebrtcClient, and in one test P2PClient, on the signalling socket
 * and check the server's log of relayed signals. Each test gives the shadow camera manager a
 * camera, connects the sockets, and waits until the server logs one connected:<id> entry per new
 * client. It then pauses briefly before setting up WebRTC, listeners and surface views, and makes
 * an offer only once peers appear in remotePeerId. Relayed signals are logged as kind:from->to.
 * The id after connected: is the one that offers and answers are addressed to.
 */
package com.galsavik.jmmediasdk.core.p2p

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import java.util.concurrent.CopyOnWriteArrayList
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.webrtc.SurfaceViewRenderer

/**
 * The P2P call path: two P2PWebrtcClients find each other through the backend stand-in's
 * P2P signalling (/p2papi/socket.io/; the P2P host setting, meet.jmmedia.p2p, falls back to the media
 * host, which points at it) and trade offer, answer and ICE candidates, which it relays by the "to"
 * peer id.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stand-in's log of connections is the class's
class P2PWebrtcClientTest : SignedInTest(signsIn = false) {

    @Test
    fun offerAnswerAndCandidatesGoThroughTheSignallingSocket() {
        val context: Context = RuntimeEnvironment.getApplication()
        // A front-facing camera registered as id 0, so the clients have a camera to open.
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", front)
        val server = AppUnderTest.server

        // Filled from each client's onUserJoined as name<-peerId, and read while polling.
        val joined = CopyOnWriteArrayList<String>()
        fun listener(name: String) = object : P2Plistener {
            override fun onUserJoined(peerId: String) { joined += "$name<-$peerId" }
            override fun onUserPublished() {}
        }
        val alice = P2PWebrtcClient(context, "alice")
        val bob = P2PWebrtcClient(context, "bob")
        alice.socketInitialise()
        bob.socketInitialise()
        // This count is absolute, not relative to a baseline. It relies on this test running first
        // in name order, because the server's connection log spans the class.
        until("both sockets connected", { server.p2pSignals() }) { server.p2pSignals().count { it.startsWith("connected:") } == 2 }
        // A fixed 200 ms pause, not a condition, separates connecting from initializing.
        Thread.sleep(200)
        alice.initializeWebrtcClient("alice", listener("alice"))
        bob.initializeWebrtcClient("bob", listener("bob"))
        alice.initRemoteSurfaceView(SurfaceViewRenderer(context))
        bob.initRemoteSurfaceView(SurfaceViewRenderer(context))
        alice.initLocalSurfaceView(SurfaceViewRenderer(context))
        bob.initLocalSurfaceView(SurfaceViewRenderer(context))
        // Each client has learned the other's id, so remotePeerId[0] is a peer to offer to.
        until("each sees the other", { joined }) { alice.remotePeerId.isNotEmpty() && bob.remotePeerId.isNotEmpty() }

        alice.toggleVideo(false)
        alice.createOffer(alice.remotePeerId[0])
        // Log entries name the sender first, so the answer runs opposite to the offer.
        val offer = "mediaOffer:${alice.mLocalPeerId}->${bob.mLocalPeerId}"
        val answer = "mediaAnswer:${bob.mLocalPeerId}->${alice.mLocalPeerId}"
        // Passes only once the offer, Bob's answer and at least one ICE candidate are all logged;
        // candidates are matched by prefix only.
        until("offer, answer and candidates relayed", { server.p2pSignals() }) {
            server.p2pSignals().let { offer in it && answer in it && it.any { m -> m.startsWith("iceCandidate:") } }
        }
        // The joined list doubles as the failure message.
        assertTrue(joined.toString(), joined.contains("alice<-" + bob.mLocalPeerId))
        alice.closeConnection()
        bob.closeConnection()
    }

    /**
     * A P2PClient answers the peer that offered to it, and its own next offer, made when another
     * client joins its user list, goes to that same peer.
     */
    @Test
    fun p2pClientOffersAgainToThePeerItAnswered() {
        val context: Context = RuntimeEnvironment.getApplication()
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", front)
        val server = AppUnderTest.server
        // Peer ids of every connection logged so far: connected:abc gives abc.
        fun connected() = server.p2pSignals().filter { it.startsWith("connected:") }.map { it.substringAfter(':') }
        // The log keeps connections from earlier tests, so the waits below count from this
        // baseline.
        val before = connected().size
        // This P2PClient is held in no variable; it is found again only through the id the server
        // logged for it.
        P2PClient().run { socketInitialise(); createPeer(context) }
        until("the client's socket connected", { server.p2pSignals() }) { connected().size == before + 1 }
        // The newest id is the P2PClient's, since only it has connected since the baseline.
        val client = connected().last()
        val alice = P2PWebrtcClient(context, "alice")
        alice.socketInitialise()
        until("alice's socket connected", { server.p2pSignals() }) { connected().size == before + 2 }
        Thread.sleep(200)
        alice.initializeWebrtcClient("alice", object : P2Plistener {
            override fun onUserJoined(peerId: String) {}
            override fun onUserPublished() {}
        })
        alice.initRemoteSurfaceView(SurfaceViewRenderer(context))
        alice.initLocalSurfaceView(SurfaceViewRenderer(context))
        // Alice is told of the client directly, without a join event, so her offer can go straight
        // to it.
        alice.remotePeerId += client
        alice.toggleVideo(false)
        alice.createOffer(client)
        // The client's answer must go back to the peer that offered, alice.
        val answer = "mediaAnswer:$client->${alice.mLocalPeerId}"
        until("the client's answer to alice", { server.p2pSignals() }) { answer in server.p2pSignals() }

        // A second P2PClient connecting is the trigger; only the first client's resulting offer is
        // checked.
        P2PClient().run { socketInitialise(); createPeer(context) }
        // The expected offer runs from the first client to alice, the peer it answered.
        val offer = "mediaOffer:$client->${alice.mLocalPeerId}"
        until("the client's offer to alice", { server.p2pSignals() }) { offer in server.p2pSignals() }
        alice.closeConnection()
    }

    /**
     * A third peer, on a phone with only a rear camera, offers to the first peer it knows, whose own
     * first known peer is another: the answer goes back to the third.
     */
    @Test
    fun thirdPeersOfferIsAnsweredBackToIt() {
        val context: Context = RuntimeEnvironment.getApplication()
        val rear = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(rear).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // A rear-facing camera only, unlike the front camera in the other two tests.
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", rear)
        val server = AppUnderTest.server
        fun connected() = server.p2pSignals().count { it.startsWith("connected:") }
        val before = connected()
        val names = listOf("alice", "bob", "carol")
        val peers = names.map { P2PWebrtcClient(context, it) }
        peers.forEach { it.socketInitialise() }
        // All three sockets connect before any client is initialized.
        until("three sockets connected", { server.p2pSignals() }) { connected() == before + 3 }
        Thread.sleep(200)
        // Clients start one at a time. Alice's list (peers[0]) must hold i peers before the loop
        // moves on: 0 after alice, 1 after bob, 2 after carol. So alice learns of bob before
        // carol.
        peers.forEachIndexed { i, peer ->
            peer.initializeWebrtcClient(names[i], object : P2Plistener {
                override fun onUserJoined(peerId: String) {}
                override fun onUserPublished() {}
            })
            peer.initRemoteSurfaceView(SurfaceViewRenderer(context))
            peer.initLocalSurfaceView(SurfaceViewRenderer(context))
            until("${names[i]} known", { peers[0].remotePeerId }) { peers[0].remotePeerId.size == i }
        }

        val carol = peers[2]
        until("carol knows a peer", { carol.remotePeerId }) { carol.remotePeerId.isNotEmpty() }
        // Whichever peer carol learned of first receives the offer, and the expected answer comes
        // from that same peer back to carol.
        val first = carol.remotePeerId[0]
        carol.toggleVideo(false)
        carol.createOffer(first)
        val answer = "mediaAnswer:$first->${carol.mLocalPeerId}"
        until("the answer back to the offering peer", { server.p2pSignals() }) { answer in server.p2pSignals() }
        // Every client's connection is closed at the end of the test.
        peers.forEach { it.closeConnection() }
    }
}
