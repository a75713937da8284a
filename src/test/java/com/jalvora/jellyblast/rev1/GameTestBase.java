package com.jalvora.jellyblast.rev1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game as MainActivity joins it, on a phone-sized screen, driven by frames and touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class GameTestBase
{
	MainActivity activity;
	GameView game;
	Bitmap screen;

	@Before
	public void launch()
	{
		activity = Robolectric.setupActivity(MainActivity.class);
		game = activity.gameView;
		screen = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
		frames(2); // the first frame sizes the game, the second shows the menu
	}

	/** n frames: the main looper runs 30 ms (MainActivity's frame loop) and the window is drawn */
	void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
			screen.eraseColor(0); // a clean screen: Robolectric's bitmap keeps a description of all drawn on it
			activity.getWindow().getDecorView().draw(new Canvas(screen));
		}
	}

	/** frames until the move's cascade, chocolate and any reshuffle are over and the board takes touches again */
	void settle()
	{
		// Two frames first let a move just made block the display before the loop looks at the
		// flag.
		frames(2);
		// The cap of 400 frames ends the loop when the board never unblocks; the test's asserts
		// then fail rather than hang.
		for (int i = 0; i < 400 && game.isDisplayBlocked; i++)
		{
			frames(1);
		}
	}

	/** opens level n from the menu, as far as the highest level allows */
	void play(int n)
	{
		// performClick returns false for a locked button because it has no listener, so opening a
		// locked level fails here.
		assertTrue(activity.dlgSplash.findViewById(MainActivity.LEVEL_BUTTONS[n - 1]).performClick());
		frames(1);
	}

	/**
	 * Lays out candies, row 0 first (rows left out are all '.'), one character a cell: '1'-'7' candies, '0' a hole, 'c' chocolate,
	 * '$' a coin, 's' a super special, an upper-case letter A-G a special of type 1-7, '.' the map's hole
	 * or else a filler that makes no match nor any move with its neighbours.
	 */
	void lay(String... rows)
	{
		for (int row = 0; row < 9; row++)
		{
			for (int col = 0; col < 9; col++)
			{
				// Rows left out, and cells past a short list, count as '.'.
				char c = row < rows.length ? rows[row].charAt(col) : '.';
				Candy candy = game.Candys[col][row];
				// subType is reset on every cell so specials from an earlier layout do not stay.
				candy.subType = 0;
				// A '.' on a hole leaves the hole as it is.
				if (c == '.' && game.BackTiles[col][row].isVisible == 0)
				{
					continue;
				}
				if (c == '.')
				{
					// The filler is (col + 2 * row) % 5 + 1; for example, (2,4) gives (2 + 8) % 5
					// + 1 = 1.
					c = (char) ('1' + (col + 2 * row) % 5);
				}
				if (c >= 'A' && c <= 'G')
				{
					// 'A' to 'G' become '1' to '7' marked as specials, so 'F' is a special 6.
					c = (char) (c - 'A' + '1');
					candy.subType = 1;
				}
				candy.candyType = c == 'c' ? 90 : c == '$' ? 15 : c == 's' ? 30 : c - '0';
				Bitmap[] bmps = {game.drawGiftEmpty, game.drawGift1, game.drawGift2, game.drawGift3, game.drawGift4,
						game.drawGift5, game.drawGift6, game.drawGift7};
				Bitmap[][] shrinks = {null, game.drawGift1Shrink, game.drawGift2Shrink, game.drawGift3Shrink,
						game.drawGift4Shrink, game.drawGift5Shrink, game.drawGift6Shrink, game.drawGift7Shrink};
				candy.bmp = c == 'c' ? game.bmpChoko : c == '$' ? game.bmpCoin : c == 's' ? game.drawGift_Super_Special : bmps[c - '0'];
				// A super special takes the coin's shrink bitmap.
				candy.bmp_shrink = c == 'c' ? game.bmpChokoShrink : c == '$' || c == 's' ? game.bmpCoinShrink : shrinks[c - '0'];
			}
		}
	}

	/** lays a row of three 6s that one swap makes, at row 4, columns 2 to 4, and makes it */
	void makeMatch()
	{
		lay(".........", ".........", ".........", ".........", "..66.....", "....6....");
		swap(4, 5, 0, -1);
	}

	/** opens the levels up to n, as winning them does */
	void unlock(int n)
	{
		// setNewHighestLevel only raises the level; the buttons are then redrawn to match.
		activity.level = n;
		activity.setNewHighestLevel();
		activity.setButtonBackgrounds();
	}

	int type(int col, int row)
	{
		return game.Candys[col][row].candyType;
	}

	/** drags the candy at col,row one cell in direction dx,dy, as a finger does */
	void swap(int col, int row, int dx, int dy)
	{
		// The touch starts at the centre of the cell.
		float x = game.Candys[col][row].x + game.candyWidth / 2f, y = game.Candys[col][row].y + game.candyWidth / 2f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// 1.5 widths carries the finger well into the neighbouring cell.
		touch(MotionEvent.ACTION_MOVE, x + 1.5f * game.candyWidth * dx, y + 1.5f * game.candyWidth * dy);
		touch(MotionEvent.ACTION_UP, x + 1.5f * game.candyWidth * dx, y + 1.5f * game.candyWidth * dy);
	}

	void tap(cstButton button)
	{
		touch(MotionEvent.ACTION_DOWN, button.x + button.width / 2, button.y + button.height / 2);
		touch(MotionEvent.ACTION_UP, button.x + button.width / 2, button.y + button.height / 2);
	}

	void touch(int action, float x, float y)
	{
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	boolean played(int rawId)
	{
		return shadowOf(activity.soundPool).wasResourcePlayed(rawId);
	}
}
