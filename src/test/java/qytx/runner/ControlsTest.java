/*
 * Robolectric tests of the in-run controls. Each test stops the game thread so that frames can be
 * stepped by hand, then taps at points inside the button areas that GameCanvas.press tests: jump
 * at the bottom left, attack at the bottom right, darts above attack, and the three skills along
 * the bottom. Assertions read Engine's static state directly.
 */
package qytx.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private Game game;

    @Before
    public void startRun() throws InterruptedException {
        // With the thread stopped, only the test steps frames. Up to 20 frames are then run until
        // the sprite reaches state 0, the state a landing returns to.
        game = new Game();
        game.stopThread();
        game.startRun();
        for (int i = 0; i < 20 && Engine.sprite.st != 0; i++) {
            game.frames(1);
        }
    }

    @After
    public void stop() throws InterruptedException {
        game.stopThread();
    }

    /**
     * The number of live bullets of the given type.
     */
    private static int count(byte bulletType) {
        int n = 0;
        for (Bullet bullet : Engine.bullets) {
            n += bullet.type == bulletType ? 1 : 0;
        }
        return n;
    }

    @Test
    public void jumpThenDoubleJumpAndNoThirdUntilLanding() {
        assertEquals(0, Engine.sprite.st);
        // (60, 420) lies inside the jump square, which covers 0 to 120 across and 360 to 480 down.
        game.tap(60, 420);
        assertEquals(1, Engine.sprite.st);
        assertEquals(1, Engine.sprite.jumpTimes);
        Effect touch = Engine.effects.lastElement();
        assertEquals(Data.EF_TYPE_TOUCH, touch.type);
        assertEquals(60, touch.sx, 0);
        assertEquals(420, touch.sy, 0);
        game.frames(3);
        game.tap(60, 420);
        assertEquals(0, Engine.sprite.jumpTimes);
        // The second jump adds one more effect just before its touch effect.
        assertEquals(4, Engine.effects.get(Engine.effects.size() - 2).type);
        game.frames(1);
        float y = Engine.sprite.sy;
        // With no jumps left this tap is refused, yet the ninja keeps rising: a smaller sy means
        // higher on screen.
        game.tap(60, 420);
        assertEquals(0, Engine.sprite.jumpTimes);
        game.frames(1);
        assertTrue(Engine.sprite.sy < y);
        for (int i = 0; i < 40 && Engine.sprite.st != 0; i++) {
            game.frames(1);
        }
        assertEquals(0, Engine.sprite.st);
        assertEquals(2, Engine.sprite.jumpTimes);
        assertEquals(Engine.roadLine, (int) Engine.sprite.sy);
        assertFalse(Engine.effects.contains(touch));
    }

    @Test
    public void aSwordHitKillsAnEnemyThatDropsASoul() {
        // The enemy is placed 40 px ahead of the ninja on the road line, in map coordinates.
        Engine.addEnemyToEnemys((byte) 0, (byte) 0, Map.setOffX + Engine.sprite.sx + 40,
                Engine.roadLine, (byte) 0, false, false);
        game.frames(1);
        int souls = Engine.souls.size();
        // Inside the attack square, which covers 734 to 854 across and 360 to 480 down.
        game.tap(794, 420);
        game.frames(1);
        assertEquals(1, Engine.aNum[0]);
        assertTrue(Engine.souls.size() > souls);
        assertTrue(Engine.sprite.hp < Engine.sprite.hpMax);
    }

    @Test
    public void dartsAreThrownWhileAnyAreLeftAndPickedUpByFifty() {
        Engine.bulletNum2[1] = 1;
        // Inside the dart button, which covers 754 to 854 across and 240 to 340 down.
        game.tap(804, 290);
        game.frames(1);
        assertEquals(0, Engine.bulletNum2[1]);
        assertEquals(1, count((byte) 1));
        game.tap(804, 290);
        // With no darts left the press only plays the refusal sound and does not start shooting.
        assertFalse(Engine.isShooting);
        Engine.addSoulToSouls((byte) 2, Map.setOffX + Engine.sprite.sx, Engine.sprite.sy - 37, (byte) 0);
        game.frames(1);
        assertEquals(50, Engine.bulletNum2[1]);
    }

    @Test
    public void holdingAttackOverOneSecondFiresTheChargedSlashOnRelease() throws InterruptedException {
        game.tap(794, 420);
        game.frames(3);
        assertEquals(0, count((byte) 2));
        // The button is held while play runs frames at the real pace, because the engine's timers
        // step by time rather than by frame count.
        game.down(794, 420);
        game.play(1800);
        game.up(0);
        game.frames(2);
        assertEquals(1, count((byte) 2));
    }

    @Test
    public void eachSkillPaysItsMpAndIsRefusedBelowItsCost() {
        Engine.sprite.mpTotal = 200;
        // The three skill taps at x 500, 585 and 670 fall inside the buttons that start at 460,
        // 545 and 630.
        game.tap(500, 433);
        assertEquals(200 - Data.UP_SKILL2[0], Engine.sprite.mpTotal);
        game.frames(1);
        assertEquals(1, Engine.aNum[1]);
        game.tap(585, 433);
        assertEquals(200 - Data.UP_SKILL2[0] - Data.UP_SKILL3[0], Engine.sprite.mpTotal);
        game.frames(1);
        assertEquals(3000, Engine.skill3Time);
        // 雷遁 costs 70 at level 0, more than the 67 of level 1.
        Engine.sprite.mpTotal = 67;
        game.tap(670, 433);
        assertEquals(67, Engine.sprite.mpTotal);
        assertFalse(Engine.isSkill);
        // mp exactly equal to the cost is accepted and leaves 0.
        Engine.sprite.mpTotal = Data.UP_SKILL4[0];
        game.tap(670, 433);
        game.frames(1);
        assertEquals(0, Engine.sprite.mpTotal);
        assertEquals(5000, Engine.skill4Time);
        assertEquals(1, count((byte) 5));
    }
}
