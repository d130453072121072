/*
 * Stand-in for the P2P SDK's JNI class. It has the static members the app calls and carries them
 * to the simulated cameras of com.elneren.stubs.camera in this JVM instead of the network. Like
 * the native library, it answers through the object given to SetAPICallbackContext, calling its
 * methods by name from the cameras' own threads.
 */
package object.p2pipcam.nativecaller;

import com.elneren.stubs.camera.P2PLink;

public final class NativeCaller {
    private NativeCaller() {
    }

    public static void SetAPICallbackContext(Object context) {
        P2PLink.INSTANCE.setCallbackContext(context);
    }

    public static int PPPPInitial(int connectMode) {
        return P2PLink.INSTANCE.initial(connectMode);
    }

    public static int Free() {
        return P2PLink.INSTANCE.free();
    }

    public static int StartPPPP(String did, String user, String pwd, String serverConfig, int mode) {
        return P2PLink.INSTANCE.start(did, user, pwd);
    }

    public static int StopPPPP(String did) {
        return P2PLink.INSTANCE.stop(did);
    }

    public static int TransferMessage(String did, String json, int type) {
        return P2PLink.INSTANCE.transfer(did, json);
    }

    public static int StartPPPPLivestream(String did, int stream) {
        return P2PLink.INSTANCE.onSession(did, s -> s.getCamera().startLive(s, stream));
    }

    public static int StopPPPPLivestream(String did) {
        return P2PLink.INSTANCE.onSession(did, s -> s.getCamera().stopLive(s));
    }

    public static int PPPPStartAudio(String did) {
        return P2PLink.INSTANCE.onSession(did, s -> s.setLiveAudio(true));
    }

    public static int PPPPStopAudio(String did) {
        return P2PLink.INSTANCE.onSession(did, s -> s.setLiveAudio(false));
    }

    public static int PPPPStartTalk(String did) {
        return P2PLink.INSTANCE.onSession(did, s -> s.setTalking(true));
    }

    public static int PPPPStartTalk1(String did, int channel) {
        return P2PLink.INSTANCE.onSession(did, s -> s.setTalking(true));
    }

    public static int PPPPStopTalk(String did) {
        return P2PLink.INSTANCE.onSession(did, s -> s.setTalking(false));
    }

    public static int PPPPTalkAudioData(String did, byte[] data, int len) {
        return P2PLink.INSTANCE.onSession(did, s -> s.getCamera().hearTalk(s, data, len));
    }

    /** mode 0 delivers the playback's audio, 100 plays it muted. */
    public static int StartPlayBack(String did, String fileName, int mode) {
        return P2PLink.INSTANCE.onSession(did, s -> s.setPlaybackAudio(mode == 0));
    }

    public static int StopPlayBack(String did) {
        return P2PLink.INSTANCE.onSession(did, s -> s.setPlaybackAudio(false));
    }

    /** The session's login password after the camera's admin password changed. */
    public static int EditAdminPPPPPwd(String did, String pwd) {
        return P2PLink.INSTANCE.onSession(did, s -> s.setPwd(pwd));
    }

    /** 0..60 (the round trip in units of 10 ms) when the camera can be reached, -1 otherwise. */
    public static int PPPPCheckDevOnline(String did) {
        return P2PLink.INSTANCE.checkOnline(did);
    }

    /** Hands pairing JSON to the camera whose hotspot has this gateway address. */
    public static int StartLanProTrans(String gatewayIp, String json, int len) {
        return P2PLink.INSTANCE.lanTransfer(gatewayIp, json.substring(0, Math.min(len, json.length())));
    }

    /** RC4 over the hex-encoded data with the key's UTF-8 bytes; the plain text as UTF-8. */
    public static String rc4Decrypt(String hex, String key) {
        return P2PLink.INSTANCE.rc4Decrypt(hex, key);
    }

    public static String GetVer(String did) {
        return P2PLink.INSTANCE.version(did);
    }

    public static String CheckConnectHadle(String did) {
        return P2PLink.INSTANCE.describeConnection(did);
    }
}
