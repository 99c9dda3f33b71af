package com.dorlebex.sdk.api.general;

/**
 * Class Description: Message that the SDK posts on EventBus to tell how startup ended.
 */
public class EventMessage {

	public enum MessageType {
		INIT_SDK, INIT_SDK_FAIL_NO_SERVER_RESULT, INIT_SDK_FAIL_VALIDATION_EXCEPTION,
		INIT_SDK_FAIL_BAD_SERVER_RESULT, INIT_SDK_FAIL_STYLE_PARSE
	}

	private final MessageType mMessageType;

	public EventMessage(MessageType messageType) {
		mMessageType = messageType;
	}

	public MessageType getMessageType() {
		return mMessageType;
	}
}
