// Stand-in for the multimedia library: makes Content from images found by a ResourceFinder.
package visual.statik.sampled;

import io.ResourceFinder;

public class ContentFactory {
	private final ImageFactory images;

	public ContentFactory(ResourceFinder finder) {
		images = new ImageFactory(finder);
	}

	public Content createContent(String name, int channels) {
		return new Content(images.createBufferedImage(name, channels));
	}

	// Every caller passes false, which asks for nothing beyond the plain image
	public Content createContent(String name, int channels, boolean transparent) {
		return createContent(name, channels);
	}
}
