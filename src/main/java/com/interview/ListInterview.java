/*
 * Declares an empty public class with no members.
 */
package com.interview;

public class ListInterview {
}
