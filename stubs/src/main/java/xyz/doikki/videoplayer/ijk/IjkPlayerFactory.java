// Replacement for library dkplayer-ijk (not served; its native ijkplayer can't run here): hands playback on to dkplayer's own AndroidMediaPlayerFactory.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AbstractPlayer> {
    private final AndroidMediaPlayerFactory delegate = AndroidMediaPlayerFactory.create();

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        // Unlike dkplayer-ijk, which builds an IjkPlayer here, this returns a MediaPlayer-backed
        // player.
        return delegate.createPlayer(context);
    }
}
