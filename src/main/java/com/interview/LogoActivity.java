/*
 * Full-screen splash that fades its logo in over three seconds while the question data is
 * prepared. onCreate starts MainService, initialises an InterViewDbHelper from the raw question
 * resource and queues Task(2, param) carrying that helper. commplete opens the home screen,
 * removes this screen from MainService.allActivity and finishes it; onDestroy then disposes the
 * helper.
 */
package com.interview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.interview.db.InterViewDbHelper;
import com.interview.logic.MainService;
import com.interview.logic.Task;

import java.util.HashMap;

public class LogoActivity extends Activity {

	public InterViewDbHelper interViewDbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏,取消标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent it = new Intent(this, MainService.class);
		startService(it);
		// 取消状态栏
		LogoActivity.this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.log);

		ImageView iv = (ImageView) findViewById(R.id.logo_bg);

		// Alpha runs from 0.1 to 1.0, so the logo starts faint rather than invisible.
		AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
		aa.setDuration(3000);
		iv.setAnimation(aa);
		HashMap param = new HashMap();
		interViewDbHelper = new InterViewDbHelper();
		interViewDbHelper.init(this,R.raw.question);
		param.put("interViewDbHelper", interViewDbHelper);
		Task task = new Task(2, param);
		MainService.newTask(task);
		MainService.allActivity.add(this);
		aa.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {

			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		interViewDbHelper.dispose();
	}

	public void commplete() {

		Intent it = new Intent(this, InterviewActivity.class);
		startActivity(it);
		MainService.allActivity.remove(this);
		LogoActivity.this.finish();
	}
}
