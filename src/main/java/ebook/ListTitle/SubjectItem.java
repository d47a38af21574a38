package ebook.ListTitle;

/* item data bean */
public final class SubjectItem {
	/**
	 * Plain holder for one subject; every field is null until set.
	 */
	private String title;
	private String content;

	private String id;
	
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}


	/**
	 * @return the title
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the content
	 */
	public final String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public final void setContent(String content) {
		this.content = content;
	}
}
