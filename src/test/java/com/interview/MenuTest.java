/*
 * Tests of the home screen's options menu, where item 1 opens Search, 2 shows About and 3 exits,
 * and of the prompt shown on Back. Each test starts the app with Start.launch and stops the
 * service afterwards. Screens started through an intent are built from the intent the starting
 * activity recorded, so they receive the same extras a real start would. Searches queue a task for
 * MainService and the tests wait until the search list gets an adapter.
 */
package com.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.interview.logic.MainService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Search, About and Exit from the home screen's menu, and the exit prompt on Back. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@After
	public void stop() {
		Start.stop();
	}

	/**
	 * Triggers the menu item with id 1 and builds the screen from the intent that the home screen
	 * started.
	 */
	private static SearchActivity openSearch(InterviewActivity home) {
		shadowOf(home).getOptionsMenu().performIdentifierAction(1, 0);
		return Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
	}

	/**
	 * Types the keyword and presses the search button as a user would.
	 */
	private static void search(SearchActivity search, String keyword) {
		((TextView) search.findViewById(R.id.search_text)).setText(keyword);
		search.findViewById(R.id.search_but).performClick();
	}

	@Test
	public void searchListsTheHitsAndOpensTheTappedOne() {
		InterviewActivity home = Start.launch().get();
		SearchActivity search = openSearch(home);
		// An empty keyword only shows the searchword toast; the empty allTask shows no task was
		// queued.
		search(search, "");
		assertEquals(home.getString(R.string.searchword), ShadowToast.getTextOfLatestToast());
		assertTrue(MainService.allTask.isEmpty());

		// Only rows whose question contains the keyword come back, in id order: 8, 9, 11 and 17.
		search(search, "线程");
		Start.await(() -> search.listView.getAdapter() != null);
		assertEquals(Arrays.asList("8.创建线程有哪几种方式？", "9.线程的sleep()和wait()有什么区别？",
				"11.什么是线程死锁？如何避免？", "17.线程池有什么好处？"), Start.rows(search.listView));

		// Position 3 is the fourth hit, question 17, so a tap maps to the search results and not
		// to the home list's fourth row.
		search.listView.performItemClick(null, 3, search.listView.getAdapter().getItemId(3));
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		assertEquals("17.线程池有什么好处？", detail.qa.getText().toString());
	}

	@Test
	public void aKeywordWithNoHitShowsNoDataOnASearchScreenOpenedAgain() {
		InterviewActivity home = Start.launch().get();
		// A first search screen, opened directly, runs a keyword with four hits and is destroyed;
		// waiting for allTask to empty and idling the looper lets its answer arrive before the
		// second screen searches.
		ActivityController<SearchActivity> closed = Robolectric.buildActivity(SearchActivity.class,
				new Intent(home, SearchActivity.class)).setup();
		search(closed.get(), "线程");
		closed.pause().stop().destroy();
		Start.await(() -> MainService.allTask.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		SearchActivity search = openSearch(home);
		search(search, "数据库连接池");
		Start.await(() -> search.listView.getAdapter() != null);
		// A keyword without hits must give an empty list and the nodata toast, even though an
		// earlier search found rows.
		assertEquals(0, search.listView.getAdapter().getCount());
		assertEquals(search.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheDialogAndItsButtonClosesIt() {
		InterviewActivity home = Start.launch().get();
		// Menu item 2 opens the About dialog.
		shadowOf(home).getOptionsMenu().performIdentifierAction(2, 0);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("关于", shadowOf(about).getTitle().toString());
		assertEquals("精选了java面试题及答案，方便找工作的朋友查看。祝求职胜利Y(^_^)Y", shadowOf(about).getMessage().toString());
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal run before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());
	}

	@Test
	public void exitFinishesEveryScreenAndStopsTheService() {
		InterviewActivity home = Start.launch().get();
		SearchActivity search = openSearch(home);
		// Exit is chosen while the search screen is still open; both screens finish and
		// MainService is stopped.
		shadowOf(home).getOptionsMenu().performIdentifierAction(3, 0);
		assertTrue(home.isFinishing());
		assertTrue(search.isFinishing());
		assertEquals(MainService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeExiting() {
		InterviewActivity home = Start.launch().get();
		// Returning true means Back was consumed to show the prompt instead of closing the screen.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.cancel), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Cancel closes the prompt and leaves the home screen running.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertFalse(home.isFinishing());

		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.exit), again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The Exit button finishes the screen and stops MainService, as the Exit menu item does.
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		assertEquals(MainService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
	}
}
