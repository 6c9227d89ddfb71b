package qytx.runner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Random;

/**
 * Drawing, random, geometry and angle helpers. Images are the assets img/<id>.png, loaded once
 * by id and kept. Anchors are J2ME's Graphics bits.
 */
public class QyGame {
    /**
     * With neither horizontal bit the anchor is the left edge, with neither vertical bit the top.
     * HCENTER wins over RIGHT and VCENTER over BOTTOM.
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int RIGHT = 8;
    public static final int BOTTOM = 32;
    private static final Random random = new Random();
    private static final HashMap<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();

    /**
     * Synchronized because the map is not thread-safe. Images are never evicted.
     */
    public static synchronized Bitmap getImage(int id) {
        Bitmap img = images.get(id);
        if (img == null) {
            try (InputStream in = RunnerActivity.instance.getAssets().open("img/" + id + ".png")) {
                img = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // A missing asset throws instead of being cached.
                throw new IllegalStateException("image " + id, e);
            }
            images.put(id, img);
        }
        return img;
    }

    /**
     * trans is not applied. Only drawRoleFrame mirrors.
     */
    public static void drawImage(Canvas canvas, Paint paint, int id, float x, float y, int trans,
            int anchor) {
        Bitmap img = getImage(id);
        drawClip(canvas, paint, img, 0, 0, img.getWidth(), img.getHeight(), x, y, anchor, false);
    }

    public static void drawImage(Canvas canvas, Paint paint, int id, int clipX, int clipY,
            int clipW, int clipH, float x, float y, int trans, int anchor) {
        drawClip(canvas, paint, getImage(id), clipX, clipY, clipW, clipH, x, y, anchor, false);
    }

    /**
     * Draws number with the digits cut from strip image id, digits[d] being {x, y, w, h} of
     * digit d; the anchor places the whole number.
     */
    public static void drawNumber(Canvas canvas, Paint paint, int id, short[][] digits,
            int number, float x, float y, int trans, int anchor) {
        String text = String.valueOf(number);
        int w = 0;
        int h = 0;
        for (int i = 0; i < text.length(); i++) {
            // number must not be negative, since each character indexes digits by its value less
            // '0'.
            short[] digit = digits[text.charAt(i) - '0'];
            w += digit[2];
            // The anchor uses the tallest digit. Every digit is drawn from the same top y.
            h = Math.max(h, digit[3]);
        }
        x = anchorX(x, w, anchor);
        y = anchorY(y, h, anchor);
        for (int i = 0; i < text.length(); i++) {
            short[] digit = digits[text.charAt(i) - '0'];
            drawClip(canvas, paint, getImage(id), digit[0], digit[1], digit[2], digit[3], x, y, 0,
                    false);
            x += digit[2];
        }
    }

    /**
     * Draws frame index: each triple (clip, dx, dy) of frameData[index] draws clipData[clip],
     * {image, x, y, w, h} with image a position in imgIndex, at (x+dx, y+dy) by the anchor.
     * With flip the clips are mirrored and dx changes sign.
     */
    public static void drawRoleFrame(Canvas canvas, Paint paint, int[][] imgIndex, float x,
            float y, int index, short[][] clipData, short[][] frameData, int anchor,
            boolean flip) {
        short[] frame = frameData[index];
        // A trailing incomplete triple is skipped.
        for (int i = 0; i + 2 < frame.length; i += 3) {
            short[] clip = clipData[frame[i]];
            drawClip(canvas, paint, getImage(imgIndex[clip[0]][0]), clip[1], clip[2], clip[3],
                    clip[4], x + (flip ? -frame[i + 1] : frame[i + 1]), y + frame[i + 2], anchor,
                    flip);
        }
    }

    private static void drawClip(Canvas canvas, Paint paint, Bitmap img, int clipX, int clipY,
            int clipW, int clipH, float x, float y, int anchor, boolean flip) {
        x = anchorX(x, clipW, anchor);
        y = anchorY(y, clipH, anchor);
        RectF dst = new RectF(x, y, x + clipW, y + clipH);
        // save and restore keep the flip from leaking into later draws.
        canvas.save();
        if (flip) {
            // Mirrored about the clip's own centre, so it stays where the anchor put it.
            canvas.scale(-1, 1, dst.centerX(), dst.centerY());
        }
        canvas.drawBitmap(img, new Rect(clipX, clipY, clipX + clipW, clipY + clipH), dst, paint);
        canvas.restore();
    }

    private static float anchorX(float x, int w, int anchor) {
        // w / 2f keeps half pixels: width 5 centred on 10 starts at 7.5.
        return (anchor & HCENTER) != 0 ? x - w / 2f : (anchor & RIGHT) != 0 ? x - w : x;
    }

    private static float anchorY(float y, int h, int anchor) {
        return (anchor & VCENTER) != 0 ? y - h / 2f : (anchor & BOTTOM) != 0 ? y - h : y;
    }

    /** A random whole number from 0 to n, both included. */
    public static int nextInt(int n) {
        // n must be 0 or more. nextInt(0) is always 0.
        return random.nextInt(n + 1);
    }

    /** The point index steps of steps along the way from from to to, staying at to after. */
    public static float setLoction(float from, float to, int steps, int index) {
        // steps 0 returns to directly. From 0 to 100 over 4 steps, index 1 gives 25.
        return index >= steps ? to : from + (to - from) * index / steps;
    }

    public static boolean qy_rectHitRect(float x1, float y1, float w1, float h1, float x2,
            float y2, float w2, float h2) {
        // Strict edges: rectangles that only touch do not hit, and a zero-size one never hits.
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    public static boolean qy_pointHitRect(float px, float py, float x, float y, float w,
            float h) {
        // Half-open: the left and top edges are inside, the right and bottom outside, so a point
        // on a shared edge hits only one rectangle.
        return px >= x && px < x + w && py >= y && py < y + h;
    }

    /** The direction of (dx, dy) in whole degrees 0 to 359, screen y pointing down. */
    public static int getAngle(int dx, int dy) {
        // atan2 gives -180 to 180. Adding 360 maps -90, straight up on screen, to 270, and % 360
        // turns a rounded 360 into 0.
        return ((int) Math.round(Math.toDegrees(Math.atan2(dy, dx))) + 360) % 360;
    }

    public static int sineTimes256(int angle) {
        // Scaled by 256 for integer maths: sineTimes256(30) is 128.
        return (int) Math.round(Math.sin(Math.toRadians(angle)) * 256);
    }

    public static int cosineTimes256(int angle) {
        return (int) Math.round(Math.cos(Math.toRadians(angle)) * 256);
    }
}
