/*
 * Draws a graph node as a Swing panel whose bounds come from the model, painting its red outline
 * and then each child in an inset, clipped area.
 */
package View;

import Model.LayeredGraphNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPanel;

//
// Graphische Repräsentation eines Knotens.
//
public class NodeView extends JPanel {
	
	private static final long serialVersionUID = 1L;
	
	private LayeredGraphNode model;
	
	public NodeView(LayeredGraphNode model) {
		this.model = model;
	}
   
	@Override
	public int getX() {
		return (int) model.getX();
	}
	
	@Override
	public int getY() {
		return (int) model.getY();
	}
	
	@Override
	public int getWidth() {
		return (int) model.getWidth();
	}
	
	@Override
	public int getHeight() {
		return (int) model.getHeight();
	}

    @Override
    public void paint(Graphics g) {
    	// Container und Kinder-Knoten malen
    	paintComponent(g);
    	for (Component c : getComponents()) {
    		// an die Kanten der Komponente angepasster Graphics-Ausschnitt
    		Graphics cg = g.create(c.getX() + 10, c.getY() + 10, 
    				Math.min(c.getWidth(), getWidth() - 20 - c.getX()),
    				Math.min(c.getHeight(), getHeight() - 20 - c.getY()));
    		c.paint(cg);
    		cg.dispose();
    	}
    }
    
    @Override
    public void paintComponent(Graphics g) {
    	// Einfaches Rechteck
    	g.setColor(Color.RED);
    	g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
}
