/*
 * Packs unrelated helpers into one class whose fields count, data and owner mean different things
 * depending on the constructor used. The helpers are: a cursor lookup over a SparseArray, a week
 * pager over CalendarDay values, RTSP request building and sending, a two-byte marker scan for
 * seeking in an ExtractorInput, and stack trace trimming. Every method casts data or owner to the
 * type its matching constructor stores, so calling it on an object built another way fails at the
 * cast. On the RTSP path, buildRequest numbers requests from count, wendAndRecord sends each one
 * and keeps it in data, and resendWithHeaders replays it.
 */
package app.seek

import android.net.Uri
import android.util.SparseArray

import app.collect.EmptyHeaders
import app.collect.HeaderMap
import app.collect.RtspHeaders
import app.collect.RtspMessage
import app.extractor.ExtractorInput
import app.extractor.SeekConfig
import app.extractor.SeekResult
import app.extractor.Seeker
import app.media.SparseEntry
import app.rtsp.RtspMessageUtil
import app.rtsp.RtspRequestBody
import app.rtsp.RtspRequestBuilder
import app.rtsp.RtspRequestSender
import app.rtsp.RtspResponse
import app.rtsp.RtspSession
import app.sample.Buffer
import app.strategy.Scanner
import app.trace.SeekMap
import app.util.Assertions
import app.util.ByteBuffer16
import app.util.StreamConsumer

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.g_2

import java.io.IOException
import java.io.Serializable
import java.util.HashMap

import kotlin.jvm.internal.p_2

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalField
import org.threeten.bp.temporal.WeekFields

class SeekState : Seeker, SeekMap, g_2 {
    var count: Int = 0

    var data: Any? = null

    val owner: Any

    constructor(data: Any?, count: Int, owner: Serializable) {
        this.data = data
        this.count = count
        this.owner = owner
    }

    constructor(data: Any?, owner: String, count: Int) {
        this.count = count
        this.data = data
        this.owner = owner
    }

    /**
     * count is the longest trace that filterStackTrace returns untouched. data holds the
     * strategies in trying order, and owner is the Scanner used when none of them is short enough.
     */
    constructor(vararg items: SeekMap) {
        this.count = 1024
        this.data = items
        this.owner = Scanner(this.count, 3)
    }

    /**
     * count -1 marks a table that lookup or put has not yet touched.
     */
    constructor(owner: RtspSessionHolder) {
        this.data = SparseArray<SparseEntry>()
        this.owner = owner
        this.count = -1
    }

    constructor(
        rcFreq: Int,
        rtspRequestSender: RtspRequestSender,
        headers: RtspHeaders
    ) {
        this.count = rcFreq
        this.data = rtspRequestSender
        this.owner = HeaderMap.copyOf(headers)
    }

    constructor(owner: String, names: Array<String>, count: Int) {
        this.owner = owner
        this.data = names
        this.count = count
    }

    /**
     * data is the first day of the week holding day1, with weeks starting on marker. count is the
     * number of weeks from there through day2's week, for example 1 when both days share a week.
     * owner and data must be set before e runs, because e reads both.
     */
    constructor(
        day1: CalendarDay,
        day2: CalendarDay,
        marker: DayOfWeek
    ) {
        this.owner = marker
        val dayOfWeek: TemporalField = WeekFields.of(marker, 1).dayOfWeek()

        this.data =
            CalendarDay.a(day1.a.with(dayOfWeek, 1L))

        this.count = e(day2) + 1
    }

    /**
     * scanForMarker compares count with each two-byte marker, and returns owner's value after a
     * match.
     */
    constructor(
        config: SeekConfig,
        bufferLimit: Int
    ) {
        this.data = config
        this.count = bufferLimit
        this.owner = Buffer(0)
    }

    /**
     * Only owner is set. count starts at 0 and numbers the requests, and data stays null until
     * wendAndRecord stores one.
     */
    constructor (owner : RtspSession) {
        this.owner = owner
    }

    /**
     * count is a cursor kept between calls, so nearby lookups move only a few steps. With keys 0,
     * 1000 and 2000 and the cursor at 0, a request for 1500 moves to index 1 and stops because
     * 1500 is below 2000, so it returns the value under 1000. A request below the first key stays
     * at index 0.
     */
    fun lookup(keyFrameInterval: Int): Any? {
        if (count == -1) count = 0

        // Step back while the key at the index lies past the requested key
        while (count > 0 && keyFrameInterval < (data as SparseArray<*>).keyAt(count)) {
            count--
        }

        // Step forward while the next key does not lie past the requested key
        while (count < (data as SparseArray<*>).size() - 1 &&
            keyFrameInterval >= (data as SparseArray<*>).keyAt(count + 1)
        ) {
            count++
        }

        return (data as SparseArray<*>).valueAt(count)
    }

    override fun getItem(index: Int): CalendarDay {
        return CalendarDay.a((data as CalendarDay).a.plusWeeks(index.toLong()))
    }

    override fun getCount(): Int = count

    /**
     * Counts whole weeks from the start in data to the start of target's week; a target before
     * that start gives a negative number.
     */
    override fun e(target: CalendarDay): Int {
        val dayOfWeek = WeekFields.of(
            owner as DayOfWeek,
            1
        ).dayOfWeek()
        val firstOfWeek: LocalDate = target.a.with(dayOfWeek, 1L)
        return ChronoUnit.WEEKS.between((data as CalendarDay).a, firstOfWeek).toInt()
    }

    override fun onComplete() {
    }

    fun put(clockFrequency: Int, keyFrame: SparseEntry) {
        if (count == -1) {
            Assertions.checkState((data as SparseArray<*>).size() == 0)
            count = 0
        }
        // Keys must not decrease; a value stored under the same key as the last one
        // is handed to the consumer before it gets replaced
        if ((data as SparseArray<*>).size() > 0) {
            val lastKeyFrameTimeUs = (data as SparseArray<*>).keyAt((data as SparseArray<*>).size() - 1)
            Assertions.checkArgument(clockFrequency >= lastKeyFrameTimeUs)
            if (lastKeyFrameTimeUs == clockFrequency) {
                (owner as StreamConsumer).accept((data as SparseArray<*>).valueAt((data as SparseArray<*>).size() - 1))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (data as SparseArray<SparseEntry>).append(clockFrequency, keyFrame)
    }

    /**
     * count++ hands this request the current counter and advances it, so the next request gets the
     * following number. Each entry of request is added after any Authorization header, and a
     * non-String key or value fails at the cast.
     */
    fun buildRequest(
        method: Int,
        capabilities: String,
        request: Map<*, *>,
        uri: Uri
    ): RtspResponse {
        val rtspSession = this.owner as RtspSession

        val builder =
            RtspRequestBuilder(rtspSession.userAgent, capabilities, count++)

        // Credentials must be present whenever an authenticator is set. A ParserException while
        // building Authorization is reported to the session, and the request is still returned
        // without that header.
        if (rtspSession.authenticator != null) {
            Assertions.checkNotNull(rtspSession.credentials)
            try {
                builder.add(
                    "Authorization",
                    (owner as RtspSession).authenticator.buildAuthorization((owner as RtspSession).credentials, uri, method)
                )
            } catch (e: ParserException) {
                RtspSession.notifyError(rtspSession, RtspPlaybackException(e))
            }
        }

        request.entries.forEach { (key, value) ->
            builder.add(key as String, value as String)
        }

        return RtspResponse(uri, method, RtspRequestBody(builder), "")
    }

    /**
     * Needs a request already stored in data by wendAndRecord. It copies every header except CSeq,
     * User-Agent, Session and Authorization, keeping one value per name. buildRequest then
     * supplies a fresh counter, the session's user agent and, when an authenticator exists, a new
     * Authorization value.
     */
    fun resendWithHeaders() {
        Assertions.checkNotNull(data as RtspResponse?)
        val requestHeaders: RtspMessage = (data as RtspResponse).body.message
        val localRequestHeaders: MutableMap<String, String> = HashMap()
        for (header in requestHeaders.map.keys) {
            val name = header as String
            if (name != "CSeq"
                && name != "User-Agent"
                && name != "Session"
                && name != "Authorization"
            ) {
                localRequestHeaders[name] = Assertions.getLast(requestHeaders.valuesOf(name)) as String
            }
        }

        val requestMessage = buildRequest(
            (data as RtspResponse).method, (owner as RtspSession).sessionId,
            localRequestHeaders,
            (data as RtspResponse).uri
        )

        wendAndRecord(requestMessage)
    }

    fun sendRequest(uri: Uri, action: String) {
        wendAndRecord(buildRequest(2, action, EmptyHeaders.EMPTY, uri))
    }

    /**
     * The request must carry a numeric CSeq header: a missing one fails at !!, a non-number at
     * toInt, and a number already pending at checkState. The request is registered as pending
     * before its lines are recorded and sent, then kept in data for resendWithHeaders.
     */
    fun wendAndRecord(rtspResponse: RtspResponse) {
        val requestNumberString = rtspResponse.body.header("CSeq")
        val requestNumber = requestNumberString!!.toInt()
        Assertions.checkState((owner as RtspSession).pendingRequests.get(requestNumber) == null)
        (owner as RtspSession).pendingRequests.append(requestNumber, rtspResponse)
        val messageLines = RtspMessageUtil.toMessageLines(rtspResponse)
        RtspSession.recordMessage(owner as RtspSession, messageLines)
        (owner as RtspSession).messageChannel.send(messageLines)
        data = rtspResponse
    }

    /**
     * Moves the peek position forward one byte at a time until the two bytes there, read
     * big-endian, equal count and the header check passes, or until 6 or fewer bytes remain. A
     * match returns owner's value with the peek position on the marker. Reaching the end moves the
     * peek position to the length and returns totalSamples.
     */
    @Throws(IOException::class)
    fun scanForMarker(extractorInput: ExtractorInput): Long {
        while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6) {
            val config = (data as SeekConfig)
            val syncCode = count
            val resultBuff = (owner as Buffer)
            val retryPosition = extractorInput.getPeekPosition()

            // Read the two-byte marker.
            val packetBufferData = ByteArray(2)
            var read = 0

            extractorInput.peekFully(/* offset= */0, 2, packetBufferData)
            // Bytes 0x12 and 0x34 give 0x1234, which is 4660.
            val marker =
                packetBufferData[0].toInt() and 0xFF shl 8 or (packetBufferData[1].toInt() and 0xFF)

            // Read the rest of the header, if the marker could be valid.
            if (marker == syncCode) {
                // The first two bytes are already read; peek up to 14 more behind them.
                val packetBuffer = ByteBuffer16(16)
                System.arraycopy(packetBufferData, 0, packetBuffer.data, 0, 2)
                val bytes = packetBuffer.data
                // peek may return fewer bytes than asked, so the loop repeats until 14 are read. A
                // -1 at the end of input stops it early, and the limit records how many bytes
                // arrived.
                while (read < 14) {
                    val packetSize = extractorInput.peek(2 + read, 14 - read, bytes)
                    if (packetSize == -1) {
                        break
                    }
                    read += packetSize
                }
                packetBuffer.setLimit(read)
                // Resetting and then advancing by the offset from the read position puts the peek
                // position back on the marker's first byte.
                extractorInput.resetPeekPosition()
                extractorInput.advancePeekPosition((retryPosition - extractorInput.getPosition()).toInt())
                // Stop if the header is valid. Otherwise continue.
                if (p_2.f(packetBuffer, config, syncCode, resultBuff)) {
                    // Leaving here skips the one-byte advance below, so the peek position stays on
                    // the matched marker.
                    break
                }
            } else {
                extractorInput.resetPeekPosition()
                extractorInput.advancePeekPosition((retryPosition - extractorInput.getPosition()).toInt())
            }

            extractorInput.advancePeekPosition(1)
        }

        if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6) {
            extractorInput.advancePeekPosition((extractorInput.getLength() - extractorInput.getPeekPosition()).toInt())
            return (data as SeekConfig).totalSamples
        }

        return (owner as Buffer).value
    }

    @Throws(IOException::class)
    override fun seekToTime(
        extractorInput: ExtractorInput,
        target: Long
    ): SeekResult {
        // Skipping max(6, minFrameSize) after the first find lets the second scan reach the next
        // marker. If the scans give 4096 and 8192, a target of 5000 returns firstPosition. A
        // target of 9000 returns 8192 with secondPosition, and 1000 returns 4096 with
        // initialPosition.
        val initialPosition = extractorInput.getPosition()

        val firstSample = scanForMarker(extractorInput)
        val firstPosition = extractorInput.getPeekPosition()

        extractorInput.advancePeekPosition(Math.max(6, (data as SeekConfig).minFrameSize))
        val secondSample = scanForMarker(extractorInput)
        val secondPosition = extractorInput.getPeekPosition()

        return when {
            firstSample <= target && secondSample > target ->
                SeekResult(
                    0,
                    -9223372036854775807L,
                    firstPosition
                )
            secondSample <= target ->
                SeekResult(
                    -2,
                    secondSample,
                    secondPosition
                )
            else ->
                SeekResult(
                    -1,
                    firstSample,
                    initialPosition
                )
        }
    }


    /**
     * If children is empty, result stays the original trace and goes straight to the Scanner.
     */
    override fun filterStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val maxStackSize: Int = count
        if (stackTrace.size <= maxStackSize) {
            return stackTrace
        }

        @Suppress("UNCHECKED_CAST")
        val children: Array<SeekMap> = data as Array<SeekMap>

        var result: Array<StackTraceElement> = stackTrace

        // Each strategy is tried on the original trace until one is short enough
        for (strategy in children) {
            if (result.size <= maxStackSize) {
                break
            }
            result = strategy.filterStackTrace(stackTrace)
        }

        val combiner: Scanner = owner as Scanner

        // The Scanner receives whatever the last strategy produced, not the original trace.
        return if (result.size > maxStackSize) combiner.filterStackTrace(result) else result
    }
}
