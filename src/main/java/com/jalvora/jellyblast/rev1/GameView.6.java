package com.jalvora.jellyblast.rev1;
import android.view.View;
import java.util.List;

public class GameView extends View { boolean timer1WasInvoked;
boolean timer2WasInvoked;
boolean timer3WasInvoked;
boolean timer4WasInvoked;
boolean timer5WasInvoked;
boolean timer6WasInvoked;
boolean timer7WasInvoked;
boolean timer8WasInvoked;
boolean timer9WasInvoked;
boolean timer10WasInvoked;
	boolean chainTShape;
	int posXTShape;
	int posYTShape;

	boolean match_T_Shape;
	
	MainActivity myMainActivityReference;
	

	int colums;
	int rows;
	int candyWidth;

	Candy[][] Candys; //Holds all useful information of a candy
	

	int moveAnimationMillis;
	boolean moveAnimationFlag;

	int unDoMoveAnimationMillis;
	boolean unDoMoveAnimationFlag;

	int moves;

	float origX1,origY1,origX2,origY2;

	boolean OneItemIsSelected;
	int selectPosX1,selectPosX2,selectPosY1,selectPosY2;

	List<Integer> PosXMatches;
	List<Integer> PosYMatches;

	boolean fillHolesFlag;


	public void moveCandys()
	{

		if(moveAnimationFlag==true)
		{
			moveAnimationMillis++;
			if( moveAnimationMillis<=9) //Move 10 times with each x and y
			{
				for(int i =0;i<colums;i++)
				{
					for(int j =0;j<rows;j++)
						Candys[i][j].update();
				}
			}
			else
			{
				moveAnimationMillis=0;
				moveAnimationFlag=false;
				OneItemIsSelected=false;
				Candys[selectPosX1][selectPosY1].isSelected=false;
				Candys[selectPosX2][selectPosY2].isSelected=false;

				Candy Candy1Tmp = Candys[selectPosX1][selectPosY1];
				Candy Candy2Tmp = Candys[selectPosX2][selectPosY2];
				Candys[selectPosX2][selectPosY2] = Candy1Tmp;
				Candys[selectPosX1][selectPosY1] = Candy2Tmp;

				Candys[selectPosX2][selectPosY2].x=origX2;
				Candys[selectPosX2][selectPosY2].y=origY2;
				Candys[selectPosX1][selectPosY1].x=origX1;
				Candys[selectPosX1][selectPosY1].y=origY1;

				if(combine() || combine2())
				{
					Candys[selectPosX1][selectPosY1].dir='x';
					Candys[selectPosX2][selectPosY2].dir='x';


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

				moves--;

				//Detect match3:
				detectAllMatches();
				fillHolesFlag=true;
				}
				else
				{
					Candy1Tmp = Candys[selectPosX1][selectPosY1];
					Candy2Tmp = Candys[selectPosX2][selectPosY2];
					Candys[selectPosX2][selectPosY2] = Candy1Tmp;
					Candys[selectPosX1][selectPosY1] = Candy2Tmp;
					Candys[selectPosX2][selectPosY2].x=origX1;
					Candys[selectPosX2][selectPosY2].y=origY1;
					Candys[selectPosX1][selectPosY1].x=origX2;
					Candys[selectPosX1][selectPosY1].y=origY2;

					//reverse the move directions for the undo animation
					if(Candys[selectPosX1][selectPosY1].dir =='a')
					{
						Candys[selectPosX1][selectPosY1].dir='d';
					}
					else if(Candys[selectPosX1][selectPosY1].dir =='d')
					{
						Candys[selectPosX1][selectPosY1].dir='a';
					}
					else if(Candys[selectPosX1][selectPosY1].dir =='w')
					{
						Candys[selectPosX1][selectPosY1].dir='s';
					}
					else if(Candys[selectPosX1][selectPosY1].dir =='s')
					{
						Candys[selectPosX1][selectPosY1].dir='w';
					}

					if(Candys[selectPosX2][selectPosY2].dir =='a')
					{
						Candys[selectPosX2][selectPosY2].dir='d';
					}
					else if(Candys[selectPosX2][selectPosY2].dir =='d')
					{
						Candys[selectPosX2][selectPosY2].dir='a';
					}
					else if(Candys[selectPosX2][selectPosY2].dir =='w')
					{
						Candys[selectPosX2][selectPosY2].dir='s';
					}
					else if(Candys[selectPosX2][selectPosY2].dir =='s')
					{
						Candys[selectPosX2][selectPosY2].dir='w';
					}

					unDoMoveAnimationMillis =0;
					unDoMoveAnimationFlag =true;
					myMainActivityReference.playSound(2);
				}

			}
		}

	}


	public void detectAllMatches_T_Shape()
	{
		int start_Row = 0;
		int start_Col = 0;
		for (int p=0;p<4*3;p++)
		{
			boolean breakHorizontal = false;

			int T_Shape_StartX=-2, T_Shape_StartY=-2, T_Shape_Matchtype=-2;

			//search horizontal matches
			for (int row = start_Row; row<rows;row++)
			{
				if (breakHorizontal)
					break;
				for (int column = start_Col; column< colums-2;column++)
				{
					if (Candys[column][row].candyType == 0 || Candys[column][row].candyType == 15|| Candys[column][row].candyType == 16|| 
						Candys[column][row].candyType == 17|| 
						Candys[column][row].candyType == 18|| Candys[column][row].candyType == 19|| 
						Candys[column][row].candyType == 20|| Candys[column][row].candyType == 90)
					{
						continue;
					}
					int matchType = Candys[column][row].candyType;

					if (Candys[column + 1][row].candyType == matchType &&
						Candys[column +2][row].candyType == matchType &&
						Candys[column][row].wasChanged == false&&
						Candys[column+1][row].wasChanged == false&&
						Candys[column+2][row].wasChanged == false)
					{
						T_Shape_StartX = column; 
						T_Shape_StartY = row;
						T_Shape_Matchtype = matchType;

						breakHorizontal = true;
						start_Row= column;
						start_Col= row;
						break;
					}
				}
			}

			// if a horizontal match was found, check for vertical matches
			if (breakHorizontal && T_Shape_StartY+1<colums && T_Shape_StartY-1>=0 && Candys[T_Shape_StartX+2][T_Shape_StartY+1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+2][T_Shape_StartY-1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+2][T_Shape_StartY+1].wasChanged == false&&
				Candys[T_Shape_StartX+2][T_Shape_StartY-1].wasChanged == false)
			{
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY);
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY);
				Candys[T_Shape_StartX][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY].wasChanged = true;

				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY+1);
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY-1);
				Candys[T_Shape_StartX+2][T_Shape_StartY+1].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY-1].wasChanged = true;
				
				if(chainTShape ==false)
				{
					chainTShape =true;
					posXTShape =(int)(0.5*candyWidth+candyWidth*T_Shape_StartX);
					posYTShape =(int)(0.45*(rows*candyWidth) + candyWidth*T_Shape_StartY);
				}
				breakHorizontal  = false;
				match_T_Shape = true;
			}
			if (breakHorizontal && T_Shape_StartY+1<colums && T_Shape_StartY-1>=0 && Candys[T_Shape_StartX][T_Shape_StartY+1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX][T_Shape_StartY-1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX][T_Shape_StartY+1].wasChanged == false&&
				Candys[T_Shape_StartX][T_Shape_StartY-1].wasChanged == false)
			{
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY);
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY );
				Candys[T_Shape_StartX][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY].wasChanged = true;


				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY+1);
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY-1);
				Candys[T_Shape_StartX][T_Shape_StartY+1].wasChanged = true;
				Candys[T_Shape_StartX][T_Shape_StartY-1].wasChanged = true;
				if(chainTShape ==false)
				{
					chainTShape =true;
					posXTShape =(int)(0.5*candyWidth+candyWidth*T_Shape_StartX);
					posYTShape =(int)(0.45*(rows*candyWidth) + candyWidth*T_Shape_StartY);
				}
				breakHorizontal  = false;
				match_T_Shape = true;
			}
			// if a horizontal match was found, check for vertical matches below its middle
			if (breakHorizontal && T_Shape_StartY+1<colums && T_Shape_StartY+2<colums && Candys[T_Shape_StartX+1][T_Shape_StartY+1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+1][T_Shape_StartY+2].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+1][T_Shape_StartY+1].wasChanged == false&&
				Candys[T_Shape_StartX+1][T_Shape_StartY+2].wasChanged == false)
			{
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY);
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY );
				Candys[T_Shape_StartX][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY].wasChanged = true;


				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY+1);
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY+2);
				Candys[T_Shape_StartX+1][T_Shape_StartY+1].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY+2].wasChanged = true;
				if(chainTShape ==false)
				{
					chainTShape =true;
					posXTShape =(int)(0.5*candyWidth+candyWidth*T_Shape_StartX);
					posYTShape =(int)(0.45*(rows*candyWidth) + candyWidth*T_Shape_StartY);
				}
				breakHorizontal  = false;
				match_T_Shape = true;
			}

			// if a horizontal match was found, check for vertical matches above its middle
			if (breakHorizontal && T_Shape_StartY-1>=0 && T_Shape_StartY-2>=0 &&  Candys[T_Shape_StartX+1][T_Shape_StartY-1].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+1][T_Shape_StartY-2].candyType == T_Shape_Matchtype &&
				Candys[T_Shape_StartX+1][T_Shape_StartY-1].wasChanged == false&&
				Candys[T_Shape_StartX+1][T_Shape_StartY-2].wasChanged == false)
			{
				PosXMatches.add(T_Shape_StartX);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY );
				PosXMatches.add(T_Shape_StartX+2);
				PosYMatches.add(T_Shape_StartY );
				Candys[T_Shape_StartX][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY].wasChanged = true;
				Candys[T_Shape_StartX+2][T_Shape_StartY].wasChanged = true;

				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY-1);
				PosXMatches.add(T_Shape_StartX+1);
				PosYMatches.add(T_Shape_StartY-2);
				Candys[T_Shape_StartX+1][T_Shape_StartY-1].wasChanged = true;
				Candys[T_Shape_StartX+1][T_Shape_StartY-2].wasChanged = true;
				if(chainTShape ==false)
				{
					chainTShape =true;
					posXTShape =(int)(0.5*candyWidth+candyWidth*T_Shape_StartX);
					posYTShape =(int)(0.45*(rows*candyWidth) + candyWidth*T_Shape_StartY);
				}
				match_T_Shape = true;
			}
		}
	
	}



}
