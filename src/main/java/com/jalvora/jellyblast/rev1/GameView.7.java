package com.jalvora.jellyblast.rev1;

import android.view.View;
import java.util.List;

public class GameView extends View {

	boolean chainLShape;
	int posXLShape,posYLShape;

	boolean chain1Done,chain2Done,chain3Done,chain4Done;
	boolean match_L_Shape;
	boolean special_create_sound;
	boolean superspecial_create_sound;

	Candy[][] Candys;

	int[] posXV;
	int[] posYV;

	List<Integer> PosXMatches;
	List<Integer> PosYMatches;

	int rows,colums,candyWidth;
	int[] chainsVertical;

	int selectPosX_Bla,selectPosY_Bla,selectPosX_Bla2,selectPosY_Bla2;
	int selectPosX_Bla_SuperSpecial,selectPosY_Bla_SuperSpecial,selectPosX_Bla2_SuperSpecial,selectPosY_Bla2_SuperSpecial;

	int selectPosX1,selectPosY1,selectPosX2,selectPosY2;

	/**
	 * Searches for L-shaped matches: a horizontal three whose left or right end also starts
	 * a vertical three, going to higher or to lower rows. All candies of a found L-shape are
	 * added to the match lists and marked as "wasChanged". The search runs in 12 passes.
	 */
	public void detectAllMatches_L_Shape() {

		int start_Row = 0;
		int start_Col = 0;

		for (int p = 0; p < 12; p++) {
			boolean breakHorizontal = false;
			boolean breakVertical = false;

			int L_Shape_StartX = -2;
			int L_Shape_StartY = -2;
			int L_Shape_Matchtype = -2;

			for (int row = start_Row; row < rows; row++) {

				if (breakHorizontal) {
					break;
				}

				for (int column = start_Col; column < colums - 2; column++) {

					if (Candys[column][row].candyType == 0
							|| Candys[column][row].candyType == 15
							|| Candys[column][row].candyType == 16
							|| Candys[column][row].candyType == 17
							|| Candys[column][row].candyType == 18
							|| Candys[column][row].candyType == 19
							|| Candys[column][row].candyType == 20
							|| Candys[column][row].candyType == 90) {

					}
					else {

						int matchType = Candys[column][row].candyType;

						if (Candys[column][row].candyType == matchType
								&& Candys[column + 1][row].candyType == matchType && Candys[column + 2][row].candyType == matchType
								&& !Candys[column][row].wasChanged	&& !Candys[column + 1][row].wasChanged && !Candys[column + 2][row].wasChanged
								) {

							//remember where the horizontal three starts
							L_Shape_StartX = column;
							L_Shape_StartY = row;
							//remember the matchtype
							L_Shape_Matchtype = matchType;

							//starting point for the next pass
							start_Row = column;
							start_Col = row;

							breakHorizontal = true;
							break;
						}
					}
				}
			}

			if (breakHorizontal) {
				// vertical three from the left end towards higher rows
				if (L_Shape_StartY + 1 < colums
						&& L_Shape_StartY + 2 < colums
						&& Candys[L_Shape_StartX][L_Shape_StartY].candyType == L_Shape_Matchtype
						&& Candys[L_Shape_StartX][L_Shape_StartY + 1].candyType == L_Shape_Matchtype
						&& Candys[L_Shape_StartX][L_Shape_StartY + 2].candyType == L_Shape_Matchtype
						&& !Candys[L_Shape_StartX][L_Shape_StartY].wasChanged
						&& !Candys[L_Shape_StartX][L_Shape_StartY + 1].wasChanged 
						&& !Candys[L_Shape_StartX][L_Shape_StartY + 2].wasChanged
						) {

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 1);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 1][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY + 1);
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY + 2);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX][L_Shape_StartY + 1].wasChanged = true;
					Candys[L_Shape_StartX][L_Shape_StartY + 2].wasChanged = true;

					if (!chainLShape) {
						chainLShape = true;
						posXLShape = (int) ((0.5 * candyWidth) + (candyWidth * L_Shape_StartX));
						posYLShape = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * L_Shape_StartY));
					}
					breakVertical = true;
				}
				
				if (!breakVertical
						&& L_Shape_StartY - 1 >= 0
						&& L_Shape_StartY - 2 >= 0
						&& Candys[L_Shape_StartX][L_Shape_StartY].candyType == L_Shape_Matchtype
						&& Candys
								[L_Shape_StartX][L_Shape_StartY - 1].candyType == L_Shape_Matchtype
						&& Candys
						[L_Shape_StartX][L_Shape_StartY - 2].candyType == L_Shape_Matchtype
						&& !Candys[L_Shape_StartX][L_Shape_StartY].wasChanged
						&& !Candys[L_Shape_StartX][L_Shape_StartY - 1].wasChanged
						&& !Candys[L_Shape_StartX][L_Shape_StartY - 2].wasChanged
						) {

					//	vertical three from the left end towards lower rows
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 1);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 1][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY - 1);
					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY - 2);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX][L_Shape_StartY - 1].wasChanged = true;
					Candys[L_Shape_StartX][L_Shape_StartY - 2].wasChanged = true;

					if (!chainLShape) {
						chainLShape = true;
						posXLShape = (int) ((0.5 * candyWidth) + (candyWidth * L_Shape_StartX));
						posYLShape = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * L_Shape_StartY));
					}
					breakVertical = true;
				}

				// vertical three from the right end towards higher rows
				if (!breakVertical && L_Shape_StartY + 1 < colums && L_Shape_StartY + 2 < colums
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY].candyType == L_Shape_Matchtype
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY + 1].candyType == L_Shape_Matchtype
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY + 2].candyType == L_Shape_Matchtype
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY + 1].wasChanged 
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY + 2].wasChanged 
						) {

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 1);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 1][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;

					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY + 1);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY + 2);
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY + 1].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY + 2].wasChanged = true;

					if (!chainLShape) {
						chainLShape = true;
						posXLShape = (int) ((0.5 * candyWidth) + (candyWidth * (L_Shape_StartX + 2)));
						posYLShape = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * L_Shape_StartY));
					}
					breakVertical = true;
				}

				// vertical three from the right end towards lower rows
				if (!breakVertical && L_Shape_StartY - 1 >= 0 && L_Shape_StartY - 2 >= 0
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY].candyType == L_Shape_Matchtype
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY - 1].candyType == L_Shape_Matchtype
						&&
						Candys
						[L_Shape_StartX + 2][L_Shape_StartY - 2].candyType == L_Shape_Matchtype
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY - 1].wasChanged 
						&& !Candys[L_Shape_StartX + 2][L_Shape_StartY - 2].wasChanged 
						){

					PosXMatches.add(L_Shape_StartX);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 1);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					Candys[L_Shape_StartX][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 1][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;

					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY - 1);
					PosXMatches.add(L_Shape_StartX + 2);
					PosYMatches.add(L_Shape_StartY - 2);
					Candys[L_Shape_StartX + 2][L_Shape_StartY].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY - 1].wasChanged = true;
					Candys[L_Shape_StartX + 2][L_Shape_StartY - 2].wasChanged = true;

					if (!chainLShape) {
						chainLShape = true;
						posXLShape = (int) ((0.5 * candyWidth) + (candyWidth * (L_Shape_StartX + 2)));
						posYLShape = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * L_Shape_StartY));
					}
					breakVertical = true;
				}

				if (breakVertical) {
					match_L_Shape = true;
				}
			}
		}
	}

	public void detectAllMatches_vertical_CreateSpecials() {
		for (int column = 0; column < colums; column++) {
			int row = 0;
			while (row < rows - 2) {
				int matchType;
				int lenght = 0;
				int start, end;

				if (Candys[column][row].candyType == 0
						|| Candys[column][row].candyType == 15
						|| Candys[column][row].candyType == 16
						|| Candys[column][row].candyType == 17
						|| Candys[column][row].candyType == 18
						|| Candys[column][row].candyType == 19
						|| Candys[column][row].candyType == 20
						|| Candys[column][row].candyType == 90) {

					row++;
					continue;
				}
				else{
					matchType = Candys[column][row].candyType;
				}

				//vertical two neighbours the same => try to make an four or more candys match
				if (Candys[column][row + 1].candyType == matchType
						&& Candys[column][row + 2].candyType == matchType
						&& !Candys[column][row + 1].wasChanged	&& !Candys[column][row + 2].wasChanged
						) {
					start = row;
					boolean endtest = false;

					do {
						end = row + 1;
						lenght = lenght + 1;
						row++;
					} while (row < rows && Candys[column][row].candyType 
					== matchType && !Candys[column][row].wasChanged && Candys[column][row].subType != 1);

					for (int o = start; o < end  - 1; o++) {
						if (Candys[column][o].candyType == matchType && Candys[column][o].subType == 1) {
							endtest = true;
						}
					}

					if (row < rows && Candys[column][row].candyType == matchType && Candys[column][row].subType == 1) {
						endtest = true;
					}

					if (lenght == 4 && !endtest) {
						special_create_sound = true;

						if (selectPosX1 != -1) {
							if (Candys[selectPosX1][selectPosY1].candyType == matchType) {
								selectPosX_Bla = selectPosX1;
								selectPosY_Bla = selectPosY1;
								selectPosX_Bla2 = selectPosX2;
								selectPosY_Bla2 = selectPosY2;
							}
							else if (Candys[selectPosX2][selectPosY2].candyType == matchType){
								selectPosX_Bla = selectPosX2;
								selectPosY_Bla = selectPosY2;
								selectPosX_Bla2 = selectPosX1;
								selectPosY_Bla2 = selectPosY1;
							}
						}
						Candys[column][row - 1].transformToSpecial = true;
						Candys[column][row - 1].origCandyType = Candys[column][row - 1].candyType;
						Candys[column][row - 1].transformDirection = 2;
						Candys[column][row - 1].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 1);

						Candys[column][row - 2].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 2);

						Candys[column][row - 3].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 3);

						Candys[column][row - 4].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 4);

						if (!chain1Done) {
							chain1Done = true;
							chainsVertical[0] = 4;
							posXV[0] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[0] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain2Done) {
							chain2Done = true;
							chainsVertical[1] = 4;
							posXV[1] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[1] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain3Done) {
							chain3Done = true;
							chainsVertical[2] = 4;
							posXV[2] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[2] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain4Done) {
							chain4Done = true;
							chainsVertical[3] = 4;
							posXV[3] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[3] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
					}
				}
				else {
					row = row + 1;
				}
			}
		}
	}

	public void detectAllMatches_vertical_CreateSuperSpecial() {
		for (int column = 0; column < colums; column++) {
			int row = 0;
			while (row < rows - 2) {
				int matchType;
				int lenght = 0;

				if (Candys[column][row].candyType == 0
						|| Candys[column][row].candyType == 15
						|| Candys[column][row].candyType == 16
						|| Candys[column][row].candyType == 17
						|| Candys[column][row].candyType == 18
						|| Candys[column][row].candyType == 19
						|| Candys[column][row].candyType == 20
						|| Candys[column][row].candyType == 90) {

					row++;
					continue;
				}
				else{
					matchType = Candys[column][row].candyType;
				}

				//vertical two neighbours the same => try to make a five candys match
				if (Candys[column][row + 1].candyType == matchType
						&& Candys[column][row + 2].candyType == matchType
						&& !Candys[column][row + 1].wasChanged	&& !Candys[column][row + 2].wasChanged
						) {
					boolean endtest = false;

					do {
						lenght = lenght + 1;
						row++;
					} while (row < rows && Candys[column][row].candyType == matchType
							&& !Candys[column][row].wasChanged);

					if (lenght == 5 && !endtest) {
						superspecial_create_sound = true;

						if (selectPosX1 != -1) {
							if (Candys[selectPosX1][selectPosY1].candyType == matchType) {
								selectPosX_Bla_SuperSpecial = selectPosX1;
								selectPosY_Bla_SuperSpecial = selectPosY1;
								selectPosX_Bla2_SuperSpecial = selectPosX2;
								selectPosY_Bla2_SuperSpecial = selectPosY2;
							}
							else if (Candys[selectPosX2][selectPosY2].candyType == matchType){
								selectPosX_Bla_SuperSpecial = selectPosX2;
								selectPosY_Bla_SuperSpecial = selectPosY2;
								selectPosX_Bla2_SuperSpecial = selectPosX1;
								selectPosY_Bla2_SuperSpecial = selectPosY1;
							}
						}
						Candys[column][row - 1].transformToSuperSpecial = true;
						Candys[column][row - 1].origCandyType = Candys[column][row - 1].candyType;
						Candys[column][row - 1].transformDirection = 2;
						Candys[column][row - 1].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 1);

						Candys[column][row - 2].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 2);

						Candys[column][row - 3].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 3);

						Candys[column][row - 4].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 4);

						Candys[column][row - 5].wasChanged = true;
						PosXMatches.add(column);
						PosYMatches.add(row - 5);

						if (!chain1Done) {
							chain1Done = true;
							chainsVertical[0] = 5;
							posXV[0] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[0] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain2Done) {
							chain2Done = true;
							chainsVertical[1] = 5;
							posXV[1] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[1] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain3Done) {
							chain3Done = true;
							chainsVertical[2] = 5;
							posXV[2] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[2] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
						else if (!chain4Done) {
							chain4Done = true;
							chainsVertical[3] = 5;
							posXV[3] = (int) ((0.5 * candyWidth) + (candyWidth * column));
							posYV[3] = (int) ((0.45 * (rows * candyWidth)) + (candyWidth * row));
						}
					}
				}
				else {
					row = row + 1;
				}
			}
		}
	}

}
