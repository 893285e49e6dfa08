/*
 * Tests of the home screen and the question screen it opens, each starting the app through
 * Start.launch, which resets MainService's static lists, creates the service and waits until the
 * home list has an adapter. Page turns only queue a task for MainService, so the tests poll with
 * Start.await until the page number text changes before reading rows. The page is remembered
 * through the "interview" preferences and read back on a later launch or a recreated activity.
 */
package com.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.interview.logic.MainService;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Start, paging, page memory and a question's detail, from the start that Start does. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Destroys the service built by the last launch, so the next test's launch creates a fresh
	 * one.
	 */
	@After
	public void stop() {
		Start.stop();
	}

	@Test
	public void startShowsTheFirstPageOfTheCopiedBank() {
		InterviewActivity home = Start.launch().get();
		List<String> rows = Start.rows(home.listView);
		// The bank fills two pages: 15 rows here and 3 on the second, starting at 16, so a page
		// holds 15 rows.
		assertEquals(15, rows.size());
		assertEquals("1.Java中==和equals()有什么区别？", rows.get(0));
		assertEquals("15.Java中的四种访问修饰符是什么？", rows.get(14));
		// The text shows the page counted from one, while nowpage counts from zero (page "1" is
		// nowpage 0).
		assertEquals("1", home.cpText.getText().toString());
		assertEquals("2", home.pagesText.getText().toString());
		// Launching copies the bank into the database named "question".
		assertTrue(home.getDatabasePath("question").exists());
	}

	@Test
	public void nextAndPreviousStopAtTheEnds() {
		InterviewActivity home = Start.launch().get();
		// On the first page Previous changes nothing, and the empty allTask shows no request
		// reached MainService.
		home.preBut.performClick();
		assertEquals(0, home.nowpage);
		assertTrue(MainService.allTask.isEmpty());

		home.nextBut.performClick();
		// Next only queues a task, and the rows change after the service answers and the main
		// looper delivers it.
		Start.await(() -> home.cpText.getText().toString().equals("2"));
		List<String> rows = Start.rows(home.listView);
		assertEquals(3, rows.size());
		assertEquals("16.什么是Java的反射机制？", rows.get(0));

		// On the last page (nowpage 1 of 2 pages) Next is likewise a no-op.
		home.nextBut.performClick();
		assertEquals(1, home.nowpage);
		assertTrue(MainService.allTask.isEmpty());

		home.preBut.performClick();
		Start.await(() -> home.cpText.getText().toString().equals("1"));
		assertEquals("1.Java中==和equals()有什么区别？", Start.rows(home.listView).get(0));
	}

	@Test
	public void aNewStartOrATurnedScreenOpensOnTheSavedPage() {
		ActivityController<InterviewActivity> home = Start.launch();
		home.get().nextBut.performClick();
		Start.await(() -> home.get().cpText.getText().toString().equals("2"));
		home.pause();
		// Pausing stores the zero-based page, here 1 for page "2".
		assertEquals(1, home.get().getSharedPreferences("interview", Context.MODE_PRIVATE).getInt("nowpage", 0));
		// Launch clears MainService's static state, so the second page can only come back from the
		// saved preference.
		Start.stop();

		ActivityController<InterviewActivity> again = Start.launch();
		assertEquals("2", again.get().cpText.getText().toString());
		assertEquals("16.什么是Java的反射机制？", Start.rows(again.get().listView).get(0));

		// Rebuilds the activity as a turned screen does; the new instance must load its rows again
		// before they are read.
		again.recreate();
		Start.await(() -> again.get().listView.getAdapter() != null);
		assertEquals("16.什么是Java的反射机制？", Start.rows(again.get().listView).get(0));
	}

	@Test
	public void aRowOpensItsQuestionWithTheAnswerBehindTheButton() {
		InterviewActivity home = Start.launch().get();
		// Position 2 is the third row, question 3.
		home.listView.performItemClick(null, 2, home.listView.getAdapter().getItemId(2));
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		assertEquals("3.final、finally和finalize有什么区别？", detail.qa.getText().toString());
		// The answer stays hidden until showBut is pressed.
		assertEquals(View.GONE, detail.line.getVisibility());

		detail.showBut.performClick();
		assertEquals(View.VISIBLE, detail.line.getVisibility());
		assertTrue(detail.an.getText().toString().startsWith("final修饰类不可继承"));

		detail.returnBut.performClick();
		assertTrue(detail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}
}
