/*
 * Opens DetailFromGrid for a tapped grid cell. It takes the SubjectItem at the same position in
 * GridCover's parsed items and passes its id, content and title as extras.
 */
package ebook.gridCover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ebook.ListTitle.SubjectItem;
import ebook.details.DetailFromGrid;

/**
 * Click listener to navigate to the clicked item.
 * 
 */
final class GridCoverItemClickListener implements AdapterView.OnItemClickListener {

	private GridCover cover;

	GridCoverItemClickListener(GridCover cover) {
		this.cover = cover;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(cover, DetailFromGrid.class);
		SubjectItem si = (SubjectItem) cover.items.get(position);
		// Id and content are also written to the GridCover fields, so they keep the last clicked
		// item after the details screen opens.
		cover.bookId = si.getId();
		cover.content = si.getContent();
		String title = si.getTitle();

		// Pass the item to the details screen.
		Bundle extras = new Bundle();
		extras.putString("id", cover.bookId);
		extras.putString("content", cover.content);
		extras.putString("title", title);
		intent.putExtras(extras);

		cover.startActivity(intent);
	}

}
