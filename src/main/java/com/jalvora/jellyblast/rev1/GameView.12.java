package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import java.util.List;

public class GameView extends View {
	// selection state and count of cells that can hold an element
	boolean OneItemIsSelected;
	int PossibleElementCount;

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
	Bitmap drawGift_Super_Special;
	Bitmap drawGiftEmpty;
	Bitmap bmpChoko;
	Bitmap bmpGelee;
	Bitmap bmpGelee2;
	Bitmap bmpCoin;
	Bitmap bmpButtonNextNormal;
	Bitmap bmpButtonTryNormal;
	Bitmap bmpButtonBackNormal;
	Bitmap bmpButtonNextDown;
	Bitmap bmpButtonTryDown;
	Bitmap bmpButtonBackDown;
	Bitmap bmpLoud;
	Bitmap bmpMute;
	Bitmap bmpTitle_LevelWon;
	Bitmap bmpTitle_LevelFailed;
	Bitmap bmpBackTile; 
	Bitmap bmpBackTileRightTop;
	Bitmap bmpBackTileLeftTop;
	Bitmap bmpBackTileLeftBottom;
	Bitmap bmpBackTileRightBottom;
	Bitmap bmpBackTileMiddleTop;
	Bitmap bmpBackTileMiddleLeft;
	Bitmap bmpBackTileMiddleRight;
	Bitmap bmpBackTileMiddleBottom;
	Bitmap bmpBackground;
	Bitmap bmpTitle;
	Bitmap bmpCoinShrink[] = new Bitmap[16];

	// initialization variables
	int candyWidth;
	int colums, rows;
	float xSpeed, ySpeed;
	boolean isInitiated;

	// board content
	Candy[][] Candys;
	tmpMoveCandy[][] tmpMoveCandys;
	BackTile[][] BackTiles;
	Gelee[][] Gelees;
	List<tmpMoveNewCandy> tmpNewCandysMove;
	List<tmpScore> tmpScores;

	// timer and animation state variables
	boolean fillHolesFlag, timer1WasInvoked, timer1Flag, timer2WasInvoked, timer2Flag,
			timer3WasInvoked, timer3Flag, timer4WasInvoked, timer4Flag, timer5WasInvoked,
			timer5Flag, timer6WasInvoked, timer6Flag, timer7WasInvoked, timer7Flag,
			timer8WasInvoked, timer8Flag, timer9WasInvoked, timer9Flag, timer10WasInvoked,
			timer10Flag;
	int fillHolesMillis, timer1Millis, timer2Millis, timer3Millis, timer4Millis, timer5Millis,
			timer6Millis, timer7Millis, timer8Millis, timer9Millis, timer10Millis;
	int renewEmptyCandysMillis;
	boolean renewEmptyCandysFlag;
	boolean isDisplayBlocked;
	boolean tmpMoveCandysFlag;
	int tmpMoveCandysMillis;
	boolean tmpMoveCandysFlagTrigger;
	int tmpMoveCandysFlagTriggerMillis;
	boolean reshuffleFlag;
	int reshuffleMillis;

	// game account variables
	int score, moves, collectedCoins, collectedJellys, spawnedCoins;
	int map, target, possibleCandyCount;
	char last_Spawned_location;
	boolean spawn_choko_this_round;
	int mode, combo, numOfCoins, numOfJellys;

	// game status variables
	boolean isGameOver;
	int gameOverStatus;
	boolean isGameStarted;

	// font variables
	Typeface cstFont;
	int add_font_size;
	Paint txtPaint;

	// level end screen buttons
	cstButton btnTryAgain;
	cstButton btnBackToMenu;
	cstButton btnNextLevel;
	cstButton btnSound;

	// main activity reference
	MainActivity myMainActivityReference;

	// level array variables
	int[][] GeleeArray;
	int[][] CoinArray;
	int[][] ChokoArray;

	public void checkWinCondition() {
		if (mode == 1) {// target mode
			if (moves <= 0) {
				if (score < target) {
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
			} else if (score >= target) {
				this.myMainActivityReference.level = this.myMainActivityReference.level + 1;
				this.myMainActivityReference.setNewHighestLevel();// change the
																	// level
				this.gameOverStatus = 1;// won game
				isGameOver = true;
				this.myMainActivityReference.playSound(20);
			}
		} else if (mode == 2) {// jelly removing mode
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
		for (int m = 0; m < rows; m++) {
			for (int n = 0; n < colums; n++) {
				if (this.Candys[m][n].candyType == 90) {
					ChokoCounter++;
				}
			}
		}
		// if yes - set game over
		if (ChokoCounter >= this.PossibleElementCount) {
			this.gameOverStatus = 0;// losed game
			isGameOver = true;
			this.myMainActivityReference.playSound(21);
		}

		// stop choko spawning once the level has ended
		if (isGameOver) {
			this.spawn_choko_this_round = false;
		}

	}

	public synchronized void startGame() {
		possibleCandyCount = this.myMainActivityReference.numOfColors;
		map = this.myMainActivityReference.map;
		moves = this.myMainActivityReference.moves;
		target = this.myMainActivityReference.target;
		mode = this.myMainActivityReference.mode;
		GeleeArray = this.myMainActivityReference.GeleeArray;
		CoinArray = this.myMainActivityReference.CoinArray;
		ChokoArray = this.myMainActivityReference.ChokoArray;
		this.numOfCoins = this.myMainActivityReference.numOfCoins;
		score = 0;
		this.collectedCoins = 0;
		this.spawnedCoins = 0;
		this.collectedJellys = 0;
		this.numOfJellys = 0;
		this.createCandys();

		// count the cells that can hold an element
		this.PossibleElementCount = 0;
		for (int m = 0; m < rows; m++) {
			for (int n = 0; n < colums; n++) {
				if (this.Candys[m][n].candyType != 0) {
					this.PossibleElementCount++;
				}
			}
		}

		this.last_Spawned_location = 'd';
		spawn_choko_this_round = true;

		isGameOver = false;
		isDisplayBlocked = false;
		this.gameOverStatus = 0;

		isGameStarted = true;
	}

	public void resetGame() {
		// clear variables
		for (int x = 0; x < rows; x++) {
			for (int y = 0; y < colums; y++) {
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
		this.last_Spawned_location = 'd';
		this.spawn_choko_this_round = true;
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

		// generate new game start - first initialize using recent level:
		this.myMainActivityReference.initLevel();

		// RUN GARBAGE COLLECTOR
		System.gc();
	}

	public void backToMenu() {
		// clear variables
		for (int x = 0; x < rows; x++) {
			for (int y = 0; y < colums; y++) {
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

		isGameStarted = false;

		// show dialog menu
		this.myMainActivityReference.dlgSplash.show();
		// do setup on home buttons:
		this.myMainActivityReference.setButtonBackgrounds();

		// RUN GARBAGE COLLECTOR
		System.gc();
	}

	public void initiate() {
		this.candyWidth = (int) (getMeasuredWidth() / 9.5);
		this.xSpeed = this.candyWidth / 9;
		this.ySpeed = this.candyWidth / 9;
		this.colums = 9;
		this.rows = 9;
		this.map = 2;
		this.possibleCandyCount = 6;
		this.target = 0;
		this.moves = 0;
		this.score = 0;
		this.combo = 1;
		this.setBitmaps();
		this.scaleBitmaps();

		this.cstFont = Typeface.createFromAsset(
				this.myMainActivityReference.getAssets(), "giddl_font.ttf");
		this.add_font_size = this.getResources().getInteger(
				R.integer.add_font_size);

		txtPaint = new Paint();
		txtPaint.setTypeface(this.cstFont);
		txtPaint.setTextSize(22.0f * this.getDensity());
		txtPaint.setColor(Color.WHITE);
		txtPaint.setShadowLayer(15, 3, 6, Color.BLACK);

		int btnsPlacementPositionX = (int) ((getMeasuredWidth() - this.bmpButtonNextNormal
				.getWidth()) * 0.5);
		int btnsPlacementPositionY = (int) ((getMeasuredHeight() - this.bmpTitle_LevelWon
				.getHeight()) * 0.5) + this.bmpTitle_LevelWon.getHeight() * 1;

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
		btnBackToMenu = new cstButton(
				this,
				(int) ((getMeasuredWidth() - this.bmpButtonBackNormal
						.getWidth()) * 0.5),
				(int) (btnsPlacementPositionY
						+ this.bmpButtonBackNormal.getHeight() * 1.5),
				this.bmpButtonBackNormal, this.getDensity(), "Back to Menu");
		btnSound = new cstButton(this, (int) (this.bmpLoud.getWidth() / 2),
				(int) (getMeasuredHeight() - this.bmpLoud.getHeight() * 1.5),
				this.bmpLoud);

		this.OneItemIsSelected = false;
		this.isInitiated = true;

		// RUN GARBAGE COLLECTOR
		System.gc();
	}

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

		drawGiftEmpty = BitmapFactory.decodeResource(getResources(),
				R.drawable.giftblank);
		bmpGelee = BitmapFactory.decodeResource(getResources(),
				R.drawable.gelee);
		bmpGelee2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.gelee2);
		bmpCoin = BitmapFactory.decodeResource(getResources(), R.drawable.coin);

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

}
