package com.dorlebex.sdk.api.server_connect;

/**
 * Class Description: The "status" part of a server reply.
 */
public class ResponseStatus {

	private final boolean mIsSuccessful;
	private final String mMessage;

	public ResponseStatus(boolean isSuccessful, String message) {
		mIsSuccessful = isSuccessful;
		mMessage = message;
	}

	public boolean getIsSuccessful() {
		return mIsSuccessful;
	}

	public String getMessage() {
		return mMessage;
	}
}
