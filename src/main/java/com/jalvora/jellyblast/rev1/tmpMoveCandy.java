/*
 * Candy sprite that falls by ySpeed times faktor on each update while isAllowedToMove is set,
 * counting moved frames in animationMillis, and always draws its bitmap.
 */
package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class tmpMoveCandy extends Sprite {
	
	int animationMillis;
	int faktor; // Multipliziert Geschwindigkeit
	boolean isAllowedToMove;
	
	public tmpMoveCandy(GameView orig, float x, float y, Bitmap bmp) {
		super(orig, x, y, bmp);
		this.animationMillis = 0;
		this.faktor = 1;	
		this.isAllowedToMove = true;
	}
	
	@Override
	protected void update(){
		if(isAllowedToMove){
			animationMillis++;
			this.y += ySpeed*faktor;
		}
	}
	
	@Override
	protected void draw(Canvas c){
			
			c.drawBitmap(this.bmp, this.x, this.y, null);
			
	}
}
