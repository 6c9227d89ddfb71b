/*
 * Represents one projectile or attack area. initBullet sets its start point, target, side and
 * facing, then picks size, speed and animation tables from a type code 0–9. bulletMove advances it
 * each tick and paint draws the current frame. Position is kept both in world coordinates x, y and
 * in screen coordinates sx, sy, which are world minus Map.setOffX/setOffY. initBullet and
 * bulletMove both refresh sx, sy, so paint after either shows the current spot.
 */
package qytx.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

/** 这里可根据游戏的逻辑需要作修改 */
public class Bullet {
	int color;
	float x;
	float y;
	float startX;
	float startY;
	float sx;
	float sy;
	float destX;
	float destY;
	short w;
	short h;
	byte type;
	byte camp;
	byte dir;
	float speed;
	int[][] imgIndex;
	short[][] frameData;
	short[][] clipData;
	int angle;
	int index;
	short range;

	public void initBullet(byte type, float x, float y, float destX,
			float destY, byte camp, byte dir) {
		this.type = type;
		this.x = x;
		startX = this.x;
		this.y = y;
		startY = this.y;
		sx = this.x - Map.setOffX;
		sy = this.y - Map.setOffY;
		this.destX = destX;
		this.destY = destY;
		this.camp = camp;
		this.dir = dir;
		// A type outside 0–9 matches no case, so size, colour, speed and tables keep the values
		// the object already held. Types 6 and 7 pair enemy images with the sprite's frame and
		// clip tables of types 0 and 1.
		switch (type) {
		case 0:
			w = 300;
			h = 130;
			color = 0xff0000;
			speed = 0;
			this.imgIndex = Data.B_IMG_SPRITE_ATTACK;
			frameData = Data.B_F_SPRITE_ATTACK;
			clipData = Data.B_C_SPRITE_ATTACK;
			break;
		case 1:
			w = 39;
			h = 39;
			color = 0xff0000;
			speed = 45;
			this.imgIndex = Data.B_IMG_SPRITE_BIAO;
			frameData = Data.B_F_SPRITE_BIAO;
			clipData = Data.B_C_SPRITE_BIAO;
			break;
		case 2:
			w = 800;
			h = 50;
			color = 0xff0000;
			speed = 0;
			this.imgIndex = Data.B_IMG_SKILL_01;
			frameData = Data.B_F_SKILL_01;
			clipData = Data.B_C_SKILL_01;
			break;
		case 3:
			w = 550;
			h = 103;
			color = 0xff0000;
			speed = 30;
			this.imgIndex = Data.B_IMG_SKILL_02;
			frameData = Data.B_F_SKILL_02;
			clipData = Data.B_C_SKILL_02;
			break;
		case 4:
			w = 73;
			h = 75;
			color = 0xff0000;
			speed = 30;
			this.imgIndex = Data.B_IMG_SKILL_03;
			frameData = Data.B_F_SKILL_03;
			clipData = Data.B_C_SKILL_03;
			break;
		case 5:
			w = 167;
			h = 128;
			color = 0xff0000;
			speed = 0;
			this.imgIndex = Data.B_IMG_SKILL_04;
			frameData = Data.B_F_SKILL_04;
			clipData = Data.B_C_SKILL_04;
			break;
		case 6:
			w = 158;
			h = 111;
			color = 0xffffff;
			speed = 20;
			this.imgIndex = Data.B_IMG_ENEMY_0;
			frameData = Data.B_F_SPRITE_ATTACK;
			clipData = Data.B_C_SPRITE_ATTACK;
			break;
		case 7:
			w = 39;
			h = 39;
			color = 0xff0000;
			speed = 40;
			this.imgIndex = Data.B_IMG_ENEMY_0_BIAO;
			frameData = Data.B_F_SPRITE_BIAO;
			clipData = Data.B_C_SPRITE_BIAO;
			break;
		case 8:
			w = 265;
			h = 69;
			color = 0xff0000;
			speed = 35;
			this.imgIndex = Data.B_IMG_ENEMY_3;
			frameData = Data.B_F_ENEMY_3;
			clipData = Data.B_C_ENEMY_3;
			break;
		case 9:
			w = 108;
			h = 63;
			color = 0xff0000;
			speed = 30;
			this.imgIndex = Data.B_IMG_ENEMY_4;
			frameData = Data.B_F_ENEMY_4;
			clipData = Data.B_C_ENEMY_4;
			break;
		}
		angle = 0;
		index = 0;
	}

	public void bulletMove() {
		// Every type drifts 20 to the right per tick on top of its own speed. Type 1 (speed 45)
		// moves by -25 when facing dir 0 and by +65 otherwise, and speed-0 types still move +20.
		x += (dir == 0 ? -speed : speed) + 20;

		if (type == 0) {
			y = Engine.sprite.y;
		} else if (type == 5) {
			y = Engine.sprite.y - Engine.sprite.h / 2;
		} else if (type == 4) {
			// Type 4 uses destY as a per-tick vertical step rather than as a fixed target.
			y += destY;
		}
		sx = x - Map.setOffX;
		sy = y - Map.setOffY;
	}

	public void paint(Canvas canvas, Paint paint) {
		QyGame.drawRoleFrame(canvas, paint, imgIndex, sx, sy, index, clipData,
				frameData, 3, dir == 0);
	}
}
