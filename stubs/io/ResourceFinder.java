// Stand-in for the multimedia library's resource finder: the marker's class locates the files.
package io;

import java.io.InputStream;

public class ResourceFinder {
	private final Class<?> marker;

	private ResourceFinder(Class<?> marker) {
		this.marker = marker;
	}

	public static ResourceFinder createInstance(Object marker) {
		return createInstance(marker.getClass());
	}

	public static ResourceFinder createInstance(Class<?> marker) {
		return new ResourceFinder(marker);
	}

	// Opens the named file beside the marker class
	public InputStream findInputStream(String name) {
		return marker.getResourceAsStream(name);
	}
}
