/*
 * Starts Main on temporary JSON graph files and checks that a valid file opens a window of the
 * expected size with red nodes and blue edges painted, and that a rejected file opens no window. A
 * display is needed.
 */
package View;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.Test;

//
// Start des Programms auf einer Graphdatei (braucht einen Bildschirm, etwa Xvfb).
//
public class MainTest {
	
	private static String file(String json) throws Exception {
		Path p = Files.createTempFile("graph", ".json");
		Files.writeString(p, json);
		return p.toString();
	}
	
	@Test
	public void opensWindowWithNodesAndEdges() throws Exception {
		Main.main(new String[] { file("{\"width\": 300, \"height\": 100, \"layers\": [[{\"name\": \"a\", \"width\": 40, \"height\": 30},"
				+ " {\"name\": \"b\", \"width\": 80, \"height\": 60}]], \"edges\": [{\"source\": \"a\", \"target\": \"b\"}]}") });
		// The opened window is taken to be the first visible frame of the process.
		JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst().get();
		assertEquals(500, frame.getWidth());
		assertEquals(300, frame.getHeight());
		
		// Inhalt in ein Bild zeichnen: rote Knoten und blaue Kanten
		BufferedImage img = new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
		// The first child of the content pane is painted into an offscreen image so its pixels can
		// be searched for the node and edge colours.
		frame.getContentPane().getComponent(0).paint(img.getGraphics());
		// Disposing the frame makes it invisible, so the other test's check for no visible frames
		// is not affected.
		frame.dispose();
		boolean red = false, blue = false;
		for (int x = 0; x < 500; x++) {
			for (int y = 0; y < 300; y++) {
				red |= img.getRGB(x, y) == Color.RED.getRGB();
				blue |= img.getRGB(x, y) == Color.BLUE.getRGB();
			}
		}
		assertTrue(red && blue);
	}
	
	@Test
	public void rejectedFileOpensNoWindow() throws Exception {
		// The edge names nodes a and b, which are never defined, so Reader returns null and Main
		// shows nothing.
		Main.main(new String[] { file("{\"edges\": [{\"source\": \"a\", \"target\": \"b\"}]}") });
		assertTrue(Arrays.stream(Frame.getFrames()).noneMatch(Frame::isVisible));
	}
}
