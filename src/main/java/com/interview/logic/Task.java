package com.interview.logic;

import java.util.HashMap;

/**
 * A unit of work for MainService: the task id selects what doTask does and which screen the
 * result goes to; the parameters are read by name.
 */
public class Task {
	private int taskID;
	private HashMap<String, Object> taskParam;

	public Task(int taskID, HashMap<String, Object> taskParam) {
		this.taskID = taskID;
		this.taskParam = taskParam;
	}

	public int getTaskID() {
		return taskID;
	}

	public HashMap<String, Object> getTaskParam() {
		return taskParam;
	}
}
