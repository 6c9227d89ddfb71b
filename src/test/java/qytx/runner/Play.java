/*
 * Runs a scripted session against one Game: the play system property is split into
 * whitespace-separated steps, each step into a verb and comma-separated arguments, and each verb
 * is dispatched to the Game, its controller or GameCommunity. After every step a status line is
 * printed from static fields of Engine, GameCanvas and Map. The Game lives in a field so that
 * restart can swap in a new one and shot can draw whichever is current. At the end the achievement
 * ids recorded by GameCommunity are printed and the game thread is stopped.
 */
package qytx.runner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import cn.emagsoftware.gamecommunity.api.GameCommunity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the app under Robolectric and follows the steps of -Dplay, printing a line
 * after each. Run as mvn -q test -Dtest=Play -Dplay="wait:500 tap:427,240 wait:3000 shot:run".
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /**
     * Reassigned by restart, so shot, challenge and the final stopThread always act on the latest
     * instance.
     */
    private Game game;

    @Test
    public void play() throws Exception {
        game = new Game();
        // The default script applies when -Dplay is unset; trim keeps leading spaces from
        // producing an empty first step.
        for (String step : System.getProperty("play", "wait:1000 tap:427,240 wait:3000 shot:run").trim().split("\\s+")) {
            // Limit 2 keeps any later colons in the arguments: "tap:427,240" gives verb "tap" and
            // args {"427","240"}, while a bare "up" gives one part and no args.
            String[] part = step.split(":", 2);
            String[] args = part.length > 1 ? part[1].split(",") : new String[0];
            switch (part[0]) {
                case "wait": game.await(Long.parseLong(args[0])); break;
                case "tap": game.tap(Float.parseFloat(args[0]), Float.parseFloat(args[1])); break;
                // Both verbs call down alike; only the up steps tell pointer 0 from pointer 1.
                case "down": case "down2": game.down(Float.parseFloat(args[0]), Float.parseFloat(args[1])); break;
                case "up": game.up(0); break;
                case "up2": game.up(1); break;
                case "pause": game.controller.pause(); break;
                case "resume": game.controller.resume(); break;
                case "restart":
                    // Chained calls, so each returns the controller; the old game is torn down
                    // before its replacement is built.
                    game.controller.pause().stop().destroy();
                    game = new Game();
                    break;
                case "challenge":
                    GameCommunity.acceptChallenge(args[0], args[1]);
                    // acceptChallenge calls the registered delegate synchronously, so any activity
                    // it starts is already recorded by the shadow; null means none was started.
                    Intent intent = shadowOf(game.activity).getNextStartedActivity();
                    System.out.println("STARTED " + (intent == null ? "-" : intent.getComponent().getClassName()
                            + " crossId=" + intent.getStringExtra("crossId")));
                    break;
                // Reads part[1] directly, so a bare "shot" throws ArrayIndexOutOfBoundsException.
                case "shot": shot(part[1]); break;
                // Unknown verbs fail the run rather than being skipped.
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println(line(step));
        }
        System.out.println("ACHIEVEMENTS opened=" + GameCommunity.openedAchievements);
        game.stopThread();
    }

    private void shot(String name) throws IOException {
        // The bitmap matches the canvas size, one frame is drawn into it, and it is written as
        // target/<name>.png.
        Bitmap bitmap = Bitmap.createBitmap(game.canvas.getWidth(), game.canvas.getHeight(), Bitmap.Config.ARGB_8888);
        game.canvas.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String line(String step) {
        GameSprite sprite = Engine.sprite;
        int[] top = GameCanvas.top;
        // Arrays print without brackets or spaces, e.g. [3, 0, 7] becomes 3,0,7; fields that may
        // be null print "-".
        return "STEP " + step + " state=" + GameCanvas.gameStatus + " score=" + Engine.score + " distance=" + Map.setOffX
                + " hp=" + (sprite == null ? "-" : sprite.hp + "/" + sprite.hpMax)
                + " mp=" + (sprite == null ? "-" : sprite.mpTotal) + " darts=" + Engine.bulletNum2[1]
                + " kills=" + Engine.aNum[0] + " gold=" + Engine.gold
                + " top=" + Arrays.toString(top).replaceAll("[\\[\\] ]", "")
                + " lev=" + Arrays.toString(Engine.up_lev).replaceAll("[\\[\\] ]", "")
                + " enemies=" + (Engine.enemys == null ? "-" : Engine.enemys.size())
                + " sprite=" + (sprite == null ? "-" : sprite.st);
    }
}
