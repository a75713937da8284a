/*
 * Base for the game's drawable objects that keeps a position, a size taken from the bitmap and
 * per-axis speeds. Subclasses override update and the draw variants, which do nothing here.
 */
package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Sprite {

	float x, y;
	float width, height;
	float xSpeed, ySpeed;
	GameView gameView;
	String text;
	Bitmap bmp;
	float density;
	
	public Sprite(GameView orig, float x, float y, Bitmap bmp){
		this.gameView = orig;
		this.x = x;
		this.y = y;
		this.width = bmp.getWidth();
		this.height = bmp.getHeight();
		this.bmp = bmp;
	}
	
	public Sprite(GameView orig, float x, float y, Bitmap bmp, float density, String text){
		this.gameView = orig;
		this.x = x;
		this.y = y;
		this.width = bmp.getWidth();
		this.height = bmp.getHeight();
		this.bmp = bmp;
		this.text = text;
		this.density = density;
	}
	
	/**
	 * Edges count as hits, so a point exactly on x + width is inside.
	 */
	protected boolean onTouch(float x, float y){
		return (x >= this.x && x <= (this.x + this.width) && y >= this.y && y <=  (this.y + this.height));
	}
	
	protected void update(){
		
	}
	
	protected void draw(Canvas c){
		
	}
	
	protected void draw(Canvas c, String text){
		
	}
	
}
