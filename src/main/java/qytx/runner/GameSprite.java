/*
 * Models the player runner: combat stats, a running mana total, a jump and fall state machine and
 * frame animation. spriteMotion advances frames each tick and, for rising (st 1) and falling (st
 * 2), calls pushed. pushed scans the rows the sprite crosses for Engine.roadLine, to land it on a
 * road or drop it through a trap. States 3 and 4 lock out further setST changes. Screen
 * coordinates sx and sy are copied from world x and y after every push.
 */
package qytx.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameSprite {

    float x;//游戏世界x座标
    float y;//游戏世界y座标
    float sx;//相对屏幕x座标
    float sy;//相对屏幕y座标
    short w;
    short h;
    int hpMax;//最大生命值
    int hp;//当前生命值
    int mpMax;//最大法力值
    int mpTotal;
    byte mpNum;//当前阶段数
    int mp;//当前阶段法力值
    int def;//防御值
    byte dir;//角色面向方向 0左1右
    byte shootDir;//攻击方向
    short spriteSpeed;//人物移动速度
    byte st;//当前动作类型
    byte dataType;//角色类型ID
    byte weaponType; //武器类型
    byte skillType;//技能类型
    byte jumpTimes;//空中跳跃剩余使用次数
    float jumpStartY;//跳起时的y座标值
    int moveAngle;
    short pushFroceTime;//击飞效果时间
    int pushFroceX;
    int pushFroceY;
    short shootCoolTime;//攻击延时
    float shootF;
    short wdTime;//无敌时间
    short injureTime;//被攻击时间

    byte index;//帧下标
    byte jumpIndex;//跳跃帧下标
    int[][] imgIndex;//精灵图像id
    short[][][] frameData;
    short[][] clipData;
    boolean yigeqi;

    public GameSprite(float x, float y, byte shootDir, byte dataType) {
        //初始化参数
        this.x = x;
        this.y = y;
        sx = x;
        sy = y;
        w = 40;
        h = 74;
        hpMax = Data.UP_HP[Engine.up_lev[5]];
        hp = hpMax;
        mpMax = 100;
        mpTotal = Data.UP_MP[Engine.up_lev[1]];
        deelMp();
        def = 0;
        dir = 1;
        this.shootDir = shootDir;
        this.dataType = dataType;
        changeSpeed((short) 20);
        // Both air jumps start available; the constructor's final setST(2) puts the sprite into
        // the falling state without spending one, since only state 1 decrements jumpTimes.
        jumpTimes = 2;
        weaponType = 0;
        skillType = 0;//普通攻击技能
        shootCoolTime = 0;
        wdTime = 0;
        injureTime = 0;
        pushFroceTime = 0;
        //切换角色数据
        changeData(dataType);
        //改变状态
        setST((byte) 2);
    }

    public void reduceMp(int num) {
        mpTotal -= num;
    }

    /**
     * 加魔法值
     *
     * @param num
     */
    public void addMp(int num) {

        // Records whether the total was below one full bar before adding, so the full-bar sound
        // plays only on the call that crosses 100, e.g. 95 plus 10 gives 105 and one sound.
        yigeqi=false;
        if(mpTotal<100){
            yigeqi=true;
        }
        // Adds one point at a time so each == comparison below catches its upgrade threshold even
        // when num jumps past it; each match spawns an icon effect, at x offsets of 0, 85 and 170
        // for the three skills.
        for (int i = 0; i < num; i++) {
            mpTotal++;

            if (mpTotal == Data.UP_SKILL2[Engine.up_lev[2]]) {
                Engine.addEffectToEffects(Data.EF_TYPE_SKILL02, 500 + Map.setOffX - 17, 480 + Map.setOffY - 7 - 41, (byte) 1);
            }
            if (mpTotal == Data.UP_SKILL3[Engine.up_lev[3]]) {
                Engine.addEffectToEffects(Data.EF_TYPE_SKILL03, 500 + Map.setOffX - 17 + 85, 480 + Map.setOffY - 7 - 41, (byte) 1);
            }
            if (mpTotal == Data.UP_SKILL4[Engine.up_lev[4]]) {
                Engine.addEffectToEffects(Data.EF_TYPE_SKILL04, 500 + Map.setOffX - 17 + 170, 480 + Map.setOffY - 7 - 41, (byte) 1);
            }


        }
        deelMp();

        if(mpTotal>=100&&yigeqi){
            GameCanvas.sound.startSoundPool(Sound.SOUND_E_YIGEQI);
        }

        // Checked after the clamp in deelMp, so it also fires when the total was already 200 and
        // more is added.
        if(mpTotal==200){
            GameCanvas.sound.startSoundPool(Sound.SOUND_E_YIGEQI);
        }
    }

    public void deelMp() {
        mpTotal = Math.min(200, mpTotal);
        // Example: 150 gives mpNum 1 and mp 50; 200 gives 2, cut to 1, and mp 100, so a full
        // second bar still shows as 100 in the remainder.
        mpNum = (byte) (mpTotal / mpMax);
        mpNum = (byte) Math.min(1, mpNum);
        mp = mpTotal - mpNum * mpMax;
        mp = Math.min(100, mp);
    }

    /**
     * 受伤
     *
     * @param attack
     */
    public void reduceHp(int attack) {
        // Nothing happens to a dead sprite or while the invincibility counter wdTime is non-zero.
        if (hp > 0 && wdTime == 0) {

            // Engine keeps a shared window timer and running damage sum; once the sum passes 20
            // both reset to zero.
            if(Engine.injureTime==0){
                Engine.injureTime=5000;//5秒钟
            }

            if(Engine.injureTime>0){
                Engine.injureNum += attack;
                if(Engine.injureNum>20){
                    Engine.injureNum=0;
                    Engine.injureTime=0;
                }
            }
            // Defense is subtracted first; an attack at or below def leaves hp and injureTime
            // unchanged. Example: attack 9999 with def 0 drops any hp to 0. The hurt counter is
            // only restarted when idle, so repeated hits don't extend it.
            int i = attack - def;
            if (i > 0) {
                hp -= i;
                if (injureTime == 0) {
                    injureTime = 6;
                }
                if (hp <= 0) {
                    hp = 0;
                    GameCanvas.ishuo = true;
                }
            }
        }
    }

    /**
     * 加血
     *
     * @param num
     */
    public void addHp(int num) {
        this.hp += num;
        if (hp > hpMax) {
            hp = hpMax;
        }
    }

    public void setST(byte st) {
        // States 3 and 4 are final here: once entered, every later setST call is ignored, as
        // nothing in this class writes st otherwise. Changing state restarts both frame counters.
        if (this.st != 3 && this.st != 4) {
            this.st = st;
            index = 0;
            jumpIndex = 0;
            if (st == 1) {
                // Each jump spends one of the two air jumps; reaching 0 means this is the second
                // jump, which gets its own effect and sound. pushed restores jumpTimes to 2 on
                // landing, and jumpStartY anchors the 130-pixel rise cap.
                jumpTimes--;
                //第二次起跳
                if (jumpTimes == 0) {
                    Engine.addEffectToEffects(Data.EF_TYPE_SPRITE_JUMP, Map.setOffX + sx, Map.setOffY + sy, dir);
                    GameCanvas.sound.startSoundPool(Sound.SOUND_E_JUMP2);
                }
                jumpStartY = sy;
            }
        }
    }

    /**
     * 改变武器
     *
     * @param ID
     */
    public void changeWeapon(byte ID) {
        if (weaponType != ID) {
            weaponType = ID;
            dataType = 0;
            index = 0;
            shootCoolTime = 0;
            changeData(dataType);
        }
    }

    /**
     * 改变数据
     *
     * @param ID
     */
    public void changeData(byte ID) {
        // Only ID 0 is handled; any other ID leaves the previous image and frame arrays in place.
        switch (ID) {
            case 0://第1阶段&1
                imgIndex = Data.S_IMG_INDEX01_01;
                frameData = Data.S_F_G01_01;
                clipData = Data.S_C_G01_01;
                break;

        }

    }

    /**
     * 掉出屏幕下方时判定死亡
     */
    public void spriteMove() {
        if (sy >= 480 + h && hp > 0) {
            System.out.println("sprite 跌死。。。。。。");
            // Clearing wdTime first lets reduceHp apply the 9999 damage even during invincibility;
            // the vibration runs once, as repeat index -1 means no repeat.
            wdTime = 0;
            reduceHp(9999);
            RunnerActivity.vibrator.vibrate(RunnerActivity.pattern, -1);
        }
    }

    /**
     * 击飞效果
     *
     * @param pushFroceX
     * @param pushFroceY
     */
    public void pushed(int pushFroceX, int pushFroceY) {
        int startY = (int) sy;
        if (st != 3 && st != 4) {
            x += pushFroceX;
            y += pushFroceY;
        }
        x = Math.max(0, x);
        x = Math.min(854, x);
        y = Math.max(0, y);
        // Walks each row from the old sy down to sy plus the push, so an upward or zero push
        // checks nothing. At Engine.roadLine every road spanning sx is tested: a trap starts a
        // fall, otherwise y is held on the line and the sprite stands with both air jumps
        // restored.
        for (int i = startY; i < startY + pushFroceY; i++) {
            if (i == Engine.roadLine && Engine.roads != null) {
                for (int j = Engine.roads.size() - 1; j >= 0; j--) {
                    Road road = Engine.roads.elementAt(j);
                    //在当前路上
                    if (sx >= road.sx && sx <= road.sx + road.w) {
                        if (Engine.checkTrap(sx, i, road)) {
                            if (st != 1 && st != 2) {
                                setST((byte) 2);
                                jumpTimes = 2;
                            }
                        } else {
                            y = Math.min(Engine.roadLine, y);
                            if (st != 0) {
                                setST((byte) 0);
                                jumpTimes = 2;
                            }
                        }
                    }
                }
            }
        }
        sx = x;
        sy = y;
    }

    /**
     * 多帧
     */
    public void spriteMotion() {
        switch (st) {
            case 0:
                index++;
                if (index > frameData[st].length - 1) {
                    index = 0;
                }
                break;
            case 1:
                // Rise per tick is slowdown minus 30: 30 pixels for jumpIndex 0 to 2, then 30
                // minus 3 times jumpIndex, e.g. 15 at jumpIndex 5 and 0 at 10. The jump animation
                // holds on its last frame.
                int slowdown = jumpIndex > 2 ? (jumpIndex * 3) : 0;
                pushed(0, slowdown - 30);
                index++;
                if (index > frameData[st].length - 1) {
                    index = (byte) (frameData[st].length - 1);
                }
                // Caps the jump 130 pixels above the take-off height, or at the screen top, and
                // switches to falling.
                if (sy <= jumpStartY - 130) {
                    sy = y = jumpStartY - 130;
                    setST((byte) 2);
                } else if (sy <= 0) {
                    sy = 0;
                    setST((byte) 2);
                }
                jumpIndex++;
                break;
            case 2:
                // Fall per tick is 6 pixels for jumpIndex 0 to 2, then 6 plus 4 times jumpIndex,
                // e.g. 18 at jumpIndex 3 and 46 at 10.
                int speedup = jumpIndex > 2 ? (jumpIndex * 4) : 0;
                pushed(0, 6 + speedup);
                index++;
                if (index > frameData[st].length - 1) {
                    index = 0;
                }
                jumpIndex++;
                break;
            case 3:
                index++;
                break;
        }
    }

    /**
     * 人物移动速度
     *
     * @param speed
     */
    public void changeSpeed(short speed) {
        spriteSpeed = speed;
    }

    /**
     * 画人物
     *
     * @param canvas
     * @param paint
     */
    public void paint(Canvas canvas, Paint paint) {
        if (st != 3) {
             // An out-of-range frame index is logged with the state and the draw is skipped; state
             // 3 is never drawn.
             if (index > frameData[st].length-1) {
                 System.out.println("st : " + st);
             }
            else{
             QyGame.drawRoleFrame(canvas, paint, imgIndex, sx, sy, index, clipData, frameData[st], 3, dir == 0);}
        }
    }
}
