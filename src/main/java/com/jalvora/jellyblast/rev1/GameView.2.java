package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GameView extends View{
	Bitmap bmpLoud;
	int colums;
	int rows;
	boolean spawn_choko_this_round;
	Candy[][] Candys;
	boolean timer1WasInvoked;
	boolean timer2WasInvoked;
	boolean timer3WasInvoked;
	boolean timer4WasInvoked;
	boolean timer5WasInvoked;
	boolean timer6WasInvoked;
	boolean timer7WasInvoked;
	boolean timer8WasInvoked;
	boolean timer9WasInvoked;
	boolean timer10WasInvoked;
    boolean isDisplayBlocked; // Flag to block drawing when no moves are possible
	boolean reshuffleFlag;
    int reshuffleMillis;

	public void drawSoundButton(Canvas canvas) {
	    canvas.drawBitmap(bmpLoud, (float) (0.5 * bmpLoud.getWidth()), (float)(getMeasuredHeight() - 1.5*bmpLoud.getHeight()), null);
	}

	public void checkIfNoMoreMovesPossible(){
		int[][] CandysToInt = new int[rows][colums];
		for (int x=0; x<rows; x++) {
			for (int y=0; y<colums; y++) {
				CandysToInt[x][y]=Candys[x][y].candyType;
			}
		}
		boolean moveIsPossible=false;
		// try every swap with a neighbour (type 0 and type 90 are never swapped) and undo it if it makes no match
		for (int x=0; x<rows; x++) {
			for (int y=0; y<colums; y++) {
				if ((x-1>=0) && CandysToInt[x-1][y]!=0 && CandysToInt[x][y]!=0 && CandysToInt[x-1][y]!=90 && CandysToInt[x][y]!=90) {
					int old = CandysToInt[x][y];
					int by = CandysToInt[x-1][y];
					CandysToInt[x][y]=by;
					CandysToInt[x-1][y]=old;
					if (checkIfNoMoreMovesPossible_combine(CandysToInt)) {
						moveIsPossible=true;
						break;
					}
					else
					{
						old = CandysToInt[x][y];
						by = CandysToInt[x-1][y];
						CandysToInt[x][y]=by;
						CandysToInt[x-1][y]=old;
					}
				}

				if ((x+1<rows) && CandysToInt[x+1][y]!=0 && CandysToInt[x][y]!=0 && CandysToInt[x+1][y]!=90 && CandysToInt[x][y]!=90) {
					int old = CandysToInt[x][y];
					int by = CandysToInt[x+1][y];
					CandysToInt[x][y]=by;
					CandysToInt[x+1][y]=old;
					if (checkIfNoMoreMovesPossible_combine(CandysToInt)) {
						moveIsPossible=true;
						break;
					}
					else
					{
						old = CandysToInt[x][y];
						by = CandysToInt[x+1][y];
						CandysToInt[x][y]=by;
						CandysToInt[x+1][y]=old;
					}
				}

				if ((y-1>=0) && CandysToInt[x][y-1]!=0 && CandysToInt[x][y]!=0 && CandysToInt[x][y-1]!=90 && CandysToInt[x][y]!=90) {
					int old = CandysToInt[x][y];
					int by = CandysToInt[x][y-1];
					CandysToInt[x][y]=by;
					CandysToInt[x][y-1]=old;
					if (checkIfNoMoreMovesPossible_combine(CandysToInt)) {
						moveIsPossible=true;
						break;
					}
					else
					{
						old = CandysToInt[x][y];
						by = CandysToInt[x][y-1];
						CandysToInt[x][y]=by;
						CandysToInt[x][y-1]=old;
					}
				}

				if ((y+1<colums) && CandysToInt[x][y+1]!=0 && CandysToInt[x][y]!=0 && CandysToInt[x][y+1]!=90 && CandysToInt[x][y]!=90) {
					int old = CandysToInt[x][y];
					int by = CandysToInt[x][y+1];
					CandysToInt[x][y]=by;
					CandysToInt[x][y+1]=old;
					if (checkIfNoMoreMovesPossible_combine(CandysToInt)) {
						moveIsPossible=true;
						break;
					}
					else
					{
						old = CandysToInt[x][y];
						by = CandysToInt[x][y+1];
						CandysToInt[x][y]=by;
						CandysToInt[x][y+1]=old;
					}
				}

			}
			if (moveIsPossible) {
				break;
			}
		}
		if(!moveIsPossible) {
            // no move is possible: reset the timers and start a reshuffle

            spawn_choko_this_round = false;
            timer1WasInvoked = false;
            timer2WasInvoked = false;
            timer3WasInvoked = false;
            timer4WasInvoked = false;
            timer5WasInvoked = false;
            timer6WasInvoked = false;
            timer7WasInvoked = false;
            timer8WasInvoked = false;
            timer9WasInvoked = false;
            timer10WasInvoked = false;

            reshuffleFlag = true;
            reshuffleMillis = 0;
            isDisplayBlocked = true; // Block drawing immediately
		}
	}

	public boolean checkIfNoMoreMovesPossible_combine(int[][] CandysToInt) {
		List<Integer> PosXMatches2 = new ArrayList<Integer>();
		List<Integer> PosYMatches2 = new ArrayList<Integer>();

		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < colums - 2;) {
				if (CandysToInt[x][y] != 0 && CandysToInt[x][y] != 90) {
					int foundCandyType = CandysToInt[x][y];
					if ((CandysToInt[x + 1][y] == foundCandyType) && (CandysToInt[x + 2][y] == foundCandyType)) {
						do {
							PosXMatches2.add(x);
							PosYMatches2.add(y);
							x++;
						} while (x < colums && CandysToInt[x][y] == foundCandyType);
					} else {
						++x;
					}
				} else {
					++x;
				}
			}
		}
		for (int x = 0; x < colums; ++x) {
			for (int y = 0; y < rows - 2;) {
				if (CandysToInt[x][y] != 0 && CandysToInt[x][y] != 90) {
					int foundCandyType = CandysToInt[x][y];
					if ((CandysToInt[x][y + 1] == foundCandyType) && (CandysToInt[x][y + 2] == foundCandyType)) {
						do {
							PosXMatches2.add(x);
							PosYMatches2.add(y);
							++y;
						} while (y < rows && (CandysToInt[x][y] == foundCandyType));
					} else {
						++y;
					}
				} else {
					++y;
				}
			}
		}

		return (PosXMatches2.size() >= 3);
	}
}
