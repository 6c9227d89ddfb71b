/*
 * A collectible or moving item, types 0 to 3, with its own frame animation. Types 0 and 1 are mana
 * orbs whose screen position is pulled each call toward the player sprite; types 2 and 3 move
 * through the world and are placed with the Map camera offset. soulMove steps world position and
 * frames, moveSoul derives the screen position, paint draws it.
 */
package qytx.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Soul {

    byte type; //类型
    float x;//x坐标
    float y;//y坐标
    float startX;//x开始坐标
    float startY;//y开始坐标
    byte dir;//方向
    short w;//宽
    short h;//高
    float sx;//屏幕x坐标
    float sy;//屏幕y坐标
    byte index;
    byte index2;//循环下标
    float speed; //移动速度

    int[][] imgIndex;
    short[][] frameData;
    short[][] clipData;

    public void initSoul(byte type, float x, float y, byte dir) {
        this.type = type;
        this.x = x;
        this.startX = x;
        this.y = y;
        this.startY = y;
        // Screen position starts from the current camera so the item can be drawn before the first
        // moveSoul.
        this.sx = x - Map.setOffX;
        this.sy = y - Map.setOffY;
        this.dir = dir;
        this.index = 0;
        this.index2 = 0;
        speed = 0;
        // Unknown types leave the animation arrays null, and soulMove then skips frame stepping.
        switch (type) {
            case 0://MP
                w = 36;
                h = 36;
                imgIndex = Data.SOUL_IMG_MP;
                frameData = Data.SOUL_F_MP;
                clipData = Data.SOUL_C_MP;
                speed = 20;
                break;
            case 1:
                w = 36;
                h = 36;
                imgIndex = Data.SOUL_IMG_MP2;
                frameData = Data.SOUL_F_MP2;
                clipData = Data.SOUL_C_MP2;
                speed = 20;
                break;
            case 2:
                w = 61;
                h = 61;
                imgIndex = Data.SOUL_IMG_BIAO;
                frameData = Data.SOUL_F_BIAO;
                clipData = Data.SOUL_C_BIAO;
                speed = 20;
                break;
            case 3://回血的
                w = 61;
                h = 61;
                imgIndex = Data.SOUL_IMG_HP;
                frameData = Data.SOUL_F_HP;
                clipData = Data.SOUL_C_HP;
                speed = 20;
                break;

        }
    }

    public void soulMove() {
        if (type != 0 && type != 1) {
            // Net world step is speed plus 20 to the right, or 20 minus speed to the left; with
            // speed 20 that is 40 pixels right for dir 1 and no movement for dir 0.
            x = (dir == 0 ? -speed : speed) + 20 + x;
        }
        if (frameData != null) {
            index++;
            if (index > frameData.length - 1) {
                index = 0;
            }
        }
    }

    public void moveSoul() {
        //MP飞向角色
        if (type == 0 || type == 1) {
            // For orbs, world x and y serve as the starting screen point; index2 counts calls and
            // is handed to QyGame.setLoction with the sprite's screen position and 10.
            sx = x;
            sy = y;
            sx = QyGame.setLoction(sx, Engine.sprite.sx, 10, index2);
            sy = QyGame.setLoction(sy, Engine.sprite.sy, 10, index2);
            index2++;
        }
        if (type != 0 && type != 1) {
            sx = x - Map.setOffX;
            sy = y - Map.setOffY;
        }
    }

    public void paint(Canvas canvas, Paint paint) {
        QyGame.drawRoleFrame(canvas, paint, imgIndex, sx, sy, index, clipData, frameData, 3, dir == 0);
    }

}
