/*
 * A board candy sprite that moves along one axis per update according to dir. It draws either its
 * bitmap or a frame from bmp_shrink centred in a realWidth square, for the choko spawn and
 * explosion animations.
 */
package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Candy extends Sprite{
	
	boolean isAllowedToAnimate;
	boolean isAllowedToDisplay;
	boolean destroyChoko;
	boolean isSelected;
	boolean transformToSpecial;
	boolean transformToSuperSpecial;
	boolean wasChanged;
	boolean chokoSpawnAnimDone;

	int realWidth;
	int candyType;
	int origCandyType;
	int animationMillis;
	int chokoSpawnMillis;
	int subType;
	int transformDirection;
	
	/**
	 * 'a', 'd', 'w' and 's' move left, right, up and down by the speed; the initial 'x' matches
	 * none of them, so the candy stays put.
	 */
	char dir;
	
	Bitmap[] bmp_shrink; 	// 0 -> Shrink, 15 -> Ende -> Object disappeared 
	
	Paint paint;
	
	public Candy(GameView orig, float x, float y, Bitmap bmp, Bitmap[] bmp_shrink, int candyType){
		super(orig, x, y, bmp);
		this.isAllowedToAnimate = false;
		this.isAllowedToDisplay = true;
		this.wasChanged = false;
		this.bmp_shrink = bmp_shrink;
		this.candyType = candyType;
		this.dir = 'x';
		this.isSelected = false;
		this.animationMillis = 0;
		this.subType = 0;
		this.transformToSpecial = false;
		this.transformToSuperSpecial = false;
		this.origCandyType = 0;
		this.transformDirection = 0;
		this.destroyChoko = true;
		this.chokoSpawnAnimDone = true;
		// Counts down through bmp_shrink once chokoSpawnAnimDone is cleared.
		this.chokoSpawnMillis = 15;
		this.paint = new Paint();
		paint.setAntiAlias(false);
	}
	
	@Override
	protected void update(){
		if(dir == 'a'){
			this.x -= xSpeed;
		} else if(dir == 'd'){
			this.x += xSpeed;
		} else if(dir == 'w'){
			this.y -= ySpeed;
		} else if(dir == 's'){
			this.y += ySpeed;
		}
	}
	
	@Override
	protected void draw(Canvas c){
		if(!isSelected){
			if(this.candyType != 11){
				// Normal Candys
				if(isAllowedToDisplay){
					// Draw Choko
					if(this.candyType == 90){
						if(chokoSpawnAnimDone == false){
							// Starting from 15 it shows frames 14 down to 2, one per draw, then
							// frame 0, after which the full bitmap is drawn.
							if(chokoSpawnMillis >= 3) chokoSpawnMillis--;
							else {
								chokoSpawnMillis = 0;
								chokoSpawnAnimDone = true;
							}
							float newX = this.x;
							float newY = this.y;
							// Integer halving centres the smaller frame: realWidth 100 and a 61 px
							// frame give an offset of 19.
							float difX = (realWidth-bmp_shrink[chokoSpawnMillis].getWidth())/2;
							float difY = (realWidth-bmp_shrink[chokoSpawnMillis].getHeight())/2;
							newX += difX;
							newY += difY;
							c.drawBitmap(bmp_shrink[chokoSpawnMillis], newX, newY, paint);
						} else {
							c.drawBitmap(this.bmp, this.x, this.y, paint);
						}
					} else {
						// Draw everything BUT Choko
						c.drawBitmap(this.bmp, this.x, this.y, paint);
					}
				}
			} else {
				// Explosion Candys 
				if(isAllowedToAnimate){
					// Steps once per draw and stops at 15, so the last frame keeps being drawn.
					if(animationMillis < 15){
						animationMillis++;
					}
					float newX = this.x;
					float newY = this.y;
		
					float difX = (realWidth-bmp_shrink[animationMillis].getWidth())/2;
					float difY = (realWidth-bmp_shrink[animationMillis].getHeight())/2;
					newX += difX;
					newY += difY;
					c.drawBitmap(bmp_shrink[animationMillis], newX, newY, paint);
				}	
			}
		} else {
			// Selected candies skip the animations and always show their plain bitmap.
			c.drawBitmap(this.bmp, this.x, this.y, paint);
		}
	}
}
