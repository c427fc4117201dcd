/*
 * Declares a node of a layered graph that can also act as a container. A node holds its own child
 * nodes, edges and layers. In LayeredNode, questions about the node itself, such as its layer or
 * its edges, are forwarded to its parent, which owns that data. The create and add methods
 * register new children and edges in the receiving container.
 */
package Model;

import java.util.ArrayList;

import org.eclipse.elk.graph.ElkEdge;
import org.eclipse.elk.graph.ElkNode;

//
// Knoten eines Graphen, der ein Layered-Algorithmus unterliegen kann.
//
public interface LayeredGraphNode {
	
	// ELK-Knoten, zu dem dieser Knoten (auch Teile davon) gehört
	public ElkNode getOriginalNode();
	
	public void setName(String n);
	public String getName();
	
	public void setLayer(int index);
	public int getLayer();
	
	public void remove();	
	
	public ArrayList<LayeredGraphEdge> getOutgoingEdges();	
	public ArrayList<LayeredGraphEdge> getIncomingEdges();
	
	public LayeredGraphNode parent();
	public void setParent(LayeredGraphNode parent);
	
	public void setX(double x);
	public void setY(double y);	
	public double getX();
	public double getY();
	
	public double getWidth();
	public double getHeight();
	
	public void setWidth(double w);
	public void setHeight(double h);
	
	/**
	 * These are the container-side half of the layer bookkeeping: a child's setLayer and getLayer
	 * delegate to its parent's versions, so the receiver must be the node's parent.
	 */
	public int getNodeLayer(LayeredGraphNode node);
	public void setOrderedLayer(ArrayList<Double> indizes, int layerIndex);
	public void setNodeLayer(LayeredGraphNode node, int index);
	
	public ArrayList<LayeredGraphEdge> getContainedEdges();
	public ArrayList<LayeredGraphNode> getContainedNodes();
	public ArrayList<ArrayList<LayeredGraphNode>> getContainedLayers();
	
	public void removeEdge(LayeredGraphEdge edge);
	public void removeNode(LayeredGraphNode node);
	
	/**
	 * These filter the receiver's own edges for the given node, and the no-argument overloads
	 * above delegate to the parent's versions.
	 */
	public ArrayList<LayeredGraphEdge> getOutgoingEdges(LayeredGraphNode node);
	public ArrayList<LayeredGraphEdge> getIncomingEdges(LayeredGraphNode node);
	
	public LayeredGraphNode createNode(ElkNode original);
	public LayeredGraphEdge createEdge(ElkEdge original, ArrayList<LayeredGraphNode> sources, ArrayList<LayeredGraphNode> targets);
	public LayeredGraphEdge createSimpleEdge(ElkEdge original, LayeredGraphNode source, LayeredGraphNode target);
	
	public LayeredGraphEdge findEdgeFromOriginal(Object original);
	public LayeredGraphNode findNodeFromOriginal(Object original);
	public LayeredGraphNode findNodeByName(String name);
	
	public void addNode(LayeredGraphNode node);
	public void addEdge(LayeredGraphEdge edge);
}
