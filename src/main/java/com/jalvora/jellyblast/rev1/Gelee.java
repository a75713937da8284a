/*
 * Jelly overlay sprite with two looks: geleeLevel 2 draws bmp2, level 1 draws bmp, and any other
 * level, including the initial 0, draws nothing.
 */
package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Gelee extends Sprite{
	
	Bitmap bmp2;
	int geleeLevel;
	
	public Gelee(GameView orig, float x, float y, Bitmap bmp, Bitmap bmp2){
		super(orig, x, y, bmp);
		this.bmp2 = bmp2;
		this.geleeLevel = 0;
	}
	
	@Override
	protected void update(){
		
	}
	
	@Override
	protected void draw(Canvas c){
		if(geleeLevel == 2){
			c.drawBitmap(this.bmp2, this.x, this.y, null);
		}else if(geleeLevel == 1){
			c.drawBitmap(this.bmp, this.x, this.y, null);
		}
	}
}
