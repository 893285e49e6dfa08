/*
 * Loads question items from an XML raw resource, either through a SAX parse with QuestHandel or
 * through a DOM tree. Both number the items from 1 in document order, log any exception instead of
 * throwing, and return whatever they collected, possibly an empty list.
 */
package com.interview.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.interview.model.Item;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DateUtil {

	/**
	 * id is the raw resource holding the XML.
	 */
	public static List<Item> getAllItem(Context con,int id){
		Log.d("data uitl", "start");
		List<Item> list=new ArrayList<Item>();
		try {
			Resources r = con.getResources();
			InputStream in = r.openRawResource(id);
			
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// QuestHandel matches element names by localName, which only a namespace-aware parser fills.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			QuestHandel questHandel = new QuestHandel();
			parser.parse(in, questHandel);
		    if (questHandel.getItems() != null) {
				List<Item> tem = questHandel.getItems();
				for (int i = 0; i < tem.size(); i++) {
					Item item = tem.get(i);
					// Ids are reassigned 1, 2, 3 and so on in parse order.
					item.setId(i+1);
					list.add(item);
				}
			}
		    
		    Log.d("data uitl",""+list.size());
			in.close();
		} catch (Exception e) {
			Log.d("Date get error", e.getMessage());
		}
		return list;
	}
	
	public static List<Item> getItemDOM(Context con,int id){
		List<Item> list=new ArrayList<Item>();
		try (InputStream in = con.getResources().openRawResource(id)) {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document dom = db.parse(in);
			Element el = dom.getDocumentElement();
			// getElementsByTagName finds item elements at any depth, in document order.
			NodeList items = el.getElementsByTagName("item");
			
			int j = items.getLength();
			for (int i = 0; i <j; i++) {
				Element item = (Element) items.item(i);
				// Takes only the first text node of the first q element; an item lacking q or a
				// throws, and the items built before it are still returned.
				String q = ((Element)item.getElementsByTagName("q").item(0)).getFirstChild().getNodeValue();
				String a = ((Element)item.getElementsByTagName("a").item(0)).getFirstChild().getNodeValue();

				Item it=new Item();
				it.setId(i+1);
				it.setA(a);
				it.setQ(q);
				list.add(it);
			}
			return list;
		} catch (Exception e) {
			Log.d("Date get error", e.getMessage());
		}
		return list;
	}
	
	
}
