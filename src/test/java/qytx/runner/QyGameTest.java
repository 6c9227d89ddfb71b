/*
 * Robolectric checks on QyGame and Enemy: the range of the random helper, frame drawing probed
 * pixel by pixel, and one motion step of a diving robot enemy.
 */
package qytx.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QyGameTest {

    @Test
    public void nextIntReachesBothEnds() {
        // Results index a four-slot array, so seeing both 0 and 3 over 1000 draws shows nextInt(3)
        // includes its upper bound; a result above 3 would throw.
        boolean[] seen = new boolean[4];
        for (int i = 0; i < 1000; i++) {
            seen[QyGame.nextInt(3)] = true;
        }
        assertTrue(seen[0] && seen[3]);
    }

    @Test
    public void aFrameDrawsEachOfItsTriplesAndAFlippedFrameMirrorsItsOffsets() throws InterruptedException {
        new Game().stopThread();
        Bitmap bitmap = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        QyGame.drawRoleFrame(canvas, paint, Data.EF_IMG_LOADING, 200, 100, 0, Data.EF_C_LOADING,
                Data.EF_F_LOADING, 3, false);
        // Around anchor x 200, pixels at 139 and 306 must be painted while 296 on row 100 stays
        // transparent.
        assertTrue(bitmap.getPixel(139, 100) != 0);
        assertTrue(bitmap.getPixel(306, 113) != 0);
        assertEquals(0, bitmap.getPixel(296, 100));

        QyGame.drawRoleFrame(canvas, paint, Data.E_IMG_ROBOT_0, 600, 300, 0, Data.E_C_ROBOT_0,
                Data.E_F_ROBOT_0[0], 3, true);
        // Flipped around anchor x 600, the frame paints 50 to the right but leaves 50 to the left
        // empty.
        assertTrue(bitmap.getPixel(650, 265) != 0);
        assertEquals(0, bitmap.getPixel(550, 265));
    }

    @Test
    public void aDivingRobotDashesTowardTheNinjaAtSpeedThirty() {
        Engine.sprite = new GameSprite(200, 360, (byte) 1, (byte) 0);
        Enemy enemy = new Enemy((byte) 2, (byte) 0, 500, 200, (byte) 0, false, false);
        enemy.sx = 500;
        enemy.sy = 200;
        enemy.setST((byte) 1);
        enemy.enemyMotion();
        enemy.enemyMove();
        // Starting at (500, 200) with the ninja at (200, 360), one step must cover 30 ±1.5 while
        // moving left and down, toward the ninja.
        assertEquals(30, Math.hypot(enemy.x - 500, enemy.y - 200), 1.5);
        assertTrue(enemy.x < 500 && enemy.y > 200);
    }
}
