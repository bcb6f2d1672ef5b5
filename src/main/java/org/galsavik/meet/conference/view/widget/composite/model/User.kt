/*
 * Models one conference participant as a set of RxJava streams, so views can subscribe to per-user
 * state instead of polling it. Camera, share, mute, super-pin and name live in BehaviorSubjects
 * that hold the current value and replay it to new subscribers. Pinned, active, loudest,
 * raised-hand and reaction states are derived from shared streams passed in, filtered down to this
 * instance or this id. Setters push into the subjects, and the track methods expose the streams.
 */
package org.galsavik.meet.conference.view.widget.composite.model

import java.util.concurrent.atomic.AtomicInteger
import org.galsavik.meet.conference.model.JioReactionsUser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

open class User(
    val id: String = "",
    name: String = "",
    activeUsers: Observable<List<User>> = Observable.empty(),
    loudestUser: Observable<User> = Observable.empty(),
    pinned: Observable<List<User>> = Observable.empty(),
    var avatar: String = "",
    raisedHands: BehaviorSubject<List<Pair<String, String>>> = BehaviorSubject.createDefault(emptyList()),
    showJioReactions: BehaviorSubject<List<JioReactionsUser>> = BehaviorSubject.createDefault(emptyList())
) {
    /**
     * Both start at Source.Null, so a new subscriber to trackCamera or trackShare receives a value
     * at once.
     */
    private val shareSubject : BehaviorSubject<Source> = BehaviorSubject.createDefault(Source.Null)
    private val cameraSubject : BehaviorSubject<Source> = BehaviorSubject.createDefault(Source.Null)

    /**
     * Because equals is identity, contains matches only this exact instance, not another User with
     * the same id.
     */
    private val pinnedState =
        pinned.map { sources: List<User> -> sources.contains(this) }
            .distinctUntilChanged()

    private val activeState =
        activeUsers.map { activeSources: List<User> -> activeSources.contains(this) }
            .distinctUntilChanged()

    private val loudestState =
        loudestUser.map { sources: User -> this == sources }
            .distinctUntilChanged()

    private val micMutedStateSubject = BehaviorSubject.createDefault(false)
    /**
     * True when any pair's first element equals this id. For example, with pairs ("a","x") and
     * ("b","y"), the user "b" maps to true.
     */
    private val raisedHandState = raisedHands.map { sources: List<Pair<String, String>> -> sources.any { it.first == this.id } }
    private val nameUpdateSubject = BehaviorSubject.createDefault(name)
    private val superPinParticipantSubject = BehaviorSubject.createDefault(false)
    /**
     * Emits the subset of reactions whose userId equals this id, which may be an empty list.
     */
    private val jioReactionsState = showJioReactions.map { sources: List<JioReactionsUser> -> sources.filter { it.userId == this.id } }

    var micMutedState: Boolean get() = micMutedStateSubject.value ?: false
        set(value) = micMutedStateSubject.onNext(value)

    var superPinState : Boolean get() = superPinParticipantSubject.value ?: false
        set(value) = superPinParticipantSubject.onNext(value)

    /**
     * The Null user is built with the default empty id, so it is never valid.
     */
    val valid = id.isNotEmpty()

    /**
     * The getter reads the subject rather than the backing field, which is only written. Each
     * assignment also reaches trackNameUpdate, which drops repeats of the same name.
     */
    var name: String = name
        get(): String = nameUpdateSubject.value ?: ""
        set(updateName) {
            field = updateName
            nameUpdateSubject.onNext(updateName)
        }

    /**
     * Each instance takes the next counter value, for example 1 for the first and 2 for the
     * second, and hashCode uses it.
     */
    val uid = idCounter.incrementAndGet()

    val camera : Source
        get() = cameraSubject.value.orEmpty()

    open fun setCameraSource(source: Source) {
        cameraSubject.onNext(source)
    }

    fun hasCameraOn() : Boolean {
        cameraSubject.value ?: return false
        return cameraSubject.value?.hasVideoOn() ?: false
    }

    fun hasRequestedCameraWithId(value: String): Boolean {
        cameraSubject.value ?: return false
        return cameraSubject.value?.id == value && cameraSubject.value?.isRequested == true
    }

    val share : Source
        get() = shareSubject.value.orEmpty()

    open fun setShareSource(source: Source) {
        shareSubject.onNext(source)
    }

    fun hasSharing() : Boolean {
        val value = shareSubject.value ?: return false
        return value.valid
    }

    open fun setParticipant(participantName: String) {
        this.name = participantName
    }

    fun notifyFirstFrameReceived() {
        cameraSubject.value?.onFirstFrameReceived()
    }

    /**
     * forceStop is reached only when the current share source reports valid.
     */
    fun stopSharing() {
        if (!hasSharing())
            return

        val value = shareSubject.value ?: return
        value.forceStop()
    }

    fun trackLoudestState(): Observable<Boolean> = loudestState

    fun trackPinnedState(): Observable<Boolean> = pinnedState

    fun trackActiveState(): Observable<Boolean> = activeState

    fun trackMicMutedState(): Observable<Boolean> = micMutedStateSubject.distinctUntilChanged()

    fun trackRaisedHandState(): Observable<Boolean> = raisedHandState

    fun trackJioReactionUpdate() : Observable<List<JioReactionsUser>> = jioReactionsState

    fun trackNameUpdate() : Observable<String> = nameUpdateSubject.distinctUntilChanged()

    fun trackSuperPinParticipantUpdate() : Observable<Boolean> = superPinParticipantSubject.distinctUntilChanged()

    /**
     * hide() gives callers a read-only stream, so sources change only through setCameraSource and
     * setShareSource, which Null turns into no-ops.
     */
    fun trackCamera() : Observable<Source> = cameraSubject.hide()

    fun trackShare() : Observable<Source> = shareSubject.hide()

    /**
     * Identity equality paired with the per-instance uid hash keeps equal objects hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode() = uid

    companion object {
        private val idCounter = AtomicInteger()

        // Placeholder user that ignores camera and share source updates.
        val Null: User = object : User() {
            override fun setCameraSource(source: Source) {}

            override fun setShareSource(source: Source) {}
        }
    }
}
