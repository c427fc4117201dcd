/*
 * Implements the layered node as a tree in which each node owns its contained nodes, edges and
 * layers, and asks its parent about its own layer, its edges and its removal. Layers are lists of
 * child nodes indexed by position. setNodeLayer creates layers on demand and setOrderedLayer
 * reorders one layer by sort keys. Position setters also write through to the ELK original when
 * there is one. Size is read from the original or, without one, estimated from the children's
 * extent.
 */
package Model;

import java.util.ArrayList;

import org.eclipse.elk.graph.ElkEdge;
import org.eclipse.elk.graph.ElkNode;

//
// Knoten des zu Layouten Graphen.
//
public class LayeredNode implements LayeredGraphNode {
	
	// ELK-Originalknoten
	private ElkNode original;
	
	// übergeordneter Graph
	private LayeredGraphNode parent;
	
	/**
	 * w and h are the size used without an ELK original, and for a container they act only as a
	 * lower bound on the size taken from its children.
	 */
	double x;
	double y;
	double w;
	double h;
	String name;
	
	// enthaltene Kanten
	private ArrayList<LayeredGraphEdge> edges;
	
	// enthaltene Knoten
	private ArrayList<LayeredGraphNode> nodes;
	
	// enthaltene Schichten, jeweils als Liste der Knoten dieser Schicht
	private ArrayList<ArrayList<LayeredGraphNode>> layers;
	
	/**
	 * remove, setLayer, getLayer and the no-argument edge queries all go through parent, so they
	 * need a non-null parent.
	 */
	public LayeredNode (ElkNode original, LayeredGraphNode parent) {
		super();
		this.original = original;
		this.parent = parent;
		edges = new ArrayList<LayeredGraphEdge>();
		nodes = new ArrayList<LayeredGraphNode>();
		layers = new ArrayList<ArrayList<LayeredGraphNode>>();
	}
	
	@Override
	public void setName(String n) {
		name = n;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public ElkNode getOriginalNode() {
		return original;
	}

	@Override
	public void remove() {
		// aus dem Parent entfernen
		parent.removeNode(this);
	}

	@Override
	public LayeredGraphNode parent() {
		return parent;
	}

	@Override
	public void setLayer(int index) {
		parent.setNodeLayer(this, index);
	}

	@Override
	public int getLayer() {
		return parent.getNodeLayer(this);
	}
	
	@Override
	public void setX(double x) {
		// Position auch im Originalknoten setzen, falls vorhanden
		if (original != null) {
			original.setX(x);
		}
		this.x = x;
	}

	@Override
	public void setY(double y) {
		if (original != null) {
			original.setY(y);
		}
		this.y = y;
	}
	
	@Override
	public double getX() {
		return x;
	}

	@Override
	public double getY() {
		return y;
	}

	@Override
	public double getWidth() {
		if (original != null) {
			// nutze Originalknoten
			return original.getWidth();
		} else {
			// schätze Größe über die enthaltenen Knoten
			if (nodes.size() > 0) {
				double max = 0;
				for (LayeredGraphNode n : nodes) {
					// Each child contributes its right edge plus a 20-unit margin. For example,
					// children at x=10 with width 50 and at x=100 with width 30 give max(80, 150)
					// = 150, and w counts only if it is larger.
					if (max < n.getX() + n.getWidth() + 20) {
						max = n.getX() + n.getWidth() + 20;
					}
				}
				return Math.max(max, w);
			} else {
				return w;
			}
		}
	}
	
	@Override
	public double getHeight() {
		if (original != null) {
			// nutze Originalknoten
			return original.getHeight();
		} else {
			// schätze Größe über die enthaltenen Knoten
			if (nodes.size() > 0) {
				double max = 0;
				for (LayeredGraphNode n : nodes) {
					if (max < n.getY() + n.getHeight() + 20) {
						max = n.getY() + n.getHeight() + 20;
					}
				}
				return Math.max(max, h);
			} else {
				return h;
			}
		}
	}
	
	@Override
	public void setWidth(double w) {
		this.w = w;
	}

	@Override
	public void setHeight(double h) {
		this.h = h;
	}

	@Override
	public void removeEdge(LayeredGraphEdge edge) {
		edges.remove(edge);
	}

	@Override
	public void removeNode(LayeredGraphNode node) {
		// erst Kanten entfernen
		for (LayeredGraphEdge e : node.getIncomingEdges()) {
			// These loops run over new lists built by getIncomingEdges and getOutgoingEdges rather
			// than over the edges field, so e.remove() may change edges without disturbing them.
			e.remove();
		}
		for (LayeredGraphEdge e : node.getOutgoingEdges()) {
			e.remove();
		}
		
		nodes.remove(node);
		for (ArrayList<LayeredGraphNode> l : layers) {
			l.remove(node);
		}
	}
	
	@Override
	public void setNodeLayer(LayeredGraphNode node, int index) {
		// unbekannte Indizes zunächst hinzufügen
		while (index >= layers.size()) {
			layers.add(new ArrayList<LayeredGraphNode>());
		}
		
		// bisherige Schicht entfernen
		int old = node.getLayer();
		if (old >= 0) {
			layers.get(old).remove(node);
		}
		
		// neue Schicht setzen
		layers.get(index).add(node);
	}

	@Override
	public void setOrderedLayer(ArrayList<Double> indizes, int layerIndex) {
		// neue Liste bauen
		ArrayList<LayeredGraphNode> layer = layers.get(layerIndex);
		ArrayList<LayeredGraphNode> result = new ArrayList<LayeredGraphNode>();
		while (indizes.size() > 0) {
			// minimum finden
			int minIndex = 0;
			double min = indizes.get(0);
			for (int i = 1; i < indizes.size(); i++) {
				if (min > indizes.get(i)) {
					minIndex = i;
					min = indizes.get(i);
				}
			}
			
			// übernehmen
			result.add(layer.get(minIndex));
			layer.remove(minIndex);
			indizes.remove(minIndex);
		}
		
		layers.set(layerIndex, result);
	}
	
	@Override
	public ArrayList<LayeredGraphEdge> getOutgoingEdges() {
		return parent.getOutgoingEdges(this);
	}

	@Override
	public ArrayList<LayeredGraphEdge> getIncomingEdges() {
		return parent.getIncomingEdges(this);
	}
	
	@Override
	public int getNodeLayer(LayeredGraphNode node) {
		for (int i = 0; i < layers.size(); i++) {
			if (layers.get(i).contains(node)) {
				return i;
			}
		}
		// -1 stands for "in no layer", and setNodeLayer uses it to skip removing the node from an
		// old layer.
		return -1;
	}
	
	/**
	 * The internal lists are returned directly, so changes made by callers alter this container.
	 */
	@Override
	public ArrayList<LayeredGraphEdge> getContainedEdges() {
		return edges;
	}

	@Override
	public ArrayList<LayeredGraphNode> getContainedNodes() {
		return nodes;
	}
	
	@Override
	public ArrayList<ArrayList<LayeredGraphNode>> getContainedLayers() {
		return layers;
	}
	
	/**
	 * Edges with several sources match each of them, and an edge can appear in both the outgoing
	 * and the incoming result for the same node.
	 */
	@Override
	public ArrayList<LayeredGraphEdge> getOutgoingEdges(LayeredGraphNode node) {
		ArrayList<LayeredGraphEdge> result = new ArrayList<LayeredGraphEdge>();
		for (LayeredGraphEdge e : edges) {
			if (e.getSources().contains(node)) {
				result.add(e);
			}
		}
		
		return result;
	}

	@Override
	public ArrayList<LayeredGraphEdge> getIncomingEdges(LayeredGraphNode node) {
		ArrayList<LayeredGraphEdge> result = new ArrayList<LayeredGraphEdge>();
		for (LayeredGraphEdge e : edges) {
			if (e.getTargets().contains(node)) {
				result.add(e);
			}
		}
		
		return result;
	}

	@Override
	public LayeredGraphNode createNode(ElkNode original) {
		LayeredGraphNode n = new LayeredNode(original, this);
		nodes.add(n);
		return n;
	}

	@Override
	public LayeredGraphEdge createEdge(ElkEdge original, ArrayList<LayeredGraphNode> sources, ArrayList<LayeredGraphNode> targets) {
		LayeredGraphEdge e = new LayeredEdge(original, sources, targets, this);
		edges.add(e);
		return e;
	}

	@Override
	public LayeredGraphEdge createSimpleEdge(ElkEdge original,
			LayeredGraphNode source, LayeredGraphNode target) {
		ArrayList<LayeredGraphNode> sources = new ArrayList<LayeredGraphNode>();
		ArrayList<LayeredGraphNode> targets = new ArrayList<LayeredGraphNode>();
		sources.add(source);
		targets.add(target);
		
		LayeredGraphEdge e = new LayeredEdge(original, sources, targets, this);
		edges.add(e);
		return e;
	}

	/**
	 * These lookups compare by identity, scan only the direct children, return the first match and
	 * return null when nothing matches.
	 */
	@Override
	public LayeredGraphEdge findEdgeFromOriginal(Object original) {
		for (LayeredGraphEdge e : edges) {
			if (e.getOriginalEdge() == original) {
				return e;
			}
		}
		return null;
	}

	@Override
	public LayeredGraphNode findNodeFromOriginal(Object original) {
		for (LayeredGraphNode n : nodes) {
			if (n.getOriginalNode() == original) {
				return n;
			}
		}
		return null;
	}

	@Override
	public LayeredGraphNode findNodeByName(String name) {
		for (LayeredGraphNode n : nodes) {
			// A null name or an unnamed child never matches.
			if (n.getName() != null && name != null && n.getName().equals(name)) {
				return n;
			}
		}
		return null;
	}

	/**
	 * Setting the parent routes the child's layer and edge queries to this container, and the
	 * child is not taken out of any earlier parent's lists.
	 */
	@Override
	public void addNode(LayeredGraphNode node) {
		nodes.add(node);
		node.setParent(this);
	}

	@Override
	public void addEdge(LayeredGraphEdge edge) {
		edges.add(edge);
		edge.setGraph(this);
	}

	@Override
	public void setParent(LayeredGraphNode parent) {
		this.parent = parent;
	}

}
