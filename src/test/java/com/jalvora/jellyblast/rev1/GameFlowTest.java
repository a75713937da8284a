/*
 * Tests whole-game flow through MainActivity and GameView: sizing, the level menu, loading levels
 * from the table, and winning or failing each kind of level. They also check the game-over buttons
 * and the highest level kept in preferences. Most tests set moves, score or coins directly so that
 * one match made by makeMatch or swap decides the level, then run settle until the board takes
 * touches again.
 */
package com.jalvora.jellyblast.rev1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Start, menu, level goals and the game-over screen. */
public class GameFlowTest extends GameTestBase
{
	@Test
	public void startSizesTheGameAndShowsTheMenu()
	{
		assertTrue(game.isInitiated);
		// The 360 dp screen at xxhdpi is 1080 pixels wide, so candyWidth is (int) (1080 / 9.5) =
		// 113.
		assertEquals((int) (1080 / 9.5), game.candyWidth);
		assertEquals(game.getWidth(), game.bmpBackground.getWidth());
		assertEquals(game.candyWidth, game.drawGift1.getWidth());
		assertTrue(activity.dlgSplash.isShowing());
		assertFalse(game.isGameStarted);
	}

	@Test
	public void anOpenLevelStartsItsBoardAndALockedOneDoesNot()
	{
		// A fresh start has highestLevel 1, so level 2 is disabled and clicking it neither closes
		// the menu nor starts a game.
		View level2 = activity.dlgSplash.findViewById(R.id.level2);
		assertFalse(level2.isEnabled());
		level2.performClick();
		frames(1);
		assertTrue(activity.dlgSplash.isShowing());
		assertFalse(game.isGameStarted);

		// Opens all six levels, so any level can be played below.
		unlock(6);
		play(2);
		assertFalse(activity.dlgSplash.isShowing());
		assertEquals(2, game.mode);
		assertEquals(20, game.moves);
		assertEquals(1000, game.target);
		assertEquals(0, type(0, 4)); // map 2 holes
		assertEquals(2, game.Gelees[4][6].geleeLevel);
		assertEquals(1, game.Gelees[2][6].geleeLevel);
		assertEquals(6, game.numOfJellys);

		game.backToMenu();
		play(6);
		assertEquals(4, game.mode);
		assertEquals(6, game.numOfCoins);
		assertEquals(15, type(1, 0));
		assertEquals(16, type(7, 0));
		assertEquals(90, type(0, 4));
		assertEquals(90, type(8, 4));

		activity.level = 7; // past the table: its first row again
		game.resetGame();
		assertEquals(1, game.mode);
		assertEquals(2000, game.target);
	}

	@Test
	public void aScoreLevelIsWonAtItsTargetAndTheHighestLevelIsRemembered()
	{
		play(1);
		// 1900 plus the 150 of one match gives 2050, which reaches level 1's target of 2000. The
		// level is won, level becomes 2 and a new activity reads that back from preferences.
		game.score = 1900;
		makeMatch();
		settle();
		assertTrue(game.isGameOver);
		assertEquals(1, game.gameOverStatus);
		assertEquals(2, activity.level);
		assertTrue(played(R.raw.level_won));

		MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
		assertEquals(2, restarted.level);
		assertTrue(restarted.dlgSplash.findViewById(R.id.level2).isEnabled());
		assertFalse(restarted.dlgSplash.findViewById(R.id.level3).isEnabled());
	}

	@Test
	public void jellyLevelsNeedAllJellyAndInMode3TheScore()
	{
		unlock(4);
		play(2);
		game.moves = 1;
		// one match takes one layer
		lay(".........", ".........", ".........", ".........", ".........", ".........", "..66.....", "....6....");
		// The 6 moved up to (4,6) completes row 6 at columns 2 to 4. Jelly there drops from 1, 1
		// and 2 layers to 0, 0 and 1, which counts two cleared cells. With the only move spent and
		// jelly left, the level fails.
		swap(4, 7, 0, -1);
		frames(10);
		assertEquals(0, game.Gelees[2][6].geleeLevel);
		assertEquals(1, game.Gelees[4][6].geleeLevel);
		assertEquals(2, game.collectedJellys);
		settle();
		assertTrue(game.isGameOver);
		assertEquals(0, game.gameOverStatus); // jelly left

		tap(game.btnTryAgain);
		clearJelly();
		// (2,4) is one of the cells makeMatch bursts, so this single layer is the last jelly, and
		// the level is won.
		game.Gelees[2][4].geleeLevel = 1;
		makeMatch();
		settle();
		assertTrue(game.isGameOver);
		assertEquals(1, game.gameOverStatus);

		// mode 3: the jelly is gone but the score is short
		activity.level = 4;
		// Level 4 is mode 3, target 3000. Clearing all jelly and scoring 150 still fails, because
		// the score is short.
		game.resetGame();
		assertEquals(3, game.mode);
		clearJelly();
		game.moves = 1;
		makeMatch();
		settle();
		assertTrue(game.isGameOver);
		assertEquals(0, game.gameOverStatus);

		game.resetGame();
		// 2900 + 150 = 3050 passes 3000, yet the level goes on while level 4's jelly on row 8
		// remains.
		game.score = 2900;
		makeMatch();
		settle();
		assertFalse(game.isGameOver); // jelly left on row 8
		clearJelly();
		makeMatch();
		settle();
		assertTrue(game.isGameOver);
		assertEquals(1, game.gameOverStatus);
	}

	void clearJelly()
	{
		for (Gelee[] column : game.Gelees)
		{
			for (Gelee gelee : column)
			{
				gelee.geleeLevel = 0;
			}
		}
	}

	@Test
	public void coinsAreCollectedOnAnEndTileAndTheLevelIsWonWithAllOfThem()
	{
		unlock(3);
		play(3);
		game.moves = 1;
		// map 3 keeps rows 1 to 7; a coin above a match on row 7 falls onto an end tile
		lay(".........", ".........", ".........", ".........", ".........", ".........", "....$....", "..66.6...");
		// The 6 moved to (4,7) completes row 7 at columns 2 to 4, and the coin at (4,6) drops onto
		// row 7. That is one coin of level 3's three, and the one move is spent, so the level
		// fails.
		swap(5, 7, -1, 0);
		settle();
		assertEquals(1, game.collectedCoins);
		assertTrue(played(R.raw.coin_collected));
		assertTrue(game.isGameOver);
		assertEquals(0, game.gameOverStatus);

		tap(game.btnTryAgain);
		// With two coins already counted, the third equals numOfCoins and wins the level.
		game.collectedCoins = 2;
		lay(".........", ".........", ".........", ".........", ".........", ".........", "....$....", "..66.6...");
		swap(5, 7, -1, 0);
		settle();
		assertEquals(3, game.collectedCoins);
		assertTrue(game.isGameOver);
		assertEquals(1, game.gameOverStatus);
	}

	@Test
	public void aBoardOfChocolateFailsTheLevel()
	{
		play(1);
		// Every cell is chocolate. checkWinCondition is called directly, without a swap, and fails
		// the level.
		lay("ccccccccc", "ccccccccc", "ccccccccc", "ccccccccc", "ccccccccc", "ccccccccc", "ccccccccc", "ccccccccc", "ccccccccc");
		game.checkWinCondition();
		assertTrue(game.isGameOver);
		assertEquals(0, game.gameOverStatus);
		assertTrue(played(R.raw.level_failed));
	}

	@Test
	public void aLevelFailsWithoutMovesAndTheGameOverButtonsReplayGoOnOrGoBackToTheMenu()
	{
		play(1);
		game.moves = 1;
		// With one move left the match spends it, so the level fails, and tryAgain restarts level
		// 1 with its 20 moves.
		makeMatch();
		settle();
		assertEquals(0, game.moves);
		assertTrue(game.isGameOver);
		assertEquals(0, game.gameOverStatus);
		assertTrue(played(R.raw.level_failed));
		tap(game.btnTryAgain);
		assertFalse(game.isGameOver);
		assertEquals(1, activity.level);
		assertEquals(20, game.moves);

		game.score = 1900;
		makeMatch();
		settle();
		assertEquals(1, game.gameOverStatus);
		// After the win, nextLevel loads level 2, whose mode is 2.
		tap(game.btnNextLevel);
		assertFalse(game.isGameOver);
		assertEquals(2, game.mode);

		game.moves = 1;
		makeMatch();
		settle();
		// Level 2 fails on its last move, and backToMenu brings back the menu with levels 1 and 2
		// open.
		tap(game.btnBackToMenu);
		frames(1);
		assertTrue(activity.dlgSplash.isShowing());
		assertFalse(game.isGameStarted);
		assertTrue(activity.dlgSplash.findViewById(R.id.level2).isEnabled());
		assertFalse(activity.dlgSplash.findViewById(R.id.level3).isEnabled());
	}
}
