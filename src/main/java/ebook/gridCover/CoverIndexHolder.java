package ebook.gridCover;

/**
 * Holds a single int value.
 */
final class CoverIndexHolder {

	private int value;

	/**
	 * Leaves value at Java's default of 0.
	 */
	public CoverIndexHolder() {

	}

	public CoverIndexHolder(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

}
