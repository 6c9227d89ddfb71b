package qytx.runner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as Robolectric does, and drives it by frames, time and touches. */
class Game {
    ActivityController<RunnerActivity> controller;
    RunnerActivity activity;
    GameCanvas canvas;
    /** Fingers held, each {pointer id, x, y}. */
    private final List<float[]> fingers = new ArrayList<float[]>();

    Game() {
        // Gives every media source a 1000 ms duration, so ShadowMediaPlayer can prepare the music.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(RunnerActivity.class).setup();
        activity = controller.get();
        // The GameCanvas is the content view's first child.
        canvas = (GameCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    void stopThread() throws InterruptedException {
        GameCanvas.threadrun = false;
        // join waits for the loop to see threadrun false, so no frame runs alongside the test.
        GameCanvas.gamethread.join();
    }

    /** Frames stepped by hand, with the game thread stopped. */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            canvas.frame();
        }
    }

    /** Frames stepped at the game's pace, so that the engine's 100 ms timers run. */
    void play(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            canvas.frame();
            Thread.sleep(GameCanvas.FRAME);
        }
    }

    /** The game thread runs while the main looper is idled. */
    void await(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            // postInvalidate posts to the main looper, so it is idled for onDraw to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** 开始游戏 picked, and frames through the loading screen. */
    void startRun() {
        // y 240 is row 2 of the five opening lines, 开始游戏. 30 frames pass the loading screen.
        tap(427, 240);
        frames(30);
    }

    /** The ninja's hp taken, and frames until its death has ended the run. */
    void die() {
        Engine.sprite.reduceHp(9999);
        for (int i = 0; i < 20 && GameCanvas.gameStatus == GameCanvas.ST_PLAY; i++) {
            canvas.frame();
        }
    }

    void tap(float x, float y) {
        down(x, y);
        // A tap lifts the finger it just put down.
        up(fingers.get(fingers.size() - 1)[0]);
    }

    void down(float x, float y) {
        // The second finger gets id 1 when the first holds 0, else 0. Only two fingers are
        // handled.
        float id = fingers.size() == 1 && fingers.get(0)[0] == 0 ? 1 : 0;
        fingers.add(new float[]{id, x, y});
        send(fingers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN,
                fingers.size() - 1);
    }

    void up(float id) {
        int index = fingers.get(0)[0] == id ? 0 : 1;
        send(fingers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, index);
        // Removed after sending, so the up event still lists the lifting pointer, as Android does.
        fingers.remove(index);
    }

    private void send(int action, int index) {
        int count = fingers.size();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) fingers.get(i)[0];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers.get(i)[1];
            coords[i].y = fingers.get(i)[2];
        }
        long now = SystemClock.uptimeMillis();
        // The pointer index goes into the action bits, as POINTER_DOWN and POINTER_UP need.
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now,
                action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT), count, properties,
                coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
