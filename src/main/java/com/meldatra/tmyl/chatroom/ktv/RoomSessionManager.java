package com.meldatra.tmyl.chatroom.ktv;

import com.meldatra.tmyl.bean.response.PlayItemVO;

/**
 * The room's KTV session. The singer plays the song into the channel through KtvMusicPlayer;
 * everyone else follows the singer's progress and lyrics without playing it.
 */
public class RoomSessionManager {

    private static class InstanceHolder {
        private static final RoomSessionManager INSTANCE = new RoomSessionManager();
    }

    public static RoomSessionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 播放自己点的歌
     */
    public void playOwnSong(PlayItemVO item) {
        KtvMusicPlayer player = KtvMusicPlayer.getInstance();
        player.setup();
        player.play(item);
    }

    /**
     * 跟随别人点的歌
     */
    public void playOthersSong(PlayItemVO item) {
        KtvMusicPlayer player = KtvMusicPlayer.getInstance();
        player.setup();
        player.playFromListener(item);
    }

    public void stop() {
        KtvMusicPlayer.getInstance().stop();
    }

    /**
     * Also clears the song manager's state and detaches the player from the engine.
     */
    public void destroy() {
        KtvMusicPlayer.getInstance().destroy();
    }

    public void reset() {
        KtvMusicPlayer.getInstance().reset();
    }
}
