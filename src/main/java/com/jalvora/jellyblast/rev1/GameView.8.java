package com.jalvora.jellyblast.rev1;
import android.view.View;
import java.util.List;

public class GameView extends View {

  int candyWidth;
  boolean chainSuperSpecialShape;
  int colums;
  int counterSuperSpecial;
  boolean isSuperSpecialCookieDestroySound;
  boolean isSuperSpecialCookieInSwap;
  int posXSuperSpecial;
  int posYSuperSpecial;
  int rows;
  int selectPosX1;
  int selectPosX2;
  int selectPosX_Bla;
  int selectPosX_Bla2;
  int selectPosX_Bla2_SuperSpecial;
  int selectPosX_Bla_SuperSpecial;
  int selectPosY1;
  int selectPosY2;
  int selectPosY_Bla;
  int selectPosY_Bla2;
  int selectPosY_Bla2_SuperSpecial;
  int selectPosY_Bla_SuperSpecial;
  int superSpecialCookieMatchType;
  boolean superspecial_create_sound;
  Candy[][] Candys;
  List<Integer> PosXMatches;
  List<Integer> PosYMatches;
  int[] chainsHorizontal;
  int[] posXH;
  int[] posYH;
  int[] chainsVertical;
  int[] posXV;
  int[] posYV;
  boolean chain1Done;
  boolean chain2Done;
  boolean chain3Done;
  boolean chain4Done;
  boolean matchSound;
  boolean match_4_Shape;
  boolean special_create_sound;

  public void detectAllMatches_horizontal_CreateSpecials() {

    // Prüfe alle horizontalen Kugeln
    for (int row = 0; row < this.rows; row++) {
      int column = 0;
      while (column < this.colums - 2) {

        int horizontal_count = 0;

        // Leere Felder, Spezial-Bonbons und graue Drachen (90) bilden keine Reihe
        if (this.Candys[column][row].candyType != 0
            && this.Candys[column][row].candyType != 15
            && this.Candys[column][row].candyType != 16
            && this.Candys[column][row].candyType != 17
            && this.Candys[column][row].candyType != 18
            && this.Candys[column][row].candyType != 19
            && this.Candys[column][row].candyType != 20
            && this.Candys[column][row].candyType != 90) {

          int match_typ = this.Candys[column][row].candyType;

          if (this.Candys[column + 1][row].candyType == match_typ
              && this.Candys[column + 2][row].candyType == match_typ
              && !this.Candys[column + 1][row].wasChanged
              && !this.Candys[column + 2][row].wasChanged) {

            int start = column;
            ++horizontal_count;
            ++column;

            // Spalte mit gleichen Kugeln Prüfen
            while ((column < this.colums)
                && (this.Candys[column][row].candyType == match_typ
                && this.Candys[column][row].wasChanged == false
                && this.Candys[column][row].subType != 1)) {
              ++horizontal_count;
              ++column;
            }

            // Test ob gleicher Shape in dieser Reihe enhalten ist:
            boolean endtest = false;

            for (int o = start; o < column - 1; o++) {
              if (this.Candys[o][row].candyType == match_typ
                  && this.Candys[o][row].subType == 1) {
                endtest = true;
              }
            }

            // Test ob gleicher anderer Shape in dieser Reihe enhalten ist:
            if (column < this.colums) {
              if (this.Candys[column][row].candyType == match_typ
                  && this.Candys[column][row].subType == 1) {
                endtest = true;
              }
            }

            // Genau 4 gleiche Kugeln:
            if (horizontal_count == 4) {

              if (endtest == false) {

                // GP SOUND
                this.special_create_sound = true;

                if (this.selectPosX1 != -1) {
                  if (this.Candys[this.selectPosX1][this.selectPosY1].candyType == match_typ) {
                    this.selectPosX_Bla = this.selectPosX1;
                    this.selectPosY_Bla = this.selectPosY1;
                    this.selectPosX_Bla2 = this.selectPosX2;
                    this.selectPosY_Bla2 = this.selectPosY2;
                  } else {
                    if (this.Candys[this.selectPosX2][this.selectPosY2].candyType == match_typ) {
                      this.selectPosX_Bla = this.selectPosX2;
                      this.selectPosY_Bla = this.selectPosY2;
                      this.selectPosX_Bla2 = this.selectPosX1;
                      this.selectPosY_Bla2 = this.selectPosY1;
                    }
                  }
                }

                // Candy 1
                this.Candys[column - 1][row].transformToSpecial = true;
                this.Candys[column - 1][row].origCandyType =
                    this.Candys[column - 1][row].candyType;
                this.Candys[column - 1][row].transformDirection = 1;

                this.Candys[column - 1][row].wasChanged = true;
                PosXMatches.add(column - 1);
                PosYMatches.add(row);

                // Candy 2
                this.Candys[column - 2][row].wasChanged = true;
                PosXMatches.add(column - 2);
                PosYMatches.add(row);

                // Candy 3
                this.Candys[column - 3][row].wasChanged = true;
                PosXMatches.add(column - 3);
                PosYMatches.add(row);

                // Candy 4
                this.Candys[column - 4][row].wasChanged = true;
                PosXMatches.add(column - 4);
                PosYMatches.add(row);

                if (!this.chain1Done) {
                  this.chain1Done = true;
                  this.chainsHorizontal[0] = 4;
                  this.posXH[0] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain2Done) {
                  this.chain2Done = true;
                  this.chainsHorizontal[1] = 4;
                  this.posXH[1] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain3Done) {
                  this.chain3Done = true;
                  this.chainsHorizontal[2] = 4;
                  this.posXH[2] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain4Done) {
                  this.chain4Done = true;
                  this.chainsHorizontal[3] = 4;
                  this.posXH[3] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                }

              }
            }
            continue;
          }
        }
        column++;
      }
    }
  }

  public void detectAllMatches_horizontal_CreateSuperSpecial() {

    // Prüfe alle horizontalen Kugeln
    for (int row = 0; row < this.rows; row++) {
      int column = 0;
      while (column < this.colums - 2) {

        int horizontal_count = 0;

        // Leere Felder, Spezial-Bonbons und graue Drachen (90) bilden keine Reihe
        if (this.Candys[column][row].candyType != 0
            && this.Candys[column][row].candyType != 15
            && this.Candys[column][row].candyType != 16
            && this.Candys[column][row].candyType != 17
            && this.Candys[column][row].candyType != 18
            && this.Candys[column][row].candyType != 19
            && this.Candys[column][row].candyType != 20
            && this.Candys[column][row].candyType != 90) {

          int match_typ = this.Candys[column][row].candyType;

          if (this.Candys[column + 1][row].candyType == match_typ
              && this.Candys[column + 2][row].candyType == match_typ
              && !this.Candys[column + 1][row].wasChanged
              && !this.Candys[column + 2][row].wasChanged) {

            ++horizontal_count;
            ++column;

            // Spalte mit gleichen Kugeln Prüfen
            while (column < this.colums
                && this.Candys[column][row].candyType == match_typ
                && this.Candys[column][row].wasChanged == false) {
              ++horizontal_count;
              ++column;
            }

            boolean endtest = false;

            // Genau 5 gleiche Kugeln:
            if (horizontal_count == 5) {

              if (endtest == false) {

                // GP SOUND
                this.superspecial_create_sound = true;

                if (this.selectPosX1 != -1) {
                  if (this.Candys[this.selectPosX1][this.selectPosY1].candyType == match_typ) {
                    this.selectPosX_Bla_SuperSpecial = this.selectPosX1;
                    this.selectPosY_Bla_SuperSpecial = this.selectPosY1;
                    this.selectPosX_Bla2_SuperSpecial = this.selectPosX2;
                    this.selectPosY_Bla2_SuperSpecial = this.selectPosY2;
                  } else {
                    if (this.Candys[this.selectPosX2][this.selectPosY2].candyType == match_typ) {
                      this.selectPosX_Bla_SuperSpecial = this.selectPosX2;
                      this.selectPosY_Bla_SuperSpecial = this.selectPosY2;
                      this.selectPosX_Bla2_SuperSpecial = this.selectPosX1;
                      this.selectPosY_Bla2_SuperSpecial = this.selectPosY1;
                    }
                  }
                }

                // Candy 1
                this.Candys[column - 1][row].transformToSuperSpecial = true;
                this.Candys[column - 1][row].origCandyType =
                    this.Candys[column - 1][row].candyType;
                this.Candys[column - 1][row].transformDirection = 1;

                this.Candys[column - 1][row].wasChanged = true;
                PosXMatches.add(column - 1);
                PosYMatches.add(row);

                // Candy 2
                this.Candys[column - 2][row].wasChanged = true;
                PosXMatches.add(column - 2);
                PosYMatches.add(row);

                // Candy 3
                this.Candys[column - 3][row].wasChanged = true;
                PosXMatches.add(column - 3);
                PosYMatches.add(row);

                // Candy 4
                this.Candys[column - 4][row].wasChanged = true;
                PosXMatches.add(column - 4);
                PosYMatches.add(row);

                // Candy 5
                this.Candys[column - 5][row].wasChanged = true;
                PosXMatches.add(column - 5);
                PosYMatches.add(row);

                if (!this.chain1Done) {
                  this.chain1Done = true;
                  this.chainsHorizontal[0] = 5;
                  this.posXH[0] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain2Done) {
                  this.chain2Done = true;
                  this.chainsHorizontal[1] = 5;
                  this.posXH[1] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain3Done) {
                  this.chain3Done = true;
                  this.chainsHorizontal[2] = 5;
                  this.posXH[2] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                } else if (!this.chain4Done) {
                  this.chain4Done = true;
                  this.chainsHorizontal[3] = 5;
                  this.posXH[3] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                  this.posYH[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
                }

              }

            }
            continue;
          }
        }
        column++;
      }
    }
  }

  public void detectAllMatches_horizontal() {

    // Prüfe alle horizontalen Kugeln
    for (int row = 0; row < this.rows; row++) {
      int column = 0;
      while (column < this.colums - 2) {

        // Leere Felder, Spezial-Bonbons und graue Drachen (90) bilden keine Reihe
        if (this.Candys[column][row].candyType != 0
            && this.Candys[column][row].candyType != 15
            && this.Candys[column][row].candyType != 16
            && this.Candys[column][row].candyType != 17
            && this.Candys[column][row].candyType != 18
            && this.Candys[column][row].candyType != 19
            && this.Candys[column][row].candyType != 20
            && this.Candys[column][row].candyType != 90) {

          int match_typ = this.Candys[column][row].candyType;

          if (this.Candys[column + 1][row].candyType == match_typ
              && this.Candys[column + 2][row].candyType == match_typ
              && !this.Candys[column][row].wasChanged
              && !this.Candys[column + 1][row].wasChanged
              && !this.Candys[column + 2][row].wasChanged) {

            this.matchSound = true;

            // Spalte mit gleichen Kugeln Prüfen
            do {
              this.PosXMatches.add(column);
              this.PosYMatches.add(row);
              this.Candys[column][row].wasChanged = true;

              if (!chain1Done) {
                this.chainsHorizontal[0]++;
                this.posXH[0] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                this.posYH[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain2Done) {
                this.chainsHorizontal[1]++;
                this.posXH[1] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                this.posYH[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain3Done) {
                this.chainsHorizontal[2]++;
                this.posXH[2] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                this.posYH[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain4Done) {
                this.chainsHorizontal[3]++;
                this.posXH[3] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                this.posYH[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              }

              //************************
              // Shape: alle Kugeln dieser Reihe bis auf Spezial-Bonbons und Bomben zerstören
              if (this.Candys[column][row].subType == 1) {
                if (this.Candys[column][row].subType == 1) {
                  int count = 0;
                  for (int m = 0; m < this.colums; m++) {
                    if (this.Candys[m][row].candyType != 0
                        && this.Candys[m][row].candyType != 15
                        && this.Candys[m][row].candyType != 16
                        && this.Candys[m][row].candyType != 17
                        && this.Candys[m][row].candyType != 18
                        && this.Candys[m][row].candyType != 19
                        && this.Candys[m][row].candyType != 20
                        && this.Candys[m][row].candyType != 30
                        && this.Candys[m][row].candyType != 31
                        && this.Candys[m][row].candyType != 32
                        && this.Candys[m][row].candyType != 33
                        && this.Candys[m][row].candyType != 34
                        && this.Candys[m][row].candyType != 35) {
                      count++;
                      this.PosXMatches.add(m);
                      this.PosYMatches.add(row);
                      this.Candys[m][row].wasChanged = true;
                      this.Candys[m][row].destroyChoko = false;
                    }
                  }
                  int counter_addScore = 65 + count;

                  if (!this.chain1Done) {
                    this.chainsHorizontal[0] = counter_addScore;
                    this.posXH[0] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                    this.posYH[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                        * this.candyWidth);
                  } else if (!this.chain2Done) {
                    this.chainsHorizontal[1] = counter_addScore;
                    this.posXH[1] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                    this.posYH[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                        * this.candyWidth);
                  } else if (!this.chain3Done) {
                    this.chainsHorizontal[2] = counter_addScore;
                    this.posXH[2] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                    this.posYH[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                        * this.candyWidth);
                  } else if (!this.chain4Done) {
                    this.chainsHorizontal[3] = counter_addScore;
                    this.posXH[3] = (int) (this.candyWidth * 0.5 + (column - 1) * this.candyWidth);
                    this.posYH[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                        * this.candyWidth);
                  }

                  this.Candys[column][row].subType = 0;
                  this.matchSound = false;
                  this.match_4_Shape = true;
                }
              }
              //***********************

              ++column;
            } while (column < this.colums
                && this.Candys[column][row].candyType == match_typ
                && this.Candys[column][row].wasChanged == false);

            if (this.chainsHorizontal[0] > 0) {
              this.chain1Done = true;
            }
            if (this.chainsHorizontal[1] > 0) {
              this.chain2Done = true;
            }
            if (this.chainsHorizontal[2] > 0) {
              this.chain3Done = true;
            }
            if (this.chainsHorizontal[3] > 0) {
              this.chain4Done = true;
            }
            continue;
          }
        }
        column++;
      }
    }
  }

  public void detectAllMatches_vertical() {

    // Prüfe alle vertikalen Kugeln
    for (int column = 0; column < this.colums; column++) {
      int row = 0;
      while (row < this.rows - 2) {

        // Leere Felder, Spezial-Bonbons und graue Drachen (90) bilden keine Reihe
        if (this.Candys[column][row].candyType != 0
            && this.Candys[column][row].candyType != 15
            && this.Candys[column][row].candyType != 16
            && this.Candys[column][row].candyType != 17
            && this.Candys[column][row].candyType != 18
            && this.Candys[column][row].candyType != 19
            && this.Candys[column][row].candyType != 20
            && this.Candys[column][row].candyType != 90) {

          int match_typ = this.Candys[column][row].candyType;

          if (this.Candys[column][row + 1].candyType == match_typ
              && this.Candys[column][row + 2].candyType == match_typ
              && !this.Candys[column][row].wasChanged
              && !this.Candys[column][row + 1].wasChanged
              && !this.Candys[column][row + 2].wasChanged) {

            this.matchSound = true;

            // Spalte mit gleichen Kugeln Prüfen
            do {
              this.PosXMatches.add(column);
              this.PosYMatches.add(row);
              this.Candys[column][row].wasChanged = true;

              if (!chain1Done) {
                this.chainsVertical[0]++;
                this.posXV[0] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                this.posYV[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain2Done) {
                this.chainsVertical[1]++;
                this.posXV[1] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                this.posYV[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain3Done) {
                this.chainsVertical[2]++;
                this.posXV[2] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                this.posYV[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              } else if (!chain4Done) {
                this.chainsVertical[3]++;
                this.posXV[3] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                this.posYV[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row * this.candyWidth);
              }

              //************************
              // Shape: alle Kugeln dieser Spalte bis auf Spezial-Bonbons und Bomben zerstören
              if (this.Candys[column][row].subType == 1) {
                if (this.Candys[column][row].subType == 1) {
                  int count = 0;
                  for (int m = 0; m < this.rows; m++) {
                    if (this.Candys[column][m].candyType != 0
                        && this.Candys[column][m].candyType != 15
                        && this.Candys[column][m].candyType != 16
                        && this.Candys[column][m].candyType != 17
                        && this.Candys[column][m].candyType != 18
                        && this.Candys[column][m].candyType != 19
                        && this.Candys[column][m].candyType != 20
                        && this.Candys[column][m].candyType != 30
                        && this.Candys[column][m].candyType != 31
                        && this.Candys[column][m].candyType != 32
                        && this.Candys[column][m].candyType != 33
                        && this.Candys[column][m].candyType != 34
                        && this.Candys[column][m].candyType != 35) {
                      count++;
                      this.PosXMatches.add(column);
                      this.PosYMatches.add(m);
                      this.Candys[column][m].wasChanged = true;
                      this.Candys[column][m].destroyChoko = false;
                    }
                  }
                  int counter_addScore = 65 + count;

                  if (!this.chain1Done) {
                    this.chainsVertical[0] = counter_addScore;
                    this.posXV[0] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                    this.posYV[0] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                        * this.candyWidth);
                  } else if (!this.chain2Done) {
                    this.chainsVertical[1] = counter_addScore;
                    this.posXV[1] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                    this.posYV[1] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                        * this.candyWidth);
                  } else if (!this.chain3Done) {
                    this.chainsVertical[2] = counter_addScore;
                    this.posXV[2] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                    this.posYV[2] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                        * this.candyWidth);
                  } else if (!this.chain4Done) {
                    this.chainsVertical[3] = counter_addScore;
                    this.posXV[3] = (int) (this.candyWidth * 0.5 + column * this.candyWidth);
                    this.posYV[3] = (int) ((this.rows * this.candyWidth) * 0.45 + row
                        * this.candyWidth);
                  }

                  this.Candys[column][row].subType = 0;
                  this.matchSound = false;
                  this.match_4_Shape = true;
                }
              }
              //***********************

              ++row;
            } while (row < this.rows
                && this.Candys[column][row].candyType == match_typ
                && this.Candys[column][row].wasChanged == false);

            if (this.chainsVertical[0] > 0) {
              this.chain1Done = true;
            }
            if (this.chainsVertical[1] > 0) {
              this.chain2Done = true;
            }
            if (this.chainsVertical[2] > 0) {
              this.chain3Done = true;
            }
            if (this.chainsVertical[3] > 0) {
              this.chain4Done = true;
            }
            continue;
          }
        }
        row++;
      }
    }
  }

  public void detectAllMatches_SuperSpecial() {
    int counter = 0;

    // Alle Kugeln des gleichen Typs wie das SuperSpecial markieren
    for (int i = 0; i < this.colums; i++) {

      for (int j = 0; j < this.rows; j++) {

        if (this.Candys[i][j].candyType == this.superSpecialCookieMatchType) {
          this.PosXMatches.add(i);
          this.PosYMatches.add(j);
          this.Candys[i][j].wasChanged = true;
          this.Candys[i][j].destroyChoko = false;
          counter++;
        }
      }
    }

    this.PosXMatches.add(this.selectPosX1);
    this.PosYMatches.add(this.selectPosY1);
    this.Candys[this.selectPosX1][this.selectPosY1].wasChanged = true;
    this.PosXMatches.add(this.selectPosX2);
    this.PosYMatches.add(this.selectPosY2);
    this.Candys[this.selectPosX2][this.selectPosY2].wasChanged = true;

    this.chainSuperSpecialShape = true;

    // Anim
    this.posXSuperSpecial =
        (int) (this.candyWidth * 0.5 + this.selectPosX1 * this.candyWidth);
    this.posYSuperSpecial =
        (int) ((this.rows * this.candyWidth)
            * 0.45 + this.selectPosY1 * this.candyWidth);

    this.counterSuperSpecial = counter;

    this.isSuperSpecialCookieInSwap = false;
    this.isSuperSpecialCookieDestroySound = true;
  }
}
