/*
 * Lets a person play the game from a terminal. main runs this class's one test with JUnitCore and
 * exits with 0 or 1 on its result, and the test starts MainActivity under Robolectric and then
 * runs one command per line of standard input until input ends. Game time moves only on the frames
 * command, which idles the main looper 30 ms a frame and draws the window into the screen bitmap
 * that shot saves as PNG. swap, button and touch become MotionEvents sent to the GameView, and
 * print writes the menu state, the goal and the board as text. A malformed command prints the
 * usage line and the loop goes on.
 */
package com.jalvora.jellyblast.rev1;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host's part of the game: Robolectric runs MainActivity on a phone-sized screen,
 * and this class plays the screen and the finger from commands read on standard input.
 * Start: mvn -q test-compile exec:java@play
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Play
{
	static final String USAGE = "commands: frames N | click NAME | swap COL ROW left|right|up|down | button tryAgain|nextLevel|backToMenu|sound | touch X Y | print | shot FILE";

	MainActivity activity;
	GameView game;
	Bitmap screen;

	public static void main(String[] args)
	{
		System.exit(JUnitCore.runClasses(Play.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException
	{
		activity = Robolectric.setupActivity(MainActivity.class);
		game = activity.gameView;
		View window = activity.getWindow().getDecorView();
		// The screen bitmap is as large as the whole window, the same size shot writes.
		screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		System.out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; )
		{
			// An empty line splits into one empty word, which reaches the default case and prints
			// the usage line.
			String[] w = line.trim().split("\\s+");
			try
			{
				run(w);
			}
			catch (IllegalArgumentException | IndexOutOfBoundsException e)
			{
				System.out.println(USAGE);
			}
		}
	}

	void run(String[] w) throws IOException
	{
		// Touch commands are refused while the menu dialog is showing. click and frames still
		// work, so a level can be chosen and time can run.
		if ((w[0].equals("swap") || w[0].equals("button") || w[0].equals("touch")) && activity.dlgSplash.isShowing())
		{
			System.out.println("the menu covers the game");
			return;
		}
		switch (w[0])
		{
			case "frames":
				// Each frame is 30 ms, the delay MainActivity's frame loop reposts with. Without
				// frames, no animation or cascade moves on.
				for (int i = Integer.parseInt(w[1]); i > 0; i--)
				{
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
					screen.eraseColor(0); // a clean screen: Robolectric's bitmap keeps a description of all drawn on it
					activity.getWindow().getDecorView().draw(new Canvas(screen));
				}
				break;
			case "click":
				// getIdentifier returns 0 for an unknown name, which leaves v null and prints a
				// message instead of failing.
				int id = activity.getResources().getIdentifier(w[1], "id", activity.getPackageName());
				View v = id == 0 ? null : activity.dlgSplash.findViewById(id);
				if (v == null || !activity.dlgSplash.isShowing())
				{
					System.out.println("no " + w[1] + " in a shown menu");
				}
				else if (!v.isEnabled())
				{
					System.out.println(w[1] + " cannot be clicked");
				}
				else
				{
					v.performClick();
				}
				break;
			case "swap":
				if (!game.isGameStarted)
				{
					System.out.println("no level is being played");
					break;
				}
				int col = Integer.parseInt(w[1]), row = Integer.parseInt(w[2]);
				float x = game.Candys[col][row].x + game.candyWidth / 2f, y = game.Candys[col][row].y + game.candyWidth / 2f;
				float d = 1.5f * game.candyWidth;
				// Drags from the candy's centre by 1.5 cell widths, the same gesture
				// GameTestBase.swap makes. A word other than the four directions leaves both
				// offsets 0 and is rejected.
				float dx = w[3].equals("left") ? -d : w[3].equals("right") ? d : 0, dy = w[3].equals("up") ? -d : w[3].equals("down") ? d : 0;
				if (dx == 0 && dy == 0)
				{
					throw new IllegalArgumentException(w[3]);
				}
				touch(MotionEvent.ACTION_DOWN, x, y);
				touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
				touch(MotionEvent.ACTION_UP, x + dx, y + dy);
				break;
			case "button":
				cstButton b = w[1].equals("tryAgain") ? game.btnTryAgain : w[1].equals("nextLevel") ? game.btnNextLevel
						: w[1].equals("backToMenu") ? game.btnBackToMenu : w[1].equals("sound") ? game.btnSound : null;
				if (b == null)
				{
					throw new IllegalArgumentException(w[1]);
				}
				// Taps the centre of the chosen button.
				tap(b.x + b.width / 2, b.y + b.height / 2);
				break;
			case "touch":
				tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "print":
				print();
				break;
			case "shot":
				// Saves the last drawn frame. Nothing is drawn before the first frames command,
				// and the file is closed even if compress throws. An IOException is not caught by
				// the command loop, so it ends the run.
				try (OutputStream out = new FileOutputStream(w[1]))
				{
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			default:
				throw new IllegalArgumentException(w[0]);
		}
	}

	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, float x, float y)
	{
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		game.dispatchTouchEvent(e);
		// Returns the event to the MotionEvent pool after the view has handled it synchronously.
		e.recycle();
	}

	// what the player sees: the texts drawTexts writes, the menu, the end screen and the board
	void print()
	{
		StringBuilder s = new StringBuilder("level " + activity.level);
		if (activity.dlgSplash.isShowing())
		{
			s.append(", menu shows, open levels:");
			for (int i = 0; i < MainActivity.LEVEL_BUTTONS.length; i++)
			{
				s.append(activity.dlgSplash.findViewById(MainActivity.LEVEL_BUTTONS[i]).isEnabled() ? " " + (i + 1) : "");
			}
		}
		s.append(", sound ").append(game.isPlaySound ? "on" : "off");
		if (game.isGameStarted)
		{
			s.append("\nmoves ").append(game.moves).append(", score ").append(game.score).append(", ");
			// Mode 1 and 3 show the target score, a mode 2 level with target 1000, 2000 or 3000
			// shows cleared jelly out of total, and mode 4 shows coins collected out of total.
			if (game.mode == 1 || game.mode == 3)
			{
				s.append("Target ").append(game.target);
			}
			else if (game.mode == 2 && (game.target == 1000 || game.target == 2000 || game.target == 3000))
			{
				s.append("Ice ").append(game.collectedJellys).append('/').append(game.numOfJellys);
			}
			else if (game.mode == 4)
			{
				s.append("Coins ").append(game.collectedCoins).append('/').append(game.numOfCoins);
			}
			if (game.reshuffleFlag)
			{
				s.append("\nNo More Moves Possible...");
			}
			if (game.isGameOver)
			{
				s.append("\ngame over: level ").append(game.gameOverStatus == 1 ? "won" : "failed");
			}
			for (int row = 0; row < game.rows; row++)
			{
				s.append('\n');
				for (int col = 0; col < game.colums; col++)
				{
					// Each candyType gets three characters, so 90 for chocolate and 11 for a burst
					// cell stay aligned with single digits.
					s.append(String.format("%3d", game.Candys[col][row].candyType));
				}
			}
		}
		System.out.println(s);
	}
}
