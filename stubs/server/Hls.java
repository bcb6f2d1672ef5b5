// Stand-in for the webinar's HLS stream (/stream/<id>/…): a live playlist and MPEG-TS segments of silent MPEG audio, generated here.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Each stream starts when first asked for; the playlist holds its last three segments. */
final class Hls {

    private static final int SAMPLE_RATE = 44100;
    private static final int FRAME_SAMPLES = 1152;
    private static final int FRAME_BYTES = 417; // MPEG-1 layer III, 128 kbit/s, 44.1 kHz, no padding
    private static final int FRAMES_PER_SEGMENT = 77;
    private static final int FRAMES_PER_PES = 11;
    private static final int PMT_PID = 0x1000;
    private static final int AUDIO_PID = 0x100;
    private static final long PTS_START = 126000;

    private final Map<String, Long> started = new ConcurrentHashMap<>();

    static double segmentSeconds() {
        return (double) FRAMES_PER_SEGMENT * FRAME_SAMPLES / SAMPLE_RATE;
    }

    /** The live playlist of a stream. */
    byte[] playlist(String streamId) {
        long start = started.computeIfAbsent(streamId, k -> System.currentTimeMillis());
        long last = (long) ((System.currentTimeMillis() - start) / 1000.0 / segmentSeconds());
        long first = Math.max(0, last - 2);
        StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        for (long n = first; n <= last; n++) {
            sb.append(String.format(java.util.Locale.ROOT, "#EXTINF:%.3f,\nseg%d.ts\n", segmentSeconds(), n));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Segment n ("seg<n>.ts"), or null for another name. */
    byte[] segment(String name) {
        if (!name.matches("seg\\d{1,9}\\.ts")) {
            return null;
        }
        long n = Long.parseLong(name.substring(3, name.length() - 3));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] cc = new int[0x2000];
        packet(out, cc, 0, true, -1, psi(pat()), 0);
        packet(out, cc, PMT_PID, true, -1, psi(pmt()), 0);
        byte[] frame = silentFrame();
        long firstFrame = n * FRAMES_PER_SEGMENT;
        for (int f = 0; f < FRAMES_PER_SEGMENT; f += FRAMES_PER_PES) {
            int count = Math.min(FRAMES_PER_PES, FRAMES_PER_SEGMENT - f);
            long pts = PTS_START + (firstFrame + f) * FRAME_SAMPLES * 90000L / SAMPLE_RATE;
            byte[] pes = pes(pts, frame, count);
            int off = 0;
            boolean firstPacket = true;
            while (off < pes.length) {
                off += packet(out, cc, AUDIO_PID, firstPacket, firstPacket ? pts - PTS_START / 2 : -1, pes, off);
                firstPacket = false;
            }
        }
        return out.toByteArray();
    }

    private static byte[] silentFrame() {
        byte[] f = new byte[FRAME_BYTES];
        f[0] = (byte) 0xFF;
        f[1] = (byte) 0xFB; // MPEG-1, layer III, no CRC
        f[2] = (byte) 0x90; // 128 kbit/s, 44.1 kHz
        f[3] = (byte) 0xC4; // mono, original
        // zero side information and main data: every granule is empty, so the frame decodes to silence
        return f;
    }

    private static byte[] pes(long pts, byte[] frame, int count) {
        int payload = frame.length * count;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0);
        o.write(0);
        o.write(1);
        o.write(0xC0);
        int len = 3 + 5 + payload;
        o.write(len >> 8);
        o.write(len);
        o.write(0x80);
        o.write(0x80);
        o.write(5);
        o.write((int) (0x21 | ((pts >> 29) & 0x0E)));
        o.write((int) (pts >> 22));
        o.write((int) (((pts >> 14) & 0xFE) | 1));
        o.write((int) (pts >> 7));
        o.write((int) (((pts << 1) & 0xFE) | 1));
        for (int i = 0; i < count; i++) {
            o.write(frame, 0, frame.length);
        }
        return o.toByteArray();
    }

    /** One 188-byte packet from data[off...]; returns the bytes taken. A PSI packet takes all its data at once. */
    private static int packet(ByteArrayOutputStream out, int[] cc, int pid, boolean start, long pcr, byte[] data, int off) {
        ByteArrayOutputStream af = null;
        if (pcr >= 0) {
            af = new ByteArrayOutputStream();
            af.write(0x50); // random access, PCR
            af.write((int) (pcr >> 25));
            af.write((int) (pcr >> 17));
            af.write((int) (pcr >> 9));
            af.write((int) (pcr >> 1));
            af.write((int) (((pcr & 1) << 7) | 0x7E));
            af.write(0);
        }
        int avail = 184 - (af == null ? 0 : 1 + af.size());
        int n = Math.min(avail, data.length - off);
        int stuff = avail - n;
        if (stuff > 0) {
            if (af == null) {
                af = new ByteArrayOutputStream();
                if (stuff > 1) {
                    af.write(0x00);
                    stuff -= 2;
                } else {
                    stuff = 0;
                }
            }
            for (int i = 0; i < stuff; i++) {
                af.write(0xFF);
            }
        }
        out.write(0x47);
        out.write((start ? 0x40 : 0) | (pid >> 8));
        out.write(pid & 0xFF);
        out.write((af == null ? 0x10 : 0x30) | (cc[pid] & 0x0F));
        cc[pid]++;
        if (af != null) {
            out.write(af.size());
            byte[] a = af.toByteArray();
            out.write(a, 0, a.length);
        }
        out.write(data, off, n);
        return n;
    }

    /** A PSI section with its pointer field and CRC. */
    private static byte[] psi(byte[] section) {
        byte[] out = new byte[section.length + 5];
        out[0] = 0; // pointer field
        System.arraycopy(section, 0, out, 1, section.length);
        int crc = crc32(section);
        out[out.length - 4] = (byte) (crc >> 24);
        out[out.length - 3] = (byte) (crc >> 16);
        out[out.length - 2] = (byte) (crc >> 8);
        out[out.length - 1] = (byte) crc;
        return out;
    }

    private static byte[] pat() {
        int len = 5 + 4 + 4;
        return new byte[]{0x00, (byte) (0xB0 | (len >> 8)), (byte) len, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                0x00, 0x01, (byte) (0xE0 | (PMT_PID >> 8)), (byte) PMT_PID};
    }

    private static byte[] pmt() {
        int len = 9 + 5 + 4;
        return new byte[]{0x02, (byte) (0xB0 | (len >> 8)), (byte) len, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                (byte) (0xE0 | (AUDIO_PID >> 8)), (byte) AUDIO_PID, (byte) 0xF0, 0x00,
                0x03, (byte) (0xE0 | (AUDIO_PID >> 8)), (byte) AUDIO_PID, (byte) 0xF0, 0x00};
    }

    /** CRC-32/MPEG-2 (polynomial 0x04C11DB7, not reflected). */
    private static int crc32(byte[] b) {
        int crc = 0xFFFFFFFF;
        for (byte x : b) {
            crc ^= (x & 0xFF) << 24;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }
}
