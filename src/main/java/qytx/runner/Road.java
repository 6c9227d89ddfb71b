/*
 * A road segment with world position, type and an optional terrain decoration, converted to screen
 * coordinates with the shared Map offsets and drawn as a tile plus, when present, the decoration
 * image.
 */
package qytx.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Road {

    byte type;
    float x;// 游戏世界x坐标
    float y;//游戏世界y坐标
    float sx;//屏幕相对x坐标
    float sy;//屏幕相对y坐标
    short w;
    short h;
    byte dcType; //地形ID 火焰等

    public void initRoad(byte type, float x, float y) {
        this.x = x;
        this.y = y;
        this.type = type;
        dcType = -1;
        // Type 1 roads never carry terrain; other types get one of 0..6 about half the time.
        if (type != 1 && QyGame.nextInt(100) < 50) {
            dcType = (byte) QyGame.nextInt(6);
        }
        // All roads share Engine.roadW as width; GameSprite.pushed uses the span sx to sx plus w
        // to decide whether the sprite stands on it.
        w = Engine.roadW;
        h = 10;
    }

    public void moveRoad() {
        sx = x - Map.setOffX;
        sy = y - Map.setOffY;
    }

    public void paint(Canvas canvas, Paint paint) {
        // Screen position is recomputed here too, so drawing matches the camera even if moveRoad
        // was not called this frame.
        sx = x - Map.setOffX;
        sy = y - Map.setOffY;
        switch (type) {
            case 0:
                QyGame.drawImage(canvas, paint, 103, sx, sy, 0, 20);
                break;
            case 1:
                QyGame.drawImage(canvas, paint, 104, sx, sy, 0, 20);
                break;
        }
        if (dcType != -1) {
            int ay = 0;
            switch (dcType) {
                case 0:
                    ay = 68;
                    break;
                case 1:
                    ay = 71;
                    break;
                case 2:
                    ay = 65;
                    break;
                case 3:
                    ay = 68;
                    break;
                case 4:
                    ay = 68;
                    break;
                case 5:
                    ay = 65;
                    break;
                case 6:
                    ay = 68;
                    break;
            }

            // The decoration is centred on the road's horizontal midpoint and lowered by the
            // per-type offset ay; its image id is dcType plus 106.
            QyGame.drawImage(canvas, paint, dcType + 106, sx + w / 2, sy + ay, 0, 33);

        }
    }
}
