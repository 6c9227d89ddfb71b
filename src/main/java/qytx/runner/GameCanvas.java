/*
 * Runs the game's screen machine: a background thread calls frame every 50 ms, which runs and
 * draws the screen chosen by gameStatus into the 854x480 bitmap, and onDraw stretches that bitmap
 * over the view. Touches are scaled back into 854x480 space. During a run each finger down goes to
 * press, which tests the on-screen buttons; on other screens a tap's height is turned into a text
 * row by row and handled by tap. setST switches screens and music together, and saveRMS and
 * readRMS keep progress in SharedPreferences. frame, onDraw and onTouchEvent are synchronized on
 * the view, so input handling and frame logic never interleave.
 */
package qytx.runner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game view: the game thread runs and draws the current screen into an 854x480 buffer,
 * which the view shows scaled to its size.
 */
public class GameCanvas extends View implements Runnable {
    /** Frame period in ms: Engine.runGame's timers step every 100 ms, two frames to a step. */
    static final int FRAME = 50;
    /**
     * Screen codes held in gameStatus; the values are not contiguous, and a code with no case in
     * frame draws nothing new, so the buffer keeps its last image.
     */
    static final byte ST_OPEN = 0;
    static final byte ST_PLAY = 1;
    static final byte ST_LOADING = 2;
    static final byte ST_SHOP = 3;
    static final byte ST_ABOUT = 4;
    static final byte ST_RESULT = 9;
    static final byte ST_ACHIEVEMENT = 12;
    static final byte ST_PAUSE = 17;
    /**
     * run checks this once per frame, so clearing it stops the thread after the frame in progress;
     * stateSleep starts a new thread only while it is false.
     */
    static boolean threadrun;
    static Thread gamethread;
    static Sound sound;
    static byte gameStatus;
    /**
     * The screen that was showing when setST(ST_PAUSE) was called; a tap on the pause screen
     * returns to it.
     */
    static byte pausedStatus;
    static Bitmap buffer;
    static Canvas buffercanvas;
    static Paint gamepaint;
    /**
     * Index 0 is set when the last finger lifts; indexes 1 and 2 are set when pointer id 0 or 1
     * lifts while another finger stays down. Nothing in this class clears them.
     */
    static boolean[] releaseTouch = new boolean[3];
    /**
     * Pointer ids that last pressed the jump button (slot 0) and the attack button (slot 1); -1
     * until pressed.
     */
    static int[] pointsId = {-1, -1};
    /**
     * The five best scores, loaded by readRMS and kept in order by sortTop.
     */
    static int[] top = new int[5];
    /**
     * When set, the next play frame puts the sprite into state 3 with the death sound, then clears
     * the flag.
     */
    static boolean ishuo;
    /** The loading animation and its tip, shown for 30 frames before a run. */
    static Effect loading;
    static String tip;
    /**
     * Frames spent on the loading screen, reset to 0 each time a run is started from the menu.
     */
    static int loadingTime;
    /** The buy or fail effect on the shop screen, null when none plays. */
    static Effect shopEffect;
    /**
     * Shop row labels, in the same order as UP_VALUE, Data.UP_PRICE and Engine.up_lev. Each
     * UP_VALUE row is indexed by level 0 to 9, so each needs at least ten entries.
     */
    static final String[] UP_NAME = {"忍镖", "忍术值", "水遁", "火遁", "雷遁", "生命值"};
    static final short[][] UP_VALUE = {Data.UP_BIAO, Data.UP_MP, Data.UP_SKILL2, Data.UP_SKILL3,
            Data.UP_SKILL4, Data.UP_HP};
    static SharedPreferences rms;
    Engine engine;
    private final Rect screen = new Rect();

    /**
     * The order of steps matters: sound must exist before setST plays music, rms must exist before
     * readRMS, and the thread starts last so that its first frame finds everything set up.
     */
    public GameCanvas(Context context) {
        super(context);
        sound = new Sound(context, 2, 10);
        buffer = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
        buffercanvas = new Canvas(buffer);
        gamepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gamepaint.setTextAlign(Paint.Align.CENTER);
        engine = new Engine(this);
        rms = context.getSharedPreferences("rms", Context.MODE_PRIVATE);
        readRMS();
        setST(ST_OPEN);
        startThread();
    }

    void startThread() {
        threadrun = true;
        gamethread = new Thread(this);
        gamethread.start();
    }

    /** Starts the game thread again after a pause, on the paused screen. */
    public void stateSleep() {
        // The guard keeps a second thread from starting while the first one is still looping.
        if (!threadrun) {
            startThread();
        }
    }

    @Override
    public void run() {
        while (threadrun) {
            long start = System.currentTimeMillis();
            frame();
            postInvalidate();
            // The rest of the 50 ms period. A frame that takes 20 ms sleeps 30 ms; one that takes
            // 60 ms gives a negative rest, no sleep, and the game runs slower than its pace.
            long rest = FRAME - (System.currentTimeMillis() - start);
            if (rest > 0) {
                try {
                    Thread.sleep(rest);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** One frame: runs and draws the current screen. */
    synchronized void frame() {
        switch (gameStatus) {
            case ST_PLAY:
                engine.runGame();
                // Runs after runGame, so the state change lands on this frame's step and is drawn
                // in the same frame.
                if (ishuo) {
                    Engine.sprite.setST((byte) 3);
                    sound.startSoundPool(Sound.SOUND_E_DEAD);
                    ishuo = false;
                }
                engine.drawGame();
                break;
            case ST_OPEN:
                // The rows are numbered 0 to 4 for row(y, 5): 0 is the title, 1 is blank, and 2, 3
                // and 4 are the entries that tap acts on.
                drawScreen(new String[]{"忍者风暴", "", "开始游戏", "升级", "关于"});
                break;
            case ST_LOADING:
                drawScreen(new String[0]);
                loading.paint(buffercanvas, gamepaint);
                // The index wraps, so the animation loops for as long as the loading screen lasts.
                loading.index = (byte) ((loading.index + 1) % loading.frameData.length);
                gamepaint.setTextSize(22);
                buffercanvas.drawText(tip, 427, 300, gamepaint);
                // The switch comes on the 30th frame, about 1.5 s at 50 ms each; after 29 frames
                // the screen is still loading.
                if (++loadingTime >= 30) {
                    setST(ST_PLAY);
                }
                break;
            case ST_SHOP:
                // Eight rows for row(y, 8): row 0 is gold, rows 1 to 6 are the upgrades, and row 7
                // is back.
                String[] lines = new String[8];
                lines[0] = "金币 " + Engine.gold;
                for (int i = 0; i < 6; i++) {
                    int lev = Engine.up_lev[i];
                    // Level 9 is the maximum and shows no price. Below that, the price shown is
                    // that of the next level; at level 0, for example, it is UP_PRICE[i][0].
                    lines[i + 1] = UP_NAME[i] + "  等级 " + lev + "  数值 " + UP_VALUE[i][lev]
                            + (lev < 9 ? "  价格 " + Data.UP_PRICE[i][lev] : "  满级");
                }
                lines[7] = "返回";
                drawScreen(lines);
                if (shopEffect != null) {
                    shopEffect.paint(buffercanvas, gamepaint);
                    // The index advances after each paint and the effect is dropped when it
                    // reaches the frame count, so it plays once over frameData.length frames.
                    if (++shopEffect.index == shopEffect.frameData.length) {
                        shopEffect = null;
                    }
                }
                break;
            case ST_ABOUT:
                drawScreen(Data.aboutst);
                break;
            case ST_RESULT:
                drawScreen(new String[]{Engine.isComplete ? "新纪录！" : "游戏结束",
                        "得分 " + Engine.score + "    金币 " + Engine.gold,
                        "排行 " + top[0] + "  " + top[1] + "  " + top[2] + "  " + top[3] + "  " + top[4],
                        "点击继续"});
                break;
            case ST_ACHIEVEMENT:
                drawScreen(new String[]{"获得成就：" + Data.ach[Engine.achIndex],
                        Data.ach2[Engine.achIndex], "奖励金币 " + Data.achNum[Engine.achIndex],
                        "点击继续"});
                break;
            case ST_PAUSE:
                drawScreen(new String[]{"游戏暂停", "点击继续"});
                break;
        }
    }

    private void drawScreen(String[] lines) {
        // Anchor 20 sets none of QyGame's HCENTER, VCENTER, RIGHT or BOTTOM bits, so the
        // background is drawn from the top-left corner.
        QyGame.drawImage(buffercanvas, gamepaint, 100, 0, 0, 0, 20);
        gamepaint.setColor(Color.WHITE);
        gamepaint.setTextSize(36);
        for (int i = 0; i < lines.length; i++) {
            // The block of n rows, 60 apart, is centred on the screen. For n = 5 the baselines are
            // 130, 190, 250, 310 and 370; for n = 1 the single baseline is 250.
            buffercanvas.drawText(lines[i], 427, 240 - lines.length * 30 + i * 60 + 40, gamepaint);
        }
    }

    /** The line of drawScreen's n lines that a tap at y falls on, each line's row 60 high. */
    static int row(float y, int n) {
        // This inverts drawScreen's layout. For n = 5 a tap at y 240 gives floor(152 / 60) = 2,
        // the start row, and y 360 gives 4. For n = 8, y 88 gives floor(90 / 60) = 1. Taps above
        // the block give negative rows, which no case handles.
        return (int) Math.floor((y - 238 + n * 30) / 60);
    }

    /** An effect drawn on a screen outside the run, centred at x, y. */
    static Effect effect(byte type, float x, float y) {
        Effect effect = new Effect();
        effect.initEffect(type, Map.setOffX + x, Map.setOffY + y, (byte) 1);
        return effect;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Set on every draw so that the buffer fills the view's current size, stretched without
        // keeping its aspect ratio.
        screen.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(buffer, null, screen, null);
    }

    /** Sets the screen and switches the music: the game music during a run, else the opening. */
    public static void setST(byte st) {
        // Pausing records the current screen and leaves the music alone. Every status other than
        // pause and play, including result and achievement, switches to the opening music.
        if (st == ST_PAUSE) {
            pausedStatus = gameStatus;
        } else if (st == ST_PLAY) {
            sound.paused(Sound.SOUND_M_OPEN);
            sound.startPlayer(Sound.SOUND_M_PLAY);
        } else {
            sound.paused(Sound.SOUND_M_PLAY);
            sound.startPlayer(Sound.SOUND_M_OPEN);
        }
        gameStatus = st;
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        // Scales into buffer space; on a 1708-wide view, x 1708 becomes 854.
        float x = event.getX(index) * 854 / getWidth();
        float y = event.getY(index) * 480 / getHeight();
        // During a run every finger down counts as a press, and a lift only raises a releaseTouch
        // flag.
        if (gameStatus == ST_PLAY) {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                press(event.getPointerId(index), x, y);
            } else if (action == MotionEvent.ACTION_UP) {
                releaseTouch[0] = true;
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                int id = event.getPointerId(index);
                // Lifts by pointer ids above 1 are ignored.
                if (id == 0 || id == 1) {
                    releaseTouch[id + 1] = true;
                }
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            sound.startSoundPool(Sound.SOUND_E_CLICK);
            tap(y);
        }
        return true;
    }

    /** A tap at height y on a screen outside the run. */
    private void tap(float y) {
        switch (gameStatus) {
            case ST_OPEN:
                int item = row(y, 5);
                if (item == 2) {
                    Engine.mode = 1;
                    engine.initGame();
                    loading = effect(Data.EF_TYPE_LOADING, 427, 200);
                    // nextInt(n) includes n, so passing length - 1 can pick any tip from index 0
                    // to length - 1.
                    tip = Data.loadingTip[QyGame.nextInt(Data.loadingTip.length - 1)];
                    loadingTime = 0;
                    setST(ST_LOADING);
                } else if (item == 3 || item == 4) {
                    setST(item == 3 ? ST_SHOP : ST_ABOUT);
                }
                break;
            case ST_SHOP:
                int line = row(y, 8);
                // Row 0, the gold line, does nothing.
                if (line >= 1 && line <= 6) {
                    buy(line - 1);
                } else if (line == 7) {
                    setST(ST_OPEN);
                }
                break;
            case ST_ABOUT:
                setST(ST_OPEN);
                break;
            case ST_RESULT:
            case ST_ACHIEVEMENT:
                // While any earned achievement has not yet been shown, each tap calls
                // Engine.deelShowAchievement. Only after that does achievement lead to result and
                // result lead to the opening screen.
                if (achievementWaiting()) {
                    Engine.deelShowAchievement();
                } else {
                    setST(gameStatus == ST_ACHIEVEMENT ? ST_RESULT : ST_OPEN);
                }
                break;
            case ST_PAUSE:
                // Returning to ST_PLAY through setST restarts the game music.
                setST(pausedStatus);
                break;
        }
    }

    /** Upgrade i bought at its next level's price, else the fail effect and the refusal sound. */
    private static void buy(int i) {
        // A successful buy takes the price, raises the level and saves at once. A refused buy
        // changes nothing and saves nothing.
        int lev = Engine.up_lev[i];
        if (lev < 9 && Engine.gold >= Data.UP_PRICE[i][lev]) {
            Engine.gold -= Data.UP_PRICE[i][lev];
            Engine.up_lev[i]++;
            saveRMS();
            shopEffect = effect(Data.EF_TYPE_BUY, 427, 240);
        } else {
            shopEffect = effect(Data.EF_TYPE_FAIL, 427, 240);
            sound.startSoundPool(Sound.SOUND_E_Z_USENO);
        }
    }

    /**
     * True when some achievement has flag 0 set (earned) and flag 1 clear (not shown).
     */
    private static boolean achievementWaiting() {
        for (boolean[] ach : Engine.achievement) {
            if (ach[0] && !ach[1]) {
                return true;
            }
        }
        return false;
    }

    /** A finger down during a run, on the buttons that Engine.drawInterFace draws. */
    private void press(int id, float x, float y) {
        // The button areas are in 854x480 coordinates and are tested in order, so the first hit
        // wins. A touch outside all of them returns before the touch effect is added.
        GameSprite sprite = Engine.sprite;
        // The bottom-left 120x120 square. The touch flag and pointer id are recorded even when the
        // jump is refused because no jumps are left or the sprite is in state 3.
        if (QyGame.qy_pointHitRect(x, y, 0, 360, 120, 120)) {
            Engine.touch[0] = true;
            pointsId[0] = id;
            if (sprite.jumpTimes > 0 && sprite.st != 3) {
                sprite.setST((byte) 1);
                sound.startSoundPool(Sound.SOUND_E_JUMP);
            }
        } else if (QyGame.qy_pointHitRect(x, y, 734, 360, 120, 120)) {
            Engine.touch[1] = true;
            pointsId[1] = id;
            sprite.changeWeapon((byte) 0);
            Engine.isShooting = true;
            Engine.yiShanTime = 1000;
        } else if (QyGame.qy_pointHitRect(x, y, 754, 240, 100, 100)) {
            if (Engine.bulletNum2[1] > 0) {
                sprite.changeWeapon((byte) 1);
                Engine.isShooting = true;
            } else {
                sound.startSoundPool(Sound.SOUND_E_Z_USENO);
            }
        } else if (QyGame.qy_pointHitRect(x, y, 460, 393, 80, 80)) {
            // Three 80x80 skill buttons at x 460, 545 and 630. Skill types 1 to 3 pair with
            // skill2Time to skill4Time, and their costs come from upgrade slots 2 to 4.
            skill(1, Engine.skill2Time, Data.UP_SKILL2[Engine.up_lev[2]]);
        } else if (QyGame.qy_pointHitRect(x, y, 545, 393, 80, 80)) {
            skill(2, Engine.skill3Time, Data.UP_SKILL3[Engine.up_lev[3]]);
        } else if (QyGame.qy_pointHitRect(x, y, 630, 393, 80, 80)) {
            skill(3, Engine.skill4Time, Data.UP_SKILL4[Engine.up_lev[4]]);
        } else {
            return;
        }
        // Added only after one of the buttons was hit, at the touch point shifted by the map
        // offset.
        Engine.addEffectToEffects(Data.EF_TYPE_TOUCH, Map.setOffX + x, Map.setOffY + y, (byte) 1);
    }

    /** A skill button: the skill when drawInterFace shows it ready, else the refusal sound. */
    private void skill(int type, short time, int cost) {
        // The skill's timer must be 0, and mp equal to the cost is enough; mp 70 with a cost of 70
        // leaves 0.
        if (time == 0 && Engine.sprite.mpTotal >= cost) {
            Engine.sprite.reduceMp(cost);
            Engine.sprite.skillType = (byte) type;
            Engine.isSkill = true;
        } else {
            sound.startSoundPool(Sound.SOUND_E_Z_USENO);
        }
    }

    /** top holds the five best scores, highest first; score enters at its place. */
    public static void sortTop(int[] top, int score) {
        for (int i = 0; i < top.length; i++) {
            if (score > top[i]) {
                System.arraycopy(top, i, top, i + 1, top.length - i - 1);
                top[i] = score;
                return;
            }
        }
    }

    /** Keeps the top list, gold, levels, achievements and the kill count, written in the background. */
    public static void saveRMS() {
        // apply writes the values in the background. The keys are top0 to top4, up<i>, ach<i> and
        // achShown<i>, gc<i>, gold and kills.
        SharedPreferences.Editor editor = rms.edit();
        for (int i = 0; i < top.length; i++) {
            editor.putInt("top" + i, top[i]);
        }
        for (int i = 0; i < Engine.up_lev.length; i++) {
            editor.putInt("up" + i, Engine.up_lev[i]);
        }
        for (int i = 0; i < Engine.achievement.length; i++) {
            editor.putBoolean("ach" + i, Engine.achievement[i][0]);
            editor.putBoolean("achShown" + i, Engine.achievement[i][1]);
        }
        for (int i = 0; i < Engine.gc_achievement.length; i++) {
            editor.putBoolean("gc" + i, Engine.gc_achievement[i]);
        }
        editor.putInt("gold", Engine.gold);
        editor.putInt("kills", Engine.aNum[0]);
        editor.apply();
    }

    /**
     * On a first launch no keys exist, so everything reads as 0 or false. Upgrade levels are
     * stored as ints and narrowed back to bytes.
     */
    static void readRMS() {
        for (int i = 0; i < top.length; i++) {
            top[i] = rms.getInt("top" + i, 0);
        }
        for (int i = 0; i < Engine.up_lev.length; i++) {
            Engine.up_lev[i] = (byte) rms.getInt("up" + i, 0);
        }
        for (int i = 0; i < Engine.achievement.length; i++) {
            Engine.achievement[i][0] = rms.getBoolean("ach" + i, false);
            Engine.achievement[i][1] = rms.getBoolean("achShown" + i, false);
        }
        for (int i = 0; i < Engine.gc_achievement.length; i++) {
            Engine.gc_achievement[i] = rms.getBoolean("gc" + i, false);
        }
        Engine.gold = rms.getInt("gold", 0);
        Engine.aNum[0] = rms.getInt("kills", 0);
    }
}
