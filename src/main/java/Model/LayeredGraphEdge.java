package Model;

import java.util.ArrayList;

import org.eclipse.elk.graph.ElkEdge;

//
// Kante eines Graphen, der ein Layered-Algorithmus unterliegen kann.
//
public interface LayeredGraphEdge {
	
	// ELK-Kante, zu der diese Kante gehört
	public ElkEdge getOriginalEdge();
	
	/**
	 * Takes the edge out of the graph that holds it.
	 */
	public void remove();
	
	/**
	 * An edge may join several sources to several targets.
	 */
	public ArrayList<LayeredGraphNode> getSources();
	public ArrayList<LayeredGraphNode> getTargets();
	
	public void setGraph(LayeredGraphNode graph);
}
