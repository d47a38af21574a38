/*
 * Closes the DetailFromModel screen when radio_button1 is checked; any other checked id in the
 * group is ignored.
 */
package ebook.details;

import android.widget.RadioGroup;

import ebook.wubi.R;

/**
 * Handles the radio buttons of the model details screen.
 * 
 */
final class DetailFromModelListener implements RadioGroup.OnCheckedChangeListener {

	private DetailFromModel model;

	DetailFromModelListener(DetailFromModel model) {
		this.model = model;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button1:
			model.finish();
			break;
		}
	}

}
