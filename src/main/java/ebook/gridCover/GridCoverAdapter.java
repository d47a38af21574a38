/*
 * Backs the cover GridView: the number of cells is read from the GridCover activity's items list,
 * and each position shows the COVERS drawable at the same index in an ImageView that is reused
 * once it has been built.
 */
package ebook.gridCover;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import ebook.wubi.R;

/**
 * One cover cell for each subject that GridCover parsed from book0.
 * 
 */
final class GridCoverAdapter extends BaseAdapter {

	/**
	 * Cover art of the subjects, in book0's order.
	 */
	private static final int[] COVERS = { R.drawable.cover1, R.drawable.cover2,
			R.drawable.cover3, R.drawable.cover4, R.drawable.cover5 };

	/**
	 * The owning activity, which supplies the items list for the count and serves as the Context
	 * for new cells.
	 */
	private GridCover cover;

	GridCoverAdapter(GridCover cover) {
		this.cover = cover;
	}

	/**
	 * Read on each call: GridCover sets this adapter before it parses book0 into items.
	 */
	@Override
	public final int getCount() {
		return cover.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Wraps the drawable id so that getView can unwrap it with getValue.
		return new CoverIndexHolder(COVERS[position]);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GridCoverViewHolder holder;
		// A fresh cell is built only when no recycled view is offered, and its holder is kept as
		// the tag so that reuse skips the construction.
		if (convertView == null) {
			holder = new GridCoverViewHolder();
			holder.image = new ImageView(cover);
			// Full column width and a fixed height of 160 pixels.
			holder.image.setLayoutParams(new GridView.LayoutParams(
					GridView.LayoutParams.MATCH_PARENT, 160));
			holder.image.setPadding(8, 8, 8, 8);
			convertView = holder.image;
			convertView.setTag(holder);
		} else {
			holder = (GridCoverViewHolder) convertView.getTag();
		}
		// Set on every call, because a recycled cell may still show the cover of another position.
		holder.image.setImageResource(((CoverIndexHolder) getItem(position)).getValue());
		return convertView;
	}

}
