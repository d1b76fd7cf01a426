/*
 * Wraps ExoPlayer's Mp3Extractor, built with constant-bitrate seeking on, and passes every
 * Extractor call straight to it.
 */
package com.zalronix.kuaiji.tiku.utils.exoplayer;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

import java.io.IOException;

/**
 * MP3 extractor that can seek in files without a Xing/VBRI header, by assuming a constant bitrate.
 */
public class ZYMp3Extractor implements Extractor {

    /**
     * When a file has no seek table of its own, seek positions are estimated from a constant
     * bitrate, so in variable-bitrate audio a seek can land away from the asked time.
     */
    private final Mp3Extractor extractor = new Mp3Extractor(Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING);

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return extractor.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        extractor.release();
    }
}
