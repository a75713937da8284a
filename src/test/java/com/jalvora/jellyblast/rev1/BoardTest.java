/*
 * Tests board play on level 1. Each test lays out a known board with lay, drags one candy with
 * swap, advances the game some 30 ms frames and then checks candy types, score, moves, flags and
 * which sounds the SoundPool shadow played. The tests expect type 11 on cells that burst about ten
 * frames earlier, before the refill. Filler cells from lay hold (col + 2 * row) % 5 + 1 and give
 * no move.
 */
package com.jalvora.jellyblast.rev1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;

/** Swaps, matches, specials, reshuffle, chocolate and sound on level 1 (map 2, five colours). */
public class BoardTest extends GameTestBase
{
	@Before
	public void openLevel1()
	{
		play(1);
		game.target = 1000000; // specials and shapes score past level 1's target, which would end the level
	}

	@Test
	public void aMatchingSwapCountsAMoveBurstsScoresAndRefills()
	{
		// The match bursts row 4, columns 2 to 4. It uses one of the 20 moves and scores 150,
		// which is 50 for each of three candies at combo 1.
		makeMatch();
		frames(10);
		assertEquals(19, game.moves);
		assertEquals(150, game.score);
		for (int col = 2; col <= 4; col++)
		{
			assertEquals(11, type(col, 4));
		}
		assertTrue(played(R.raw.swap));
		assertTrue(played(R.raw.combo1));

		// 35 more frames let the columns above fall and new candies fill the top.
		frames(35);
		for (int col = 0; col < 9; col++)
		{
			for (int row = 1; row < 9; row++)
			{
				assertTrue(type(col, row) <= 5);
			}
			assertTrue(col < 2 || col > 4 || type(col, 0) != 0); // new candies on top (a new row of three may burst)
		}
		assertEquals(1, type(4, 4)); // the candies above fell one row: (4,3) held a 1
	}

	@Test
	public void fallingCandiesCascadeWithARisingCombo()
	{
		// three 6s in column 4 burst; the 7 above them falls beside two 7s on row 7
		lay(".........", ".........", ".........", ".........", "....7....", "....6....", "....6....", "..7736...");
		// Moving the 6 at (5,7) left to (4,7) makes three 6s in column 4 at rows 5 to 7, worth 150
		// at combo 2. The 7 at (4,4) then drops to (4,7) beside the 7s at (2,7) and (3,7). That
		// second match adds at least 3 * 50 * 2, and combo returns to 1 once the board settles.
		swap(5, 7, -1, 0);
		frames(10);
		assertEquals(150, game.score);
		assertEquals(2, game.combo);
		frames(32);
		assertTrue(game.score >= 150 + 3 * 50 * 2);
		assertTrue(played(R.raw.combo2));
		settle();
		assertEquals(1, game.combo);
	}

	@Test
	public void aSwapWithoutMatchIsTakenBack()
	{
		// An all-filler board: (4,4) holds (4 + 8) % 5 + 1 = 3 and (5,4) holds 4. Swapping them
		// makes no line, so they move back and no move is spent.
		lay();
		swap(4, 4, 1, 0);
		frames(20);
		assertEquals(20, game.moves);
		assertEquals(3, type(4, 4));
		assertEquals(4, type(5, 4));
		assertEquals(game.BackTiles[4][4].x, game.Candys[4][4].x, 0);
		assertTrue(played(R.raw.swap_back));
	}

	@Test
	public void aDragOntoAHoleOrOffTheBoardOnlyDropsTheSelection()
	{
		lay();
		swap(2, 4, -1, 0); // (1,4) is a hole of map 2
		// (8,3) is on the last column, so a drag to the right leaves the board.
		swap(8, 3, 1, 0);
		frames(20);
		assertFalse(game.OneItemIsSelected);
		assertFalse(game.Candys[2][4].isSelected || game.Candys[8][3].isSelected);
		assertEquals(20, game.moves);
		assertEquals(1, type(2, 4));
		assertEquals(0, type(1, 4));
		assertFalse(played(R.raw.swap));
	}

	@Test
	public void fourInALineMakeASpecialThatClearsItsRowOrColumn()
	{
		lay(".........", ".........", ".........", ".........", "..66.6...", "....6....");
		// The 6 moves up to (4,4) and joins the 6s at columns 2, 3 and 5 in a line of four, which
		// leaves a special 6 with subType 1 at (4,4).
		swap(4, 5, 0, -1);
		frames(10);
		assertEquals(6, type(4, 4));
		assertEquals(1, game.Candys[4][4].subType);
		assertEquals(11, type(2, 4));
		assertTrue(played(R.raw.special_made));
		settle();

		lay(".........", ".........", ".........", ".........", "..66.....", "....F....");
		// The special 6 'F' moves into (4,4) and makes a plain three with columns 2 and 3. Firing
		// it bursts row 4, while the map's hole at (1,4) stays 0.
		swap(4, 5, 0, -1);
		frames(10);
		for (int col = 2; col <= 6; col++)
		{
			assertEquals(11, type(col, 4));
		}
		assertEquals(0, type(1, 4));
		assertTrue(played(R.raw.special_fired));
		settle();

		lay(".........", ".........", "....6....", "....6....", ".....F...");
		// The special moves left into (4,4) under the 6s at rows 2 and 3, so the match is
		// vertical, and all nine cells of column 4 burst.
		swap(5, 4, -1, 0);
		frames(10);
		for (int row = 0; row < 9; row++)
		{
			assertEquals(11, type(4, row));
		}
	}

	@Test
	public void fiveInALineMakeASuperSpecialThatClearsTheTypeItIsSwappedWith()
	{
		lay(".........", ".........", ".........", ".........", "..66.66..", "....6....");
		// Four 6s on row 4 at columns 2, 3, 5 and 6, plus the one moved up into column 4, make
		// five in a line, which leaves type 30.
		swap(4, 5, 0, -1);
		frames(10);
		assertEquals(30, type(4, 4));
		assertTrue(played(R.raw.super_special_made));
		settle();

		lay(".........", ".........", ".........", ".........", "....s....");
		int fours = 0;
		for (Candy[] column : game.Candys)
		{
			for (Candy candy : column)
			{
				fours += candy.candyType == 4 ? 1 : 0;
			}
		}
		int score = game.score;
		// (5,4) holds filler (5 + 8) % 5 + 1 = 4. Every 4 on the board goes, at 750 points each.
		swap(4, 4, 1, 0); // onto a 4
		frames(10);
		for (Candy[] column : game.Candys)
		{
			for (Candy candy : column)
			{
				assertNotEquals(4, candy.candyType);
			}
		}
		assertEquals(11, type(4, 4));
		assertEquals(score + fours * 750, game.score);
		assertTrue(played(R.raw.super_special_fired));
	}

	@Test
	public void lAndTShapesScoreABonus()
	{
		lay(".........", ".........", ".........", ".........", "...6.66..", "....6....", "....6....");
		// The 6 moves right to (4,4) and completes row 4 at columns 4 to 6 and column 4 at rows 4
		// to 6, an L shape that scores 8500 in all.
		swap(3, 4, 1, 0);
		frames(10);
		assertEquals(8500, game.score);
		for (int i = 0; i < 3; i++)
		{
			assertEquals(11, type(4 + i, 4));
			assertEquals(11, type(4, 4 + i));
		}
		assertTrue(played(R.raw.shape_bonus));
		settle();

		int score = game.score;
		lay(".........", ".........", ".........", "....6....", "...6.6...", "....6....", "....6....");
		// The 6 moves down to (4,4) and completes row 4 at columns 3 to 5 and column 4 at rows 4
		// to 6, a T shape that adds 6500.
		swap(4, 3, 0, 1);
		frames(10);
		assertEquals(score + 6500, game.score);
		assertEquals(11, type(4, 6));
	}

	@Test
	public void aBoardWithoutMovesIsReshuffled()
	{
		lay();
		// The swap of a filler board is taken back, and since the board has no move, it is
		// reshuffled within 36 frames. Afterwards more than 20 cells differ from the filler
		// pattern, and a fresh check finds a move.
		swap(4, 4, 1, 0);
		frames(36);
		assertTrue(game.reshuffleFlag);
		frames(52);
		assertFalse(game.reshuffleFlag);
		int changed = 0;
		for (int col = 0; col < 9; col++)
		{
			for (int row = 0; row < 9; row++)
			{
				changed += type(col, row) != (col + 2 * row) % 5 + 1 && type(col, row) != 0 ? 1 : 0;
			}
		}
		assertTrue(changed > 20);
		game.checkIfNoMoreMovesPossible();
		assertFalse(game.reshuffleFlag);
	}

	@Test
	public void chocolateSpreadsAfterAMoveThatDestroysNoneAndAMatchBesideItDestroysIt()
	{
		// The match misses the chocolate at (6,1), so once the board settles there are two
		// chocolate cells.
		lay(".........", "......c..", ".........", ".........", "..66.....", "....6....");
		swap(4, 5, 0, -1);
		settle();
		int chocolate = 0;
		for (Candy[] column : game.Candys)
		{
			for (Candy candy : column)
			{
				chocolate += candy.candyType == 90 ? 1 : 0;
			}
		}
		assertEquals(2, chocolate);
		assertTrue(played(R.raw.choko_spread));

		// Chocolate at (3,3) sits right above (3,4) in the bursting row, so the match destroys it,
		// and no spread follows this move.
		lay(".........", ".........", ".........", "...c.....", "..66.....", "....6....");
		swap(4, 5, 0, -1);
		frames(10);
		assertEquals(11, type(3, 3));
		assertTrue(played(R.raw.choko_destroyed));
		assertFalse(game.spawn_choko_this_round);
	}

	@Test
	public void theSpeakerButtonMutesAndUnmutes()
	{
		tap(game.btnSound);
		assertFalse(game.isPlaySound);
		assertEquals(game.bmpMute, game.btnSound.bmp);
		makeMatch();
		frames(10);
		assertFalse(played(R.raw.swap));
		activity.playSound(40); // past the last sound: nothing

		tap(game.btnSound);
		assertTrue(game.isPlaySound);
		settle();
		// Clears the earlier plays so the check below sees only sounds made after unmuting.
		shadowOf(activity.soundPool).clearPlayed();
		makeMatch();
		frames(10);
		assertTrue(played(R.raw.swap));
	}
}
