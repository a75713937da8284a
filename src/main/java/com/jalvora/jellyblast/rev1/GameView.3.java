package com.jalvora.jellyblast.rev1;
import android.graphics.Bitmap;
import android.view.View;
import java.util.List;

public class GameView extends View {
	// graphics
	Bitmap bmpChoko;
	Bitmap bmpCoin;
	Bitmap[] bmpCoinShrink = new Bitmap[16];
	
	Bitmap drawGift1;
	Bitmap[] drawGift1Shrink = new Bitmap[16];
	Bitmap drawGift2;
	Bitmap[] drawGift2Shrink = new Bitmap[16];
	Bitmap drawGift3;
	Bitmap[] drawGift3Shrink = new Bitmap[16];
	Bitmap drawGift4;
	Bitmap[] drawGift4Shrink = new Bitmap[16];
	Bitmap drawGift5;
	Bitmap[] drawGift5Shrink = new Bitmap[16];
	Bitmap drawGift6;
	Bitmap[] drawGift6Shrink = new Bitmap[16];
	Bitmap drawGift7;
	Bitmap[] drawGift7Shrink = new Bitmap[16];
	Bitmap drawGiftEmpty;
	Bitmap drawGift_Super_Special;
	
	float ySpeed;
	
	int mode;
	
	Candy Candys[][];
	List<tmpMoveNewCandy> tmpNewCandysMove;
	
	int possibleCandyCount;
	
	boolean fillHolesFlag = false;
	boolean isDisplayBlocked = false;
	boolean isSuperBlocked = false;
	int isSuperBlockedMillis = 0;
	
	/**
	 * Refills every cell with a random candy type, avoiding immediate three-in-a-row
	 * runs, blanks out the cells the current map leaves empty and queues the new
	 * candies for the drop-in animation.
	 */
	public void reShuffle() {
		int rndBmp;
		Bitmap bmp = null;
		Bitmap[] bmpShrink = null;
		for (int x = 0; x < colums; x++) {
			for (int y = 0; y < rows; y++) {
				do {
					rndBmp = rand(1, possibleCandyCount);
				} while ((x >= 2 && Candys[x - 1][y].candyType == rndBmp && Candys[x - 2][y].candyType == rndBmp)
						|| (y >= 2 && Candys[x][y - 1].candyType == rndBmp && Candys[x][y - 2].candyType == rndBmp));
				
				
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
							
				if (mode==4 && (Candys[x][y].candyType==15 || Candys[x][y].candyType==16 || Candys[x][y].candyType==17 || Candys[x][y].candyType==18 || Candys[x][y].candyType==19 || Candys[x][y].candyType==20)) {
					bmp = bmpCoin;
					bmpShrink = bmpCoinShrink;
					rndBmp = Candys[x][y].candyType;
				}

				int rndSubType = 0;
				
				if (Candys[x][y].subType == 1) {
					bmp = Candys[x][y].bmp;
					bmpShrink = Candys[x][y].bmp_shrink;
					rndBmp = Candys[x][y].candyType;
					rndSubType = Candys[x][y].subType;
				}

				if (Candys[x][y].candyType == 30 || Candys[x][y].candyType == 31 || Candys[x][y].candyType == 32
						|| Candys[x][y].candyType == 33 || Candys[x][y].candyType == 34
						|| Candys[x][y].candyType == 35) {
					bmp = drawGift_Super_Special;
					bmpShrink = bmpCoinShrink;
					rndBmp = Candys[x][y].candyType;
				}
				
				if (Candys[x][y].candyType==90) {
					bmp = bmpChoko;
					bmpShrink = Candys[x][y].bmp_shrink;
					rndBmp = Candys[x][y].candyType;
					rndSubType = 0;
				}

				// Update the candy in place

				Candys[x][y].bmp = bmp;
				Candys[x][y].bmp_shrink = bmpShrink;
				Candys[x][y].candyType = rndBmp;
				Candys[x][y].subType = rndSubType;
				Candys[x][y].isAllowedToDisplay = false;

				float posx = (float) ((candyWidth * x) + (0.27 * candyWidth));
				float posy = (int) (candyWidth * (-6) + (0.45 * (rows * candyWidth)));
				tmpNewCandysMove.add(new tmpMoveNewCandy(this, posx, posy, bmp));

				tmpNewCandysMove.get(tmpNewCandysMove.size()-1).ySpeed = ySpeed;

				tmpNewCandysMove.get(tmpNewCandysMove.size()-1).faktor = y + 6;

			}

		}
		fillHolesFlag = true;
		detectAllMatches();
		isDisplayBlocked = true;
		isSuperBlocked = true;
		isSuperBlockedMillis = 0;	
		System.gc();
	}
	int map;
	
	int rows;
	int colums;
	
	int candyWidth;
}
