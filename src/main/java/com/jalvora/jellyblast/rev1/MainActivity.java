/*
 * Hosts the game. It keeps a table of six levels and the jelly, coin and chocolate cells of each
 * level, copies one level into the fields GameView reads, and redraws GameView every 30 ms while
 * the activity is resumed. onCreate must run first: it finds the GameView, builds the level menu
 * dialog, loads the sounds and reads the highest level from preferences. A click on a menu button
 * sets level, closes the menu and calls initLevel, which fills the fields and then calls
 * gameView.startGame(). setNewHighestLevel stores progress, and setButtonBackgrounds opens only
 * the buttons up to that level.
 */
package com.jalvora.jellyblast.rev1;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.util.Arrays;

public class MainActivity extends Activity implements View.OnClickListener
{
	// level data read by GameView.startGame()
	int level;
	int highestLevel;
	int numOfColors, map, moves, target, mode, numOfCoins;
	/**
	 * Three 9 by 9 grids indexed [column][row]. fill clears and refills them on each initLevel, so
	 * any cell the level does not list is 0.
	 */
	int[][] GeleeArray = new int[9][9];
	int[][] CoinArray = new int[9][9];
	int[][] ChokoArray = new int[9][9];

	Dialog dlgSplash;
	GameView gameView;
	SoundPool soundPool;
	SharedPreferences prefs;
	Handler handler = new Handler(Looper.getMainLooper());

	// level table: map, mode, moves, target, numOfColors, numOfCoins
	static final int[][] LEVELS = {
		{2, 1, 20, 2000, 5, 0},
		{2, 2, 20, 1000, 5, 0},
		{3, 4, 25, 0, 5, 3},
		{0, 3, 25, 3000, 6, 0},
		{1, 1, 25, 4000, 6, 0},
		{0, 4, 30, 0, 6, 6},
	};
	// per level, cells as {column, row, value}: jelly layers, coins, chocolate
	static final int[][][] JELLY = {
		{},
		{{2, 6, 1}, {3, 6, 1}, {4, 6, 2}, {5, 6, 1}, {6, 6, 1}, {4, 5, 2}},
		{},
		{{0, 8, 2}, {1, 8, 2}, {2, 8, 1}, {3, 8, 1}, {4, 8, 1}, {5, 8, 1}, {6, 8, 1}, {7, 8, 2}, {8, 8, 2}},
		{},
		{},
	};
	static final int[][][] COINS = {
		{},
		{},
		{{2, 1, 1}, {4, 1, 1}, {6, 1, 1}},
		{},
		{},
		{{1, 0, 1}, {7, 0, 1}},
	};
	static final int[][][] CHOKO = {
		{},
		{},
		{},
		{{4, 4, 1}},
		{{4, 1, 1}, {4, 6, 1}},
		{{0, 4, 1}, {8, 4, 1}},
	};

	// sound ids 1 to 23 as GameView plays them
	static final int[] SOUNDS = {R.raw.swap, R.raw.swap_back, R.raw.combo1, R.raw.combo2, R.raw.combo3, R.raw.combo4,
		R.raw.combo5, R.raw.combo6, R.raw.combo7, R.raw.combo8, R.raw.combo9, R.raw.combo10, R.raw.combo11,
		R.raw.super_special_made, R.raw.shape_bonus, R.raw.special_made, R.raw.super_special_fired, R.raw.special_fired,
		R.raw.coin_collected, R.raw.level_won, R.raw.level_failed, R.raw.choko_spread, R.raw.choko_destroyed};
	/**
	 * Has one slot more than SOUNDS, so sound id n sits at index n. Slot 0 is never loaded, and
	 * SOUNDS[i] goes to slot i + 1, so R.raw.swap is id 1 and R.raw.choko_destroyed is id 23.
	 */
	int[] soundIds = new int[SOUNDS.length + 1];

	static final int[] LEVEL_BUTTONS = {R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5, R.id.level6};

	// GameView draws one step of the game a frame
	Runnable frame = new Runnable()
	{
		public void run()
		{
			gameView.invalidate();
			// Reposts itself, so a single post starts a loop of one redraw every 30 ms that runs
			// until onPause removes it.
			handler.postDelayed(this, 30);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		gameView = findViewById(R.id.gameView);

		dlgSplash = new Dialog(this);
		dlgSplash.setContentView(R.layout.menu);
		dlgSplash.setCancelable(false);

		// At most four sounds play at once.
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		for (int i = 0; i < SOUNDS.length; i++)
		{
			soundIds[i + 1] = soundPool.load(this, SOUNDS[i], 1);
		}

		prefs = getSharedPreferences("jellyblast", MODE_PRIVATE);
		// Defaults to 1 when nothing was saved, so a fresh install opens only level 1. The menu
		// starts on the highest open level.
		highestLevel = prefs.getInt("highestLevel", 1);
		level = highestLevel;
		setButtonBackgrounds();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		handler.post(frame);
	}

	@Override
	protected void onPause()
	{
		// Paired with the post in onResume. Without this removal, the next resume would start a
		// second loop, and redraws would come twice as often.
		handler.removeCallbacks(frame);
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		soundPool.release();
		super.onDestroy();
	}

	public void playSound(int id)
	{
		// Nothing plays while muted or for an id outside 1 to 23. Id 0 is the unloaded slot, and
		// 40 is past the end of soundIds, whose length is 24.
		if (gameView.isPlaySound && id > 0 && id < soundIds.length)
		{
			soundPool.play(soundIds[id], 1, 1, 1, 0, 1);
		}
	}

	public void setNewHighestLevel()
	{
		// Only ever raises the stored level, so replaying a lower level leaves it unchanged. apply
		// writes the preference in the background.
		if (level > highestLevel)
		{
			highestLevel = level;
			prefs.edit().putInt("highestLevel", highestLevel).apply();
		}
	}

	public void initLevel()
	{
		// Levels past the table repeat it: level 7 gives row (7 - 1) % 6 = 0, the data of level 1.
		// level must be at least 1.
		int row = (level - 1) % LEVELS.length;
		map = LEVELS[row][0];
		mode = LEVELS[row][1];
		moves = LEVELS[row][2];
		target = LEVELS[row][3];
		numOfColors = LEVELS[row][4];
		numOfCoins = LEVELS[row][5];
		fill(GeleeArray, JELLY[row]);
		fill(CoinArray, COINS[row]);
		fill(ChokoArray, CHOKO[row]);
		// Runs last, so startGame sees this level's numbers and all three grids.
		gameView.startGame();
	}

	void fill(int[][] cells, int[][] values)
	{
		// Clears the whole grid first so that cells from the previous level don't carry over. Each
		// {column, row, value} entry then sets cells[column][row], and an empty list leaves only
		// zeros.
		for (int[] column : cells)
		{
			Arrays.fill(column, 0);
		}
		for (int[] v : values)
		{
			cells[v[0]][v[1]] = v[2];
		}
	}

	public void setButtonBackgrounds()
	{
		for (int i = 0; i < LEVEL_BUTTONS.length; i++)
		{
			Button button = dlgSplash.findViewById(LEVEL_BUTTONS[i]);
			// With highestLevel 2, buttons 1 and 2 are blue, enabled and listening. The rest are
			// red and have no listener, so clicking them does nothing.
			boolean isOpen = i + 1 <= highestLevel;
			button.setBackgroundResource(isOpen ? R.drawable.buttonnormalblue : R.drawable.buttonnormalred);
			button.setEnabled(isOpen);
			button.setOnClickListener(isOpen ? this : null);
		}
	}

	@Override
	public void onClick(View v)
	{
		// A view that matches no level button keeps the current level. The dialog is dismissed
		// before initLevel starts the board.
		for (int i = 0; i < LEVEL_BUTTONS.length; i++)
		{
			if (v.getId() == LEVEL_BUTTONS[i])
			{
				level = i + 1;
			}
		}
		dlgSplash.dismiss();
		initLevel();
	}
}
