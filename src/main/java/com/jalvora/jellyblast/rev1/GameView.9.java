package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.view.View;
import java.util.List;

public class GameView extends View 
{	
	boolean chainLShape;
	boolean chainSuperSpecialShape;
	boolean chainTShape;
	int collectedCoins;
	int collectedJellys;
	int colums;
	int combo;
	int counterSuperSpecial;
	Bitmap drawGift1_Special;
	Bitmap drawGift2_Special;
	Bitmap drawGift3_Special;
	Bitmap drawGift4_Special;
	Bitmap drawGift5_Special;
	Bitmap drawGift6_Special;
	Bitmap drawGift7_Special;
	Bitmap drawGiftEmpty;
	Bitmap drawGift_Super_Special;
	boolean isSuperSpecialCookieDestroySound;
	boolean isSuperSpecialCookieInSwap;
	int posXLShape;
	int posXSuperSpecial;
	int posXTShape;
	int posYLShape;
	int posYSuperSpecial;
	int posYTShape;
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
	boolean superspecial_create_sound;
	Bitmap[] bmpCoinShrink = new Bitmap[16];
	Candy[][] Candys;
	tmpMoveCandy[][] tmpMoveCandys;
	BackTile[][] BackTiles;
	Gelee[][] Gelees;
	List<tmpScore> tmpScores;
	List<Integer> PosXMatches; 
	List<Integer> PosYMatches; 
	int[] chainsHorizontal;
	int[] posXH;
	int[] posYH;
	int[] chainsVertical;
	int[] posXV;
	int[] posYV;
	boolean chain1Done;
	boolean chain2Done;
	boolean chain3Done;
	boolean chain4Done;
	boolean matchSound;
	boolean match_L_Shape;
	boolean match_T_Shape;
	boolean match_4_Shape;
	boolean special_create_sound;
	boolean choko_destroy_sound;
	int tmpMoveCandysFlagTriggerMillis;
	boolean tmpMoveCandysFlagTrigger;
	int movedir;
	boolean isDisplayBlockedTrigger;
	int isDisplayBlockedTriggerMillis;

	
	MainActivity myMainActivityReference;


	public boolean detectAllMatches()
	{
		PosXMatches.clear();
		PosYMatches.clear();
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

		if (isSuperSpecialCookieInSwap == true){detectAllMatches_SuperSpecial();}
		
		detectAllMatches_horizontal_CreateSuperSpecial();
		detectAllMatches_vertical_CreateSuperSpecial();
		detectAllMatches_T_Shape();
		detectAllMatches_L_Shape();
		detectAllMatches_horizontal_CreateSpecials();
		detectAllMatches_vertical_CreateSpecials();		
		if (movedir == 1)
		{
			detectAllMatches_horizontal();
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
			for(int j = 0; j < colums; j++)
			{
				Candys[i][j].wasChanged = false;
				if (BackTiles[i][j].isEndTile && (Candys[i][j].candyType == 15 || Candys[i][j].candyType == 16 || Candys[i][j].candyType == 17 || Candys[i][j].candyType == 18 || Candys[i][j].candyType == 19 || Candys[i][j].candyType == 20))
				{
					PosXMatches.add(i);
					PosYMatches.add(j);
					collectedCoins++;
					myMainActivityReference.playSound(19);
				}
			}
		}

		for(int i = 0; i < PosXMatches.size(); i++)
		{
			Candys[PosXMatches.get(i)][PosYMatches.get(i)].candyType = 11;
			Candys[PosXMatches.get(i)][PosYMatches.get(i)].animationMillis = 0;
			Candys[PosXMatches.get(i)][PosYMatches.get(i)].isAllowedToAnimate = true;
			if (Candys[PosXMatches.get(i)][PosYMatches.get(i)].subType == 3){Candys[PosXMatches.get(i)][PosYMatches.get(i)].subType = 0;}
			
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
			Candys[i][j].destroyChoko = true;
		}
		
		boolean select1Used = false;
		for (int l = 0; l < 12; l++)
		{
			for(int i = 0; i < rows; i++)
			{
				for(int j = 0; j < colums; j++)
				{
					if (Candys[i][j].transformToSuperSpecial)
					{
						if (Candys[i][j].transformDirection == 1)
						{
							if (selectPosX1 != -1)
							{
								if (select1Used == false)
								{
									Candys[selectPosX_Bla_SuperSpecial][j].transformDirection = 0;
									Candys[selectPosX_Bla_SuperSpecial][j].transformToSuperSpecial = false;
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
			nextRow = false;
			
			for(int j = colums-1; j >= 0; j--)
			{
				if ( Candys[i][j].candyType == 11 )
				{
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

					nextRow = true;
				}
				
				if (nextRow) { break; }
			}
		}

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
		
		selectPosX1 = -1;
		selectPosY1 = -1;
		selectPosX2 = -1;
		selectPosY2 = -1;
		tmpMoveCandysFlagTriggerMillis = 0;
		tmpMoveCandysFlagTrigger = true;
		
		if (PosXMatches.size() > 0)
		{
			if(matchSound) { myMainActivityReference.playSound(combo+2); combo++;}
			if(match_L_Shape) {myMainActivityReference.playSound(15);}
			if(match_T_Shape) {myMainActivityReference.playSound(15);}
			if(match_4_Shape) {myMainActivityReference.playSound(18); combo++;}
			if(special_create_sound) {myMainActivityReference.playSound(16);}
			if(isSuperSpecialCookieDestroySound) {myMainActivityReference.playSound(17);}
			if(superspecial_create_sound) {myMainActivityReference.playSound(14);}
			if(choko_destroy_sound) {myMainActivityReference.playSound(23);}
			return true;
		}
		else
		{
			checkWinCondition();
			combo = 1;
			isDisplayBlockedTrigger = true;
			isDisplayBlockedTriggerMillis = 0;
			return false;
		}
	}


}
