package com.dorlebex.sdk.api.server_connect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Class Description: Reads a stream's text.
 */
public class StreamToStringConverter {

	/**
	 * Method Description: Reads the whole stream in the given charset (UTF-8 when null) and closes
	 * it; without keepLineBreaks the lines are joined with no line breaks.
	 */
	public static String readStream(InputStream inputStream, String charsetName,
			boolean keepLineBreaks) throws IOException {
		StringBuilder text = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,
				charsetName != null ? charsetName : "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				text.append(line);
				if (keepLineBreaks) {
					text.append('\n');
				}
			}
		}
		return text.toString();
	}
}
