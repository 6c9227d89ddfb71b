/*
 * Models one enemy. The constructor picks hit points, speed, size and animation tables from a type
 * code 0–9. The game loop then drives the enemy through enemyMove (walking, falling and landing
 * via pushed), enemyMotion (animation and per-state actions) and paint. st is a small state
 * machine: 0 loops idle frames, 1 plays an action then returns to 0, 2 is a dying countdown
 * entered from reduceHp, and 3 follows it. paint draws nothing in states 2 or 3 and refreshes the
 * screen coordinates sx, sy that the other methods read.
 */
package qytx.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Enemy {
	int color;
	float x;
	float y;
	float sx;
	float sy;
	float startX;
	float startY;
	short w;
	short h;
	byte type;
	byte st;
	byte dir;
	int lastMoveAngle;
	int moveAngle;
	byte form;
	boolean lockDest;
	byte pushFroceTime;
	int pushFroceX;
	int pushFroceY;
	int hp;
	int hpMax;
	short enemySpeed;
	int attack;
	int attack2;
	boolean isFall;
	byte jumpIndex;
	byte index;
	byte index2;
	int changeMoveAngleTime;
	short attackCoolTime;
	int[][] imgIndex;
	short[][][] frameData;
	short[][] clipData;
	boolean canChangeForm;
	boolean canRunAway;
	boolean attackSprite;

	public Enemy(byte type, byte form, float x, float y, byte dir,
			boolean canChangeForm, boolean canRunAway) {
		this.type = type;
		this.x = x;
		startX = this.x;
		this.y = y;
		startY = this.y;
		moveAngle = 0;
		lastMoveAngle = 0;
		// The dir argument is not stored; every enemy starts facing 0.
		this.dir = 0;
		this.form = form;
		lockDest = false;
		pushFroceTime = 0;
		attackCoolTime = 0;
		this.canChangeForm = canChangeForm;
		this.canRunAway = canRunAway;
		isFall = true;
		attackSprite = true;
		jumpIndex = 0;
		// Types 7, 8 and 9 reuse the art of types 1, 2 and 4 with their own life and speed
		// entries. Type 5 has no tables: paint draws it as a single image and enemyMotion skips
		// it.
		switch (type) {
		case 0:
			hpMax = hp = Data.E_ALLLIFE[0];
			enemySpeed = Data.E_ALLSPEED[0];
			attack = 0;
			attack2 = 0;
			w = 92;
			h = 73;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_0;
			frameData = Data.E_F_ROBOT_0;
			clipData = Data.E_C_ROBOT_0;
			break;
		case 1:
			hpMax = hp = Data.E_ALLLIFE[1];
			enemySpeed = Data.E_ALLSPEED[1];
			attack = 0;
			attack2 = 0;
			w = 64;
			h = 77;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_1;
			frameData = Data.E_F_ROBOT_1;
			clipData = Data.E_C_ROBOT_1;
			break;
		case 2:
			hpMax = hp = Data.E_ALLLIFE[2];
			enemySpeed = Data.E_ALLSPEED[2];
			attack = 0;
			attack2 = 0;
			w = 108;
			h = 99;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_2;
			frameData = Data.E_F_ROBOT_2;
			clipData = Data.E_C_ROBOT_2;
			break;
		case 3:
			hpMax = hp = Data.E_ALLLIFE[3];
			enemySpeed = Data.E_ALLSPEED[3];
			attack = 0;
			attack2 = 0;
			w = 130;
			h = 181;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_3;
			frameData = Data.E_F_ROBOT_3;
			clipData = Data.E_C_ROBOT_3;
			break;
		case 4:
			hpMax = hp = Data.E_ALLLIFE[4];
			enemySpeed = Data.E_ALLSPEED[4];
			attack = 0;
			attack2 = 0;
			w = 278;
			h = 234;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_4;
			frameData = Data.E_F_ROBOT_4;
			clipData = Data.E_C_ROBOT_4;
			break;
		case 5:
			hpMax = hp = Data.E_ALLLIFE[5];
			enemySpeed = Data.E_ALLSPEED[5];
			attack = 0;
			attack2 = 0;
			w = 57;
			h = 62;
			color = 0x240fff;
			this.imgIndex = null;
			frameData = null;
			clipData = null;
			break;
		case 6:
			hpMax = hp = Data.E_ALLLIFE[6];
			enemySpeed = Data.E_ALLSPEED[6];
			attack = 0;
			attack2 = 0;
			w = 90;
			h = 165;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_6;
			frameData = Data.E_F_ROBOT_6;
			clipData = Data.E_C_ROBOT_6;
			break;
		case 7:
			hpMax = hp = Data.E_ALLLIFE[7];
			enemySpeed = Data.E_ALLSPEED[7];
			attack = 0;
			attack2 = 0;
			w = 64;
			h = 77;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_1;
			frameData = Data.E_F_ROBOT_1;
			clipData = Data.E_C_ROBOT_1;
			break;
		case 8:
			hpMax = hp = Data.E_ALLLIFE[8];
			enemySpeed = Data.E_ALLSPEED[8];
			attack = 0;
			attack2 = 0;
			w = 108;
			h = 99;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_2;
			frameData = Data.E_F_ROBOT_2;
			clipData = Data.E_C_ROBOT_2;
			break;
		case 9:
			hpMax = hp = Data.E_ALLLIFE[9];
			enemySpeed = Data.E_ALLSPEED[9];
			attack = 0;
			attack2 = 0;
			w = 278;
			h = 234;
			color = 0x240fff;
			this.imgIndex = Data.E_IMG_ROBOT_4;
			frameData = Data.E_F_ROBOT_4;
			clipData = Data.E_C_ROBOT_4;
			break;
		}
		setST((byte) 0);
	}

	private Enemy() {
	}

	/**
	 * Every state change goes through here so that index and index2 restart at 0. Calling it with
	 * the current state also restarts that animation.
	 */
	public void setST(byte st) {
		this.st = st;
		index = 0;
		index2 = 0;
	}

	/**
	 * The image and frame table references are shared with the copy, not duplicated; every other
	 * field is copied.
	 */
	public Enemy copyEnemy() {
		// The private constructor skips the type setup, so the copy holds only what is assigned
		// below. A new field must be added here, or the copy leaves it at its default.
		Enemy en = new Enemy();
		en.attack = attack;
		en.attack2 = attack2;
		en.attackCoolTime = attackCoolTime;
		en.canChangeForm = canChangeForm;
		en.canRunAway = canRunAway;
		en.changeMoveAngleTime = changeMoveAngleTime;
		en.clipData = clipData;
		en.color = color;
		en.dir = dir;
		en.enemySpeed = enemySpeed;
		en.form = form;
		en.frameData = frameData;
		en.h = h;
		en.hp = hp;
		en.hpMax = hpMax;
		en.imgIndex = imgIndex;
		en.index = index;
		en.index2 = index2;
		en.lastMoveAngle = lastMoveAngle;
		en.lockDest = lockDest;
		en.moveAngle = moveAngle;
		en.pushFroceTime = pushFroceTime;
		en.pushFroceX = pushFroceX;
		en.pushFroceY = pushFroceY;
		en.st = st;
		en.sx = sx;
		en.sy = sy;
		en.w = w;
		en.type = type;
		en.x = x;
		en.y = y;
		en.startX = startX;
		en.startY = startY;
		en.isFall = isFall;
		en.attackSprite = attackSprite;
		en.jumpIndex = jumpIndex;
		return en;
	}

	public void reduceHp(int attack) {
		// Types 5 and 6 take no damage.
		if (type == 5 || type == 6) {
			return;
		}
		// Only a living enemy is hit, so damage after hp reaches 0 adds no second drop or kill
		// count. hp is clamped to 0.
		if (hp > 0) {
			hp -= attack;
			if (hp <= 0) {
				hp = 0;
				// These soul drops use screen coordinates sx, sy, while the extra drop and the
				// death effects below add the map offset back to give world coordinates. Types 0–2
				// drop one soul of kind 1 at the centre. Types 3, 4 and 9 drop 2, 4 and 6 souls of
				// kind 0 with a random jitter, and types 7 and 8 drop one.
				switch (type) {
				case 0:
				case 1:
				case 2:
					Engine.addSoulToSouls((byte) 1, sx, sy - h / 2,
							dir);
					break;
				case 3:
					for (int i = 0; i < 2; i++) {
						Engine.addSoulToSouls((byte) 0, sx - 20
								+ QyGame.nextInt(40), sy - h / 2 - 20
								+ QyGame.nextInt(40), dir);
					}
					break;
				case 4:
					for (int i = 0; i < 4; i++) {
						Engine.addSoulToSouls((byte) 0, sx - 20
								+ QyGame.nextInt(40), sy - h / 2 - 20
								+ QyGame.nextInt(40), dir);
					}
					break;
				case 7:
					Engine.addSoulToSouls((byte) 0, sx - 20
							+ QyGame.nextInt(40), sy - h / 2 - 20
							+ QyGame.nextInt(40), dir);
					break;
				case 8:
					Engine.addSoulToSouls((byte) 0, sx - 20
							+ QyGame.nextInt(40), sy - h / 2 - 20
							+ QyGame.nextInt(40), dir);
					break;
				case 9:
					for (int i = 0; i < 6; i++) {
						Engine.addSoulToSouls((byte) 0, sx - 20
								+ QyGame.nextInt(40), sy - h / 2 - 20
								+ QyGame.nextInt(40), dir);
					}
					break;
				}
				// The random index ranges over 0..length-1. An entry of -1 means no extra drop.
				byte gsType = Data.GS_TYPE[QyGame.nextInt(Data.GS_TYPE.length - 1)];
				if(gsType != -1)
					Engine.addSoulToSouls(gsType, Map.setOffX + sx, Map.setOffY + sy - h / 2, dir);

				switch (type) {
				case 3:
					Engine.addEffectToEffects(Data.EF_TYPE_DEADBOSS, Map.setOffX
							+ sx, Map.setOffY + sy - h / 2, dir);
					
					// The st check avoids restarting the dying countdown if the enemy is already
					// in state 2.
					if(st != 2)
						setST((byte) 2);
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_DEADBOSS);
					break;
				case 4:
				case 9:
					Engine.addEffectToEffects(Data.EF_TYPE_DEADBOSS, Map.setOffX
							+ sx, Map.setOffY + sy - h / 2, dir);
					
					if(st != 2)
						setST((byte) 2);
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_DEADBOSS2);
					break;
				default:
					Engine.addEffectToEffects(Data.EF_TYPE_DEAD, Map.setOffX
							+ sx, Map.setOffY + sy - h / 2, dir);
					if(st != 2)
						setST((byte) 2);
					break;
				}
				Engine.aNum[0]++;
			}

		}

	}

	public void enemyMotion() {
		if (type == 5) {
			return;
		}
		switch (st) {
		case 0:
			index++;
			// Loops the idle animation: index wraps to 0 after the last frame of frameData[0].
			if (index > frameData[st].length - 1) {
				index = 0;
			}
			break;
		case 1:
			switch (type) {
			case 2:
			case 8:
				// Types 2 and 8 charge. During the first pass of the action animation (index2 0),
				// the heading is re-aimed at the sprite on each frame with speed 30. On the tenth
				// pass (index2 9), speed and heading return to normal.
				if (index2 == 0) {
					moveAngle = QyGame.getAngle((int) (Engine.sprite.sx - sx),
							(int) (Engine.sprite.sy - sy));
					lastMoveAngle = moveAngle;
					enemySpeed = 30;
				}
				if (index2 == 9) {
					enemySpeed = Data.E_ALLSPEED[this.type];
					moveAngle = 0;
					lastMoveAngle = 0;
				}
				break;
			case 3:
				// On frame 6, type 3 fires an enemy bullet (camp 1) 115 ahead of itself in its
				// facing and 80 above its feet, converted back to world coordinates.
				if (index == 6) {
					Engine.addBulletToBullets(Data.B_TYPE_ENEMY_3,
							Map.setOffX + sx
									+ (dir == 0 ? -115 : 115), Map.setOffY
									+ sy - 80.0f, 0, 0, (byte) 1, dir);
				}
				break;
			case 6: {
				if (index == 6) {
					// Type 6 kills the sprite outright on frame 6 when the hit box overlaps it.
					// wdTime is cleared first so the damage is not absorbed. The sound is started
					// once on that frame.
					if (Engine.enemysAttack(sx - w / 2, sy - h, w, h,
							Engine.sprite)) {
						Engine.sprite.wdTime = 0;
						Engine.sprite.reduceHp(9999);
					}
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_DAZUI);
				}
			}
				break;
			}
			index++;

			// After the last frame, types 2 and 8 replay the animation until index2 reaches 10,
			// giving ten passes, before returning to state 0. All other types return after one
			// pass.
			if (index > frameData[st].length - 1) {
				if (type == 2 || type == 8) {
					index = 0;
					index2++;
					if (index2 < 10) {
						break;
					}
				}
				setST((byte) 0);
			}

			break;
		case 2:
			index++;
			// The dying state lasts 11 ticks: index climbs from 1 to 11 and moves to state 3 once
			// it passes 10.
			if (index > 10) {
				switch (type) {
				case 0:
					Engine.score += 0;
					break;
				case 1:
					Engine.score += 0;
					break;
				case 2:
					Engine.score += 0;
					break;
				case 3:
					Engine.score += 0;
					break;
				case 4:
					Engine.score += 0;
					break;
				case 7:
					Engine.score += 0;
					break;
				case 8:
					Engine.score += 0;
					break;
				case 9:
					Engine.score += 0;
					break;
				}
				setST((byte) 3);
			}
			break;
		}
	}

	public void enemyMove() {
		switch (type) {
		case 0:
		case 1:
		case 5:
		case 6:
		case 7: {
			// Walking types fall each tick. The fall is 6 for jumpIndex 0–2, then jumpIndex × 4 +
			// 6, for example 26 at jumpIndex 5. Other types move only sideways.
			int fall = 0;
			if (jumpIndex > 2) {
				fall = jumpIndex * 4;
			}
			fall += 6;
			pushed(dir == 0 ? -enemySpeed : enemySpeed, fall);
		}
			break;
		default:
			pushed(dir == 0 ? -enemySpeed : enemySpeed, 0);
			break;
		}
		// jumpIndex is a byte, so past 127 it wraps to -128 and the fall drops back to 6 until it
		// climbs above 2 again.
		jumpIndex++;
	}

	public void pushed(int pushFroceX, int pushFroceY) {
		int startY = (int) sy;
		// In states 3 and 4 the push is skipped, but the floor clamp and road check below still
		// run.
		if (st != 3 && st != 4) {
			// With a non-zero angle, the magnitude of the push is scaled by sine and cosine, which
			// are fixed-point ×256, so the shift by 8 divides the 256 out. The vertical push is
			// ignored.
			if (moveAngle == 0) {
				x += pushFroceX;
				y += pushFroceY;
			} else {
				int sin = QyGame.sineTimes256(moveAngle);
				int cos = QyGame.cosineTimes256(moveAngle);
				// Because the absolute push is used, the heading alone sets the direction. For
				// example, a push of -30 with cos 256 and sin 0 moves x by +30.
				x += (Math.abs(pushFroceX) * cos) >> 8;
				y += (Math.abs(pushFroceX) * sin) >> 8;
			}
		}
		y = Math.max(0, y);
		if (type == 0 || type == 1
				|| type == 7 || type == 5
				|| type == 6) {
			// Each screen row crossed this tick is checked. When a row equals Engine.roadLine,
			// every road spanning sx is tested from last to first. If checkTrap is true, jumpIndex
			// resets so the fall restarts at its slow rate; otherwise y is capped at roadLine.
			for (int i = startY; i < startY + pushFroceY; i++) {
				if ((i == Engine.roadLine) && Engine.roads != null) {
					for (int j = Engine.roads.size() - 1; j >= 0; j--) {
						Road road = Engine.roads.elementAt(j);
						if (sx >= road.sx && sx <= road.sx + road.w) {
							if (Engine.checkTrap(this.sx, i, road)) {
								/* 判断是否能直接通过(穿过陷阱) */
								jumpIndex = 0;
							} else {
								/* 罩在路面上 */
								y = Math.min(Engine.roadLine, y);
							}
						}
					}
				}
			}
		}

	}

	public void paint(Canvas canvas, Paint paint) {
		if (st == 2 || st == 3) {
			return;
		}
		sx = x - Map.setOffX;
		sy = y - Map.setOffY;
		if (type == 5) {
			QyGame.drawImage(canvas, paint, 210, sx, sy - 16, 0, 3);
		} else {
			// A frame index past the end of the current state's frames prints the state and skips
			// drawing instead of indexing out of range.
			if (index > frameData[st].length - 1) {
				System.out.println("st : " + st);
				return;
			}
			QyGame.drawRoleFrame(canvas, paint, imgIndex, sx, sy, index,
					clipData, frameData[st], 3, dir == 0);
		}
	}
}
