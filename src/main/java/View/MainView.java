package View;

import Model.LayeredGraphEdge;
import Model.LayeredGraphNode;

import javax.swing.JFrame;

//
// Ansicht auf jene Ergebnisse, für welche tatsächlich eine Anzeige erfolgt.
//
public class MainView {
	JFrame frame = new JFrame();
	
	public MainView(LayeredGraphNode graph) {		
		// festlegen der Ansichtengröße
		frame.setSize((int) graph.getWidth() + 200, (int) graph.getHeight() + 200);
		frame.setLocation(100, 100);
		
		// Beim schließen das Programm beenden
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		
		// View erzeugen
		NodeView view = createNodeView(graph);
		// Together with the 10 px offset in NodeView.paint, the root lands inside the slack added
		// to the frame size.
		graph.setX(40);
		graph.setY(40);
		
		// Zeichnen
		frame.add(view);
		frame.repaint();
	}
	
	private NodeView createNodeView(LayeredGraphNode gNode) {
		NodeView graphView = new NodeView(gNode);
		graphView.setOpaque(true);
		
		// Edges are added before nodes, so NodeView.paint draws them first and nodes draw over
		// them.
		for (LayeredGraphEdge e : gNode.getContainedEdges()) {
			EdgeView ev = new EdgeView(e);
			ev.setOpaque(true);
			graphView.add(ev);
		}
		
		for (LayeredGraphNode n : gNode.getContainedNodes()) {
			graphView.add(createNodeView(n));
		}
		
		return graphView;
	}
}
