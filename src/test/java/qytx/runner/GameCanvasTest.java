/*
 * Robolectric tests of the screens and saved data: launch, the loading screen, the menu, the shop,
 * the end of a run, achievements, pause and resume, a relaunch that reads saved progress back,
 * challenge restarts, and the top list. Most tests stop the game thread and step frames by hand;
 * menu taps use heights that GameCanvas.row maps to rows.
 */
package qytx.runner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameCanvasTest {
    private Game game;

    @After
    public void stop() throws InterruptedException {
        if (game != null) {
            game.stopThread();
        }
    }

    @Test
    public void launchShowsTheOpeningScreenWithItsMusic() {
        game = new Game();
        // Under Robolectric the view is laid out at exactly 854x480, so touch scaling is 1:1.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        assertEquals(854, game.canvas.getWidth());
        assertEquals(480, game.canvas.getHeight());
        assertTrue(GameCanvas.gamethread.isAlive());
        assertEquals(GameCanvas.ST_OPEN, GameCanvas.gameStatus);
        assertTrue(GameCanvas.sound.player[Sound.SOUND_M_OPEN].isPlaying());
        assertSame(game.activity, GameInterface.activity);
        assertSame(game.activity, GameCommunity.activity);
    }

    @Test
    public void startGoesThroughTheLoadingScreenWithATipToTheRunAndItsMusic() throws InterruptedException {
        game = new Game();
        game.stopThread();
        // Height 240 is row 2 of the five menu rows, the start entry.
        game.tap(427, 240);
        assertEquals(GameCanvas.ST_LOADING, GameCanvas.gameStatus);
        assertTrue(Arrays.asList(Data.loadingTip).contains(GameCanvas.tip));
        game.frames(29);
        assertEquals(GameCanvas.ST_LOADING, GameCanvas.gameStatus);
        // The loading animation's index wraps by its frame count.
        assertEquals(29 % Data.EF_F_LOADING.length, GameCanvas.loading.index);
        assertFalse(GameCanvas.sound.player[Sound.SOUND_M_PLAY].isPlaying());
        game.frames(1);
        assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
        assertTrue(GameCanvas.sound.player[Sound.SOUND_M_PLAY].isPlaying());
        assertFalse(GameCanvas.sound.player[Sound.SOUND_M_OPEN].isPlaying());
    }

    @Test
    public void theMenuOpensTheAboutScreenAndATapGoesBack() throws InterruptedException {
        game = new Game();
        game.stopThread();
        // Height 130 is row 0, the title, so nothing happens; height 360 is row 4, the about
        // entry.
        game.tap(427, 130);
        assertEquals(GameCanvas.ST_OPEN, GameCanvas.gameStatus);
        game.tap(427, 360);
        assertEquals(GameCanvas.ST_ABOUT, GameCanvas.gameStatus);
        game.tap(427, 240);
        assertEquals(GameCanvas.ST_OPEN, GameCanvas.gameStatus);
    }

    @Test
    public void theShopSellsALevelForItsPriceAndRefusesTooLittleGoldOrLevelNine() throws InterruptedException {
        game = new Game();
        game.stopThread();
        Engine.gold = 150;
        // Height 300 opens the shop (row 3). In the shop, height 88 is row 1, upgrade 0; its level
        // 0 price is 100, since gold drops from 150 to 50.
        game.tap(427, 300);
        assertEquals(GameCanvas.ST_SHOP, GameCanvas.gameStatus);
        game.tap(427, 88);
        assertEquals(50, Engine.gold);
        assertEquals(1, Engine.up_lev[0]);
        assertEquals(Data.EF_TYPE_BUY, GameCanvas.shopEffect.type);
        game.tap(427, 88);
        assertEquals(50, Engine.gold);
        assertEquals(1, Engine.up_lev[0]);
        assertEquals(Data.EF_TYPE_FAIL, GameCanvas.shopEffect.type);
        // After as many frames as the fail effect has, the shop effect is cleared.
        game.frames(Data.EF_F_FAIL.length);
        assertNull(GameCanvas.shopEffect);
        // Level 9 is refused whatever the gold; height 388 is row 6, upgrade 5.
        Engine.up_lev[5] = 9;
        Engine.gold = 99999;
        game.tap(427, 388);
        assertEquals(99999, Engine.gold);
        assertEquals(9, Engine.up_lev[5]);
        assertEquals(Data.EF_TYPE_FAIL, GameCanvas.shopEffect.type);
        // The levels are zeroed before relaunching, so the values read back must come from
        // preferences. Level 1 and 50 gold were saved by the successful buy, while the level 9 set
        // directly was never saved, because a refused buy does not call saveRMS.
        game.controller.pause().stop().destroy();
        Arrays.fill(Engine.up_lev, (byte) 0);
        game = new Game();
        game.stopThread();
        assertEquals(1, Engine.up_lev[0]);
        assertEquals(0, Engine.up_lev[5]);
        assertEquals(50, Engine.gold);
        game.startRun();
        assertEquals(Data.UP_BIAO[1], Engine.bulletNum2[1]);
    }

    @Test
    public void aFallIntoAPitEndsTheRunWithTheScoreInTheTopListAndTheGoldPaid() throws InterruptedException {
        game = new Game();
        game.stopThread();
        game.startRun();
        assertTrue(GameCanvas.sound.player[Sound.SOUND_M_PLAY].isPlaying());
        game.frames(60);
        // Every road is turned into type 1 and up to 100 frames are stepped until the run ends.
        for (Road road : Engine.roads) {
            road.type = 1;
        }
        for (int i = 0; i < 100 && GameCanvas.gameStatus == GameCanvas.ST_PLAY; i++) {
            game.frames(1);
        }
        assertEquals(GameCanvas.ST_RESULT, GameCanvas.gameStatus);
        assertEquals(0, Engine.sprite.hp);
        assertTrue(Engine.score >= 1000);
        assertEquals(Engine.score, GameCanvas.top[0]);
        // Gold starts at 0 on a fresh install, so after one run it equals score / 1000.
        assertEquals(Engine.score / 1000, Engine.gold);
        assertTrue(Engine.isComplete);
    }

    @Test
    public void earnedAchievementsArePaidOneByOneAfterTheRun() throws InterruptedException {
        game = new Game();
        game.stopThread();
        game.startRun();
        GameCommunity.openedAchievements.clear();
        // Setting 3100 kills earns three achievements. After death the first tap on the result
        // screen shows and pays achievement 0, two more taps reach index 2, and then the result
        // screen and the menu follow.
        Engine.aNum[0] = 3100;
        game.frames(5);
        assertEquals(Arrays.asList("2965"), GameCommunity.openedAchievements);
        game.die();
        int gold = Engine.gold;
        game.tap(427, 240);
        assertEquals(GameCanvas.ST_ACHIEVEMENT, GameCanvas.gameStatus);
        assertEquals(0, Engine.achIndex);
        assertEquals(gold + Data.achNum[0], Engine.gold);
        game.tap(427, 240);
        game.tap(427, 240);
        assertEquals(2, Engine.achIndex);
        assertEquals(gold + Data.achNum[0] + Data.achNum[1] + Data.achNum[2], Engine.gold);
        game.tap(427, 240);
        assertEquals(GameCanvas.ST_RESULT, GameCanvas.gameStatus);
        game.tap(427, 240);
        assertEquals(GameCanvas.ST_OPEN, GameCanvas.gameStatus);
    }

    @Test
    public void pauseStopsTheGameAndATapGoesOnWithTheRun() throws InterruptedException {
        game = new Game();
        game.startRun();
        // Pausing the activity stops the thread and the map offset does not move for 200 ms.
        // Resuming restarts the thread, a tap returns to the run, and await idles the main looper
        // while the thread plays.
        game.controller.pause();
        assertFalse(GameCanvas.gamethread.isAlive());
        assertEquals(GameCanvas.ST_PAUSE, GameCanvas.gameStatus);
        assertFalse(GameCanvas.sound.player[Sound.SOUND_M_PLAY].isPlaying());
        int distance = Map.setOffX;
        Thread.sleep(200);
        assertEquals(distance, Map.setOffX);
        game.controller.resume();
        assertTrue(GameCanvas.gamethread.isAlive());
        game.tap(427, 240);
        assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
        assertTrue(GameCanvas.sound.player[Sound.SOUND_M_PLAY].isPlaying());
        game.await(300);
        assertTrue(Map.setOffX > distance);
    }

    @Test
    public void savedDataIsReadBackByARelaunchedActivity() throws InterruptedException {
        game = new Game();
        game.stopThread();
        game.startRun();
        // With 150 kills achievement 0 is earned. Dying without tapping leaves it unshown, and the
        // relaunch restores exactly that.
        Engine.aNum[0] = 150;
        game.frames(30);
        game.die();
        int[] top = GameCanvas.top.clone();
        int gold = Engine.gold;
        int kills = Engine.aNum[0];
        game.controller.pause().stop().destroy();
        Arrays.fill(GameCanvas.top, 0);
        Engine.gold = 0;
        Engine.aNum[0] = 0;
        game = new Game();
        assertArrayEquals(top, GameCanvas.top);
        assertEquals(gold, Engine.gold);
        assertEquals(kills, Engine.aNum[0]);
        assertTrue(Engine.achievement[0][0]);
        assertFalse(Engine.achievement[0][1]);
    }

    @Test
    public void aChallengeRestartsTheActivityWithItsCrossId() {
        game = new Game();
        // An empty cross id restarts the activity without the extra, and an empty challenge id
        // starts nothing.
        GameCommunity.acceptChallenge("c1", "x9");
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(RunnerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("x9", intent.getStringExtra("crossId"));
        GameCommunity.acceptChallenge("c2", "");
        assertFalse(shadowOf(game.activity).getNextStartedActivity().hasExtra("crossId"));
        GameCommunity.acceptChallenge("", "x9");
        assertNull(shadowOf(game.activity).getNextStartedActivity());
    }

    @Test
    public void aScoreEntersTheTopListAtItsPlace() {
        // A trace of sortTop: 350 goes in at index 2, 600 at the front, and 300, which is not
        // above the last entry, leaves the list unchanged.
        int[] top = {500, 400, 300, 200, 100};
        GameCanvas.sortTop(top, 350);
        assertArrayEquals(new int[]{500, 400, 350, 300, 200}, top);
        GameCanvas.sortTop(top, 600);
        assertArrayEquals(new int[]{600, 500, 400, 350, 300}, top);
        GameCanvas.sortTop(top, 300);
        assertArrayEquals(new int[]{600, 500, 400, 350, 300}, top);
    }
}
