/*
 * Handles the radio bar of DetailFromGrid: exit finishes that screen, and the 86 and 98 buttons
 * open DetailKoujue with an "id" extra naming the book it parses.
 */
package ebook.details;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import ebook.wubi.R;

/**
 * Handles the radio buttons of the grid details screen.
 * 
 */
final class DetailFromGridListener implements RadioGroup.OnCheckedChangeListener {

	private DetailFromGrid grid;

	DetailFromGridListener(DetailFromGrid grid) {
		this.grid = grid;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button_exit:
			grid.finish();
			break;
		case R.id.radio_button_86:
			Intent intent1 = new Intent(grid, DetailKoujue.class);
			Bundle extras1 = new Bundle();
			extras1.putString("id", "86");
			intent1.putExtras(extras1);
			grid.startActivity(intent1);
			// Unchecking after the launch lets a later tap on the same button count as a change,
			// so it can open the screen again.
			group.clearCheck();
			break;
		case R.id.radio_button_98:
			Intent intent2 = new Intent(grid, DetailKoujue.class);
			Bundle extras2 = new Bundle();
			extras2.putString("id", "98");
			intent2.putExtras(extras2);
			grid.startActivity(intent2);
			group.clearCheck();
			break;
		}
	}

}
