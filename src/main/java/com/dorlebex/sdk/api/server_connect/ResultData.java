package com.dorlebex.sdk.api.server_connect;

/**
 * Class Description: A server reply: its status and, where the reply has any, its data.
 */
public class ResultData<T> {

	private final ResponseStatus mResponseStatus;
	private final T mData;

	public ResultData(ResponseStatus responseStatus, T data) {
		mResponseStatus = responseStatus;
		mData = data;
	}

	public ResponseStatus getResponseStatus() {
		return mResponseStatus;
	}

	public T getData() {
		return mData;
	}
}
