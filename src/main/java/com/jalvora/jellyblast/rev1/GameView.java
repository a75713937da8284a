package com.jalvora.jellyblast.rev1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GameView extends View
{		
	boolean OneItemIsSelected;
	int PossibleElementCount;
	int add_font_size;
	Bitmap bmpBackTile;
	Bitmap bmpBackTileLeftBottom;
	Bitmap bmpBackTileLeftTop;
	Bitmap bmpBackTileMiddleBottom;
	Bitmap bmpBackTileMiddleLeft;
	Bitmap bmpBackTileMiddleRight;
	Bitmap bmpBackTileMiddleTop;
	Bitmap bmpBackTileRightBottom;
	Bitmap bmpBackTileRightTop;
	Bitmap bmpBackground;
	Bitmap bmpButtonBackDown;
	Bitmap bmpButtonBackNormal;
	Bitmap bmpButtonNextDown;
	Bitmap bmpButtonNextNormal;
	Bitmap bmpButtonTryDown;
	Bitmap bmpButtonTryNormal;
	Bitmap bmpChoko;
	Bitmap bmpCoin;
	Bitmap bmpGelee;
	Bitmap bmpGelee2;
	Bitmap bmpLoud;
	Bitmap bmpMute;
	Bitmap bmpTitle;
	Bitmap bmpTitle_LevelFailed;
	Bitmap bmpTitle_LevelWon;
	cstButton btnBackToMenu;
	cstButton btnNextLevel;
	cstButton btnSound;
	cstButton btnTryAgain;
	int candyWidth;
	boolean chainLShape;
	boolean chainSuperSpecialShape;
	boolean chainTShape;
	int collectedCoins;
	int collectedJellys;
	int colums;
	int combo;
	int counterSuperSpecial;
	Typeface cstFont;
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
	int fillHolesMillis;
	float finger_startX;
	float finger_startY;
	int gameOverStatus;
	boolean isGameOver;
	boolean isSuperSpecialCookieDestroySound;
	boolean isSuperSpecialCookieInSwap;
	char last_Spawned_location;
	int map;
	int mode;
	boolean moveAnimationFlag;
	int moveAnimationMillis;
	int moves;
	int numOfCoins;
	int numOfJellys;
	float origX1;
	float origX2;
	float origY1;
	float origY2;
	int posXLShape;
	int posXSuperSpecial;
	int posXTShape;
	int posYLShape;
	int posYSuperSpecial;
	int posYTShape;
	int possibleCandyCount;
	int rows;
	int score;
	int selectPosX1;
	int selectPosX2;
	int selectPosX_Bla;
	int selectPosX_Bla2;
	int selectPosX_Bla2_SuperSpecial;
	int selectPosX_Bla_SuperSpecial;
	int selectPosY1;
	int selectPosY2;
	int selectPosY_Bla;
	int selectPosY_Bla2;
	int selectPosY_Bla2_SuperSpecial;
	int selectPosY_Bla_SuperSpecial;
	boolean spawn_choko_this_round;
	int spawnedCoins;
	int superSpecialCookieMatchType;
	boolean superspecial_create_sound;
	int target;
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
	Paint txtPaint;
	boolean unDoMoveAnimationFlag;
	int unDoMoveAnimationMillis;
	float xSpeed;
	float ySpeed;
	Bitmap[] drawGift1Shrink = new Bitmap[16];
	Bitmap[] drawGift2Shrink = new Bitmap[16];
	Bitmap[] drawGift3Shrink = new Bitmap[16];
	Bitmap[] drawGift4Shrink = new Bitmap[16];
	Bitmap[] drawGift5Shrink = new Bitmap[16];
	Bitmap[] drawGift6Shrink = new Bitmap[16];
	Bitmap[] drawGift7Shrink = new Bitmap[16];
	Bitmap[] bmpCoinShrink = new Bitmap[16];
	Bitmap[] bmpChokoShrink = new Bitmap[16];
	
	//Game board
	Candy[][] Candys = new Candy[9][9];
	tmpMoveCandy[][] tmpMoveCandys = new tmpMoveCandy[9][9];
	BackTile[][] BackTiles = new BackTile[9][9];
	Gelee[][] Gelees = new Gelee[9][9];
	int[][] GeleeArray = new int[9][9];
	int[][] CoinArray = new int[9][9];
	int[][] ChokoArray = new int[9][9];
	
	List<tmpMoveNewCandy> tmpNewCandysMove = new ArrayList<tmpMoveNewCandy>();
	List<tmpScore> tmpScores = new ArrayList<tmpScore>();
	List<Integer> PosXMatches = new ArrayList<Integer>();
	List<Integer> PosYMatches = new ArrayList<Integer>();
	
	boolean isInitiated = false;	
	
	boolean fillHolesFlag = false;	
	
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
	
	int[] chainsHorizontal = new int[4];
	int[] posXH = new int[4];
	int[] posYH = new int[4];
	int[] chainsVertical = new int[4];
	int[] posXV = new int[4];
	int[] posYV = new int[4];
	
	boolean chain1Done = false;
	boolean chain2Done = false;
	boolean chain3Done = false;
	boolean chain4Done = false;
	
	boolean matchSound = false;
	boolean match_L_Shape = false;
	boolean match_T_Shape = false;
	boolean match_4_Shape = false;
	boolean special_create_sound = false;
	boolean choko_destroy_sound = false;
	
	int renewEmptyCandysMillis = 0;
	boolean renewEmptyCandysFlag = true;
	
	boolean isDisplayBlocked = true;
	
	int tmpMoveCandysMillis = 0;
	boolean tmpMoveCandysFlag = false;
	int tmpMoveCandysFlagTriggerMillis = 0;
	boolean tmpMoveCandysFlagTrigger = false;
	
	boolean reshuffleFlag = false;
	int reshuffleMillis = 0;
	
	boolean isGameStarted = false;
	boolean isSplashDisplaying = false;
	boolean isPlaySound = true;
	
	int movedir = 0;
	
	boolean isAdvertismentShowing = false;
	
	boolean isDisplayBlockedTrigger = false;
	int isDisplayBlockedTriggerMillis = 0;	
	
	boolean isSuperBlocked = false;
	int isSuperBlockedMillis = 0;

	String TAG = "CandyMatch";
	
	MainActivity myMainActivityReference = null;
	
	public GameView(Context context, AttributeSet aSet)
    {
        super(context, aSet);
        
        myMainActivityReference = (MainActivity)this.getContext();
        
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
	
	@Override
    public synchronized boolean onTouchEvent(MotionEvent event)
    {
		synchronized (event) 
		{	
			switch(event.getAction()) 
			{			
				case MotionEvent.ACTION_DOWN:
					if (isInitiated == true)
					{
						if (isGameOver == false)
						{							
							if (isDisplayBlocked == false)
							{
								//Finger X and Y value to know in what direction user is dragging
								finger_startX = event.getX();
								finger_startY = event.getY();
														
								//determine on what candy the user has pressed
								for (int x=0; x < rows; x++)
								{
									for (int y=0; y < colums; y++)
									{
										if (Candys[x][y].onTouch(event.getX(), event.getY()) == true)
										{
											if (Candys[x][y].candyType != 0 && Candys[x][y].candyType != 11 && Candys[x][y].candyType != 90)
											{												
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
												
												break;	
											}
										}									
									}
								}								
							}
						}
						else
						{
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
								    	break;
								    }
								    
								    
								    //determine what will be the position of the second candy
								    if (Direction == 's')
								    {									    		
								    	selectPosX2 = selectPosX1;
								    	selectPosY2 = selectPosY1 + 1;
								    }
								    else if (Direction == 'w')
								    {									    		
								    	selectPosX2 = selectPosX1;
								    	selectPosY2 = selectPosY1 - 1;
								    }
								    else if (Direction == 'a')
								    {
								    	//if its 'a', this is the first selected candy that gonna be dragged right 
								    	selectPosX2 = selectPosX1 + 1;
								    	selectPosY2 = selectPosY1;
								    }
								    else if (Direction == 'd')
								    {									   
								    	//if its 'd', this is the first selected candy that gonna be dragged left  
								    	selectPosX2 = selectPosX1 - 1;
								    	selectPosY2 = selectPosY1;
								    }
							
								    
								    //check for array size overflow
								    if (selectPosX2 >= 0 && selectPosX2 < this.rows)
								    {
								    	if (selectPosY2 >= 0 && selectPosY2 < this.colums)
								    	{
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
									    		
									    		isDisplayBlocked = true;
									    		
									    		moveAnimationFlag = true;
									    		
									    		if (selectPosX1 == (selectPosX2+1) && selectPosY1 == selectPosY2)
									    		{									    			
									    			Candys[selectPosX1][selectPosY1].dir = 'a';	
									    			Candys[selectPosX2][selectPosY2].dir = 'd';
									    			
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
								
								backToMenu();
							}
						}
					}															
					break;
			}
			
			
			return true;
		}	
	}


	@Override
    public synchronized void onDraw(Canvas canvas) 
    {	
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
					drawTexts(canvas);
					
					drawCandys(canvas);
					
					moveCandys();
					
					moveCandys_UnDo();
					
					fill_holes();
					
					//draw sound button
					btnSound.draw(canvas);
					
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
							tmpScores.remove(x);
						}
					}
					
					reNewAndStuff();
					
					//re shuffle the candys
					if (reshuffleFlag == true)
					{
						canvas.drawText("No More Moves Possible...", (float)((this.getMeasuredWidth() - (275 * getDensity()))*0.5), (float)((this.getMeasuredHeight() - (22 * getDensity()))*0.5), txtPaint);
						
						//block display so user cant use any candy
						isDisplayBlocked = true;
						
						reshuffleMillis++;
						
						if (reshuffleMillis >= 50)
						{
							reshuffleFlag = false;
							
							reShuffle();
						}
					}	
				}
				else
				{
					if (isDisplayBlockedTrigger == true)
					{
						isDisplayBlockedTriggerMillis++;
						
						if (isDisplayBlockedTriggerMillis >= 15)
						{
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
					
					btnBackToMenu.draw(canvas, "Back to Menu");						
					
				}			
			}
			
			
			if (isSplashDisplaying == false)
			{
				myMainActivityReference.dlgSplash.show();
				
				isSplashDisplaying = true;
			}	
		}
    }

}
