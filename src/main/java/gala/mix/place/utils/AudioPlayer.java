/*
 * Plays one of two short raw sound resources through a single MediaPlayer at a time. play releases
 * any previous player and prepares a new one asynchronously. onPrepared then starts it, and on
 * completion the player releases itself. Errors are swallowed and printed only on non-official
 * builds.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;

public class AudioPlayer implements MediaPlayer.OnPreparedListener {
    private Context mContext;
    private MediaPlayer mMediaPlayer;

    public void stop() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                // Nulling the field after release keeps later stop or clear calls from touching a
                // released player.
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    public void clear() {
        try {
            if (mMediaPlayer != null) {
                // Unlike stop, this detaches the listeners first, so no pending callback reaches
                // this object after release.
                mMediaPlayer.setOnCompletionListener(null);
                mMediaPlayer.setOnPreparedListener(null);
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    public void playCollecting(Context context) {
        play(context, R.raw.dedalus_plastic_lid_tap_2);
    }

    public void playComplete(Context context) {
        play(context, R.raw.coin_complete);
    }

    private void play(Context context, int rawId) {
        try {
            // Releasing the old player first means a new sound cuts off one still playing instead
            // of overlapping it.
            stop();

            // set up MediaPlayer
            mContext = context;
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            // When the sound ends, the completion listener releases the player, so a finished
            // player does not keep holding resources.
            mMediaPlayer.setOnCompletionListener(mp -> AudioPlayer.this.stop());
            mMediaPlayer.setOnPreparedListener(AudioPlayer.this);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // start playing
            mp.start();
            // check the audio manager, to see if the stream is muted or not
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // The volume check uses the context saved by play, so play must run before this
            // callback.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                mp.start();
            }
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }
}
