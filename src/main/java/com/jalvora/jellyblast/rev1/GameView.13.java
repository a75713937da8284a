package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

// Game view: holds the bitmap fields, the routine that rescales the game images
// to the measured view size and candy width, and a few small helpers for density,
// font and random numbers.
public class GameView extends View {
	
	Bitmap bmpButtonNextNormal, bmpButtonTryNormal,	bmpButtonBackNormal, bmpButtonNextDown,	bmpButtonTryDown, bmpButtonBackDown; 
	Bitmap bmpLoud, bmpMute;
	Bitmap bmpTitle_LevelWon,bmpTitle_LevelFailed;
	Bitmap	drawGift1, drawGift2, drawGift3, drawGift4, drawGift5, drawGift6, drawGift7, drawGift1_Special, 
	drawGift2_Special, drawGift3_Special, drawGift4_Special, drawGift5_Special, 
	drawGift6_Special, drawGift7_Special, drawGift_Super_Special, drawGiftEmpty;
	
	Bitmap	drawGift1Shrink[] = new Bitmap[16], 
	drawGift2Shrink[] = new Bitmap[16], 
	drawGift3Shrink[] = new Bitmap[16], 
	drawGift4Shrink[] = new Bitmap[16], 
	drawGift5Shrink[] = new Bitmap[16], 
	drawGift6Shrink[] = new Bitmap[16], 
	drawGift7Shrink[] = new Bitmap[16];
	
	Bitmap	bmpBackTile, bmpBackTileLeftBottom, bmpBackTileLeftTop, bmpBackTileRightBottom, bmpBackTileRightTop,
			bmpBackTileMiddleBottom, bmpBackTileMiddleLeft, bmpBackTileMiddleRight, bmpBackTileMiddleTop;
			
	Bitmap 	bmpBackground, bmpTitle, bmpGelee, bmpGelee2, bmpCoin, bmpChoko, 
			bmpCoinShrink[] = new Bitmap[16],
			bmpChokoShrink[] = new Bitmap[16];
	
	
	
	
	int  candyWidth;

	

	
	Typeface cstFont;
	int add_font_size;
	
	public void scaleBitmaps() {
		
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
		
		bmpButtonNextNormal=Bitmap.createScaledBitmap(bmpButtonNextNormal, (int)(this.getMeasuredWidth()*0.45), (int)(this.getMeasuredHeight()*0.09), false);
		bmpButtonTryNormal = Bitmap.createScaledBitmap(bmpButtonTryNormal, (int)(this.getMeasuredWidth()*0.45), (int)(this.getMeasuredHeight()*0.09), false);
		bmpButtonBackNormal = Bitmap.createScaledBitmap(bmpButtonBackNormal, (int)(this.getMeasuredWidth()*0.55), (int)(this.getMeasuredHeight()*0.09), false);
		
		bmpButtonNextDown=Bitmap.createScaledBitmap(bmpButtonNextDown, (int)(this.getMeasuredWidth()*0.45), (int)(this.getMeasuredHeight()*0.09), false);
		bmpButtonTryDown = Bitmap.createScaledBitmap(bmpButtonTryDown, (int)(this.getMeasuredWidth()*0.45), (int)(this.getMeasuredHeight()*0.09), false);
		bmpButtonBackDown = Bitmap.createScaledBitmap(bmpButtonBackDown, (int)(this.getMeasuredWidth()*0.55), (int)(this.getMeasuredHeight()*0.09), false);
		
		bmpLoud = Bitmap.createScaledBitmap(bmpLoud, (int)(this.getMeasuredWidth()*0.1), (int)(this.getMeasuredWidth()*0.1), false);
		bmpMute = Bitmap.createScaledBitmap(bmpMute, (int)(this.getMeasuredWidth()*0.1), (int)(this.getMeasuredWidth()*0.1), false);
		
		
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
		
		
		bmpBackground = Bitmap.createScaledBitmap(bmpBackground,this.getMeasuredWidth(), this.getMeasuredHeight(), false);
		bmpTitle =Bitmap.createScaledBitmap(bmpTitle, (int)(this.getMeasuredWidth()*0.5), (int)(this.getMeasuredHeight()*0.2), false);
		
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

	
	
	
	
	  public float getDensity(){
		    return this.getResources().getDisplayMetrics().density;
		  }
	  
	  public int getAddFontSize(){
		    return add_font_size;
		  }
	  
	  public Typeface getFont(){
		    return cstFont;
		  }
	  
	public int rand(int min, int max) {
		double zahl = Math.random();
		zahl *= max - min + 1;
		return (int) Math.floor(zahl + min);
	}
	
	public int DPtoPixel(int px)
	{
		int dp=(int)(px/this.getDensity());
		return dp;
	}
	
	
	

}
