/*
 * Runs a nine-by-nine match-three board as a custom Android view, in which onDraw is both the
 * renderer and the game clock: every call draws the board and then advances frame counters that
 * step through swap, undo, clearing, dropping, refilling and chocolate spreading. onTouchEvent
 * selects one candy and derives its neighbour from the drag direction; moveCandys animates the
 * swap and keeps it when combine or combine2 finds a run through either cell, otherwise it hands
 * over to moveCandys_UnDo. detectAllMatches runs the shape detectors in a fixed priority order,
 * scores what they mark, turns matched cells into type 11 and plans the fall animation, after
 * which fill_holes compacts each column, renewEmptyCandys refills the top, and one of ten one-shot
 * timers reruns detection for cascades. All board arrays, flags and counters are shared fields,
 * and almost every method assumes initiate and startGame have already built Candys, BackTiles,
 * Gelees and tmpMoveCandys.
 */
package com.jalvora.jellyblast.rev1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The board is indexed as Candys[column][row]: the first index grows to the right on screen, the
 * second grows downwards, and both bounds are 9.
 */
public class GameView extends View
{		
	/**
	 * True while a first candy is picked and waiting for a drag; ACTION_DOWN on a second candy, a
	 * failed drag, ACTION_UP without a swap, moveCandys, initiate, resetGame and backToMenu all
	 * set it back to false.
	 */
	boolean OneItemIsSelected;
	/**
	 * Number of cells whose type is not 0 right after createCandys, counted once in startGame;
	 * checkWinCondition ends the level as lost once chocolate covers at least this many cells.
	 */
	int PossibleElementCount;
	/**
	 * Read from an integer resource in initiate and handed out unchanged by getAddFontSize.
	 */
	int add_font_size;
	/**
	 * Plain back tile; the other bmpBackTile fields are edge and corner variants that createCandys
	 * picks per map, and scaleBitmaps sizes every one of them to a candyWidth square.
	 */
	Bitmap bmpBackTile;
	Bitmap bmpBackTileLeftBottom;
	Bitmap bmpBackTileLeftTop;
	Bitmap bmpBackTileMiddleBottom;
	Bitmap bmpBackTileMiddleLeft;
	Bitmap bmpBackTileMiddleRight;
	Bitmap bmpBackTileMiddleTop;
	Bitmap bmpBackTileRightBottom;
	Bitmap bmpBackTileRightTop;
	/**
	 * Full-screen image, scaled to the measured view size; onDraw paints it first every frame and
	 * paints it again over the board on the end screen.
	 */
	Bitmap bmpBackground;
	/**
	 * Pressed and released images for the three end-screen buttons; onTouchEvent swaps
	 * cstButton.bmp to the Down image on ACTION_DOWN and back on ACTION_UP.
	 */
	Bitmap bmpButtonBackDown;
	Bitmap bmpButtonBackNormal;
	Bitmap bmpButtonNextDown;
	Bitmap bmpButtonNextNormal;
	Bitmap bmpButtonTryDown;
	Bitmap bmpButtonTryNormal;
	/**
	 * Chocolate image for type 90; bmpChokoShrink is derived from it in scaleBitmaps, so that must
	 * run after this is scaled.
	 */
	Bitmap bmpChoko;
	/**
	 * Coin image for types 15 to 20, also scaled to candyWidth.
	 */
	Bitmap bmpCoin;
	/**
	 * Both jelly images are given to every Gelee in createCandys; which one a Gelee draws is
	 * decided inside Gelee.
	 */
	Bitmap bmpGelee;
	Bitmap bmpGelee2;
	/**
	 * Sound toggle icons; the sound button shows bmpLoud while isPlaySound is true and bmpMute
	 * otherwise.
	 */
	Bitmap bmpLoud;
	Bitmap bmpMute;
	/**
	 * Game title, drawn above the won or failed banner on the end screen.
	 */
	Bitmap bmpTitle;
	Bitmap bmpTitle_LevelFailed;
	Bitmap bmpTitle_LevelWon;
	/**
	 * End-screen buttons are built in initiate; btnTryAgain and btnNextLevel share one position
	 * because only the one matching gameOverStatus is drawn and handled.
	 */
	cstButton btnBackToMenu;
	cstButton btnNextLevel;
	/**
	 * Sound button, the only button that reacts while a level is running.
	 */
	cstButton btnSound;
	cstButton btnTryAgain;
	/**
	 * Side of one cell in pixels, the measured width divided by 9.5 and truncated; a 1080 px wide
	 * view gives 113, and every board position, bitmap size and speed derives from it.
	 */
	int candyWidth;
	/**
	 * Each of these three flags is set by its detector the first time it finds that shape in one
	 * detectAllMatches run, so the shape bonus and its popup are scored once per run however many
	 * shapes are found.
	 */
	boolean chainLShape;
	boolean chainSuperSpecialShape;
	boolean chainTShape;
	/**
	 * Coins removed on an end tile, compared with numOfCoins in mode 4.
	 */
	int collectedCoins;
	/**
	 * Jelly cells whose level dropped to zero; drawn as collectedJellys/numOfJellys in mode 2.
	 */
	int collectedJellys;
	/**
	 * Both fixed at 9 by initiate, matching the 9-by-9 arrays; loops use them interchangeably, so
	 * they must stay equal.
	 */
	int colums;
	/**
	 * Score multiplier; detectAllMatches raises it after plain-run and stripe rounds so cascades
	 * score more, and sets it back to 1 when a round finds nothing.
	 */
	int combo;
	/**
	 * Cells of the swapped type found by detectAllMatches_SuperSpecial, not counting the two
	 * swapped cells; it scores counterSuperSpecial*750*combo.
	 */
	int counterSuperSpecial;
	/**
	 * Font loaded from the assets in initiate and used by txtPaint.
	 */
	Typeface cstFont;
	/**
	 * Coloured candy images for types 1 to 7; the _Special versions are the striped look used for
	 * subType 1, and drawGiftEmpty is the blank used for holes and cleared cells.
	 */
	Bitmap drawGift1;
	Bitmap drawGift1_Special;
	Bitmap drawGift2;
	Bitmap drawGift2_Special;
	Bitmap drawGift3;
	Bitmap drawGift3_Special;
	Bitmap drawGift4;
	Bitmap drawGift4_Special;
	Bitmap drawGift5;
	Bitmap drawGift5_Special;
	Bitmap drawGift6;
	Bitmap drawGift6_Special;
	Bitmap drawGift7;
	Bitmap drawGift7_Special;
	Bitmap drawGiftEmpty;
	Bitmap drawGift_Super_Special;
	/**
	 * Frames since fillHolesFlag was set; fill_holes compacts the board when it reaches 15.
	 */
	int fillHolesMillis;
	/**
	 * Touch position at ACTION_DOWN, the origin against which ACTION_MOVE measures the drag.
	 */
	float finger_startX;
	float finger_startY;
	/**
	 * 0 means lost and 1 means won; onDraw and onTouchEvent use it to pick the failed banner with
	 * Try Again or the won banner with Next Level.
	 */
	int gameOverStatus;
	/**
	 * While true onDraw shows the end screen and touches only reach its buttons.
	 */
	boolean isGameOver;
	/**
	 * Set by detectAllMatches_SuperSpecial so detectAllMatches plays its clearing sound.
	 */
	boolean isSuperSpecialCookieDestroySound;
	/* set when a superSpecialCookie takes part in the swap */
	boolean isSuperSpecialCookieInSwap;
	/**
	 * Set to 'd' by startGame and resetGame.
	 */
	char last_Spawned_location;
	/**
	 * Layout number used by createCandys and reShuffle to decide which cells are holes, which back
	 * tile edges are drawn and which tiles are bottom tiles.
	 */
	int map;
	/**
	 * Level goal, as used in checkWinCondition: 1 reach the score target, 2 clear all jelly, 3
	 * clear jelly and reach the target, 4 collect the coins.
	 */
	int mode;
	/**
	 * Drives moveCandys: while true it animates the two selected candies and finishes the swap
	 * after the last step.
	 */
	boolean moveAnimationFlag;
	/**
	 * Counts swap animation frames; updates run on counts 1 to 9 and the swap is resolved when it
	 * reaches 10.
	 */
	int moveAnimationMillis;
	/**
	 * Remaining moves; moveCandys lowers it only when a swap is kept, and checkWinCondition ends
	 * the level when it reaches 0.
	 */
	int moves;
	/**
	 * Coins the level needs; renewEmptyCandys stops creating coins once spawnedCoins reaches it.
	 */
	int numOfCoins;
	/**
	 * Counted in createCandys from non-zero GeleeArray cells in modes 2 and 3.
	 */
	int numOfJellys;
	/**
	 * Pixel positions of both selected candies taken before the swap animation; moveCandys and
	 * moveCandys_UnDo snap the objects back onto these after the animation so array slots and
	 * screen positions agree again.
	 */
	float origX1;
	float origX2;
	float origY1;
	float origY2;
	/**
	 * Popup positions for the L, T and super-special bonus scores, in pixels, written by the
	 * detectors and read when detectAllMatches adds the tmpScore entries.
	 */
	int posXLShape;
	int posXSuperSpecial;
	int posXTShape;
	int posYLShape;
	int posYSuperSpecial;
	int posYTShape;
	/**
	 * Number of candy colours, the upper bound when rand picks a type from 1 upwards; the switches
	 * that map a type to a bitmap cover 1 to 7 only.
	 */
	int possibleCandyCount;
	/**
	 * Fixed at 9 by initiate, see colums.
	 */
	int rows;
	/**
	 * Running score, drawn by drawTexts and compared with target in modes 1 and 3.
	 */
	int score;
	/**
	 * Board cells of the first and second selected candy; -1 means none, which is also how the
	 * detectors tell a player move from a cascade.
	 */
	int selectPosX1;
	int selectPosX2;
	/**
	 * Cell of the swapped candy that should turn into the striped candy, and its partner, set when
	 * a four-run includes the swapped candy's type; detectAllMatches places the special there
	 * instead of at the run's end.
	 */
	int selectPosX_Bla;
	int selectPosX_Bla2;
	/**
	 * The same pair of cells for a five-run, where the super-special cookie is placed.
	 */
	int selectPosX_Bla2_SuperSpecial;
	int selectPosX_Bla_SuperSpecial;
	int selectPosY1;
	int selectPosY2;
	int selectPosY_Bla;
	int selectPosY_Bla2;
	int selectPosY_Bla2_SuperSpecial;
	int selectPosY_Bla_SuperSpecial;
	/**
	 * While true, Spawn_Chokolate spreads chocolate when called; while false its next call only
	 * sets it back to true.
	 */
	boolean spawn_choko_this_round;
	/**
	 * Coins created so far in this level; its value picks the next coin type as 15 plus this
	 * count, so the first coin is 15 and the sixth 20.
	 */
	int spawnedCoins;
	/**
	 * Type of the candy swapped with a super-special cookie; detectAllMatches_SuperSpecial clears
	 * every cell of this type.
	 */
	int superSpecialCookieMatchType;
	/**
	 * Set when a five-run is found so detectAllMatches plays the creation sound.
	 */
	boolean superspecial_create_sound;
	/**
	 * Score target for modes 1 and 3; in mode 2 drawTexts only uses it to pick the x offset of the
	 * jelly counter.
	 */
	int target;
	/**
	 * Frame counters of the ten cascade timers; each timer fires when its counter reaches 15, see
	 * renewEmptyCandysAndRunTimers.
	 */
	int timer10Millis;
	int timer1Millis;
	int timer2Millis;
	int timer3Millis;
	int timer4Millis;
	int timer5Millis;
	int timer6Millis;
	int timer7Millis;
	int timer8Millis;
	int timer9Millis;
	/**
	 * Paint for all board texts, built in initiate with the custom font, white fill and a black
	 * shadow.
	 */
	Paint txtPaint;
	/**
	 * Drives moveCandys_UnDo, which animates a rejected swap back.
	 */
	boolean unDoMoveAnimationFlag;
	int unDoMoveAnimationMillis;
	/**
	 * Pixels per update for animated candies, candyWidth/9 in integer division; with a width of
	 * 113 this is 12, so nine updates move 108 px, close to one cell.
	 */
	float xSpeed;
	float ySpeed;
	/* frames of the shrink animation */
	Bitmap[] drawGift1Shrink = new Bitmap[16];
	/**
	 * Sixteen frames per candy image, built in scaleBitmaps from 93% down to 2% of candyWidth,
	 * with a full-size blank as the last frame.
	 */
	Bitmap[] drawGift2Shrink = new Bitmap[16];
	Bitmap[] drawGift3Shrink = new Bitmap[16];
	Bitmap[] drawGift4Shrink = new Bitmap[16];
	Bitmap[] drawGift5Shrink = new Bitmap[16];
	Bitmap[] drawGift6Shrink = new Bitmap[16];
	Bitmap[] drawGift7Shrink = new Bitmap[16];
	/**
	 * All sixteen coin frames are the blank image, so coins and super-special cookies, which use
	 * this array, disappear without shrinking.
	 */
	Bitmap[] bmpCoinShrink = new Bitmap[16];
	Bitmap[] bmpChokoShrink = new Bitmap[16];
	
	//Game board
	/* possible types of candy
	 * types of candy      num
     * empty                  0
	 * move candy          1 - 7
	 * special move candy    11    go away and make space for new candy
	 * coin             15 - 20
	 * superSpecialCookie 30 - 35
	 * choko                 90    spreads to a neighbouring field
	 */
	//Holds all useful information of a candy
	Candy[][] Candys = new Candy[9][9];
	/**
	 * Snapshot of the board drawn during the fall animation; detectAllMatches copies positions and
	 * bitmaps into it and marks which cells move and by how many (faktor).
	 */
	tmpMoveCandy[][] tmpMoveCandys = new tmpMoveCandy[9][9];
	/**
	 * Per-cell background; fill_holes reads isVisible to let candies drop past gaps and
	 * detectAllMatches reads isEndTile to collect coins.
	 */
	BackTile[][] BackTiles = new BackTile[9][9];
	/**
	 * Jelly layer drawn over the candies; detectAllMatches lowers geleeLevel once per matched
	 * entry.
	 */
	Gelee[][] Gelees = new Gelee[9][9];
	/**
	 * Level data taken from MainActivity in startGame: jelly levels per cell, and 1 marks for
	 * starting coins and starting chocolate.
	 */
	int[][] GeleeArray = new int[9][9];
	int[][] CoinArray = new int[9][9];
	int[][] ChokoArray = new int[9][9];
	
	/**
	 * New candies falling in from above the board; onDraw updates and draws them and removes each
	 * once its animationMillis reaches 9.
	 */
	List<tmpMoveNewCandy> tmpNewCandysMove = new ArrayList<tmpMoveNewCandy>();
	/**
	 * Floating score popups; onDraw removes each after 24 updates.
	 */
	List<tmpScore> tmpScores = new ArrayList<tmpScore>();
	/**
	 * Parallel lists of matched cells: entry i of both lists forms one cell, so every add to one
	 * list must be paired with an add to the other.
	 */
	List<Integer> PosXMatches = new ArrayList<Integer>();
	List<Integer> PosYMatches = new ArrayList<Integer>();
	
	/**
	 * Set at the end of initiate; until then onDraw only waits for a measured size and touches are
	 * ignored.
	 */
	boolean isInitiated = false;	
	
	/**
	 * Set after a kept swap or a cascade match; fill_holes counts 15 frames and then compacts the
	 * columns.
	 */
	boolean fillHolesFlag = false;	
	
	/**
	 * Ten one-shot cascade timers: fill_holes arms the first slot whose WasInvoked is false, the
	 * slot fires 15 frames later and reruns detection; moveCandys and checkIfNoMoreMovesPossible
	 * reset every WasInvoked, so each move can arm up to ten cascades.
	 */
	boolean timer1WasInvoked = false;
	boolean timer1Flag = false;
	boolean timer2WasInvoked = false;
	boolean timer2Flag = false;
	boolean timer3WasInvoked = false;
	boolean timer3Flag = false;
	boolean timer4WasInvoked = false;
	boolean timer4Flag = false;
	boolean timer5WasInvoked = false;
	boolean timer5Flag = false;
	boolean timer6WasInvoked = false;
	boolean timer6Flag = false;
	boolean timer7WasInvoked = false;
	boolean timer7Flag = false;
	boolean timer8WasInvoked = false;
	boolean timer8Flag = false;
	boolean timer9WasInvoked = false;
	boolean timer9Flag = false;
	boolean timer10WasInvoked = false;
	boolean timer10Flag = false;
	
	/**
	 * Up to four horizontal and four vertical runs per detectAllMatches call: the number of cells
	 * (or a stripe score base) and the pixel position of each popup; detectAllMatches reallocates
	 * them on every call.
	 */
	int[] chainsHorizontal = new int[4];
	int[] posXH = new int[4];
	int[] posYH = new int[4];
	int[] chainsVertical = new int[4];
	int[] posXV = new int[4];
	int[] posYV = new int[4];
	
	/**
	 * Mark which of the four run slots is taken; shared by the horizontal and vertical arrays and
	 * reset between the two plain scans.
	 */
	boolean chain1Done = false;
	boolean chain2Done = false;
	boolean chain3Done = false;
	boolean chain4Done = false;
	
	/**
	 * Sound requests collected by the detectors during one detectAllMatches call and played at its
	 * end when any cell matched.
	 */
	boolean matchSound = false;
	boolean match_L_Shape = false;
	boolean match_T_Shape = false;
	boolean match_4_Shape = false;
	boolean special_create_sound = false;
	boolean choko_destroy_sound = false;
	
	/**
	 * renewEmptyCandysAndRunTimers refills type 11 cells once, on the first call after fill_holes
	 * sets the flag, and then switches to running the timers.
	 */
	int renewEmptyCandysMillis = 0;
	boolean renewEmptyCandysFlag = true;
	
	// Flag to block touches while the board is busy
	boolean isDisplayBlocked = true;
	
	/**
	 * Fall animation: the trigger counts 15 frames after detectAllMatches, then tmpMoveCandysFlag
	 * draws the snapshot for 9 frames instead of the real board.
	 */
	int tmpMoveCandysMillis = 0;
	boolean tmpMoveCandysFlag = false;
	int tmpMoveCandysFlagTriggerMillis = 0;
	boolean tmpMoveCandysFlagTrigger = false;
	
	/**
	 * While set, onDraw shows the no-moves message and blocks touches; after 50 frames it calls
	 * reShuffle.
	 */
	boolean reshuffleFlag = false;
	int reshuffleMillis = 0;
	
	/**
	 * Set by startGame and cleared by backToMenu; without it onDraw draws only the background.
	 */
	boolean isGameStarted = false;
	/**
	 * Makes onDraw show the splash dialog only once after initiation.
	 */
	boolean isSplashDisplaying = false;
	/**
	 * Toggled by the sound button together with its icon.
	 */
	boolean isPlaySound = true;
	
	/**
	 * Orientation of the last swap, 1 horizontal and 2 vertical; detectAllMatches scans plain runs
	 * in that direction first, and cascades set it to 1.
	 */
	int movedir = 0;
	
	boolean isAdvertismentShowing = false;
	
	/**
	 * Starts a 15-frame countdown after which touches are allowed again and, during play,
	 * checkIfNoMoreMovesPossible runs.
	 */
	boolean isDisplayBlockedTrigger = false;
	int isDisplayBlockedTriggerMillis = 0;	
	
	/**
	 * Set by reShuffle; while true the unblock countdown in onDraw does not advance, and it clears
	 * itself after 35 frames.
	 */
	boolean isSuperBlocked = false;
	int isSuperBlockedMillis = 0;

	String TAG = "CandyMatch";
	
	/**
	 * Hosting activity, used for sounds, level data, the splash dialog and level progress.
	 */
	MainActivity myMainActivityReference = null;
	
	/**
	 * The context is cast to MainActivity, so inflating this view anywhere else throws a
	 * ClassCastException in this constructor.
	 */
	public GameView(Context context, AttributeSet aSet)
    {
        super(context, aSet);
        
        myMainActivityReference = (MainActivity)this.getContext();
        
        // Draws the view through a hardware layer.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
	
	/**
	 * Synchronized on the view, like onDraw, so a touch never runs in the middle of a frame's
	 * state changes; it always returns true so the whole gesture keeps arriving here.
	 */
	@Override
    public synchronized boolean onTouchEvent(MotionEvent event)
    {
		synchronized (event) 
		{	
			// ACTION_DOWN picks or drops the first candy, ACTION_MOVE turns a long enough drag
			// into a swap, ACTION_UP drops an unused selection and presses buttons.
			switch(event.getAction()) 
			{			
				case MotionEvent.ACTION_DOWN:
					// Before initiate has built the board and buttons every touch is ignored.
					if (isInitiated == true)
					{
						if (isGameOver == false)
						{							
							// isDisplayBlocked is true while swaps, drops, cascades or the
							// reshuffle run, so the board cannot be changed under an animation.
							if (isDisplayBlocked == false)
							{
								//Finger X and Y value to know in what direction user is dragging
								finger_startX = event.getX();
								// The drag thresholds in ACTION_MOVE are measured from this point.
								finger_startY = event.getY();
														
								//determine on what candy the user has pressed
								for (int x=0; x < rows; x++)
								{
									// Hit-tests every cell; a candy's own onTouch decides whether
									// the point lies on it.
									for (int y=0; y < colums; y++)
									{
										if (Candys[x][y].onTouch(event.getX(), event.getY()) == true)
										{
											// Holes (0), cleared cells (11) and chocolate (90)
											// cannot be picked; coins and super-special cookies
											// can.
											if (Candys[x][y].candyType != 0 && Candys[x][y].candyType != 11 && Candys[x][y].candyType != 90)
											{												
												// A second tap while a candy is selected only
												// deselects the first one; swaps come from dragging,
												// not from tapping two candies.
												if (OneItemIsSelected == true)
												{										
													Candys[selectPosX1][selectPosY1].isSelected = false;
													
													//reset the values
													selectPosX1 = -1;
													selectPosY1 = -1;
													
													//update flags
													OneItemIsSelected = false;
												}
												else
												{											
													Candys[x][y].isSelected = true;
											
													//save the position of the first selected candy
													selectPosX1 = x;
													selectPosY1 = y;					
													
													//first selected candy original x,y position
													origX1 = Candys[x][y].x;
													origY1 = Candys[x][y].y;
													
													//update flags
													OneItemIsSelected = true;
												}
												
												// Leaves the inner loop only; the outer loop goes on
												// scanning the remaining columns.
												break;	
											}
										}									
									}
								}								
							}
						}
						else
						{
							// On the end screen, pressing shows the Down image of the button under
							// the finger; the action happens on release.
							if (gameOverStatus == 0)
							{
								if (btnTryAgain.onTouch(event.getX(), event.getY()) == true)
								{
									btnTryAgain.bmp = bmpButtonTryDown;
								}
							}
							else
							{
								if (btnNextLevel.onTouch(event.getX(), event.getY()) == true)
								{
									btnNextLevel.bmp = bmpButtonNextDown;
								}
							}
							
							if (btnBackToMenu.onTouch(event.getX(), event.getY()) == true)
							{
								btnBackToMenu.bmp = bmpButtonBackDown;
							}
						}
					}
	
					break;
					
				// ACTION_MOVE arrives many times per drag; once a swap has started,
				// isDisplayBlocked stops later events from starting another.
				case MotionEvent.ACTION_MOVE:
				{
					if (isInitiated == true)
					{
						if (isGameOver == false)
						{
							if (isDisplayBlocked == false)
							{
								//Set the 2nd candy values only if selectx1 and selecty1 are not out of the array size
								if (selectPosX1 >= 0 && selectPosY1 >= 0)
								{
									//default direction, no direction
									char Direction = 'x';
									
									//determine where the user is dragging (left, up, right, or down)
								    if(event.getX() >= (finger_startX + (0.1 * this.getMeasuredWidth())))
								    {
								    	//right
								        Direction = 'a';									        
								    }
								    else if(event.getX() <= (finger_startX - (0.1 * this.getMeasuredWidth())))
								    {
								    	//left
								     	Direction = 'd';									       
								    }
								    else if(event.getY() <= (finger_startY - (0.07 * this.getMeasuredHeight())))
								    {
								    	//up
								       	Direction = 'w';									       
								    }
								    else if(event.getY() >= (finger_startY + (0.07 * this.getMeasuredHeight())))
								    {
								    	//down
								    	Direction = 's';									       
								    }
								    
								    //if user did not even drag, do not do anything just quit with break
								    if (Direction == 'x')
								    {
								    	// Reached until the finger has moved 10% of the view width
								    	// sideways or 7% of its height up or down; on a 1080 by
								    	// 1920 view that is 108 px or 134.4 px. Horizontal
								    	// movement is tested first, so a drag past both thresholds
								    	// counts as horizontal.
								    	break;
								    }
								    
								    
								    //determine what will be the position of the second candy
								    if (Direction == 's')
								    {									    		
								    	// 's' means the finger went down, so the second cell is
								    	// one row lower (larger second index).
								    	selectPosX2 = selectPosX1;
								    	selectPosY2 = selectPosY1 + 1;
								    }
								    else if (Direction == 'w')
								    {									    		
								    	// 'w' means the finger went up, one row higher.
								    	selectPosX2 = selectPosX1;
								    	selectPosY2 = selectPosY1 - 1;
								    }
								    else if (Direction == 'a')
								    {
								    	//if its 'a', this is the first selected candy that gonna be dragged right 
								    	selectPosX2 = selectPosX1 + 1;
								    	// In this drag code 'a' is a rightward drag, so the second
								    	// cell is one column to the right.
								    	selectPosY2 = selectPosY1;
								    }
								    else if (Direction == 'd')
								    {									   
								    	//if its 'd', this is the first selected candy that gonna be dragged left  
								    	selectPosX2 = selectPosX1 - 1;
								    	// 'd' is a leftward drag, one column to the left.
								    	selectPosY2 = selectPosY1;
								    }
							
								    
								    //check for array size overflow
								    if (selectPosX2 >= 0 && selectPosX2 < this.rows)
								    {
								    	// A drag off the edge of the board falls through to the
								    	// else branches below, which drop the selection.
								    	if (selectPosY2 >= 0 && selectPosY2 < this.colums)
								    	{
								    		// The neighbour is a hole, a cleared cell or
								    		// chocolate, so no swap is started and the selection
								    		// is dropped.
								    		if (Candys[selectPosX2][selectPosY2].candyType == 0 || Candys[selectPosX2][selectPosY2].candyType == 11 || Candys[selectPosX2][selectPosY2].candyType == 90)
								    		{
								    			Candys[selectPosX1][selectPosY1].isSelected = false;
								    			OneItemIsSelected = false;
								    			break;
								    		}
								    		else if (OneItemIsSelected == true && Candys[selectPosX2][selectPosY2].isSelected == false)
								    		{
									    		/*
									    		 * now that the second selected candy position is known, set the swap
									    		 * directions of both candys, mark the second one as selected and
									    		 * start the move animation while the display is blocked
									    		 */		
									    		
									    		//lets play the swap sound
									    		myMainActivityReference.playSound(1);							    		
									    		
									    		// Blocked at once so no further touch can start a
									    		// second swap during the ten-frame animation; the
									    		// block is lifted by a later unblock countdown.
									    		isDisplayBlocked = true;
									    		
									    		// moveCandys, called from onDraw, starts animating
									    		// on the next frame.
									    		moveAnimationFlag = true;
									    		
									    		// Each candy gets the dir letter of its own travel
									    		// direction and the second always gets the opposite;
									    		// for a leftward drag (second cell at X1-1) the
									    		// first candy gets 'a' and the second 'd', so these
									    		// letters are the reverse of the horizontal drag
									    		// letters above.
									    		if (selectPosX1 == (selectPosX2+1) && selectPosY1 == selectPosY2)
									    		{									    			
									    			Candys[selectPosX1][selectPosY1].dir = 'a';	
									    			Candys[selectPosX2][selectPosY2].dir = 'd';
									    			
									    			// movedir 1 marks a horizontal swap, which makes
									    			// detectAllMatches scan horizontal plain runs first.
									    			movedir = 1;
									    		}
									    		if (selectPosX1 == (selectPosX2-1) && selectPosY1 == selectPosY2)
									    		{	
									    			Candys[selectPosX1][selectPosY1].dir = 'd';	
									    			Candys[selectPosX2][selectPosY2].dir = 'a';

									    			movedir = 1;
									    		}
									    		if (selectPosX1 == selectPosX2 && (selectPosY1-1) == selectPosY2)
									    		{								    			
									    			Candys[selectPosX1][selectPosY1].dir = 'w';	
									    			Candys[selectPosX2][selectPosY2].dir = 's';
									    			
									    			// movedir 2 marks a vertical swap, scanned
									    			// vertically first.
									    			movedir = 2;
									    		}
									    		if (selectPosX1 == selectPosX2 && (selectPosY1+1) == selectPosY2)
									    		{
									    			Candys[selectPosX1][selectPosY1].dir = 's';	
									    			Candys[selectPosX2][selectPosY2].dir = 'w';
									    			
									    			movedir = 2;
									    		}												    		
									    									    		
									    		//second selected candy          
									    		Candys[selectPosX2][selectPosY2].isSelected = true;
									    		
									    		//second selected candy original x,y position
										    	origX2 = Candys[selectPosX2][selectPosY2].x;
										    	origY2 = Candys[selectPosX2][selectPosY2].y;
								    		}
								    	}
								    	else
								    	{
								    		Candys[selectPosX1][selectPosY1].isSelected = false;
								    		OneItemIsSelected = false;
								    		break;
								    	}
								    }
								    else
								    {
								    	Candys[selectPosX1][selectPosY1].isSelected = false;
								    	OneItemIsSelected = false;
								    	break;
								    }																																															
								}
							}
						}
					}
	
					break;
				}
					
				// A tap without drag ends here, so a selection only lasts for one gesture.
				case MotionEvent.ACTION_UP: 
					if (isInitiated == true)
					{
						if (isGameOver == false)
						{
							//deselect the candy if no swap was started
							if (OneItemIsSelected == true && moveAnimationFlag == false)
							{											
								Candys[selectPosX1][selectPosY1].isSelected = false;
								
								//reset the values
								selectPosX1 = -1;
								selectPosY1 = -1;
								
								//update flags
								OneItemIsSelected = false;
							}								
							
							// The sound button is checked on release only and just toggles
							// isPlaySound and its icon.
							if (btnSound.onTouch(event.getX(), event.getY()) == true)
							{
								if (isPlaySound)
								{
									isPlaySound = false;
									
									btnSound.bmp = this.bmpMute;
								}
								else
								{
									isPlaySound = true;
									
									btnSound.bmp = this.bmpLoud;
								}
							}							
						}
						else
						{
							// Try Again and Next Level both call resetGame, which rebuilds from
							// the activity's current level; checkWinCondition has already raised
							// that level on a win, so the same call replays or advances.
							if (gameOverStatus == 0)
							{
								if (btnTryAgain.onTouch(event.getX(), event.getY()) == true)
								{
									btnTryAgain.bmp = this.bmpButtonTryNormal;
									
									resetGame();
								}
							}
							else
							{
								if (btnNextLevel.onTouch(event.getX(), event.getY()) == true)
								{
									btnNextLevel.bmp = this.bmpButtonNextNormal;
									
									resetGame();
								}
							}
							
							if (btnBackToMenu.onTouch(event.getX(), event.getY()) == true)
							{
								btnBackToMenu.bmp = this.bmpButtonBackNormal;
								
								// backToMenu clears the board and shows the splash dialog.
								backToMenu();
							}
						}
					}															
					break;
			}
			
			
			// Returning true keeps the MOVE and UP events of this gesture coming to this view.
			return true;
		}	
	}


	/**
	 * Each call is one game tick: it draws the frame and then advances every frame counter, so
	 * animation speed and all delays are counted in frames, not time.
	 */
	@Override
    public synchronized void onDraw(Canvas canvas) 
    {	
		// The first frame with a measured size builds everything in initiate and draws nothing;
		// the next frame draws the game.
		if (isInitiated == false)
		{
			if (this.getMeasuredWidth() > 0 && this.getMeasuredHeight() > 0)
			{
				//initiate game because the screen got its size now
				initiate();
			}
		}
		else
		{
			canvas.drawBitmap(bmpBackground, 0, 0, null);	
			
			if (isGameStarted == true)
			{
				if (isGameOver == false)
				{
					// Drawing comes before the steppers below, so the state they change shows on
					// the following frame.
					drawTexts(canvas);
					
					drawCandys(canvas);
					
					// Order matters: the swap step, the undo step and the column compaction each
					// only act when their own flag is set, and at most one of the first two is
					// active at a time.
					moveCandys();
					
					moveCandys_UnDo();
					
					fill_holes();
					
					//draw sound button
					btnSound.draw(canvas);
					
					// After a reshuffle the unblock countdown waits until 35 frames have passed;
					// reShuffle sets isSuperBlockedMillis back to 0.
					if (isSuperBlocked == true)
					{
						isSuperBlockedMillis++;
						
						if (isSuperBlockedMillis >= 35)
						{
							isSuperBlocked = false;
						}
					}
					else if (isDisplayBlockedTrigger == true)
					{
						isDisplayBlockedTriggerMillis++;
						
						// 15 frames after the board settles, touches are allowed again and the
						// board is checked for a possible move, which may start a reshuffle.
						if (isDisplayBlockedTriggerMillis >= 15)
						{
							isDisplayBlocked = false;
							isDisplayBlockedTrigger = false;
							isDisplayBlockedTriggerMillis = 0;
							
							checkIfNoMoreMovesPossible();
						}
					}
					
					//loop through and draw all the created candys
					for (int x = tmpNewCandysMove.size()-1; x >= 0; --x)
					{
						tmpNewCandysMove.get(x).update();
						
						tmpNewCandysMove.get(x).draw(canvas);
						
						// As soon as any falling candy finishes its nine updates, every real candy
						// is allowed to display, not only the one that landed.
						if (tmpNewCandysMove.get(x).animationMillis >= 9)
						{
							tmpNewCandysMove.remove(x);
							
							//allow to display the real candy
							for (int a=0; a < rows; a++)
							{
								for (int b=0; b < colums; b++)
								{
									Candys[a][b].isAllowedToDisplay = true;
								}
							}									
						}
					}	
					
					//draw and update score popups
					for (int x = tmpScores.size()-1; x >= 0; --x)
					{
						tmpScores.get(x).update();
						
						tmpScores.get(x).draw(canvas);
						
						//remove the object after 24 updates
						if (tmpScores.get(x).lifetime >= 24)
						{
							// Score popups live for 24 updates.
							tmpScores.remove(x);
						}
					}
					
					// Runs the one-frame refill and the cascade timers after drawing.
					renewEmptyCandysAndRunTimers();
					
					//re shuffle the candys
					if (reshuffleFlag == true)
					{
						// The text is centred by assuming it is 275 dp wide and 22 dp high.
						canvas.drawText("No More Moves Possible...", (float)((this.getMeasuredWidth() - (275 * getDensity()))*0.5), (float)((this.getMeasuredHeight() - (22 * getDensity()))*0.5), txtPaint);
						
						//block display so user cant use any candy
						isDisplayBlocked = true;
						
						reshuffleMillis++;
						
						if (reshuffleMillis >= 50)
						{
							reshuffleFlag = false;
							
							// reShuffle itself starts the detection, fill and unblock sequence.
							reShuffle();
						}
					}	
				}
				else
				{
					// On the end screen the unblock countdown still runs, but without the moves
					// check.
					if (isDisplayBlockedTrigger == true)
					{
						isDisplayBlockedTriggerMillis++;
						
						if (isDisplayBlockedTriggerMillis >= 15)
						{
							// Same 15-frame countdown as during play.
							isDisplayBlocked = false;
							isDisplayBlockedTrigger = false;
							isDisplayBlockedTriggerMillis = 0;
						}
					}
					
					//draw texts on the board
					drawTexts(canvas);
					
					//draw jellys and stuff
					drawCandys(canvas);
					
					if (gameOverStatus == 0)
					{			
						canvas.drawBitmap(bmpBackground, 0, 0, null);	
						
						//draw title
						canvas.drawBitmap(bmpTitle_LevelFailed, (float)((this.getMeasuredWidth() - bmpTitle_LevelFailed.getWidth())*0.5), (float)(((this.getMeasuredHeight() - bmpTitle_LevelFailed.getHeight())*0.5)), null);
						// The title sits right above the banner, whose top is its centred
						// position; bmpTitle_LevelFailed's height places both.
						canvas.drawBitmap(bmpTitle, (float)((this.getMeasuredWidth() - bmpTitle.getWidth())*0.5), (float)(((this.getMeasuredHeight() - bmpTitle_LevelFailed.getHeight())*0.5)-bmpTitle.getHeight()), null);
						
						//draw buttons
						btnTryAgain.draw(canvas, "Try Again");
					}
					else
					{
						canvas.drawBitmap(bmpBackground, 0, 0, null);
						
						//draw title
						canvas.drawBitmap(bmpTitle_LevelWon, (float)((this.getMeasuredWidth() - bmpTitle_LevelWon.getWidth())*0.5), (float)(((this.getMeasuredHeight() - bmpTitle_LevelWon.getHeight())*0.5)), null);
						canvas.drawBitmap(bmpTitle, (float)((this.getMeasuredWidth() - bmpTitle.getWidth())*0.5), (float)(((this.getMeasuredHeight() - bmpTitle_LevelWon.getHeight())*0.5)-bmpTitle.getHeight()), null);
						
						//draw buttons
						btnNextLevel.draw(canvas, "Next Level");
					}
					
					// The Back to Menu button is drawn under either end screen.
					btnBackToMenu.draw(canvas, "Back to Menu");						
					
				}			
			}
			
			
			// Shows the splash dialog on the first drawn frame after initiation; backToMenu shows
			// it again itself.
			if (isSplashDisplaying == false)
			{
				myMainActivityReference.dlgSplash.show();
				
				isSplashDisplaying = true;
			}	
		}
    }

	/**
	 * Draws bmpLoud at the spot initiate gives btnSound: half its width from the left edge and one
	 * and a half heights above the bottom.
	 */
	public void drawSoundButton(Canvas canvas) {
	    canvas.drawBitmap(bmpLoud, (float) (0.5 * bmpLoud.getWidth()), (float)(getMeasuredHeight() - 1.5*bmpLoud.getHeight()), null);
	}

	/**
	 * Works on an int copy of the types so candidate swaps never touch the real board: for each
	 * cell it swaps with each neighbour, asks checkIfNoMoreMovesPossible_combine whether any run
	 * of three exists anywhere, undoes the swap if not, and stops at the first swap that works.
	 * With none found it clears the timers and starts the 50-frame reshuffle in onDraw.
	 */
	public void checkIfNoMoreMovesPossible(){
		// Sized from rows and colums, which are both 9, so either index order fits.
		int[][] CandysToInt = new int[rows][colums];
		for (int x=0; x<rows; x++) {
			for (int y=0; y<colums; y++) {
				CandysToInt[x][y]=Candys[x][y].candyType;
			}
		}
		boolean moveIsPossible=false;
		// try every swap with a neighbour (type 0 and type 90 are never swapped) and undo it if it makes no match
		for (int x=0; x<rows; x++) {
			for (int y=0; y<colums; y++) {
				// Left neighbour; a swap is only tried when neither cell is a hole (0) or
				// chocolate (90), but coins and super-special ids are swapped like colours.
				if ((x-1>=0) && CandysToInt[x-1][y]!=0 && CandysToInt[x][y]!=0 && CandysToInt[x-1][y]!=90 && CandysToInt[x][y]!=90) {
					int old = CandysToInt[x][y];
					int by = CandysToInt[x-1][y];
					CandysToInt[x][y]=by;
					CandysToInt[x-1][y]=old;
					if (checkIfNoMoreMovesPossible_combine(CandysToInt)) {
						moveIsPossible=true;
						// Leaves only the inner loop; the check after it leaves the outer one.
						break;
					}
					else
					{
						// Swapping the same two cells again restores the copy before the next
						// candidate is tried.
						old = CandysToInt[x][y];
						by = CandysToInt[x-1][y];
						CandysToInt[x][y]=by;
						CandysToInt[x-1][y]=old;
					}
				}

				// Right neighbour, same rules.
				if ((x+1<rows) && CandysToInt[x+1][y]!=0 && CandysToInt[x][y]!=0 && CandysToInt[x+1][y]!=90 && CandysToInt[x][y]!=90) {
					int old = CandysToInt[x][y];
					int by = CandysToInt[x+1][y];
					CandysToInt[x][y]=by;
					CandysToInt[x+1][y]=old;
					if (checkIfNoMoreMovesPossible_combine(CandysToInt)) {
						moveIsPossible=true;
						break;
					}
					else
					{
						old = CandysToInt[x][y];
						by = CandysToInt[x+1][y];
						CandysToInt[x][y]=by;
						CandysToInt[x+1][y]=old;
					}
				}

				// Upper neighbour, one row up.
				if ((y-1>=0) && CandysToInt[x][y-1]!=0 && CandysToInt[x][y]!=0 && CandysToInt[x][y-1]!=90 && CandysToInt[x][y]!=90) {
					int old = CandysToInt[x][y];
					int by = CandysToInt[x][y-1];
					CandysToInt[x][y]=by;
					CandysToInt[x][y-1]=old;
					if (checkIfNoMoreMovesPossible_combine(CandysToInt)) {
						moveIsPossible=true;
						break;
					}
					else
					{
						old = CandysToInt[x][y];
						by = CandysToInt[x][y-1];
						CandysToInt[x][y]=by;
						CandysToInt[x][y-1]=old;
					}
				}

				// Lower neighbour, one row down.
				if ((y+1<colums) && CandysToInt[x][y+1]!=0 && CandysToInt[x][y]!=0 && CandysToInt[x][y+1]!=90 && CandysToInt[x][y]!=90) {
					int old = CandysToInt[x][y];
					int by = CandysToInt[x][y+1];
					CandysToInt[x][y]=by;
					CandysToInt[x][y+1]=old;
					if (checkIfNoMoreMovesPossible_combine(CandysToInt)) {
						moveIsPossible=true;
						break;
					}
					else
					{
						old = CandysToInt[x][y];
						by = CandysToInt[x][y+1];
						CandysToInt[x][y]=by;
						CandysToInt[x][y+1]=old;
					}
				}

			}
			if (moveIsPossible) {
				break;
			}
		}
		// Resetting every WasInvoked lets the cascades after the reshuffle arm timers from slot 1
		// again.
		if(!moveIsPossible) {
            // no move is possible: reset the timers and start a reshuffle

            spawn_choko_this_round = false;
            timer1WasInvoked = false;
            timer2WasInvoked = false;
            timer3WasInvoked = false;
            timer4WasInvoked = false;
            timer5WasInvoked = false;
            timer6WasInvoked = false;
            timer7WasInvoked = false;
            timer8WasInvoked = false;
            timer9WasInvoked = false;
            timer10WasInvoked = false;

            // onDraw shows the message for 50 frames and then calls reShuffle.
            reshuffleFlag = true;
            reshuffleMillis = 0;
            isDisplayBlocked = true; // Block touches immediately
		}
	}

	/**
	 * Returns true when the given grid holds any horizontal or vertical run of at least three
	 * equal types other than 0 and 90. Every run that is found adds all its cells to local lists,
	 * so the size is at least 3 exactly when one run exists. Example: a row reading 2,2,2,5 adds x
	 * = 0,1,2 and stops at 5, giving size 3 and true.
	 */
	public boolean checkIfNoMoreMovesPossible_combine(int[][] CandysToInt) {
		List<Integer> PosXMatches2 = new ArrayList<Integer>();
		List<Integer> PosYMatches2 = new ArrayList<Integer>();

		for (int y = 0; y < rows; y++) {
			// x is advanced inside the body, by one on a miss or past the whole run on a hit, so a
			// run is never counted twice.
			for (int x = 0; x < colums - 2;) {
				if (CandysToInt[x][y] != 0 && CandysToInt[x][y] != 90) {
					int foundCandyType = CandysToInt[x][y];
					if ((CandysToInt[x + 1][y] == foundCandyType) && (CandysToInt[x + 2][y] == foundCandyType)) {
						// Extends the run as far as the type repeats, for example four cells in a
						// run of four.
						do {
							PosXMatches2.add(x);
							PosYMatches2.add(y);
							x++;
						} while (x < colums && CandysToInt[x][y] == foundCandyType);
					} else {
						++x;
					}
				} else {
					++x;
				}
			}
		}
		for (int x = 0; x < colums; ++x) {
			// The same scan down each column.
			for (int y = 0; y < rows - 2;) {
				if (CandysToInt[x][y] != 0 && CandysToInt[x][y] != 90) {
					int foundCandyType = CandysToInt[x][y];
					if ((CandysToInt[x][y + 1] == foundCandyType) && (CandysToInt[x][y + 2] == foundCandyType)) {
						do {
							PosXMatches2.add(x);
							PosYMatches2.add(y);
							++y;
						} while (y < rows && (CandysToInt[x][y] == foundCandyType));
					} else {
						++y;
					}
				} else {
					++y;
				}
			}
		}

		// A single run always contributes three or more entries, so this is true exactly when at
		// least one run exists.
		return (PosXMatches2.size() >= 3);
	}

	/**
	 * Refills every cell with a random candy type, avoiding immediate three-in-a-row
	 * runs, blanks out the cells the current map leaves empty and queues the new
	 * candies for the drop-in animation.
	 */
	public void reShuffle() {
		// rndBmp is rerolled per cell, and bmp and bmpShrink are carried over between cells, so
		// every branch below that keeps an existing candy must set both.
		int rndBmp;
		Bitmap bmp = null;
		Bitmap[] bmpShrink = null;
		// The outer loop goes across columns and the inner down rows, so when a cell is rolled its
		// two left neighbours and two upper neighbours already hold their new types.
		for (int x = 0; x < colums; x++) {
			for (int y = 0; y < rows; y++) {
				// Rerolls until the colour would not complete three in a row with the two cells to
				// the left or three in a column with the two above; for example if both left cells
				// already hold 4, a roll of 4 is rejected and rolled again.
				do {
					rndBmp = rand(1, possibleCandyCount);
				} while ((x >= 2 && Candys[x - 1][y].candyType == rndBmp && Candys[x - 2][y].candyType == rndBmp)
						|| (y >= 2 && Candys[x][y - 1].candyType == rndBmp && Candys[x][y - 2].candyType == rndBmp));
				
				
				// Maps the colour number to its image and shrink frames; only 1 to 7 are covered.
				switch (rndBmp) {
				case 1:
					bmp = drawGift1;
					bmpShrink = drawGift1Shrink;
					break;
				case 2:
					bmp = drawGift2;
					bmpShrink = drawGift2Shrink;
					break;
				case 3:
					bmp = drawGift3;
					bmpShrink = drawGift3Shrink;
					break;
				case 4:
					bmp = drawGift4;
					bmpShrink = drawGift4Shrink;
					break;
				case 5:
					bmp = drawGift5;
					bmpShrink = drawGift5Shrink;
					break;
				case 6:
					bmp = drawGift6;
					bmpShrink = drawGift6Shrink;
					break;
				case 7:
					bmp = drawGift7;
					bmpShrink = drawGift7Shrink;
					break;
				}

				

				//map specials
				switch (map) {
				// Each map case lists the cells that are holes in that layout; a hole gets type 0
				// and the blank image, overriding the roll.
				case 1:
					//bear
					if ((x == 0 && y == 0)
					  ||(x == 1 && y == 0)
					  ||(x == 7 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 0 && y == 4)
					  ||(x == 1 && y == 4)
					  ||(x == 7 && y == 4)
					  ||(x == 8 && y == 4)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 8)
					  ||(x == 7 && y == 8)
					  ||(x == 8 && y == 8)
					  ||(x == 4 && y == 4)
					  ||(x == 3 && y == 4)
					  ||(x == 5 && y == 4)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 2:
					//cross4
					if ((x == 0 && y == 0)
					  ||(x == 1 && y == 0)
					  ||(x == 7 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 0 && y == 4)
					  ||(x == 1 && y == 4)
					  ||(x == 7 && y == 4)
					  ||(x == 8 && y == 4)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 8)
					  ||(x == 7 && y == 8)
					  ||(x == 8 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 3:
					//frame
					if (x == 0
					  ||x == 8
					  ||y == 0
					  ||y == 8
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 4:
					//corner 4
					if ((x == 0 && y == 8)
					  ||(x == 0 && y == 7)
					  ||(x == 1 && y == 8)
					  ||(x == 8 && y == 8)
					  ||(x == 7 && y == 8)
					  ||(x == 8 && y == 7)
					  
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 5:
					//corner 7 + bottom
					if ((x == 0 && y == 8)
					  ||(x == 0 && y == 7)
					  ||(x == 8 && y == 8)
					  ||(x == 8 && y == 7)
					  ||(x == 1 && y == 8)
					  ||(x == 3 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 4 && y == 7)
					  ||(x == 5 && y == 8)
					  ||(x == 7 && y == 8)
					  ||(y == 0)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				// Written as a negated conjunction: a cell is a hole when x is 0 or 8, or when it
				// equals one of the listed pairs.
				case 6:
					//e + bottom
					if (!(  (x != 0 && x != 8)
					  && (!(x == 1 && y == 0))
					  && (!(x == 7 && y == 0))
					  && (!(x == 1 && y == 8))
					  && (!(x == 2 && y == 8))
					  && (!(x == 3 && y == 8))
					  && (!(x == 1 && y == 7))
					  && (!(x == 1 && y == 6))
					  && (!(x == 2 && y == 8))
					  && (!(x == 2 && y == 7))
					  && (!(x == 3 && y == 8))
					  && (!(x == 5 && y == 8))
					  && (!(x == 6 && y == 8))
					  && (!(x == 6 && y == 7))
					  && (!(x == 7 && y == 8))
					  && (!(x == 7 && y == 7))
					  && (!(x == 7 && y == 6))
					   )) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 7:
					//corner 7
					if ((x == 0 && y == 8)
					  ||(x == 0 && y == 7)
					  ||(x == 8 && y == 8)
					  ||(x == 8 && y == 7)
					  ||(x == 1 && y == 8)
					  ||(x == 3 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 4 && y == 7)
					  ||(x == 5 && y == 8)
					  ||(x == 7 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 8:
					//heart
					if ((x == 0 && y == 7)
					  ||(x == 8 && y == 7)
					  ||(y == 8)
					  ||(x == 3 && y == 6)
					  ||(x == 4 && y == 6)
					  ||(x == 5 && y == 6)
					  ||(x == 3 && y == 7)
					  ||(x == 4 && y == 7)
					  ||(x == 5 && y == 7)
					  ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 9:
					//cross3
					if ((x == 3 && y == 0)
					  ||(x == 4 && y == 0)
					  ||(x == 5 && y == 0)
					  ||(x == 3 && y == 2)
					  ||(x == 4 && y == 2)
					  ||(x == 5 && y == 2)
					  ||(x == 3 && y == 4)
					  ||(x == 4 && y == 4)
					  ||(x == 5 && y == 4)
					  ||(x == 3 && y == 6)
					  ||(x == 4 && y == 6)
					  ||(x == 5 && y == 6)
					  ||(x == 3 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 5 && y == 8)
					  ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 10:
					//triple 4
					if ((x == 0 && y == 0)
					  ||(x == 1 && y == 0)
					  ||(x == 2 && y == 0)
					  ||(x == 6 && y == 0)
					  ||(x == 7 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 0 && y == 4)
					  ||(x == 1 && y == 4)
					  ||(x == 2 && y == 4)
					  ||(x == 0 && y == 5)
					  ||(x == 1 && y == 5)
					  ||(x == 2 && y == 5)
					  ||(x == 0 && y == 6)
					  ||(x == 1 && y == 6)
					  ||(x == 2 && y == 6)
					  ||(x == 0 && y == 7)
					  ||(x == 1 && y == 7)
					  ||(x == 2 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 8)
					  ||(x == 2 && y == 8)
					  ||(x == 6 && y == 4)
					  ||(x == 7 && y == 4)
					  ||(x == 8 && y == 4)
					  ||(x == 6 && y == 5)
					  ||(x == 7 && y == 5)
					  ||(x == 8 && y == 5)
					  ||(x == 6 && y == 6)
					  ||(x == 7 && y == 6)
					  ||(x == 8 && y == 6)
					  ||(x == 6 && y == 7)
					  ||(x == 7 && y == 7)
					  ||(x == 8 && y == 7)
					  ||(x == 6 && y == 8)
					  ||(x == 7 && y == 8)
					  ||(x == 8 && y == 8)
					  ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				// Same negated form: a hole on the outer frame or on one of the listed pairs.
				case 11:
					//dia
					if (!((x != 0 && x != 8 && y != 0 && y!= 8)
					  && (!(x == 1 && y == 2))
					  && (!(x == 1 && y == 4))
					  && (!(x == 7 && y == 2))
					  && (!(x == 7 && y == 4))
					  && (!(x == 6 && y == 6))
					  && (!(x == 7 && y == 6))
					  && (!(x == 1 && y == 6))
					  && (!(x == 2 && y == 6))
					  && (!(x == 5 && y == 7))
					  && (!(x == 6 && y == 7))
					  && (!(x == 7 && y == 7))
					  && (!(x == 1 && y == 7))
					  && (!(x == 2 && y == 7))
					  && (!(x == 3 && y == 7))
					   )) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 12:
					//triple 2x2 per lane(4,3,2)
					if ((x == 0 && y == 0)
					  ||(x == 1 && y == 0)
					  ||(x == 2 && y == 0)
					  ||(x == 6 && y == 0)
					  ||(x == 7 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 0 && y == 3)
					  ||(x == 1 && y == 3)
					  ||(x == 2 && y == 5)
					  ||(x == 6 && y == 5)
					  ||(x == 7 && y == 3)
					  ||(x == 8 && y == 3)
					  ||(x == 0 && y == 5)
					  ||(x == 1 && y == 5)
					  ||(x == 7 && y == 5)
					  ||(x == 8 && y == 5)
					  ||(x == 0 && y == 7)
					  ||(x == 1 && y == 7)
					  ||(x == 2 && y == 7)
					  ||(x == 6 && y == 7)
					  ||(x == 7 && y == 7)
					  ||(x == 8 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 8)
					  ||(x == 2 && y == 8)
					  ||(x == 3 && y == 8)
					  ||(x == 5 && y == 8)
					  ||(x == 6 && y == 8)
					  ||(x == 7 && y == 8)
					  ||(x == 8 && y == 8)
					  ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;					
				case 13:
					//triple transposed cross3 per lane (4,3,2)
					if ((x == 0 && y == 0)
					  ||(x == 1 && y == 0)
					  ||(x == 7 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 0 && y == 6)
					  ||(x == 8 && y == 6)
					  ||(x == 2 && y == 6)
					  ||(x == 3 && y == 6)
					  ||(x == 5 && y == 6)
					  ||(x == 6 && y == 6)
					  ||(x == 3 && y == 7)
					  ||(x == 4 && y == 7)
					  ||(x == 5 && y == 7)
					  ||(x == 3 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 5 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 14:
					//tri-scrap per lane (4,3,2)
					if ((x == 0 && y == 0)
					  ||(x == 1 && y == 1)
					  ||(x == 8 && y == 1)
					  ||(x == 7 && y == 2)
					  ||(x == 6 && y == 3)
					  
					  ||(x == 0 && y == 4)
					  ||(x == 1 && y == 5)
					  ||(x == 2 && y == 6)
					  ||(x == 8 && y == 4)
					  ||(x == 7 && y == 5)
					  ||(x == 6 && y == 6)
					  ||(x == 5 && y == 7)
					  
					  ||(x == 0 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 8)
					  ||(x == 7 && y == 8)
					  ||(x == 8 && y == 7)
					  ||(x == 8 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 15:
					//pillars: consists of top and lower cross3 (remove both crosses) per lane (4,3,2)
					if ((x == 3 && y == 0)
					  ||(x == 4 && y == 0)
					  ||(x == 5 && y == 0)
					  ||(x == 3 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 5 && y == 8)
					  ||(x == 0 && y == 6)
					  ||(x == 0 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 8 && y == 6)
					  ||(x == 8 && y == 7)
					  ||(x == 8 && y == 8)
					  ||(x == 1 && y == 6)
					  ||(x == 7 && y == 6)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;					
				case 16:
					//tribridges: consists of top and lower cross3 and transposed cross 3 for 2/4 and left/right cross3 for 3 (remove all crosses a bit interleaved) per lane (2,3,4)
					if ((x == 0 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 3 && y == 0)
					  ||(x == 4 && y == 0)
					  ||(x == 5 && y == 0)
					  ||(x == 3 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 5 && y == 8)
					  ||(x == 0 && y == 6)
					  ||(x == 0 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 8 && y == 6)
					  ||(x == 8 && y == 7)
					  ||(x == 8 && y == 8)
					  ||(x == 1 && y == 6)
					  ||(x == 7 && y == 6)	
					  ||(x == 0 && y == 4)
					  ||(x == 0 && y == 5)
					  ||(x == 8 && y == 4)
					  ||(x == 8 && y == 5)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 17:
					//rhomb
					if ((x == 3 && y == 5)
					  ||(x == 4 && y == 5)
					  ||(x == 5 && y == 5)
					  ||(x == 2 && y == 6)
					  ||(x == 3 && y == 6)
					  ||(x == 4 && y == 6)
					  ||(x == 5 && y == 6)
					  ||(x == 6 && y == 6)
					  ||(x == 2 && y == 7)
					  ||(x == 3 && y == 7)
					  ||(x == 4 && y == 7)
					  ||(x == 5 && y == 7)
					  ||(x == 6 && y == 7)
					  ||(x == 1 && y == 8)
					  ||(x == 2 && y == 8)
					  ||(x == 3 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 5 && y == 8)
					  ||(x == 6 && y == 8)
					  ||(x == 7 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 18:
					//up triangle
					if ((x == 1 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 7 && y == 7)
					  ||(x == 8 && y == 8)
					  ||(x == 3 && y == 5)
					  ||(x == 4 && y == 5)
					  ||(x == 5 && y == 5)
					  ||(x == 2 && y == 6)
					  ||(x == 3 && y == 6)
					  ||(x == 4 && y == 6)
					  ||(x == 5 && y == 6)
					  ||(x == 6 && y == 6)
					  ||(x == 2 && y == 7)
					  ||(x == 3 && y == 7)
					  ||(x == 4 && y == 7)
					  ||(x == 5 && y == 7)
					  ||(x == 6 && y == 7)
					  ||(x == 1 && y == 8)
					  ||(x == 2 && y == 8)
					  ||(x == 3 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 5 && y == 8)
					  ||(x == 6 && y == 8)
					  ||(x == 7 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 19:
					//beer
					if ((x == 0 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 8)
					  ||(x == 4 && y == 8)
					  ||(x == 4 && y == 7)
					  ||(x == 4 && y == 6)
					  ||(x == 4 && y == 5)
					  ||(x == 3 && y == 6)
					  ||(x == 5 && y == 6)
					  ||(x == 7 && y == 8)
					  ||(x == 8 && y == 8)
					  ||(x == 8 && y == 7)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;	
				case 20:
					//u
					if ((x == 0 && y == 0)
					  ||(x == 3 && y == 0)
					  ||(x == 4 && y == 0)
					  ||(x == 5 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 0 && y == 4)
					  ||(x == 0 && y == 5)
					  ||(x == 0 && y == 6)
					  ||(x == 0 && y == 7)
					  ||(x == 1 && y == 6)
					  ||(x == 1 && y == 7)
					  ||(x == 2 && y == 7)
					  ||(x == 6 && y == 7)
					  ||(x == 7 && y == 6)
					  ||(x == 7 && y == 7)
					  ||(x == 8 && y == 4)
					  ||(x == 8 && y == 5)
					  ||(x == 8 && y == 6)
					  ||(x == 8 && y == 7)
					  ||(y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;	
				case 21:
					//y
					if ((x == 0 && y == 4)
					  ||(x == 0 && y == 5)
					  ||(x == 0 && y == 6)
					  ||(x == 0 && y == 7)
					  ||(x == 1 && y == 3)
					  ||(x == 1 && y == 4)
					  ||(x == 1 && y == 5)
					  ||(x == 1 && y == 6)
					  ||(x == 1 && y == 7)
					  ||(x == 2 && y == 6)
					  ||(x == 2 && y == 7)
					  ||(x == 6 && y == 6)
					  ||(x == 6 && y == 7)
					  ||(x == 7 && y == 3)
					  ||(x == 7 && y == 4)
					  ||(x == 7 && y == 5)
					  ||(x == 7 && y == 6)
					  ||(x == 7 && y == 7)
					  ||(x == 8 && y == 4)
					  ||(x == 8 && y == 5)
					  ||(x == 8 && y == 6)
					  ||(x == 8 && y == 7)
					  ||(y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;	
				case 22:
					//corner triangles
					if ((x == 0 && y == 0)
					  ||(x == 0 && y == 1)
					  ||(x == 1 && y == 0)
					  ||(x == 0 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 8)
					  ||(x == 7 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 8 && y == 1)
					  ||(x == 8 && y == 7)
					  ||(x == 8 && y == 8)
					  ||(x == 7 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;	
				case 23:
					//corner squares
					if (!((x != 0 && x != 8)
					  && (!(x == 0 && y == 7))
					  && (!(x == 0 && y == 8))
					  && (!(x == 1 && y == 7))
					  && (!(x == 1 && y == 8))
					  && (!(x == 2 && y == 7))
					  && (!(x == 2 && y == 8))
					  && (!(x == 6 && y == 7))
					  && (!(x == 6 && y == 8))
					  && (!(x == 7 && y == 7))
					  && (!(x == 7 && y == 8))
					  && (!(x == 8 && y == 7))
					  && (!(x == 8 && y == 8))
					   )) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;	
				case 24:
					//dia double
					if (!((x != 0 && x != 8 && y != 0 && y!= 8)
					  && (!(x == 1 && y == 1))
					  && (!(x == 2 && y == 1))
					  && (!(x == 6 && y == 1))
					  && (!(x == 7 && y == 1))
					  && (!(x == 1 && y == 2))
					  && (!(x == 7 && y == 2))
					  && (!(x == 1 && y == 6))
					  && (!(x == 7 && y == 6))
					  && (!(x == 1 && y == 7))
					  && (!(x == 2 && y == 7))
					  && (!(x == 6 && y == 7))
					  && (!(x == 7 && y == 7))
					   )) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;	
				case 25:
					//bars
					if (!((x != 0 && x != 1)
					  && (x != 7 && x != 8)
					  && (!(x == 2 && y == 3))
					  && (!(x == 2 && y == 5))
					  && (!(x == 2 && y == 7))
					  && (!(x == 6 && y == 3))
					  && (!(x == 6 && y == 5))
					  && (!(x == 6 && y == 7))
					   )) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;	
				case 26:
					if (!((x != 0 && x != 1)
					  && (x != 7 && x != 8)
					)) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 27:
					if ((x == 0 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 0 && y == 4)
					  ||(x == 0 && y == 5)
					  ||(x == 0 && y == 6)
					  ||(x == 0 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 8 && y == 4)
					  ||(x == 8 && y == 5)
					  ||(x == 8 && y == 6)
					  ||(x == 8 && y == 7)
					  ||(x == 8 && y == 8)
					  ||(x == 1 && y == 6)
					  ||(x == 1 && y == 7)
					  ||(x == 1 && y == 8)
					  ||(x == 7 && y == 6)
					  ||(x == 7 && y == 7)
					  ||(x == 7 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 28:
					if (!((x != 0 && x!= 8)
					  &&(y != 0)
					  &&(y <= 5)
					   )) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 29:
					if ((x == 7 && y == 0)
					  ||(x == 8 && y == 0)
					  ||(x == 8 && y == 1)
					  ||(x == 0 && y == 6)
					  ||(x == 0 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 7)
					  ||(x == 1 && y == 8)
					  ||(x == 2 && y == 8)
					  ||(x == 0 && y == 0)
					  ||(x == 8 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 30:
					if (!((y != 0)
					  &&(y <= 5)
					  &&(!(x == 0 && y == 4))
					  &&(!(x == 0 && y == 5))
					  &&(!(x == 1 && y == 5))
					  &&(!(x == 8 && y == 4))
					  &&(!(x == 7 && y == 5))
					  &&(!(x == 8 && y == 5))
					   )) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 31:
					if (
					  (x == 4)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;
				case 32:
					if ((x == 1 && y == 0)
					  ||(x == 1 && y == 1)
					  ||(x == 3 && y == 0)
					  ||(x == 3 && y == 1)
					  ||(x == 5 && y == 0)
					  ||(x == 5 && y == 1)
					  ||(x == 7 && y == 0)
					  ||(x == 7 && y == 1)
					  ||(x == 0 && y == 7)
					  ||(x == 0 && y == 8)
					  ||(x == 1 && y == 8)
					  ||(x == 2 && y == 8)
					  ||(x == 8 && y == 8)
					  ||(x == 8 && y == 7)
					  ||(x == 7 && y == 8)
					  ||(x == 6 && y == 8)
					   ) {
						bmp = drawGiftEmpty;
						rndBmp = 0;
					}
					break;					
				}
							
				// In coin mode a coin keeps its type and coin image in place; only the bitmap and
				// type of the cell are rewritten, never its position.
				if (mode==4 && (Candys[x][y].candyType==15 || Candys[x][y].candyType==16 || Candys[x][y].candyType==17 || Candys[x][y].candyType==18 || Candys[x][y].candyType==19 || Candys[x][y].candyType==20)) {
					bmp = bmpCoin;
					bmpShrink = bmpCoinShrink;
					rndBmp = Candys[x][y].candyType;
				}

				// Cleared to 0 unless the old candy was striped.
				int rndSubType = 0;
				
				// A striped candy (subType 1) keeps its image, shrink frames, type and subType
				// through the reshuffle.
				if (Candys[x][y].subType == 1) {
					bmp = Candys[x][y].bmp;
					bmpShrink = Candys[x][y].bmp_shrink;
					rndBmp = Candys[x][y].candyType;
					rndSubType = Candys[x][y].subType;
				}

				// A super-special cookie keeps its id and image; its shrink frames are the blank
				// coin frames.
				if (Candys[x][y].candyType == 30 || Candys[x][y].candyType == 31 || Candys[x][y].candyType == 32
						|| Candys[x][y].candyType == 33 || Candys[x][y].candyType == 34
						|| Candys[x][y].candyType == 35) {
					bmp = drawGift_Super_Special;
					bmpShrink = bmpCoinShrink;
					rndBmp = Candys[x][y].candyType;
				}
				
				// Chocolate stays chocolate; its current shrink frames are kept.
				if (Candys[x][y].candyType==90) {
					bmp = bmpChoko;
					bmpShrink = Candys[x][y].bmp_shrink;
					rndBmp = Candys[x][y].candyType;
					rndSubType = 0;
				}

				// Update the candy in place

				Candys[x][y].bmp = bmp;
				// The Candy objects themselves stay in place, so their screen positions are
				// unchanged; only type, subType and images are replaced.
				Candys[x][y].bmp_shrink = bmpShrink;
				Candys[x][y].candyType = rndBmp;
				Candys[x][y].subType = rndSubType;
				// Hidden until a falling copy in tmpNewCandysMove finishes and onDraw allows
				// display again.
				Candys[x][y].isAllowedToDisplay = false;

				// Every new candy starts above the board in its column: x = column*w + 0.27w, y =
				// -6w + 0.45*9w = -1.95w; with w = 113 that is y = -220, while the board's top row
				// sits at 457.
				float posx = (float) ((candyWidth * x) + (0.27 * candyWidth));
				// The same start height is used for every row of the column.
				float posy = (int) (candyWidth * (-6) + (0.45 * (rows * candyWidth)));
				tmpNewCandysMove.add(new tmpMoveNewCandy(this, posx, posy, bmp));

				tmpNewCandysMove.get(tmpNewCandysMove.size()-1).ySpeed = ySpeed;

				// faktor is y + 6, so cells further down get a larger value, from 6 for the top
				// row to 14 for the bottom row.
				tmpNewCandysMove.get(tmpNewCandysMove.size()-1).faktor = y + 6;

			}

		}
		// Runs detection at once; kept specials or coins on end tiles can still match, and when
		// nothing matches detectAllMatches checks the win condition and starts the unblock
		// countdown.
		fillHolesFlag = true;
		detectAllMatches();
		isDisplayBlocked = true;
		// Holds the unblock countdown for 35 frames so the drop-in animation finishes before
		// touches return.
		isSuperBlocked = true;
		isSuperBlockedMillis = 0;	
		// Only a request to the runtime to collect garbage.
		System.gc();
	}

    /**
     * Each call does exactly one of two things: while renewEmptyCandysFlag is set it refills the
     * cleared cells and clears the flag; otherwise it advances every armed cascade timer. A timer
     * that reaches 15 disarms itself and reruns detectAllMatches; a new match sets movedir to 1
     * and fillHolesFlag for another drop, and no match lets chocolate spread.
     */
    public void renewEmptyCandysAndRunTimers() {
    	if(renewEmptyCandysFlag) {
    		renewEmptyCandysMillis++;
    		// The counter is set to 0 by fill_holes, so this holds on the first call and the
    		// refill happens one frame after the compaction.
    		if(renewEmptyCandysMillis>=1) {
    			renewEmptyCandys();
    			renewEmptyCandysFlag=false;
    		}
    	} else {
	    	if(timer1Flag) {
	    		timer1Millis++;
	    		if(timer1Millis>=15) {
	    			timer1Flag = false;
	    			// detectAllMatches returning false has already run checkWinCondition and
	    			// started the unblock countdown before Spawn_Chokolate is called.
	    			if(detectAllMatches()) {
	    				// Cascade matches are scanned horizontally first.
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer2Flag) {
	    		timer2Millis++;
	    		if(timer2Millis>=15) {
	    			timer2Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer3Flag) {
	    		timer3Millis++;
	    		if(timer3Millis>=15) {
	    			timer3Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer4Flag) {
	    		timer4Millis++;
	    		if(timer4Millis>=15) {
	    			timer4Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer5Flag) {
	    		timer5Millis++;
	    		if(timer5Millis>=15) {
	    			timer5Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer6Flag) {
	    		timer6Millis++;
	    		if(timer6Millis>=15) {
	    			timer6Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer7Flag) {
	    		timer7Millis++;
	    		if(timer7Millis>=15) {
	    			timer7Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer8Flag) {
	    		timer8Millis++;
	    		if(timer8Millis>=15) {
	    			timer8Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer9Flag) {
	    		timer9Millis++;
	    		if(timer9Millis>=15) {
	    			timer9Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer10Flag) {
	    		timer10Millis++;
	    		if(timer10Millis>=15) {
	    			timer10Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
    	}
    }
    

	
	/**
	 * Draws the three labels at 7% of the height and their values at 11%, choosing each value's x
	 * offset from its digit count so numbers of different length stay roughly in place. Example
	 * for score 250 at density 3: x = width - 270 + 3*9*3*0.5 = width - 229.5. Mode 1 and 3 show
	 * target, moves and score; mode 2 jelly progress; mode 4 coin progress.
	 */
	public void drawTexts(Canvas canvas) {
		if(mode==1||mode==3) {
		// The left label starts half a cell from the left edge.
		canvas.drawText("Target:", (float)((float)(candyWidth)* 0.5), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Moves:", (float)((float)(getMeasuredWidth()-66f*getDensity()) * 0.50), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Score:", (float)((float)(getMeasuredWidth()-90f*getDensity())), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		
		// The target value shifts left by a per-digit amount that shrinks as the digit count
		// grows, from 30 dp per digit for one digit to 15 dp for five or more.
		if(target<10)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*30*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target>=10&&target<100)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*20*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target>=100&&target<1000)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*17*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target>=1000&&target<10000)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*16*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(target>=10000)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*15*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		// Moves are centred by subtracting 9 dp per digit from the width and halving.
		canvas.drawText(String.valueOf(moves), (float)((float)((float)(getMeasuredWidth()-((float)String.valueOf(moves).length()*9*getDensity())) * 0.5)) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		// Score values move right by a per-digit amount that also shrinks with length: 45 dp per
		// digit for one digit down to 1 dp for five or more.
		if(score<10) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*45*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10&&score<100) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*20*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=100&&score<1000) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*9*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=1000&&score<10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*4*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*1*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		} else if(mode==2) {
		canvas.drawText("  Ice :", (float)((float)(candyWidth)* 0.5), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Moves:", (float)((float)(getMeasuredWidth()-66f*getDensity()) * 0.50), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Score:", (float)((float)(getMeasuredWidth()-90f*getDensity())), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		// In this mode target only selects the offset of the jelly counter; collecting ten jellies
		// switches it to the 3000 offset, and a target other than 1000, 2000 or 3000 draws no
		// counter.
		if(collectedJellys>=10)target = 3000;
		if(target == 1000)
			canvas.drawText(String.valueOf(collectedJellys)+"/"+String.valueOf(numOfJellys), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*16*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target == 2000)
			canvas.drawText(String.valueOf(collectedJellys)+"/"+String.valueOf(numOfJellys), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*18*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target == 3000)
			canvas.drawText(String.valueOf(collectedJellys)+"/"+String.valueOf(numOfJellys), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*22*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		canvas.drawText(String.valueOf(moves), (float)((float)((float)(getMeasuredWidth()-((float)String.valueOf(moves).length()*9*getDensity())) * 0.5)) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		if(score<10) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*45*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10&&score<100) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*20*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=100&&score<1000) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*9*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=1000&&score<10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*4*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*1*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);	
		} else if(mode==4) {
		canvas.drawText("Coins:", (float)((float)(candyWidth)* 0.5), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Moves:", (float)((float)(getMeasuredWidth()-66f*getDensity()) * 0.50), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Score:", (float)((float)(getMeasuredWidth()-90f*getDensity())), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
			// The coin counter's offset is computed from the digit count of target, not of the
			// counter text.
			canvas.drawText(String.valueOf(collectedCoins)+"/"+String.valueOf(numOfCoins), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*16*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		canvas.drawText(String.valueOf(moves), (float)((float)((float)(getMeasuredWidth()-((float)String.valueOf(moves).length()*9*getDensity())) * 0.5)) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		if(score<10) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*45*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10&&score<100) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*20*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=100&&score<1000) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*9*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=1000&&score<10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*4*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*1*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);	
		}
	}

	/**
	 * When spawn_choko_this_round is true, collects every chocolate cell with a free neighbour
	 * (see isChokoFree), picks one and a random direction, and repeats until one neighbour is
	 * turned into chocolate; when no chocolate can spread it stops at once. The flag is left true
	 * after spreading, so it keeps spreading on each call until detectAllMatches,
	 * checkIfNoMoreMovesPossible or checkWinCondition clears it; with the flag false the call only
	 * sets it again.
	 */
	public void Spawn_Chokolate() {

		/* spawn a new chocolate candy every other call */
		if (spawn_choko_this_round) {
			
			// The loop ends only when this becomes true; since every listed chocolate has at least
			// one free neighbour, some later random pick eventually succeeds.
			boolean choko_spawned = false;
			
			do { /* this loop runs until a valid random field is set to chocolate candy */
				
				/* searching for already spawned chocolate that can spread and save position to list */
				List<Integer> List_Choko_X = new ArrayList<Integer>();
				// Rebuilt on every retry, though nothing on the board changes between retries.
				List<Integer> List_Choko_Y = new ArrayList<Integer>();
				for (int i=0;i<rows;i++){
					for(int j=0;j<colums;j++){
						// isChokoFree checks bounds first, so neighbours off the board are simply
						// not free.
						if (Candys[i][j].candyType == 90 && (isChokoFree(i, j-1) || isChokoFree(i, j+1) || isChokoFree(i-1, j) || isChokoFree(i+1, j))) {
							List_Choko_X.add(i);
							List_Choko_Y.add(j);
						}
					}
				}

				if (List_Choko_X.size() > 0) {

					// rand is inclusive at both ends, so rand(0, size-1) can return every index.
					int rand_Choko = rand(0, (List_Choko_X.size() -1)); // choose a random chocolate
					
					int Choko_X = (List_Choko_X.get(rand_Choko));
					int Choko_Y = (List_Choko_Y.get(rand_Choko));
					
					// Direction 0 is one row up (second index minus 1), 1 one row down, 2 one
					// column left, 3 one column right.
					switch (rand(0,3)) { /* 0=UP   1=DOWN   2=LEFT   3=RIGHT */				
						case 0: /* randomized neighbour is above this chocolate */
							// The same conditions as isChokoFree: on the board and not a hole,
							// chocolate or coin; striped candies and super-special cookies can be
							// covered.
							if (Choko_Y-1 >= 0 && Candys[Choko_X][Choko_Y-1].candyType != 0 && Candys[Choko_X][Choko_Y-1].candyType != 90 && Candys[Choko_X][Choko_Y-1].candyType != 15 && 
									Candys[Choko_X][Choko_Y-1].candyType != 16 && Candys[Choko_X][Choko_Y-1].candyType != 17 && 
									Candys[Choko_X][Choko_Y-1].candyType != 18 && Candys[Choko_X][Choko_Y-1].candyType != 19 && Candys[Choko_X][Choko_Y-1].candyType != 20) {
								// The cell keeps its Candy object; only its type, subType and
								// images change.
								Candys[Choko_X][Choko_Y-1].candyType = 90;
								Candys[Choko_X][Choko_Y-1].subType = 0;
								Candys[Choko_X][Choko_Y-1].bmp = bmpChoko;
								Candys[Choko_X][Choko_Y-1].bmp_shrink = bmpChokoShrink;
								// Starts the cell's appear animation, run inside Candy.
								Candys[Choko_X][Choko_Y-1].chokoSpawnMillis = 12;
								Candys[Choko_X][Choko_Y-1].chokoSpawnAnimDone = false;
								// The fall snapshot also gets the chocolate image so a later fall
								// animation shows it.
								tmpMoveCandys[Choko_X][Choko_Y-1].bmp= bmpChoko;
								choko_spawned = true;
								/* play appear sound and start animation */
								myMainActivityReference.playSound(22);
							}
							break;
						case 1: /* randomized neighbour is below this chocolate */
							if (Choko_Y+1 < colums && Candys[Choko_X][Choko_Y+1].candyType != 0 && Candys[Choko_X][Choko_Y+1].candyType != 90 && Candys[Choko_X][Choko_Y+1].candyType != 15 && 
									Candys[Choko_X][Choko_Y+1].candyType != 16 && Candys[Choko_X][Choko_Y+1].candyType != 17 && 
									Candys[Choko_X][Choko_Y+1].candyType != 18 && Candys[Choko_X][Choko_Y+1].candyType != 19 && Candys[Choko_X][Choko_Y+1].candyType != 20) {
								Candys[Choko_X][Choko_Y+1].candyType = 90;
								Candys[Choko_X][Choko_Y+1].subType = 0;
								Candys[Choko_X][Choko_Y+1].bmp = bmpChoko;
								Candys[Choko_X][Choko_Y+1].bmp_shrink = bmpChokoShrink;
								Candys[Choko_X][Choko_Y+1].chokoSpawnMillis = 12;
								Candys[Choko_X][Choko_Y+1].chokoSpawnAnimDone = false;
								tmpMoveCandys[Choko_X][Choko_Y+1].bmp= bmpChoko;
								choko_spawned = true;
								/* play appear sound and start animation */
								myMainActivityReference.playSound(22);
							}
							break;
						case 2: /* randomized neighbour is left of this chocolate */
							if (Choko_X-1 >= 0 && Candys[Choko_X-1][Choko_Y].candyType != 0 && Candys[Choko_X-1][Choko_Y].candyType != 90 && Candys[Choko_X-1][Choko_Y].candyType != 15 && 
									Candys[Choko_X-1][Choko_Y].candyType != 16 && Candys[Choko_X-1][Choko_Y].candyType != 17 && 
									Candys[Choko_X-1][Choko_Y].candyType != 18 && Candys[Choko_X-1][Choko_Y].candyType != 19 && Candys[Choko_X-1][Choko_Y].candyType != 20) {
								Candys[Choko_X-1][Choko_Y].candyType = 90;
								Candys[Choko_X-1][Choko_Y].subType = 0;
								Candys[Choko_X-1][Choko_Y].bmp = bmpChoko;
								Candys[Choko_X-1][Choko_Y].bmp_shrink = bmpChokoShrink;
								Candys[Choko_X-1][Choko_Y].chokoSpawnMillis = 12;
								Candys[Choko_X-1][Choko_Y].chokoSpawnAnimDone = false;
								tmpMoveCandys[Choko_X-1][Choko_Y].bmp= bmpChoko;
								choko_spawned = true;
								/* play appear sound and start animation */
								myMainActivityReference.playSound(22);
							}
							break;
						case 3: /* randomized neighbour is right of this chocolate */
							if (Choko_X+1 < rows && Candys[Choko_X+1][Choko_Y].candyType != 0 && Candys[Choko_X+1][Choko_Y].candyType != 90 && Candys[Choko_X+1][Choko_Y].candyType != 15 && 
									Candys[Choko_X+1][Choko_Y].candyType != 16 && Candys[Choko_X+1][Choko_Y].candyType != 17 && 
									Candys[Choko_X+1][Choko_Y].candyType != 18 && Candys[Choko_X+1][Choko_Y].candyType != 19 && Candys[Choko_X+1][Choko_Y].candyType != 20) {
								Candys[Choko_X+1][Choko_Y].candyType = 90;
								Candys[Choko_X+1][Choko_Y].subType = 0;
								Candys[Choko_X+1][Choko_Y].bmp = bmpChoko;
								Candys[Choko_X+1][Choko_Y].bmp_shrink = bmpChokoShrink;
								Candys[Choko_X+1][Choko_Y].chokoSpawnMillis = 12;
								Candys[Choko_X+1][Choko_Y].chokoSpawnAnimDone = false;
								tmpMoveCandys[Choko_X+1][Choko_Y].bmp= bmpChoko;
								choko_spawned = true;
								/* play appear sound and start animation */
								myMainActivityReference.playSound(22);
							}
							break;
					}
					
				} else { /* there is no chocolate on the field yet, or none can spread */
					// No chocolate on the board or none can spread: end the loop without changing
					// anything.
					choko_spawned = true;
				}
				
			} while (!choko_spawned);
			
			/* hide screen elements for spawn animation */
			isDisplayBlockedTrigger = true;
			isDisplayBlockedTriggerMillis = 0;		
			isDisplayBlocked = true;
			
		} else { /* skip this round, spawn on the next call */
			// This call spreads nothing; the next call will.
			spawn_choko_this_round = true;
		}
	} /* EOF */

	/* a field chocolate can spread to: on the board, no hole, chocolate or coin */
	boolean isChokoFree(int x, int y) {
		// The bounds checks come first so the array is never indexed outside 0 to 8; coins are
		// types 15 to 20, which the last test excludes.
		return x >= 0 && x < rows && y >= 0 && y < colums && Candys[x][y].candyType != 0 && Candys[x][y].candyType != 90
				&& (Candys[x][y].candyType < 15 || Candys[x][y].candyType > 20);
	}

	/* renew all marked empty candys with new candys and mark them as not yet displayable */
	public void renewEmptyCandys() {
		// Walks columns from right to left and, within each, rows from bottom to top, refilling
		// every cleared cell (type 11) with a random colour or, in coin mode, sometimes a coin.
		// Each refilled cell also gets a falling copy in tmpNewCandysMove that starts one more
		// cell above the board than the previous one in that column.
		for(int i=rows-1;i>=0;i--) {
			
			/* reset all deltas for our tmpMoveNewCandy list*/
			int deltaj = 0;
			// deltafaktor is fixed by the lowest cleared cell of the column and shared by all its
			// refills; deltaj counts refills in the column so far.
			int deltafaktor = 0;
			boolean deltafaktorset = false;
		
		for(int j=colums-1;j>=0;j--) {
			if (Candys[i][j].candyType == 11) {
				// Plain refills are not checked against neighbours, so they can form runs that the
				// next cascade detection clears.
				int rndBmp = rand(1, possibleCandyCount);
				Bitmap bmp = null;
				Bitmap[] bmpShrink = null;
				switch (rndBmp) {
					case 1: bmp = drawGift1; bmpShrink = drawGift1Shrink; break;
					case 2: bmp = drawGift2; bmpShrink = drawGift2Shrink; break;
					case 3: bmp = drawGift3; bmpShrink = drawGift3Shrink; break;
					case 4: bmp = drawGift4; bmpShrink = drawGift4Shrink; break;
					case 5: bmp = drawGift5; bmpShrink = drawGift5Shrink; break;
					case 6: bmp = drawGift6; bmpShrink = drawGift6Shrink; break;
					case 7: bmp = drawGift7; bmpShrink = drawGift7Shrink; break;
				}
				// In coin mode a coin replaces the colour only while fewer than numOfCoins have
				// been created.
				if (mode == 4) {
				if (spawnedCoins < numOfCoins ) {
					// A scan of the whole board: noMoreCoinsOnField stays true only when no cell
					// holds a coin type.
					boolean noMoreCoinsOnField = true;
					for (int p=rows -1;p>=0;p--) {
						for(int v=colums -1;v>=0;v--) {
							if (Candys[p][v].candyType == 15 || Candys[p][v].candyType == 16 || Candys[p][v].candyType == 17 || Candys[p][v].candyType == 18 || Candys[p][v].candyType == 19 || Candys[p][v].candyType == 20) {
								noMoreCoinsOnField = false;
							}
						}						
					}
					// rand(0,25) is one of 26 values, so a coin appears with probability 1 in 26
					// per refilled cell, or always when no coin is left on the board.
					if (rand(0,25) == 0 || noMoreCoinsOnField == true) {
					
						// The coin type follows the creation count: the first coin is 15, the
						// sixth 20.
						switch (spawnedCoins) {
							case 0: rndBmp = 15; break;
							case 1: rndBmp = 16; break;
							case 2: rndBmp = 17; break;
							case 3: rndBmp = 18; break;
							case 4: rndBmp = 19; break;
							case 5: rndBmp = 20; break;
						}
						bmp = bmpCoin;
						bmpShrink = bmpCoinShrink;
						spawnedCoins++;
					}
				}
				}
				
				Candys[i][j].candyType = rndBmp;
				Candys[i][j].bmp = bmp;
				Candys[i][j].bmp_shrink = bmpShrink;
				// Hidden until onDraw sees a falling copy finish.
				Candys[i][j].isAllowedToDisplay = false;
				Candys[i][j].subType = 0;

				/* mirrored position of j, used for the delay of the falling animation */
				int shadowJ = 0;
				// shadowJ is the row mirrored top to bottom, 8 - j.
				if (j == 0) {shadowJ=8;}
				if (j == 1) {shadowJ=7;}
				if (j == 2) {shadowJ=6;}
				if (j == 3) {shadowJ=5;}
				if (j == 4) {shadowJ=4;}
				if (j == 5) {shadowJ=3;}
				if (j == 6) {shadowJ=2;}
				if (j == 7) {shadowJ=1;}
				if (j == 8) {shadowJ=0;}
				
				/* add the new candy to the list of falling candys */
					if (deltafaktorset == false) {deltafaktor = colums - shadowJ; deltafaktorset=true;}									
					// For the lowest cleared cell at row j, deltafaktor = 9 - (8 - j) = j + 1; for
					// example if rows 0 to 2 of a column are cleared, all three copies get faktor
					// 3.
					deltaj++;
					
					float x = (float) (i*candyWidth + 0.27*candyWidth);
					// Start height is one cell above the board top per refill in this column:
					// deltaj 1 starts at 3.05w, deltaj 2 at 2.05w, deltaj 3 at 1.05w, with 4.05w
					// being the top row.
					float y = (int) (   (- deltaj*candyWidth) + (0.45* (rows*candyWidth))   );
					tmpMoveNewCandy newMoveCandy = new tmpMoveNewCandy(this, x, y, bmp);
							
					// Integer division, the same speed as the other animations.
					newMoveCandy.ySpeed = candyWidth / 9;
					newMoveCandy.faktor = deltafaktor;
					newMoveCandy.isTriggered = false;
					newMoveCandy.triggerMillis = 0;
					// Copies wait a number of updates before moving: 2 for the first, 4 for the
					// second, and 3 for the third and every later one.
					newMoveCandy.triggerGoal = deltaj * 2;
					if (deltaj >= 3) {newMoveCandy.triggerGoal = 3;}
					tmpNewCandysMove.add(newMoveCandy);
				
			}
		}
		}
	}

	/**
	 * Called after the two candies have already been exchanged in Candys, so the cell at the first
	 * selected position holds the candy that came from the second. Returns false when chocolate is
	 * involved; when a super-special cookie is swapped with a candy that is not a hole or coin it
	 * records the partner's type and returns true; otherwise it counts equal neighbours in a
	 * straight line through the first cell and returns true for three or more vertically or
	 * horizontally.
	 */
	public boolean combine() {
		boolean result = true;
		/* check if CHOCOLATE is involved - exit returning false */
		if (Candys[selectPosX1][selectPosY1].candyType == 90 || Candys[selectPosX2][selectPosY2].candyType == 90)  {
			result =  false; 
		}
		else {
			/* check if SPECIAL COOKIE is involved - exit returning true
			 * and store the matching candy type for later
			 */
			 
			if (Candys[selectPosX1][selectPosY1].candyType == 30 || Candys[selectPosX1][selectPosY1].candyType == 31 || Candys[selectPosX1][selectPosY1].candyType == 32 ||
					Candys[selectPosX1][selectPosY1].candyType == 33 || Candys[selectPosX1][selectPosY1].candyType == 34 || Candys[selectPosX1][selectPosY1].candyType == 35)
			{ /* the superSpecialCookie is the first selected candy */
				// The super-special cookie is the candy now at the first position, so its partner
				// is at the second.
				if (Candys[selectPosX2][selectPosY2].candyType != 0 && Candys[selectPosX2][selectPosY2].candyType != 15 && Candys[selectPosX2][selectPosY2].candyType != 16 &&
					Candys[selectPosX2][selectPosY2].candyType != 17 && Candys[selectPosX2][selectPosY2].candyType != 18 && Candys[selectPosX2][selectPosY2].candyType != 19 &&
					Candys[selectPosX2][selectPosY2].candyType != 20) {					
					/* exit returning true */
					isSuperSpecialCookieInSwap = true;
					// detectAllMatches_SuperSpecial later clears every cell of this type.
					superSpecialCookieMatchType = Candys[selectPosX2][selectPosY2].candyType;
				}
			} else if ((Candys[selectPosX2][selectPosY2].candyType == 30 || Candys[selectPosX2][selectPosY2].candyType == 31 || Candys[selectPosX2][selectPosY2].candyType == 32 ||
					Candys[selectPosX2][selectPosY2].candyType == 33 || Candys[selectPosX2][selectPosY2].candyType == 34 || Candys[selectPosX2][selectPosY2].candyType == 35) &&
					Candys[selectPosX1][selectPosY1].candyType != 0 && Candys[selectPosX1][selectPosY1].candyType != 15 && Candys[selectPosX1][selectPosY1].candyType != 16 &&
					Candys[selectPosX1][selectPosY1].candyType != 17 && Candys[selectPosX1][selectPosY1].candyType != 18 && Candys[selectPosX1][selectPosY1].candyType != 19 &&
					Candys[selectPosX1][selectPosY1].candyType != 20)
			{ /* the superSpecialCookie is the second selected candy - exit returning true */
				isSuperSpecialCookieInSwap = true;
				superSpecialCookieMatchType = Candys[selectPosX1][selectPosY1].candyType;
			} else { /* no specialCandy is in swap */
				// Counts the candy itself plus equal types directly above and below; finished is
				// never set, so each loop stops at the edge or the first different type. Example:
				// rows y-1, y and y+1 all of type 4 give 1 + 1 + 1 = 3.
				int chainlenght = 1; /* including the selected candy itself */
				int offset = 1;
				boolean finished = false;
				/* up */
				while (!finished && selectPosY1-offset>=0 && Candys[selectPosX1][selectPosY1].candyType ==  Candys[selectPosX1][selectPosY1-offset].candyType)
				{					
					offset = offset +1; chainlenght = chainlenght +1;
				}
				/* down */
				offset = 1;
				finished = false;
				while (!finished && selectPosY1+offset<colums && Candys[selectPosX1][selectPosY1].candyType ==  Candys[selectPosX1][selectPosY1+offset].candyType)
				{				
					offset = offset +1; chainlenght = chainlenght +1;
				}
	
				// Three or more in the column is enough; the horizontal check is only done when
				// the vertical one fails.
				if (chainlenght >= 3) {
					/* exit with return value true because candys can be combined */
				} else { 
					/* 3-way was not found yet...maybe we didn't check the horizontal one */
	
					chainlenght = 1;
					// Counts again from 1, now left and right of the cell.
					offset = 1;
					finished = false;
					/* left */
					while (!finished && selectPosX1-offset>=0 && Candys[selectPosX1][selectPosY1].candyType ==  Candys[selectPosX1-offset][selectPosY1].candyType)
					{
						offset = offset +1; chainlenght = chainlenght +1;
					}
					/* right */
					offset = 1;
					finished = false;
					// The x bound uses colums; both are 9.
					while (!finished && selectPosX1+offset<colums && Candys[selectPosX1][selectPosY1].candyType ==  Candys[selectPosX1+offset][selectPosY1].candyType)
					{
						offset = offset +1; chainlenght = chainlenght +1;
					}
	
					if (chainlenght >= 3) {
						/*exit returning true*/
					} else {
						/* really no 3-way combination candy has been found. exit while returning false */
						result = false;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * The same straight-line count as combine, for the candy now at the second selected position;
	 * moveCandys only calls it when combine returned false, and it has no super-special case.
	 */
	public boolean combine2() {
	boolean result = true;
	/* check if CHOCOLATE is involved - exit returning false */
	if (Candys[selectPosX1][selectPosY1].candyType == 90 || Candys[selectPosX2][selectPosY2].candyType == 90)  {
		result =  false; 
	}
	else {
		int chainlenght = 1; /* including the selected candy itself */
		int offset = 1;
		boolean finished = false;
		/* up */
		while (!finished && selectPosY2-offset>=0 && Candys[selectPosX2][selectPosY2].candyType ==  Candys[selectPosX2][selectPosY2-offset].candyType)
		{					
			offset = offset +1; chainlenght = chainlenght +1;
		}
		/* down */
		offset = 1;
		finished = false;
		while (!finished && selectPosY2+offset<colums && Candys[selectPosX2][selectPosY2].candyType ==  Candys[selectPosX2][selectPosY2+offset].candyType)
		{				
			offset = offset +1; chainlenght = chainlenght +1;
		}

		if (chainlenght >= 3) {
			/* exit with return value true because candys can be combined */
		} else { 
			/* 3-way was not found yet...maybe we didn't check the horizontal one */

			chainlenght = 1;
			offset = 1;
			finished = false;
			/* left */
			while (!finished && selectPosX2-offset>=0 && Candys[selectPosX2][selectPosY2].candyType ==  Candys[selectPosX2-offset][selectPosY2].candyType)
			{
				offset = offset +1; chainlenght = chainlenght +1;
			}
			/* right */
			offset = 1;
			finished = false;
			while (!finished && selectPosX2+offset<colums && Candys[selectPosX2][selectPosY2].candyType ==  Candys[selectPosX2+offset][selectPosY2].candyType)
			{
				offset = offset +1; chainlenght = chainlenght +1;
			}

			if (chainlenght >= 3) {
				/*exit returning true*/
			} else {
				/* really no 3-way combination candy has been found. exit while returning false */
				result = false;
			}	
		}
	}	
	return result;
	}

	/**
	 * Called from onDraw every frame; while moveAnimationFlag is set it moves the two selected
	 * candies for nine updates and on the tenth call resolves the swap. The Candy objects are
	 * exchanged in the array and snapped to each other's saved positions; if combine or combine2
	 * finds a run the move is kept and detection starts, otherwise the objects are exchanged back
	 * and the undo animation is set up.
	 */
	public void moveCandys()
	{

		if(moveAnimationFlag==true)
		{
			moveAnimationMillis++;
			// Updates every candy, but only the two with a dir other than 'x' move.
			if( moveAnimationMillis<=9) //Move 10 times with each x and y
			{
				for(int i =0;i<colums;i++)
				{
					for(int j =0;j<rows;j++)
						Candys[i][j].update();
				}
			}
			else
			{
				// From here the swap is resolved exactly once.
				moveAnimationMillis=0;
				moveAnimationFlag=false;
				OneItemIsSelected=false;
				Candys[selectPosX1][selectPosY1].isSelected=false;
				Candys[selectPosX2][selectPosY2].isSelected=false;

				// The objects move to each other's array slots, so the animation's end state and
				// the array agree.
				Candy Candy1Tmp = Candys[selectPosX1][selectPosY1];
				Candy Candy2Tmp = Candys[selectPosX2][selectPosY2];
				Candys[selectPosX2][selectPosY2] = Candy1Tmp;
				Candys[selectPosX1][selectPosY1] = Candy2Tmp;

				// Each object gets the exact saved position of its new slot, removing any rounding
				// left by the nine steps.
				Candys[selectPosX2][selectPosY2].x=origX2;
				Candys[selectPosX2][selectPosY2].y=origY2;
				Candys[selectPosX1][selectPosY1].x=origX1;
				Candys[selectPosX1][selectPosY1].y=origY1;

				// combine2 runs only when combine fails, because of the short-circuit.
				if(combine() || combine2())
				{
					Candys[selectPosX1][selectPosY1].dir='x';
					Candys[selectPosX2][selectPosY2].dir='x';


				// A kept move starts a new cascade sequence, so all ten timer slots become free
				// again.
				timer1WasInvoked = false; 
				timer2WasInvoked = false;
				timer3WasInvoked = false;
				timer4WasInvoked = false;
				timer5WasInvoked = false;
				timer6WasInvoked = false;
				timer7WasInvoked = false;
				timer8WasInvoked = false;
				timer9WasInvoked = false;
				timer10WasInvoked = false;

				// Moves are used up only by kept swaps; rejected swaps are free.
				moves--;

				//Detect match3:
				detectAllMatches();
				// fill_holes compacts the board 15 frames later.
				fillHolesFlag=true;
				}
				else
				{
					// Back into their original array slots, but positioned where the animation
					// left them (each at the other's original spot), so the undo animation below
					// carries them home.
					Candy1Tmp = Candys[selectPosX1][selectPosY1];
					Candy2Tmp = Candys[selectPosX2][selectPosY2];
					Candys[selectPosX2][selectPosY2] = Candy1Tmp;
					Candys[selectPosX1][selectPosY1] = Candy2Tmp;
					Candys[selectPosX2][selectPosY2].x=origX1;
					Candys[selectPosX2][selectPosY2].y=origY1;
					Candys[selectPosX1][selectPosY1].x=origX2;
					Candys[selectPosX1][selectPosY1].y=origY2;

					//reverse the move directions for the undo animation
					if(Candys[selectPosX1][selectPosY1].dir =='a')
					{
						Candys[selectPosX1][selectPosY1].dir='d';
					}
					else if(Candys[selectPosX1][selectPosY1].dir =='d')
					{
						Candys[selectPosX1][selectPosY1].dir='a';
					}
					else if(Candys[selectPosX1][selectPosY1].dir =='w')
					{
						Candys[selectPosX1][selectPosY1].dir='s';
					}
					else if(Candys[selectPosX1][selectPosY1].dir =='s')
					{
						Candys[selectPosX1][selectPosY1].dir='w';
					}

					if(Candys[selectPosX2][selectPosY2].dir =='a')
					{
						Candys[selectPosX2][selectPosY2].dir='d';
					}
					else if(Candys[selectPosX2][selectPosY2].dir =='d')
					{
						Candys[selectPosX2][selectPosY2].dir='a';
					}
					else if(Candys[selectPosX2][selectPosY2].dir =='w')
					{
						Candys[selectPosX2][selectPosY2].dir='s';
					}
					else if(Candys[selectPosX2][selectPosY2].dir =='s')
					{
						Candys[selectPosX2][selectPosY2].dir='w';
					}

					// moveCandys_UnDo runs from the next frame.
					unDoMoveAnimationMillis =0;
					unDoMoveAnimationFlag =true;
					myMainActivityReference.playSound(2);
				}

			}
		}

	}


	/**
	 * Makes up to 12 passes; each pass finds the next horizontal three whose cells are not yet
	 * marked wasChanged, starting just after the previous pass's find, and then tests four T
	 * orientations around it. A found T adds its five cells to the match lists, marks them, sets
	 * match_T_Shape, and the first T in this detectAllMatches call also records the popup position
	 * for the 6500*combo bonus.
	 */
	public void detectAllMatches_T_Shape()
	{
		int start_Row = 0;
		int start_Col = 0;
		// A pass that finds no horizontal three changes nothing, so later passes repeat the same
		// empty scan.
		for (int p=0;p<4*3;p++)
		{
			boolean breakHorizontal = false;

			int T_Shape_StartX=-2, T_Shape_StartY=-2, T_Shape_Matchtype=-2;

			//search horizontal matches
			for (int row = start_Row; row<rows;row++)
			{
				// Ends the row loop once the inner loop has found a three.
				if (breakHorizontal)
					break;
				// Only the first row resumes at start_Col; later rows start again at column 0.
				for (int column = row == start_Row ? start_Col : 0; column< colums-2;column++)
				{
					// Holes, coins and chocolate never start a shape.
					if (Candys[column][row].candyType == 0 || Candys[column][row].candyType == 15|| Candys[column][row].candyType == 16|| 
						Candys[column][row].candyType == 17|| 
						Candys[column][row].candyType == 18|| Candys[column][row].candyType == 19|| 
						Candys[column][row].candyType == 20|| Candys[column][row].candyType == 90)
					{
						continue;
					}
					int matchType = Candys[column][row].candyType;

					// The three horizontal cells and all of them must be unmarked, so cells taken
					// by the five detectors earlier are skipped.
					if (Candys[column + 1][row].candyType == matchType &&
						Candys[column +2][row].candyType == matchType &&
						Candys[column][row].wasChanged == false&&
						Candys[column+1][row].wasChanged == false&&
						Candys[column+2][row].wasChanged == false)
					{
						T_Shape_StartX = column; 
						T_Shape_StartY = row;
						T_Shape_Matchtype = matchType;

						breakHorizontal = true;
						start_Row= row;
						// The next pass resumes one cell to the right of this three's first cell.
						start_Col= column + 1;
						break;
					}
				}
			}

			// if a horizontal match was found, check for vertical matches
			if (breakHorizontal && T_Shape_StartY+1<colums && T_Shape_StartY-1>=0 && Candys[T_Shape_StartX+2][T_Shape_StartY+1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+2][T_Shape_StartY-1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+2][T_Shape_StartY+1].wasChanged == false&&
				Candys[T_Shape_StartX+2][T_Shape_StartY-1].wasChanged == false)
			{
				// All five cells are added and marked so later detectors do not count them again.
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY);
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY);
				Candys[T_Shape_StartX][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY].wasChanged = true;

				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY+1);
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY-1);
				Candys[T_Shape_StartX+2][T_Shape_StartY+1].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY-1].wasChanged = true;
				
				if(chainTShape ==false)
				{
					chainTShape =true;
					// Popup x is the centre of the three's first cell; y is the board top (0.45 of
					// the board height) plus the row, using the same formula as the other popups.
					posXTShape =(int)(0.5*candyWidth+candyWidth*T_Shape_StartX);
					posYTShape =(int)(0.45*(rows*candyWidth) + candyWidth*T_Shape_StartY);
				}
				// Clearing breakHorizontal stops the remaining orientation checks for this pass.
				breakHorizontal  = false;
				match_T_Shape = true;
			}
			// Orientation two: cells above and below the left end.
			if (breakHorizontal && T_Shape_StartY+1<colums && T_Shape_StartY-1>=0 && Candys[T_Shape_StartX][T_Shape_StartY+1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX][T_Shape_StartY-1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX][T_Shape_StartY+1].wasChanged == false&&
				Candys[T_Shape_StartX][T_Shape_StartY-1].wasChanged == false)
			{
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY);
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY );
				Candys[T_Shape_StartX][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY].wasChanged = true;


				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY+1);
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY-1);
				Candys[T_Shape_StartX][T_Shape_StartY+1].wasChanged = true;
				Candys[T_Shape_StartX][T_Shape_StartY-1].wasChanged = true;
				if(chainTShape ==false)
				{
					chainTShape =true;
					posXTShape =(int)(0.5*candyWidth+candyWidth*T_Shape_StartX);
					posYTShape =(int)(0.45*(rows*candyWidth) + candyWidth*T_Shape_StartY);
				}
				breakHorizontal  = false;
				match_T_Shape = true;
			}
			// if a horizontal match was found, check for vertical matches below its middle
			if (breakHorizontal && T_Shape_StartY+1<colums && T_Shape_StartY+2<colums && Candys[T_Shape_StartX+1][T_Shape_StartY+1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+1][T_Shape_StartY+2].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+1][T_Shape_StartY+1].wasChanged == false&&
				Candys[T_Shape_StartX+1][T_Shape_StartY+2].wasChanged == false)
			{
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY);
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY );
				Candys[T_Shape_StartX][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY].wasChanged = true;


				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY+1);
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY+2);
				Candys[T_Shape_StartX+1][T_Shape_StartY+1].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY+2].wasChanged = true;
				if(chainTShape ==false)
				{
					chainTShape =true;
					posXTShape =(int)(0.5*candyWidth+candyWidth*T_Shape_StartX);
					posYTShape =(int)(0.45*(rows*candyWidth) + candyWidth*T_Shape_StartY);
				}
				breakHorizontal  = false;
				match_T_Shape = true;
			}

			// if a horizontal match was found, check for vertical matches above its middle
			if (breakHorizontal && T_Shape_StartY-1>=0 && T_Shape_StartY-2>=0 &&  Candys[T_Shape_StartX+1][T_Shape_StartY-1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+1][T_Shape_StartY-2].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+1][T_Shape_StartY-1].wasChanged == false&&
				Candys[T_Shape_StartX+1][T_Shape_StartY-2].wasChanged == false)
			{
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY );
				Candys[T_Shape_StartX][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY].wasChanged = true;

				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY-1);
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY-2);
				Candys[T_Shape_StartX+1][T_Shape_StartY-1].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY-2].wasChanged = true;
				if(chainTShape ==false)
				{
					chainTShape =true;
					posXTShape =(int)(0.5*candyWidth+candyWidth*T_Shape_StartX);
					posYTShape =(int)(0.45*(rows*candyWidth) + candyWidth*T_Shape_StartY);
				}
				match_T_Shape = true;
			}
		}
	
	}

	/**
	 * Searches for L-shaped matches: a horizontal three whose left or right end also starts
	 * a vertical three, going to higher or to lower rows. All candies of a found L-shape are
	 * added to the match lists and marked as "wasChanged". The search runs in 12 passes.
	 */
	public void detectAllMatches_L_Shape() {

		// Same pass structure as the T search: start_Row and start_Col carry the resume point from
		// one pass to the next.
		int start_Row = 0;
		int start_Col = 0;

		for (int p = 0; p < 12; p++) {
			boolean breakHorizontal = false;
			// Ensures at most one L orientation is taken per horizontal three.
			boolean breakVertical = false;

			int L_Shape_StartX = -2;
			int L_Shape_StartY = -2;
			int L_Shape_Matchtype = -2;

			for (int row = start_Row; row < rows; row++) {

				if (breakHorizontal) {
					break;
				}

				for (int column = row == start_Row ? start_Col : 0; column < colums - 2; column++) {

					// The empty branch skips holes, coins and chocolate; only the else branch can
					// start a shape.
					if (Candys[column][row].candyType == 0
							|| Candys[column][row].candyType == 15
							|| Candys[column][row].candyType == 16
							|| Candys[column][row].candyType == 17
							|| Candys[column][row].candyType == 18
							|| Candys[column][row].candyType == 19
							|| Candys[column][row].candyType == 20
							|| Candys[column][row].candyType == 90) {

					}
					else {

						int matchType = Candys[column][row].candyType;

						// The first test compares the cell with its own type and always holds; the
						// real conditions are the two neighbours and the three unmarked flags.
						if (Candys[column][row].candyType == matchType
								&& Candys[column + 1][row].candyType == matchType && Candys[column + 2][row].candyType == matchType
								&& !Candys[column][row].wasChanged	&& !Candys[column + 1][row].wasChanged && !Candys[column + 2][row].wasChanged
								) {

							//remember where the horizontal three starts
							L_Shape_StartX = column;
							L_Shape_StartY = row;
							//remember the matchtype
							L_Shape_Matchtype = matchType;

							//starting point for the next pass
							start_Row = row;
							// Resume one cell to the right in the same row on the next pass.
							start_Col = column + 1;

							breakHorizontal = true;
							break;
						}
					}
				}
			}

			if (breakHorizontal) {
				// vertical three from the left end towards higher rows
				if (L_Shape_StartY + 1 < colums
						&& L_Shape_StartY + 2 < colums
						&& Candys[L_Shape_StartX][L_Shape_StartY].candyType == L_Shape_Matchtype
						&& Candys[L_Shape_StartX][L_Shape_StartY + 1].candyType == L_Shape_Matchtype
						&& Candys[L_Shape_StartX][L_Shape_StartY + 2].candyType == L_Shape_Matchtype
						&& !Candys[L_Shape_StartX][L_Shape_StartY].wasChanged
						&& !Candys[L_Shape_StartX][L_Shape_StartY + 1].wasChanged 
						&& !Candys[L_Shape_StartX][L_Shape_StartY + 2].wasChanged
						) {

					// The corner cell is listed once, through the horizontal part; the vertical
					// part adds only its two other cells.
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 1);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 1][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY + 1);
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY + 2);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX][L_Shape_StartY + 1].wasChanged = true;
					Candys[L_Shape_StartX][L_Shape_StartY + 2].wasChanged = true;

					if (!chainLShape) {
						chainLShape = true;
						// Popup at the shape's corner, here the left end of the three.
						posXLShape = (int) ((0.5 * candyWidth) + (candyWidth * L_Shape_StartX));
						posYLShape = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * L_Shape_StartY));
					}
					breakVertical = true;
				}
				
				// Left end with two cells in lower row indices, higher on screen; skipped once an
				// L has been taken in this pass.
				if (!breakVertical
						&& L_Shape_StartY - 1 >= 0
						&& L_Shape_StartY - 2 >= 0
						&& Candys[L_Shape_StartX][L_Shape_StartY].candyType == L_Shape_Matchtype
						&& Candys
								[L_Shape_StartX][L_Shape_StartY - 1].candyType == L_Shape_Matchtype
						&& Candys
						[L_Shape_StartX][L_Shape_StartY - 2].candyType == L_Shape_Matchtype
						&& !Candys[L_Shape_StartX][L_Shape_StartY].wasChanged
						&& !Candys[L_Shape_StartX][L_Shape_StartY - 1].wasChanged
						&& !Candys[L_Shape_StartX][L_Shape_StartY - 2].wasChanged
						) {

					//	vertical three from the left end towards lower rows
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 1);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 1][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY - 1);
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY - 2);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX][L_Shape_StartY - 1].wasChanged = true;
					Candys[L_Shape_StartX][L_Shape_StartY - 2].wasChanged = true;

					if (!chainLShape) {
						chainLShape = true;
						posXLShape = (int) ((0.5 * candyWidth) + (candyWidth * L_Shape_StartX));
						posYLShape = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * L_Shape_StartY));
					}
					breakVertical = true;
				}

				// vertical three from the right end towards higher rows
				if (!breakVertical && L_Shape_StartY + 1 < colums && L_Shape_StartY + 2 < colums
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY].candyType == L_Shape_Matchtype
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY + 1].candyType == L_Shape_Matchtype
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY + 2].candyType == L_Shape_Matchtype
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY + 1].wasChanged 
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY + 2].wasChanged 
						) {

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 1);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 1][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;

					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY + 1);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY + 2);
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY + 1].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY + 2].wasChanged = true;

					if (!chainLShape) {
						chainLShape = true;
						// For right-end shapes the popup sits two cells to the right, on the
						// corner.
						posXLShape = (int) ((0.5 * candyWidth) + (candyWidth * (L_Shape_StartX + 2)));
						posYLShape = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * L_Shape_StartY));
					}
					breakVertical = true;
				}

				// vertical three from the right end towards lower rows
				if (!breakVertical && L_Shape_StartY - 1 >= 0 && L_Shape_StartY - 2 >= 0
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY].candyType == L_Shape_Matchtype
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY - 1].candyType == L_Shape_Matchtype
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY - 2].candyType == L_Shape_Matchtype
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY - 1].wasChanged 
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY - 2].wasChanged 
						){

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 1);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 1][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;

					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY - 1);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY - 2);
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY - 1].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY - 2].wasChanged = true;

					if (!chainLShape) {
						chainLShape = true;
						posXLShape = (int) ((0.5 * candyWidth) + (candyWidth * (L_Shape_StartX + 2)));
						posYLShape = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * L_Shape_StartY));
					}
					breakVertical = true;
				}

				// match_L_Shape makes detectAllMatches play the shape sound.
				if (breakVertical) {
					match_L_Shape = true;
				}
			}
		}
	}

	/**
	 * Scans each column from top to bottom for vertical runs of exactly four unmarked equal
	 * candies and turns the last cell of such a run into a striped candy. The four cells are added
	 * to the match lists and marked; the last one also gets transformToSpecial, its original type
	 * and direction 2, which detectAllMatches later turns back into a subType 1 candy, moved to
	 * the swapped cell when the player's swap made the run.
	 */
	public void detectAllMatches_vertical_CreateSpecials() {
		for (int column = 0; column < colums; column++) {
			int row = 0;
			// row is moved forward inside the loop, by one on a miss or past the whole run on a
			// hit.
			while (row < rows - 2) {
				int matchType;
				int lenght = 0;
				int start, end;

				if (Candys[column][row].candyType == 0
						|| Candys[column][row].candyType == 15
						|| Candys[column][row].candyType == 16
						|| Candys[column][row].candyType == 17
						|| Candys[column][row].candyType == 18
						|| Candys[column][row].candyType == 19
						|| Candys[column][row].candyType == 20
						|| Candys[column][row].candyType == 90) {

					// Holes, coins and chocolate cannot start a run.
					row++;
					continue;
				}
				else{
					matchType = Candys[column][row].candyType;
				}

				//vertical two neighbours the same => try to make an four or more candys match
				if (Candys[column][row + 1].candyType == matchType
						&& Candys[column][row + 2].candyType == matchType
						&& !Candys[column][row + 1].wasChanged	&& !Candys[column][row + 2].wasChanged
						) {
					start = row;
					boolean endtest = false;

					// Counts the run and leaves row one past its end; a striped candy of the same
					// type ends the run. Example: rows 2 to 5 of type 3 and row 6 of type 1 give
					// lenght 4 and row 6.
					do {
						end = row + 1;
						lenght = lenght + 1;
						row++;
					} while (row < rows && Candys[column][row].candyType 
					== matchType && !Candys[column][row].wasChanged && Candys[column][row].subType != 1);

					// endtest becomes true when a striped candy of the same type sits inside the
					// run or directly after it; then no new special is made.
					for (int o = start; o < end  - 1; o++) {
						if (Candys[column][o].candyType == matchType && Candys[column][o].subType == 1) {
							endtest = true;
						}
					}

					if (row < rows && Candys[column][row].candyType == matchType && Candys[column][row].subType == 1) {
						endtest = true;
					}

					// Exactly four: runs of five were already taken by the super-special detector
					// and runs of three are left to the plain scan.
					if (lenght == 4 && !endtest) {
						special_create_sound = true;

						// selectPosX1 is -1 during cascades; only a player move can redirect the
						// special to a swapped cell, and only to the one whose candy has the run's
						// type.
						if (selectPosX1 != -1) {
							if (Candys[selectPosX1][selectPosY1].candyType == matchType) {
								selectPosX_Bla = selectPosX1;
								selectPosY_Bla = selectPosY1;
								selectPosX_Bla2 = selectPosX2;
								selectPosY_Bla2 = selectPosY2;
							}
							else if (Candys[selectPosX2][selectPosY2].candyType == matchType){
								selectPosX_Bla = selectPosX2;
								selectPosY_Bla = selectPosY2;
								selectPosX_Bla2 = selectPosX1;
								selectPosY_Bla2 = selectPosY1;
							}
						}
						// The special is marked at the last cell of the run, row - 1; for rows 2
						// to 5 that is row 5.
						Candys[column][row - 1].transformToSpecial = true;
						Candys[column][row - 1].origCandyType = Candys[column][row - 1].candyType;
						Candys[column][row - 1].transformDirection = 2;
						Candys[column][row - 1].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 1);

						Candys[column][row - 2].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 2);

						Candys[column][row - 3].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 3);

						Candys[column][row - 4].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 4);

						// Stores the run in the first free slot with count 4, which scores
						// 4*50*combo; the popup y uses row, one cell past the run.
						if (!chain1Done) {
							chain1Done = true;
							chainsVertical[0] = 4;
							posXV[0] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[0] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain2Done) {
							chain2Done = true;
							chainsVertical[1] = 4;
							posXV[1] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[1] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain3Done) {
							chain3Done = true;
							chainsVertical[2] = 4;
							posXV[2] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[2] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain4Done) {
							chain4Done = true;
							chainsVertical[3] = 4;
							posXV[3] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[3] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
					}
				}
				else {
					row = row + 1;
				}
			}
		}
	}

	/**
	 * Same scan as the vertical four detector but for runs of exactly five, which become a
	 * super-special cookie at the last cell; the run is not cut at striped candies here.
	 */
	public void detectAllMatches_vertical_CreateSuperSpecial() {
		for (int column = 0; column < colums; column++) {
			int row = 0;
			while (row < rows - 2) {
				int matchType;
				int lenght = 0;

				if (Candys[column][row].candyType == 0
						|| Candys[column][row].candyType == 15
						|| Candys[column][row].candyType == 16
						|| Candys[column][row].candyType == 17
						|| Candys[column][row].candyType == 18
						|| Candys[column][row].candyType == 19
						|| Candys[column][row].candyType == 20
						|| Candys[column][row].candyType == 90) {

					row++;
					continue;
				}
				else{
					matchType = Candys[column][row].candyType;
				}

				//vertical two neighbours the same => try to make a five candys match
				if (Candys[column][row + 1].candyType == matchType
						&& Candys[column][row + 2].candyType == matchType
						&& !Candys[column][row + 1].wasChanged	&& !Candys[column][row + 2].wasChanged
						) {
					// endtest is never set in this method, so every five-run qualifies.
					boolean endtest = false;

					// Counts unmarked equal cells from the start and leaves row one past the run.
					do {
						lenght = lenght + 1;
						row++;
					} while (row < rows && Candys[column][row].candyType == matchType
							&& !Candys[column][row].wasChanged);

					// Exactly five; a longer run makes nothing.
					if (lenght == 5 && !endtest) {
						superspecial_create_sound = true;

						if (selectPosX1 != -1) {
							if (Candys[selectPosX1][selectPosY1].candyType == matchType) {
								selectPosX_Bla_SuperSpecial = selectPosX1;
								selectPosY_Bla_SuperSpecial = selectPosY1;
								selectPosX_Bla2_SuperSpecial = selectPosX2;
								selectPosY_Bla2_SuperSpecial = selectPosY2;
							}
							else if (Candys[selectPosX2][selectPosY2].candyType == matchType){
								selectPosX_Bla_SuperSpecial = selectPosX2;
								selectPosY_Bla_SuperSpecial = selectPosY2;
								selectPosX_Bla2_SuperSpecial = selectPosX1;
								selectPosY_Bla2_SuperSpecial = selectPosY1;
							}
						}
						// The transform is resolved in detectAllMatches, which gives it the next
						// free id from 30.
						Candys[column][row - 1].transformToSuperSpecial = true;
						Candys[column][row - 1].origCandyType = Candys[column][row - 1].candyType;
						Candys[column][row - 1].transformDirection = 2;
						Candys[column][row - 1].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 1);

						Candys[column][row - 2].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 2);

						Candys[column][row - 3].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 3);

						Candys[column][row - 4].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 4);

						Candys[column][row - 5].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 5);

						// Slot count 5 scores 5*50*combo.
						if (!chain1Done) {
							chain1Done = true;
							chainsVertical[0] = 5;
							posXV[0] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[0] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain2Done) {
							chain2Done = true;
							chainsVertical[1] = 5;
							posXV[1] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[1] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain3Done) {
							chain3Done = true;
							chainsVertical[2] = 5;
							posXV[2] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[2] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain4Done) {
							chain4Done = true;
							chainsVertical[3] = 5;
							posXV[3] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[3] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
					}
				}
				else {
					row = row + 1;
				}
			}
		}
	}

  /**
   * The horizontal counterpart of detectAllMatches_vertical_CreateSpecials: scans each row left to
   * right for runs of exactly four unmarked equal candies, with the run cut short at a striped
   * candy, and marks the rightmost cell to become striped with direction 1.
   */
  public void detectAllMatches_horizontal_CreateSpecials() {

    // Prüfe alle horizontalen Kugeln
    for (int row = 0; row < this.rows; row++) {
      int column = 0;
      // column advances inside the loop, either by one at the bottom or past a whole run through
      // continue.
      while (column < this.colums - 2) {

        int horizontal_count = 0;

        // Leere Felder, Münzen (15-20) und Schokolade (90) bilden keine Reihe
        if (this.Candys[column][row].candyType != 0
            && this.Candys[column][row].candyType != 15
            && this.Candys[column][row].candyType != 16
            && this.Candys[column][row].candyType != 17
            && this.Candys[column][row].candyType != 18
            && this.Candys[column][row].candyType != 19
            && this.Candys[column][row].candyType != 20
            && this.Candys[column][row].candyType != 90) {

          // Holes, coins and chocolate were excluded just above.
          int match_typ = this.Candys[column][row].candyType;

          // The start cell's own wasChanged is not checked, only the next two.
          if (this.Candys[column + 1][row].candyType == match_typ
              && this.Candys[column + 2][row].candyType == match_typ
              && !this.Candys[column + 1][row].wasChanged
              && !this.Candys[column + 2][row].wasChanged) {

            int start = column;
            // Counting starts with the first cell; the loop below adds the others. Example:
            // columns 1 to 4 of type 6 followed by type 2 give horizontal_count 4 with column left
            // at 5.
            ++horizontal_count;
            ++column;

            // Spalte mit gleichen Kugeln Prüfen
            while ((column < this.colums)
                && (this.Candys[column][row].candyType == match_typ
                && this.Candys[column][row].wasChanged == false
                && this.Candys[column][row].subType != 1)) {
              ++horizontal_count;
              ++column;
            }

            // Test ob gleicher Shape in dieser Reihe enhalten ist:
            boolean endtest = false;

            // Checks the run (except its last cell) for a striped candy of the same type; such a
            // run gets no new special.
            for (int o = start; o < column - 1; o++) {
              if (this.Candys[o][row].candyType == match_typ
                  && this.Candys[o][row].subType == 1) {
                endtest = true;
              }
            }

            // Test ob gleicher anderer Shape in dieser Reihe enhalten ist:
            if (column < this.colums) {
              // Also no new special when the cell right after the run is a striped candy of the
              // same type.
              if (this.Candys[column][row].candyType == match_typ
                  && this.Candys[column][row].subType == 1) {
                endtest = true;
              }
            }

            // Genau 4 gleiche Kugeln:
            if (horizontal_count == 4) {

              if (endtest == false) {

                // GP SOUND
                this.special_create_sound = true;

                // During a player move the special may be moved to the swapped cell whose candy
                // has the run's type; in a cascade it stays where it is marked.
                if (this.selectPosX1 != -1) {
                  if (this.Candys[this.selectPosX1][this.selectPosY1].candyType == match_typ) {
                    this.selectPosX_Bla = this.selectPosX1;
                    this.selectPosY_Bla = this.selectPosY1;
                    this.selectPosX_Bla2 = this.selectPosX2;
                    this.selectPosY_Bla2 = this.selectPosY2;
                  } else {
                    if (this.Candys[this.selectPosX2][this.selectPosY2].candyType == match_typ) {
                      this.selectPosX_Bla = this.selectPosX2;
                      this.selectPosY_Bla = this.selectPosY2;
                      this.selectPosX_Bla2 = this.selectPosX1;
                      this.selectPosY_Bla2 = this.selectPosY1;
                    }
                  }
                }

                // Candy 1
                this.Candys[column - 1][row].transformToSpecial = true;
                // Marks column - 1, the rightmost cell of the run; with the example above that is
                // column 4.
                this.Candys[column - 1][row].origCandyType =
                    this.Candys[column - 1][row].candyType;
                this.Candys[column - 1][row].transformDirection = 1;

                this.Candys[column - 1][row].wasChanged = true;
                // All four cells are added and marked so the later plain scan does not take them
                // again.
                PosXMatches.add(column - 1);
                PosYMatches.add(row);

                // Candy 2
                this.Candys[column - 2][row].wasChanged = true;
                PosXMatches.add(column - 2);
                PosYMatches.add(row);

                // Candy 3
                this.Candys[column - 3][row].wasChanged = true;
                PosXMatches.add(column - 3);
                PosYMatches.add(row);

                // Candy 4
                this.Candys[column - 4][row].wasChanged = true;
                PosXMatches.add(column - 4);
                PosYMatches.add(row);

                // First free slot, count 4; the popup x uses column - 1 like the plain scan.
                if (!this.chain1Done) {
                  this.chain1Done = true;
                  this.chainsHorizontal[0] = 4;
                  this.posXH[0] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain2Done) {
                  this.chain2Done = true;
                  this.chainsHorizontal[1] = 4;
                  this.posXH[1] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain3Done) {
                  this.chain3Done = true;
                  this.chainsHorizontal[2] = 4;
                  this.posXH[2] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain4Done) {
                  this.chain4Done = true;
                  this.chainsHorizontal[3] = 4;
                  this.posXH[3] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                }

              }
            }
            // column already points past the run, so the increment below is skipped.
            continue;
          }
        }
        column++;
      }
    }
  }

  /**
   * Runs of exactly five in a row, marked for a super-special cookie at the rightmost cell; unlike
   * the four detector it does not stop at striped candies.
   */
  public void detectAllMatches_horizontal_CreateSuperSpecial() {

    // Prüfe alle horizontalen Kugeln
    for (int row = 0; row < this.rows; row++) {
      int column = 0;
      while (column < this.colums - 2) {

        int horizontal_count = 0;

        // Leere Felder, Münzen (15-20) und Schokolade (90) bilden keine Reihe
        if (this.Candys[column][row].candyType != 0
            && this.Candys[column][row].candyType != 15
            && this.Candys[column][row].candyType != 16
            && this.Candys[column][row].candyType != 17
            && this.Candys[column][row].candyType != 18
            && this.Candys[column][row].candyType != 19
            && this.Candys[column][row].candyType != 20
            && this.Candys[column][row].candyType != 90) {

          int match_typ = this.Candys[column][row].candyType;

          if (this.Candys[column + 1][row].candyType == match_typ
              && this.Candys[column + 2][row].candyType == match_typ
              && !this.Candys[column + 1][row].wasChanged
              && !this.Candys[column + 2][row].wasChanged) {

            // Counts the first cell, then the while loop adds every following unmarked cell of the
            // same type.
            ++horizontal_count;
            ++column;

            // Spalte mit gleichen Kugeln Prüfen
            while (column < this.colums
                && this.Candys[column][row].candyType == match_typ
                && this.Candys[column][row].wasChanged == false) {
              ++horizontal_count;
              ++column;
            }

            // Never set here, so every five-run qualifies.
            boolean endtest = false;

            // Genau 5 gleiche Kugeln:
            if (horizontal_count == 5) {

              if (endtest == false) {

                // GP SOUND
                this.superspecial_create_sound = true;

                if (this.selectPosX1 != -1) {
                  if (this.Candys[this.selectPosX1][this.selectPosY1].candyType == match_typ) {
                    this.selectPosX_Bla_SuperSpecial = this.selectPosX1;
                    this.selectPosY_Bla_SuperSpecial = this.selectPosY1;
                    this.selectPosX_Bla2_SuperSpecial = this.selectPosX2;
                    this.selectPosY_Bla2_SuperSpecial = this.selectPosY2;
                  } else {
                    if (this.Candys[this.selectPosX2][this.selectPosY2].candyType == match_typ) {
                      this.selectPosX_Bla_SuperSpecial = this.selectPosX2;
                      this.selectPosY_Bla_SuperSpecial = this.selectPosY2;
                      this.selectPosX_Bla2_SuperSpecial = this.selectPosX1;
                      this.selectPosY_Bla2_SuperSpecial = this.selectPosY1;
                    }
                  }
                }

                // Candy 1
                this.Candys[column - 1][row].transformToSuperSpecial = true;
                // The transform is completed in detectAllMatches, with the rightmost cell (column
                // - 1) as the default place.
                this.Candys[column - 1][row].origCandyType =
                    this.Candys[column - 1][row].candyType;
                this.Candys[column - 1][row].transformDirection = 1;

                this.Candys[column - 1][row].wasChanged = true;
                PosXMatches.add(column - 1);
                PosYMatches.add(row);

                // Candy 2
                this.Candys[column - 2][row].wasChanged = true;
                PosXMatches.add(column - 2);
                PosYMatches.add(row);

                // Candy 3
                this.Candys[column - 3][row].wasChanged = true;
                PosXMatches.add(column - 3);
                PosYMatches.add(row);

                // Candy 4
                this.Candys[column - 4][row].wasChanged = true;
                PosXMatches.add(column - 4);
                PosYMatches.add(row);

                // Candy 5
                this.Candys[column - 5][row].wasChanged = true;
                PosXMatches.add(column - 5);
                PosYMatches.add(row);

                // Count 5 in the first free slot, scoring 250*combo.
                if (!this.chain1Done) {
                  this.chain1Done = true;
                  this.chainsHorizontal[0] = 5;
                  this.posXH[0] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain2Done) {
                  this.chain2Done = true;
                  this.chainsHorizontal[1] = 5;
                  this.posXH[1] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain3Done) {
                  this.chain3Done = true;
                  this.chainsHorizontal[2] = 5;
                  this.posXH[2] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain4Done) {
                  this.chain4Done = true;
                  this.chainsHorizontal[3] = 5;
                  this.posXH[3] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                }

              }

            }
            // column is already past the run.
            continue;
          }
        }
        column++;
      }
    }
  }

  /**
   * Clears every horizontal run of three or more unmarked equal candies: each cell is added to the
   * match lists, marked, and counted into the first free chain slot, whose done flag is set after
   * the run so the next run takes the next slot. A striped candy in the run clears its whole row.
   */
  public void detectAllMatches_horizontal() {

    // Prüfe alle horizontalen Kugeln
    for (int row = 0; row < this.rows; row++) {
      int column = 0;
      while (column < this.colums - 2) {

        // Leere Felder, Münzen (15-20) und Schokolade (90) bilden keine Reihe
        if (this.Candys[column][row].candyType != 0
            && this.Candys[column][row].candyType != 15
            && this.Candys[column][row].candyType != 16
            && this.Candys[column][row].candyType != 17
            && this.Candys[column][row].candyType != 18
            && this.Candys[column][row].candyType != 19
            && this.Candys[column][row].candyType != 20
            && this.Candys[column][row].candyType != 90) {

          int match_typ = this.Candys[column][row].candyType;

          // All three cells must be unmarked, so shapes and four/five runs found earlier are not
          // counted again.
          if (this.Candys[column + 1][row].candyType == match_typ
              && this.Candys[column + 2][row].candyType == match_typ
              && !this.Candys[column][row].wasChanged
              && !this.Candys[column + 1][row].wasChanged
              && !this.Candys[column + 2][row].wasChanged) {

            // Plain runs play the combo sound, whose number rises with combo.
            this.matchSound = true;

            // Spalte mit gleichen Kugeln Prüfen
            do {
              this.PosXMatches.add(column);
              this.PosYMatches.add(row);
              this.Candys[column][row].wasChanged = true;

              // A fifth run finds all four slots taken and is cleared without being scored.
              if (!chain1Done) {
                this.chainsHorizontal[0]++;
                // The popup is placed one cell left of the current cell and moves along with the
                // run.
                this.posXH[0] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                this.posYH[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain2Done) {
                this.chainsHorizontal[1]++;
                this.posXH[1] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                this.posYH[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain3Done) {
                this.chainsHorizontal[2]++;
                this.posXH[2] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                this.posYH[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain4Done) {
                this.chainsHorizontal[3]++;
                this.posXH[3] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                this.posYH[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              }

              //************************
              // Shape: alle Kugeln dieser Reihe bis auf Münzen und Super-Spezial-Bonbons zerstören
              if (this.Candys[column][row].subType == 1) {
                int count = 0;
                for (int m = 0; m < this.colums; m++) {
                  if (this.Candys[m][row].candyType != 0
                      && this.Candys[m][row].candyType != 15
                      && this.Candys[m][row].candyType != 16
                      && this.Candys[m][row].candyType != 17
                      && this.Candys[m][row].candyType != 18
                      && this.Candys[m][row].candyType != 19
                      && this.Candys[m][row].candyType != 20
                      && this.Candys[m][row].candyType != 30
                      && this.Candys[m][row].candyType != 31
                      && this.Candys[m][row].candyType != 32
                      && this.Candys[m][row].candyType != 33
                      && this.Candys[m][row].candyType != 34
                      && this.Candys[m][row].candyType != 35) {
                    count++;
                    this.PosXMatches.add(m);
                    this.PosYMatches.add(row);
                    this.Candys[m][row].wasChanged = true;
                    this.Candys[m][row].destroyChoko = false;
                  }
                }
                // The slot's count is replaced by 65 plus the cells cleared; a row with one hole
                // clears 8 cells and scores (65 + 8)*50*combo = 3650*combo.
                int counter_addScore = 65 + count;

                if (!this.chain1Done) {
                  this.chainsHorizontal[0] = counter_addScore;
                  this.posXH[0] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                      * this.candyWidth);
                } else if (!this.chain2Done) {
                  this.chainsHorizontal[1] = counter_addScore;
                  this.posXH[1] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                      * this.candyWidth);
                } else if (!this.chain3Done) {
                  this.chainsHorizontal[2] = counter_addScore;
                  this.posXH[2] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                      * this.candyWidth);
                } else if (!this.chain4Done) {
                  this.chainsHorizontal[3] = counter_addScore;
                  this.posXH[3] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                      * this.candyWidth);
                }

                // Cleared to 0 so the same stripe cannot fire again in this call.
                this.Candys[column][row].subType = 0;
                // The stripe sound replaces the plain match sound, and match_4_Shape raises combo
                // once more.
                this.matchSound = false;
                this.match_4_Shape = true;
              }
              //***********************

              ++column;
            } while (column < this.colums
                && this.Candys[column][row].candyType == match_typ
                && this.Candys[column][row].wasChanged == false);

            // Marks every slot that now holds a count as taken, closing the slot this run used.
            if (this.chainsHorizontal[0] > 0) {
              this.chain1Done = true;
            }
            if (this.chainsHorizontal[1] > 0) {
              this.chain2Done = true;
            }
            if (this.chainsHorizontal[2] > 0) {
              this.chain3Done = true;
            }
            if (this.chainsHorizontal[3] > 0) {
              this.chain4Done = true;
            }
            // column already points past the run, so the outer increment is skipped.
            continue;
          }
        }
        column++;
      }
    }
  }

  /**
   * Vertical counterpart of detectAllMatches_horizontal with the same slot and stripe rules; a
   * striped candy clears its whole column.
   */
  public void detectAllMatches_vertical() {

    // Prüfe alle vertikalen Kugeln
    for (int column = 0; column < this.colums; column++) {
      int row = 0;
      while (row < this.rows - 2) {

        // Leere Felder, Münzen (15-20) und Schokolade (90) bilden keine Reihe
        if (this.Candys[column][row].candyType != 0
            && this.Candys[column][row].candyType != 15
            && this.Candys[column][row].candyType != 16
            && this.Candys[column][row].candyType != 17
            && this.Candys[column][row].candyType != 18
            && this.Candys[column][row].candyType != 19
            && this.Candys[column][row].candyType != 20
            && this.Candys[column][row].candyType != 90) {

          int match_typ = this.Candys[column][row].candyType;

          if (this.Candys[column][row + 1].candyType == match_typ
              && this.Candys[column][row + 2].candyType == match_typ
              && !this.Candys[column][row].wasChanged
              && !this.Candys[column][row + 1].wasChanged
              && !this.Candys[column][row + 2].wasChanged) {

            this.matchSound = true;

            // Spalte mit gleichen Kugeln Prüfen
            do {
              // Each cell of the run is added and marked before the next is examined.
              this.PosXMatches.add(column);
              this.PosYMatches.add(row);
              this.Candys[column][row].wasChanged = true;

              // Slots fill in order; chain1Done to chain4Done were reset just before the second
              // plain scan, so this scan starts at slot 0 of chainsVertical even if a four/five
              // detector already wrote there.
              if (!chain1Done) {
                this.chainsVertical[0]++;
                this.posXV[0] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                this.posYV[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain2Done) {
                this.chainsVertical[1]++;
                this.posXV[1] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                this.posYV[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain3Done) {
                this.chainsVertical[2]++;
                this.posXV[2] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                this.posYV[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain4Done) {
                this.chainsVertical[3]++;
                this.posXV[3] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                this.posYV[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              }

              //************************
              // Shape: alle Kugeln dieser Spalte bis auf Münzen und Super-Spezial-Bonbons zerstören
              if (this.Candys[column][row].subType == 1) {
                // The stripe clears the column except holes, coins and super-special cookies.
                int count = 0;
                for (int m = 0; m < this.rows; m++) {
                  if (this.Candys[column][m].candyType != 0
                      && this.Candys[column][m].candyType != 15
                      && this.Candys[column][m].candyType != 16
                      && this.Candys[column][m].candyType != 17
                      && this.Candys[column][m].candyType != 18
                      && this.Candys[column][m].candyType != 19
                      && this.Candys[column][m].candyType != 20
                      && this.Candys[column][m].candyType != 30
                      && this.Candys[column][m].candyType != 31
                      && this.Candys[column][m].candyType != 32
                      && this.Candys[column][m].candyType != 33
                      && this.Candys[column][m].candyType != 34
                      && this.Candys[column][m].candyType != 35) {
                    count++;
                    this.PosXMatches.add(column);
                    this.PosYMatches.add(m);
                    this.Candys[column][m].wasChanged = true;
                    this.Candys[column][m].destroyChoko = false;
                  }
                }
                // Same 65-plus-count score base as the horizontal stripe.
                int counter_addScore = 65 + count;

                if (!this.chain1Done) {
                  this.chainsVertical[0] = counter_addScore;
                  this.posXV[0] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                  this.posYV[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                      * this.candyWidth);
                } else if (!this.chain2Done) {
                  this.chainsVertical[1] = counter_addScore;
                  this.posXV[1] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                  this.posYV[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                      * this.candyWidth);
                } else if (!this.chain3Done) {
                  this.chainsVertical[2] = counter_addScore;
                  this.posXV[2] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                  this.posYV[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                      * this.candyWidth);
                } else if (!this.chain4Done) {
                  this.chainsVertical[3] = counter_addScore;
                  this.posXV[3] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                  this.posYV[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                      * this.candyWidth);
                }

                this.Candys[column][row].subType = 0;
                this.matchSound = false;
                this.match_4_Shape = true;
              }
              //***********************

              ++row;
            } while (row < this.rows
                && this.Candys[column][row].candyType == match_typ
                && this.Candys[column][row].wasChanged == false);

            // Closes the slots that hold a count.
            if (this.chainsVertical[0] > 0) {
              this.chain1Done = true;
            }
            if (this.chainsVertical[1] > 0) {
              this.chain2Done = true;
            }
            if (this.chainsVertical[2] > 0) {
              this.chain3Done = true;
            }
            if (this.chainsVertical[3] > 0) {
              this.chain4Done = true;
            }
            continue;
          }
        }
        row++;
      }
    }
  }

  /**
   * Handles a swap with a super-special cookie: every cell of superSpecialCookieMatchType is added
   * and marked with destroyChoko false, then both swapped cells are added. The bonus is
   * counter*750*combo, so clearing 12 cells at combo 1 scores 9000.
   */
  public void detectAllMatches_SuperSpecial() {
    int counter = 0;

    // Alle Kugeln des gleichen Typs wie das SuperSpecial markieren
    for (int i = 0; i < this.colums; i++) {

      // Walks the whole board; the cookie's partner has the match type and is counted here too.
      for (int j = 0; j < this.rows; j++) {

        if (this.Candys[i][j].candyType == this.superSpecialCookieMatchType) {
          this.PosXMatches.add(i);
          this.PosYMatches.add(j);
          this.Candys[i][j].wasChanged = true;
          this.Candys[i][j].destroyChoko = false;
          counter++;
        }
      }
    }

    // The two swapped cells are added after counting, so they are outside counter; selectPos still
    // holds them because detectAllMatches resets it only at its end.
    this.PosXMatches.add(this.selectPosX1);
    this.PosYMatches.add(this.selectPosY1);
    this.Candys[this.selectPosX1][this.selectPosY1].wasChanged = true;
    this.PosXMatches.add(this.selectPosX2);
    this.PosYMatches.add(this.selectPosY2);
    this.Candys[this.selectPosX2][this.selectPosY2].wasChanged = true;

    // Triggers the bonus and popup in detectAllMatches.
    this.chainSuperSpecialShape = true;

    // Anim
    this.posXSuperSpecial =
        (int) (this.candyWidth * 0.5 + this.selectPosX1 * this.candyWidth);
    // The popup is placed on the first selected cell.
    this.posYSuperSpecial =
        (int) ((this.rows * this.candyWidth)
            * 0.45 + this.selectPosY1 * this.candyWidth);

    this.counterSuperSpecial = counter;

    // Cleared so later cascade detections do not repeat the clear.
    this.isSuperSpecialCookieInSwap = false;
    this.isSuperSpecialCookieDestroySound = true;
  }

	/**
	 * One full detection round: resets all per-round state, runs the detectors in priority order
	 * (super-special swap, five-runs, T, L, four-runs, then plain runs, in the swap direction
	 * first), scores what they found, collects coins on end tiles, turns every matched cell into
	 * type 11, places new specials, and plans the fall animation. It returns true when any cell
	 * was matched, after playing sounds; otherwise it checks the win condition, resets combo and
	 * starts the unblock countdown.
	 */
	public boolean detectAllMatches()
	{
		PosXMatches.clear();
		PosYMatches.clear();
		// Fresh arrays each call, so no count or popup from an earlier round is scored again.
		chainsHorizontal = new int[4]; 
		posXH =  new int[4];
		posYH = new int[4];
		chainsVertical = new int[4];
		posXV = new int[4];
		posYV = new int[4];
		chain1Done = false;
		chain2Done = false;
		chain3Done = false;
		chain4Done = false;
		chainLShape = false;
		posXLShape = -2;
		posYLShape = -2;
		chainTShape = false;
		posXTShape = -2;
		posYTShape = -2;
		chainSuperSpecialShape = false;
		matchSound = false;
		match_L_Shape = false;
		match_T_Shape = false;
		match_4_Shape = false;
		special_create_sound = false;
		isSuperSpecialCookieDestroySound = false;
		superspecial_create_sound = false;
		choko_destroy_sound = false;

		// Each detector marks its cells wasChanged and later detectors skip marked cells, so the
		// order decides which shape claims a crossing; a five-run, for example, is never seen
		// again as a plain three.
		if (isSuperSpecialCookieInSwap == true){detectAllMatches_SuperSpecial();}
		
		detectAllMatches_horizontal_CreateSuperSpecial();
		detectAllMatches_vertical_CreateSuperSpecial();
		detectAllMatches_T_Shape();
		detectAllMatches_L_Shape();
		detectAllMatches_horizontal_CreateSpecials();
		detectAllMatches_vertical_CreateSpecials();		
		// The plain scan that runs first claims cells shared by a horizontal and a vertical run.
		if (movedir == 1)
		{
			detectAllMatches_horizontal();
			// Resetting the done flags lets the second scan fill its own array from slot 0.
			chain1Done = false;
			chain2Done = false;
			chain3Done = false;
			chain4Done = false;
			detectAllMatches_vertical();
		}
		else
		{		
			detectAllMatches_vertical();
			chain1Done = false;
			chain2Done = false;
			chain3Done = false;
			chain4Done = false;
			detectAllMatches_horizontal();			
		}

		// Bonuses: super-special 750 per cleared cell, L 8500, T 6500, and 50 per cell of each run
		// slot, all multiplied by combo, each with a floating popup.
		if(chainSuperSpecialShape){score += counterSuperSpecial*750*combo; tmpScores.add(new tmpScore(this, posXSuperSpecial, posYSuperSpecial, drawGiftEmpty, counterSuperSpecial*750*combo));}
		if(chainLShape){score += 8500*combo; tmpScores.add(new tmpScore(this, posXLShape, posYLShape, drawGiftEmpty, 8500*combo));}
		if(chainTShape){score += 6500*combo; tmpScores.add(new tmpScore(this, posXTShape, posYTShape, drawGiftEmpty, 6500*combo));}
		if(chainsHorizontal[0] > 0){score += chainsHorizontal[0]*50*combo; tmpScores.add(new tmpScore(this, posXH[0], posYH[0], drawGiftEmpty, chainsHorizontal[0]*50*combo));}
		if(chainsHorizontal[1] > 0){score += chainsHorizontal[1]*50*combo; tmpScores.add(new tmpScore(this, posXH[1], posYH[1], drawGiftEmpty, chainsHorizontal[1]*50*combo));}
		if(chainsHorizontal[2] > 0){score += chainsHorizontal[2]*50*combo; tmpScores.add(new tmpScore(this, posXH[2], posYH[2], drawGiftEmpty, chainsHorizontal[2]*50*combo));}
		if(chainsHorizontal[3] > 0){score += chainsHorizontal[3]*50*combo; tmpScores.add(new tmpScore(this, posXH[3], posYH[3], drawGiftEmpty, chainsHorizontal[3]*50*combo));}
		if(chainsVertical[0] > 0){score += chainsVertical[0]*50*combo; tmpScores.add(new tmpScore(this, posXV[0], posYV[0], drawGiftEmpty, chainsVertical[0]*50*combo));}
		if(chainsVertical[1] > 0){score += chainsVertical[1]*50*combo; tmpScores.add(new tmpScore(this, posXV[1], posYV[1], drawGiftEmpty, chainsVertical[1]*50*combo));}
		if(chainsVertical[2] > 0){score += chainsVertical[2]*50*combo; tmpScores.add(new tmpScore(this, posXV[2], posYV[2], drawGiftEmpty, chainsVertical[2]*50*combo));}
		if(chainsVertical[3] > 0){score += chainsVertical[3]*50*combo; tmpScores.add(new tmpScore(this, posXV[3], posYV[3], drawGiftEmpty, chainsVertical[3]*50*combo));}
		
		// coins lying on an end tile are collected
		for(int i = 0; i < rows; i++)
		{
			// wasChanged is cleared for every cell so the next round starts unmarked.
			for(int j = 0; j < colums; j++)
			{
				Candys[i][j].wasChanged = false;
				// A coin on an end tile is removed like a match and counted; a coin only leaves
				// the board this way.
				if (BackTiles[i][j].isEndTile && (Candys[i][j].candyType == 15 || Candys[i][j].candyType == 16 || Candys[i][j].candyType == 17 || Candys[i][j].candyType == 18 || Candys[i][j].candyType == 19 || Candys[i][j].candyType == 20))
				{
					PosXMatches.add(i);
					PosYMatches.add(j);
					collectedCoins++;
					myMainActivityReference.playSound(19);
				}
			}
		}

		// Every listed cell becomes 11 (cleared) and starts its shrink animation; a cell listed
		// twice is processed twice.
		for(int i = 0; i < PosXMatches.size(); i++)
		{
			Candys[PosXMatches.get(i)][PosYMatches.get(i)].candyType = 11;
			Candys[PosXMatches.get(i)][PosYMatches.get(i)].animationMillis = 0;
			Candys[PosXMatches.get(i)][PosYMatches.get(i)].isAllowedToAnimate = true;
			// subType 3 is reset to 0 when its cell is cleared.
			if (Candys[PosXMatches.get(i)][PosYMatches.get(i)].subType == 3){Candys[PosXMatches.get(i)][PosYMatches.get(i)].subType = 0;}
			
			// A cell cleared by an ordinary match also clears chocolate directly left, right,
			// above and below it; this stops chocolate spreading on the next Spawn_Chokolate call.
			if(Candys[PosXMatches.get(i)][PosYMatches.get(i)].destroyChoko)
			{
				if(PosXMatches.get(i)+1 < rows) 
				{
					if (Candys[PosXMatches.get(i)+1][PosYMatches.get(i)].candyType == 90)
					{
						Candys[PosXMatches.get(i)+1][PosYMatches.get(i)].candyType = 11;
						Candys[PosXMatches.get(i)+1][PosYMatches.get(i)].animationMillis = 0;
						Candys[PosXMatches.get(i)+1][PosYMatches.get(i)].isAllowedToAnimate = true;	
						spawn_choko_this_round = false;
						choko_destroy_sound = true;
					}
				}
				if(PosXMatches.get(i)-1 >= 0) 
				{
					if (Candys[PosXMatches.get(i)-1][PosYMatches.get(i)].candyType == 90)
					{
						Candys[PosXMatches.get(i)-1][PosYMatches.get(i)].candyType = 11;
						Candys[PosXMatches.get(i)-1][PosYMatches.get(i)].animationMillis = 0;
						Candys[PosXMatches.get(i)-1][PosYMatches.get(i)].isAllowedToAnimate = true;	
						spawn_choko_this_round = false;
						choko_destroy_sound = true;
					}
				}	
				if(PosYMatches.get(i)-1 >= 0) 
				{
					if (Candys[PosXMatches.get(i)][PosYMatches.get(i)-1].candyType == 90)
					{
						Candys[PosXMatches.get(i)][PosYMatches.get(i)-1].candyType = 11;
						Candys[PosXMatches.get(i)][PosYMatches.get(i)-1].animationMillis = 0;
						Candys[PosXMatches.get(i)][PosYMatches.get(i)-1].isAllowedToAnimate = true;	
						spawn_choko_this_round = false;
						choko_destroy_sound = true;
					}
				}
				if(PosYMatches.get(i)+1 < colums) 
				{
					if (Candys[PosXMatches.get(i)][PosYMatches.get(i)+1].candyType == 90)
					{
						Candys[PosXMatches.get(i)][PosYMatches.get(i)+1].candyType = 11;
						Candys[PosXMatches.get(i)][PosYMatches.get(i)+1].animationMillis = 0;
						Candys[PosXMatches.get(i)][PosYMatches.get(i)+1].isAllowedToAnimate = true;
						spawn_choko_this_round = false;
						choko_destroy_sound = true;
					}
				}
			}
			
			// Each processed entry lowers the cell's jelly by one; reaching 0 counts as one
			// collected jelly.
			if (Gelees[PosXMatches.get(i)][PosYMatches.get(i)].geleeLevel > 0)
			{
				Gelees[PosXMatches.get(i)][PosYMatches.get(i)].geleeLevel--;
				if (Gelees[PosXMatches.get(i)][PosYMatches.get(i)].geleeLevel <= 0)
				{
					collectedJellys++;
				}
			}
		}
		
		for(int i = 0; i < rows; i++)
		for(int j = 0; j < colums; j++)
		{
			// Restored so the next round's ordinary matches clear adjacent chocolate again.
			Candys[i][j].destroyChoko = true;
		}
		
		boolean select1Used = false;
		// Twelve passes over the board resolve every cell marked transformToSuperSpecial; the
		// break in each branch leaves only the innermost loop, so one marked cell per column is
		// handled per pass.
		for (int l = 0; l < 12; l++)
		{
			for(int i = 0; i < rows; i++)
			{
				for(int j = 0; j < colums; j++)
				{
					if (Candys[i][j].transformToSuperSpecial)
					{
						// Direction 1 comes from a horizontal five-run, so the cookie may move
						// along row j.
						if (Candys[i][j].transformDirection == 1)
						{
							// During a player move the cookie is placed on the swapped cell of
							// this row, the first transform using selectPosX_Bla_SuperSpecial and
							// later ones selectPosX_Bla2_SuperSpecial; in a cascade it stays on
							// the marked cell.
							if (selectPosX1 != -1)
							{
								if (select1Used == false)
								{
									Candys[selectPosX_Bla_SuperSpecial][j].transformDirection = 0;
									Candys[selectPosX_Bla_SuperSpecial][j].transformToSuperSpecial = false;
										// The new id is 30 plus the number of cookies already on
										// the board, so the first cookie is 30 and a second one
										// 31.
										int nextFreeSuperSpecialID = 30;
										for(int v = 0; v < rows; v++)
										{
											for(int  b = 0; b < colums; b++)
											{
												if (Candys[v][b].candyType == 30 || Candys[v][b].candyType == 31 || Candys[v][b].candyType == 32 || Candys[v][b].candyType == 33 || Candys[v][b].candyType == 34 || Candys[v][b].candyType == 35)
												{
													nextFreeSuperSpecialID++;
												}
											}
										}	
									Candys[selectPosX_Bla_SuperSpecial][j].candyType = nextFreeSuperSpecialID;
									// Not animated, so it is not shrunk away with the cleared
									// cells around it.
									Candys[selectPosX_Bla_SuperSpecial][j].isAllowedToAnimate = false;
									select1Used = true;
								}
								else
								{
									Candys[selectPosX_Bla2_SuperSpecial][j].transformDirection = 0;
									Candys[selectPosX_Bla2_SuperSpecial][j].transformToSuperSpecial = false;
										int nextFreeSuperSpecialID = 30;
										for(int v = 0; v < rows; v++)
										{
											for(int  b = 0; b < colums; b++)
											{
												if (Candys[v][b].candyType == 30 || Candys[v][b].candyType == 31 || Candys[v][b].candyType == 32 || Candys[v][b].candyType == 33 || Candys[v][b].candyType == 34 || Candys[v][b].candyType == 35)
												{
													nextFreeSuperSpecialID++;
												}
											}
										}	
									Candys[selectPosX_Bla2_SuperSpecial][j].candyType = nextFreeSuperSpecialID;
									Candys[selectPosX_Bla2_SuperSpecial][j].isAllowedToAnimate = false;

								}
							}
							else
							{
								Candys[i][j].transformDirection = 0;
								Candys[i][j].transformToSuperSpecial = false;
									int nextFreeSuperSpecialID = 30;
									for(int v = 0; v < rows; v++)
									{
										for(int  b = 0; b < colums; b++)
										{
											if (Candys[v][b].candyType == 30 || Candys[v][b].candyType == 31 || Candys[v][b].candyType == 32 || Candys[v][b].candyType == 33 || Candys[v][b].candyType == 34 || Candys[v][b].candyType == 35)
											{
												nextFreeSuperSpecialID++;
											}
										}
									}	
								Candys[i][j].candyType = nextFreeSuperSpecialID;
								Candys[i][j].isAllowedToAnimate = false;
							}

							
							// The marked cell loses its flags whether or not the cookie was moved
							// elsewhere, so it is never processed twice.
							Candys[i][j].transformDirection = 0;
							Candys[i][j].transformToSuperSpecial = false;
							Bitmap drawGiftSpecial = drawGift_Super_Special;
							

							if (selectPosX1 != -1)
							{					
								if (select1Used == false)
								{
									Candys[selectPosX_Bla_SuperSpecial][j].bmp = drawGiftSpecial;
									Candys[selectPosX_Bla_SuperSpecial][j].bmp_shrink = bmpCoinShrink;
								}
								else
								{
									Candys[selectPosX_Bla2_SuperSpecial][j].bmp = drawGiftSpecial;
									Candys[selectPosX_Bla2_SuperSpecial][j].bmp_shrink = bmpCoinShrink;
								}
							}
							else
							{
								Candys[i][j].bmp = drawGiftSpecial;
								Candys[i][j].bmp_shrink = bmpCoinShrink;
							}
							break;
						}
						else if (Candys[i][j].transformDirection == 2)
						{
							// Direction 2 comes from a vertical five-run, so the cookie may move
							// along column i.
							if (selectPosY2 != -1)
							{
								if (select1Used == false)
								{
									Candys[i][selectPosY_Bla_SuperSpecial].transformDirection = 0;
									Candys[i][selectPosY_Bla_SuperSpecial].transformToSuperSpecial = false;
										int nextFreeSuperSpecialID = 30;
										for(int v = 0; v < rows; v++)
										{
											for(int  b = 0; b < colums; b++)
											{
												if (Candys[v][b].candyType == 30 || Candys[v][b].candyType == 31 || Candys[v][b].candyType == 32 || Candys[v][b].candyType == 33 || Candys[v][b].candyType == 34 || Candys[v][b].candyType == 35)
												{
													nextFreeSuperSpecialID++;
												}
											}
										}	
									Candys[i][selectPosY_Bla_SuperSpecial].candyType = nextFreeSuperSpecialID;
									Candys[i][selectPosY_Bla_SuperSpecial].isAllowedToAnimate = false;
									select1Used = true;
								}
								else
								{
									Candys[i][selectPosY_Bla2_SuperSpecial].transformDirection = 0;
									Candys[i][selectPosY_Bla2_SuperSpecial].transformToSuperSpecial = false;
										int nextFreeSuperSpecialID = 30;
										for(int v = 0; v < rows; v++)
										{
											for(int  b = 0; b < colums; b++)
											{
												if (Candys[v][b].candyType == 30 || Candys[v][b].candyType == 31 || Candys[v][b].candyType == 32 || Candys[v][b].candyType == 33 || Candys[v][b].candyType == 34 || Candys[v][b].candyType == 35)
												{
													nextFreeSuperSpecialID++;
												}
											}
										}	
									Candys[i][selectPosY_Bla2_SuperSpecial].candyType = nextFreeSuperSpecialID;
									Candys[i][selectPosY_Bla2_SuperSpecial].isAllowedToAnimate = false;
								}
							}
							else
							{
								Candys[i][j].transformDirection = 0;
								Candys[i][j].transformToSuperSpecial = false;
									int nextFreeSuperSpecialID = 30;
									for(int v = 0; v < rows; v++)
									{
										for(int  b = 0; b < colums; b++)
										{
											if (Candys[v][b].candyType == 30 || Candys[v][b].candyType == 31 || Candys[v][b].candyType == 32 || Candys[v][b].candyType == 33 || Candys[v][b].candyType == 34 || Candys[v][b].candyType == 35)
											{
												nextFreeSuperSpecialID++;
											}
										}
									}	
								Candys[i][j].candyType = nextFreeSuperSpecialID;
								Candys[i][j].isAllowedToAnimate = false;
							}


							Candys[i][j].transformDirection = 0;
							Candys[i][j].transformToSuperSpecial = false;
							Bitmap drawGiftSpecial = drawGift_Super_Special;
							

							if (selectPosY2 != -1)
							{					
								if (select1Used == false)
								{
									Candys[i][selectPosY_Bla_SuperSpecial].bmp = drawGiftSpecial;
									Candys[i][selectPosY_Bla_SuperSpecial].bmp_shrink = bmpCoinShrink;
								}
								else
								{
									Candys[i][selectPosY_Bla2_SuperSpecial].bmp = drawGiftSpecial;
									Candys[i][selectPosY_Bla2_SuperSpecial].bmp_shrink = bmpCoinShrink;
								}
							}
							else
							{
								Candys[i][j].bmp = drawGiftSpecial;
								Candys[i][j].bmp_shrink = bmpCoinShrink;
							}
							break;
						}
					}
				}
			}
		}

		// Stripes are resolved the same way; select1Used starts over so the first stripe again
		// uses selectPosX_Bla or selectPosY_Bla.
		select1Used = false;
				
		for (int l = 0; l < 12; l++)
		{
			for(int i = 0; i < rows; i++)
			{
				for(int j = 0; j < colums; j++)
				{
					if (Candys[i][j].transformToSpecial)
					{
						if (Candys[i][j].transformDirection == 1)
						{
							if (selectPosX1 != -1)
							{
								if (select1Used == false)
								{
									Candys[selectPosX_Bla][j].transformDirection = 0;
									Candys[selectPosX_Bla][j].transformToSpecial = false;
									// The receiving cell gets the run's original colour back (the
									// cell was set to 11 above) and subType 1.
									Candys[selectPosX_Bla][j].candyType = Candys[i][j].origCandyType;
									Candys[selectPosX_Bla][j].subType = 1;
	
									Candys[selectPosX_Bla][j].isAllowedToAnimate = false;
									select1Used = true;
								}
								else
								{
									Candys[selectPosX_Bla2][j].transformDirection = 0;
									Candys[selectPosX_Bla2][j].transformToSpecial = false;
									Candys[selectPosX_Bla2][j].candyType = Candys[i][j].origCandyType;
									Candys[selectPosX_Bla2][j].subType = 1;
									Candys[selectPosX_Bla2][j].isAllowedToAnimate = false;
								}
							}
							else
							{
								Candys[i][j].transformDirection = 0;
								Candys[i][j].transformToSpecial = false;
								Candys[i][j].candyType = Candys[i][j].origCandyType;
								Candys[i][j].subType = 1;
								Candys[i][j].isAllowedToAnimate = false;
							}
							
							Candys[i][j].transformDirection = 0;
							Candys[i][j].transformToSpecial = false;
		
							Bitmap drawGiftSpecial = null;
	
							// Picks the striped image matching the original colour 1 to 7.
							switch(Candys[i][j].origCandyType)
							{
								case 1:drawGiftSpecial = drawGift1_Special;break;
								case 2:drawGiftSpecial = drawGift2_Special;break;
								case 3:drawGiftSpecial = drawGift3_Special;break;
								case 4:drawGiftSpecial = drawGift4_Special;break;
								case 5:drawGiftSpecial = drawGift5_Special;break;
								case 6:drawGiftSpecial = drawGift6_Special;break;
								case 7:drawGiftSpecial = drawGift7_Special;break;
							}
	
							if (selectPosX1 != -1)
							{					
								if (select1Used == false)
								{
									Candys[selectPosX_Bla][j].bmp = drawGiftSpecial;
								}
								else
								{
									Candys[selectPosX_Bla2][j].bmp = drawGiftSpecial;
								}
							}
							else
							{
								Candys[i][j].bmp = drawGiftSpecial;
							}
							break;
						}
						else if (Candys[i][j].transformDirection == 2)
						{
							// Vertical stripes may move along column i to the swapped cell's row.
							if (selectPosY2 != -1)
							{
								if (select1Used == false)
								{
									Candys[i][selectPosY_Bla].transformDirection = 0;
									Candys[i][selectPosY_Bla].transformToSpecial = false;
									Candys[i][selectPosY_Bla].candyType = Candys[i][j].origCandyType;
									Candys[i][selectPosY_Bla].subType = 1;

									Candys[i][selectPosY_Bla].isAllowedToAnimate = false;
									select1Used = true;
								}
								else
								{
									Candys[i][selectPosY_Bla2].transformDirection = 0;
									Candys[i][selectPosY_Bla2].transformToSpecial = false;
									Candys[i][selectPosY_Bla2].candyType = Candys[i][j].origCandyType;
									Candys[i][selectPosY_Bla2].subType = 1;
									Candys[i][selectPosY_Bla2].isAllowedToAnimate = false;
								}
							}
							else
							{
								Candys[i][j].transformDirection = 0;
								Candys[i][j].transformToSpecial = false;
								Candys[i][j].candyType = Candys[i][j].origCandyType;
								Candys[i][j].subType = 1;
								Candys[i][j].isAllowedToAnimate = false;
							}
							
							Candys[i][j].transformDirection = 0;
							Candys[i][j].transformToSpecial = false;
		
							Bitmap drawGiftSpecial = null;
	
							switch(Candys[i][j].origCandyType)
							{
								case 1:drawGiftSpecial = drawGift1_Special;break;
								case 2:drawGiftSpecial = drawGift2_Special;break;
								case 3:drawGiftSpecial = drawGift3_Special;break;
								case 4:drawGiftSpecial = drawGift4_Special;break;
								case 5:drawGiftSpecial = drawGift5_Special;break;
								case 6:drawGiftSpecial = drawGift6_Special;break;
								case 7:drawGiftSpecial = drawGift7_Special;break;
							}
	
							if (selectPosY2 != -1)
							{					
								if (select1Used == false)
								{
									Candys[i][selectPosY_Bla].bmp = drawGiftSpecial;
								}
								else
								{
									Candys[i][selectPosY_Bla2].bmp = drawGiftSpecial;
								}
							}
							else
							{
								Candys[i][j].bmp = drawGiftSpecial;
							}
							break;
						}
					}
				}
			}
		}
		
		
		// Snapshot of the board for the fall animation: positions copied, faktor zero and nothing
		// moving, with cleared cells drawn blank.
		for(int i = 0; i < rows; i++)
		{
			for(int j = 0; j < colums; j++)
			{
				tmpMoveCandys[i][j].x = Candys[i][j].x;
				tmpMoveCandys[i][j].y = Candys[i][j].y;
				tmpMoveCandys[i][j].faktor = 0;
				tmpMoveCandys[i][j].isAllowedToMove = false;
				if (Candys[i][j].candyType == 11) { tmpMoveCandys[i][j].bmp = drawGiftEmpty; } 
				else
				{
					tmpMoveCandys[i][j].bmp = Candys[i][j].bmp;
				}
			}
		}
		
		boolean nextRow;
		
		// Problem: falling of cookies 
		// Brute Force method
		
		for(int i = rows-1; i >= 0; i--)
		{
			// Each column is processed once, from its lowest cleared cell upward; nextRow stops
			// the row loop after that.
			nextRow = false;
			
			for(int j = colums-1; j >= 0; j--)
			{
				if ( Candys[i][j].candyType == 11 )
				{
					// Counts the cleared cells going up from the lowest one; for rows 8 and 7
					// cleared and row 6 filled it is 2.
					int chainlenght = 0;
					int v = 0;
					boolean done = false;
					
					while(!done)
					{
						if (j-v < 0) 
						{
							chainlenght = v; 
							break;
						}
						
						if(Candys[i][j-v].candyType != 11 ) 
						{							 
							chainlenght = v; 
							break;
						}
						v++;
					}	
										
					boolean done2 = false;
					int v2 = 1;
					// Every filled cell above the gap gets faktor equal to the gap, so with a gap
					// of 2 the cells at rows 6, 5 and up fall 2 until another cleared cell is met.
					while(!done2)
					{
						if (j-chainlenght-v2+1 < 0) {break;} // if reach left border
						
						if(Candys[i][j-chainlenght+1-v2].candyType != 11 )
						{
							tmpMoveCandys[i][j-chainlenght-v2+1].isAllowedToMove = true; 
							tmpMoveCandys[i][j-chainlenght-v2+1].faktor = chainlenght; 
							v2++;
						}							 
						else
						{
							// A second gap: its length is added, so cells above both gaps get
							// faktor gap1 + gap2.
							int chainlenght2 = 0;
							int v3 = 0;	
							boolean done3 = false;						

							while(!done3)
							{
								if (j-v3-chainlenght-v2+1 < 0) {chainlenght2 = v3; break;}

								if(Candys[i][j-v3-chainlenght-v2+1].candyType != 11 )
								{	
									chainlenght2 = v3; 
									break;
								}							
								v3++;
							}		
							
							boolean done4 = false;
							int v4 = 1;
							while(!done4)
							{	
								if (j-v3+1-chainlenght-v2+1-v4 < 0) {break;}
									if(Candys[i][j-v3+1-chainlenght-v2+1-v4].candyType != 11 )
									{
										tmpMoveCandys[i][j-v3+1-chainlenght-v2+1-v4].isAllowedToMove = true; 
										tmpMoveCandys[i][j-v3+1-chainlenght-v2+1-v4].faktor = chainlenght+chainlenght2; 								
										v4++;
									}							 
									else
									{
										// A third gap, handled the same way with a running sum.
										int chainlenght3 = 0;
										int v5 = 0;											
										boolean done5 = false;
										
										while(!done5)
										{
											if (j-v3+1-chainlenght-v2+1-v4-v5 < 0) {chainlenght3 = v5; break;}
											
											if(Candys[i][j-v3-chainlenght-v2+1-v5].candyType != 11 )
											{
												chainlenght3 = v5; 
												break;
											}
											v5++;							
										}							
										boolean done6 = false;
										int v6 = 1;
										
										while(!done6)
										{
											if (j-v3+1-chainlenght-v2+1-v4-v6-v5+1 < 0) {break;}
											if(Candys[i][j-v3+1-chainlenght-v2+1-v4-v6-v5+1].candyType != 11 )
											{
												tmpMoveCandys[i][j-v3+1-chainlenght-v2+1-v4-v6-v5+1].isAllowedToMove = true; 
												tmpMoveCandys[i][j-v3+1-chainlenght-v2+1-v4-v6-v5+1].faktor = chainlenght+chainlenght2+chainlenght3;
												v6++;
											}							 
											else
											{
												// A fourth gap; cells above it get the sum of all
												// four lengths, and a fifth gap ends the planning
												// for this column.
												int chainlenght4 = 0;
												int v7 = 0;											
												boolean done7 = false;
												
												while(!done7)
												{
													if (j-v3+1-chainlenght-v2+1-v4-v5+1-v6-v7 < 0) {chainlenght4 = v7; break;}
													
													if(Candys[i][j-v3+1-chainlenght-v2+1-v4-v5+1-v6-v7].candyType != 11 )
													{
														chainlenght4 = v7; 
														break;
													}
													v7++;							
												}							
												
												boolean done8 = false;
												int v8 = 1;
												while(!done8)
												{
													if (j-v3+1-chainlenght-v2+1-v4-v5+1-v6-v7+1-v8 < 0) {break;}
													if(Candys[i][j-v3+1-chainlenght-v2+1-v4-v5+1-v6-v7+1-v8].candyType != 11 )
													{
														tmpMoveCandys[i][j-v3+1-chainlenght-v2+1-v4-v5+1-v6-v7+1-v8].isAllowedToMove = true; 
														tmpMoveCandys[i][j-v3+1-chainlenght-v2+1-v4-v5+1-v6-v7+1-v8].faktor = chainlenght+chainlenght2+chainlenght3+chainlenght4;
														v8++;
													} 
													else
													{	
														break;
													}
												}		
												break;
											}
										}
										break;
									}							
								}
							break;
						}	
					}

					// After the first cleared cell the column is done, since the nested loops
					// already covered the cells above it.
					nextRow = true;
				}
				
				if (nextRow) { break; }
			}
		}

		// A moving cell directly above a hole (type 0) gets one more unit of faktor.
		for(int i = 0; i < rows; i++)
		{
			for(int j = 0; j < colums; j++)
			{
				if (tmpMoveCandys[i][j].isAllowedToMove)
					if (j+1 < colums)
						if (Candys[i][j+1].candyType == 0) 
							tmpMoveCandys[i][j].faktor++;
			}
		}
		
		// Clears the selection: the swap is finished for good, and -1 tells the next detection it
		// is a cascade.
		selectPosX1 = -1;
		selectPosY1 = -1;
		selectPosX2 = -1;
		selectPosY2 = -1;
		tmpMoveCandysFlagTriggerMillis = 0;
		// drawCandys starts the 9-frame snapshot fall after 15 frames, the same delay fill_holes
		// waits before compacting the board.
		tmpMoveCandysFlagTrigger = true;
		
		if (PosXMatches.size() > 0)
		{
			// Plain runs play sound combo+2, so each cascade step plays a higher sound; combo then
			// grows.
			if(matchSound) { myMainActivityReference.playSound(combo+2); combo++;}
			if(match_L_Shape) {myMainActivityReference.playSound(15);}
			if(match_T_Shape) {myMainActivityReference.playSound(15);}
			// Stripe clears also raise combo.
			if(match_4_Shape) {myMainActivityReference.playSound(18); combo++;}
			if(special_create_sound) {myMainActivityReference.playSound(16);}
			if(isSuperSpecialCookieDestroySound) {myMainActivityReference.playSound(17);}
			if(superspecial_create_sound) {myMainActivityReference.playSound(14);}
			if(choko_destroy_sound) {myMainActivityReference.playSound(23);}
			return true;
		}
		else
		{
			// With nothing matched the board is settled: the win condition is checked and the
			// 15-frame countdown will unblock touches and check for moves.
			checkWinCondition();
			combo = 1;
			isDisplayBlockedTrigger = true;
			isDisplayBlockedTriggerMillis = 0;
			return false;
		}
	}

    /**
     * Waits 15 frames and then moves every cleared cell to the top of its column by swapping its
     * type, subType and images with the cell above, so the Candy objects and their positions never
     * move. A tile above with isVisible 0 is jumped over once, to the cell two above. Afterwards
     * it arms the one-frame refill and the next free cascade timer.
     */
    public void fill_holes() {
        if (fillHolesFlag == true) {
            fillHolesMillis++;

            if (fillHolesMillis >= 15) {
                // Twelve full sweeps; within one sweep a cleared cell already rises as far as it
                // can, because the scan moves up along with it. Example: only row 8 cleared, rows
                // 0 to 7 filled; the swaps at rows 8, 7, ... 1 carry the cleared type to row 0.
                for (int j = 0; j < 12; j++) {
                    for (int i = colums - 1; i >= 0; i--) {
                        for (int k = rows - 1; k >= 0; k--) {
                            // A cell is only moved up when the cell above exists (k - 1 >= 0).
                            if ((Candys[i][k].candyType == 11) && (k - 1 >= 0))
                                if (BackTiles[i][k - 1].isVisible != 0) {
                                    int temp_candyType = Candys[i][k].candyType;
                                    int temp_subType = Candys[i][k].subType;
                                    Bitmap temp_bmp = Candys[i][k].bmp;

                                    Bitmap[] temp_bmp_shrink = Candys[i][k].bmp_shrink;

                                    int bottom_temp_candyType = Candys[i][k - 1].candyType;
                                    int bottom_temp_subType = Candys[i][k - 1].subType;

                                    Bitmap bottom_temp_bmp = Candys[i][k - 1].bmp;
                                    Bitmap[] bottom_temp_bmp_shrink = Candys[i][k - 1].bmp_shrink;

                                    Candys[i][k - 1].bmp = temp_bmp;
                                    Candys[i][k - 1].bmp_shrink = temp_bmp_shrink;
                                    Candys[i][k - 1].candyType = temp_candyType;
                                    Candys[i][k - 1].subType = temp_subType;

                                    Candys[i][k].bmp = bottom_temp_bmp;
                                    Candys[i][k].bmp_shrink = bottom_temp_bmp_shrink;
                                    Candys[i][k].candyType = bottom_temp_candyType;
                                    Candys[i][k].subType = bottom_temp_subType;
                                } else if ((k - 2 >= 0) && BackTiles[i][k - 2].isVisible != 0) {
                                    int temp_candyType = Candys[i][k].candyType;
                                    int temp_subType = Candys[i][k].subType;
                                    Bitmap temp_bmp = Candys[i][k].bmp;
                                    Bitmap[] temp_bmp_shrink = Candys[i][k].bmp_shrink;

                                    int bottom_temp_candyType = Candys[i][k - 2].candyType;
                                    int bottom_temp_subType = Candys[i][k - 2].subType;
                                    Bitmap bottom_temp_bmp = Candys[i][k - 2].bmp;
                                    Bitmap[] bottom_temp_bmp_shrink = Candys[i][k - 2].bmp_shrink;

                                    Candys[i][k - 2].bmp = temp_bmp;
                                    Candys[i][k - 2].bmp_shrink = temp_bmp_shrink;
                                    Candys[i][k - 2].candyType = temp_candyType;
                                    Candys[i][k - 2].subType = temp_subType;

                                    Candys[i][k].bmp = bottom_temp_bmp;
                                    Candys[i][k].bmp_shrink = bottom_temp_bmp_shrink;
                                    Candys[i][k].candyType = bottom_temp_candyType;
                                    Candys[i][k].subType = bottom_temp_subType;
                                }
                        }
                    }
                }

                fillHolesMillis = 0;
                fillHolesFlag = false;

                // renewEmptyCandys refills the top cells on the next call of
                // renewEmptyCandysAndRunTimers.
                renewEmptyCandysMillis = 0;
                renewEmptyCandysFlag = true;

                // Arms the first unused timer; once all ten have been used since the last reset,
                // no timer is armed.
                if (timer1WasInvoked == false) {
                    timer1WasInvoked = true;
                    timer1Flag = true;
                    timer1Millis = 0;
                } else if (timer2WasInvoked == false) {
                    timer2WasInvoked = true;
                    timer2Flag = true;
                    timer2Millis = 0;
                } else if (timer3WasInvoked == false) {
                    timer3WasInvoked = true;
                    timer3Flag = true;
                    timer3Millis = 0;
                } else if (timer4WasInvoked == false) {
                    timer4WasInvoked = true;
                    timer4Flag = true;
                    timer4Millis = 0;
                } else if (timer5WasInvoked == false) {
                    timer5WasInvoked = true;
                    timer5Flag = true;
                    timer5Millis = 0;
                } else if (timer6WasInvoked == false) {
                    timer6WasInvoked = true;
                    timer6Flag = true;
                    timer6Millis = 0;
                } else if (timer7WasInvoked == false) {
                    timer7WasInvoked = true;
                    timer7Flag = true;
                    timer7Millis = 0;
                } else if (timer8WasInvoked == false) {
                    timer8WasInvoked = true;
                    timer8Flag = true;
                    timer8Millis = 0;
                } else if (timer9WasInvoked == false) {
                    timer9WasInvoked = true;
                    timer9Flag = true;
                    timer9Millis = 0;
                } else if (timer10WasInvoked == false) {
                    timer10WasInvoked = true;
                    timer10Flag = true;
                    timer10Millis = 0;
                }
            }
        }
    }

    /**
     * Plays the reverse animation for a rejected swap over nine updates and then snaps both
     * candies to their saved positions, clears their dir, and starts the 15-frame unblock
     * countdown. moveCandys already restored the array, so only positions change here.
     */
    public void moveCandys_UnDo() {
        if (unDoMoveAnimationFlag == true) {
            unDoMoveAnimationMillis++;
            // Same nine-update animation length as the swap.
            if (unDoMoveAnimationMillis <= 9) {
                for (int i = 0; i < colums; i++) {
                    for (int j = 0; j < rows; j++) {
                        Candys[i][j].update();
                    }
                }
            } else {
                unDoMoveAnimationMillis = 0;
                unDoMoveAnimationFlag = false;

                Candys[selectPosX1][selectPosY1].dir = 'x';
                Candys[selectPosX2][selectPosY2].dir = 'x';

                // The second candy is back in its own slot, so it gets its own saved position.
                Candys[selectPosX2][selectPosY2].x = origX2;
                Candys[selectPosX2][selectPosY2].y = origY2;

                Candys[selectPosX1][selectPosY1].x = origX1;
                Candys[selectPosX1][selectPosY1].y = origY1;

                // Stays blocked until the countdown in onDraw ends, which then also checks for
                // possible moves.
                isDisplayBlocked = true;
                isDisplayBlockedTrigger = true;
                isDisplayBlockedTriggerMillis = 0;

                // Selection cleared; no detection ran for this move.
                selectPosX1 = -1;
                selectPosY1 = -1;
                selectPosX2 = -1;
                selectPosY2 = -1;
            }
        }
    }

    /**
     * Draws back tiles, then either the real candies or, during the 9-frame fall animation, the
     * tmpMoveCandys snapshot, and finally the jelly layer over everything. It also advances the
     * fall animation's counters, which is why onDraw calls it even on the end screen.
     */
    public void drawCandys(Canvas canvas) {
        for (int i = 0; i < colums; i++) {
            for (int j = 0; j < rows; j++) {
                BackTiles[i][j].draw(canvas);
            }
        }

        // The trigger from detectAllMatches counts 15 frames, then the fall animation starts.
        if (tmpMoveCandysFlagTrigger == true) {
            tmpMoveCandysFlagTriggerMillis++;
            if (tmpMoveCandysFlagTriggerMillis >= 15) {
                tmpMoveCandysFlagTrigger = false;
                tmpMoveCandysFlag = true;
                tmpMoveCandysMillis = 0;
            }
        }
        // Normally the real board is drawn; during the fall the snapshot is updated and drawn
        // instead, while the real board has already been compacted by fill_holes.
        if (tmpMoveCandysFlag == false) {
            for (int i = 0; i < colums; i++) {
                for (int j = 0; j < rows; j++) {
                    Candys[i][j].draw(canvas);
                }
            }
        } else {
            for (int i = 0; i < colums; i++) {
                for (int j = 0; j < rows; j++) {
                    tmpMoveCandys[i][j].update();
                    tmpMoveCandys[i][j].draw(canvas);
                }
            }

            tmpMoveCandysMillis++;

            // Nine frames of falling, matching the candyWidth/9 speed.
            if (tmpMoveCandysMillis >= 9) {
                tmpMoveCandysFlag = false;
            }
        }

        // Jelly is drawn on top of the candies.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < colums; j++) {
                Gelees[i][j].draw(canvas);
            }
        }
    }

	/**
	 * Builds all board objects for a new level: each cell gets a random colour that does not
	 * complete three in a row or column, then the map decides holes, the back tile variant and the
	 * bottom-tile flag. Afterwards jelly levels, coins and chocolate from the level arrays are
	 * applied.
	 */
	public void createCandys() {
		int candyType = 0;
		Bitmap drawThis = null;
		Bitmap[] shrinkGem = null;
		Bitmap drawBackTile = null;
		boolean countGelee = false;
		// Columns ascend outside and rows inside, so the reroll check below only reads cells
		// already built in this call.
		for (int i = 0; i < colums; i++) {
			for (int j = 0; j < rows; j++) {			
					// Cell position: x = i*w + 0.27w and y = j*w + 0.45*9w; with w = 113, cell
					// (0,0) sits at (30.51, 457).
					float xx = (float) (candyWidth * i + 0.27 * candyWidth);
					float yy = (int) (candyWidth * j + 0.45 * (rows * candyWidth));		
					
					// pick a type that doesn't form a row or column of three
					do {
						// The same three-in-a-line avoidance as reShuffle: a roll equal to both
						// left neighbours or both upper neighbours is rolled again.
						candyType = rand(1, possibleCandyCount);

					} while ((i >= 2 && Candys[i - 1][j].candyType == candyType &&
							   Candys[i - 2][j].candyType == candyType) ||
							 (j >= 2 && Candys[i][j - 1].candyType == candyType &&
									 Candys[i][j - 2].candyType == candyType));
					
					// Colour number to image and shrink frames.
					switch (candyType) {
						case 1:
							drawThis = drawGift1;
							shrinkGem = drawGift1Shrink;
							break;
						case 2:
							drawThis = drawGift2;
							shrinkGem = drawGift2Shrink;
							break;
						case 3:
							drawThis = drawGift3;
							shrinkGem = drawGift3Shrink;
							break;
						case 4:
							drawThis = drawGift4;
							shrinkGem = drawGift4Shrink;
							break;
						case 5:
							drawThis = drawGift5;
							shrinkGem = drawGift5Shrink;
							break;
						case 6:
							drawThis = drawGift6;
							shrinkGem = drawGift6Shrink;
							break;
						case 7:
							drawThis = drawGift7;
							shrinkGem = drawGift7Shrink;
							break;
						}

					// per layout: which cells stay empty, which back tile edges are drawn, and which tiles are bottom tiles
					switch(map){
					// Map 0 is the full board: no holes, rounded corners at the four corners and
					// the bottom row as bottom tiles.
					case 0:
						drawBackTile = bmpBackTile;
						if(i==0&&j==0){
							drawBackTile = bmpBackTileLeftTop;
						}
						if(i==8&&j==0){
							drawBackTile = bmpBackTileRightTop;
						}
						if(i==0&&j==8){
							drawBackTile = bmpBackTileLeftBottom;
						}
						if(i==8&&j==8){
							drawBackTile = bmpBackTileRightBottom;
						}
						// countGelee is recalculated for each cell and passed to BackTile.
						countGelee = false;
						if(j==8){
							countGelee = true;
						}
						break;

					// Map 31 makes the whole middle column a hole, so the back tiles on both sides
					// of it get corner images.
					case 31:
						if (i == 4) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if (i == 0 && j == 0 || i == 5 && j == 0 ) drawBackTile = bmpBackTileLeftTop;
						if (i == 8 && j == 0 || i == 3 && j == 0 ) drawBackTile = bmpBackTileRightTop;
						if (i == 0 && j == 8 || i == 5 && j == 8 ) drawBackTile = bmpBackTileLeftBottom;
						if (i == 8 && j == 8 || i == 3 && j == 8 ) drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if (j == 8) countGelee = true;
						break;
					// Each further case marks the hole cells first, then the edge images, then the
					// bottom tiles for that layout.
					case 32:
						if (i == 1 && j == 0 || i == 1 && j == 1 || i == 3 && j == 0 || i == 3 && j == 1 || i == 5 && j == 0 || i == 5 && j == 1 || i == 7 && j == 0 || i == 7 && j == 1 || i == 0 &&
								j == 7 || i == 0 && j == 8 || i == 1 && j == 8 || i == 2 &&
								j == 8 || i == 8 && j == 8 || i == 8 && j == 7 || i == 7 &&
								j == 8 || i == 6 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if( i == 0 && j == 0 || i == 2 && j == 0 || i == 4 && j == 0 || i == 6 && j == 0 || i == 8 && j == 0 ) {
							drawBackTile = bmpBackTileMiddleTop;
						}
						if(i==0&&j==6 || i == 1 && j == 7 || i == 3 && j == 8){
							drawBackTile = bmpBackTileLeftBottom;
						}
						if(i==5&&j==8 || i == 7 && j == 7 || i == 8 && j == 6){
							drawBackTile = bmpBackTileRightBottom;
						}
						countGelee = false;
						if (i == 0 && j == 6 || i == 1 && j == 7 || i == 2 && j == 7 || i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8 || i == 6 && j == 7 || i == 7 && j == 7 || i == 8 && j == 6) {
							countGelee = true;
						}
						break;
					
					case 22:
						if (i == 0 && j == 0 || i == 0 && j == 1 || i == 1 && j == 0 || i == 0 && j == 7 || i == 0 &&
								j == 8 || i == 1 && j == 8 || i == 7 && j == 0 || i == 8 &&
								j == 0 || i == 8 && j == 1 || i == 8 && j == 7 || i == 8 &&
								j == 8 || i == 7 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==1&&j==1||i == 2 && j == 0 || i == 0 && j == 2){
							drawBackTile = bmpBackTileLeftTop;
						}
						if(i==6&&j==0||i == 7 && j == 1 || i == 8 && j == 2){
							drawBackTile = bmpBackTileRightTop;
						}
						if(i==0&&j==6 || i == 1 && j == 7 || i == 2 && j == 8){
							drawBackTile = bmpBackTileLeftBottom;
						}
						if(i==6&&j==8 || i == 7 && j == 7 || i == 8 && j == 6){
							drawBackTile = bmpBackTileRightBottom;
						}
						countGelee = false;
						if (i == 0 && j == 6 || i == 1 && j == 7 || i == 2 && j == 8 || i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8 || i == 6 && j == 8 || i == 6 && j == 8 || i == 7 && j == 7 || i == 8 && j == 6) {
							countGelee = true;
						}
						break;
					
					case 23:
						if (i == 0 || i == 8 || i == 0 && j == 7 || i == 0 && j == 8 || i == 1 &&
				                j == 7 || i == 1 && j == 8 || i == 2 && j == 7 || i == 2 &&
				                j == 8 || i == 6 && j == 7 || i == 6 && j == 8 || i == 7 &&
				                j == 7 || i == 7 && j == 8 || i == 8 && j == 7 || i == 8 &&
				                j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==1&&j==0) drawBackTile = bmpBackTileLeftTop;
						if(i==7&&j==0) drawBackTile = bmpBackTileRightTop;
						if(i==1&&j==6 || i == 3 && j == 8) drawBackTile = bmpBackTileLeftBottom;
						if(i==7&&j==6 || i == 5 && j == 8) drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==1&&j==6 || i == 2 && j == 6 || i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8 || i == 6 && j == 6 || i == 7 && j == 6) {
							countGelee = true;
						}
						break;
				
					case 24:
						if (i == 0 || i == 8 || j == 0 || j == 8 || i == 1 && j == 1 ||
				                i == 2 && j == 1 || i == 6 && j == 1 || i == 7 && j == 1 ||
				                i == 1 && j == 2 || i == 7 && j == 2 || i == 1 && j == 6 || i ==
				                7 && j == 6 || i == 1 && j == 7 || i == 2 && j == 7 || i ==
				                6 && j == 7 || i == 7 && j == 7) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==3&&j==1||i == 2 && j == 2 || i == 1 && j == 3){
							drawBackTile = bmpBackTileLeftTop;
						}
						if(i==5&&j==1||i == 6 && j == 2 || i == 7 && j == 3){
							drawBackTile = bmpBackTileRightTop;
						}
						if(i==1&&j==5||i == 2 && j == 6 || i == 3 && j == 7){
							drawBackTile = bmpBackTileLeftBottom;
						}
						if(i==7&&j==5||i == 6 && j == 6 || i == 5 && j == 7){
							drawBackTile = bmpBackTileRightBottom;
						}
						countGelee = false;
						if(i==1&&j==5||i == 2 && j == 6 || i == 3 && j == 7 || i == 4 && j == 7 || i == 5 && j == 7 || i == 6 && j == 6 || i == 7 && j == 5){
							countGelee = true;
						}
						break;
					
					case 25:
						if (i == 0 || i == 1 || i == 7 || i == 8 || i == 2 && j == 3 || i ==
				                2 && j == 5 || i == 2 && j == 7 || i == 6 && j == 3 || i ==
				                6 && j == 5 || i == 6 && j == 7) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==2&&j==0)drawBackTile = bmpBackTileLeftTop;
						if(i==2&&j==8 || i == 2 && j == 2)drawBackTile = bmpBackTileLeftBottom;
						if(i==6&&j==0)drawBackTile = bmpBackTileRightTop;
						if(i==6&&j==8 || i == 6 && j == 2)drawBackTile = bmpBackTileRightBottom;
						if(i==2&&j==4 || i == 2 && j == 6 || i == 2 && j == 8)drawBackTile = bmpBackTileMiddleLeft;
						if(i==6&&j==4 || i == 6 && j == 6 || i == 6 && j == 8)drawBackTile = bmpBackTileMiddleRight;
						countGelee = false;
						if(i==2&&j==8 || i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8 || i == 6 && j == 8)countGelee = true;
						break;
					
					case 26:
						if (i == 0 || i == 1 || i == 7 || i == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==2&&j==0)drawBackTile = bmpBackTileLeftTop;
						if(i==2&&j==8)drawBackTile = bmpBackTileLeftBottom;
						if(i==6&&j==0)drawBackTile = bmpBackTileRightTop;
						if(i==6&&j==8)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==2&&j==8 || i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8 || i == 6 && j == 8)countGelee = true;
						break;
					
					case 27:
						if (i == 0 && j == 0 || i == 8 && j == 0 || i == 0 && j == 4 ||
				                i == 0 && j == 5 || i == 0 && j == 6 || i == 0 && j == 7 ||
				                i == 0 && j == 8 || i == 8 && j == 4 || i == 8 && j == 5 ||
				                i == 8 && j == 6 || i == 8 && j == 7 || i == 8 && j == 8 ||
				                i == 1 && j == 6 || i == 1 && j == 7 || i == 1 && j == 8 ||
				                i == 7 && j == 6 || i == 7 && j == 7 || i == 7 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==1||i == 1 && j == 0){
							drawBackTile = bmpBackTileLeftTop;
						}
						if(i==8&&j==1||i == 7 && j == 0){
							drawBackTile = bmpBackTileRightTop;
						}
						if(i==0&&j==3||i == 1 && j == 5 || i == 2 && j == 8){
							drawBackTile = bmpBackTileLeftBottom;
						}
						if(i==8&&j==3||i == 7 && j == 5 || i == 6 && j == 8){
							drawBackTile = bmpBackTileRightBottom;
						}
						countGelee = false;
						if(i==2&&j==8 || i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8 || i == 6 && j == 8) countGelee = true;
						break;
					
					case 28:
						if (i == 0 || i == 8 || j == 0 || j > 5 ) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==1&&j==1) drawBackTile = bmpBackTileLeftTop;
						if(i==7&&j==1) drawBackTile = bmpBackTileRightTop;
						if(i==1&&j==5) drawBackTile = bmpBackTileLeftBottom;
						if(i==7&&j==5) drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(j==5)countGelee = true;
						break;
						
					case 30:
						if (j == 0 || j > 5 || i == 0 && j == 4 || i == 0 && j == 5 ||
				                i == 1 && j == 5 || i == 8 && j == 4 || i == 7 && j == 5 ||
				                i == 8 && j == 5) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==1)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==1)drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==3 || i == 1 && j == 4 || i == 2 && j == 5 )drawBackTile = bmpBackTileLeftBottom;
						if(i==8&&j==3 || i == 7 && j == 4 || i == 6 && j == 5 )drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==2&&j==5 || i == 3 && j == 5 || i == 4 && j == 5 || i == 5 && j == 5 || i == 6 && j == 5){
							countGelee = true;
						}
						break;
						
					case 29:
						if (i == 7 && j == 0 || i == 8 && j == 0 || i == 8 && j == 1 ||
				                i == 0 && j == 6 || i == 0 && j == 7 || i == 0 && j == 8 ||
				                i == 1 && j == 7 || i == 1 && j == 8 || i == 2 && j == 8 ||
				                i == 0 && j == 0 || i == 8 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==6&&j==0||i == 7 && j == 1 || i == 8 && j == 2){
							drawBackTile = bmpBackTileRightTop;
						}
						if(i==8&&j==7||i == 7 && j == 8){
							drawBackTile = bmpBackTileRightBottom;
						}
						if(i==0&&j==5||i == 1 && j == 6 || i == 2 && j == 7 || i == 3 && j == 8){
							drawBackTile = bmpBackTileLeftBottom;
						}
						if(i==1&&j==0||i == 0 && j == 1){
							drawBackTile = bmpBackTileLeftTop;
						}
						countGelee = false;
						if(i==0&&j==5||i == 1 && j == 6 || i == 2 && j == 7 || i == 3 && j == 8|| i == 4 && j == 8 || i == 5 && j == 8 || i == 6 && j == 8 || i == 7 && j == 8){
							countGelee = true;
						}
						break;
						
					case 20:
						if (i == 0 && j == 0 || i == 3 && j == 0 || i == 4 && j == 0 ||
				                i == 5 && j == 0 || i == 8 && j == 0 || i == 0 && j == 4 ||
				                i == 0 && j == 5 || i == 0 && j == 6 || i == 0 && j == 7 ||
				                i == 1 && j == 6 || i == 1 && j == 7 || i == 2 && j == 7 ||
				                i == 6 && j == 7 || i == 7 && j == 6 || i == 7 && j == 7 ||
				                i == 8 && j == 4 || i == 8 && j == 5 || i == 8 && j == 6 ||
				                i == 8 && j == 7 || j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==1&&j==0||i == 0 && j == 1 || i == 6 && j == 0)drawBackTile = bmpBackTileLeftTop;
						if(i==2&&j==0||i == 7 && j == 0 || i == 8 && j == 1)drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==3||i == 1 && j == 5 || i == 2 && j == 6 || i == 3 && j == 7)drawBackTile = bmpBackTileLeftBottom;
						if(i==8&&j==3||i == 7 && j == 5 || i == 6 && j == 6 || i == 5 && j == 7)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==3||i == 1 && j == 5 || i == 2 && j == 6 || i == 3 && j == 7 || i == 4 && j == 7 || i == 5 && j == 7 || i == 6 && j == 6 || i == 7 && j == 5 || i == 8 && j == 3){
							countGelee = true;
						}
						break;
						
					case 21:
						if (i == 0 && j == 4 || i == 0 && j == 5 || i == 0 && j == 6 ||
				                i == 0 && j == 7 || i == 1 && j == 3 || i == 1 && j == 4 ||
				                i == 1 && j == 5 || i == 1 && j == 6 || i == 1 && j == 7 ||
				                i == 2 && j == 6 || i == 2 && j == 7 || i == 6 && j == 6 ||
				                i == 6 && j == 7 || i == 7 && j == 3 || i == 7 && j == 4 ||
				                i == 7 && j == 5 || i == 7 && j == 6 || i == 7 && j == 7 ||
				                i == 8 && j == 4 || i == 8 && j == 5 || i == 8 && j == 6 ||
				                i == 8 && j == 7 || j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==0)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==0)drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==3||i == 8 && j == 3)drawBackTile = bmpBackTileMiddleBottom;
						if(i==2&&j==5||i == 3 && j == 7)drawBackTile = bmpBackTileLeftBottom;
						if(i==6&&j==5||i == 5 && j == 7)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==3||i == 1 && j == 2 || i == 2 && j == 5 || i == 3 && j == 7 || i == 4 && j == 7 || i == 5 && j == 7 || i == 6 && j == 5 || i == 7 && j == 2 || i == 8 && j == 3){
							countGelee = true;
						}
						break;
						
					case 15:
						if (i == 3 && j == 0 || i == 4 && j == 0 || i == 5 && j == 0 ||
				                i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8 ||
				                i == 0 && j == 6 || i == 0 && j == 7 || i == 0 && j == 8 ||
				                i == 8 && j == 6 || i == 8 && j == 7 || i == 8 && j == 8 ||
				                i == 1 && j == 6 || i == 7 && j == 6) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==0||i == 1 && j == 7 || i == 6 && j == 0)drawBackTile = bmpBackTileLeftTop;
						if(i==2&&j==0||i == 8 && j == 0 || i == 7 && j == 7)drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==5||i == 1 && j == 8 || i == 6 && j == 8)drawBackTile = bmpBackTileLeftBottom;
						if(i==8&&j==5||i == 7 && j == 8 || i == 2 && j == 8)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==5||i == 1 && j == 6 || i == 7 && j == 5 || i == 8 && j == 5 || i == 1 && j == 8 || i == 2 && j == 8 || i == 6 && j == 8 || i == 7 && j == 8 || i == 3 && j == 7 || i == 4 && j == 7 || i == 5 && j == 7){
							countGelee = true;
						}
						break;
						
					case 19:
						if (i == 0 && j == 7 || i == 0 && j == 8 || i == 1 && j == 8 ||
				                i == 4 && j == 8 || i == 4 && j == 7 || i == 4 && j == 6 ||
				                i == 4 && j == 5 || i == 3 && j == 6 || i == 5 && j == 6 ||
				                i == 7 && j == 8 || i == 8 && j == 8 || i == 8 && j == 7) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==0||i == 5 && j == 7)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==0||i == 3 && j == 7)drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==6||i == 1 && j == 7 || i == 2 && j == 8 || i == 5 && j == 5 || i == 5 && j == 8)drawBackTile = bmpBackTileLeftBottom;
						if(i==3&&j==5||i == 3 && j == 8 || i == 6 && j == 8|| i == 7 && j == 7 || i == 8 && j == 6)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==6||i == 1 && j == 7 || i == 2 && j == 8 || i == 3 && j == 8 || i == 3 && j == 5 || i == 4 && j == 4 || i == 5 && j == 5 || i == 5 && j == 8 || i == 6 && j == 8|| i == 7 && j == 7 || i == 8 && j == 6){
							countGelee = true;
						}
						break;
					
					case 18:
						if (i == 1 && j == 7 || i == 0 && j == 8 || i == 7 && j == 7 ||
				                i == 8 && j == 8 || i == 3 && j == 5 || i == 4 && j == 5 ||
				                i == 5 && j == 5 || i == 2 && j == 6 || i == 3 && j == 6 ||
				                i == 4 && j == 6 || i == 5 && j == 6 || i == 6 && j == 6 ||
				                i == 2 && j == 7 || i == 3 && j == 7 || i == 4 && j == 7 ||
				                i == 5 && j == 7 || i == 6 && j == 7 || i == 1 && j == 8 ||
				                i == 2 && j == 8 || i == 3 && j == 8 || i == 4 && j == 8 ||
				                i == 5 && j == 8 || i == 6 && j == 8 || i == 7 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==0)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==0)drawBackTile = bmpBackTileRightTop;
						if(i==6&&j==5||i == 7 && j == 6)drawBackTile = bmpBackTileLeftBottom;
						if(i==1&&j==6||i == 2 && j == 5)drawBackTile = bmpBackTileRightBottom;
						if(i==0&&j==7||i == 8 && j == 7)drawBackTile = bmpBackTileMiddleBottom;
						countGelee = false;
						if(i==0&&j==7||i == 1 && j == 6 || i == 2 && j == 5 || i == 3 && j == 4 || i == 4 && j == 4 || i == 5 && j == 4 || i == 8 && j == 7 || i == 7 && j == 6 || i == 6 && j == 5){
							countGelee = true;
						}
						break;
						
					case 17:
						if (i == 3 && j == 5 || i == 4 && j == 5 || i == 5 && j == 5 ||
				                i == 2 && j == 6 || i == 3 && j == 6 || i == 4 && j == 6 ||
				                i == 5 && j == 6 || i == 6 && j == 6 || i == 2 && j == 7 ||
				                i == 3 && j == 7 || i == 4 && j == 7 || i == 5 && j == 7 ||
				                i == 6 && j == 7 || i == 1 && j == 8 || i == 2 && j == 8 ||
				                i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8 ||
				                i == 6 && j == 8 || i == 7 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==0)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==0)drawBackTile = bmpBackTileRightTop;
						if(i==6&&j==5||i == 7 && j == 7)drawBackTile = bmpBackTileLeftBottom;
						if(i==1&&j==7||i == 2 && j == 5)drawBackTile = bmpBackTileRightBottom;
						if(i==0&&j==8||i == 8 && j == 8)drawBackTile = bmpBackTileMiddleBottom;
						countGelee = false;
						if(i==0&&j==8||i == 1 && j == 7 || i == 2 && j == 5 || i == 3 && j == 4 || i == 4 && j == 4 || i == 5 && j == 4 || i == 6 && j == 5 || i == 7 && j == 7 || i == 8 && j == 8){
							countGelee = true;
						}
						break;
						
					case 16:
						if (i == 0 && j == 0 || i == 8 && j == 0 || i == 3 && j == 0 ||
				                i == 4 && j == 0 || i == 5 && j == 0 || i == 3 && j == 8 ||
				                i == 4 && j == 8 || i == 5 && j == 8 || i == 0 && j == 6 ||
				                i == 0 && j == 7 || i == 0 && j == 8 || i == 8 && j == 6 ||
				                i == 8 && j == 7 || i == 8 && j == 8 || i == 1 && j == 6 ||
				                i == 7 && j == 6 || i == 0 && j == 4 || i == 0 && j == 5 ||
				                i == 8 && j == 4 || i == 8 && j == 5) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==1&&j==0 || i == 1 && j == 7 || i == 6 && j == 0 || i == 0 && j == 1)drawBackTile = bmpBackTileLeftTop;
						if(i==2&&j==0 || i == 7 && j == 0 || i == 7 && j == 7 || i == 8 && j == 1 )drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==3 || i == 1 && j == 8 || i == 6 && j == 8 || i == 1 && j == 5 )drawBackTile = bmpBackTileLeftBottom;
						if(i==8&&j==3||i == 7 && j == 8 || i == 2 && j == 8 || i == 7 && j == 5)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==3||i == 1 && j == 6 || i == 7 && j == 5 || i == 8 && j == 3|| i == 1 && j == 8 || i == 2 && j == 8 || i == 6 && j == 8 || i == 7 && j == 8  || i == 3 && j == 7 || i == 4 && j == 7 || i == 5 && j == 7)countGelee = true;
						break;
						
					case 11:
						if (i == 0 || i == 8 || j == 0 || j == 8 || i == 1 && j == 2 ||
				                i == 1 && j == 4 || i == 7 && j == 2 || i == 7 && j == 4 ||
				                i == 6 && j == 6 || i == 7 && j == 6 || i == 1 && j == 6 ||
				                i == 2 && j == 6 || i == 5 && j == 7 || i == 6 && j == 7 ||
				                i == 7 && j == 7 || i == 1 && j == 7 || i == 2 && j == 7 ||
				                i == 3 && j == 7) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==1&&j==1 || i == 1 && j == 3 || i == 1 && j == 5)drawBackTile = bmpBackTileMiddleLeft;
						if(i==3&&j==6)drawBackTile = bmpBackTileLeftBottom;
						if(i==5&&j==6)drawBackTile = bmpBackTileRightBottom;
						if(i==7&&j==1||i == 7 && j == 3 || i == 7 && j == 5)drawBackTile = bmpBackTileMiddleRight;
						if(i==4&&j==7)drawBackTile = bmpBackTileMiddleBottom;
						countGelee = false;
						if(i==1&&j==5||i == 2 && j == 5 || i == 3 && j == 6 || i == 4 && j == 7 || i == 5 && j == 6 || i == 6 && j == 5 || i == 7 && j == 5){
							countGelee = true;
						}
						break;
						
					case 12:
						if (i == 0 && j == 0 || i == 1 && j == 0 || i == 2 && j == 0 ||
				                i == 6 && j == 0 || i == 7 && j == 0 || i == 8 && j == 0 ||
				                i == 0 && j == 3 || i == 1 && j == 3 || i == 2 && j == 5 ||
				                i == 6 && j == 5 || i == 7 && j == 3 || i == 8 && j == 3 ||
				                i == 0 && j == 5 || i == 1 && j == 5 || i == 7 && j == 5 ||
				                i == 8 && j == 5 || i == 0 && j == 7 || i == 1 && j == 7 ||
				                i == 2 && j == 7 || i == 6 && j == 7 || i == 7 && j == 7 ||
				                i == 8 && j == 7 || i == 0 && j == 8 || i == 1 && j == 8 ||
				                i == 2 && j == 8 || i == 3 && j == 8 || i == 5 && j == 8 ||
				                i == 6 && j == 8 || i == 7 && j == 8 || i == 8 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==1||i == 3 && j == 0)drawBackTile = bmpBackTileLeftTop;
						if(i==0&&j==2||i == 3 && j == 7)drawBackTile = bmpBackTileLeftBottom;
						if(i==5&&j==0||i == 8 && j == 1)drawBackTile = bmpBackTileRightTop;
						if(i==8&&j==2||i == 5 && j == 7)drawBackTile = bmpBackTileRightBottom;
						if(i==0&&j==4||i == 0 && j == 6)drawBackTile = bmpBackTileMiddleLeft;
						if(i==8&&j==4||i == 8 && j == 6)drawBackTile = bmpBackTileMiddleRight;
						if(i==4&&j==8)drawBackTile = bmpBackTileMiddleBottom;
						countGelee = false;
						if(i==0&&j==6||i == 1 && j == 6 || i == 2 && j == 6 || i == 6 && j == 6 || i == 7 && j == 6 || i == 8 && j == 6 || i == 3 && j == 7 || i == 5 && j == 7 || i == 4 && j == 8){
							countGelee = true;
						}
						break;
						
					case 14:
						if (i == 0 && j == 0 || i == 1 && j == 1 || i == 8 && j == 1 ||
				                i == 7 && j == 2 || i == 6 && j == 3 || i == 0 && j == 4 ||
				                i == 1 && j == 5 || i == 2 && j == 6 || i == 8 && j == 4 ||
				                i == 7 && j == 5 || i == 6 && j == 6 || i == 5 && j == 7 ||
				                i == 0 && j == 7 || i == 0 && j == 8 || i == 1 && j == 8 ||
				                i == 7 && j == 8 || i == 8 && j == 7 || i == 8 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow
						}
						drawBackTile = bmpBackTile;
						if(i==1&&j==6)drawBackTile = bmpBackTileRightTop;
						if(i==6&&j==7||i == 7 && j == 3 || i == 7 && j == 6)drawBackTile = bmpBackTileLeftTop;
						if(i==1&&j==0)drawBackTile = bmpBackTileMiddleLeft;
						if(i==8&&j==0)drawBackTile = bmpBackTileMiddleRight;
						if(i==0&&j==1||i == 0 && j == 5 || i == 8 && j == 5 || i == 8 && j == 2)drawBackTile = bmpBackTileMiddleTop;
						if(i==0&&j==3||i == 1 && j == 4 || i == 2 && j == 5 || i == 0 && j == 6|| i == 1 && j == 7 || i == 2 && j == 8)drawBackTile = bmpBackTileLeftBottom;
						if(i==7&&j==1||i == 6 && j == 2|| i == 8 && j == 3|| i == 7 && j == 4|| i == 6 && j == 5|| i == 5 && j == 6|| i == 8 && j == 6|| i == 7 && j == 7|| i == 6 && j == 8)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(j==8||i==0&&j==6||i == 1 && j == 7 || i == 7 && j == 7 || i == 8 && j == 6){
							countGelee = true;
						}
						break;
					
					case 8:
						if (i == 0 && j == 7 || i == 8 && j == 7 || j == 8 || i == 3 &&
				                j == 6 || i == 4 && j == 6 || i == 5 && j == 6 || i == 3 &&
				                j == 7 || i == 4 && j == 7 || i == 5 && j == 7) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==1&&j==7||i == 6 && j == 7|| i == 0 && j == 6)drawBackTile = bmpBackTileLeftBottom;
						if(i==2&&j==7||i == 7 && j == 7 || i == 8 && j == 6)drawBackTile = bmpBackTileRightBottom;
						if(i==0&&j==0)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==0)drawBackTile = bmpBackTileRightTop;
						countGelee = false;
						if(i==0&&j==6|| i == 1 && j == 7 || i == 2 && j == 7 || i == 6 && j == 7|| i == 7 && j == 7|| i == 8 && j == 6|| i == 3 && j == 5|| i == 4 && j == 5|| i == 5 && j == 5){
							countGelee = true;
						}
						break;
					
					case 6:
						if (i == 0 || i == 8 || i == 1 && j == 0 || i == 7 && j == 0 ||
				                i == 1 && j == 8 || i == 2 && j == 8 || i == 3 && j == 8 ||
				                i == 1 && j == 7 || i == 1 && j == 6 || i == 2 && j == 8 ||
				                i == 2 && j == 7 || i == 3 && j == 8 || i == 5 && j == 8 ||
				                i == 6 && j == 8 || i == 6 && j == 7 || i == 7 && j == 8 ||
				                i == 7 && j == 7 || i == 7 && j == 6) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==2&&j==0||i == 1 && j == 1)drawBackTile = bmpBackTileLeftTop;
						if(i==6&&j==0||i == 7 && j == 1)drawBackTile = bmpBackTileRightTop;
						if(i==1&&j==5||i == 2 && j == 6 || i == 3 && j == 7)drawBackTile = bmpBackTileLeftBottom;
						if(i==5&&j==7||i == 6 && j == 6 || i == 7 && j == 5)drawBackTile = bmpBackTileRightBottom;
						if(i==4&&j==8)drawBackTile = bmpBackTileMiddleBottom;
						countGelee = false;
						if(i==1&&j==5||i == 2 && j == 6 || i == 3 && j == 7 || i == 4 && j == 8 || i == 5 && j == 7 || i == 6 && j == 6 || i == 7 && j == 5 ){
							countGelee = true;
						}
						break;
					
					case 10:
						if (i == 0 && j == 0 || i == 1 && j == 0 || i == 2 && j == 0 ||
				                i == 6 && j == 0 || i == 7 && j == 0 || i == 8 && j == 0 ||
				                i == 0 && j == 4 || i == 1 && j == 4 || i == 2 && j == 4 ||
				                i == 0 && j == 5 || i == 1 && j == 5 || i == 2 &&
				                j == 5 || i == 0 && j == 6 || i == 1 && j == 6 ||
				                i == 2 && j == 6 || i == 0 && j == 7 || i == 1 &&
				                j == 7 || i == 2 && j == 7 || i == 0 && j == 8 ||
				                i == 1 && j == 8 || i == 2 && j == 8 || i == 6 &&
				                j == 4 || i == 7 && j == 4 || i == 8 && j == 4 ||
				                i == 6 && j == 5 || i == 7 && j == 5 || i == 8 &&
				                j == 5 || i == 6 && j == 6 || i == 7 && j == 6 ||
				                i == 8 && j == 6 || i == 6 && j == 7 || i == 7 &&
				                j == 7 || i == 8 && j == 7 || i == 6 && j == 8 ||
				                i == 7 && j == 8 || i == 8 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==3&&j==0||i==0&&j==1)drawBackTile = bmpBackTileLeftTop;
						if(i==0&&j==3||i == 3 && j == 8)drawBackTile = bmpBackTileLeftBottom;
						if(i==5&&j==0||i==8&&j==1)drawBackTile = bmpBackTileRightTop;
						if(i==8&&j==3||i == 5 && j == 8)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==3||i == 1 && j == 3|| i == 2 && j == 3|| i == 3 && j == 8|| i == 4 && j == 8|| i == 5 && j == 8|| i == 6 && j == 3|| i == 7 && j == 3|| i == 8 && j == 3){
							countGelee = true;
						}
						break;
					
					case 13:
						if (i == 0 && j == 0 || i == 1 && j == 0 || i == 7 && j == 0 ||
				                i == 8 && j == 0 || i == 0 && j == 6 || i == 8 && j == 6 ||
				                i == 2 && j == 6 || i == 3 && j == 6 || i == 5 && j == 6 ||
				                i == 6 && j == 6 || i == 3 && j == 7 || i == 4 && j == 7 ||
				                i == 5 && j == 7 || i == 3 && j == 8 || i == 4 && j == 8 ||
				                i == 5 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==2&&j==0||i == 0 && j == 1 || i == 6 && j == 7 || i == 0 && j == 7)drawBackTile = bmpBackTileLeftTop;
						if(i==0&&j==5||i == 0 && j == 8 || i == 6 && j == 8)drawBackTile = bmpBackTileLeftBottom;
						if(i==6&&j==0||i == 8 && j == 1 || i == 8 && j == 7 || i == 2 && j == 7)drawBackTile = bmpBackTileRightTop;
						if(i==8&&j==5||i == 8 && j == 8 || i == 2 && j == 8)drawBackTile = bmpBackTileRightBottom;
						if( i == 4 && j == 6)drawBackTile = bmpBackTileMiddleBottom;
						countGelee = false;
						if(j==8||i==0&&j==5||i==2&&j==5||i==3&&j==5||i==4&&j==6||i==5&&j==5||i==6&&j==5||i==8&&j==5){
							countGelee = true;
						}
						break;
						
					case 9:
						if (i == 3 && j == 0 || i == 4 && j == 0 || i == 5 && j == 0 ||
				                i == 3 && j == 2 || i == 4 && j == 2 || i == 5 && j == 2 ||
				                i == 3 && j == 4 || i == 4 && j == 4 || i == 5 && j == 4 ||
				                i == 3 && j == 6 || i == 4 && j == 6 || i == 5 && j == 6 ||
				                i == 3 && j == 8 || i == 4 && j == 8 || i == 5 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==6&&j==0 || i == 0 && j == 0)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==0 || i == 2 && j == 0)drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==8 || i == 6 && j == 8)drawBackTile = bmpBackTileLeftBottom;
						if(i==8&&j==8 || i == 2 && j == 8)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==8 || i == 1 && j == 8 || i == 2 && j == 8 || i == 3 && j == 7 || i == 4 && j == 7|| i == 5 &&j == 7|| i == 6 && j == 8|| i == 7 && j == 8|| i == 8 && j == 8){
							countGelee = true;
						}
						break;
					
					case 7:
						if (i == 0 && j == 8 || i == 0 && j == 7 || i == 8 && j == 8 ||
				                i == 8 && j == 7 || i == 1 && j == 8 || i == 3 && j == 8 ||
				                i == 4 && j == 8 || i == 4 && j == 7 || i == 5 && j == 8 ||
				                i == 7 && j == 8) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==0)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==0)drawBackTile = bmpBackTileRightTop;
						if(i==2&&j==8 || i == 6 && j == 8)drawBackTile = bmpBackTileMiddleBottom;
						if(i==0&&j==6 || i == 1 && j == 7 || i == 5 && j == 7)drawBackTile = bmpBackTileLeftBottom;
						if(i==3&&j==7||i==7&&j==7 || i == 8 && j == 6)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==6|| i == 1 && j == 7|| i == 2 && j == 8|| i == 3 && j == 7|| i == 4 && j == 6 || i == 5 && j == 7|| i == 6 && j == 8|| i == 7 && j == 7 || i == 8 && j == 6){
							countGelee = true;
						}
						break;
					
					case 4:
						if (i == 0 && j == 8 || i == 0 && j == 7 || i == 1 && j == 8 ||
				                i == 8 && j == 8 || i == 7 && j == 8 || i == 8 && j == 7) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==0)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==0)drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==6 || i == 1 && j == 7 || i == 2 && j == 8)drawBackTile = bmpBackTileLeftBottom;
						if(i==8&&j==6 || i == 7 && j == 7|| i == 6 && j == 8)drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(i==0&&j==6|| i == 1 && j == 7|| i == 2 && j == 8 || i == 6 && j == 8 || i == 8 && j == 6 || i == 7 && j == 7  || i == 2 && j == 8 || i == 3 && j == 8 || i == 4 && j == 8  || i == 5 && j == 8 || i == 6 && j == 8){
							countGelee = true;
						}
						break;
					
					case 5:
						if (i == 0 && j == 8 || i == 0 && j == 7 || i == 8 && j == 8 ||
				                i == 8 && j == 7 || i == 1 && j == 8 || i == 3 && j == 8 ||
				                i == 4 && j == 8 || i == 4 && j == 7 || i == 5 && j == 8 ||
				                i == 7 && j == 8 || j == 0) {
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 							
						}
						drawBackTile = bmpBackTile;
						if(i==0&&j==1)drawBackTile = bmpBackTileLeftTop;
						if(i==8&&j==1)drawBackTile = bmpBackTileRightTop;
						if(i==0&&j==6 || i == 1 && j == 7 || i == 5 && j == 7)drawBackTile = bmpBackTileLeftBottom;
						if(i==3&&j==7 || i == 7 && j == 7 || i == 8 && j == 6)drawBackTile = bmpBackTileRightBottom;
						if( i == 2 && j == 8 || i == 6 && j == 8)drawBackTile = bmpBackTileMiddleBottom;
						countGelee = false;
						if(i==0&&j==6|| i == 1 && j == 7|| i == 2 && j == 8|| i == 3 && j == 7|| i == 4 && j == 6|| i == 5 && j == 7|| i == 6 && j == 8|| i == 7 && j == 7|| i == 8 && j == 6){
							countGelee = true;
						}
						break;
					
					case 1:
						if((i==0&&j==0)||
								(i==1&&j==0)||
									(i==7&&j==0)||
										(i==8&&j==0)||
												(i==0&&j==4)||
													(i==1&&j==4)||
														(i==7&&j==4)||
															(i==8&&j==4)||
																(i==0&&j==8)||
																	(i==1&&j==8)||
																		(i==7&&j==8)||
																			(i==8&&j==8)||
																				(i==4&&j==4)||
																					(i==3&&j==4)||
																						(i==5&&j==4))
						{
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 
						}
						drawBackTile = bmpBackTile;
						if((i==2&&j==0)||(i==0&&j==1)||(i==0&&j==5))drawBackTile = bmpBackTileLeftTop;
						if((i==6&&j==0)||(i==8&&j==1)||(i==8&&j==5))drawBackTile = bmpBackTileRightTop;
						if((i==0&&j==3)||(i==0&&j==7)||(i==2&&j==8))drawBackTile = bmpBackTileLeftBottom;
						if((i==8&&j==3)||(i==8&&j==7)||(i==6&&j==8))drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if((i==0&&j==7)||(i==1&&j==7)||(i==7&&j==7)||(i==8&&j==7)||j==8)countGelee = true;
						break;

					case 2:
						if((i==0&&j==0)||
								(i==1&&j==0)||
									(i==7&&j==0)||
										(i==8&&j==0)||
												(i==0&&j==4)||
													(i==1&&j==4)||
														(i==7&&j==4)||
															(i==8&&j==4)||
																(i==0&&j==8)||
																	(i==1&&j==8)||
																		(i==7&&j==8)||
																			(i==8&&j==8))
						{
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 
						}
						drawBackTile = bmpBackTile;
						if((i==2&&j==0)||(i==0&&j==1)||(i==0&&j==5))drawBackTile = bmpBackTileLeftTop;
						if((i==6&&j==0)||(i==8&&j==1)||(i==8&&j==5))drawBackTile = bmpBackTileRightTop;
						if((i==0&&j==3)||(i==0&&j==7)||(i==2&&j==8))drawBackTile = bmpBackTileLeftBottom;
						if((i==8&&j==3)||(i==8&&j==7)||(i==6&&j==8))drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if((i==0&&j==7)||(i==1&&j==7)||(i==7&&j==7)||(i==8&&j==7)||j==8)countGelee = true;
						break;

					case 3:
						if((i==0)||(i==8)||(j==0)||(j==8)){
							drawThis = drawGiftEmpty;
							candyType = 0; // make is super hollow 
						}
						drawBackTile = bmpBackTile;
						if((i==1&&j==1))drawBackTile = bmpBackTileLeftTop;
						if((i==7&&j==1))drawBackTile = bmpBackTileRightTop;
						if((i==1&&j==7))drawBackTile = bmpBackTileLeftBottom;
						if((i==7&&j==7))drawBackTile = bmpBackTileRightBottom;
						countGelee = false;
						if(j==7)countGelee = true;
						break;

					// Unlisted maps use the values left over from the previous cell, starting from
					// a null back tile image.
					default:
						break;
					
					}
                    // The snapshot copy shares the position and image of the candy.
                    tmpMoveCandys[i][j] = new tmpMoveCandy(this, xx, yy, drawThis);
                    tmpMoveCandys[i][j].ySpeed = ySpeed;
                    // A hole has type 0 and the blank image.
                    Candys[i][j] = new Candy(this, xx, yy, drawThis, shrinkGem, candyType);
                    Candys[i][j].realWidth = candyWidth;
                    Candys[i][j].xSpeed = xSpeed;
                    Candys[i][j].ySpeed = ySpeed;

                    // BackTile receives the cell's type, so it knows which cells are holes.
                    BackTiles[i][j] = new BackTile (this, xx, yy, drawBackTile, candyType, countGelee);
                    Gelees[i][j] = new Gelee(this, xx, yy, bmpGelee, bmpGelee2);
			}
		}

		// Jelly levels only in the jelly modes 2 and 3; each non-zero cell counts toward
		// numOfJellys.
		if (mode == 2 || mode == 3) {
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < colums; j++) {
					Gelees[i][j].geleeLevel = GeleeArray[i][j];
					if (GeleeArray[i][j] != 0) {
						numOfJellys++;
					}
				}
			}
		}
		
		/* coin filling! :D */
		if(mode==4){
			// Coin mode: every cell marked 1 in CoinArray replaces its candy with the next coin
			// type.
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < colums; j++) {
					if(CoinArray[i][j]==1){
						// spawn a coin here
						switch(spawnedCoins){
						case 0:
							candyType = 15;
							break;
						case 1:
							candyType = 16;
							break;
						case 2:
							candyType = 17;
							break;
						case 3:
							candyType = 18;
							break;
						case 4:
							candyType = 19;
							break;
						case 5:
							candyType = 20;
							break;
						}
						// Only the real candy changes; the snapshot copy keeps its colour image
						// until detectAllMatches copies the board again.
						Candys[i][j].bmp = bmpCoin;
						Candys[i][j].bmp_shrink = bmpCoinShrink;
						Candys[i][j].candyType = candyType;
						// Counts toward numOfCoins, so renewEmptyCandys creates only the coins
						// still missing.
						spawnedCoins ++;
					}
				}	
			}
		}
		/* chocolate filling! D: */
		for (int i = 0; i < rows; i++) {
			// Starting chocolate applies in every mode.
			for (int j = 0; j < colums; j++){
				if(ChokoArray[i][j]==1){
					Candys[i][j].candyType = 90;
					Candys[i][j].bmp = bmpChoko;
					Candys[i][j].bmp_shrink = bmpChokoShrink;
				}
			}
		}
		System.gc();
	}

	/**
	 * Called only when a detection round finds nothing, so the board is settled. Each mode either
	 * waits for the moves to run out and then decides won or lost, or ends early as soon as its
	 * goal is met; a win raises the activity's level and saves it. After that a board whose
	 * chocolate covers at least PossibleElementCount cells is set to lost.
	 */
	public void checkWinCondition() {
		if (mode == 1) {// target mode
			// No moves left: decided on the score alone.
			if (moves <= 0) {
				if (score < target) {
					this.gameOverStatus = 0;// losed game
					this.myMainActivityReference.playSound(21);
				} else {
					// The level is raised before setNewHighestLevel, so the activity stores the
					// next level.
					this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
					this.myMainActivityReference.setNewHighestLevel();// change
																		// the
																		// level
					this.gameOverStatus = 1;// won game
					this.myMainActivityReference.playSound(20);
				}
				isGameOver = true;
			} else if (score >= target) {
				// The target was reached with moves to spare.
				this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
				this.myMainActivityReference.setNewHighestLevel();// change the
																	// level
				this.gameOverStatus = 1;// won game
				isGameOver = true;
				this.myMainActivityReference.playSound(20);
			}
		} else if (mode == 2) {// jelly removing mode
			// Counts cells still holding jelly.
			int tmpGeleeNumsCounter = 0;
			for (int i = 0; i < this.rows; i++) {
				for (int j = 0; j < this.colums; j++) {
					if (Gelees[i][j].geleeLevel > 0) {
						tmpGeleeNumsCounter++;
					}
				}
			}
			// check win condition
			if (moves <= 0) {
				// Lost if any jelly remains when the moves run out.
				if (tmpGeleeNumsCounter > 0) {
					this.gameOverStatus = 0;// losed game
					this.myMainActivityReference.playSound(21);
				} else {
					this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
					this.myMainActivityReference.setNewHighestLevel();// change
																		// the
																		// level
					this.gameOverStatus = 1;// won game
					this.myMainActivityReference.playSound(20);
				}
				isGameOver = true;
			} else if (tmpGeleeNumsCounter <= 0) {
				this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
				this.myMainActivityReference.setNewHighestLevel();// change the
																	// level
				this.gameOverStatus = 1;// won game
				isGameOver = true;
				this.myMainActivityReference.playSound(20);
			}
		} else if (mode == 3) {// mixed mode with jelly removing
			int tmpGeleeNumsCounter = 0;
			for (int i = 0; i < this.rows; i++) {
				for (int j = 0; j < this.colums; j++) {
					if (Gelees[i][j].geleeLevel > 0) {
						tmpGeleeNumsCounter++;
					}
				}
			}
			// check win condition
			if (moves <= 0) {
				// Mode 3 needs both: no jelly left and the score target reached.
				if (tmpGeleeNumsCounter <= 0 && score >= target) {
					this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
					this.myMainActivityReference.setNewHighestLevel();// change
																		// the
																		// level
					this.gameOverStatus = 1;// won game
					this.myMainActivityReference.playSound(20);
				} else {
					this.gameOverStatus = 0;// losed game
					this.myMainActivityReference.playSound(21);

				}
				isGameOver = true;
			} else if (tmpGeleeNumsCounter <= 0 && score >= target) {
				this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
				this.myMainActivityReference.setNewHighestLevel();// change the
																	// level
				this.gameOverStatus = 1;// won game
				isGameOver = true;
				this.myMainActivityReference.playSound(20);
			}
		} else if (mode == 4) {// coin collecting mode
			// check win condition
			if (moves <= 0) {
				// Mode 4 compares coins collected with coins required.
				if (collectedCoins < numOfCoins) {
					this.gameOverStatus = 0;// losed game
					this.myMainActivityReference.playSound(21);
				} else {
					this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
					this.myMainActivityReference.setNewHighestLevel();// change
																		// the
																		// level
					this.gameOverStatus = 1;// won game
					this.myMainActivityReference.playSound(20);
				}
				isGameOver = true;
			} else if (collectedCoins >= numOfCoins) {
				this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
				this.myMainActivityReference.setNewHighestLevel();// change the
																	// level
				this.gameOverStatus = 1;// won game
				isGameOver = true;
				this.myMainActivityReference.playSound(20);
			}
		}

		// check if there is only chokos left on map:
		int ChokoCounter = 0;
		// Counted after the mode checks, so this can still set a lost status over one set above.
		for (int m = 0; m < rows; m++) {
			for (int n = 0; n < colums; n++) {
				if (this.Candys[m][n].candyType == 90) {
					ChokoCounter++;
				}
			}
		}
		// if yes - set game over
		if (ChokoCounter >= this.PossibleElementCount) {
			// The lose sound plays here in addition to any sound above.
			this.gameOverStatus = 0;// losed game
			isGameOver = true;
			this.myMainActivityReference.playSound(21);
		}

		// stop choko spawning once the level has ended
		if (isGameOver) {
			// No more spreading once the level has ended.
			this.spawn_choko_this_round = false;
		}

	}

	/**
	 * Copies the current level's settings from the activity, resets the per-level counters, builds
	 * the board, counts the usable cells and opens the board for touches. The counters must be
	 * zero before createCandys because it adds to numOfJellys and spawnedCoins.
	 */
	public synchronized void startGame() {
		possibleCandyCount = this.myMainActivityReference.numOfColors;
		map = this.myMainActivityReference.map;
		moves = this.myMainActivityReference.moves;
		target = this.myMainActivityReference.target;
		mode = this.myMainActivityReference.mode;
		// The level arrays are the activity's own array objects, not copies.
		GeleeArray = this.myMainActivityReference.GeleeArray;
		CoinArray = this.myMainActivityReference.CoinArray;
		ChokoArray = this.myMainActivityReference.ChokoArray;
		this.numOfCoins = this.myMainActivityReference.numOfCoins;
		score = 0;
		this.collectedCoins = 0;
		this.spawnedCoins = 0;
		this.collectedJellys = 0;
		this.numOfJellys = 0;
		// Uses the settings assigned just above.
		this.createCandys();

		// count the cells that can hold an element
		this.PossibleElementCount = 0;
		// Holes are the only cells with type 0 here, so this counts every cell that can hold
		// something, coins and chocolate included.
		for (int m = 0; m < rows; m++) {
			for (int n = 0; n < colums; n++) {
				if (this.Candys[m][n].candyType != 0) {
					this.PossibleElementCount++;
				}
			}
		}

		this.last_Spawned_location = 'd';
		// Chocolate may spread on the first Spawn_Chokolate call.
		spawn_choko_this_round = true;

		isGameOver = false;
		// Touches are allowed again; resetGame and backToMenu leave them blocked until here.
		isDisplayBlocked = false;
		this.gameOverStatus = 0;

		// onDraw starts drawing the game on the next frame.
		isGameStarted = true;
	}

	/**
	 * Drops all board objects and animations and resets every timer and flag that drives the frame
	 * sequence, then asks the activity to set up the current level.
	 */
	public void resetGame() {
		// clear variables
		for (int x = 0; x < rows; x++) {
			for (int y = 0; y < colums; y++) {
				// Board cells are set to null; isDisplayBlocked stays true until startGame sets it
				// back.
				BackTiles[x][y] = null;
				Candys[x][y] = null;
				tmpMoveCandys[x][y] = null;
				this.Gelees[x][y] = null;
			}
		}
		// Removes from the end so the indices stay valid.
		for (int i = tmpNewCandysMove.size() - 1; i >= 0; i--) {
			tmpNewCandysMove.remove(i);
		}
		for (int i = tmpScores.size() - 1; i >= 0; i--) {
			tmpScores.remove(i);
		}
		this.last_Spawned_location = 'd';
		this.spawn_choko_this_round = true;
		// Any half-finished compaction, cascade timer, fall animation or reshuffle from the old
		// board is cancelled.
		fillHolesMillis = 0;
		fillHolesFlag = false;
		timer1Millis = 0;
		timer2Millis = 0;
		timer3Millis = 0;
		timer4Millis = 0;
		timer5Millis = 0;
		timer6Millis = 0;
		timer7Millis = 0;
		timer8Millis = 0;
		timer9Millis = 0;
		timer10Millis = 0;
		timer1WasInvoked = false;
		timer1Flag = false;
		timer2WasInvoked = false;
		timer2Flag = false;
		timer3WasInvoked = false;
		timer3Flag = false;
		timer4WasInvoked = false;
		timer4Flag = false;
		timer5WasInvoked = false;
		timer5Flag = false;
		timer6WasInvoked = false;
		timer6Flag = false;
		timer7WasInvoked = false;
		timer7Flag = false;
		timer8WasInvoked = false;
		timer8Flag = false;
		timer9WasInvoked = false;
		timer9Flag = false;
		timer10WasInvoked = false;
		timer10Flag = false;
		renewEmptyCandysMillis = 0;
		renewEmptyCandysFlag = true;
		// Blocked so no touch reaches the emptied board.
		isDisplayBlocked = true;
		OneItemIsSelected = false;
		tmpMoveCandysMillis = 0;
		tmpMoveCandysFlag = false;
		tmpMoveCandysFlagTriggerMillis = 0;
		tmpMoveCandysFlagTrigger = false;
		reshuffleFlag = false;
		reshuffleMillis = 0;

		// generate new game start - first initialize using recent level:
		this.myMainActivityReference.initLevel();

		// RUN GARBAGE COLLECTOR
		System.gc();
	}

	/**
	 * Same cleanup as resetGame, without the chocolate flag, then leaves the game: isGameStarted
	 * false makes onDraw draw only the background while the splash dialog is shown.
	 */
	public void backToMenu() {
		// clear variables
		for (int x = 0; x < rows; x++) {
			for (int y = 0; y < colums; y++) {
				// The board arrays are emptied, so nothing may read them until startGame builds a
				// new board.
				BackTiles[x][y] = null;
				Candys[x][y] = null;
				tmpMoveCandys[x][y] = null;
				this.Gelees[x][y] = null;
			}
		}
		for (int i = tmpNewCandysMove.size() - 1; i >= 0; i--) {
			tmpNewCandysMove.remove(i);
		}
		for (int i = tmpScores.size() - 1; i >= 0; i--) {
			tmpScores.remove(i);
		}
		// Every frame counter and one-shot timer is reset so a new game starts from a quiet state.
		fillHolesMillis = 0;
		fillHolesFlag = false;
		timer1Millis = 0;
		timer2Millis = 0;
		timer3Millis = 0;
		timer4Millis = 0;
		timer5Millis = 0;
		timer6Millis = 0;
		timer7Millis = 0;
		timer8Millis = 0;
		timer9Millis = 0;
		timer10Millis = 0;
		timer1WasInvoked = false;
		timer1Flag = false;
		timer2WasInvoked = false;
		timer2Flag = false;
		timer3WasInvoked = false;
		timer3Flag = false;
		timer4WasInvoked = false;
		timer4Flag = false;
		timer5WasInvoked = false;
		timer5Flag = false;
		timer6WasInvoked = false;
		timer6Flag = false;
		timer7WasInvoked = false;
		timer7Flag = false;
		timer8WasInvoked = false;
		timer8Flag = false;
		timer9WasInvoked = false;
		timer9Flag = false;
		timer10WasInvoked = false;
		timer10Flag = false;
		renewEmptyCandysMillis = 0;
		renewEmptyCandysFlag = true;
		isDisplayBlocked = true;
		OneItemIsSelected = false;
		tmpMoveCandysMillis = 0;
		tmpMoveCandysFlag = false;
		tmpMoveCandysFlagTriggerMillis = 0;
		tmpMoveCandysFlagTrigger = false;
		reshuffleFlag = false;
		reshuffleMillis = 0;

		// onDraw stops drawing texts, board and buttons.
		isGameStarted = false;

		// show dialog menu
		this.myMainActivityReference.dlgSplash.show();
		// do setup on home buttons:
		this.myMainActivityReference.setButtonBackgrounds();

		// RUN GARBAGE COLLECTOR
		System.gc();
	}

	/**
	 * Runs once, from the first onDraw with a measured size: derives candyWidth and speeds from
	 * the width, loads and scales all bitmaps, builds the text paint and the buttons, and finally
	 * sets isInitiated.
	 */
	public void initiate() {
		// Nine cells plus half a cell of margin across the width; 1080 px gives 113 px per cell.
		this.candyWidth = (int) (getMeasuredWidth() / 9.5);
		// Integer division, so 113 gives 12 px per step.
		this.xSpeed = this.candyWidth / 9;
		this.ySpeed = this.candyWidth / 9;
		this.colums = 9;
		this.rows = 9;
		// Defaults until startGame copies the level's settings.
		this.map = 2;
		this.possibleCandyCount = 6;
		this.target = 0;
		this.moves = 0;
		this.score = 0;
		this.combo = 1;
		// setBitmaps must run before scaleBitmaps, and both need candyWidth and the measured size.
		this.setBitmaps();
		this.scaleBitmaps();

		this.cstFont = Typeface.createFromAsset(
				this.myMainActivityReference.getAssets(), "giddl_font.ttf");
		this.add_font_size = this.getResources().getInteger(
				R.integer.add_font_size);

		txtPaint = new Paint();
		txtPaint.setTypeface(this.cstFont);
		// 22 dp converted to pixels; at density 3 the text is 66 px high.
		txtPaint.setTextSize(22.0f * this.getDensity());
		txtPaint.setColor(Color.WHITE);
		// Radius 15 with a 3 px sideways and 6 px downward black shadow.
		txtPaint.setShadowLayer(15, 3, 6, Color.BLACK);

		// Buttons are centred horizontally; their vertical reference is the bottom of the centred
		// won banner. With height 1920 the banner is 480 high, so this is (1920 - 480)/2 + 480 =
		// 1200.
		int btnsPlacementPositionX = (int) ((getMeasuredWidth() - this.bmpButtonNextNormal
				.getWidth()) * 0.5);
		int btnsPlacementPositionY = (int) ((getMeasuredHeight() - this.bmpTitle_LevelWon
				.getHeight()) * 0.5) + this.bmpTitle_LevelWon.getHeight() * 1;

		// Try Again and Next Level sit half a button height below that line; with a 172 px button
		// that is y = 1286.
		btnTryAgain = new cstButton(
				this,
				btnsPlacementPositionX,
				(int) (btnsPlacementPositionY
						+ this.bmpButtonTryNormal.getHeight() * 0.5),
				this.bmpButtonTryNormal, this.getDensity(), "Try Again");
		btnNextLevel = new cstButton(
				this,
				btnsPlacementPositionX,
				(int) (btnsPlacementPositionY
						+ this.bmpButtonNextNormal.getHeight() * 0.5),
				this.bmpButtonNextNormal, this.getDensity(), "Next Level");
		// Back to Menu is one and a half button heights below, so it starts where the upper button
		// ends (1458 in the example).
		btnBackToMenu = new cstButton(
				this,
				(int) ((getMeasuredWidth() - this.bmpButtonBackNormal
						.getWidth()) * 0.5),
				(int) (btnsPlacementPositionY
						+ this.bmpButtonBackNormal.getHeight() * 1.5),
				this.bmpButtonBackNormal, this.getDensity(), "Back to Menu");
		// The sound button sits half its width from the left and one and a half of its heights
		// above the bottom.
		btnSound = new cstButton(this, this.bmpLoud.getWidth() / 2,
				(int) (getMeasuredHeight() - this.bmpLoud.getHeight() * 1.5),
				this.bmpLoud);

		this.OneItemIsSelected = false;
		// Set last so onDraw and onTouchEvent use the fields only after all of them are built.
		this.isInitiated = true;

		// RUN GARBAGE COLLECTOR
		System.gc();
	}

	/**
	 * Decodes every image from the app's drawable resources at its resource size; scaleBitmaps
	 * sizes them afterwards.
	 */
	public void setBitmaps() {

		drawGift1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift1);
		drawGift2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift2);
		drawGift3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift3);
		drawGift4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift4);
		drawGift5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift5);
		drawGift6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift6);
		drawGift7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift7);
		bmpChoko = BitmapFactory.decodeResource(getResources(),
				R.drawable.giftball);

		// The grey images are the striped looks for subType 1, one per colour.
		drawGift1_Special = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift1grey);
		drawGift2_Special = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift2grey);
		drawGift3_Special = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift3grey);
		drawGift4_Special = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift4grey);
		drawGift5_Special = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift5grey);
		drawGift6_Special = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift6grey);
		drawGift7_Special = BitmapFactory.decodeResource(getResources(),
				R.drawable.gift7grey);
		drawGift_Super_Special = BitmapFactory.decodeResource(getResources(),
				R.drawable.giftss);

		// The blank image is used for holes, cleared cells and the last shrink frame.
		drawGiftEmpty = BitmapFactory.decodeResource(getResources(),
				R.drawable.giftblank);
		bmpGelee = BitmapFactory.decodeResource(getResources(),
				R.drawable.gelee);
		bmpGelee2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gelee2);
		bmpCoin = BitmapFactory.decodeResource(getResources(), R.drawable.coin);

		// Next and Try Again use the same blue images, Back to Menu red ones.
		bmpButtonNextNormal = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttonnormalblue);
		bmpButtonTryNormal = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttonnormalblue);
		bmpButtonBackNormal = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttonnormalred);

		// button's down positions images
		bmpButtonNextDown = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttondownblue);
		bmpButtonTryDown = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttondownblue);
		bmpButtonBackDown = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttondownred);

		bmpLoud = BitmapFactory.decodeResource(getResources(), R.drawable.loud);
		bmpMute = BitmapFactory.decodeResource(getResources(), R.drawable.mute);

		bmpTitle_LevelWon = BitmapFactory.decodeResource(getResources(),
				R.drawable.title_level_won);
		bmpTitle_LevelFailed = BitmapFactory.decodeResource(getResources(),
				R.drawable.title_level_failed);

		bmpBackTile = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile);
		bmpBackTileLeftBottom = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile_left_bottom);
		bmpBackTileLeftTop = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile_left_top);
		bmpBackTileRightBottom = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile_right_bottom);
		bmpBackTileRightTop = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile_right_top);
		bmpBackTileMiddleBottom = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile_middle_bottom);
		bmpBackTileMiddleLeft = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile_middle_left);
		bmpBackTileMiddleRight = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile_middle_right);
		bmpBackTileMiddleTop = BitmapFactory.decodeResource(getResources(),
				R.drawable.backtile_middle_top);
		bmpBackground = BitmapFactory.decodeResource(getResources(),
				R.drawable.background);
		bmpTitle = BitmapFactory.decodeResource(getResources(),
				R.drawable.title);
		
		// All sixteen coin frames are the blank image.
		this.bmpCoinShrink[0] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[1] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[2] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[3] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[4] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[5] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[6] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[7] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[8] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[9] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[10] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[11] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[12] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[13] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[14] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);
		this.bmpCoinShrink[15] = BitmapFactory.decodeResource(getResources(), R.drawable.giftblank);

	}

	/**
	 * Scales every decoded bitmap to its on-screen size and builds the shrink frames from the
	 * scaled candy images, so it must run after setBitmaps and once candyWidth is known.
	 */
	public void scaleBitmaps() {
		
		// Cell images become candyWidth squares; filtering is off.
		drawGift1 = Bitmap.createScaledBitmap(drawGift1, candyWidth, candyWidth, false);
		drawGift2 = Bitmap.createScaledBitmap(drawGift2, candyWidth, candyWidth, false);
		drawGift3 = Bitmap.createScaledBitmap(drawGift3, candyWidth, candyWidth, false);
		drawGift4 = Bitmap.createScaledBitmap(drawGift4, candyWidth, candyWidth, false);
		drawGift5 = Bitmap.createScaledBitmap(drawGift5, candyWidth, candyWidth, false);
		drawGift6 = Bitmap.createScaledBitmap(drawGift6, candyWidth, candyWidth, false);
		drawGift7 = Bitmap.createScaledBitmap(drawGift7, candyWidth, candyWidth, false);
		bmpChoko = Bitmap.createScaledBitmap(bmpChoko, candyWidth, candyWidth, false);
		drawGift1_Special = Bitmap.createScaledBitmap(drawGift1_Special, candyWidth, candyWidth, false);
		drawGift2_Special = Bitmap.createScaledBitmap(drawGift2_Special, candyWidth, candyWidth, false);
		drawGift3_Special = Bitmap.createScaledBitmap(drawGift3_Special, candyWidth, candyWidth, false);
		drawGift4_Special = Bitmap.createScaledBitmap(drawGift4_Special, candyWidth, candyWidth, false);
		drawGift5_Special = Bitmap.createScaledBitmap(drawGift5_Special, candyWidth, candyWidth, false);
		drawGift6_Special = Bitmap.createScaledBitmap(drawGift6_Special, candyWidth, candyWidth, false);
		drawGift7_Special = Bitmap.createScaledBitmap(drawGift7_Special, candyWidth, candyWidth, false);
		drawGift_Super_Special = Bitmap.createScaledBitmap(drawGift_Super_Special, candyWidth, candyWidth, false);
		drawGiftEmpty = Bitmap.createScaledBitmap(drawGiftEmpty, candyWidth, candyWidth, false);
		bmpGelee = Bitmap.createScaledBitmap(bmpGelee, candyWidth, candyWidth, false);
		bmpGelee2 = Bitmap.createScaledBitmap(bmpGelee2, candyWidth, candyWidth, false);
		bmpCoin =  Bitmap.createScaledBitmap(bmpCoin,candyWidth, candyWidth, false);
		
		// Buttons are 45% of the width (Back to Menu 55%) and 9% of the height.
		bmpButtonNextNormal=Bitmap.createScaledBitmap(bmpButtonNextNormal, (int)(this.getMeasuredWidth()*0.45), (int)(this.getMeasuredHeight()*0.09), false);
		bmpButtonTryNormal = Bitmap.createScaledBitmap(bmpButtonTryNormal, (int)(this.getMeasuredWidth()*0.45), (int)(this.getMeasuredHeight()*0.09), false);
		bmpButtonBackNormal = Bitmap.createScaledBitmap(bmpButtonBackNormal, (int)(this.getMeasuredWidth()*0.55), (int)(this.getMeasuredHeight()*0.09), false);
		
		bmpButtonNextDown=Bitmap.createScaledBitmap(bmpButtonNextDown, (int)(this.getMeasuredWidth()*0.45), (int)(this.getMeasuredHeight()*0.09), false);
		bmpButtonTryDown = Bitmap.createScaledBitmap(bmpButtonTryDown, (int)(this.getMeasuredWidth()*0.45), (int)(this.getMeasuredHeight()*0.09), false);
		bmpButtonBackDown = Bitmap.createScaledBitmap(bmpButtonBackDown, (int)(this.getMeasuredWidth()*0.55), (int)(this.getMeasuredHeight()*0.09), false);
		
		// The sound icons are squares of 10% of the width.
		bmpLoud = Bitmap.createScaledBitmap(bmpLoud, (int)(this.getMeasuredWidth()*0.1), (int)(this.getMeasuredWidth()*0.1), false);
		bmpMute = Bitmap.createScaledBitmap(bmpMute, (int)(this.getMeasuredWidth()*0.1), (int)(this.getMeasuredWidth()*0.1), false);
		
		
		// The won and failed banners span the full width and a quarter of the height.
		bmpTitle_LevelWon =Bitmap.createScaledBitmap(bmpTitle_LevelWon, this.getMeasuredWidth()*1, (int)(this.getMeasuredHeight()*0.25), false);
		bmpTitle_LevelFailed =Bitmap.createScaledBitmap(bmpTitle_LevelFailed, this.getMeasuredWidth()*1, (int)(this.getMeasuredHeight()*0.25), false);
		
		
		bmpBackTile = Bitmap.createScaledBitmap(bmpBackTile, candyWidth, candyWidth, false);
		bmpBackTileLeftBottom = Bitmap.createScaledBitmap(bmpBackTileLeftBottom, candyWidth, candyWidth, false);
		bmpBackTileLeftTop = Bitmap.createScaledBitmap(bmpBackTileLeftTop, candyWidth, candyWidth, false);
		bmpBackTileRightBottom = Bitmap.createScaledBitmap(bmpBackTileRightBottom, candyWidth, candyWidth, false);
		bmpBackTileRightTop = Bitmap.createScaledBitmap(bmpBackTileRightTop, candyWidth, candyWidth, false);
		bmpBackTileMiddleBottom = Bitmap.createScaledBitmap(bmpBackTileMiddleBottom, candyWidth, candyWidth, false);
		bmpBackTileMiddleLeft = Bitmap.createScaledBitmap(bmpBackTileMiddleLeft, candyWidth, candyWidth, false);
		bmpBackTileMiddleRight = Bitmap.createScaledBitmap(bmpBackTileMiddleRight, candyWidth, candyWidth, false);
		bmpBackTileMiddleTop = Bitmap.createScaledBitmap(bmpBackTileMiddleTop, candyWidth, candyWidth, false);
		
		
		// The background fills the measured view exactly.
		bmpBackground = Bitmap.createScaledBitmap(bmpBackground,this.getMeasuredWidth(), this.getMeasuredHeight(), false);
		bmpTitle =Bitmap.createScaledBitmap(bmpTitle, (int)(this.getMeasuredWidth()*0.5), (int)(this.getMeasuredHeight()*0.2), false);
		
		// Shrink frames step down by 7% of candyWidth, then 9% and smaller steps near the end:
		// with w = 113, frame 0 is 105 px, frame 7 is 49 px and frame 14 is 2 px.
		drawGift1Shrink[0]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.93), (int)(candyWidth*0.93), false);
		drawGift1Shrink[1]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.86), (int)(candyWidth*0.86), false);
		drawGift1Shrink[2]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.79), (int)(candyWidth*0.79), false);
		drawGift1Shrink[3]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.72), (int)(candyWidth*0.72), false);
		drawGift1Shrink[4]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.65), (int)(candyWidth*0.65), false);
		drawGift1Shrink[5]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.58), (int)(candyWidth*0.58), false);
		drawGift1Shrink[6]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.51), (int)(candyWidth*0.51), false);
		drawGift1Shrink[7]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.44), (int)(candyWidth*0.44), false);
		drawGift1Shrink[8]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.37), (int)(candyWidth*0.37), false);
		drawGift1Shrink[9]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.30), (int)(candyWidth*0.30), false);
		drawGift1Shrink[10]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.23), (int)(candyWidth*0.23), false);
		drawGift1Shrink[11]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.14), (int)(candyWidth*0.14), false);
		drawGift1Shrink[12]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.07), (int)(candyWidth*0.07), false);
		drawGift1Shrink[13]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.05), (int)(candyWidth*0.05), false);
		drawGift1Shrink[14]=Bitmap.createScaledBitmap(drawGift1, (int)(candyWidth*0.02), (int)(candyWidth*0.02), false);
		// The last frame is the full-size blank, so a finished shrink leaves the cell visually
		// empty.
		drawGift1Shrink[15]=Bitmap.createScaledBitmap(drawGiftEmpty, (int)(candyWidth), (int)(candyWidth), false);
		
		drawGift2Shrink[0]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.93), (int)(candyWidth*0.93), false);
		drawGift2Shrink[1]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.86), (int)(candyWidth*0.86), false);
		drawGift2Shrink[2]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.79), (int)(candyWidth*0.79), false);
		drawGift2Shrink[3]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.72), (int)(candyWidth*0.72), false);
		drawGift2Shrink[4]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.65), (int)(candyWidth*0.65), false);
		drawGift2Shrink[5]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.58), (int)(candyWidth*0.58), false);
		drawGift2Shrink[6]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.51), (int)(candyWidth*0.51), false);
		drawGift2Shrink[7]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.44), (int)(candyWidth*0.44), false);
		drawGift2Shrink[8]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.37), (int)(candyWidth*0.37), false);
		drawGift2Shrink[9]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.30), (int)(candyWidth*0.30), false);
		drawGift2Shrink[10]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.23), (int)(candyWidth*0.23), false);
		drawGift2Shrink[11]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.14), (int)(candyWidth*0.14), false);
		drawGift2Shrink[12]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.07), (int)(candyWidth*0.07), false);
		drawGift2Shrink[13]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.05), (int)(candyWidth*0.05), false);
		drawGift2Shrink[14]=Bitmap.createScaledBitmap(drawGift2, (int)(candyWidth*0.02), (int)(candyWidth*0.02), false);
		drawGift2Shrink[15]=Bitmap.createScaledBitmap(drawGiftEmpty, (int)(candyWidth), (int)(candyWidth), false);
		
		drawGift3Shrink[0]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.93), (int)(candyWidth*0.93), false);
		drawGift3Shrink[1]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.86), (int)(candyWidth*0.86), false);
		drawGift3Shrink[2]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.79), (int)(candyWidth*0.79), false);
		drawGift3Shrink[3]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.72), (int)(candyWidth*0.72), false);
		drawGift3Shrink[4]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.65), (int)(candyWidth*0.65), false);
		drawGift3Shrink[5]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.58), (int)(candyWidth*0.58), false);
		drawGift3Shrink[6]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.51), (int)(candyWidth*0.51), false);
		drawGift3Shrink[7]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.44), (int)(candyWidth*0.44), false);
		drawGift3Shrink[8]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.37), (int)(candyWidth*0.37), false);
		drawGift3Shrink[9]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.30), (int)(candyWidth*0.30), false);
		drawGift3Shrink[10]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.23), (int)(candyWidth*0.23), false);
		drawGift3Shrink[11]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.14), (int)(candyWidth*0.14), false);
		drawGift3Shrink[12]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.07), (int)(candyWidth*0.07), false);
		drawGift3Shrink[13]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.05), (int)(candyWidth*0.05), false);
		drawGift3Shrink[14]=Bitmap.createScaledBitmap(drawGift3, (int)(candyWidth*0.02), (int)(candyWidth*0.02), false);
		drawGift3Shrink[15]=Bitmap.createScaledBitmap(drawGiftEmpty, (int)(candyWidth), (int)(candyWidth), false);
		
		drawGift4Shrink[0]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.93), (int)(candyWidth*0.93), false);
		drawGift4Shrink[1]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.86), (int)(candyWidth*0.86), false);
		drawGift4Shrink[2]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.79), (int)(candyWidth*0.79), false);
		drawGift4Shrink[3]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.72), (int)(candyWidth*0.72), false);
		drawGift4Shrink[4]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.65), (int)(candyWidth*0.65), false);
		drawGift4Shrink[5]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.58), (int)(candyWidth*0.58), false);
		drawGift4Shrink[6]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.51), (int)(candyWidth*0.51), false);
		drawGift4Shrink[7]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.44), (int)(candyWidth*0.44), false);
		drawGift4Shrink[8]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.37), (int)(candyWidth*0.37), false);
		drawGift4Shrink[9]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.30), (int)(candyWidth*0.30), false);
		drawGift4Shrink[10]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.23), (int)(candyWidth*0.23), false);
		drawGift4Shrink[11]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.14), (int)(candyWidth*0.14), false);
		drawGift4Shrink[12]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.07), (int)(candyWidth*0.07), false);
		drawGift4Shrink[13]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.05), (int)(candyWidth*0.05), false);
		drawGift4Shrink[14]=Bitmap.createScaledBitmap(drawGift4, (int)(candyWidth*0.02), (int)(candyWidth*0.02), false);
		drawGift4Shrink[15]=Bitmap.createScaledBitmap(drawGiftEmpty, (int)(candyWidth), (int)(candyWidth), false);
		
		drawGift5Shrink[0]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.93), (int)(candyWidth*0.93), false);
		drawGift5Shrink[1]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.86), (int)(candyWidth*0.86), false);
		drawGift5Shrink[2]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.79), (int)(candyWidth*0.79), false);
		drawGift5Shrink[3]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.72), (int)(candyWidth*0.72), false);
		drawGift5Shrink[4]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.65), (int)(candyWidth*0.65), false);
		drawGift5Shrink[5]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.58), (int)(candyWidth*0.58), false);
		drawGift5Shrink[6]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.51), (int)(candyWidth*0.51), false);
		drawGift5Shrink[7]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.44), (int)(candyWidth*0.44), false);
		drawGift5Shrink[8]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.37), (int)(candyWidth*0.37), false);
		drawGift5Shrink[9]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.30), (int)(candyWidth*0.30), false);
		drawGift5Shrink[10]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.23), (int)(candyWidth*0.23), false);
		drawGift5Shrink[11]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.14), (int)(candyWidth*0.14), false);
		drawGift5Shrink[12]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.07), (int)(candyWidth*0.07), false);
		drawGift5Shrink[13]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.05), (int)(candyWidth*0.05), false);
		drawGift5Shrink[14]=Bitmap.createScaledBitmap(drawGift5, (int)(candyWidth*0.02), (int)(candyWidth*0.02), false);
		drawGift5Shrink[15]=Bitmap.createScaledBitmap(drawGiftEmpty, (int)(candyWidth), (int)(candyWidth), false);
		
		drawGift6Shrink[0]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.93), (int)(candyWidth*0.93), false);
		drawGift6Shrink[1]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.86), (int)(candyWidth*0.86), false);
		drawGift6Shrink[2]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.79), (int)(candyWidth*0.79), false);
		drawGift6Shrink[3]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.72), (int)(candyWidth*0.72), false);
		drawGift6Shrink[4]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.65), (int)(candyWidth*0.65), false);
		drawGift6Shrink[5]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.58), (int)(candyWidth*0.58), false);
		drawGift6Shrink[6]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.51), (int)(candyWidth*0.51), false);
		drawGift6Shrink[7]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.44), (int)(candyWidth*0.44), false);
		drawGift6Shrink[8]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.37), (int)(candyWidth*0.37), false);
		drawGift6Shrink[9]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.30), (int)(candyWidth*0.30), false);
		drawGift6Shrink[10]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.23), (int)(candyWidth*0.23), false);
		drawGift6Shrink[11]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.14), (int)(candyWidth*0.14), false);
		drawGift6Shrink[12]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.07), (int)(candyWidth*0.07), false);
		drawGift6Shrink[13]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.05), (int)(candyWidth*0.05), false);
		drawGift6Shrink[14]=Bitmap.createScaledBitmap(drawGift6, (int)(candyWidth*0.02), (int)(candyWidth*0.02), false);
		drawGift6Shrink[15]=Bitmap.createScaledBitmap(drawGiftEmpty, (int)(candyWidth), (int)(candyWidth), false);
		
		drawGift7Shrink[0]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.93), (int)(candyWidth*0.93), false);
		drawGift7Shrink[1]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.86), (int)(candyWidth*0.86), false);
		drawGift7Shrink[2]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.79), (int)(candyWidth*0.79), false);
		drawGift7Shrink[3]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.72), (int)(candyWidth*0.72), false);
		drawGift7Shrink[4]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.65), (int)(candyWidth*0.65), false);
		drawGift7Shrink[5]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.58), (int)(candyWidth*0.58), false);
		drawGift7Shrink[6]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.51), (int)(candyWidth*0.51), false);
		drawGift7Shrink[7]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.44), (int)(candyWidth*0.44), false);
		drawGift7Shrink[8]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.37), (int)(candyWidth*0.37), false);
		drawGift7Shrink[9]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.30), (int)(candyWidth*0.30), false);
		drawGift7Shrink[10]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.23), (int)(candyWidth*0.23), false);
		drawGift7Shrink[11]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.14), (int)(candyWidth*0.14), false);
		drawGift7Shrink[12]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.07), (int)(candyWidth*0.07), false);
		drawGift7Shrink[13]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.05), (int)(candyWidth*0.05), false);
		drawGift7Shrink[14]=Bitmap.createScaledBitmap(drawGift7, (int)(candyWidth*0.02), (int)(candyWidth*0.02), false);
		drawGift7Shrink[15]=Bitmap.createScaledBitmap(drawGiftEmpty, (int)(candyWidth), (int)(candyWidth), false);
		
		// Scaled from themselves, since every coin frame is the blank image.
		bmpCoinShrink[0]=Bitmap.createScaledBitmap(bmpCoinShrink[0], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[1]=Bitmap.createScaledBitmap(bmpCoinShrink[1], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[2]=Bitmap.createScaledBitmap(bmpCoinShrink[2], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[3]=Bitmap.createScaledBitmap(bmpCoinShrink[3], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[4]=Bitmap.createScaledBitmap(bmpCoinShrink[4], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[5]=Bitmap.createScaledBitmap(bmpCoinShrink[5], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[6]=Bitmap.createScaledBitmap(bmpCoinShrink[6], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[7]=Bitmap.createScaledBitmap(bmpCoinShrink[7], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[8]=Bitmap.createScaledBitmap(bmpCoinShrink[8], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[9]=Bitmap.createScaledBitmap(bmpCoinShrink[9], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[10]=Bitmap.createScaledBitmap(bmpCoinShrink[10], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[11]=Bitmap.createScaledBitmap(bmpCoinShrink[11], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[12]=Bitmap.createScaledBitmap(bmpCoinShrink[12], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[13]=Bitmap.createScaledBitmap(bmpCoinShrink[13], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[14]=Bitmap.createScaledBitmap(bmpCoinShrink[14], (int)(candyWidth), (int)(candyWidth), false);
		bmpCoinShrink[15]=Bitmap.createScaledBitmap(bmpCoinShrink[15], (int)(candyWidth), (int)(candyWidth), false);
		
		// Chocolate frames come from the already scaled bmpChoko, which is why bmpChoko is scaled
		// earlier in this method.
		bmpChokoShrink[0]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.93), (int)(candyWidth*0.93), false);
		bmpChokoShrink[1]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.86), (int)(candyWidth*0.86), false);
		bmpChokoShrink[2]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.79), (int)(candyWidth*0.79), false);
		bmpChokoShrink[3]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.72), (int)(candyWidth*0.72), false);
		bmpChokoShrink[4]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.65), (int)(candyWidth*0.65), false);
		bmpChokoShrink[5]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.58), (int)(candyWidth*0.58), false);
		bmpChokoShrink[6]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.51), (int)(candyWidth*0.51), false);
		bmpChokoShrink[7]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.44), (int)(candyWidth*0.44), false);
		bmpChokoShrink[8]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.37), (int)(candyWidth*0.37), false);
		bmpChokoShrink[9]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.30), (int)(candyWidth*0.30), false);
		bmpChokoShrink[10]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.23), (int)(candyWidth*0.23), false);
		bmpChokoShrink[11]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.14), (int)(candyWidth*0.14), false);
		bmpChokoShrink[12]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.07), (int)(candyWidth*0.07), false);
		bmpChokoShrink[13]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.05), (int)(candyWidth*0.05), false);
		bmpChokoShrink[14]=Bitmap.createScaledBitmap(bmpChoko, (int)(candyWidth*0.02), (int)(candyWidth*0.02), false);
		bmpChokoShrink[15]=Bitmap.createScaledBitmap(drawGiftEmpty, (int)(candyWidth), (int)(candyWidth), false);
	}

	
	
	
	
	  /**
	   * DisplayMetrics density, the factor from dp to pixels, for example 3.0 on an xxhdpi screen.
	   */
	  public float getDensity(){
		    return this.getResources().getDisplayMetrics().density;
		  }
	  
	  /**
	   * Value read from resources in initiate; 0 before initiate runs.
	   */
	  public int getAddFontSize(){
		    return add_font_size;
		  }
	  
	  /**
	   * Null before initiate loads the font.
	   */
	  public Typeface getFont(){
		    return cstFont;
		  }
	  
	/**
	 * Returns an integer from min to max, both included.
	 */
	public int rand(int min, int max) {
		double zahl = Math.random();
		// Math.random gives a value in [0, 1); multiplied by the count of allowed values, rand(1,
		// 6) gives a value in [0, 6).
		zahl *= max - min + 1;
		// Adding min and flooring maps [1, 7) to 1 through 6, each about equally likely.
		return (int) Math.floor(zahl + min);
	}
	
	public int pixelToDP(int px)
	{
		// Divides by density and truncates: 300 px at density 3 is 100, 301 px is also 100.
		return (int)(px/this.getDensity());
	}
}
