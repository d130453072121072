/*
 * Plays PCM packets that screens put into a CustomBuffer. audioPlayStart spawns a thread that
 * builds an AudioTrack, then takes packets from the buffer and writes them. audioPlayStop clears
 * the flag, interrupts that thread and waits briefly for it. The optional consumed callback runs
 * on the playback thread after each packet. The thread clears audioPlaying itself when it ends, so
 * a failed run allows a fresh start.
 */
package com.elneren.shomecam.core.decoder;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

/**
 * Plays the camera's PCM audio (8 kHz, mono, 16-bit) that the screens put into a CustomBuffer,
 * on its own thread, through an AudioTrack in stream mode.
 */
public class PcmAudioPlayer {
    public static final int SAMPLE_RATE = 8000;
    private static final String TAG = "PcmAudioPlayer";

    private final CustomBuffer customBuffer;
    private volatile boolean audioPlaying = false;
    private volatile Runnable onAudioDataConsumed;
    private Thread playThread;

    public PcmAudioPlayer(CustomBuffer customBuffer) {
        this.customBuffer = customBuffer;
    }

    /** Called after each buffered packet has been written to the audio track. */
    public void setOnAudioDataConsumed(Runnable onAudioDataConsumed) {
        this.onAudioDataConsumed = onAudioDataConsumed;
    }

    public boolean isAudioPlaying() {
        return audioPlaying;
    }

    public synchronized void audioPlayStart() {
        // Start and stop share the lock, so audioPlayStart never spawns a second thread while one
        // is marked as playing.
        if (audioPlaying) return;
        audioPlaying = true;
        playThread = new Thread(this::play, "pcm-audio-player");
        playThread.start();
    }

    public synchronized void audioPlayStop() {
        audioPlaying = false;
        if (playThread != null) {
            playThread.interrupt();
            try {
                // join(500) returns after at most 500 ms even if the thread has not yet ended.
                playThread.join(500);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller.
                Thread.currentThread().interrupt();
            }
            playThread = null;
        }
    }

    private void play() {
        int minSize = AudioTrack.getMinBufferSize(
                SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is max(minSize, 8000) bytes; at 8 kHz with 16-bit mono, 8000 bytes is half a
        // second.
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build())
                .setBufferSizeInBytes(Math.max(minSize, SAMPLE_RATE))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        try {
            track.play();
            while (audioPlaying) {
                CustomBufferData data = customBuffer.removeData();
                if (data == null) {
                    // An empty buffer is polled every 10 ms. The interrupt from audioPlayStop ends
                    // this sleep with InterruptedException.
                    Thread.sleep(10);
                    continue;
                }
                // Writes no more than the array holds, even if the header claims a larger length.
                // The callback runs for zero-length packets too.
                int length = Math.min(data.getHead().getLength(), data.getData().length);
                if (length > 0) track.write(data.getData(), 0, length);
                Runnable consumed = onAudioDataConsumed;
                if (consumed != null) consumed.run();
            }
        } catch (InterruptedException e) {
            // audioPlayStop
        } catch (RuntimeException e) {
            Log.e(TAG, "playback stopped: " + e.getMessage());
        } finally {
            // Cleared here so isAudioPlaying turns false and audioPlayStart can run again after an
            // error.
            audioPlaying = false;
            try {
                // stop throws when the track never reached the playing state, for example when
                // play() itself failed.
                track.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            track.release();
        }
    }
}
