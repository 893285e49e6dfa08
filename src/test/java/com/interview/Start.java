package com.interview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.interview.logic.MainService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The start. Robolectric plays the phone; this class does the phone's part and no more: it
 * launches LogoActivity as the launcher would, creates MainService from the intent that the splash
 * starts, idles the main looper while the service works, starts the activity that the splash
 * starts and prints the home screen. The tests start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	static ServiceController<MainService> service;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		InterviewActivity home = launch().get();
		System.out.println("第 " + home.cpText.getText() + " 页，共 " + home.pagesText.getText() + " 页");
		for (String row : rows(home.listView)) {
			System.out.println(row);
		}
		stop();
	}

	/** Starts the app as a new process would and returns the home screen with its page shown. */
	static ActivityController<InterviewActivity> launch() {
		MainService.allActivity.clear();
		MainService.allItem = new ArrayList<>();
		MainService.allTask.clear();
		MainService.searchlist = new ArrayList<>();
		ActivityController<LogoActivity> logo = Robolectric.buildActivity(LogoActivity.class).setup();
		service = Robolectric.buildService(MainService.class,
				shadowOf(logo.get()).getNextStartedService()).create().startCommand(0, 1);
		Intent next = nextActivity(logo.get());
		logo.pause().stop().destroy();
		ActivityController<InterviewActivity> home = Robolectric.buildActivity(InterviewActivity.class, next).setup();
		await(() -> home.get().listView.getAdapter() != null);
		return home;
	}

	/** Stops the service, as the end of the process does. */
	static void stop() {
		service.destroy();
	}

	/** The intent of the activity that from starts next, once MainService's messages arrive. */
	static Intent nextActivity(Activity from) {
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Idles the main looper while MainService's thread works, until done holds. */
	static void await(BooleanSupplier done) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			if (i == 100) {
				throw new AssertionError("MainService did not answer");
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The rows that a list shows. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		return rows;
	}
}
