/*
 * Tests of the question bank's database and XML helpers, run against the Robolectric application
 * context. CreateDbHelper writes the "question" database and InterViewDbHelper reads it back, and
 * paging and keyword search are checked through getItemForOffset's parameter map. DateUtil's SAX
 * and DOM loaders are fed XML from a Context whose raw resources are replaced by a given string.
 * Results are compared by item ids.
 */
package com.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.interview.db.CreateDbHelper;
import com.interview.db.InterViewDbHelper;
import com.interview.model.Item;
import com.interview.util.DateUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The question bank's helpers, which no screen calls: CreateDbHelper, paging and XML loading. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Reduces items to their ids so whole lists can be compared with one assertion.
	 */
	private static List<Integer> ids(List<Item> items) {
		List<Integer> ids = new ArrayList<>();
		for (Item item : items) {
			ids.add(item.getId());
		}
		return ids;
	}

	@Test
	public void createDbHelperWritesWhatInterViewDbHelperReads() {
		// Ids follow insertion order, 1 to 3; after editing 2 and deleting 1 only 2 and 3 remain.
		CreateDbHelper create = new CreateDbHelper(app, "question");
		create.addItem("什么是JVM？", "Java虚拟机。");
		create.addItem("什么是JDK？", "Java开发工具包。");
		create.addItem("什么是JRE？", "Java运行环境。");
		create.Modifyquestion(2, "什么是JDK？有什么用？", "Java开发工具包，用来编译和调试。");
		create.deleteItemByid(1);

		InterViewDbHelper read = new InterViewDbHelper();
		// init is given the raw bank, yet the result holds only the two rows written above, so an
		// existing database is read as it stands.
		read.init(app, R.raw.question);
		List<Item> items = read.getAllItem();
		read.dispose();
		assertEquals(Arrays.asList(2, 3), ids(items));
		assertEquals("什么是JDK？有什么用？", items.get(0).getQ());
		assertEquals("Java开发工具包，用来编译和调试。", items.get(0).getA());

		// deleteall removes the database file itself.
		create.deleteall(app);
		assertFalse(app.getDatabasePath("question").exists());
	}

	@Test
	public void getItemForOffsetPagesOrFindsEveryMatchUnpaged() {
		InterViewDbHelper bank = new InterViewDbHelper();
		bank.init(app, R.raw.question);
		Map<String, Object> map = new HashMap<>();
		// Values are strings; start is a zero-based offset, so start 3 and pagesize 2 skip three
		// rows and give ids 4 and 5.
		map.put("pagesize", "2");
		map.put("start", "3");
		assertEquals(Arrays.asList(4, 5), ids(bank.getItemForOffset(map)));
		// With a keyword the paging keys are ignored: all four matches come back although pagesize
		// is 2.
		map.put("keyword", "线程");
		assertEquals(Arrays.asList(8, 9, 11, 17), ids(bank.getItemForOffset(map)));
		bank.dispose();
	}

	/** A Context whose raw resources all read as xml. */
	private Context serving(String xml) {
		// Every openRawResource call, whatever the id, gets a new stream over the given XML, so
		// each parser reads it from the beginning.
		return new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				Resources r = app.getResources();
				return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
					}
				};
			}
		};
	}

	@Test
	public void saxAndDomReadItemsNumberedFromOne() {
		Context con = serving("<?xml version=\"1.0\" encoding=\"UTF-8\"?><list>"
				+ "<item><q>什么是JVM？</q><a>Java虚拟机。</a></item>"
				+ "<item><q>什么是JDK？</q><a>Java开发工具包，含javac &amp; jdb。</a></item></list>");
		// Both parsers number items by their position from 1, since the XML carries no ids.
		for (List<Item> items : Arrays.asList(DateUtil.getAllItem(con, R.raw.question),
				DateUtil.getItemDOM(con, R.raw.question))) {
			assertEquals(Arrays.asList(1, 2), ids(items));
			assertEquals("什么是JVM？", items.get(0).getQ());
			assertEquals("Java开发工具包，含javac & jdb。", items.get(1).getA());
		}
	}

	@Test
	public void aBrokenDocumentGivesAnEmptyList() {
		// The root element is never closed, and both parsers give an empty list instead of
		// throwing.
		Context con = serving("<list><item><q>什么是JVM？</q><a>Java虚拟机。</a></item>");
		assertTrue(DateUtil.getAllItem(con, R.raw.question).isEmpty());
		assertTrue(DateUtil.getItemDOM(con, R.raw.question).isEmpty());
	}
}
