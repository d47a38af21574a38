/*
 * Handles row clicks on the ListMore screen, starting activities through the activity it was
 * given; only position 0 is handled, opening EbookPreference, while other rows do nothing.
 */
package ebook.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import oncloud.preferences.EbookPreference;

final class MoreItemClickListener implements AdapterView.OnItemClickListener {
	private ListMore listMore;
	MoreItemClickListener(ListMore listMore){
		this.listMore = listMore;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			case 0:{
				Intent intent = new Intent(this.listMore, EbookPreference.class);
				this.listMore.startActivity(intent);
				break;
			}
			
		}
	}
}
