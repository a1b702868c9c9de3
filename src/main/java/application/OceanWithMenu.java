package application;

import app.JApplication;

import io.ResourceFinder;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import resources.Marker;

import sprite.AstronautSprite;
import sprite.BubblingSprite;
import sprite.CurrentSprite;
import sprite.EarthSprite;
import sprite.TextBoxSprite;
import sprite.WindSprite;

import visual.VisualizationView;
import visual.dynamic.described.Stage;
import visual.statik.TransformableContent;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;
import visual.statik.sampled.ImageFactory;

/**
 * Two scenes in one window: a menu stage with bubbles and a start button, then an ocean stage
 * whose buttons show one topic's sprites at a time. All sound goes through playSound.
 */
public class OceanWithMenu extends JApplication
implements ActionListener {

/* CONSTANT */

	////////////////////////////////////////////////////////////
	// Dimensions of stage
	// Physical Dimensions of stage
	private static final int WIDTH = 1200;
	private static final int HEIGHT = 800;

/* AUDIO */

	private InputStream is;
	/**
	 * These always hold the most recently opened clip and its streams; every playSound call
	 * overwrites them.
	 */
	private BufferedInputStream bis;
	private AudioInputStream stream;
	private Clip clip;

	private ResourceFinder finder;

	////////////////////////////////////////////////////////////
	// Background Music
	// Main Menu
	private Clip bgm;

	// Auditory boolean
	private boolean muted = false;

	// Bubble Noise
	private Clip bubbleSfx;

	// Main stage music
	private Clip mainbgm;

	// Woosh sound
	private Clip woosh;

	// Mute button
	private JButton mute;

/* MENU SCENE RESOURCES */

	////////////////////////////////////////////////////////////
	// Menu Scene
	// Content Pane (so that the button and stage event don't conflict)
	private JPanel contentPane;

	// Start button (content item)
	private JButton startButton;
	private ImageIcon startImage;

	// Bubble images
	private TransformableContent sBubble;
	private TransformableContent mBubble;
	private TransformableContent lBubble;

	// Bubble list
	private List<BubblingSprite> bubbles;

	// Title (content)
	private Content menuTitle;
	
	// Stage
	private Stage menuStage;

	// View
	private VisualizationView menuView;

/* Main SCENE RESOURCES */

	////////////////////////////////////////////////////////////
	// Wind Animation (frames)
	private List<Content> windFrames;

	// Buttons (content items)
	// Wind Button
	private JButton winds;
	// Currents button
	private JButton currents;
	// Salinity Button
	private JButton salinity;
	// Reset button
	private JButton reset;
	
	// Background elements (content)
	// Space
	private Content space;
	// Sun
	private Content sun;

	// Info boxes
	// Wind box
	private Content windTextBox;
	// Currents box
	private Content currTextBox;
	// Salinity box
	private Content salTextBox;
	// Salinity map box
	private Content salinityMap;


	// button images
	// winds button
	private ImageIcon windsButtonImg;
	// salinity button
	private ImageIcon salinityButtonImg;
	// currents button
	private ImageIcon currentsButtonImg;
	// reset button
	private ImageIcon resetButtonImg;
	// mute button
	private ImageIcon muteButtonImg;

	// Stage
	private Stage oceanStage;
	
	// View
	private VisualizationView oceanView;
	
/* SPRITES */

	////////////////////////////////////////////////////////////
	// astronaut
	private AstronautSprite astro;
	// Earth
	private EarthSprite earth;
	// Wind
	private WindSprite windSprite;
	// Current
	private CurrentSprite currentSprite;
	private CurrentSprite currentSprite2;

	// Info boxes
	private TextBoxSprite windText;
	private TextBoxSprite currText;
	private TextBoxSprite salText;
	private TextBoxSprite salMap;

	/**
	 * Loads every image and starts the menu audio here, so the menu music is already playing
	 * before init builds the stages.
	 */
	@SuppressWarnings("unchecked")
	public OceanWithMenu(String[] args, int width, int height) {
		super(args, width, height);

		finder = ResourceFinder.createInstance(new Marker());

		ContentFactory factory = new ContentFactory(finder);
		ImageFactory imgFactory = new ImageFactory(finder);
		
		bubbles = new ArrayList<BubblingSprite>();
		// Add large, medium, small bubbles
		lBubble = factory.createContent("lbubble.png", 4, false);
		mBubble = factory.createContent("mbubble.png", 4, false);
		sBubble = factory.createContent("sbubble.png", 4, false);
		
		// Bubble counts double as size drops: 4 + 8 + 16 = 28 sprites, sharing three content
		// objects.
		for (int i = 0; i < 4; i++) {
			bubbles.add(new BubblingSprite(lBubble, WIDTH, HEIGHT));
		}
		for (int i = 0; i < 8; i++) {
			bubbles.add(new BubblingSprite(mBubble, WIDTH, HEIGHT));
		}
		for (int i = 0; i < 16; i++) {
			bubbles.add(new BubblingSprite(sBubble, WIDTH, HEIGHT));
		}

		// Create animation menu content (main menu)
		menuTitle = factory.createContent("menutitle.png", 4);
		// start button
		startImage = new ImageIcon (imgFactory.createBufferedImage("start.png", 4));
		// wind button
		windsButtonImg = new ImageIcon (imgFactory.createBufferedImage("windsbutton.png", 4));
		// salinity button
		salinityButtonImg = new ImageIcon (imgFactory.createBufferedImage("salinitybutton.png", 4));
		// currents button
		currentsButtonImg = new ImageIcon (imgFactory.createBufferedImage("currentsbutton.png", 4));
		// reset button
		resetButtonImg = new ImageIcon (imgFactory.createBufferedImage("resetbutton.png", 4));
		// mute button
		muteButtonImg = new ImageIcon(imgFactory.createBufferedImage("mute.png", 4));
		
		// Space & sun
		space = factory.createContent("space.png", 4);
		sun = factory.createContent("sun.png", 4);
		sun.setLocation(300, 100);

		// Info cards
		windTextBox = factory.createContent("windsinfo.png", 4);
		currTextBox = factory.createContent("currentsinfo.png", 4);
		salTextBox = factory.createContent("salinityinfo.png", 4);

		// Salinity Map
		salinityMap = factory.createContent("salinity.png", 4);

		// Wind animation
		windFrames = new ArrayList<Content>();

		// Loads winds0.png to winds3.png; WindSprite wraps after its fourth frame, so this count
		// must stay at least four.
		for (int i=0; i<4; i++) {
			windFrames.add(factory.createContent("winds" +i+ ".png", 4));
		}

/* AUDIO */

		bgm = playSound("bgm.aiff", 3);
		// loop 3 plays the menu music four times in all; the bubble effect plays eleven times.
		bubbleSfx = playSound("bubblesfx.aiff", 10);
	}

	public static void main(String[] args) {
		JApplication app = new OceanWithMenu(args, WIDTH, HEIGHT);
		invokeInEventDispatchThread(app);
	}

	/**
	 * Builds both scenes here, but only the menu is shown and started; the ocean stage waits for
	 * the start button.
	 */
	public void init() {
		////////////////////////////////////////////////////////////
		// Set up frame & UI
		contentPane = (JPanel) getContentPane();
		// absolute positioning
		contentPane.setLayout(null);

		////////////////////////////////////////////////////////////
		// Set window title through SwingUtilities.getWindowAncestor
		JFrame topFrame = (JFrame)SwingUtilities.getWindowAncestor(contentPane);
		// The cast requires the content pane to already sit inside a JFrame when init runs.
		topFrame.setTitle("dolphinitely naut your typikrill oceanography");

/* MENU SCENE */

		////////////////////////////////////////////////////////////
		// Create title animation
		// Add sprites
		// Add title
		// Add bubble array
		menuStage = new Stage(16);
		// add the scene (view)
		menuView = menuStage.getView();
		// With a null layout every component needs explicit bounds; both views fill the whole 1200
		// x 800 window.
		menuView.setBounds(0, 0, WIDTH, HEIGHT);
		menuStage.add(menuTitle);
		// Puts the title behind the bubbles added next, so they drift over it.
		menuStage.toBack(menuTitle);

		for (BubblingSprite sprite : bubbles) {
			menuStage.add(sprite);
		}

		////////////////////////////////////////////////////////////
		// Add button to menu stage

		// Add start button content
		startButton = new JButton(startImage);
		// Action commands are the strings actionPerformed compares, so a change here must be
		// matched there.
		startButton.setActionCommand("start");
		// Only the icon is drawn; the bounds below centre it, since 475 + 250 / 2 = 600, half of
		// 1200.
		startButton.setContentAreaFilled(false);
		// Button location (manual)
		startButton.setBounds(475, 412, 250, 95);
		// Add yourself as a listener
		startButton.addActionListener(this);
		// Add to content pane
		contentPane.add(startButton);

		////////////////////////////////////////////////////////////
		// Add menu stage to content pane
		// Start all the lovely sprites
		contentPane.add(menuView);
		// The button was added before the view, so Swing paints it above the view and it keeps
		// receiving clicks.
		menuStage.start();

/* MAIN SCENE */

		////////////////////////////////////////////////////////////
		// Create animation main game

		oceanStage = new Stage(50);
		oceanStage.setBackground( Color.BLACK );
		oceanView = oceanStage.getView();
		oceanView.setBounds(0, 0, WIDTH, HEIGHT);

		// Add background elements
		oceanStage.add(space);
		oceanStage.add(sun);

		// Add Earth
		earth = new EarthSprite();
		oceanStage.add(earth);

		// Add astronaut
		astro = new AstronautSprite();
		oceanStage.add(astro);

/* CREATE BUTTONS */

		// Add winds button content
		winds = new JButton(windsButtonImg);
		winds.setActionCommand("winds");
		winds.setContentAreaFilled(false);
		// Button location (manual)
		winds.setBounds(1030, 240, 150, 70);
		// Add yourself as a listener
		winds.addActionListener(this);

		// Topic buttons stack at x 1030, 90 pixels apart (240, 330, 420); reset sits lower at 700.
		currents = new JButton(currentsButtonImg);
		currents.setActionCommand("currents");
		currents.setContentAreaFilled(false);
		currents.setBounds(1030, 330, 150, 70);
		currents.addActionListener(this);

		salinity = new JButton(salinityButtonImg);
		salinity.setActionCommand("salinity");
		salinity.setContentAreaFilled(false);
		salinity.setBounds(1030, 420, 150, 70);
		salinity.addActionListener(this);

		reset = new JButton(resetButtonImg);
		reset.setActionCommand("reset");
		reset.setContentAreaFilled(false);
		reset.setBounds(1030, 700, 150, 70);
		reset.addActionListener(this);

		// These buttons are only created here; they join the content pane when start is pressed.
		mute = new JButton(muteButtonImg);
		mute.setActionCommand("mute");
		mute.setContentAreaFilled(false);
		mute.setBounds(900, 690, 100, 90);
		mute.addActionListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Stop the menu, close its clips, then replace the pane's children with the ocean buttons
		// and view.
		if ( e.getActionCommand().equals("start") ) {
			////////////////////////////////////////////////////////////
			// Stop and remove menu stage
			// Stop different audio clips
			// Add Main Game stage

			// Stop menu stage
			menuStage.stop();

			// Stop & close background of menu; a clip that failed to load is null
			if (bgm != null)
				bgm.close();
			// stop menu bubble sfx
			if (bubbleSfx != null)
				bubbleSfx.close();

			// All Java components must be removed
			contentPane.removeAll();

/* ADD BUTTONS */
			contentPane.add(winds);
			contentPane.add(currents);
			contentPane.add(salinity);
			contentPane.add(reset);
			contentPane.add(mute);
			// The view is added last so the buttons added before it stay on top and clickable.
			contentPane.add(oceanView);

			// After removeAll and the new adds, revalidate and repaint make the swap show at once.
			contentPane.revalidate();
			contentPane.repaint();

			// Start the main stage with a confirmation sound
			oceanStage.start();
			// This clip is not kept; only woosh and mainbgm are stored, so only they can be
			// stopped by mute.
			playSound("ok.aiff", 0);
			// Transition sound
			woosh = playSound("woosh.aiff", 0);

			// Play astronaut's theme & game audio
			mainbgm = playSound("mainbgm.aiff", 0);
		}
		else if (e.getActionCommand().equals("winds")) {
			////////////////////////////////////////////////////////////
			// Turn on & show wind animation and information
			
			// reset the stage
			resetStage();
			
			// play sound
			playSound("boing.aiff", 0);

			// set up new wind sprite
			windSprite = new WindSprite(windFrames);
			windSprite.setLocation(190, 0);

			// Add the text box content
			windText = new TextBoxSprite(windTextBox, 0, 40);

			// New sprites are built on every press; resetStage has already removed the previous
			// ones.
			oceanStage.add(windText);
			oceanStage.add(windSprite);
		}
		else if (e.getActionCommand().equals("currents")) {
			////////////////////////////////////////////////////////////
			// Show current animation and information


			// reset the constant components of the stage
			resetStage();
			
			// play sound
			playSound("boing2.aiff", 0);

			// set up two new current sprites
			currentSprite = new CurrentSprite(500, 250, 1.2);
			// Two currents at different spots and scales, 1.2 and 0.9.
			currentSprite2 = new CurrentSprite(670, 460, 0.9);

			// Add the text box content
			currText = new TextBoxSprite(currTextBox, 0, 40);

			oceanStage.add(currentSprite);
			oceanStage.add(currentSprite2);
			oceanStage.add(currText);

		}
		else if ( e.getActionCommand().equals("salinity") ) {
			////////////////////////////////////////////////////////////
			// Show salinity map and information


			// reset the constant components of the stage
			resetStage();
			
			// play sound
			playSound("bump.aiff", 0);

			// set up new map sprite
			salMap = new TextBoxSprite(salinityMap, 190, 0);

			// Add the text box content
			salText = new TextBoxSprite(salTextBox, 0, 40);
			
			oceanStage.add(salMap);
			oceanStage.add(salText);

		}
		else if ( e.getActionCommand().equals("reset") ) {
			////////////////////////////////////////////////////////////
			// Hide factor animation and information
			resetStage();
		}
		else if (e.getActionCommand().equals("mute")) {
			////////////////////////////////////////////////////////////
			// Toggle muting; muting stops the main audio
			if (muted) {
				// Unmuting only clears the flag; clips stopped when muting stay stopped, and only
				// sounds started afterwards play.
				muted = false;
			} else {
				// The mute button exists only after start, which is where mainbgm and woosh are
				// set; either is null if its sound failed to load.
				if (mainbgm != null)
					mainbgm.stop();
				if (woosh != null)
					woosh.stop();
				muted = true;
			}

		}

	}

	/**
	 * Removes every topic sprite so the next topic starts on a clear stage; space, sun, Earth and
	 * astronaut stay. Before a topic is first chosen, its fields are still null.
	 */
	private void resetStage() {
		oceanStage.remove(windSprite);
		oceanStage.remove(windText);
		oceanStage.remove(currentSprite);
		oceanStage.remove(currentSprite2);
		oceanStage.remove(currText);
		oceanStage.remove(salMap);
		oceanStage.remove(salText);		
	}

	// Plays a sound file and loops it the given number of times; null when muted or on failure
	protected Clip playSound(String fileName, int loop) {
		// While muted nothing is opened, so callers get null.
		if (muted)
			return null;
		try {
			is = finder.findInputStream(fileName);
			bis = new BufferedInputStream(is);
			stream = AudioSystem.getAudioInputStream(bis);
			clip = AudioSystem.getClip();
			clip.open(stream);
			// The clip holds the sound now, so the streams are closed
			stream.close();
			// A clip closes itself once it stops, so clips that callers drop free their line
			clip.addLineListener(event -> {
				if (event.getType() == LineEvent.Type.STOP)
					event.getLine().close();
			});
			clip.start();
			// loop(n) replays the clip n more times after the first pass; 0 plays it once.
			clip.loop(loop);
		} catch (Exception e) {
			// Any load or playback error just silences that one sound.
			return null;
		}
		return clip;
	}
}
