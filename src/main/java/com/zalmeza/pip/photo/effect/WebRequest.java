package com.zalmeza.pip.photo.effect;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

/** Calls a web service over HTTP. */
public class WebRequest {

	/** GETs url (requestMethod 1, the one in use); returns the reply, or null on failure. */
	public String makeWebServiceCall(String url, int requestMethod) {
		// The "\\A" delimiter makes the whole stream one token.
		try (Scanner body = new Scanner(new URL(url).openStream()).useDelimiter("\\A")) {
			// An empty body has no token, so the reply is "".
			return body.hasNext() ? body.next() : "";
		} catch (IOException e) {
			return null;
		}
	}
}
