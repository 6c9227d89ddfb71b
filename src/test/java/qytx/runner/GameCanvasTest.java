package qytx.runner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;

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
        game.stopThread();
    }

    @Test
    public void launchShowsTheOpeningScreenWithItsMusic() throws InterruptedException {
        game = new Game();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        assertTrue(GameCanvas.gamethread.isAlive());
        assertEquals(GameCanvas.ST_OPEN, GameCanvas.gameStatus);
        assertTrue(GameCanvas.sound.player[Sound.SOUND_M_OPEN].isPlaying());
        assertSame(game.activity, GameInterface.activity);
        assertSame(game.activity, GameCommunity.activity);
        assertEquals(854, game.canvas.getWidth());
        assertEquals(480, game.canvas.getHeight());
    }
}
