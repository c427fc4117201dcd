/*
 * Tests the layered node model: moving nodes between layers and ordering a layer, removing a node
 * together with its edges, a graph's size growing from its children, and sizes and positions
 * shared with ELK nodes.
 */
package Model;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.elk.graph.ElkEdge;
import org.eclipse.elk.graph.ElkNode;
import org.eclipse.elk.graph.util.ElkGraphUtil;
import org.junit.Test;

//
// Regeln des geschichteten Modells und Anbindung an ELK-Graphen.
//
public class LayeredNodeTest {
	
	/**
	 * JUnit creates a new instance per test method, so each test starts with its own g holding
	 * fresh children a, b and c.
	 */
	private LayeredGraphNode g = new LayeredNode(null, null);
	private LayeredGraphNode a = g.createNode(null);
	private LayeredGraphNode b = g.createNode(null);
	private LayeredGraphNode c = g.createNode(null);
	
	@Test
	public void layersAndOrder() {
		a.setLayer(1);
		b.setLayer(0);
		c.setLayer(0);
		// Moving a from layer 1 back to 0 leaves layer 1 as an empty list instead of dropping it.
		a.setLayer(0);
		assertEquals(0, a.getLayer());
		assertTrue(g.getContainedLayers().get(1).isEmpty());
		
		// Schicht [b, c, a] nach den Werten 3, 1, 2 ordnen
		g.setOrderedLayer(new ArrayList<Double>(Arrays.asList(3.0, 1.0, 2.0)), 0);
		// Layer 0 is [b, c, a] and the values 3, 1, 2 belong to them in that order; ascending they
		// give c (1), a (2), b (3).
		assertEquals(Arrays.asList(c, a, b), g.getContainedLayers().get(0));
	}
	
	@Test
	public void removeNodeTakesItsEdges() {
		b.setLayer(0);
		g.createSimpleEdge(null, a, b);
		g.createSimpleEdge(null, b, c);
		LayeredGraphEdge ac = g.createSimpleEdge(null, a, c);
		assertEquals(2, c.getIncomingEdges().size());
		
		// Removing b takes its edges a->b and b->c with it, leaves only ac, and empties layer 0.
		b.remove();
		assertEquals(Arrays.asList(a, c), g.getContainedNodes());
		assertEquals(Arrays.asList(ac), g.getContainedEdges());
		assertTrue(g.getContainedLayers().get(0).isEmpty());
	}
	
	@Test
	public void sizeFromContainedNodes() {
		g.setWidth(50);
		g.setHeight(500);
		a.setWidth(40);
		a.setHeight(30);
		a.setX(10);
		// The graph ends up wider than its set 50 because of a at x 10 with width 40, while the
		// set height 500 stays since a's 30 fits.
		assertEquals(70, g.getWidth(), 0);
		assertEquals(500, g.getHeight(), 0);
	}
	
	@Test
	public void carriesElkGraph() {
		ElkNode root = ElkGraphUtil.createGraph();
		ElkNode en1 = ElkGraphUtil.createNode(root);
		ElkNode en2 = ElkGraphUtil.createNode(root);
		en1.setDimensions(30, 20);
		ElkEdge ee = ElkGraphUtil.createSimpleEdge(en1, en2);
		
		LayeredGraphNode n1 = g.createNode(en1);
		LayeredGraphNode n2 = g.createNode(en2);
		LayeredGraphEdge e = g.createSimpleEdge(ee, n1, n2);
		assertEquals(30, n1.getWidth(), 0);
		assertEquals(20, n1.getHeight(), 0);
		// Setting the position on the model node is checked below to also change the wrapped ELK
		// node.
		n1.setX(5);
		n1.setY(7);
		assertEquals(5, en1.getX(), 0);
		assertEquals(7, en1.getY(), 0);
		assertSame(n2, g.findNodeFromOriginal(en2));
		assertSame(e, g.findEdgeFromOriginal(ee));
	}
}
