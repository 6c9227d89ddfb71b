/*
 * Holds the whole state of a running game in static fields and drives it once per frame: the map,
 * the player sprite and vectors of enemies, bullets, effects, road pieces and pickups, plus ammo,
 * timers, distance markers and achievement flags. initGame must run before runGame or drawGame,
 * because it rebuilds every vector and creates the sprite that both of them dereference. runGame
 * first advances the map, then runs a block of millisecond timers at most once per 100 ms, then
 * spawns roads, bosses, foreground and difficulty changes by comparing Map.setOffX with stored
 * distance markers, and then updates the sprite and every entity list. drawGame paints the layers
 * back to front and finishes with the HUD. Other classes reach the shared state through the static
 * helpers, and every collision box treats sx as the horizontal centre and sy as the bottom edge.
 */
package qytx.runner;

import cn.emagsoftware.gamecommunity.api.GameCommunity;

import java.util.Vector;

/**
 * All game state is static, so every Engine instance shares it, and each new instance clears the
 * shared achievement flags in its constructor.
 */
public class Engine {
	GameCanvas canvas = null;
	/**
	 * Game mode. Mode 0 uses bulletNum and counts gameTime down; mode 1 uses bulletNum2, counts
	 * gameTime up and is the only mode that rankEnd scores and ends.
	 */
	static byte mode;
	static Map map = null;
	static GameSprite sprite = null;
	/**
	 * These lists are recreated by initData. Each update loop walks them from the end, so removing
	 * the current element does not shift the elements still to be visited.
	 */
	static Vector<Enemy> enemys = null;
	static Vector<Bullet> bullets = null;
	static Vector<Effect> effects = null;
	static Vector<Road> roads = null;
	static Vector<Soul> souls = null;
	/**
	 * In mode 1, rankEnd overwrites this every frame with the distance Map.setOffX.
	 */
	static int score = 0;
	/**
	 * Per-weapon ammo for mode 0, indexed by bullet type 0 to 5; bulletNum2 is the mode 1
	 * counterpart, reset in initData.
	 */
	static int[] bulletNum = new int[6];
	static int[] bulletNumMax = { 999, 999, 999, 999, 999, 999 };
	static int[] bulletNum2 = { 99, 99, 99, 99, 99, 99 };
	/**
	 * Each distance marker stores the Map.setOffX at which its event last fired. The event fires
	 * again once the offset passes the marker plus that event's interval: 1708 for trap odds,
	 * roadW for roads, 12810 for trap level, boss and enemy level, 22810 for boss retreat, 7000
	 * for pickups and 2902 for foreground.
	 */
	static int runDistance = 0;
	static int runDistance2 = 0;
	static int runDistance3 = 0;
	static int bossDistance = 0;
	static int bossDistance2 = 0;
	static int soulDistance = 0;
	static int fgDistance = 0;
	static int enemyDistance = 0;
	static int enemyDistance2 = 0;
	/**
	 * A true entry means reduceBulletNum never decrements that slot. initData resets the array so
	 * only slot 0 is unlimited.
	 */
	static boolean[] hasBulletNoLimit = new boolean[] { true, false, false,
			false, false, false };
	static boolean[] weaponLimit = new boolean[] { true, true, true, true,
			true, true };
	/**
	 * Width of one road piece. With 256, addRoadToRoads waits for 854/256+1 = 4 before spawning
	 * enemies, and initData lays 1708/256+1 = 7 pieces.
	 */
	static short roadW = 256;
	/**
	 * Ground line at y 360. Enemies spawn at 352 on the ground and 260 in the air, and bosses at
	 * 355.
	 */
	static short roadLine = 480 - 120;
	/**
	 * Grows by score/1000 at the end of a mode 1 run and by Data.achNum when an achievement is
	 * paid out.
	 */
	static int gold = 0;
	/**
	 * Upgrade levels used as indexes into the Data.UP_ tables: slot 0 picks the starting ammo and
	 * slots 2 to 4 pick the mp costs of the three skill buttons.
	 */
	static byte[] up_lev = new byte[6];
	/**
	 * Column 0 marks an achievement as earned in rankEnd; column 1 marks it as paid and shown by
	 * deelShowAchievement.
	 */
	static boolean[][] achievement = new boolean[27][2];
	/**
	 * Five one-shot flags; each one opens a GameCommunity achievement the first time its threshold
	 * is met.
	 */
	static boolean[] gc_achievement = new boolean[5];
	/**
	 * Counters checked by rankEnd: slot 0 against distance-style thresholds, slots 1 to 3 for
	 * skill uses, slot 4 for health pickups, and slot 5 must stay 0 for some achievements.
	 * initData clears slots 1 to 5 only, so slot 0 carries over between runs.
	 */
	static int[] aNum = new int[6];

	/**
	 * Scratch references used only inside the add helpers and set back to null right after each
	 * use.
	 */
	static Enemy enemy = null;
	static Bullet bullet = null;
	static Effect effect = null;
	static Road road = null;
	static Soul soul = null;

	/**
	 * Changed by 100 on each 100 ms tick: down in mode 0, up in mode 1.
	 */
	static int gameTime = 0;
	static int gameTimeBackGround = 0;
	static byte enemyLev = 0;
	static byte rank = 0;
	static boolean isShooting = false;
	static boolean isSkill = false;
	static boolean isDrawShootLine = false;
	/**
	 * Current frames of the two animated HUD decorations; drawInterFace advances and wraps them.
	 */
	static byte[] interfaceIndex = new byte[2];
	/**
	 * Counts down in milliseconds in deelInjureTime2; injureNum is cleared when it reaches exactly
	 * 0.
	 */
	static short injureTime = 0;
	static short injureNum = 0;
	/**
	 * HUD button pressed flags. drawInterFace clears them after drawing, so a pressed image shows
	 * only on frames where input sets them again.
	 */
	static boolean[] touch = new boolean[2];
	/**
	 * These skill timers are in milliseconds and drop by 100 per tick, so they must be multiples
	 * of 100 to land exactly on 0.
	 */
	static short yiShanTime = 0;
	static short skill3Time = 0;
	static short skill4Time = 0;
	static short skill2Time = 0;
	/**
	 * A road piece becomes a trap (type 1) when roadNum is a multiple of trapProbability, so the
	 * value must never be 0.
	 */
	static byte trapLev = 0;
	static byte trapProbability = 0;
	/**
	 * roadNum counts pieces added so far and also sets their x position. When roadNum equals
	 * nextRoad, that piece is forced to type 0.
	 */
	static int roadNum = 0;
	static int nextRoad = 0;
	/**
	 * Wall-clock timestamps that gate the 100 ms tick in runGame.
	 */
	static long runTime = 0;
	static long startTime = 0;
	static short superWeaponTime = 0;
	static boolean isComplete = false;
	static boolean isOver = false;
	/**
	 * Last type returned by getEnemy, used to stop types 5 and 6 from coming twice in a row.
	 */
	static byte lastEnemyType=0;
	static byte achIndex=0;
	public Engine(GameCanvas canvas) {
		// Both columns are cleared, so anything that fills the shared achievement array must run
		// after an Engine is built.
		this.canvas = canvas;

		for (int i = 0; i < achievement.length; i++) {
			for (int j = 0; j < 2; j++) {
				achievement[i][j] = false;
			}
		}
	}

	/**
	 * Positions are passed as Map.setOffX or Map.setOffY plus a screen position. camp 0 bullets
	 * are tested against enemies and any other camp against the sprite.
	 */
	public static void addBulletToBullets(byte type, float sx, float sy,
			float targetX, float targetY, byte camp, byte dir) {
		// Only types 0 to 5 have ammo slots, since the arrays have length 6. The shot is added
		// even when the count is already 0.
		if (type < 6)
			reduceBulletNum(mode, type);

		bullet = new Bullet();
		bullet.initBullet(type, sx, sy, targetX, targetY, camp, dir);
		bullets.addElement(bullet);
		bullet = null;
	}

	/**
	 * Decrements the ammo count for the given mode only while it is positive and the slot is
	 * limited, so a count never goes below 0. Modes other than 0 and 1 change nothing.
	 */
	public static void reduceBulletNum(byte mode, byte index) {
		switch (mode) {
		case 0:
			if (bulletNum[index] > 0 && !hasBulletNoLimit[index])
				bulletNum[index]--;
			break;
		case 1:
			if (bulletNum2[index] > 0 && !hasBulletNoLimit[index])
				bulletNum2[index]--;
			break;
		}
	}

	public static void addEnemyToEnemys(byte addType, byte type, float sx,
			float sy, byte dir, boolean isChange, boolean isRun) {
		enemy = new Enemy(addType, type, sx, sy, dir, isChange, isRun);
		enemys.addElement(enemy);
		enemy = null;
	}

	public static void addEffectToEffects(byte type, float sx, float sy, byte dir) {
		effect = new Effect();
		effect.initEffect(type, sx, sy, dir);
		effects.addElement(effect);
		effect = null;
	}

	/**
	 * The enemy check runs before roadNum is incremented, so pieces 0 to 4 stay empty. Every later
	 * piece spawns enemies at its centre; for example, piece 5 at x 1280 spawns around 1408.
	 */
	public static void addRoadToRoads(byte type, float sx, float sy) {
		if (roadNum > 854 / roadW + 1) {
			deelGiveEnemyFreeMode(sx + roadW / 2);
		}
		// nextRoad is set to roadNum+1 by a type 6 spawn during the previous call, so the piece
		// right after that spawn is never a trap.
		type = roadNum == nextRoad ? (byte) 0 : type;
		roadNum++;
		road = new Road();
		road.initRoad(type, sx, sy);
		roads.addElement(road);
		road = null;
	}

	public static void addSoulToSouls(byte type, float sx, float sy, byte dir) {
		soul = new Soul();
		soul.initSoul(type, sx, sy, dir);
		souls.addElement(soul);
		soul = null;
	}

	/**
	 * initData must come first because it resets the lists the sprite's world relies on. The
	 * sprite then starts at x 200 and y roadLine-200 = 160.
	 */
	public void initGame() {
		initData();
		sprite = new GameSprite(200.00f, roadLine - 200, (byte) 1,
				(byte)0);
	}

	public void initData() {
		
		// Both timestamps start equal, so the first timer tick happens 100 ms after the run
		// begins.
		startTime=runTime=System.currentTimeMillis();
		enemys = new Vector<Enemy>();
		bullets = new Vector<Bullet>();
		effects = new Vector<Effect>();
		roads = new Vector<Road>();
		souls = new Vector<Soul>();

		isSkill = false;
		isShooting = false;
		isDrawShootLine = false;
		isComplete = false;
		isOver = false;
		score = 0;
		gameTimeBackGround = 0;
		injureTime = 0;
		injureNum = 0;
		yiShanTime = 0;
		score = 0;
		// Clears touch releases left from before the run so runGame does not act on them.
		GameCanvas.releaseTouch[0] = false;
		GameCanvas.releaseTouch[1] = false;
		GameCanvas.releaseTouch[2] = false;

		// Mode 1 ammo: slot 1 comes from the upgrade table for up_lev[0], slot 0 is unlimited
		// anyway, and the other slots start empty.
		bulletNum2[0] = 99;
		bulletNum2[1] = Data.UP_BIAO[up_lev[0]];
		bulletNum2[2] = 0;
		bulletNum2[3] = 0;
		bulletNum2[4] = 0;
		bulletNum2[5] = 0;
		hasBulletNoLimit = new boolean[] { true, false, false, false, false,
				false };

		map = new Map((byte) QyGame.nextInt(2), 854, 480);

		trapLev = 0;
		// Must be computed before the road loop below, which uses it as a modulo divisor.
		trapProbability = getTrapProbability(trapLev);
		roadNum = 0;
		// addRoadToRoads increments roadNum, so pieces land at x 0, 256, ..., 1536. The first
		// piece is always type 0, so the run never starts on a trap.
		for (int i = 0; i < 854 * 2 / roadW + 1; i++) {
			addRoadToRoads(
					roadNum == 0 ? 0 : roadNum % trapProbability == 0 ? (byte) 1
							: (byte) 0, roadNum * roadW, Map.setOffY + 320);
		}
		
		// Lays out the background tiles side by side at 1024 and 600 px strides. The two
		// foreground tiles start just past the right edge, at 854 and 1878.
		for (int i = 0; i < Map.bgNums; i++) {
			Map.startX[i] = (short) (i * 1024);
		}

		for (int i = 0; i < Map.bgNums2; i++) {
			Map.startX2[i] = (short) (i * 600);
		}
		for (int i = 0; i < 2; i++) {
			Map.startX3[i] = (short) (i * 1024 + 854);
		}
		Map.isFg = false;
		enemyLev = 0;

		interfaceIndex[0] = 0;
		interfaceIndex[1] = 0;
		skill3Time = 0;
		skill2Time = 0;
		lastEnemyType=0;
		// Starts at 1, which leaves aNum[0] intact between runs.
		for(int i=1;i<aNum.length;i++){
			aNum[i] = 0;
		}
		nextRoad = 0;
		touch[0] = false;
		touch[1] = false;
		
		
		
	}

	
	
	/**
	 * Copies each listed field of ene2 into ene1, so reference-typed fields end up shared between
	 * the two. Any Enemy field added later must be copied here too, or resetEnemys will leave it
	 * with the wrong enemy.
	 */
	public void EnemyToEnemy(Enemy ene1,Enemy ene2){
		
		ene1.attack = ene2.attack;
		ene1.attack2 = ene2.attack2;
		ene1.attackCoolTime = ene2.attackCoolTime;
		ene1.canChangeForm = ene2.canChangeForm;
		ene1.canRunAway = ene2.canRunAway;
		ene1.changeMoveAngleTime = ene2.changeMoveAngleTime;
		ene1.clipData = ene2.clipData;
		ene1.color = ene2.color;
		ene1.dir = ene2.dir;
		ene1.enemySpeed = ene2.enemySpeed;
		ene1.form = ene2.form;
		ene1.frameData = ene2.frameData;
		ene1.h = ene2.h;
		ene1.hp = ene2.hp;
		ene1.hpMax = ene2.hpMax;
		ene1.imgIndex = ene2.imgIndex;
		ene1.index = ene2.index;
		ene1.index2 = ene2.index2;
		ene1.lastMoveAngle = ene2.lastMoveAngle;
		ene1.lockDest = ene2.lockDest ;
		ene1.moveAngle = ene2.moveAngle ;
		ene1.pushFroceTime = ene2.pushFroceTime ;
		ene1.pushFroceX = ene2.pushFroceX ;
		ene1.pushFroceY  = ene2.pushFroceY ;
		ene1.st = ene2.st ;
		ene1.sx = ene2.sx ;
		ene1.sy = ene2.sy ;
		ene1.w = ene2.w;
		ene1.type = ene2.type ;
		ene1.x = ene2.x ;
		ene1.y = ene2.y ;
		ene1.startX = ene2.startX ;
		ene1.startY = ene2.startY ;
		ene1.isFall = ene2.isFall ;
		ene1.attackSprite = ene2.attackSprite ;
		ene1.jumpIndex = ene2.jumpIndex ;
		 
	}
	

	
	// Sorts the enemies by y (drawing order) by swapping their field contents.
	public void resetEnemys(){
		// Selection sort by y that moves field contents between Enemy objects, not the objects
		// themselves. Any code holding an Enemy reference therefore sees its contents change after
		// a swap.
		Enemy maxEnemy = null;
		if(enemys != null){
			int size = enemys.size();		
			// Each pass finds the largest y among the first j elements. After the inner loop,
			// maxEnemy always refers to element j-1, the last one visited.
			for(int j=size;j>0;j--){
				// maxY starts at 0, so an enemy with y at or below 0 is only picked when it is at
				// index 0 and nothing exceeds 0.
				float maxY = 0;
				int index = 0;
				for(int i=0;i<j;i++){
					maxEnemy = enemys.elementAt(i);
					if(maxEnemy.y > maxY){
						index = i;
						maxY = maxEnemy.y;
					}
				}
					// Swaps the contents of slots index and j-1 through the temp copy. For
					// example, y values [300, 100, 200] become [200, 100, 300] and then [100, 200,
					// 300], so lower enemies are painted later and appear on top.
					if(index != j-1){
						Enemy temp = maxEnemy.copyEnemy();
						Enemy enemy2 = enemys.elementAt(index);
						EnemyToEnemy(maxEnemy, enemy2);
						enemys.setElementAt(maxEnemy,j-1);
						EnemyToEnemy(enemy2,temp);
						enemys.setElementAt(enemy2,index);
					}
			}
			
		}
	}
	
	
	/**
	 * Paints back to front: background, roads, enemies sorted by y, sprite, pickups, bullets,
	 * effects, foreground and finally the HUD.
	 */
	public void drawGame() {
		if (map != null) {
			map.drawBg(GameCanvas.buffercanvas, GameCanvas.gamepaint);
		}
		if (roads != null) {
			for (int i = roads.size() - 1; i >= 0; i--) {
				Road road = roads.elementAt(i);
				road.paint(GameCanvas.buffercanvas, GameCanvas.gamepaint);
			}
		}

		if (enemys != null) {
			// Sorts before every paint because enemies move vertically between frames.
			resetEnemys();
			for (int i = 0; i < enemys.size(); i++) {
				Enemy enemy = enemys.elementAt(i);
				enemy.paint(GameCanvas.buffercanvas, GameCanvas.gamepaint);
			}
		}

		if (sprite != null) {
			sprite.paint(GameCanvas.buffercanvas, GameCanvas.gamepaint);
		}

		if (souls != null) {
			for (int i = souls.size() - 1; i >= 0; i--) {
				Soul soul = souls.elementAt(i);
				soul.paint(GameCanvas.buffercanvas, GameCanvas.gamepaint);
			}
		}

		if (bullets != null) {
			for (int i = bullets.size() - 1; i >= 0; i--) {
				Bullet bullet = bullets.elementAt(i);
				bullet.paint(GameCanvas.buffercanvas, GameCanvas.gamepaint);
			}
		}
		if (effects != null) {
			for (int i = effects.size() - 1; i >= 0; i--) {
				Effect effect = effects.elementAt(i);
				effect.paint(GameCanvas.buffercanvas, GameCanvas.gamepaint);
			}
		}
		if (map != null) {
			map.drawFg(GameCanvas.buffercanvas, GameCanvas.gamepaint);
		}
		drawInterFace(0, 0);
	}

	
	/**
	 * Draws the HUD offset by (ax, ay). It dereferences sprite with no null check, so initGame
	 * must have run first.
	 */
	public void drawInterFace(int ax, int ay) {

		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint,
				touch[0] == false ? 240 : 239, ax, ay + 480, 0,
				36);
		touch[0] = false;
		
		// A skill button shows its ready image only when its timer is 0 and sprite.mpTotal reaches
		// the cost from Data.UP_SKILLn at the current upgrade level.
		QyGame.drawImage(
				GameCanvas.buffercanvas,
				GameCanvas.gamepaint,
				skill2Time == 0 && sprite.mpTotal >= Data.UP_SKILL2[up_lev[2]] ? 245 : 246,
				ax + 500, ay + 480 - 7, 0, 33);
		QyGame.drawImage(
				GameCanvas.buffercanvas,
				GameCanvas.gamepaint,
				skill3Time == 0 && sprite.mpTotal >= Data.UP_SKILL3[up_lev[3]] ? 247 : 248,
				ax + 500 + 85, ay + 480 - 7, 0, 33);
		QyGame.drawImage(
				GameCanvas.buffercanvas,
				GameCanvas.gamepaint,
				skill4Time == 0 && sprite.mpTotal >= Data.UP_SKILL4[up_lev[4]] ? 249 : 250,
				ax + 500 + 170, ay + 480 - 7, 0, 33);
		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint,
				touch[1] == false ? 244 : 243, ax + 854, ay + 480, 0,
				40);
		touch[1] = false;
		
		// The ammo button image depends on bulletNum2[1] in every mode.
		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint,
				bulletNum2[1] > 0 ? 241 : 242, ax + 854, ay + 340, 0,
				40);

		
		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, 234,
				ax + 12, ay + 2, 0, 20);
		
		// The health bar is clipped to hp*228/hpMax pixels, so hp 50 of 100 gives 114 px. hpMax
		// must be nonzero.
		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, 235, 0,
				0, sprite.hp * 228 / sprite.hpMax, 23, ax + 105, ay + 32, 0,
				20);
		// The mp bar is clipped the same way with a 123 px maximum: mp 30 of 60 gives 3690/60 = 61
		// px after integer division.
		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, 236, 0,
				0, sprite.mp * 123 / sprite.mpMax, 21, ax + 141, ay + 70, 0,
				20);
		QyGame.drawRoleFrame(GameCanvas.buffercanvas, GameCanvas.gamepaint,
				Data.IMG_UI_PLAY_DEC04, ax + 122, ay + 82,
				interfaceIndex[0], Data.C_UI_PLAY_DEC04,
				Data.F_UI_PLAY_DEC04, 3, false);
		// Advances one frame per draw and wraps to 0 after the last frame.
		interfaceIndex[0]++;
		if (interfaceIndex[0] > Data.F_UI_PLAY_DEC04.length - 1)
			interfaceIndex[0] = 0;
		// This animation only advances while sprite.mpNum is positive, so it pauses on its current
		// frame and resumes from there.
		if (sprite.mpNum > 0) {
			QyGame.drawRoleFrame(GameCanvas.buffercanvas, GameCanvas.gamepaint,
					Data.IMG_UI_PLAY_DEC03, ax + 290, ay + 86,
					interfaceIndex[1], Data.C_UI_PLAY_DEC03,
					Data.F_UI_PLAY_DEC03, 3, false);
			interfaceIndex[1]++;
			if (interfaceIndex[1] > Data.F_UI_PLAY_DEC03.length - 1)
				interfaceIndex[1] = 0;
		}
		
		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, 237,
				ax + 384, ay + 24, 0, 20);
		
		QyGame.drawNumber(GameCanvas.buffercanvas, GameCanvas.gamepaint, 138,
				Data.number_02, bulletNum2[1], ax + 540, ay + 75, 0,
				40);
		
		
		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, 238,
				ax + 626, ay + 20, 0, 20);
		
		QyGame.drawNumber(GameCanvas.buffercanvas, GameCanvas.gamepaint, 139,
				Data.number_05, Map.setOffX, ax + 820, ay + 71, 0,
				40);
		
		QyGame.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, 119, ax,
				ay + 100, 0, 20);

		// Every live enemy of type 3, 4 or 9 draws a 336 px health bar at the same spot, so two
		// bosses at once overlap.
		if (enemys != null) {
			for (int i = enemys.size() - 1; i >= 0; i--) {
				Enemy enemy = enemys.elementAt(i);
				if (enemy.st != 2 && enemy.st != 3) {
					if (enemy.type == 3 || enemy.type == 4 || enemy.type == 9) {
						QyGame.drawImage(GameCanvas.buffercanvas,
								GameCanvas.gamepaint, 83, ax + 427, ay + 150, 0,
								33);
						QyGame.drawImage(GameCanvas.buffercanvas,
								GameCanvas.gamepaint, 84, 0, 0, enemy.hp * 336
										/ enemy.hpMax, 9, ax + 427 - 172, ay
										+ 150 - 25, 0, 20);
					}

				}
			}
		}

		// While sprite.injureTime is positive, the overlay is drawn only on even values, so it
		// blinks as deelInjureTime counts down once per frame.
		if (sprite != null) {
			if (sprite.injureTime > 0) {
				if (sprite.injureTime % 2 == 0) {
					QyGame.drawImage(GameCanvas.buffercanvas,
							GameCanvas.gamepaint, 82, ax, ay, 0,
							20);
				}
			}
		}
	}

	/**
	 * One game frame, in a fixed order: map scroll, millisecond timers, distance-driven spawns,
	 * sprite, enemies, pickups, bullets, effects, roads, end-of-run check and touch releases.
	 */
	public void runGame() {
		if (map != null) {
			map.runBg();
			map.runFg();
			map.moveScreen(sprite.spriteSpeed);
		}
		
		// At most one tick runs per frame, and startTime is set to the current time instead of
		// advancing by 100, so lost time is dropped: a 250 ms stall yields a single tick.
		runTime=System.currentTimeMillis();
		if(runTime-startTime>=100){
			startTime=runTime;
			switch (mode) {
			case 0:
				gameTime -= 100;
				deelGiveEnemyStoryMode(rank);
				break;
			case 1:
				gameTime+=100;
				break;
			}
			deelInjureTime2();
			deelWdTime();
			deelYiShanTime();
			deelSkill2Time();
			deelSkill3Time();
			deelSkill4Time();
			addSoul();
			gameTimeBackGround+=100;
		}

		
		// These distance-driven steps run every frame rather than once per tick.
		changeEnemyLev();
		changeTrapLev();
		changeTrapProbability();

		addData();

		addBoss();

		addFG();

		deelBossRun();
		
		// The sprite first gets a constant (0, 1) push and then its own push force, before it
		// moves. Frame-counted cooldowns follow, then any queued shot or skill.
		if (sprite != null) {
			sprite.deelMp();
			sprite.spriteMotion();
			sprite.pushed(0, 1);
			sprite.pushed(sprite.pushFroceX, sprite.pushFroceY);
			sprite.spriteMove();
			changeSpriteDir();
			deelShootCoolTime();
			deelInjureTime();
			deelPushFroceTime();
			if (isShooting) {
				spriteShoot();
			}
			if (isSkill) {
				spriteSkill();
			}
		}
		if (enemys != null) {
			for (int i = enemys.size() - 1; i >= 0; i--) {
				Enemy enemy = enemys.elementAt(i);
				// Touch damage happens once per contact: after a hit, attackSprite is flipped to
				// false and stays false until something sets it again.
				if(enemy.type!=6&&enemy.attackSprite){
					if(enemysAttack(enemy.sx-enemy.w/2,enemy.sy-enemy.h,enemy.w,enemy.h,sprite)){
						sprite.reduceHp(Data.E_ALLATTACK[enemy.type]);
						enemy.attackSprite=!enemy.attackSprite;
						System.out.println("enemy.attackSprite : "+enemy.type);
					}
					
				}			
				enemy.enemyMotion();
				enemy.enemyMove();
				deelPushFroceTime(enemy);
				deelAttackCoolTime(enemy);
				AI_ALL(enemy);
				// Removal comes last so the enemy still gets this frame's move, AI and cooldowns.
				removeEnemy(enemy);
			}
		}

		if (souls != null) {
			for (int i = souls.size() - 1; i >= 0; i--) {
				Soul soul = souls.elementAt(i);
				soul.soulMove();
				soul.moveSoul();
				// checkHitSoul may already have removed the pickup. The removeElement in
				// removeSoul then finds nothing and returns without changing the list.
				checkHitSoul(soul);
				removeSoul(soul);
			}
		}

		if (bullets != null) {
			for (int i = bullets.size() - 1; i >= 0; i--) {
				Bullet bullet = bullets.elementAt(i);
				// Hit checks use the frame index from before this frame's increment, so a bullet's
				// first frame is index 0.
				checkBulletHit(bullet);
				bullet.bulletMove();
				if ((++bullet.index) > bullet.frameData.length - 1) {
					bullet.index = 0;
				}
				// Type 5 skill bullets only live while skill4Time is running.
				if(skill4Time==0&&bullet.type==5){
					bullets.removeElement(bullet);
				}
			}
		}
		if (effects != null) {
			for (int i = effects.size() - 1; i >= 0; i--) {
				Effect effect = effects.elementAt(i);
				effect.effectMove();
				// A type 5 effect fires one skill bullet, 250 px to its left, when it reaches
				// frame 3.
				if (effect.type == 5) {
					if (effect.index == 3) {
						addBulletToBullets(Data.B_TYPE_SKILL_02, Map.setOffX + effect.sx
								- 250, Map.setOffY + effect.sy, 0, 0,
								(byte) 0, sprite.dir);

					}
				}
				// When an effect passes its last frame, it may spawn something: type 2 fires two
				// enemy bullets 200 and 150 px ahead (the second 70 px lower), and types 3 and 7
				// spawn an enemy. Type 6 then loops; any other type is removed.
				if ((++effect.index) > effect.frameData.length - 1) {
					if(effect.type==2){
						addBulletToBullets(Data.B_TYPE_ENEMY_4, Map.setOffX + effect.sx
								+ (effect.dir == 0 ? -200 : 200), Map.setOffY
								+ effect.sy - 80 - 35, 0, 0, (byte) 1, effect.dir);
						addBulletToBullets(Data.B_TYPE_ENEMY_4, Map.setOffX + effect.sx
								+ (effect.dir == 0 ? -150 : 150), Map.setOffY
								+ effect.sy - 80 - 35+70, 0, 0, (byte) 1, effect.dir);
					}else if(effect.type==3){
						addEnemyToEnemys((byte) 2, (byte) 0, Map.setOffX + effect.sx,
								Map.setOffY + effect.sy, effect.dir, false,
								false);
					}else if(effect.type==7){
						addEnemyToEnemys((byte) 8, (byte) 0, Map.setOffX + effect.sx,
								Map.setOffY + effect.sy, effect.dir, false,
								false);
					}
					if(effect.type==6){
						effect.index=0;
					}else{
						effects.removeElement(effect);
					}
					
				}
			}
		}

		if (roads != null) {
			for (int i = roads.size() - 1; i >= 0; i--) {
				Road road = roads.elementAt(i);
				road.moveRoad();
				// A piece is dropped once it is a full width past the left edge, that is sx at or
				// below -256.
				if (road.sx <= -roadW) {
					roads.removeElement(road);
				}
			}
		}
		rankEnd();

		// On release of touch 0: if pointer slot 0 is active, it is only cleared. Otherwise an
		// active slot 1 is cleared, and if yiShanTime is already 0, skill type 0 fires and looping
		// type 6 effects are removed.
		if (GameCanvas.releaseTouch[0] == true) {
			if (GameCanvas.pointsId[0] != -1) {
				GameCanvas.pointsId[0] = -1;
			} else {
				if (GameCanvas.pointsId[1] != -1) {
					GameCanvas.pointsId[1] = -1;
					if (yiShanTime == 0) {
						isSkill = true;
						sprite.skillType = 0;
						for (int i = effects.size() - 1; i >= 0; i--) {
							Effect effect = effects.elementAt(i);
							if (effect.type == 6) {
								effects.removeElement(effect);
							}
						}
					}
					// Zeroing after the check means a release during the countdown cancels it
					// without firing the skill and without the effect deelYiShanTime adds when it
					// reaches 0.
					yiShanTime = 0;
					
				}
			}
			// The flag was true here, so toggling sets it back to false.
			GameCanvas.releaseTouch[0] = !GameCanvas.releaseTouch[0];
		}

		// Releases 1 and 2 use the same steps as release 0, but match pointer slots holding the
		// value 0 and the value 1 respectively, instead of any value other than -1.
		if (GameCanvas.releaseTouch[1] == true) {
			if (GameCanvas.pointsId[0] == 0) {
				GameCanvas.pointsId[0] = -1;
			} else {
				if (GameCanvas.pointsId[1] == 0) {
					GameCanvas.pointsId[1] = -1;
					if (yiShanTime == 0) {
						isSkill = true;
						sprite.skillType = 0;
						for (int i = effects.size() - 1; i >= 0; i--) {
							Effect effect = effects.elementAt(i);
							if (effect.type == 6) {
								effects.removeElement(effect);
							}
						}
					}
					yiShanTime = 0;
				}
			}
			GameCanvas.releaseTouch[1] = !GameCanvas.releaseTouch[1];
		}
		if (GameCanvas.releaseTouch[2] == true) {
			if (GameCanvas.pointsId[0] == 1) {
				GameCanvas.pointsId[0] = -1;
			} else {
				if (GameCanvas.pointsId[1] == 1) {
					GameCanvas.pointsId[1] = -1;
					if (yiShanTime == 0) {
						isSkill = true;
						sprite.skillType = 0;
						for (int i = effects.size() - 1; i >= 0; i--) {
							Effect effect = effects.elementAt(i);
							if (effect.type == 6) {
								effects.removeElement(effect);
							}
						}
					}
					yiShanTime = 0;
				}
			}
			GameCanvas.releaseTouch[2] = !GameCanvas.releaseTouch[2];
		}

	}

	/**
	 * Only mode 1 awards achievements and ends the run. saveRMS is called on every call in every
	 * mode, which means once per frame.
	 */
	public void rankEnd() {
		switch (mode) {
		case 1:
			score = Map.setOffX;
				// At most one tier of this chain is awarded per call, and its threshold is
				// subtracted. For example, 600 first awards tier 0 and leaves 500, and the next
				// frame awards tier 1 and leaves 0.
				if (aNum[0] >= 100 && achievement[0][0] == false) {
					achievement[0][0] = true;
					aNum[0] -= 100;
				} else if (aNum[0] >= 500 && achievement[1][0] == false) {
					achievement[1][0] = true;
					aNum[0] -= 500;
				} else if (aNum[0] >= 1000 && achievement[2][0] == false) {
					achievement[2][0] = true;
					aNum[0] -= 1000;
				} else if (aNum[0] >= 2000 && achievement[3][0] == false) {
					achievement[3][0] = true;
					aNum[0] -= 2000;
				} else if (aNum[0] >= 5000 && achievement[4][0] == false) {
					achievement[4][0] = true;
					aNum[0] -= 5000;
				} else if (aNum[0] >= 10000 && achievement[5][0] == false) {
					achievement[5][0] = true;
					aNum[0] -= 10000;
				} else if (aNum[0] >= 100000 && achievement[6][0] == false) {
					achievement[6][0] = true;
					aNum[0] -= 100000;
				} 
				// Checked after the subtraction above, so it compares the reduced count.
				if(aNum[0] >= 3000 && gc_achievement[0] == false){
					gc_achievement[0] = true;
					GameCommunity.openAchievement("2965");
				}
				// Also one tier per frame: a score of 60000 earns tiers 7, 8 and 9 over three
				// successive frames.
				if (score >= 10000 && achievement[7][0] == false) {
					achievement[7][0] = true;
				} else if (score >= 20000 && achievement[8][0] == false) {
					achievement[8][0] = true;
				} else if (score >= 50000 && achievement[9][0] == false) {
					achievement[9][0] = true;
				} else if (score >= 100000 && achievement[10][0] == false) {
					achievement[10][0] = true;
				} else if (score >= 200000 && achievement[11][0] == false) {
					achievement[11][0] = true;
				} else if (score >= 500000 && achievement[12][0] == false) {
					achievement[12][0] = true;
				} else if (score >= 1000000 && achievement[13][0] == false) {
					achievement[13][0] = true;
				}
				if(score >= 300000 && gc_achievement[1] == false){
					gc_achievement[1] = true;
					GameCommunity.openAchievement("2966");
				}
				// Counter tiers are separate if statements, so both tiers of one counter can be
				// set in the same frame.
				if (aNum[1] >= 5 && achievement[14][0] == false) {
					achievement[14][0] = true;
				} 
				if (aNum[1] >= 20 && achievement[15][0] == false) {
					achievement[15][0] = true;
				}
				if (aNum[2] >= 5 && achievement[16][0] == false) {
					achievement[16][0] = true;
				} 
				if (aNum[2] >= 20 && achievement[17][0] == false) {
					achievement[17][0] = true;
				}
				if (aNum[3] >= 5 && achievement[18][0] == false) {
					achievement[18][0] = true;
				} 
				if (aNum[3] >= 20 && achievement[19][0] == false) {
					achievement[19][0] = true;
				}
				if (aNum[4] >= 20 && achievement[20][0] == false) {
					achievement[20][0] = true;
				} 
				if (aNum[4] >= 50 && achievement[21][0] == false) {
					achievement[21][0] = true;
				}
                if(aNum[4] >= 40 && gc_achievement[3] == false){
                	gc_achievement[3] = true;
                	GameCommunity.openAchievement("2969");
                }
				if (bulletNum2[1] >= 500 && achievement[22][0] == false) {
					achievement[22][0] = true;
				} 
				if (bulletNum2[1] >= 999 && achievement[23][0] == false) {
					achievement[23][0] = true;
				}
				if(bulletNum2[1] >= 700 && gc_achievement[2] == false ){
					gc_achievement[2] = true;
					GameCommunity.openAchievement("2967");
				}
				// These three tiers also require aNum[5] to still be 0.
				if (score >= 20000 && aNum[5] == 0 && achievement[24][0] == false) {
					achievement[24][0] = true;
				}
				if(score>=80000 && aNum[5] == 0 && gc_achievement[4] == false){
					gc_achievement[4] = true;
					GameCommunity.openAchievement("2970");
				}
				if (score >= 100000 && aNum[5] == 0 && achievement[25][0] == false) {
					achievement[25][0] = true;
				}
				if (score >= 200000 && aNum[5] == 0 && achievement[26][0] == false) {
					achievement[26][0] = true;
				}
				// The run ends only when the sprite is dead, in state 3, and on frame 5 of that
				// state. Gold then grows by score/1000, so 34567 gives 34.
				if (sprite.hp <= 0 && sprite.st == 3
						&& sprite.index == 5) {
					gold += (score / 1000);
					// A score above top[4] counts as a new high score. isComplete is only reset by
					// initData.
					if (score > GameCanvas.top[4]) {
						isComplete = true;
					}
					if (isComplete) {
						GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_HIGHSCORE);
					} else {
						GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_END);
					}

					GameCanvas.sortTop(GameCanvas.top, score);
					GameCanvas.setST((byte) 9);
				}
				break;
		}
		GameCanvas.saveRMS();
	}
	
	/**
	 * Pays out the first earned but unpaid achievement, marks it paid, shows it through state 12
	 * with achIndex and saves. Setting i to the array length ends the loop, so each call handles
	 * at most one achievement.
	 */
	public static void deelShowAchievement(){
		boolean isEnd=false;
		for(int i=0;i<achievement.length;i++){
			if(achievement[i][0]&&!achievement[i][1]){
				gold+=Data.achNum[i];
				achievement[i][1]=!achievement[i][1];
				GameCanvas.setST((byte) 12);
				achIndex=(byte)i;
				System.out.println("进入成就");
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_ACH);
				GameCanvas.saveRMS();
				isEnd=true;
			}
			if(isEnd){
				i=achievement.length; 
			}
		}
	}
	
	public void changeSpriteDir() {

	}

	/**
	 * The queued shot is cleared after the switch, so an unknown weaponType drops the request
	 * without firing.
	 */
	public static void spriteShoot() {
		switch (sprite.weaponType) {
		case 0:
			addBulletToBullets(Data.B_TYPE_SPRITE_ATTACK, Map.setOffX + sprite.sx - 62,
					Map.setOffY + sprite.sy, 0, 0, (byte) 0, sprite.dir);
			GameCanvas.sound.startSoundPool(Sound.SOUND_E_ATT);
			break;
		case 1:
			addEffectToEffects(Data.EF_TYPE_SPRITE_BIAO, Map.setOffX + sprite.sx, Map.setOffY
					+ sprite.sy, sprite.dir);
			addBulletToBullets(Data.B_TYPE_SPRITE_BIAO, Map.setOffX + sprite.sx
					+ (sprite.dir == 0 ? -30 : 30), Map.setOffY + sprite.sy
					- 22, 0, 0, (byte) 0, sprite.dir);

			GameCanvas.sound.startSoundPool(Sound.SOUND_E_BIAO);
			break;
		}
		isShooting = false;

	}

	/**
	 * Skill types 2 and 3 only start when their timer is idle, while types 0 and 1 fire at once.
	 * isSkill is cleared in every case.
	 */
	public static void spriteSkill() {
		switch (sprite.skillType) {
		case 0:
			addEffectToEffects(Data.EF_TYPE_SPRITE_BIAO, Map.setOffX + sprite.sx, Map.setOffY
					+ sprite.sy, sprite.dir);
			

			addBulletToBullets(Data.B_TYPE_SKILL_01, Map.setOffX + sprite.sx
					+ (sprite.dir == 0 ? -150 : 150), Map.setOffY + sprite.sy, 0,
					0, (byte) 0, sprite.dir);

			GameCanvas.sound.startSoundPool(Sound.SOUND_E_YIJI);
			isShooting = false;
			break;
		case 1:

			addEffectToEffects(Data.EF_TYPE_SPRITE_BIAO, Map.setOffX + sprite.sx, Map.setOffY
					+ sprite.sy, sprite.dir);
			addEffectToEffects(Data.EF_TYPE_SPRITE_SKILL_02, Map.setOffX + 100
					+ QyGame.nextInt(100), Map.setOffY + 150
					+ QyGame.nextInt(200), sprite.dir);
			aNum[1]++;
			RunnerActivity.vibrator.vibrate(RunnerActivity.pattern, -1);
			GameCanvas.sound.startSoundPool(Sound.SOUND_E_SKILL);

			
			break;
		case 2:
			// Starting at 3000, deelSkill3Time fires at 3000, 2500, ..., 500, which makes six
			// volleys of five bullets each.
			if(skill3Time == 0){
				skill3Time = 3000;
				aNum[2]++;
				RunnerActivity.vibrator.vibrate(RunnerActivity.pattern, -1);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SKILL);
			}
			break;
		case 3:
			if(skill4Time==0){
				// Both timers last 5000 ms, that is 50 ticks. When skill4Time reaches 0, runGame
				// removes the type 5 bullet.
				skill4Time = 5000;
				sprite.wdTime = 5000;
				addBulletToBullets(Data.B_TYPE_SKILL_04, Map.setOffX + sprite.sx, Map.setOffY
						+ sprite.sy - sprite.h / 2, 0, 0, (byte) 0, sprite.dir);
				aNum[3]++;
				RunnerActivity.vibrator.vibrate(RunnerActivity.pattern, -1);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SKILL);
			}
			break;
		}
		isSkill = false;

	}

	/**
	 * Counted in frames, like sprite.injureTime and the push and attack cooldowns, unlike the
	 * millisecond skill timers.
	 */
	public void deelShootCoolTime() {
		if (sprite.shootCoolTime > 0) {
			sprite.shootCoolTime--;
		}
	}

	public void deelWdTime() {
		if (sprite.wdTime > 0){
			sprite.wdTime -=100;
		}
	}
	public void deelInjureTime() {
		if (sprite.injureTime > 0){
			sprite.injureTime--;
		}
	}

	/**
	 * The skill 01 effect appears only when the countdown lands exactly on 0, which needs a
	 * starting value that is a multiple of 100.
	 */
	public void deelYiShanTime() {
		if (yiShanTime > 0){
			yiShanTime -=100;
			if(yiShanTime==0){
				addEffectToEffects(Data.EF_TYPE_SPRITE_SKILL_01, Map.setOffX + sprite.sx, Map.setOffY
						+ sprite.sy - sprite.h / 2, sprite.dir);
			}
		}
			
	}
	public void deelSkill3Time() {
		if (skill3Time > 0) {
			// fires a fan of five bullets every 500 ms
			if(skill3Time%500==0){
				addEffectToEffects(Data.EF_TYPE_SPRITE_BIAO, Map.setOffX + sprite.sx, Map.setOffY
						+ sprite.sy, sprite.dir);
				addBulletToBullets(Data.B_TYPE_SKILL_03, Map.setOffX + sprite.sx + (sprite.dir==0?-30:30), sprite.sy - 22-40,0,-8, (byte) 0, sprite.dir);
				addBulletToBullets(Data.B_TYPE_SKILL_03, Map.setOffX + sprite.sx + (sprite.dir==0?-50:50), sprite.sy - 22-20,0,-5, (byte) 0, sprite.dir);
				addBulletToBullets(Data.B_TYPE_SKILL_03, Map.setOffX + sprite.sx + (sprite.dir==0?-70:70), sprite.sy - 22,0,0, (byte) 0, sprite.dir);
				addBulletToBullets(Data.B_TYPE_SKILL_03, Map.setOffX + sprite.sx + (sprite.dir==0?-50:50), sprite.sy - 22+20,0,5, (byte) 0, sprite.dir);
				addBulletToBullets(Data.B_TYPE_SKILL_03, Map.setOffX + sprite.sx + (sprite.dir==0?-30:30), sprite.sy - 22+40,0,8, (byte) 0, sprite.dir);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_BIAO);
			}
			skill3Time -= 100;
			
		}

	}
	/**
	 * While running, spawns a strike effect at a random spot every 200 ms, when the timer is a
	 * multiple of 200.
	 */
	public void deelSkill2Time() {
		if (skill2Time > 0) {
			if(skill2Time%200==0){
				addEffectToEffects(Data.EF_TYPE_SPRITE_BIAO, Map.setOffX + sprite.sx, Map.setOffY
						+ sprite.sy, sprite.dir);
				addEffectToEffects(Data.EF_TYPE_SPRITE_SKILL_02, Map.setOffX + 100
						+ QyGame.nextInt(100), Map.setOffY + 150
						+ QyGame.nextInt(200), sprite.dir);
			}
			skill2Time -= 100;
			
		}

	}
	public void deelSkill4Time() {
		if (skill4Time > 0)

			skill4Time -= 100;

	}
	
	/**
	 * When the frame counter reaches 0, both push components are cleared so the sprite stops
	 * drifting.
	 */
	public void deelPushFroceTime() {
		if (sprite.pushFroceTime > 0) {
			sprite.pushFroceTime--;
			if (sprite.pushFroceTime == 0) {
				sprite.pushFroceY = sprite.pushFroceX = 0;
			}
		}
	}

	public void deelAttackCoolTime(Enemy enemy) {
		if (enemy.attackCoolTime > 0) {
			enemy.attackCoolTime--;
		}
	}

	/**
	 * The enemy version only counts down and leaves the push values unchanged.
	 */
	public void deelPushFroceTime(Enemy enemy) {
		if (enemy.pushFroceTime > 0) {
			enemy.pushFroceTime--;
		}
	}

	
	public void deelGiveEnemyStoryMode(byte rank) {

	}
	
	/**
	 * Spawns the enemies for one road piece centred at sx, based on a type drawn from getEnemy.
	 * Type 4 and any type outside 0 to 10 give a count of 0, so nothing spawns.
	 */
	public static void deelGiveEnemyFreeMode(float sx) {
		byte enemynums = 0;
		byte type = getEnemy(enemyLev);
		switch (type) {
		case 0:
		case 7:
			enemynums = 1;
			break;
		case 1:
		case 8:
			enemynums = 1;
			break;
		case 2:
		case 9:
			enemynums = 2;
			break;
		case 3:
		case 10:
			enemynums = 5;
			break;
		case 4:
			enemynums = 0;
			break;
		case 5:
			enemynums = 1;
			break;
		case 6:
			enemynums = 1;
			break;
		}
		if (enemynums > 0) {
			float bx = sx;
			// Ground row by default; flying types use roadLine-100 = 260 instead.
			float by = roadLine-8;
			byte addType = 0;
			switch (type) {
			case 0:
				addType = (byte) QyGame.nextInt(1);
				by = roadLine-8;
				// Jitter starts 64 px left of the centre and adds QyGame.nextInt(128). Inside the
				// group loops, bx keeps the previous enemy's value, so each enemy in a group is
				// offset from the one before it.
				bx = bx-roadW/4+QyGame.nextInt(roadW/2);
				break;
			case 1:
				addType = 2;
				by = roadLine-100;
				bx = bx-roadW/4+QyGame.nextInt(roadW/2);
				break;
			case 2:
				for (int i = 0; i < enemynums; i++) {
					if (i == 0) {
						addType = (byte) QyGame.nextInt(1);
						by = roadLine-8;
						bx = bx-roadW/4+QyGame.nextInt(roadW/2);
						addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0,
								false, false);
					} else {
						addType = 2;
						by = roadLine-100;
						bx = bx-roadW/4+QyGame.nextInt(roadW/2);
						addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0,
								false, false);
					}
				}
				break;
			case 3:
				for (int i = 0; i < enemynums; i++) {
					if (i < 2) {
						addType = (byte) QyGame.nextInt(1);
						by = roadLine-8;
						bx = bx-roadW/4+QyGame.nextInt(roadW/2);
						addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0,
								false, false);
					} else {
						addType = 2;
						by = roadLine-100;
						bx = bx-roadW/4+QyGame.nextInt(roadW/2);
						addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0,
								false, false);
					}
				}
				break;
			case 5:
				addType = 5;
				by = roadLine-8;			
				break;
			case 6:
				addType = 6;
				by = roadLine-8;
				// Marks the next road piece so addRoadToRoads forces it to type 0.
				nextRoad=roadNum+1;
				break;
			case 7:
				addType = 7;
				by = roadLine-8;
				bx = bx-roadW/4+QyGame.nextInt(roadW/2);
				break;
		
				
			case 8:
				addType = 8;
				by = roadLine-100;
				bx = bx-roadW/4+QyGame.nextInt(roadW/2);
				break;
			case 9:
				for (int i = 0; i < enemynums; i++) {
					if (i == 0) {
						addType = 7;
						by = roadLine-8;
						bx = bx-roadW/4+QyGame.nextInt(roadW/2);
						addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0,
								false, false);
					} else {
						addType = 8;
						by = roadLine-100;
						bx = bx-roadW/4+QyGame.nextInt(roadW/2);
						addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0,
								false, false);
					}
				}
				break;
			case 10:
				for (int i = 0; i < enemynums; i++) {
					if (i < 2) {
						addType = 7;
						by = roadLine-8;
						bx = bx-roadW/4+QyGame.nextInt(roadW/2);
						addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0,
								false, false);
					} else {
						addType = 8;
						by = roadLine-100;
						bx = bx-roadW/4+QyGame.nextInt(roadW/2);
						addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0,
								false, false);
					}
				}
				break;
	
			}
			// group types already added their enemies inside the loops above
			if(type!=2&&type!=9&&type!=3&&type!=10){
				addEnemyToEnemys(addType, (byte) 0, bx, by, (byte) 0, false,
					false);
			}
		}
	}

	/**
	 * Every 12810 px of distance the enemy level rises by one, up to 5.
	 */
	public void changeEnemyLev() {

		if (Map.setOffX >= enemyDistance + 12810) {

			enemyDistance = Map.setOffX;
			if (enemyLev < 5) {
				enemyLev++;
			}
		}

	}

	public static byte getEnemy(int lev) {

		byte geType = 0;
		if (lev >= 0 && lev <= Data.GIVE_EMEMY_LEV.length - 1) {
			// QyGame.nextInt includes its bound, so nextInt(length-1) reaches the last entry.
			geType = Data.GIVE_EMEMY_LEV[lev][QyGame.nextInt(Data.GIVE_EMEMY_LEV[lev].length - 1)];
			// After a type 5 or 6 draw the next type is forced into 0 to 4, so those two never
			// come twice in a row.
			if(lastEnemyType==6||lastEnemyType==5){
				geType = (byte) QyGame.nextInt(4);
				lastEnemyType=geType;
			}else{
				lastEnemyType=geType;
			}
		} else {
			// Levels outside the table fall back to type 4, which spawns nothing.
			geType = 4;
		}
		return geType;
	}

	/**
	 * Player bullets (camp 0) test every enemy not in state 2 or 3 and not of type 5 or 6. Any
	 * other bullet tests only the sprite. The bullet is then removed when its frames end or it
	 * leaves the screen.
	 */
	public void checkBulletHit(Bullet bullet) {
		if (bullet.camp == 0) {
			boolean isHit = false;
			for (int i = enemys.size() - 1; i >= 0; i--) {
				Enemy enemy = enemys.elementAt(i);
				if (enemy.st != 2 && enemy.st != 3&&enemy.type!=5&&enemy.type!=6) {
					if (checkBulletLocus(bullet, enemy.sx - enemy.w / 2,
							enemy.sy - enemy.h, enemy.w, enemy.h)) {
						switch (bullet.type) {
						case 0:
							// Type 0 deals half power, only on its first two frames, and plays the
							// hit sound once, on frame 0.
							if (bullet.index == 0 || bullet.index == 1) {
								enemy.reduceHp(Data.B_POWER[bullet.type] / 2);
								if (bullet.index == 0) {
									GameCanvas.sound
											.startSoundPool(Sound.SOUND_E_HIT);
								}

							}
							break;
						case 1:
						// Types 1 and 4 spawn a hit effect on the enemy's far side from the
						// bullet's direction and deal full power.
						case 4:
							addEffectToEffects(
									Data.EF_TYPE_BIAO,
									Map.setOffX
											+ enemy.sx
											+ (bullet.dir == 0 ? enemy.w / 2
													: -enemy.w / 2),
									Map.setOffY + bullet.sy, bullet.dir);
							enemy.reduceHp(Data.B_POWER[bullet.type]);
							break;
						case 2:
							// Type 2 deals damage only on frame 1.
							if (bullet.index == 1) {
								enemy.reduceHp(Data.B_POWER[bullet.type]);
							}

							break;

						default:
							enemy.reduceHp(Data.B_POWER[bullet.type]);
							break;
						}
						
						// This break is outside the switch, so it leaves the enemy loop: types 1
						// and 4 hit one enemy, while other types hit every overlapping enemy.
						if (isHit == false) {
							isHit = true;
							if (bullet.type == 1
									|| bullet.type == 4) {
								break;
							}
						}

					}
				}
			}

			if (isHit == true) {
				// Hit bullets are removed except types 0, 2, 3 and 5, which keep going after a
				// hit.
				if (bullet.type != 0
						&& bullet.type != 2
						&& bullet.type != 3
						&& bullet.type != 5)
					bullets.removeElement(bullet);
			}
		}else{
			if (checkBulletLocus(bullet, sprite.sx - sprite.w / 2, sprite.sy
					- sprite.h, sprite.w, sprite.h)&&bullet.type!=6) {
				
				switch (bullet.type) {
				case 7:
				case 10:
					addEffectToEffects(
							Data.EF_TYPE_BIAO,
							Map.setOffX
									+ sprite.sx
									+ (bullet.dir == 0 ? sprite.w / 2
											: -sprite.w / 2),
							Map.setOffY + bullet.sy, bullet.dir);
					sprite.reduceHp(Data.B_POWER[bullet.type]);
					bullets.removeElement(bullet);
					break;

				default:
					sprite.reduceHp(Data.B_POWER[bullet.type]);
					bullets.removeElement(bullet);
					break;
				}
			}
			
		}
		// Types 0, 2 and 6 end once their last frame has been reached.
		if ((bullet.type == 0 || bullet.type == 2
				|| bullet.type == 6)
				&& bullet.index >= bullet.frameData.length - 1) {
			bullets.removeElement(bullet);
		}
		// Bullets past x 854 are always removed; bullets past the left edge are removed unless
		// they are of types 2 to 5.
		if (bullet.type != 2 
				&& bullet.type != 3
				&& bullet.type != 4
				&& bullet.type != 5
				&& bullet.sx < 0 || bullet.sx > 854) {
			bullets.removeElement(bullet);
		}
		if (bullet.sy < 0 || bullet.sy > 480) {
			bullets.removeElement(bullet);
		}

	}

	/**
	 * The cast applies to speed before the division: with w 20 and speed 70.9, steps is 70/20 = 3,
	 * giving boxes offset by 0, 20 and 40 px, toward -x for dir 0 and toward +x otherwise.
	 * bullet.w must be positive whenever speed is at least w.
	 */
	public boolean checkBulletLocus(Bullet bullet, float sx, float sy, int w,
			int h) {

		// fast bullets are checked in several steps along their path
		int steps = bullet.w > bullet.speed ? 1 : (int) bullet.speed / bullet.w;
		for (int k = 0; k < steps; k++) {
			if (QyGame.qy_rectHitRect(sx, sy, w, h,
					bullet.sx - bullet.w / 2
							+ (bullet.dir == 0 ? -bullet.w * k : bullet.w * k),
					bullet.sy - bullet.h / 2, bullet.w, bullet.h)) {
				return true;
			}
		}
		return false;

	}

	/**
	 * An enemy is removed when it reaches state 3, when its centre passes half its width beyond
	 * the left edge, or when it is a full height outside the screen vertically.
	 */
	public void removeEnemy(Enemy enemy) {
		if (enemy.st == 3
				|| enemy.sx <= -(enemy.w / 2)
				|| (enemy.sy <= -enemy.h || enemy.sy >= 480 + enemy.h)) {
			enemys.removeElement(enemy);
		}

	}

	/**
	 * Every 22810 px, bosses of types 3, 4 and 9 switch to speed 10. AI_ALL treats that speed as a
	 * signal to stop boss attacks.
	 */
	public void deelBossRun() {
		if (Map.setOffX >= bossDistance2 + 12810 + 10000) {
			bossDistance2 = Map.setOffX;
			if(enemys != null){
				for (int i = enemys.size() - 1; i >= 0; i--) {
					Enemy enemy = enemys.elementAt(i);
					if (enemy.type == 3) {
						enemy.enemySpeed = 10;
						GameCanvas.sound.startSoundPool(Sound.SOUND_E_RUNBOSS);
					} else if (enemy.type == 4 || enemy.type == 9) {
						enemy.enemySpeed = 10;
						GameCanvas.sound.startSoundPool(Sound.SOUND_E_RUNBOSS2);
					}
				}
			}
			
		}
	}

	/**
	 * Each enemy type watches a box beside it, reaching toward -x for dir 0 and toward +x from its
	 * left edge otherwise: 120 px for type 0, 1281 for types 1 and 7, 427 for types 2 and 8, and
	 * 854 for bosses. Firing resets a cooldown of 100 frames.
	 */
	public void AI_ALL(Enemy enemy) {
		switch (enemy.type) {
		case 0:
			
			if (QyGame.qy_pointHitRect(sprite.sx, sprite.sy,
					enemy.sx
							+ (enemy.dir == 0 ? -(enemy.w / 2) - 120
									: -(enemy.w / 2)), enemy.sy - enemy.h,
					enemy.w + 120, enemy.h)) {
				if (enemy.st != 2 && enemy.st != 3) {
					if (enemy.attackCoolTime == 0) {
						addBulletToBullets(Data.B_TYPE_ENEMY_0, Map.setOffX
								+ enemy.sx, enemy.sy, 0, 0, (byte) 1, enemy.dir);
						enemy.attackCoolTime = 100;
					}

				}

			}
			break;
			
		case 1:
		case 7:

			if (QyGame.qy_pointHitRect(sprite.sx, sprite.sy,
					enemy.sx
							+ (enemy.dir == 0 ? -(enemy.w / 2)
									- 1281
									: -(enemy.w / 2)), enemy.sy - enemy.h,
					enemy.w + 1281, enemy.h)) {
				if (enemy.st != 2 && enemy.st != 3) {
					if (enemy.attackCoolTime == 0) {
						addEffectToEffects(Data.EF_TYPE_ENEMY_0_BIAO, Map.setOffX 
								+ enemy.sx, Map.setOffY + enemy.sy, enemy.dir);
						byte type = enemy.type==1?Data.B_TYPE_ENEMY_0_BIAO:Data.B_TYPE_ENEMY_0_BIAO_2;
						addBulletToBullets(type, Map.setOffX
								+ enemy.sx + (enemy.dir == 0 ? -30
										: 30), Map.setOffY
								+ enemy.sy - 22, 0, 0, (byte) 1,
								enemy.dir);
					 
						enemy.attackCoolTime = 100;
					}
				}
			}

			break;
		case 2:
		case 8:
			// The box uses the sprite's own vertical band, so for these types only horizontal
			// distance matters. A hit switches the enemy to state 1.
			if (QyGame.qy_pointHitRect(sprite.sx, sprite.sy,
					enemy.sx
							+ (enemy.dir == 0 ? -(enemy.w / 2)
									- 427 : -(enemy.w / 2)),
					sprite.sy - sprite.h, enemy.w + 427,
					sprite.h)) {
				if (enemy.st != 1 && enemy.st != 2 && enemy.st != 3) {
					if (enemy.attackCoolTime == 0) {
						enemy.setST((byte) 1);
						enemy.attackCoolTime = 100;
					}
				}
			}
			break;
		case 3:
			if (enemy.enemySpeed != 10 ) {
				if (QyGame.qy_pointHitRect(sprite.sx, sprite.sy,
						enemy.sx
								+ (enemy.dir == 0 ? -(enemy.w / 2)
										- 854 : -(enemy.w / 2)),
						sprite.sy - sprite.h, enemy.w + 854,
						sprite.h)) {
					if (enemy.st != 1 && enemy.st != 2 && enemy.st != 3) {
						if (enemy.attackCoolTime == 0) {
							enemy.setST((byte) 1);
							enemy.attackCoolTime = 100;
						}
					}
				}
			}

			break;
		case 4:
		case 9:
			if(enemy.enemySpeed != 10){
				if (QyGame.qy_pointHitRect(sprite.sx, sprite.sy,
						enemy.sx
								+ (enemy.dir == 0 ? -(enemy.w / 2)
										- 854 : -(enemy.w / 2)),
						sprite.sy - sprite.h, enemy.w + 854,
						sprite.h)) {
					if (enemy.st != 2 && enemy.st != 3) {
						if (enemy.attackCoolTime == 0) {
							// nextInt(1) is 0 or 1, so either branch runs.
							if(QyGame.nextInt(1)==0){
								addEffectToEffects(Data.EF_TYPE_ENEMY_4, Map.setOffX + enemy.sx, Map.setOffY
										+ enemy.sy, enemy.dir);
							}else{
								byte type = enemy.type==4?Data.EF_TYPE_ENEMY_4_2:Data.EF_TYPE_ENEMY_4_2_2;
								addEffectToEffects(type, Map.setOffX + enemy.sx + (enemy.dir==0?-150:150), Map.setOffY + enemy.sy - 150 + QyGame.nextInt(300), enemy.dir);
								addEffectToEffects(type, Map.setOffX + enemy.sx + (enemy.dir==0?-150:150), Map.setOffY + enemy.sy - 150 + QyGame.nextInt(300), enemy.dir);
								addEffectToEffects(type, Map.setOffX + enemy.sx + (enemy.dir==0?-150:150), Map.setOffY + enemy.sy - 150 + QyGame.nextInt(300), enemy.dir);
							}
							enemy.attackCoolTime = 100;
						}
					}
				}
			}
			break;
		case 6:
			
			// Type 6 watches a box 4w wide centred on it, covering the full 480 px above its base,
			// and switches to state 1 when the sprite enters.
			if (QyGame.qy_pointHitRect(sprite.sx, sprite.sy,
					enemy.sx
							+ (enemy.dir == 0 ? -(enemy.w*2)
									: -(enemy.w*2)), enemy.sy - 480,
					enemy.w*4, 480)) {
				if (enemy.st != 1 && enemy.st != 2 && enemy.st != 3) {
					if (enemy.attackCoolTime == 0) {
						enemy.setST((byte) 1);
						enemy.attackCoolTime = 100;
					}

				}

			}
			break;
		default:
			break;
		}
	}
	/**
	 * Tests the given box against the sprite's box, which is anchored at its bottom centre.
	 */
	public static boolean enemysAttack(float rectX, float rectY, int rectW, int rectH,GameSprite sprite){
		return QyGame.qy_rectHitRect(rectX, rectY, rectW, rectH, sprite.sx-sprite.w/2, sprite.sy-sprite.h,
				sprite.w, sprite.h);
	}
	public void deelInjureTime2() {
		if (injureTime > 0) {
			injureTime-=100;
			if (injureTime == 0) {
				injureNum = 0;
			}
		}

	}

	/**
	 * Returns true only for a trap piece, and only when the point lies inside it with a 50 px
	 * margin at each end: a piece at sx 512 with w 256 covers x 562 to 718. Non-trap pieces always
	 * return false.
	 */
	public static boolean checkTrap(float sx, float sy, Road road) {

		if (road.type == 1) {
			if (QyGame.qy_pointHitRect(sx, sy, road.sx + 50, roadLine-1,
					road.w - 100, road.h + 1)) {
				return true;
			}
		} else {

			if (QyGame.qy_pointHitRect(sx, sy, road.sx - 50, roadLine-1,
					road.w + 100, road.h + 1)) {
				return false;
			}

		}

		return false;
	}

	/**
	 * Picks a random entry from the table row for this level; levels outside the table give 99,
	 * meaning a trap every 99th piece.
	 */
	public byte getTrapProbability(int lev) {
		return lev >= 0 && lev <= Data.R_TRAP_LEV.length - 1 ? Data.R_TRAP_LEV[lev][QyGame
				.nextInt(Data.R_TRAP_LEV[lev].length - 1)]
				: (byte) 99;

	}

	/**
	 * Re-rolls the trap spacing every 1708 px, which is two screen widths.
	 */
	public void changeTrapProbability() {
		if (Map.setOffX >= runDistance + 1708) {
			runDistance = Map.setOffX;
			trapProbability = getTrapProbability(trapLev);
		}
	}

	public void changeTrapLev() {

		if (Map.setOffX >= runDistance3 + 12810) {
			runDistance3 = Map.setOffX;
			if (trapLev < 5) {
				trapLev++;
			}
		}

	}

	/**
	 * Every 2902 px, turns on Map.isFg when QyGame.nextInt(100) returns a value below 50.
	 */
	public void addFG() {
		if (Map.setOffX >= fgDistance + 2048
				+ 854) {
			fgDistance = Map.setOffX;
			if (QyGame.nextInt(100) < 50)
				Map.isFg = true;
		}
	}

	/**
	 * Adds at most one piece per frame. Snapping the marker down to a multiple of 256 (an offset
	 * of 1030 gives 1024) keeps road spawns on the piece grid, while x comes from roadNum, so
	 * pieces stay contiguous.
	 */
	public void addData() {

		if (Map.setOffX >= runDistance2 + roadW) {
			runDistance2 = Map.setOffX / roadW * roadW;
			addRoadToRoads(
					roadNum % trapProbability == 0 ? (byte) 1 : (byte) 0,
					roadNum * roadW, Map.setOffY + 320);
		}

	}

	/**
	 * The boss appears 674 px into the visible screen, just above the road line at y 355.
	 */
	public void addBoss() {
		if (Map.setOffX >= bossDistance + 12810) {
			bossDistance = Map.setOffX;
			// nextInt(1)+3 gives boss type 3 or 4.
			byte bossType =(byte) (QyGame.nextInt(1)+3);
			if(bossType==3){
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SHOWBOSS);
			}else if(bossType==4||bossType==9){
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SHOWBOSS2);
			}
			addEnemyToEnemys(bossType, (byte) 0, Map.setOffX
					+ 854-180, roadLine-5, (byte) 0,
					false, false);
		}

	}


	/**
	 * Runs from the 100 ms tick. Every 7000 px it drops a type 2 pickup just past the right edge,
	 * 100 px above the road.
	 */
	public void addSoul() {
		if (Map.setOffX >= soulDistance + 7000) {
			soulDistance = Map.setOffX;
			addSoulToSouls((byte) 2, Map.setOffX
					+ 854, Map.setOffY+roadLine-100, (byte) 0);
			System.out.println("刷标。。。。。。。。。。。");
		}

	}
	/**
	 * Pickup boxes are centred vertically, unlike enemy boxes. A sprite in state 3 or 4 cannot
	 * collect them.
	 */
	public void checkHitSoul(Soul soul){
		if (sprite.st!=3 
				&& sprite.st !=4
				&& QyGame.qy_rectHitRect(sprite.sx - sprite.w / 2, sprite.sy - sprite.h/2, sprite.w, sprite.h, soul.sx - soul.w / 2, soul.sy-soul.h/2, soul.w, soul.h)) {
			
			addEffectToEffects(Data.EF_TYPE_GETSOUL, Map.setOffX + sprite.sx+(sprite.dir==0?-sprite.w/2:sprite.w/2), Map.setOffY + sprite.sy-sprite.h/2, soul.dir);
			switch (soul.type) {
			case 0:
				sprite.addMp(10);
				break;
			case 1:
				sprite.addMp(3);
				break;
			case 2:
				// Type 2 adds 50 to the mode 1 ammo count with no upper limit.
				bulletNum2[1] += 50;
				break;
			case 3:
				sprite.addHp(sprite.hpMax/10);
				aNum[4]++;
				break;
			}
			souls.removeElement(soul);
			GameCanvas.sound.startSoundPool(Sound.SOUND_E_GETSOUL);
		}
	}
	/**
	 * Removed once it is half its width past the left edge or a full height outside the screen
	 * vertically.
	 */
	public void removeSoul(Soul soul){
		if(soul.sx <= -(soul.w / 2) || (soul.sy <= -soul.h || soul.sy >= 480 + soul.h)){
			souls.removeElement(soul);
		}
	}

}
