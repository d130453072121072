/*
 * Stand-in for ijkplayer's option set (tv.danmaku.ijk.media.widget.IjkMpOptions), which no
 * registry serves. Only the members FilesPlayActivity calls: it keeps the player and codec
 * options it is given; the IjkVideoView stand-in decodes nothing, so none of them change what it
 * does.
 */
package tv.danmaku.ijk.media.widget;

import java.util.LinkedHashMap;
import java.util.Map;

public class IjkMpOptions {
    private final Map<String, Object> playerOptions = new LinkedHashMap<>();
    private final Map<String, Object> codecOptions = new LinkedHashMap<>();

    public static IjkMpOptions defaultOptions() {
        return new IjkMpOptions();
    }

    public void setPlayerOption(String name, long value) {
        playerOptions.put(name, value);
    }

    public void setPlayerOption(String name, String value) {
        playerOptions.put(name, value);
    }

    public void setCodecOption(String name, String value) {
        codecOptions.put(name, value);
    }
}
