/*
 * Writes JSON text to temporary files and reads each one with Reader, checking names, node sizes,
 * layer indices, nested graphs with their own edges, and that invalid input gives null.
 */
package inputReader;

import static org.junit.Assert.*;

import Model.LayeredGraphEdge;
import Model.LayeredGraphNode;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

//
// Einlesen einer Graphdatei in das Modell.
//
public class ReaderTest {
	
	private static LayeredGraphNode read(String json) throws Exception {
		Path p = Files.createTempFile("graph", ".json");
		Files.writeString(p, json);
		return new Reader(p.toString()).readInputGraph();
	}
	
	@Test
	public void readsLayersNestedGraphAndEdges() throws Exception {
		// über mehrere Zeilen geschrieben
		LayeredGraphNode g = read("{\"name\": \"g\",\n"
				+ " \"layers\": [[{\"name\": \"a\", \"width\": 40, \"height\": 30}],\n"
				+ "  [{\"name\": \"c\", \"layers\": [[{\"name\": \"c1\"}, {\"name\": \"c2\"}]],\n"
				+ "    \"edges\": [{\"source\": \"c1\", \"target\": \"c2\"}]}]],\n"
				+ " \"edges\": [{\"source\": \"a\", \"target\": \"c\"}]}\n");
		assertEquals("g", g.getName());
		LayeredGraphNode a = g.findNodeByName("a");
		LayeredGraphNode c = g.findNodeByName("c");
		assertEquals(40, a.getWidth(), 0);
		assertEquals(30, a.getHeight(), 0);
		// A node's layer is the index of the inner array that lists it: a sits in the first array
		// (0) and c in the second (1).
		assertEquals(0, a.getLayer());
		assertEquals(1, c.getLayer());
		// Layers of a nested graph are numbered from 0 again, inside c.
		assertEquals(0, c.findNodeByName("c2").getLayer());
		
		// jede Kante genau einmal
		assertEquals(1, g.getContainedEdges().size());
		assertEquals(1, c.getContainedEdges().size());
		LayeredGraphEdge e = a.getOutgoingEdges().get(0);
		assertEquals(1, a.getOutgoingEdges().size());
		assertSame(c, e.getTargets().get(0));
		assertSame(c.findNodeByName("c1"), c.getContainedEdges().get(0).getSources().get(0));
	}
	
	@Test
	public void wrongFilesGiveNull() throws Exception {
		// Two nodes named a in the same graph make the whole file rejected.
		assertNull(read("{\"layers\": [[{\"name\": \"a\"}, {\"name\": \"a\"}]]}"));
		// An edge whose target b names no node also gives null.
		assertNull(read("{\"layers\": [[{\"name\": \"a\"}]], \"edges\": [{\"source\": \"a\", \"target\": \"b\"}]}"));
		// A missing file gives null as well, rather than an exception.
		assertNull(new Reader("does-not-exist.json").readInputGraph());
	}
}
