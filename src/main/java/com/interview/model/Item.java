package com.interview.model;

/**
 * One interview question: its id, the question q and the answer a.
 */
public class Item {
	private int id;
	private String q;
	private String a;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}
}
