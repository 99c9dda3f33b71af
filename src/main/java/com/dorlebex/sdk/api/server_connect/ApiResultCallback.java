package com.dorlebex.sdk.api.server_connect;

/**
 * Class Description: Answer of a server request, given on the main thread.
 */
public interface ApiResultCallback<T> {

	/**
	 * Method Description: The server replied; the status tells whether it succeeded.
	 */
	void onServerResult(ResultData<?> resultData);

	/**
	 * Method Description: No reply came (no connection, an HTTP error, an unreadable body).
	 */
	void onFailed();
}
