package ebook.gridCover;

import android.widget.ImageView;

/**
 * Holds an image view so can be reused..
 * 
 */
final class GridCoverViewHolder {

	/**
	 * Reference to the image view.
	 */
	public ImageView image;

}
