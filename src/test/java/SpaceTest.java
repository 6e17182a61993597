import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Paints Space onto pictures of its own size. The placeholder pictures are one flat colour each:
 * green for the ship, red for the enemies.
 */
public class SpaceTest
{
	/**
	 * Opaque ARGB values, matched exactly against each pixel; STAR is opaque white.
	 */
	private static final int SHIP = 0xFF00FF00, ENEMY = 0xFFFF0000, STAR = 0xFFFFFFFF;

	@Test
	public void mainOpensTheWindowThatClosingEnds() throws Exception
	{
		Space.main(new String[0]);
		Space space = null;
		// Other tests build Space frames that are never shown, so only the visible one can be the
		// window opened by main.
		for(Frame frame : Frame.getFrames())
			if(frame instanceof Space && frame.isVisible())
				space = (Space) frame;
		assertNotNull(space);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals("Space Test", space.getTitle());
		assertEquals(new Dimension(screen.width, screen.height - 28), space.getSize());
		assertEquals(Color.black, space.getBackground());
		assertEquals(JFrame.EXIT_ON_CLOSE, space.getDefaultCloseOperation());
		// dispose does not send a window-closing event, so EXIT_ON_CLOSE does not end the test
		// JVM; invokeAndWait returns only after the window is gone.
		SwingUtilities.invokeAndWait(space::dispose);
	}

	@Test
	public void every1001stPaintDrawsAFrameWithTheEnemiesFalling() throws Exception
	{
		Space space = loaded(new Space());
		BufferedImage image = paint(blank(space), space, 1000);
		// Opaque black is the sky colour, so its absence shows that none of the first 1000 paints
		// drew anything.
		assertNull(bounds(image, 0xFF000000));

		paint(image, space, 1);
		assertEquals(new Rectangle(space.getWidth()/2 - 15, space.getHeight()/2 - 15, 30, 30), bounds(image, SHIP));
		Rectangle enemies = bounds(image, ENEMY);
		assertEquals(0, enemies.y);
		assertEquals(30, enemies.height);
		assertNotNull(bounds(image, STAR));

		// A fresh picture with one more frame shows the enemies 10 pixels lower.
		enemies = bounds(frame(space), ENEMY);
		assertEquals(10, enemies.y);
		assertEquals(30, enemies.height);

		// A star that has reached the bottom edge starts again at the top.
		Field stars = Space.class.getDeclaredField("stars");
		// stars is read by reflection because the test cannot reach it directly.
		stars.setAccessible(true);
		Point star = ((Point[]) stars.get(space))[0];
		star.y = space.getHeight();
		frame(space);
		assertEquals(1, star.y);
	}

	@Test
	public void arrowKeysMoveAndTurnTheShip() throws Exception
	{
		Space space = loaded(new Space());
		Rectangle start = bounds(frame(space), SHIP);

		// Each arrow press and each release moves the ship 10 pixels that way; only the release
		// turns it to shipU, and space neither moves nor turns it.
		key(space, KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT);
		assertEquals(start.x + 10, bounds(frame(space), SHIP).x);
		assertSame(space.shipR, space.ship);
		key(space, KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		key(space, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
		assertEquals(new Rectangle(start.x + 10, start.y, 30, 30), bounds(frame(space), SHIP));
		assertSame(space.shipR, space.ship);
		key(space, KeyEvent.KEY_RELEASED, KeyEvent.VK_RIGHT);
		assertEquals(start.x + 20, bounds(frame(space), SHIP).x);
		assertSame(space.shipU, space.ship);

		key(space, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
		assertEquals(new Rectangle(start.x + 20, start.y + 10, 30, 30), bounds(frame(space), SHIP));
		assertSame(space.shipD, space.ship);
		key(space, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN);
		assertEquals(start.y + 20, bounds(frame(space), SHIP).y);
		assertSame(space.shipU, space.ship);
	}

	/** Waits for the pictures that a frame draws, as the window does before they show. */
	private static Space loaded(Space space) throws InterruptedException
	{
		// Pictures load asynchronously and draw nothing until loaded, which would leave the colour
		// searches empty.
		MediaTracker tracker = new MediaTracker(space);
		for(Image image : new Image[] {space.shipR, space.shipL, space.shipU, space.shipD, space.enemyShip[0]})
			tracker.addImage(image, 0);
		tracker.waitForAll();
		assertFalse(tracker.isErrorAny());
		return space;
	}

	/** Paints on a graphics whose colour is black, as the window's own is. */
	private static BufferedImage paint(BufferedImage image, Space space, int calls)
	{
		Graphics g = image.getGraphics();
		g.setColor(Color.black);
		for(int i = 0; i < calls; i++)
			space.paint(g);
		g.dispose();
		return image;
	}

	/** 1001 paint calls hold exactly one drawn frame. */
	private static BufferedImage frame(Space space)
	{
		return paint(blank(space), space, 1001);
	}

	/** A transparent picture of the window's size, so that a drawn black sky shows apart from it. */
	private static BufferedImage blank(Space space)
	{
		return new BufferedImage(space.getWidth(), space.getHeight(), BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * Smallest rectangle holding every pixel equal to argb, or null if there is none; pixels at
	 * (2,3) and (5,4) give (2,3,4,2).
	 */
	private static Rectangle bounds(BufferedImage image, int argb)
	{
		Rectangle box = null;
		for(int y = 0; y < image.getHeight(); y++)
			for(int x = 0; x < image.getWidth(); x++)
				if(image.getRGB(x, y) == argb)
				{
					if(box == null)
						box = new Rectangle(x, y, 1, 1);
					else
						box.add(new Rectangle(x, y, 1, 1));
				}
		return box;
	}

	/** Hands the key to the frame's key listeners, as the focused window does. */
	private static void key(Space space, int id, int code)
	{
		KeyEvent key = new KeyEvent(space, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		// Any id other than KEY_PRESSED goes to keyReleased.
		for(KeyListener listener : space.getKeyListeners())
			if(id == KeyEvent.KEY_PRESSED)
				listener.keyPressed(key);
			else
				listener.keyReleased(key);
	}
}
