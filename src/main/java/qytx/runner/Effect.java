/*
 * Holds one short animated effect, chosen in initEffect by a type code 0–18 that selects its
 * image, frame and clip tables and its speed. effectMove advances it each tick and paint draws
 * frame index. Like bullets, it keeps world x, y and screen sx, sy (world minus the map offset),
 * refreshed on init and on every move.
 */
package qytx.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Effect {
	float x;
	float y;
	float sx;
	float sy;
	float speed;
	float startX;
	float startY;
	byte dir;
	byte type;
	byte index;
	byte index2;
	int[][] imgIndex;
	short[][] frameData;
	short[][] clipData;
	short w;
	short h;

	public void initEffect(byte type, float x, float y, byte dir) {
		this.type = type;
		this.x = x;
		startX = this.x;
		this.y = y;
		startY = this.y;
		sx = this.x - Map.setOffX;
		sy = this.y - Map.setOffY;
		this.dir = dir;
		// Both frame counters and speed are reset here, and only types 8 to 11 override speed,
		// setting it to 20.
		index = 0;
		index2 = 0;
		speed = 0;
		// w and h are set to 0 for every type. Types 17 and 18 pair their own images with the
		// frame and clip tables of type 16. An unknown type keeps the previous tables.
		switch (type) {
		case 0:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_SPRITE_BIAO;
			frameData = Data.EF_F_SPRITE_BIAO;
			clipData = Data.EF_C_SPRITE_BIAO;
			break;
		case 1:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_ENEMY_0_BIAO;
			frameData = Data.EF_F_SPRITE_BIAO;
			clipData = Data.EF_C_SPRITE_BIAO;
			break;
		case 2:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_ENEMY_4;
			frameData = Data.EF_F_ENEMY_4;
			clipData = Data.EF_C_ENEMY_4;
			break;
		case 3:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_ENEMY_4_2;
			frameData = Data.EF_F_ENEMY_4_2;
			clipData = Data.EF_C_ENEMY_4_2;
			break;
		case 4:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_SPRITE_JUMP;
			frameData = Data.EF_F_SPRITE_JUMP;
			clipData = Data.EF_C_SPRITE_JUMP;
			break;
		case 5:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_SPRITE_SKILL_02;
			frameData = Data.EF_F_SPRITE_SKILL_02;
			clipData = Data.EF_C_SPRITE_SKILL_02;
			break;
		case 6:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_SPRITE_SKILL_01;
			frameData = Data.EF_F_SPRITE_SKILL_01;
			clipData = Data.EF_C_SPRITE_SKILL_01;
			break;
		case 7:
			//同3
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_ENEMY_4_2;
			frameData = Data.EF_F_ENEMY_4_2;
			clipData = Data.EF_C_ENEMY_4_2;
			break;
		case 8:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_DEAD;
			frameData = Data.EF_F_DEAD;
			clipData = Data.EF_C_DEAD;
			speed = 20;
			break;
		case 9:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_BIAO;
			frameData = Data.EF_F_BIAO;
			clipData = Data.EF_C_BIAO;
			speed = 20;
			break;
		case 10:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_DEADBOSS;
			frameData = Data.EF_F_DEADBOSS;
			clipData = Data.EF_C_DEADBOSS;
			speed = 20;
			break;
		case 11:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_GETSOUL;
			frameData = Data.EF_F_GETSOUL;
			clipData = Data.EF_C_GETSOUL;
			speed = 20;
			break;
		case 12:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_LOADING;
			frameData = Data.EF_F_LOADING;
			clipData = Data.EF_C_LOADING;
			break;
		case 13:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_BUY;
			frameData = Data.EF_F_BUY;
			clipData = Data.EF_C_BUY;
			break;
		case 14:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_FAIL;
			frameData = Data.EF_F_FAIL;
			clipData = Data.EF_C_FAIL;
			break;
		case 15:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_TOUCH;
			frameData = Data.EF_F_TOUCH;
			clipData = Data.EF_C_TOUCH;
			break;
		case 16:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_SKILL02;
			frameData = Data.EF_F_SKILL02;
			clipData = Data.EF_C_SKILL02;
			break;
		case 17:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_SKILL03;
			frameData = Data.EF_F_SKILL02;
			clipData = Data.EF_C_SKILL02;
			break;
		case 18:
			h = 0;
			w = 0;
			imgIndex = Data.EF_IMG_SKILL04;
			frameData = Data.EF_F_SKILL02;
			clipData = Data.EF_C_SKILL02;
			break;
		}
	}

	public void effectMove() {
		// The constant +20 is added whatever the facing. A speed-0 effect moves +20 per tick,
		// while a speed-20 effect moves 0 when facing dir 0 and +40 otherwise.
		x += (dir == 0 ? -speed : speed) + 20;

		// Type 0 tracks the sprite's y each tick and type 6 tracks the sprite's vertical centre (y
		// minus half its height). Other types keep their y.
		if (type == 0) {
			y = Engine.sprite.y;
		}else if(type == 6){
			y = Engine.sprite.y - Engine.sprite.h / 2;
		}
		sx = x - Map.setOffX;
		sy = y - Map.setOffY;
	}

	public void paint(Canvas canvas, Paint paint) {
		// Draws from the cached sx, sy, so effectMove must run first in a tick for the frame to
		// appear at the current position.
		QyGame.drawRoleFrame(canvas, paint, imgIndex, sx, sy, index, clipData,
				frameData, 3, dir == 0);
	}
}
