package org.galsavik.meet.conference.view.widget.composite.model

import bf.g_2
import ee.m_2
import ee.p_2
import ee.v_2
import java.util.concurrent.atomic.AtomicInteger
import org.galsavik.meet.conference.model.JioReactionsUser
import io.reactivex.rxjava3.core.Observable

open class User(
    val id: String = "",
    name: String = "",
    activeUsers: Observable<List<User>> = m_2.a as Observable<List<User>>,
    loudestUser: Observable<User> = m_2.a as Observable<User>,
    pinned: Observable<List<User>> = m_2.a as Observable<List<User>>,
    var avatar: String = "",
    raisedHands: pe.b<List<g_2>> = pe.b.p(emptyList()),
    showJioReactions: pe.b<List<JioReactionsUser>> = pe.b.p(emptyList())
) {
    private val shareSubject : pe.b<Source> = pe.b.p(Source.Null)
    private val cameraSubject : pe.b<Source> = pe.b.p(Source.Null)

    private val pinnedState =
        v_2(pinned, { sources: List<User> -> sources.contains(this) }, 0)
            .d()

    private val activeState =
        v_2(activeUsers, { activeSources: List<User> -> activeSources.contains(this) }, 0)
            .d()

    private val loudestState =
        v_2(loudestUser, { sources: User -> this == sources }, 0)
            .d()

    private val micMutedStateSubject = pe.b.p(false)
    /**
     * Raised hands and reactions match by id rather than by instance, unlike the pinned, active
     * and loudest states.
     */
    private val raisedHandState = v_2(raisedHands, { sources: List<g_2> -> sources.any { it.a == this.id } }, 0)
    private val nameUpdateSubject = pe.b.p(name)
    private val superPinParticipantSubject = pe.b.p(false)
    private val jioReactionsState = v_2(showJioReactions, { sources: List<JioReactionsUser> -> sources.filter { it.userId == this.id } }, 0)

    var micMutedState: Boolean get() = micMutedStateSubject.q() ?: false
        set(value) = micMutedStateSubject.onNext(value)

    var superPinState : Boolean get() = superPinParticipantSubject.q() ?: false
        set(value) = superPinParticipantSubject.onNext(value)

    /**
     * An empty id, as in Null, marks the user invalid.
     */
    val valid = id.isNotEmpty()

    var name: String = name
        get(): String = nameUpdateSubject.q() ?: ""
        set(updateName) {
            field = updateName
            nameUpdateSubject.onNext(updateName)
        }

    val uid = idCounter.incrementAndGet()

    val camera : Source
        get() = cameraSubject.q().orEmpty()

    open fun setCameraSource(source: Source) {
        cameraSubject.onNext(source)
    }

    fun hasCameraOn() : Boolean {
        cameraSubject.q() ?: return false
        return cameraSubject.q()?.hasVideoOn() ?: false
    }

    fun hasRequestedCameraWithId(value: String): Boolean {
        cameraSubject.q() ?: return false
        return cameraSubject.q()?.id == value && cameraSubject.q()?.isRequested == true
    }

    val share : Source
        get() = shareSubject.q().orEmpty()

    open fun setShareSource(source: Source) {
        shareSubject.onNext(source)
    }

    fun hasSharing() : Boolean {
        val value = shareSubject.q() ?: return false
        return value.valid
    }

    open fun setParticipant(participantName: String) {
        this.name = participantName
    }

    fun notifyFirstFrameReceived() {
        cameraSubject.q()?.onFirstFrameReceived()
    }

    fun stopSharing() {
        // Only a valid share source is force-stopped. An absent or invalid one is left untouched.
        if (!hasSharing())
            return

        val value = shareSubject.q() ?: return
        value.forceStop()
    }

    fun trackLoudestState(): Observable<Boolean> = loudestState

    fun trackPinnedState(): Observable<Boolean> = pinnedState

    fun trackActiveState(): Observable<Boolean> = activeState

    fun trackMicMutedState(): Observable<Boolean> = micMutedStateSubject.d()

    fun trackRaisedHandState(): Observable<Boolean> = raisedHandState

    fun trackJioReactionUpdate() : Observable<List<JioReactionsUser>> = jioReactionsState

    fun trackNameUpdate() : Observable<String> = nameUpdateSubject.d()

    fun trackSuperPinParticipantUpdate() : Observable<Boolean> = superPinParticipantSubject.d()

    fun trackCamera() : Observable<Source> = p_2(cameraSubject)

    fun trackShare() : Observable<Source> = p_2(shareSubject)

    /**
     * Equality is identity only, so two User objects with the same id are never equal, and the
     * pinned, active and loudest states match only this exact instance.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    /**
     * uid comes from a counter shared by all instances, so each User gets a distinct hash that
     * stays consistent with identity equality.
     */
    override fun hashCode() = uid

    companion object {
        private val idCounter = AtomicInteger()

        // Placeholder user that ignores camera and share source updates.
        val Null: User = object : User() {
            // This single instance is shared, so its camera and share always stay at Source.Null.
            override fun setCameraSource(source: Source) {}

            override fun setShareSource(source: Source) {}
        }
    }
}
