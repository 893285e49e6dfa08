/*
 * Contract for screens: one-time setup in init, then refresh with any data passed in.
 */
package com.interview.logic;

public interface IInterViewActivity {
	
	
	public void init();
	
	public void refresh(Object... param);
	
	
}
