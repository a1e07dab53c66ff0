/*
 * Callback contract carrying a numeric status and the response text.
 */
package com.galbelia.series;

public interface ResponseListener {
	public void onResult(int status, String responce);
}
