package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.view.View;

public class GameView extends View {

	Bitmap[] drawGift1Shrink = new Bitmap[16];
	Bitmap[] drawGift2Shrink = new Bitmap[16];
	Bitmap[] drawGift3Shrink = new Bitmap[16];
	Bitmap[] drawGift4Shrink = new Bitmap[16];
	Bitmap[] drawGift5Shrink = new Bitmap[16];
	Bitmap[] drawGift6Shrink = new Bitmap[16];
	Bitmap[] drawGift7Shrink = new Bitmap[16];
	
	Bitmap[] bmpCoinShrink = new Bitmap[16];
	Bitmap[] bmpChokoShrink = new Bitmap[16];
	
	Candy[][] Candys;
	tmpMoveCandy[][] tmpMoveCandys;
	BackTile[][] BackTiles;
	Gelee[][] Gelees;

	int numOfJellys;

	int candyWidth;

	int rows;
	int colums;

	int[][] GeleeArray;

    int possibleCandyCount;

	int mode;

	Bitmap drawGift1;
	Bitmap drawGift2;
	Bitmap drawGift3;
	Bitmap drawGift4;
	Bitmap drawGift5;
	Bitmap drawGift6;
	Bitmap drawGift7;
	
	Bitmap bmpChoko;
	int[][] ChokoArray;
	
	Bitmap bmpCoin;
	int[][] CoinArray;
	int spawnedCoins;
	
	int map;
	Bitmap bmpBackTile;
	Bitmap bmpBackTileLeftTop;
	Bitmap bmpBackTileLeftBottom;
	Bitmap bmpBackTileRightTop;
	Bitmap bmpBackTileRightBottom;
	Bitmap bmpBackTileMiddleTop;
	Bitmap bmpBackTileMiddleBottom;
	Bitmap bmpBackTileMiddleLeft;
	Bitmap bmpBackTileMiddleRight;
	Bitmap bmpGelee;
	Bitmap bmpGelee2;

	float xSpeed;
	float ySpeed;

	Bitmap drawGiftEmpty;
	
	public void createCandys() {
		int candyType = 0;
		Bitmap drawThis = null;
		Bitmap[] shrinkGem = null;
		Bitmap drawBackTile = null;
		boolean countGelee = false;
		for (int i = 0; i < colums; i++) {
			for (int j = 0; j < rows; j++) {			
					float xx = (float) (candyWidth * i + 0.27 * candyWidth);
					float yy = (int) (candyWidth * j + 0.45 * (rows * candyWidth));		
					
					// pick a type that doesn't form a row or column of three
					do {
						candyType = rand(1, possibleCandyCount);

					} while ((i >= 2 && Candys[i - 1][j].candyType == candyType &&
							   Candys[i - 2][j].candyType == candyType) ||
							 (j >= 2 && Candys[i][j - 1].candyType == candyType &&
									 Candys[i][j - 2].candyType == candyType));
					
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
						countGelee = false;
						if(j==8){
							countGelee = true;
						}
						break;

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

					default:
						break;
					
					}
                    tmpMoveCandys[i][j] = new tmpMoveCandy(this, xx, yy, drawThis);
                    tmpMoveCandys[i][j].ySpeed = ySpeed;
                    Candys[i][j] = new Candy(this, xx, yy, drawThis, shrinkGem, candyType);
                    Candys[i][j].realWidth = candyWidth;
                    Candys[i][j].xSpeed = xSpeed;
                    Candys[i][j].ySpeed = ySpeed;

                    BackTiles[i][j] = new BackTile (this, xx, yy, drawBackTile, candyType, countGelee);
                    Gelees[i][j] = new Gelee(this, xx, yy, bmpGelee, bmpGelee2);
			}
		}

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
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < colums; j++) {
					if(CoinArray[i][j]==1){
						// spawn a coin here
						Bitmap coindraw = bmpCoin;
						Bitmap[] coinshrunk = bmpCoinShrink;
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
						Candys[i][j].bmp = coindraw;
						Candys[i][j].bmp_shrink = coinshrunk;
						Candys[i][j].candyType = candyType;
						spawnedCoins ++;
					}
				}	
			}
		}
		/* chocolate filling! D: */
		for (int i = 0; i < rows; i++) {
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
}
