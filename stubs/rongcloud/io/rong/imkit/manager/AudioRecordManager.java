// Stand-in for the customised RongCloud IMKit's AudioRecordManager: records voice messages; before one is
// sent the app's service checks it and hands back the extra to send with it.
package io.rong.imkit.manager;

public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private CheckSendableService checkSendableService;

    public interface ARMCallback {
        void onSuccess(String extra);
    }

    public interface CheckSendableService {
        void check(String fileName, ARMCallback callback);
    }

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void setCheckSendableService(CheckSendableService service) {
        this.checkSendableService = service;
    }
}
