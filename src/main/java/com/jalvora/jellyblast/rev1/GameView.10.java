package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class GameView extends View {
    int colums;
    int fillHolesMillis;

    boolean fillHolesFlag;

    boolean timer1WasInvoked;
    boolean timer1Flag;
    boolean timer2WasInvoked;
    boolean timer2Flag;
    boolean timer3WasInvoked;
    boolean timer3Flag;
    boolean timer4WasInvoked;
    boolean timer4Flag;
    boolean timer5WasInvoked;
    boolean timer5Flag;

    boolean timer6WasInvoked;
    boolean timer6Flag;
    boolean timer7WasInvoked;
    boolean timer7Flag;
    boolean timer8WasInvoked;
    boolean timer8Flag;
    boolean timer9WasInvoked;
    boolean timer9Flag;
    boolean timer10WasInvoked;
    boolean timer10Flag;

    int renewEmptyCandysMillis;
    boolean renewEmptyCandysFlag;

    boolean isDisplayBlocked;

    boolean tmpMoveCandysFlagTrigger;
    int tmpMoveCandysFlagTriggerMillis;
    float origX1;
    float origY1;
    float origX2;
    float origY2;

    int timer1Millis;
    int timer2Millis;
    int timer3Millis;
    int timer4Millis;
    int timer5Millis;

    int timer6Millis;
    int timer7Millis;
    int timer8Millis;
    int timer9Millis;
    int timer10Millis;

    boolean tmpMoveCandysFlag;
    int tmpMoveCandysMillis;

    boolean unDoMoveAnimationFlag;
    int unDoMoveAnimationMillis;

    Candy[][] Candys;
    BackTile[][] BackTiles;
    Gelee[][] Gelees;
    tmpMoveCandy[][] tmpMoveCandys;

    int isDisplayBlockedTriggerMillis;
    boolean isDisplayBlockedTrigger;

    int rows;
    int selectPosX1;
    int selectPosY1;
    int selectPosX2;
    int selectPosY2;

    public void fill_holes() {
        if (fillHolesFlag == true) {
            fillHolesMillis++;

            if (fillHolesMillis >= 15) {
                for (int j = 0; j < 12; j++) {
                    for (int i = colums - 1; i >= 0; i--) {
                        for (int k = rows - 1; k >= 0; k--) {
                            if ((Candys[i][k].candyType == 11) && (k - 1 >= 0))
                                if (BackTiles[i][k - 1].isVisible != 0) {
                                    int temp_candyType = Candys[i][k].candyType;
                                    int temp_subType = Candys[i][k].subType;
                                    Bitmap temp_bmp = Candys[i][k].bmp;

                                    Bitmap[] temp_bmp_shrink = Candys[i][k].bmp_shrink;

                                    int bottom_temp_candyType = Candys[i][k - 1].candyType;
                                    int bottom_temp_subType = Candys[i][k - 1].subType;

                                    Bitmap bottom_temp_bmp = Candys[i][k - 1].bmp;
                                    Bitmap[] bottom_temp_bmp_shrink = Candys[i][k - 1].bmp_shrink;

                                    Candys[i][k - 1].bmp = temp_bmp;
                                    Candys[i][k - 1].bmp_shrink = temp_bmp_shrink;
                                    Candys[i][k - 1].candyType = temp_candyType;
                                    Candys[i][k - 1].subType = temp_subType;

                                    Candys[i][k].bmp = bottom_temp_bmp;
                                    Candys[i][k].bmp_shrink = bottom_temp_bmp_shrink;
                                    Candys[i][k].candyType = bottom_temp_candyType;
                                    Candys[i][k].subType = bottom_temp_subType;
                                } else if ((k - 2 >= 0) && BackTiles[i][k - 2].isVisible != 0) {
                                    int temp_candyType = Candys[i][k].candyType;
                                    int temp_subType = Candys[i][k].subType;
                                    Bitmap temp_bmp = Candys[i][k].bmp;
                                    Bitmap[] temp_bmp_shrink = Candys[i][k].bmp_shrink;

                                    int bottom_temp_candyType = Candys[i][k - 2].candyType;
                                    int bottom_temp_subType = Candys[i][k - 2].subType;
                                    Bitmap bottom_temp_bmp = Candys[i][k - 2].bmp;
                                    Bitmap[] bottom_temp_bmp_shrink = Candys[i][k - 2].bmp_shrink;

                                    Candys[i][k - 2].bmp = temp_bmp;
                                    Candys[i][k - 2].bmp_shrink = temp_bmp_shrink;
                                    Candys[i][k - 2].candyType = temp_candyType;
                                    Candys[i][k - 2].subType = temp_subType;

                                    Candys[i][k].bmp = bottom_temp_bmp;
                                    Candys[i][k].bmp_shrink = bottom_temp_bmp_shrink;
                                    Candys[i][k].candyType = bottom_temp_candyType;
                                    Candys[i][k].subType = bottom_temp_subType;
                                }
                        }
                    }
                }

                fillHolesMillis = 0;
                fillHolesFlag = false;

                renewEmptyCandysMillis = 0;
                renewEmptyCandysFlag = true;

                if (timer1WasInvoked == false) {
                    timer1WasInvoked = true;
                    timer1Flag = true;
                    timer1Millis = 0;
                } else if (timer2WasInvoked == false) {
                    timer2WasInvoked = true;
                    timer2Flag = true;
                    timer2Millis = 0;
                } else if (timer3WasInvoked == false) {
                    timer3WasInvoked = true;
                    timer3Flag = true;
                    timer3Millis = 0;
                } else if (timer4WasInvoked == false) {
                    timer4WasInvoked = true;
                    timer4Flag = true;
                    timer4Millis = 0;
                } else if (timer5WasInvoked == false) {
                    timer5WasInvoked = true;
                    timer5Flag = true;
                    timer5Millis = 0;
                } else if (timer6WasInvoked == false) {
                    timer6WasInvoked = true;
                    timer6Flag = true;
                    timer6Millis = 0;
                } else if (timer7WasInvoked == false) {
                    timer7WasInvoked = true;
                    timer7Flag = true;
                    timer7Millis = 0;
                } else if (timer8WasInvoked == false) {
                    timer8WasInvoked = true;
                    timer8Flag = true;
                    timer8Millis = 0;
                } else if (timer9WasInvoked == false) {
                    timer9WasInvoked = true;
                    timer9Flag = true;
                    timer9Millis = 0;
                } else if (timer10WasInvoked == false) {
                    timer10WasInvoked = true;
                    timer10Flag = true;
                    timer10Millis = 0;
                }
            }
        }
    }

    public void moveCandys_UnDo() {
        if (unDoMoveAnimationFlag == true) {
            unDoMoveAnimationMillis++;
            if (unDoMoveAnimationMillis <= 9) {
                for (int i = 0; i < colums; i++) {
                    for (int j = 0; j < rows; j++) {
                        Candys[i][j].update();
                    }
                }
            } else {
                unDoMoveAnimationMillis = 0;
                unDoMoveAnimationFlag = false;

                Candys[selectPosX1][selectPosY1].dir = 'x';
                Candys[selectPosX2][selectPosY2].dir = 'x';

                Candys[selectPosX2][selectPosY2].x = origX2;
                Candys[selectPosX2][selectPosY2].y = origY2;

                Candys[selectPosX1][selectPosY1].x = origX1;
                Candys[selectPosX1][selectPosY1].y = origY1;

                isDisplayBlocked = true;
                isDisplayBlockedTrigger = true;
                isDisplayBlockedTriggerMillis = 0;

                selectPosX1 = -1;
                selectPosY1 = -1;
                selectPosX2 = -1;
                selectPosY2 = -1;
            }
        }
    }

    public void drawCandys(android.graphics.Canvas canvas) {
        for (int i = 0; i < colums; i++) {
            for (int j = 0; j < rows; j++) {
                BackTiles[i][j].draw(canvas);
            }
        }

        if (tmpMoveCandysFlagTrigger == true) {
            tmpMoveCandysFlagTriggerMillis++;
            if (tmpMoveCandysFlagTriggerMillis >= 15) {
                tmpMoveCandysFlagTrigger = false;
                tmpMoveCandysFlag = true;
                tmpMoveCandysMillis = 0;
            }
        }
        if (tmpMoveCandysFlag == false) {
            for (int i = 0; i < colums; i++) {
                for (int j = 0; j < rows; j++) {
                    Candys[i][j].draw(canvas);
                }
            }
        } else {
            for (int i = 0; i < colums; i++) {
                for (int j = 0; j < rows; j++) {
                    tmpMoveCandys[i][j].update();
                    tmpMoveCandys[i][j].draw(canvas);
                }
            }

            tmpMoveCandysMillis++;

            if (tmpMoveCandysMillis >= 9) {
                tmpMoveCandysFlag = false;
            }
        }

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < colums; j++) {
                Gelees[i][j].draw(canvas);
            }
        }
    }
}
