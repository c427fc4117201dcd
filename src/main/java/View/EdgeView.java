package View;

import Model.LayeredGraphEdge;
import Model.LayeredGraphNode;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

//
// Graphische Repräsentation einer Kante, im Koordinatensystem der Knoten ihres Graphen.
//
public class EdgeView extends JPanel {
	
	private static final long serialVersionUID = 1L;
	
	private LayeredGraphEdge model;
	
	public EdgeView(LayeredGraphEdge model) {
		this.model = model;
	}
	
	// Graph, der die Kante enthält
	private LayeredGraphNode graph() {
		// The graph is taken from the first source's parent, so an edge with no sources throws
		// here.
		return model.getSources().get(0).parent();
	}
	
	@Override
	public int getX() {
		return 0;
	}
	
	@Override
	public int getY() {
		return 0;
	}
	
	@Override
	public int getWidth() {
		return (int) graph().getWidth();
	}
	
	@Override
	public int getHeight() {
		return (int) graph().getHeight();
	}
	
	@Override
	public void paint(Graphics g) {
		// Linie von der Mitte jeder Quelle zur Mitte jedes Ziels
		g.setColor(Color.BLUE);
		// Every source is joined to every target: 2 sources and 3 targets give 6 lines.
		for (LayeredGraphNode s : model.getSources()) {
			for (LayeredGraphNode t : model.getTargets()) {
				g.drawLine((int) (s.getX() + s.getWidth() / 2), (int) (s.getY() + s.getHeight() / 2),
						(int) (t.getX() + t.getWidth() / 2), (int) (t.getY() + t.getHeight() / 2));
			}
		}
	}
}
