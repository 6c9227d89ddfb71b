/*
 * Holds the game's fixed tables as static final constants; the class has no instance state, so
 * everything is read through the class name. Byte constants name type codes and states, and
 * several groups reuse the same small numbers, so a code only means something within its own
 * group. Most sprite data comes in sets sharing a suffix: an IMG array of one-element rows, an F
 * array of frame rows, and a C array of five-value rows. The first value of each F triple stays
 * within the row range of the matching C array, and the first value of each C row stays within the
 * row range of the IMG array. Per-type arrays such as B_POWER and E_ALLSPEED are indexed by the
 * matching byte constants, so their lengths must track those constants.
 */
package qytx.runner;

public class Data {
	public final static short ALLSPEED = 20;
	//s_type
	public final static byte S_DATATYPE_01_01 = 0;
	//g_type
	public final static byte GE_TYPE_ROAD = 0;
	/**
	 * Together with the gh_type group further down, the GE_TYPE_* values cover 0 to 10 with no
	 * value used twice (ROAD 0, SKY 1, R_AND_S 2, AGROUP 3, NULL 4, DICI 5, DAZUI 6, ROAD2 7, SKY2
	 * 8, R_AND_S2 9, AGROUP2 10). A new GE_TYPE must avoid all eleven values.
	 */
	public final static byte GE_TYPE_AGROUP = 3;
	public final static byte GE_TYPE_DAZUI = 6;
	public final static byte GE_TYPE_NULL = 4;
	public final static byte GE_TYPE_DICI = 5;
	public final static byte GE_TYPE_ROAD2 = 7;
	public final static byte GE_TYPE_AGROUP2 = 10;
	//r_type
	public final static byte R_TYPE_ROAD = 0;
	public final static byte R_TYPE_KENG = 1;
	//e_type
	public final static byte E_TYPE_ROBOT_0 = 0;
	public final static byte E_TYPE_ROBOT_1 = 1;
	public final static byte E_TYPE_ROBOT_2 = 2;
	public final static byte E_TYPE_ROBOT_3 = 3;
	public final static byte E_TYPE_ROBOT_4 = 4;
	public final static byte E_TYPE_ROBOT_5 = 5;
	public final static byte E_TYPE_ROBOT_6 = 6;
	/**
	 * The _2 variants take 7, 8 and 9 after the seven plain types, so every per-enemy-type array
	 * needs ten entries, one for each value from 0 to 9.
	 */
	public final static byte E_TYPE_ROBOT_1_2 = 7;
	public final static byte E_TYPE_ROBOT_2_2 = 8;
	public final static byte E_TYPE_ROBOT_4_2 = 9;
	//gs_type
	public final static byte SOUL_TYPE_MP = 0;
	public final static byte SOUL_TYPE_MP2 = 1;
	public final static byte SOUL_TYPE_BIAO = 2;
	public final static byte SOUL_TYPE_HP = 3;
	//gh_type
	public final static byte GE_TYPE_SKY = 1;
	/**
	 * These values fit into the gaps left by the g_type group above, so both groups can share one
	 * numbering without a clash.
	 */
	public final static byte GE_TYPE_R_AND_S = 2;
	public final static byte GE_TYPE_SKY2 = 8;
	public final static byte GE_TYPE_R_AND_S2 = 9;
	//sprite
	public final static byte S_ST_MOVE = 0;
	public final static byte S_ST_JUMP_UP = 1;
	public final static byte S_ST_JUMP_DOWN = 2;
	public final static byte S_ST_DEAD = 3;	
	public final static byte S_ST_NULL = 4;
	
	//sprite skill
	public final static byte S_SKILL_01 = 0;
	public final static byte S_SKILL_02 = 1;
	public final static byte S_SKILL_03 = 2;
	public final static byte S_SKILL_04 = 3;
	
	//b_type (index into B_POWER)
	public final static byte B_TYPE_SPRITE_ATTACK = 0;
	public final static byte B_TYPE_SPRITE_BIAO = 1;
	public final static byte B_TYPE_SKILL_01 = 2;
	public final static byte B_TYPE_SKILL_02 = 3;
	public final static byte B_TYPE_SKILL_03 = 4;
	public final static byte B_TYPE_SKILL_04 = 5;
	public final static byte B_TYPE_ENEMY_0 = 6;
	public final static byte B_TYPE_ENEMY_0_BIAO = 7;
	public final static byte B_TYPE_ENEMY_3 = 8;
	public final static byte B_TYPE_ENEMY_4 = 9;
	public final static byte B_TYPE_ENEMY_0_BIAO_2 = 10;
	/**
	 * B_TYPE values run from 0 to 11 with no gaps, and B_POWER has exactly twelve entries. A new
	 * B_TYPE needs a new B_POWER entry at its index, or reading it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static byte B_TYPE_ENEMY_4_2 = 11;
	
	//enemy
	public final static byte E_ST_MOVE = 0;
	/**
	 * E_ST_* is a separate set from S_ST_* with one fewer state, so the same number names
	 * different states in the two sets (2 is S_ST_JUMP_DOWN but E_ST_DEAD).
	 */
	public final static byte E_ST_ATTACK = 1;
	public final static byte E_ST_DEAD = 2;
	public final static byte E_ST_NULL = 3;
	//effect
	public final static byte EF_TYPE_SPRITE_BIAO = 0;
	public final static byte EF_TYPE_ENEMY_0_BIAO = 1;
	public final static byte EF_TYPE_ENEMY_4 = 2;
	public final static byte EF_TYPE_ENEMY_4_2 = 3;
	public final static byte EF_TYPE_SPRITE_JUMP = 4;
	public final static byte EF_TYPE_SPRITE_SKILL_02 = 5;
	public final static byte EF_TYPE_SPRITE_SKILL_01 = 6;
	public final static byte EF_TYPE_ENEMY_4_2_2 = 7;
	
	/**
	 * EF_TYPE values continue across the blank-line groups and run from 0 to 18 without gaps or
	 * repeats.
	 */
	public final static byte EF_TYPE_DEAD = 8;
	public final static byte EF_TYPE_BIAO = 9;
	public final static byte EF_TYPE_DEADBOSS = 10;
	public final static byte EF_TYPE_GETSOUL = 11;
	
	public final static byte EF_TYPE_LOADING = 12;
	public final static byte EF_TYPE_BUY = 13;
	public final static byte EF_TYPE_FAIL = 14;
	public final static byte EF_TYPE_TOUCH = 15;
	
	public final static byte EF_TYPE_SKILL02 = 16;
	public final static byte EF_TYPE_SKILL03 = 17;
	public final static byte EF_TYPE_SKILL04 = 18;
	
	//form
	public final static byte E_FORM_0 = 0;
	public final static byte E_FORM_1 = 1;
	//dir
	public final static byte S_DIR_LEFT = 0;
	public final static byte S_DIR_RIGHT = 1;
	// weapon type
	public static final byte S_WEAPON_01 = 0;
	public static final byte S_WEAPON_02 = 1;

	//UI
	public static final int[][] S_IMG_INDEX01_01 = {{144},{145},{146},{147},{148},{149},{150},{151},{152},{153},{154},{155}};
	/**
	 * Three frame sequences of 6, 4 and 2 rows. Each row holds two triples. The first triple is
	 * always {0,0,0}, which names S_C_G01_01 row 0. The second names rows 1 to 12 in order across
	 * the sequences with its own offset; for example, row 1 of the first sequence pairs clip 2
	 * with offset (-2,-39).
	 */
	public static final short[][][] S_F_G01_01 = {
			{
			  {0,0,0,1,-1,-37},
			  {0,0,0,2,-2,-39},
			  {0,0,0,3,-1,-42},
			  {0,0,0,4,-1,-37},
			  {0,0,0,5,-2,-38},
			  {0,0,0,6,-1,-42},
			},
			{
			  {0,0,0,7,-2,-35},
			  {0,0,0,8,-5,-33},
			  {0,0,0,9,-6,-39},
			  {0,0,0,10,-14,-42},
			},
			{
			  {0,0,0,11,-9,-44},
			  {0,0,0,12,-8,-40},
			}
	};
	
	/**
	 * Row 0 and row 1 both start with 0. From row 1 on, row k starts with k-1, so the twelve rows
	 * 1 to 12 line up with the twelve entries of S_IMG_INDEX01_01. Row 0 is the only 24 by 24
	 * entry.
	 */
	public static final short[][] S_C_G01_01 = {
	        {0,0,0,24,24},
	        {0,0,0,127,74},
	        {1,0,0,129,72},
	        {2,0,0,128,69},
	        {3,0,0,128,74},
	        {4,0,0,129,74},
	        {5,0,0,127,69},
	        {6,0,0,86,90},
	        {7,0,0,92,97},
	        {8,0,0,94,86},
	        {9,0,0,110,80},
	        {10,0,0,100,74},
	        {11,0,0,97,80},
	};
	/**
	 * Example: B_TYPE_SKILL_04 is 5, which reads 30, the largest value; B_TYPE_ENEMY_0 is 6, which
	 * reads 1, the smallest.
	 */
	public static final short[] B_POWER = {10,5,10,3,2,30,1,2,10,15,5,20};
	public static final int[][] B_IMG_SPRITE_ATTACK = {{1},{2},{3},{4},{5}};
	/**
	 * One row per clip 0 to 4. The x offset falls from 93 to 35 and then rises to 44 on the last
	 * row, and the y offset stays between -52 and -65.
	 */
	public static final short[][] B_F_SPRITE_ATTACK = {
		{0,93,-63},
		{1,72,-63},
		{2,59,-65},
		{3,35,-64},
		{4,44,-52},
	};
	/**
	 * The first four rows are 200 to 249 wide. The last row is much smaller at 43 by 71.
	 */
	public static final short[][] B_C_SPRITE_ATTACK = {
		{0,0,0,206,112},
		{1,0,0,239,112},
		{2,0,0,249,99},
		{3,0,0,200,97},
		{4,0,0,43,71},
	};
	public static final int[][] B_IMG_SPRITE_BIAO = {{6},{7}};
	public static final short[][] B_F_SPRITE_BIAO = {
		{0,0,0},
		{1,0,0},
	};
	public static final short[][] B_C_SPRITE_BIAO = {
		{0,0,0,39,39},
		{1,0,0,39,39},
	};
	
	public static final int[][] B_IMG_SKILL_01 = {{34},{35},{36},{37},{38},{39}};
	/**
	 * Row 0 sits at x 69 while rows 1 to 5 sit between 173 and 200, so the first clip is drawn
	 * well left of the others.
	 */
	public static final short[][] B_F_SKILL_01 = {
		{0,69,-27},
		{1,173,-23},
		{2,196,-23},
		{3,187,-22},
		{4,200,-23},
		{5,177,-24},
	};
	public static final short[][] B_C_SKILL_01 = {
		{0,0,0,199,94},
		{1,0,0,397,100},
		{2,0,0,458,106},
		{3,0,0,520,106},
		{4,0,0,401,17},
		{5,0,0,366,10},
	};
	
	public static final int[][] B_IMG_SKILL_02 = {{23},{24},{25},{26}};
	/**
	 * Only row 0 uses a negative x (-22); rows 1 to 3 share x 25 and drop y to -3 and then -9. All
	 * four clips have the same 550 by 103 size in B_C_SKILL_02.
	 */
	public static final short[][] B_F_SKILL_02 = {
		{0,-22,0},
		{1,25,0},
		{2,25,-3},
		{3,25,-9},
	};
	public static final short[][] B_C_SKILL_02 = {
		{0,0,0,550,103},
		{1,0,0,550,103},
		{2,0,0,550,103},
		{3,0,0,550,103},
	};
	
	public static final int[][] B_IMG_SKILL_03 = {{14},{15},{16}};
	public static final short[][] B_F_SKILL_03 = {
		{0,0,0},
		{1,0,0},
		{2,0,0},
	};
	public static final short[][] B_C_SKILL_03 = {
		{0,0,0,73,75},
		{1,0,0,73,75},
		{2,0,0,73,75},
	};
	
	public static final int[][] B_IMG_SKILL_04 = {{9},{10},{11},{12},{13}};
	public static final short[][] B_F_SKILL_04 = {
		{0,0,0},
		{1,0,0},
		{2,0,0},
		{3,0,0},
		{4,0,0},
	};
	public static final short[][] B_C_SKILL_04 = {
		{0,0,0,167,128},
		{1,0,0,167,128},
		{2,0,0,167,128},
		{3,0,0,167,128},
		{4,0,0,167,128},
	};
	
	public static final int[][] B_IMG_ENEMY_0 = {{162},{163},{164},{165},{166}};
	public static final int[][] B_IMG_ENEMY_0_BIAO = {{174},{175}};
	public static final int[][] B_IMG_ENEMY_3 = {{186}};
	public static final short[][] B_F_ENEMY_3 = {
		{0,0,0},
	};
	public static final short[][] B_C_ENEMY_3 = {
		{0,0,0,277,83},
	};
	public static final int[][] B_IMG_ENEMY_4 = {{200},{201},{202},{203},{204}};
	/**
	 * Every row uses the same (7,-2) offset, so only the clip changes from frame to frame.
	 */
	public static final short[][] B_F_ENEMY_4 = {
		{0,7,-2},
		{1,7,-2},
		{2,7,-2},
		{3,7,-2},
		{4,7,-2},
	};
	public static final short[][] B_C_ENEMY_4 = {
		{0,0,0,176,108},
		{1,0,0,176,108},
		{2,0,0,176,108},
		{3,0,0,176,108},
		{4,0,0,176,108},
	};
	
	// per-enemy-type tables, indexed by E_TYPE_*
	public static final short[] E_ALLSPEED = {8,10,6,-20,-20,0,0,12,8,-20};
	/**
	 * Read with E_ALLSPEED and E_ALLATTACK by E_TYPE. Example: E_TYPE_ROBOT_4_2 = 9 gives speed
	 * -20, life 200 and attack 20, the same as E_TYPE_ROBOT_4 = 4. E_TYPE_ROBOT_1_2 = 7 gives
	 * speed 12 against 10 for ROBOT_1, and life 5 against 2.
	 */
	public static final short[] E_ALLLIFE = {3,2,5,100,200,1,1,5,5,200};
	/**
	 * E_TYPE_ROBOT_6 at index 6 is the only type whose attack is 0. Types 3, 4, 5 and 9 share the
	 * highest value, 20.
	 */
	public static final short[] E_ALLATTACK = {5,5,3,20,20,20,0,5,5,20};
	public static final int[][] E_IMG_ROBOT_0 = {{156},{157},{158},{159},{160},{161}};
	/**
	 * One outer sequence of six rows stepping through clips 0 to 5 at a fixed x of -10; only y
	 * changes, between -35 and -40.
	 */
	public static final short[][][] E_F_ROBOT_0 = {
		{
		  {0,-10,-35},
		  {1,-10,-38},
		  {2,-10,-40},
		  {3,-10,-36},
		  {4,-10,-37},
		  {5,-10,-40},
		}
	};
	/**
	 * Unlike most C tables here, the third value is non-zero on several rows (3, 1, 0, 2, 1, 0),
	 * while the width stays at 92.
	 */
	public static final short[][] E_C_ROBOT_0 = {
		{0,0,3,92,70},
		{1,0,1,92,69},
		{2,0,0,92,66},
		{3,0,2,92,71},
		{4,0,1,92,71},
		{5,0,0,92,66},
		
	};
	
	public static final int[][] E_IMG_ROBOT_1 = {{167},{168},{169},{170},{171},{172}};
	public static final short[][][] E_F_ROBOT_1 = {
		{
		  {0,5,-36},
		  {1,4,-38},
		  {2,5,-39},
		  {3,10,-36},
		  {4,4,-37},
		  {5,6,-39},
		}
	};
	/**
	 * Both the second and third values vary per row here, and the widths range from 52 to 64.
	 */
	public static final short[][] E_C_ROBOT_1 = {
		{0,3,6,61,71},
		{1,0,5,64,69},
		{2,2,4,62,66},
		{3,12,6,52,71},
		{4,1,5,63,71},
		{5,4,4,60,66},
	};
	
	public static final int[][] E_IMG_ROBOT_2 = {{176},{177},{178},{179},{180}};
	/**
	 * Two outer sequences. The first plays clips 0, 1, 2, 1, 0 and then 3, so clips 0 and 1 are
	 * reused on the way back. The second holds only clip 4.
	 */
	public static final short[][][] E_F_ROBOT_2 = {
		{
		  {0,-5,-36},
		  {1,-5,-37},
		  {2,-5,-31},
		  {1,-5,-37},
		  {0,-5,-36},
		  {3,5,-41},
		},
		{
		  {4,2,-35},
		}
	};
	public static final short[][] E_C_ROBOT_2 = {
		{0,0,12,108,72},
		{1,0,12,108,72},
		{2,0,12,108,87},
		{3,20,0,88,84},
		{4,0,0,125,72},
	};
	
	
	public static final int[][] E_IMG_ROBOT_3 = {{181},{182},{183},{184},{185}};
	/**
	 * The first sequence keeps clip 0 on all eight rows and moves only y: -91 to -94 and back to
	 * -90. The second holds clips 1 and 2 for several rows each, then moves x to 28 and 56 for
	 * clips 3 and 4.
	 */
	public static final short[][][] E_F_ROBOT_3 = {
		{
		  {0,0,-91},
		  {0,0,-92},
		  {0,0,-93},
		  {0,0,-94},
		  {0,0,-93},
		  {0,0,-92},
		  {0,0,-91},
		  {0,0,-90},
		},
		{
		  {0,0,-91},
		  {1,-18,-96},
		  {1,-18,-96},
		  {2,-19,-96},
		  {2,-19,-96},
		  {2,-19,-96},
		  {3,28,-90},
		  {4,56,-96},
		  {4,56,-96},
		}
	};
	public static final short[][] E_C_ROBOT_3 = {
		{0,0,0,130,181},
		{1,0,0,160,169},
		{2,0,0,147,169},
		{3,0,0,265,181},
		{4,0,0,196,169},
	};
	
	public static final int[][] E_IMG_ROBOT_4 = {{187},{188},{189},{190},{191},{192}};
	/**
	 * Offsets grow with clip size. The row with y -204 is clip 4, whose E_C_ROBOT_4 height is 431,
	 * the tallest in that table.
	 */
	public static final short[][][] E_F_ROBOT_4 = {
		{
		  {0,-9,-121},
		  {1,-6,-116},
		  {2,-14,-133},
		  {3,-44,-152},
		  {4,-19,-204},
		  {5,-27,-133},
		}
	};
	public static final short[][] E_C_ROBOT_4 =  {
		{0,0,0,278,234},
		{1,0,0,284,231},
		{2,0,0,338,289},
		{3,0,0,382,351},
		{4,0,0,322,431},
		{5,0,0,352,263},
	};
	
	public static final int[][] E_IMG_ROBOT_6 = {{211},{212},{213},{214},{215},{216},{217},{218}};
	/**
	 * The first sequence is a single row on clip 0. The second runs clips 0 to 7 and then returns
	 * to clip 1 as its ninth row, all at the same (2,-63) offset.
	 */
	public static final short[][][] E_F_ROBOT_6 = {
		{
		  {0,2,-63},
		},
		{
		  {0,2,-63},
		  {1,2,-63},
		  {2,2,-63},
		  {3,2,-63},
		  {4,2,-63},
		  {5,2,-63},
		  {6,2,-63},
		  {7,2,-63},
		  {1,2,-63},
		}
	};
	public static final short[][] E_C_ROBOT_6 = {
		{0,0,0,258,165},
		{1,0,0,258,165},
		{2,0,0,258,165},
		{3,0,0,258,165},
		{4,0,0,258,165},
		{5,0,0,258,165},
		{6,0,0,258,165},
		{7,0,0,258,165},
	};
	
	//特效
	public static final int[][] EF_IMG_SKILL02 = {{67},{68},{69},{70},{71}};
	public static final int[][] EF_IMG_SKILL03 = {{72},{73},{74},{75},{76}};
	public static final int[][] EF_IMG_SKILL04 = {{77},{78},{79},{80},{81}};
	/**
	 * Ten rows over five clips, with each clip repeated on two consecutive rows, so each picture
	 * lasts two frames.
	 */
	public static final short[][] EF_F_SKILL02 = {
		{0,0,0},
		{0,0,0},
		{1,0,0},
		{1,0,0},
		{2,0,0},
		{2,0,0},
		{3,0,0},
		{3,0,0},
		{4,0,0},
		{4,0,0},
	};

	public static final short[][] EF_C_SKILL02 = {
		{0,0,0,152,152},
		{1,0,0,152,152},
		{2,0,0,152,152},
		{3,0,0,152,152},
		{4,0,0,152,152},
	};
	
	public static final int[][] EF_IMG_TOUCH = {{62},{63},{64},{65},{66}};
	/**
	 * Same doubling as EF_F_SKILL02: ten rows, and each of clips 0 to 4 appears twice.
	 */
	public static final short[][] EF_F_TOUCH = {
		{0,0,0},
		{0,0,0},
		{1,0,0},
		{1,0,0},
		{2,0,0},
		{2,0,0},
		{3,0,0},
		{3,0,0},
		{4,0,0},
		{4,0,0},
	};

	public static final short[][] EF_C_TOUCH = {
		{0,0,0,124,124},
		{1,0,0,124,124},
		{2,0,0,124,124},
		{3,0,0,124,124},
		{4,0,0,124,124},
	};
	
	public static final int[][] EF_IMG_FAIL = {{256},{257},{258},{259},{260},{261}};
	/**
	 * Row 2 carries two triples, so clip 1 appears only together with clip 0 on that row. Clip 0
	 * covers rows 0 to 3, then clips 2 to 5 take one row each, for eight rows in all.
	 */
	public static final short[][] EF_F_FAIL = {
		{0,0,0},
		{0,0,0},
		{0,0,0,1,0,0},
		{0,0,0},
		{2,0,0},
		{3,0,0},
		{4,0,0},
		{5,0,0},
	};

	public static final short[][] EF_C_FAIL = {
		{0,0,0,390,100},
		{1,0,0,390,100},
		{2,0,0,390,100},
		{3,0,0,390,100},
		{4,0,0,390,100},
		{5,0,0,390,100},
	};
	
	public static final int[][] EF_IMG_BUY = {{251},{252},{253},{254},{255}};
	/**
	 * Clip 0 is held for five rows and clip 1 for two, then clips 2, 3 and 4 take one row each,
	 * for ten rows in all.
	 */
	public static final short[][] EF_F_BUY = {
		{0,0,0},
		{0,0,0},
		{0,0,0},
		{0,0,0},
		{0,0,0},
		{1,0,0},
		{1,0,0},
		{2,0,0},
		{3,0,0},
		{4,0,0},
	};

	public static final short[][] EF_C_BUY = {
		{0,0,0,295,126},
		{1,0,0,295,126},
		{2,0,0,295,126},
		{3,0,0,295,126},
		{4,0,0,295,126},
	};
	
	public static final int[][] EF_IMG_LOADING = {{99}};
	/**
	 * Each of the 13 rows holds six triples. Clips 0, 1 and 2 sit at x -61, -14 and 33, and three
	 * copies of clip 3 sit at x 64, 85 and 106. A dip passes from left to right: the first
	 * triple's y reaches -10 on row 2, the second's on row 3 and the third's on row 4. The clip-3
	 * copies then drop from 13 to 3 on rows 5, 6 and 7 in turn. Rows 9 to 12 are all at rest.
	 */
	public static final short[][] EF_F_LOADING = {
		{0,-61,0,1,-14,0,2,33,0,3,64,13,3,85,13,3,106,13},
		{0,-61,-5,1,-14,0,2,33,0,3,64,13,3,85,13,3,106,13},
		{0,-61,-10,1,-14,-5,2,33,0,3,64,13,3,85,13,3,106,13},
		{0,-61,-5,1,-14,-10,2,33,-5,3,64,13,3,85,13,3,106,13},
		{0,-61,0,1,-14,-5,2,33,-10,3,64,8,3,85,13,3,106,13},
		{0,-61,0,1,-14,0,2,33,-5,3,64,3,3,85,8,3,106,13},
		{0,-61,0,1,-14,0,2,33,0,3,64,8,3,85,3,3,106,8},
		{0,-61,0,1,-14,0,2,33,0,3,64,13,3,85,8,3,106,3},
		{0,-61,0,1,-14,0,2,33,0,3,64,13,3,85,13,3,106,8},
		{0,-61,0,1,-14,0,2,33,0,3,64,13,3,85,13,3,106,13},
		{0,-61,0,1,-14,0,2,33,0,3,64,13,3,85,13,3,106,13},
		{0,-61,0,1,-14,0,2,33,0,3,64,13,3,85,13,3,106,13},
		{0,-61,0,1,-14,0,2,33,0,3,64,13,3,85,13,3,106,13},
	};
	/**
	 * All four rows start with 0, the only entry of EF_IMG_LOADING, and take side-by-side regions
	 * of it at x 0, 43, 86 and 129. The last region starts at y 22 and is 19 by 19.
	 */
	public static final short[][] EF_C_LOADING = {
		{0,0,0,42,42},
		{0,43,0,43,42},
		{0,86,0,43,42},
		{0,129,22,19,19},
	};
	public static final int[][] EF_IMG_GETSOUL = {{58},{59},{60},{61}};
	public static final short[][] EF_F_GETSOUL = {
		{0,0,0},
		{1,0,0},
		{2,0,0},
		{3,0,0},
	};

	public static final short[][] EF_C_GETSOUL = {
		{0,0,0,77,77},
		{1,0,0,77,77},
		{2,0,0,77,77},
		{3,0,0,77,77},
	};
	
	
	public static final int[][] EF_IMG_DEADBOSS = {{53},{54},{55},{56},{57}};
	public static final short[][] EF_F_DEADBOSS = {
		{0,0,0},
		{1,0,1},
		{2,0,1},
		{3,0,0},
		{4,2,-1},
	};

	/**
	 * The size grows from 139 by 140 up to 256 by 247 on clip 2, then shrinks to 220 by 236. The
	 * offsets in EF_F_DEADBOSS move by at most 2 pixels.
	 */
	public static final short[][] EF_C_DEADBOSS = {
		{0,0,0,139,140},
		{1,0,0,215,215},
		{2,0,0,256,247},
		{3,0,0,241,241},
		{4,0,0,220,236},
	};
	public static final int[][] EF_IMG_BIAO = {{50},{51},{52}};
	public static final short[][] EF_F_BIAO = {
		{0,0,0},
		{1,0,0},
		{2,0,0},
	};
	
	public static final short[][] EF_C_BIAO = {
		{0,0,0,52,52},
		{1,0,0,52,52},
		{2,0,0,52,52},
	};
	public static final int[][] EF_IMG_DEAD = {{45},{46},{47},{48},{49}};
	public static final short[][] EF_F_DEAD =	{
		{0,1,-3},
		{1,1,-3},
		{2,1,-3},
		{3,1,-3},
		{4,1,-3},
	};
	public static final short[][] EF_C_DEAD =	{
		{0,0,0,96,112},
		{1,0,0,96,112},
		{2,0,0,96,112},
		{3,0,0,96,112},
		{4,0,0,96,112},
	};
	public static final int[][] EF_IMG_SPRITE_BIAO = {{8}};
	/**
	 * Two frame rows both show clip 0, the only row of EF_C_SPRITE_BIAO, at the same offset.
	 */
	public static final short[][] EF_F_SPRITE_BIAO =	{
		{0,8,-22},
		{0,8,-22},
	};
	
	public static final short[][] EF_C_SPRITE_BIAO =	{
		{0,0,0,55,11},
	};
	public static final int[][] EF_IMG_ENEMY_0_BIAO = {{173}};
	
	public static final int[][] EF_IMG_ENEMY_4 = {{193},{194},{195},{196},{197},{198},{199}};
	/**
	 * All seven rows use the same (146,-117) offset, one row per clip 0 to 6.
	 */
	public static final short[][] EF_F_ENEMY_4 =	{
		{0,146,-117},
		{1,146,-117},
		{2,146,-117},
		{3,146,-117},
		{4,146,-117},
		{5,146,-117},
		{6,146,-117},
	};
	public static final short[][] EF_C_ENEMY_4 =	{
		{0,0,0,116,233},
		{1,0,0,116,233},
		{2,0,0,116,233},
		{3,0,0,116,233},
		{4,0,0,116,233},
		{5,0,0,116,233},
		{6,0,0,116,233},
	};
	
	public static final int[][] EF_IMG_ENEMY_4_2 = {{205},{206},{207},{208},{209}};
	public static final short[][] EF_F_ENEMY_4_2 =	{
		{0,-1,0},
		{1,-1,0},
		{2,-1,0},
		{3,-1,0},
		{4,-1,0},
		
	};
	public static final short[][] EF_C_ENEMY_4_2 =	{
		{0,0,0,173,141},
		{1,0,0,173,141},
		{2,0,0,173,141},
		{3,0,0,173,141},
		{4,0,0,173,141},
	};
	
	public static final int[][] EF_IMG_SPRITE_JUMP = {{40},{41},{42},{43},{44}};
	public static final short[][] EF_F_SPRITE_JUMP =	{
		{0,4,-5},
		{1,4,-5},
		{2,4,-5},
		{3,4,-5},
		{4,4,-5},
	};
	public static final short[][] EF_C_SPRITE_JUMP =	{
		{0,0,0,80,29},
		{1,0,0,80,29},
		{2,0,0,80,29},
		{3,0,0,80,29},
		{4,0,0,80,29},
	};
	
	public static final int[][] EF_IMG_SPRITE_SKILL_02 = {{18},{19},{20},{21},{22}};
	/**
	 * Seven rows over five clips: the last clip, 4, is held for three rows.
	 */
	public static final short[][] EF_F_SPRITE_SKILL_02 = {
	                                                      {0,-1,0},
	                                                      {1,-1,0},
	                                                      {2,-1,0},
	                                                      {3,-1,0},
	                                                      {4,-1,0},
	                                                      {4,-1,0},
	                                                      {4,-1,0},
	};
	public static final short[][] EF_C_SPRITE_SKILL_02 = {
		{0,0,0,227,216},
		{1,0,0,227,216},
		{2,0,0,227,216},
		{3,0,0,227,216},
		{4,0,0,227,216},
	};
	
	public static final int[][] EF_IMG_SPRITE_SKILL_01 = {{27},{28},{29},{30},{31},{32},{33}};
	public static final short[][] EF_F_SPRITE_SKILL_01 =	{
		{0,-13,7},
		{1,-13,7},
		{2,-13,7},
		{3,-13,7},
		{4,-13,7},
		{5,-13,7},
		{6,-13,7},
	};
	public static final short[][] EF_C_SPRITE_SKILL_01 =	{
		{0,0,0,213,207},
		{1,0,0,213,207},
		{2,0,0,213,207},
		{3,0,0,213,207},
		{4,0,0,213,207},
		{5,0,0,213,207},
		{6,0,0,213,207},
	};
	//UI
	public static final short[][] number_01 = {
	                                      {189,0,21,26},
	                                      {0,0,21,26},
	                                      {21,0,21,26},
	                                      {42,0,21,26},
	                                      {63,0,21,26},
	                                      {84,0,21,26},
	                                      {105,0,21,26},
	                                      {126,0,21,26},
	                                      {147,0,21,26},
	                                      {168,0,21,26},
	                              };
	/**
	 * Same layout as number_01 with 35 by 40 cells: row k for k from 1 to 9 starts at x =
	 * 35*(k-1), and row 0 starts at 315 = 35*9, the cell after row 9. In number_01 the cell is 21
	 * wide, and row 0 sits at 189 = 21*9.
	 */
	public static final short[][] number_02 = {
	                                      {315,0,35,40},
	                                      {0,0,35,40},
	                                      {35,0,35,40},
	                                      {70,0,35,40},
	                                      {105,0,35,40},
	                                      {140,0,35,40},
	                                      {175,0,35,40},
	                                      {210,0,35,40},
	                                      {245,0,35,40},
	                                      {280,0,35,40},
	                              };
	/**
	 * Unlike number_01 and number_02, row k starts at x = 26*k with no wrap: row 0 at 0 and row 9
	 * at 234.
	 */
	public static final short[][] number_05 = {
		                                      {0,0,26,35},
		                                      {26,0,26,35},
		                                      {52,0,26,35},
		                                      {78,0,26,35},
		                                      {104,0,26,35},
		                                      {130,0,26,35},
		                                      {156,0,26,35},
		                                      {182,0,26,35},
		                                      {208,0,26,35},
		                                      {234,0,26,35},
		                              };
	
	/**
	 * Nine 64 by 34 cells stacked vertically. Row k starts at y = 34*k, so row 8 is at 272.
	 */
	public static final short[][] lev = {
		{0,0,64,34},
		{0,34,64,34},
		{0,68,64,34},
		{0,102,64,34},
		{0,136,64,34},
		{0,170,64,34},
		{0,204,64,34},
		{0,238,64,34},
		{0,272,64,34},
	};
	
	
	/**
	 * Six rows of different lengths (3, 4, 5, 5, 5, 5). The first four rows start with 99; the
	 * last two start with 3 and 2.
	 */
	public static final byte[][] R_TRAP_LEV = {
		{99,6,7},
		{99,6,6,7},
		{99,5,5,6,6},
		{99,4,5,5,6},
		{3,4,4,4,5},
		{2,2,3,3,3},
	};
	
	/**
	 * Six rows of exactly twenty values each. Within each row the values never decrease and stay
	 * between 0 and 6, which is the range of E_TYPE_ROBOT_0 to E_TYPE_ROBOT_6. Later rows shift
	 * weight to higher values: row 0 holds ten 0s and no 6, while the last row holds two 0s and
	 * two 6s.
	 */
	public static final byte GIVE_EMEMY_LEV[][] = {{0,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,4,4,4,4},
			{0,0,0,0,0,0,0,0,1,1,1,1,1,1,2,4,4,4,5,5},
			{0,0,0,0,0,0,0,0,1,1,1,1,2,2,3,4,4,5,5,5},
			{0,0,0,0,1,1,1,1,2,2,2,3,3,4,4,5,5,5,5,6},
			{0,0,1,1,1,1,2,2,2,2,3,3,4,4,5,5,5,5,6,6},
			{0,0,1,1,2,2,2,3,3,3,3,3,4,4,5,5,5,5,6,6}
	};
	
	public static final int[][] IMG_UI_PLAY_DEC03 = {{222},{223},{224},{225},{226},{227},{228},{229}};
	/**
	 * One row per clip 0 to 7, all at the same (0,-10) offset. All eight clips in C_UI_PLAY_DEC03
	 * are 40 by 74.
	 */
	public static final short[][] F_UI_PLAY_DEC03 = {
		{0,0,-10},
		{1,0,-10},
		{2,0,-10},
		{3,0,-10},
		{4,0,-10},
		{5,0,-10},
		{6,0,-10},
		{7,0,-10},
	};

	public static final short[][] C_UI_PLAY_DEC03 = {
		{0,0,0,40,74},
		{1,0,0,40,74},
		{2,0,0,40,74},
		{3,0,0,40,74},
		{4,0,0,40,74},
		{5,0,0,40,74},
		{6,0,0,40,74},
		{7,0,0,40,74},
	};
	public static final int[][] IMG_UI_PLAY_DEC04 = {{230},{231},{232},{233}};
	public static final short[][] F_UI_PLAY_DEC04 =	{
		{0,-1,-4},
		{1,-1,-4},
		{2,-1,-4},
		{3,-1,-4},
		
	};
	public static final short[][] C_UI_PLAY_DEC04 =	{
		{0,0,0,51,46},
		{1,0,0,51,46},
		{2,0,0,51,46},
		{3,0,0,51,46},
	};

	public static final int[][] SOUL_IMG_MP = {{94}};
	/**
	 * Eight rows on one clip whose y goes -1, -2, -3, -4, -5 and back through -4, -3 and -2. Read
	 * in order and repeated, this gives a bob of up to five pixels. SOUL_F_MP2, SOUL_F_BIAO and
	 * SOUL_F_HP repeat the same rows.
	 */
	public static final short[][] SOUL_F_MP = {
		{0,0,-1},
		{0,0,-2},
		{0,0,-3},
		{0,0,-4},
		{0,0,-5},
		{0,0,-4},
		{0,0,-3},
		{0,0,-2},
	};
	public static final short[][] SOUL_C_MP = {
		{0,0,0,36,36},
	};
	
	public static final int[][] SOUL_IMG_MP2 = {{95}};
	public static final short[][] SOUL_F_MP2 = {
		{0,0,-1},
		{0,0,-2},
		{0,0,-3},
		{0,0,-4},
		{0,0,-5},
		{0,0,-4},
		{0,0,-3},
		{0,0,-2},
	};
	/**
	 * The MP and MP2 clips are 36 by 36, while the BIAO and HP clips below are 61 by 61.
	 */
	public static final short[][] SOUL_C_MP2 = {
		{0,0,0,36,36},
	};

	public static final int[][] SOUL_IMG_BIAO = {{96}};
	public static final short[][] SOUL_F_BIAO = {
		{0,0,-1},
		{0,0,-2},
		{0,0,-3},
		{0,0,-4},
		{0,0,-5},
		{0,0,-4},
		{0,0,-3},
		{0,0,-2},
	};
	public static final short[][] SOUL_C_BIAO = {
		{0,0,0,61,61},
	};
	
	public static final int[][] SOUL_IMG_HP = {{97}};
	public static final short[][] SOUL_F_HP = {
		{0,0,-1},
		{0,0,-2},
		{0,0,-3},
		{0,0,-4},
		{0,0,-5},
		{0,0,-4},
		{0,0,-3},
		{0,0,-2},
	};
	public static final short[][] SOUL_C_HP = {
		{0,0,0,61,61},
	};
	
	//gs_type
	public static final byte[] GS_TYPE = {3,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	
	// upgrade prices, one row per upgradable item, one column per level
	public static final short[][] UP_PRICE = {	{100,200,500,1000,2000,3000,5000,10000,20000},
												{500,800,1500,2500,4000,7000,10000,20000,30000},
												{200,500,800,1500,2500,4000,7000,10000,20000},
												{200,500,800,1500,2500,4000,7000,10000,20000},
												{200,500,800,1500,2500,4000,7000,10000,20000},
												{500,800,1500,2500,4000,7000,10000,20000,30000},
		                             };
	
	/**
	 * UP_PRICE, above, holds six rows of nine prices. The largest, 30000, is close to the short
	 * limit of 32767, and a literal above that limit will not compile in these short arrays. Each
	 * UP_* array here has ten entries, one more than a UP_PRICE row. UP_BIAO rises by 20 per step,
	 * from 0 to 180.
	 */
	public static final short[] UP_BIAO = {0,20,40,60,80,100,120,140,160,180,};
	/**
	 * 0 at index 0, then 50, rising by 15 per step to 140, then by 30 to 170 and 200.
	 */
	public static final short[] UP_MP = {0,50,65,80,95,110,125,140,170,200};
	/**
	 * UP_SKILL2, UP_SKILL3 and UP_SKILL4 all fall by 3 per step over ten entries: 100 to 73, 80 to
	 * 53, and 70 to 43.
	 */
	public static final short[] UP_SKILL2 = {100,97,94,91,88,85,82,79,76,73};
	public static final short[] UP_SKILL3 = {80,77,74,71,68,65,62,59,56,53};
	public static final short[] UP_SKILL4 = {70,67,64,61,58,55,52,49,46,43};
	/**
	 * Rises by 5 per step from 100 to 140, then by 10 to 150 on the last entry.
	 */
	public static final short[] UP_HP = {100,105,110,115,120,125,130,135,140,150};
	
	/**
	 * ach, ach2 and achNum are parallel arrays with 27 entries each, so the same index picks a
	 * name, its description text and its number. Adding or removing an entry in one array means
	 * changing all three at the same position.
	 */
	public static final String[] ach ={"百人斩","刽子手","千人斩","忍者刽子手","血色刽子手","万人斩","亿人斩","下忍","中忍","上忍","特别上忍","精英上忍","超级忍者","传说忍者","水遁忍者","水遁上忍","火遁忍者","火遁上忍","雷遁忍者","雷遁上忍","饭团忍者","大胃忍者","忍镖爱好者","忍具大师","体术忍者","体术精英","体术超忍"};
	/**
	 * The descriptions come in runs that match the grouping of names in ach: seven, seven, six,
	 * two, two and three entries.
	 */
	public static final String[] ach2 = {"击杀一百个敌人","击杀五百个敌人","击杀一千个敌人","击杀两千个敌人","击杀五千个敌人","击杀一万个敌人","击杀十万个敌人",
		                                 "得分超过一万分","得分超过两万分","得分超过五万分","得分超过十万分","得分超过二十万分","得分超过五十万分","得分超过一百万分",
		                                 "使用五次爆裂水龙弹","使用二十次爆裂水龙弹","使用五次万象天火","使用二十次万象天火","使用5次雷旋护盾","使用二十次雷旋护盾",
		                                 "获得二十个以上的饭团","获得五十个以上的饭团","当前忍镖数超五百个","当前忍镖数超九百九十九个",
		                                 "禁用忍术得分超两万分","禁用忍术得分超十万分","禁用忍术得分超二十万分"};
    /**
     * Short values up to 10000. The runs match those in ach2: two runs of seven rising values,
     * then pairs of 200 and 1000, and a final 2000.
     */
    public static final short[] achNum = {100,200,500,1000,2000,5000,10000,100,200,500,1000,2000,5000,10000,200,1000,200,1000,200,1000,200,1000,200,1000,200,1000,2000};
    /**
     * Package-private, unlike the other tables, so only code in qytx.runner can read these eight
     * strings.
     */
    static String[] loadingTip ={"不要吝啬你的飞镖，你会连续得到飞镖的补给！",
    "深渊巨口只有使用二段跳跃才能躲避！",
    "长按攻击1秒以上出发技能一闪！",
    "水遁伤害高范围小，用来攻击一条直线上的敌人！"
    ,"火遁伤害小范围大，用来攻击全屏上的敌人！"
    ,"雷遁用来防身，但对深渊巨口的攻击无效！"
    ,"谨慎使用二段跳跃，否则你可能会跌入深坑里！"
    ,"注意怪物掉落的补给道具，蓝色魂魄可增长忍术值，白色饭团可恢复当前生命值！"};
    /**
     * Eight display lines, with the text split across elements so that one sentence can continue
     * into the next element; keep the order when editing.
     */
    public static final String[] aboutst = {"公司名称：示例工作室","客服电话："+"400-000-0000","客服邮箱：service@studio.example",
        "示例工作室为忍者风暴游戏的","软件著作权人。示例工作室在","中国大陆从事本游戏的商业运营。示例",
        "工作室同时负责处理本游戏运营的","相关客户服务及技术支持。"};
    
}
