/*
 * Closes the DetailKoujue screen when its exit button is checked; any other checked id, including
 * the -1 reported when a check is cleared, is ignored.
 */
package ebook.details;

import android.widget.RadioGroup;

import ebook.wubi.R;

/**
 * Handles the radio buttons of the koujue screen.
 * 
 */
final class DetailKoujueListener implements RadioGroup.OnCheckedChangeListener {

	private DetailKoujue koujue;

	DetailKoujueListener(DetailKoujue koujue) {
		this.koujue = koujue;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button_exit:
			koujue.finish();
			break;
		}
	}

}
