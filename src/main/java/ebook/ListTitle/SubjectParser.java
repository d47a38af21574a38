/*
 * Reads a compiled XML resource with a pull parser and builds one SubjectItem per subject element.
 * The id comes from the element's first attribute and the title and content from its child
 * elements. The result list is a field, so each call appends to the same list. Any exception makes
 * parseSubjects return null, and the parser is closed either way.
 */
package ebook.ListTitle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/*
 * SubjectParser.java
 * item解析
 */
public final class SubjectParser {

	private Context context;
	// xml resource id
	private int xmlResId;
	// store item data
	private ArrayList subjects = new ArrayList();

	public SubjectParser(Context context, int xmlResId) {
		this.context = context;
		this.xmlResId = xmlResId;
	}

	/**
	 * Parse XML document
	 */
	public final ArrayList parseSubjects() {
		XmlResourceParser xml = null;
		try {
			Resources resources = context.getResources();
			xml = resources.getXml(xmlResId);
			SubjectItem item = null;
			int eventType = xml.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String name = xml.getName();
					// A title or content tag before any subject leaves item null; the resulting
					// exception makes the whole parse return null.
					if ("subject".equalsIgnoreCase(name)) {
						item = new SubjectItem();
						item.setId(xml.getAttributeValue(0));
						Log.v("ItemList", xml.getAttributeValue(0));
					} else if ("title".equalsIgnoreCase(name)) {
						// nextText reads up to and consumes the closing title tag, so that end tag
						// never reaches the END_TAG case.
						item.setTitle(xml.nextText());
						Log.v("ItemList", item.getTitle());
					} else if ("content".equalsIgnoreCase(name)) {
						item.setContent(xml.nextText());
						Log.v("ItemList", item.getContent());
					} 
					break;
				// The item is added at the first end tag the loop sees after it was created,
				// normally </subject>; e.g. <subject
				// id="a"><title>T</title><content>C</content></subject> yields one item.
				case XmlPullParser.END_TAG:
					if ("subject".equals(xml.getName())) {
						Log.v("ItemList", xml.getName());
					}
					if (item != null) {

						subjects.add(item);
					}
					Log.v("itemList", String.valueOf(subjects.size()));
					item = null;
					break;
				}
				eventType = xml.next();
			}
			return subjects;
		} catch (Exception e) {
			Log.v("ItemList", e.toString());
		} finally {
			if (xml != null) {
				xml.close();
			}
		}
		return null;
	}

}
