/*
 * Holds the camera offsets that game objects subtract from their world positions, and scrolls
 * three decorative layers: a far background, a near background and an optional foreground. Offsets
 * and layer positions are static, so all objects share them, and building a Map resets them along
 * with Engine's distance counters.
 */
package qytx.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Map {
    public static boolean isFg;
    public static int setOffX;
    public static int setOffY;
    public static int mapWidth;
    public static int mapHeight;
    static byte bgNums = 2;
    static short[] startX = new short[bgNums];
    static byte bgNums2 = 3;
    static short[] startX2 = new short[bgNums2];
    static short[] startX3 = new short[2];
    public byte mapType;
    int posX = 427;

    public Map(byte mapType, int w, int h) {
        this.mapType = mapType;
        mapWidth = w;
        mapHeight = h;
        //初始化地图偏移量
        setOffY = 0;
        isFg = false;
        setOffX = 0;
        Engine.runDistance3 = 0;
        Engine.runDistance2 = 0;
        Engine.runDistance = 0;
        Engine.bossDistance2 = 0;
        Engine.bossDistance = 0;
        Engine.enemyDistance = 0;
        Engine.soulDistance = 0;
        Engine.fgDistance = 0;
    }

    public void moveScreen(short speed) {
        // Advancing setOffX moves the camera right, so roads and items placed from it shift left
        // on screen.
        setOffX += speed;
    }

    public void drawBg(Canvas canvas, Paint paint) {
        QyGame.drawImage(canvas, paint, 100, 0, 0, 0, 20);
        for (int j = 0; j < bgNums; j++) {
            QyGame.drawImage(canvas, paint, 101, startX[j], -setOffY, 0, 20);
        }
        for (int i = 0; i < bgNums2; i++) {
            QyGame.drawImage(canvas, paint, 102, startX2[i], 320 - setOffY, 0, 36);
        }
    }

    public void drawFg(Canvas canvas, Paint paint) {
        if (isFg) {

            for (int i = 0; i < 2; i++) {
                QyGame.drawImage(canvas, paint, 105, startX3[i], -setOffY, 0, 20);
            }
        }
    }

    public void runBg() {

        // The far layer scrolls 2 pixels per call and the near one 10, giving parallax; a copy
        // that has moved one tile width (1024 or 600) off the left jumps to the right end of the
        // row, e.g. with two far copies, to x 1024.
        for (int i = 0; i < bgNums; i++) {
            startX[i] -= 2;
            if (startX[i] <= -1024) {
                startX[i] = (short) ((bgNums - 1) * 1024);
            }
        }
        for (int i = 0; i < bgNums2; i++) {
            startX2[i] -= 10;
            if (startX2[i] <= -600) {
                startX2[i] = (short) ((bgNums2 - 1) * 600);
            }
        }

    }

    public void runFg() {
        if (isFg) {
            startX3[0] -= 40;
            startX3[1] -= 40;
            // After the first foreground tile passes -2902 the foreground turns off and both tiles
            // are parked at 854 and 1878, ready for the next time isFg is set.
            if (startX3[0] <= -2902) {
                isFg = false;
                for (int i = 0; i < 2; i++) {
                    startX3[i] = (short) (1024 * i + 854);
                }
            }
        }
    }
}
