package com.elneren.shomecam.core.recorder;

import android.os.SystemClock;

import com.elneren.shomecam.core.decoder.DecoderThread;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.path.PathUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Records the video frames and audio it is given, while a recording runs, into a file of the
 * album's record folder. The file is in the container the cloud player reads: each frame has a
 * 24-byte header (little endian: start code 0x12C, payload length, frame number, 0, frame type
 * 0 = key frame / 1 = other frame / 0x0D = audio, camera type, sensor id, encryption flag 0,
 * 7 zero bytes) before its payload, and a 24-byte trailer closes it (end code 1000, video frame
 * count, seconds, frame rate, 11 zero bytes). A recording begins at the first key frame.
 */
public class CustomVideoRecord {
    /** videoRecordData's type for audio; any other type is a video frame. */
    public static final int TYPE_AUDIO = 110;
    static final int START_CODE = 0x12C;
    static final int FRAME_KEY = 0;
    static final int FRAME_OTHER = 1;
    static final int FRAME_AUDIO = 0x0D;
    static final int END_CODE = 1000;
    static final int HEADER_SIZE = 24;

    public interface VideoOfControlCallback {
        void changeOfStartTakingVideo();

        void changeOfStopTakingVideo();

        /** The recorded time as "mm:ss", once a second. */
        void changeOfTime(String time);

        /** The finished file's path, once its trailer is written. */
        void changeOfTail(String tail);
    }

    public enum VideoRecordErrorState {
        /** The file could not be created. */
        START_ERROR,
        /** Writing failed while recording (storage full or gone); the recording ends. */
        RECORDING_ERROR
    }

    private final PathUtils pathUtils;
    private final LogManager logManager;
    private volatile VideoOfControlCallback videoOfControlCallback;
    private Function1<? super VideoRecordErrorState, Unit> errorListener;
    private volatile boolean recordVideo = false;
    private OutputStream out;
    private File file;
    private long startTime;
    private int durationSeconds;
    private int videoFrames;
    private int reportedSeconds;
    private boolean keyFrameWritten;

    public CustomVideoRecord(PathUtils pathUtils, LogManager logManager) {
        this.pathUtils = pathUtils;
        this.logManager = logManager;
    }

    public void setVideoOfControlCallback(VideoOfControlCallback videoOfControlCallback) {
        this.videoOfControlCallback = videoOfControlCallback;
    }

    public boolean isRecordVideo() {
        return recordVideo;
    }

    public void startRecordVideo(int type, String fileName) {
        startRecordVideo(type, fileName, null);
    }

    /** [errorListener] hears of a failed start or a failed write of this recording. */
    public synchronized void startRecordVideo(int type, String fileName,
            Function1<? super VideoRecordErrorState, Unit> errorListener) {
        if (recordVideo) return;
        this.errorListener = errorListener;
        try {
            file = pathUtils.getRecordVideoFilePath(fileName);
            out = new BufferedOutputStream(new FileOutputStream(file));
        } catch (IOException | RuntimeException e) {
            logManager.logE("record start failed: " + e.getMessage());
            report(VideoRecordErrorState.START_ERROR);
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        durationSeconds = 0;
        videoFrames = 0;
        reportedSeconds = 0;
        keyFrameWritten = false;
        recordVideo = true;
        VideoOfControlCallback callback = videoOfControlCallback;
        if (callback != null) callback.changeOfStartTakingVideo();
    }

    /**
     * One video frame (Annex-B, of a w x h stream, from lens sensorIdx) or, with type 110, one
     * audio packet. Frames before the first key frame are left out.
     */
    public synchronized void videoRecordData(int type, byte[] data, int w, int h, int sensorIdx) {
        if (!recordVideo || data == null) return;
        boolean audio = type == TYPE_AUDIO;
        boolean key = !audio && DecoderThread.isKeyFrame(data, data.length);
        if (!keyFrameWritten && !key) return;
        keyFrameWritten = true;
        int sensor = Math.max(sensorIdx, 0);
        ByteBuffer head = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        head.putInt(START_CODE).putInt(data.length).putInt(videoFrames).put((byte) 0)
                .put((byte) (audio ? FRAME_AUDIO : key ? FRAME_KEY : FRAME_OTHER))
                .put((byte) (sensor > 0 ? 2 : 0)).put((byte) sensor).put((byte) 0);
        try {
            out.write(head.array());
            out.write(data);
        } catch (IOException e) {
            logManager.logE("record write failed: " + e.getMessage());
            finish();
            report(VideoRecordErrorState.RECORDING_ERROR);
            return;
        }
        if (!audio) videoFrames++;
        int seconds = elapsedSeconds();
        VideoOfControlCallback callback = videoOfControlCallback;
        if (seconds != reportedSeconds && callback != null) {
            reportedSeconds = seconds;
            callback.changeOfTime(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    public synchronized void stopRecordVideo() {
        if (!recordVideo) return;
        durationSeconds = elapsedSeconds();
        int frameRate = durationSeconds > 0 ? Math.round((float) videoFrames / durationSeconds) : videoFrames;
        ByteBuffer tail = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        tail.putInt(END_CODE).putInt(videoFrames).putInt(durationSeconds)
                .put((byte) Math.max(5, Math.min(30, frameRate)));
        try {
            out.write(tail.array());
        } catch (IOException e) {
            logManager.logE("record trailer failed: " + e.getMessage());
            finish();
            report(VideoRecordErrorState.RECORDING_ERROR);
            return;
        }
        if (finish()) {
            VideoOfControlCallback callback = videoOfControlCallback;
            if (callback != null) callback.changeOfTail(file.getAbsolutePath());
        } else {
            report(VideoRecordErrorState.RECORDING_ERROR);
        }
    }

    /** Seconds recorded so far, or those of the last recording once it has stopped. */
    public int getDurationSync() {
        return recordVideo ? elapsedSeconds() : durationSeconds;
    }

    private int elapsedSeconds() {
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    /** Closes the file and ends the recording; false when the file could not be closed. */
    private boolean finish() {
        recordVideo = false;
        if (durationSeconds == 0) durationSeconds = elapsedSeconds();
        boolean closed = true;
        try {
            out.close();
        } catch (IOException e) {
            logManager.logE("record close failed: " + e.getMessage());
            closed = false;
        }
        out = null;
        VideoOfControlCallback callback = videoOfControlCallback;
        if (callback != null) callback.changeOfStopTakingVideo();
        return closed;
    }

    private void report(VideoRecordErrorState state) {
        Function1<? super VideoRecordErrorState, Unit> listener = errorListener;
        if (listener != null) listener.invoke(state);
    }
}
