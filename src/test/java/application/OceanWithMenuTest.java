/*
 * Drives the whole program through its Swing window the way a user would. Each test opens a fresh
 * 1200 x 800 application, presses buttons by their action commands on the event dispatch thread,
 * then paints the stage view into an off-screen image and checks which colours show. Each resource
 * image is identified by its top-left pixel, so finding that colour in the painted picture is
 * taken as that image being drawn. Sound is checked through the clip in a private field and
 * through what playSound returns.
 */
package application;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.sound.sampled.Clip;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import resources.Marker;
import visual.VisualizationView;

/**
 * Runs the program as main joins it and clicks its buttons on the event dispatch thread.
 */
public class OceanWithMenuTest {
	private OceanWithMenu app;
	private Container pane;

	@BeforeEach
	void open() throws Exception {
		open(new OceanWithMenu(new String[0], 1200, 800));
	}

	/**
	 * The subclass test opens a second window through here too, so app and pane are reset to the
	 * latest window each time.
	 */
	private void open(OceanWithMenu program) throws Exception {
		app = program;
		OceanWithMenu.invokeInEventDispatchThread(app);
		// invokeAndWait runs after tasks already queued on the event dispatch thread, so a launch
		// queued there has built the window before the pane is read.
		SwingUtilities.invokeAndWait(() -> pane = app.getContentPane());
	}

	/**
	 * Only direct children of the content pane are searched and the first match wins. A non-null
	 * command casts to JButton, so only buttons can be looked up by command, and null is returned
	 * when nothing matches.
	 */
	private <T> T find(Class<T> type, String command) {
		for (Component c : pane.getComponents()) {
			if (type.isInstance(c) && (command == null || ((JButton) c).getActionCommand().equals(command))) {
				return type.cast(c);
			}
		}
		return null;
	}

	private void click(String... commands) throws Exception {
		for (String command : commands) {
			// A missing button makes find return null, and the failure surfaces from invokeAndWait
			// as an InvocationTargetException. doClick(0) presses the button with no hold time.
			SwingUtilities.invokeAndWait(() -> find(JButton.class, command).doClick(0));
		}
	}

	// What the view shows once its stage has ticked a few times
	private BufferedImage paint() throws Exception {
		// The sleep lets the stage's timer tick so the sprites have moved. The image matches the
		// 1200 x 800 size the application was opened with.
		Thread.sleep(300);
		BufferedImage image = new BufferedImage(1200, 800, BufferedImage.TYPE_INT_ARGB);
		SwingUtilities.invokeAndWait(() -> find(VisualizationView.class, null).paint(image.getGraphics()));
		return image;
	}

	// The placeholder's colour, read from the resource file itself
	private static int colour(String name) throws Exception {
		return ImageIO.read(Marker.class.getResource(name)).getRGB(0, 0);
	}

	private static int[] pixels(BufferedImage image) {
		// Reads row by row with a scan width of 1200, so index y * 1200 + x holds pixel (x, y).
		return image.getRGB(0, 0, 1200, 800, null, 0, 1200);
	}

	private static Set<Integer> colours(BufferedImage image) {
		Set<Integer> seen = new HashSet<Integer>();
		for (int rgb : pixels(image)) {
			seen.add(rgb);
		}
		return seen;
	}

	private static List<Integer> windColours() throws Exception {
		return Arrays.asList(colour("winds0.png"), colour("winds1.png"), colour("winds2.png"), colour("winds3.png"));
	}

	@Test
	void startShowsTheMenuWithMovingBubbles() throws Exception {
		assertEquals("dolphinitely naut your typikrill oceanography",
				((JFrame) SwingUtilities.getWindowAncestor(pane)).getTitle());
		assertNotNull(find(JButton.class, "start"));
		BufferedImage before = paint();
		assertTrue(colours(before).contains(colour("menutitle.png")));
		// Two paints at least 300 ms apart differ only if something on the menu has moved.
		assertFalse(Arrays.equals(pixels(before), pixels(paint())));
	}

	@Test
	void startSwapsToTheOceanScene() throws Exception {
		click("start");
		for (String command : new String[] { "winds", "currents", "salinity", "reset", "mute" }) {
			assertNotNull(find(JButton.class, command), command);
		}
		assertNull(find(JButton.class, "start"));
		Set<Integer> seen = colours(paint());
		for (String name : new String[] { "space.png", "sun.png", "earth.png", "astronaut.png" }) {
			assertTrue(seen.contains(colour(name)), name);
		}
	}

	@Test
	void windsCyclesItsFramesBesideItsCard() throws Exception {
		click("start", "winds");
		// Frames last 350 ms or more, so four looks over about a second see the picture change
		Set<Integer> frames = new HashSet<Integer>();
		BufferedImage image = null;
		for (int i = 0; i < 4; i++) {
			image = paint();
			frames.add(image.getRGB(190, 0));
		}
		// Each sampled colour must be a winds frame, and at least two different frames must
		// appear, which a single frozen frame would fail.
		assertTrue(windColours().containsAll(frames) && frames.size() > 1, frames.toString());
		assertEquals(colour("windsinfo.png"), image.getRGB(0, 40));
	}

	@Test
	void currentsReplaceWinds() throws Exception {
		click("start", "winds", "currents");
		BufferedImage image = paint();
		// The centres of both turning currents, at scales 1.2 and 0.9 of the 250 x 100 picture
		assertEquals(colour("currents.png"), image.getRGB(650, 310));
		assertEquals(colour("currents.png"), image.getRGB(782, 505));
		assertEquals(colour("currentsinfo.png"), image.getRGB(0, 40));
		// Showing currents must remove every winds frame, not just cover it.
		assertTrue(windColours().stream().noneMatch(colours(image)::contains));
	}

	@Test
	void salinityShowsItsMapBesideItsCard() throws Exception {
		click("start", "salinity");
		BufferedImage image = paint();
		assertEquals(colour("salinity.png"), image.getRGB(190, 0));
		assertEquals(colour("salinityinfo.png"), image.getRGB(0, 40));
	}

	@Test
	void resetClearsEveryTopicAndKeepsTheBackground() throws Exception {
		// Reset is pressed once with no topic showing and again after all three topics are on.
		click("start", "reset", "winds", "currents", "salinity", "reset");
		BufferedImage image = paint();
		assertEquals(colour("space.png"), image.getRGB(0, 40));
		Set<Integer> seen = colours(image);
		for (String name : new String[] { "winds0.png", "winds1.png", "winds2.png", "winds3.png", "windsinfo.png",
				"currents.png", "currentsinfo.png", "salinity.png", "salinityinfo.png" }) {
			assertFalse(seen.contains(colour(name)), name);
		}
	}

	@Test
	void muteStopsTheMusicUntilPressedAgain() throws Exception {
		click("start");
		Field field = OceanWithMenu.class.getDeclaredField("mainbgm");
		field.setAccessible(true);
		Clip mainbgm = (Clip) field.get(app);
		// The clip starts on its own thread a few ms after start
		for (int i = 0; i < 100 && !mainbgm.isRunning(); i++) {
			Thread.sleep(5);
		}
		assertTrue(mainbgm.isRunning());
		click("mute");
		assertFalse(mainbgm.isRunning());
		// While muted, playSound gives no clip; after the second press it gives one again.
		assertNull(app.playSound("ok.aiff", 0));
		click("mute");
		assertNotNull(app.playSound("ok.aiff", 0));
	}

	@Test
	void startAndMuteGoOnWhenNoSoundLoads() throws Exception {
		// Every sound asks for a file that isn't there, so each playSound call returns null
		open(new OceanWithMenu(new String[0], 1200, 800) {
			@Override
			protected Clip playSound(String fileName, int loop) {
				return super.playSound("missing.aiff", loop);
			}
		});
		click("start", "mute", "mute");
		// The ocean scene's buttons still appear even though no sound ever loaded.
		assertNotNull(find(JButton.class, "winds"));
	}
}
