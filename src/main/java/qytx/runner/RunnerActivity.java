/*
 * Single activity hosting the game view: it goes full screen, records the display size, creates
 * the GameCanvas, gets the vibrator and initialises the billing and community SDKs. A challenge
 * callback relaunches this same activity with the challenge's cross id. On pause it stops the game
 * thread and waits for it before pausing music and switching GameCanvas to state 17.
 */
package qytx.runner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;
import cn.emagsoftware.gamecommunity.callback.IChallenge;

import dalvik.system.VMRuntime;

public class RunnerActivity extends Activity {
    public static RunnerActivity instance;
    public static int actWidth = 0;
    public static int actHeight = 0;
    /**
     * Vibration pattern in milliseconds alternating wait and on: no delay, then 100 ms of
     * vibration.
     */
    public static long[] pattern = {0, 100, 0, 0,};
    static Vibrator vibrator;
    static boolean isPause = false;
    private GameCanvas canv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        //全屏
        setFullScreen();
        //调整堆内存利用率
        VMRuntime.getRuntime().setTargetHeapUtilization(0.75f);
        if (canv == null) {
            canv = new GameCanvas(this);
        }
        setContentView(canv);
        //震动
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // 初始化SDK
        GameInterface.initializeApp(this);

        GameCommunity.initializeSDK(this, "忍者风暴", "YOUR_APP_ID", "YOUR_APP_KEY",
                "YOUR_CP_ID", "qytx.runner");
        GameCommunity.setChallengeDelegate(new IChallenge() {

            @Override
            public void challenge() {
                final String challengeId = GameCommunity.getCurrentChallengeId();
                final String crossId = GameCommunity.getCurrentChallengeCrossId();
                // Only a non-empty challenge id starts the relaunch; FLAG_ACTIVITY_SINGLE_TOP
                // delivers it to the running instance when it is already on top instead of
                // stacking a new one.
                if (!TextUtils.isEmpty(challengeId)) {
                    Intent intent = new Intent(RunnerActivity.this,RunnerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (!TextUtils.isEmpty(crossId)) {
                        intent.putExtra("crossId", crossId);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 全屏切换
     */
    public void setFullScreen() {
        // Window features must be requested before content is set, which is why onCreate calls
        // this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
        Display dis = getWindowManager().getDefaultDisplay();
        actWidth = dis.getWidth();
        actHeight = dis.getHeight();
    }

    @Override
    protected void onPause() {
        isPause = true;
        // Clearing threadrun asks the game loop to exit; join is retried until it returns, so an
        // interrupt cannot let onPause continue while the thread still runs.
        GameCanvas.threadrun = false;
        boolean joining = true;
        while (joining) {
            try {
                GameCanvas.gamethread.join();
                joining = false;
            } catch (InterruptedException ex) {

            }
        }
        GameCanvas.sound.paused(Sound.SOUND_M_OPEN);
        GameCanvas.sound.paused(Sound.SOUND_M_PLAY);
        if (GameCanvas.gameStatus != 17) {
            GameCanvas.setST((byte) 17);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // isPause is never cleared in this class, so every resume after the first pause calls
        // stateSleep.
        if (isPause) {
            canv.stateSleep();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Stops any vibration still running once the activity is no longer visible.
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onStop();
    }
}
