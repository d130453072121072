/*
 * Stand-in for the ijkplayer video widget (tv.danmaku.ijk.media.widget.IjkVideoView), which no
 * registry serves. Only the members FilesPlayActivity calls. It opens an MP4 file, reads its
 * duration from the movie header (moov/mvhd), and keeps a playback position that runs with the
 * clock while playing and stops at the end; it plays, pauses and seeks. It shows no picture and
 * records nothing.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.RandomAccessFile;

public class IjkVideoView extends FrameLayout {

    /** The player as its listeners see it (the widget cannot implement its own nested type). */
    public interface IVideoView {
        interface OnPreparedListener {
            void onPrepared(IVideoView videoView);
        }

        interface OnErrorListener {
            boolean onError(IVideoView videoView, int what, int extra);
        }

        interface OnReceivedRtcpSrDataListener {
            void onReceivedRtcpSrData(IVideoView videoView, byte[] data);
        }

        interface OnReceivedDataListener {
            void onReceivedData(IVideoView videoView, byte[] data);
        }

        interface OnTookPictureListener {
            void onTookPicture(IVideoView videoView, int result, String fileName);
        }

        interface OnRecordVideoListener {
            void onRecordVideo(IVideoView videoView, int result, String fileName);
        }
    }

    /** What OnErrorListener gets when the file cannot be opened or holds no movie header. */
    public static final int MEDIA_ERROR_IO = -1004;

    private final IVideoView player = new IVideoView() {
    };
    private IVideoView.OnPreparedListener onPreparedListener;
    private IVideoView.OnErrorListener onErrorListener;
    private IVideoView.OnTookPictureListener onTookPictureListener;
    private int durationMs;
    private int positionMs;
    private long startedAt;
    private boolean playing;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setRender(int render) {
    }

    public void setAspectRatio(int aspectRatio) {
    }

    public void setOptions(IjkMpOptions options) {
    }

    public void setOnPreparedListener(IVideoView.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IVideoView.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnReceivedRtcpSrDataListener(IVideoView.OnReceivedRtcpSrDataListener listener) {
    }

    public void setOnReceivedDataListener(IVideoView.OnReceivedDataListener listener) {
    }

    public void setOnTookPictureListener(IVideoView.OnTookPictureListener listener) {
        onTookPictureListener = listener;
    }

    public void setOnRecordVideoListener(IVideoView.OnRecordVideoListener listener) {
    }

    /**
     * Opens the file from its start, paused. A file that cannot be read reports MEDIA_ERROR_IO.
     */
    public void setVideoPath(String path) {
        playing = false;
        positionMs = 0;
        try {
            durationMs = readDurationMs(path);
        } catch (IOException | RuntimeException e) {
            durationMs = 0;
            if (onErrorListener != null) onErrorListener.onError(player, MEDIA_ERROR_IO, 0);
            return;
        }
        if (onPreparedListener != null) onPreparedListener.onPrepared(player);
    }

    /** Milliseconds, 0 when no file is open. */
    public int getDuration() {
        return durationMs;
    }

    public int getCurrentPosition() {
        if (!playing) return positionMs;
        long position = positionMs + SystemClock.uptimeMillis() - startedAt;
        return (int) Math.min(position, durationMs);
    }

    /** False once the position has reached the end. */
    public boolean isPlaying() {
        return playing && getCurrentPosition() < durationMs;
    }

    public void start() {
        if (durationMs == 0) return;
        if (positionMs >= durationMs) positionMs = 0;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
    }

    public void pause() {
        positionMs = getCurrentPosition();
        playing = false;
    }

    public void seekTo(int msec) {
        positionMs = Math.max(0, Math.min(msec, durationMs));
        startedAt = SystemClock.uptimeMillis();
    }

    public void stopPlayback() {
        playing = false;
        positionMs = 0;
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
        durationMs = 0;
    }

    public void stopBackgroundPlay() {
    }

    public void stopRecordVideo() {
    }

    /** The stand-in decodes no picture, so a snapshot always fails. */
    public void takePicture(String dirPath, String fileName, int width, int height, int format) {
        if (onTookPictureListener != null) onTookPictureListener.onTookPicture(player, -1, fileName);
    }

    /**
     * Walks the top-level boxes to moov, then moov's boxes to mvhd, whose timescale and duration
     * give the length (version 1 headers carry 64-bit times).
     */
    private static int readDurationMs(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long end = file.length();
            long moov = findBox(file, 0, end, "moov");
            long moovEnd = moov + boxSize(file, moov, end);
            long mvhd = findBox(file, moov + 8, moovEnd, "mvhd");
            file.seek(mvhd + 8);
            int version = file.readUnsignedByte();
            file.skipBytes(3 + (version == 1 ? 16 : 8));
            long timescale = file.readInt() & 0xFFFFFFFFL;
            long duration = version == 1 ? file.readLong() : file.readInt() & 0xFFFFFFFFL;
            if (timescale == 0) throw new IOException("mvhd without timescale");
            return (int) (duration * 1000 / timescale);
        }
    }

    private static long findBox(RandomAccessFile file, long from, long end, String type) throws IOException {
        for (long at = from; at + 8 <= end; at += boxSize(file, at, end)) {
            file.seek(at + 4);
            byte[] name = new byte[4];
            file.readFully(name);
            if (type.equals(new String(name, "US-ASCII"))) return at;
        }
        throw new IOException("no " + type + " box");
    }

    private static long boxSize(RandomAccessFile file, long at, long end) throws IOException {
        file.seek(at);
        long size = file.readInt() & 0xFFFFFFFFL;
        if (size == 1) {
            file.seek(at + 8);
            size = file.readLong();
        } else if (size == 0) {
            size = end - at;
        }
        if (size < 8) throw new IOException("bad box size");
        return size;
    }
}
