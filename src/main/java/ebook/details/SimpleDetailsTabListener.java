/*
 * Pages through SimpleDetailsTab by reading and writing its package-visible fields. Previous and
 * next move index through items, whose entries are maps with "title" and "content" keys, and
 * refresh both text views. Another button passes the shown title and content to ListMore, and
 * radio_button1 closes the screen.
 */
package ebook.details;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import ebook.more.ListMore;
import ebook.wubi.R;

import java.util.HashMap;

/**
 * Handles the navigation radio buttons of the details screen.
 * 
 */
final class SimpleDetailsTabListener implements RadioGroup.OnCheckedChangeListener {

	private SimpleDetailsTab tab;

	SimpleDetailsTabListener(SimpleDetailsTab tab) {
		this.tab = tab;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button1:
			tab.finish();
			break;
		case R.id.radio_button3:
			// Navigate to previous page
			if (tab.index > 0) {
				tab.index--;

				tab.current = (HashMap) tab.items.get(tab.index);

				tab.content = (String) tab.current.get("content");
				tab.title = (String) tab.current.get("title");
				tab.questionText.setText(tab.title);
				tab.answerText.setText(tab.content);

				// Clearing the check lets the same button page again on the next tap; the -1 id
				// that clearing reports matches no case.
				group.clearCheck();
			}
			break;
		case R.id.radio_button4:
			// Navigate to the next page.
			if ((tab.index + 1) < tab.items.size()) {
				// The bound check keeps index below items.size(); with 5 items at index 4, nothing
				// changes.
				tab.index++;
				tab.count++;

				tab.current = (HashMap) tab.items.get(tab.index);
				tab.content = (String) tab.current.get("content");
				tab.title = (String) tab.current.get("title");
				tab.questionText.setText(tab.title);
				tab.answerText.setText(tab.content);

				group.clearCheck();
			}
			break;
		case R.id.radio_button5:
			// Create the Intent
			Intent intent = new Intent(tab, ListMore.class);

			Bundle extras = new Bundle();
			extras.putString("title", tab.title);
			extras.putString("content", tab.content);
			intent.putExtras(extras);

			tab.startActivity(intent);

			group.clearCheck();
			break;
		}
	}

}
