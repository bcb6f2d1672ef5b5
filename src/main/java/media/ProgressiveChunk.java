/*
 * Loads a single chunk's bytes as one sample into the chunk output's track for chunkIndex. Before
 * reading, it clears nonzero sample offsets on every sample queue and declares the stored format.
 * bytesLoaded persists across calls, so a failed load resumes from where it stopped. The loaded
 * flag becomes true only after a full read and close.
 */
package media;

import java.io.IOException;

import upstream.DataSource;
import upstream.DataSpec;
import upstream.StatsDataSource;

import util.Assertions;

import queue.SampleQueue;

import tracks.TrackFormat;

public final class ProgressiveChunk extends BaseChunk {
    /**
     * This count grows after each read, so it still holds the progress made before an exception.
     */
    public long bytesLoaded;
    public final int chunkIndex;
    public final TrackFormat format;
    public boolean loadCompleted;

    public ProgressiveChunk(DataSource dataSource, DataSpec dataSpec, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long sampleOffsetUs, int chunkIndex, TrackFormat format) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, sampleOffsetUs);
        this.chunkIndex = chunkIndex;
        this.format = format;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public final void load() throws IOException {
        StatsDataSource dataSource = this.dataSource;
        ChunkOutput chunkOutput = this.output;
        Assertions.checkNotNull(chunkOutput);
        // A queue already at offset zero is left unflagged. Any other queue has its offset cleared
        // and must adjust its format.
        for (SampleQueue sampleQueue : chunkOutput.sampleQueues) {
            if (sampleQueue.sampleOffsetUs != 0) {
                sampleQueue.sampleOffsetUs = 0L;
                sampleQueue.formatAdjustmentRequired = true;
            }
        }
        extractor.SampleOutput trackOutput = chunkOutput.track(this.chunkIndex);
        // The format is declared before any sample data is written to this track.
        trackOutput.format(this.format);
        try {
            // Reopens this chunk's data spec at bytesLoaded instead of byte 0. An unknown length
            // (-1) stays -1, and a known one becomes absolute: 1000 loaded plus 500 remaining gives 1500.
            long length = dataSource.open(this.dataSpec.subrange(this.bytesLoaded));
            if (length != -1) {
                length += this.bytesLoaded;
            }
            extractor.StreamInput input = new extractor.StreamInput(this.dataSource, this.bytesLoaded, length);
            // Reads keep going until sampleData returns -1 at end of input; each read adds to
            // bytesLoaded.
            for (int bytesRead = 0; bytesRead != -1; bytesRead = trackOutput.sampleData(input, Integer.MAX_VALUE, true)) {
                this.bytesLoaded += bytesRead;
            }
            // The whole chunk is written as one sample at startTimeUs with flags 1, size
            // bytesLoaded and offset 0.
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.bytesLoaded, 0, null);
        } finally {
            // The source is closed even when reading throws. loadCompleted then stays false, so a
            // later load starts again from bytesLoaded.
            streams.IoUtils.closeQuietly(dataSource);
        }
        this.loadCompleted = true;
    }
}
