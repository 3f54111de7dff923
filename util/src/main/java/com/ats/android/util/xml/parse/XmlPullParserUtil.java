package com.ats.android.util.xml.parse;

import android.util.Log;

import com.ats.android.util.xml.XmlUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads the repeating elements of the XML at a given url into a list of maps.
 * 
 */
public class XmlPullParserUtil {
	private XmlPullParserFactory xppf;
	private XmlPullParser xpp;
	private URL url;
	private List<HashMap<String, String>> dataList;
	private HashMap<String, String> dataObject;
	private static String tag = "XmlPullParserUtil";

	/**
	 * Creates a parser for the given url.
	 * 
	 */
	public static XmlPullParserUtil getInstance(String urlBeParsing) {
		return new XmlPullParserUtil(urlBeParsing);
	}

	/**
	 * Constructor initialises new url str
	 * 
	 * @param urlBeParsing
	 */
	public XmlPullParserUtil(String urlBeParsing) {
		InputStream in = null;
		try {
			dataObject = new HashMap<String, String>();
			dataList = new ArrayList<HashMap<String, String>>();
			url = new URL(urlBeParsing);
			xppf = XmlPullParserFactory.newInstance();
			xppf.setNamespaceAware(false);
			xpp = xppf.newPullParser();
			in = XmlUtil.getInputStream(url);
			xpp.setInput(in, "UTF-8");
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.e(tag, e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(tag, e.getMessage());
		} finally {
			closeQuietly(in);
		}
	}

	/**
	 * Returns tags in a list, starting with the root node.
	 * 
	 * @return List<String>
	 */
	private List<String> getTagsName() {
		// Start tags are collected in document order until a start tag repeats the name of the
		// element that just closed. For <rows><row><a/><b/></row><row>… this returns [rows, row,
		// a, b].
		List<String> elementsTagsList =	new ArrayList<String>();
		int count = 0;
		String checkEndTag = null;
		InputStream in = null;
		try {
			xppf = XmlPullParserFactory.newInstance();
			xppf.setNamespaceAware(false);
			xpp = xppf.newPullParser();
			// Each call fetches the url again, so parse downloads the document three times.
			in = XmlUtil.getInputStream(url);
			xpp.setInput(in, null);
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_TAG:
						String tag = xpp.getName();
						if (count == 1) {
							checkEndTag = tag;
							count++;
						} else if (checkEndTag != null) {
							if (checkEndTag.equals(tag)) {
								return elementsTagsList;
							}
							elementsTagsList.add(tag);
						} else
							elementsTagsList.add(tag);
						break;
					case XmlPullParser.END_TAG:
						checkEndTag = xpp.getName();
						break;
				}
				eventType = xpp.next();
			}
		} catch (MalformedURLException e) {
			Log.e(tag, e.getMessage());
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			Log.e(tag, e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
			e.printStackTrace();
		} finally {
			closeQuietly(in);
		}
		return elementsTagsList;
	}
	
	/**
	 * Return document header name in String
	 * 
	 * @return String
	 */
	public String getDocumentHeaderName(){
		// Throws IndexOutOfBoundsException when no tags were read, for example after a failed
		// fetch.
		return  getTagsName().get(0);
	}
	
	/**
	 * Returns the name of the repeating element.
	 * 
	 * @return String
	 */
	public String getElementHeaderName(){
		return  getTagsName().get(1);
	}

	/**
	 * Return tags list
	 * 
	 * @return List<String>
	 */
	public List<String> getElementTagsName(){
		List<String> tags = getTagsName();
		// Drops the root and the repeating element, leaving the field names; fewer than two tags
		// throws.
		tags.remove(0);
		tags.remove(0);
		return tags;
	}
	
	/**
	 * parse the list and return it
	 * 
	 * @return List<HashMap<String, String>>
	 */
	public List<HashMap<String, String>> parse() {
		InputStream in = null;
		try {
			// Row layout comes from the first row only, so fields seen only in later rows are
			// ignored; with too few tags (an empty or unread document) no rows are returned.
			String startTag = getElementHeaderName();
			List<String> elementTags = getElementTagsName();
			dataList = new ArrayList<HashMap<String, String>>();
			boolean insideItem = false;

			xppf = XmlPullParserFactory.newInstance();
			xppf.setNamespaceAware(false);
			xpp = xppf.newPullParser();
			in = XmlUtil.getInputStream(url);
			xpp.setInput(in, null);
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_TAG:
						// Start of a start tag
						if (xpp.getName().equalsIgnoreCase(startTag)) {
							dataObject = new HashMap<String, String>();
							insideItem = true;
						}

						// Inside a row element
						else {
							for (String tags : elementTags) {
								if (xpp.getName().equalsIgnoreCase(tags)) {
									if (insideItem) {
										// Names match ignoring case, but the key is the spelling
										// from the first row; nextText advances to the field's end
										// tag.
										dataObject.put(tags, xpp.nextText());
									}
								}
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if (xpp.getName().equalsIgnoreCase(startTag)) {
							insideItem = false;
							// Rows are added at their closing tag; on a parse error the rows
							// completed so far are returned.
							dataList.add(dataObject);
						}
						break;
				}
				eventType = xpp.next();
			}
		} catch (MalformedURLException e) {
			Log.e(tag, e.getMessage());
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			Log.e(tag, e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			Log.e(tag, e.getMessage());
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			Log.e(tag, e.getMessage());
			e.printStackTrace();
		} finally {
			closeQuietly(in);
		}
		return dataList;
	}

	private static void closeQuietly(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				Log.e(tag, "Could not close stream", e);
			}
		}
	}
}
