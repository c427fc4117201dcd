/*
 * Implements an edge of the layered model that wraps an ELK edge and holds its source nodes,
 * target nodes and containing graph. remove() asks whichever graph was last given, by the
 * constructor or setGraph, to drop this edge.
 */
package Model;

import java.util.ArrayList;

import org.eclipse.elk.graph.ElkEdge;

//
// Kante des zu Layouten Graphen.
//
public class LayeredEdge implements LayeredGraphEdge {
	
	// ELK-Originalkante
	private ElkEdge original;
	
	// Graph, der die Kante enthält
	private LayeredGraphNode graph;
	
	/**
	 * The lists are kept as passed and returned as is, so changes made by the caller show through
	 * getSources and getTargets.
	 */
	private ArrayList<LayeredGraphNode> sources;
	private ArrayList<LayeredGraphNode> targets;
	
	public LayeredEdge(ElkEdge original, ArrayList<LayeredGraphNode> sources, ArrayList<LayeredGraphNode> targets, LayeredGraphNode graph) {
		this.original = original;
		this.sources = sources;
		this.targets = targets;
		this.graph = graph;
	}
	
	@Override
	public ElkEdge getOriginalEdge() {
		return original;
	}
	
	@Override
	public void remove() {
		// aus dem Graphen entfernen
		graph.removeEdge(this);
	}
	
	@Override
	public ArrayList<LayeredGraphNode> getSources() {
		return sources;
	}
	
	@Override
	public ArrayList<LayeredGraphNode> getTargets() {
		return targets;
	}
	
	@Override
	public void setGraph(LayeredGraphNode graph) {
		this.graph = graph;
	}
}
