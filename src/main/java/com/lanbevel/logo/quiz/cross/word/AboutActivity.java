/*
 * Shows a screen crediting the sources of the pictures and icons in a custom text view, and closes
 * when its back button is pressed.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AboutActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.layout_about);
		
		String about = ("All pictures are obtained from pixabay.com \nCC0 License.\nAll the icons are obtained from iconsdb.com .");
		
		TextViewBryantRegular abt = ((TextViewBryantRegular)this.findViewById(R.id.about));
		abt.setText(about);
	}
	
	/**
	 * Takes the clicked view, as a click handler must; finishing returns to the activity below
	 * this one on the back stack.
	 */
	public void backOnClick(View v){
		this.finish();
	}
}
