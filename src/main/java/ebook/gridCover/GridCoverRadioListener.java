/*
 * Handles the radio bar under the cover grid: exit finishes GridCover, and the 86 and 98 buttons
 * open DetailKoujue with the matching "id" extra, which it uses to pick the book it parses.
 */
package ebook.gridCover;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import ebook.details.DetailKoujue;
import ebook.wubi.R;

/**
 * Handles the radio buttons of the grid cover screen.
 * 
 */
final class GridCoverRadioListener implements RadioGroup.OnCheckedChangeListener {

	private GridCover cover;

	GridCoverRadioListener(GridCover cover) {
		this.cover = cover;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button_exit:
			cover.finish();
			break;
		case R.id.radio_button_86:
			Intent intent1 = new Intent(cover, DetailKoujue.class);
			Bundle extras1 = new Bundle();
			extras1.putString("id", "86");
			intent1.putExtras(extras1);
			cover.startActivity(intent1);
			// Unchecking after the launch means a second tap on the same button counts as a change
			// and opens the screen again.
			group.clearCheck();
			break;
		case R.id.radio_button_98:
			Intent intent2 = new Intent(cover, DetailKoujue.class);
			Bundle extras2 = new Bundle();
			extras2.putString("id", "98");
			intent2.putExtras(extras2);
			cover.startActivity(intent2);
			group.clearCheck();
			break;
		}
	}

}
