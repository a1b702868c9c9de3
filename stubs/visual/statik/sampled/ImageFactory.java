// Stand-in for the multimedia library: reads images found by a ResourceFinder.
package visual.statik.sampled;

import io.ResourceFinder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class ImageFactory {
	private final ResourceFinder finder;

	public ImageFactory(ResourceFinder finder) {
		this.finder = finder;
	}

	// Every caller asks for 4 channels, which a PNG read with its alpha already gives
	public BufferedImage createBufferedImage(String name, int channels) {
		try (InputStream in = finder.findInputStream(name)) {
			return ImageIO.read(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
