/*
 * Collects each item element into an Item, appending the text found directly inside its q and a
 * children. preTAG names the element currently open and is cleared at every closing tag, so
 * whitespace between elements is ignored.
 */
package com.interview.util;

import com.interview.model.Item;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class QuestHandel extends DefaultHandler {

	/**
	 * Created fresh at startDocument, so a handler reused for a second parse starts empty.
	 */
	private List<Item> items;
	private Item item;

	private String preTAG;

	public List<Item> getItems() {
		return items;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (preTAG != null) {
			String data = new String(ch, start, length);
			if ("q".equals(preTAG)) {
				// Text may arrive in several chunks, so each is appended.
				item.setQ(item.getQ() == null ? data : item.getQ() + data);
			} else if ("a".equals(preTAG)) {
				item.setA(item.getA() == null ? data : item.getA() + data);
			} 
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Text of q and a is written to the item opened here.
		if ("item".equals(localName)) {
			item = new Item();
		}
		preTAG = localName;
	}


	@Override
	public void startDocument() throws SAXException {
		items = new ArrayList<Item>();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if ("item".equals(localName)) {
			items.add(item);
			item = null;
		}
		preTAG = null;
	}

}
