/*
 * Handles the bottom radio bar of ListOneLine: the return button closes the activity and the about
 * button opens About.
 */
package ebook.ListTitle;

import android.content.Intent;
import android.widget.RadioGroup;

import ebook.wubi.R;

import oncloud.about.About;

final class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {
	

	 private ListOneLine activity; 
	
	   
    CheckChangeListener(ListOneLine activity){
    	this.activity = activity;
    }


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.radio_button_return:{
				activity.finish();
				break;
			}
			case R.id.radio_button_about:{
				Intent intent = new Intent(activity, About.class);
				activity.startActivity(intent);
				// Clearing the selection lets the about button fire again on its next tap; the
				// callback this triggers carries -1 and matches no case.
				group.clearCheck();
				break;
			}

		}
	}

}
