/*
 * Owns the game's audio: looping background tracks in a MediaPlayer array and short effects in a
 * SoundPool. The SOUND_M constants index the player array while the SOUND_E constants key
 * soundPoolMap, so equal numbers in the two groups name different sounds. The music and effects
 * flags gate playback, and effect volume follows the system music stream.
 */
package qytx.runner;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound {
    /**
     * Player array indices; maxlen passed to the constructor must be at least 2 to hold both
     * tracks.
     */
    public static final int SOUND_M_OPEN = 0;//开屏音乐
    public static final int SOUND_M_PLAY = 1;//游戏音乐
    /**
     * Effect keys into soundPoolMap, each mapped to the id SoundPool returns on load.
     */
    public static final int SOUND_E_ATT = 0;
    public static final int SOUND_E_BIAO = 1;//标志出现
    public static final int SOUND_E_CLICK = 2;
    public static final int SOUND_E_DAZUI = 3;
    public static final int SOUND_E_DEADBOSS2 = 5;
    public static final int SOUND_E_DEADBOSS = 6;
    public static final int SOUND_E_DEAD = 4;
    public static final int SOUND_E_GETSOUL = 7;
    public static final int SOUND_E_HIT = 8;
    public static final int SOUND_E_JUMP2 = 9;//二段跳音效
    public static final int SOUND_E_JUMP = 10;
    public static final int SOUND_E_RUNBOSS2 = 11;
    public static final int SOUND_E_RUNBOSS = 12;
    public static final int SOUND_E_SHOWBOSS2 = 13;
    public static final int SOUND_E_SHOWBOSS = 14;
    public static final int SOUND_E_SKILL = 15;
    public static final int SOUND_E_YIGEQI = 16;//法力值满
    public static final int SOUND_E_YIJI = 17;
    public static final int SOUND_E_Z_ACH = 18;
    public static final int SOUND_E_Z_END = 19;
    public static final int SOUND_E_Z_HIGHSCORE = 20;
    public static final int SOUND_E_Z_USENO = 21;
    private Context context = null;
    MediaPlayer[] player = null;
    SoundPool soundPool = null;
    boolean music = true;
    boolean effects = true;
    HashMap<Integer, Integer> soundPoolMap;
    int loadId;
    float currentVol;
    float maxVol;
    AudioManager am;

    public Sound(Context context, int maxlen, int maxlen2) {
        this.context = context;
        // The AudioManager comes from RunnerActivity.instance, so the activity must exist before
        // this constructor runs.
        am = (AudioManager) RunnerActivity.instance.getSystemService(Context.AUDIO_SERVICE);
        maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);

        player = new MediaPlayer[maxlen];
        createPlayer(SOUND_M_OPEN, R.raw.bgm_open);
        createPlayer(SOUND_M_PLAY, R.raw.bgm_play);
        // maxlen2 caps how many effects can play at once; effects share the music stream.
        soundPool = new SoundPool(maxlen2, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();
        // startSoundPool relies on every id it receives having been loaded here.
        soundPoolMap.put(SOUND_E_ATT,soundPool.load(context, R.raw.att, 1));
        soundPoolMap.put(SOUND_E_BIAO,soundPool.load(context, R.raw.biao, 1));
        soundPoolMap.put(SOUND_E_CLICK,soundPool.load(context, R.raw.click, 1));
        soundPoolMap.put(SOUND_E_DAZUI,soundPool.load(context, R.raw.dazui, 1));
        soundPoolMap.put(SOUND_E_DEADBOSS2,soundPool.load(context, R.raw.deadboss2, 1));
        soundPoolMap.put(SOUND_E_DEADBOSS,soundPool.load(context, R.raw.deadboss, 1));
        soundPoolMap.put(SOUND_E_GETSOUL,soundPool.load(context, R.raw.getsoul, 1));
        soundPoolMap.put(SOUND_E_DEAD,soundPool.load(context, R.raw.dead, 1));
        soundPoolMap.put(SOUND_E_HIT,soundPool.load(context, R.raw.hit, 1));
        soundPoolMap.put(SOUND_E_JUMP2,soundPool.load(context, R.raw.jump2, 1));
        soundPoolMap.put(SOUND_E_JUMP,soundPool.load(context, R.raw.jump, 1));
        soundPoolMap.put(SOUND_E_RUNBOSS2,soundPool.load(context, R.raw.runboss2, 1));
        soundPoolMap.put(SOUND_E_RUNBOSS,soundPool.load(context, R.raw.runboss, 1));
        soundPoolMap.put(SOUND_E_SHOWBOSS2,soundPool.load(context, R.raw.showboss2, 1));
        soundPoolMap.put(SOUND_E_SHOWBOSS,soundPool.load(context, R.raw.showboss, 1));
        soundPoolMap.put(SOUND_E_SKILL,soundPool.load(context, R.raw.skill, 1));
        soundPoolMap.put(SOUND_E_YIGEQI,soundPool.load(context, R.raw.yigeqi, 1));
        soundPoolMap.put(SOUND_E_YIJI,soundPool.load(context, R.raw.yiji, 1));
        soundPoolMap.put(SOUND_E_Z_ACH,soundPool.load(context, R.raw.z_ach, 1));
        soundPoolMap.put(SOUND_E_Z_END,soundPool.load(context, R.raw.z_end, 1));
        soundPoolMap.put(SOUND_E_Z_HIGHSCORE,soundPool.load(context, R.raw.z_highscore, 1));
        soundPoolMap.put(SOUND_E_Z_USENO,soundPool.load(context, R.raw.z_useno, 1));


    }

    public void createPlayer(int id, int name) {
        // Each slot is created once; MediaPlayer.create returns a prepared player that can start
        // directly, and looping repeats the track until it is paused or stopped.
        if (player[id] == null) {
            player[id] = MediaPlayer.create(context, name);
            player[id].setLooping(true);
        }
    }

    public void startPlayer(int id) {
        if (this.music) {
            // Starting a track that is already playing is skipped, and a paused one resumes from
            // where it paused.
            if (player[id] != null && !player[id].isPlaying()) {
                player[id].start();
            }
        }
    }

    /**
     * 音效
     *
     * @param id
     */
    public void startSoundPool(int id) {
        if(effects){

            // Volume is read again on every play so effects follow the current music stream level,
            // as a share of its maximum: both SoundPool volume arguments expect 0 to 1.
            currentVol = am
                    .getStreamVolume(AudioManager.STREAM_MUSIC) / maxVol;
            // After the two volumes come priority 1, no loop and normal rate. Example: a stream at
            // 7 of maximum 14 plays at 0.5.
            soundPool.play(soundPoolMap.get(id), currentVol, currentVol, 1, 0, 1f);
        }

    }

    public void paused(int id) {
        // Pausing keeps the position, so startPlayer resumes the track.
        if (player[id] != null && player[id].isPlaying()) {
            player[id].pause();
        }
    }

    public void stop(int id) {
        if (player[id] != null && player[id].isPlaying()) {
            // Unlike pause, a stopped MediaPlayer has to be prepared again before start will play
            // it.
            player[id].stop();
        }
    }
}
