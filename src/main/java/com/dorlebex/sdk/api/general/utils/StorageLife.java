package com.dorlebex.sdk.api.general.utils;

/**
 * Class Description: How long stored web data lives.
 */
public enum StorageLife {
	SESSION
}
