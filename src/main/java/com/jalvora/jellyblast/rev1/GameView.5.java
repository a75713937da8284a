package com.jalvora.jellyblast.rev1;
import android.graphics.Bitmap;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class GameView extends View {
	MainActivity myMainActivityReference;
	
	int rows;
	int colums;
	int candyWidth;
    
	/* set when a superSpecialCookie takes part in the swap */
	boolean isSuperSpecialCookieInSwap = false;
	int superSpecialCookieMatchType;
	
	int selectPosX1;
	int selectPosY1;
	int selectPosX2;
	int selectPosY2;
	
	int possibleCandyCount;
	
	Bitmap drawGift1;
	Bitmap drawGift2;
	Bitmap drawGift3;
	Bitmap drawGift4;
	Bitmap drawGift5;
	Bitmap drawGift6;
	Bitmap drawGift7;
	
	/* frames of the shrink animation */
	Bitmap[] drawGift1Shrink = new Bitmap[16];
	Bitmap[] drawGift2Shrink = new Bitmap[16];
	Bitmap[] drawGift3Shrink = new Bitmap[16];
	Bitmap[] drawGift4Shrink = new Bitmap[16];
	Bitmap[] drawGift5Shrink = new Bitmap[16];
	Bitmap[] drawGift6Shrink = new Bitmap[16];
	Bitmap[] drawGift7Shrink = new Bitmap[16];
	Bitmap[] bmpCoinShrink = new Bitmap[16];
	Bitmap[] bmpChokoShrink = new Bitmap[16];
	
	int spawnedCoins = 0;
	Bitmap bmpCoin;
	Bitmap bmpChoko;
	
	
	/* possible types of candy
	 * types of candy      num
     * empty                  0
	 * move candy          1 - 7
	 * special move candy    11    go away and make space for new candy
	 * coin             15 - 20
	 * superSpecialCookie 30 - 35
	 * choko                 90    spreads to a neighbouring field
	 */
	
	Candy[][] Candys;
	tmpMoveCandy[][] tmpMoveCandys;
	List<tmpMoveNewCandy> tmpNewCandysMove;
	
	boolean spawn_choko_this_round;
	
	boolean isDisplayBlocked = false;
	boolean isDisplayBlockedTrigger = false;
	int isDisplayBlockedTriggerMillis = 0;
	
	int numOfCoins;
	
	int mode;
	
	public void Spawn_Chokolate() {

		/* spawn a new chocolate candy every other call */
		if (spawn_choko_this_round) {
			
			boolean choko_spawned = false;
			
			do { /* this loop runs until a valid random field is set to chocolate candy */
				
				/* searching for already spawned chocolate and save position to list */
				List<Integer> List_Choko_X = new ArrayList<Integer>();
				List<Integer> List_Choko_Y = new ArrayList<Integer>();
				for (int i=0;i<rows;i++){
					for(int j=0;j<colums;j++){
						if (Candys[i][j].candyType == 90) {
							List_Choko_X.add(i);
							List_Choko_Y.add(j);
						}
					}
				}

				if (List_Choko_X.size() > 0) {

					int rand_Choko = rand(0, (List_Choko_X.size() -1)); // choose a random chocolate
					
					int Choko_X = (List_Choko_X.get(rand_Choko));
					int Choko_Y = (List_Choko_Y.get(rand_Choko));
					
					switch (rand(0,3)) { /* 0=UP   1=DOWN   2=LEFT   3=RIGHT */				
						case 0: /* randomized neighbour is above this chocolate */
							if (Choko_Y-1 >= 0 && Candys[Choko_X][Choko_Y-1].candyType != 0 && Candys[Choko_X][Choko_Y-1].candyType != 90 && Candys[Choko_X][Choko_Y-1].candyType != 15 && 
									Candys[Choko_X][Choko_Y-1].candyType != 16 && Candys[Choko_X][Choko_Y-1].candyType != 17 && 
									Candys[Choko_X][Choko_Y-1].candyType != 18 && Candys[Choko_X][Choko_Y-1].candyType != 19 && Candys[Choko_X][Choko_Y-1].candyType != 20) {
								Candys[Choko_X][Choko_Y-1].candyType = 90;
								Candys[Choko_X][Choko_Y-1].subType = 0;
								Candys[Choko_X][Choko_Y-1].bmp = bmpChoko;
								Candys[Choko_X][Choko_Y-1].bmp_shrink = bmpChokoShrink;
								Candys[Choko_X][Choko_Y-1].chokoSpawnMillis = 12;
								Candys[Choko_X][Choko_Y-1].chokoSpawnAnimDone = false;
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
					
				} else { /* there is no chocolate on the field yet */
					choko_spawned = true;
				}
				
			} while (!choko_spawned);
			
			/* hide screen elements for spawn animation */
			isDisplayBlockedTrigger = true;
			isDisplayBlockedTriggerMillis = 0;		
			isDisplayBlocked = true;
			
		} else { /* skip this round, spawn on the next call */
			spawn_choko_this_round = true;
		}
	} /* EOF */

	/* renew all marked empty candys with new candys and mark them as not yet displayable */
	public void renewEmptyCandys() {
		for(int i=rows-1;i>=0;i--) {
			
			/* reset all deltas for our tmpMoveNewCandy list*/
			int deltaj = 0;
			int deltafaktor = 0;
			boolean deltafaktorset = false;
		
		for(int j=colums-1;j>=0;j--) {
			if (Candys[i][j].candyType == 11) {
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
				if (mode == 4) {
				if (spawnedCoins < numOfCoins ) {
					boolean noMoreCoinsOnField = true;
					for (int p=rows -1;p>=0;p--) {
						for(int v=colums -1;v>=0;v--) {
							if (Candys[p][v].candyType == 15 || Candys[p][v].candyType == 16 || Candys[p][v].candyType == 17 || Candys[p][v].candyType == 18 || Candys[p][v].candyType == 19 || Candys[p][v].candyType == 20) {
								noMoreCoinsOnField = false;
							}
						}						
					}
					if (rand(0,25) == 0 || noMoreCoinsOnField == true) {
					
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
				Candys[i][j].isAllowedToDisplay = false;
				Candys[i][j].subType = 0;

				/* mirrored position of j, used for the delay of the falling animation */
				int shadowJ = 0;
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
					deltaj++;
					
					float x = (float) (i*candyWidth + 0.27*candyWidth);
					float y = (int) (   (- deltaj*candyWidth) + (0.45* (rows*candyWidth))   );
					tmpMoveNewCandy newMoveCandy = new tmpMoveNewCandy(this, x, y, bmp);
							
					newMoveCandy.ySpeed = candyWidth / 9;
					newMoveCandy.faktor = deltafaktor;
					newMoveCandy.isTriggered = false;
					newMoveCandy.triggerMillis = 0;
					newMoveCandy.triggerGoal = deltaj * 2;
					if (deltaj >= 3) {newMoveCandy.triggerGoal = 3;}
					tmpNewCandysMove.add(newMoveCandy);
				
			}
		}
		}
	}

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
				if (Candys[selectPosX2][selectPosY2].candyType != 0 && Candys[selectPosX2][selectPosY2].candyType != 15 && Candys[selectPosX2][selectPosY2].candyType != 16 &&
					Candys[selectPosX2][selectPosY2].candyType != 17 && Candys[selectPosX2][selectPosY2].candyType != 18 && Candys[selectPosX2][selectPosY2].candyType != 19 &&
					Candys[selectPosX2][selectPosY2].candyType != 20) {					
					/* exit returning true */
					isSuperSpecialCookieInSwap = true;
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
	
				if (chainlenght >= 3) {
					/* exit with return value true because candys can be combined */
				} else { 
					/* 3-way was not found yet...maybe we didn't check the horizontal one */
	
					chainlenght = 1;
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
	
	
}
