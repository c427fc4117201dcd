/*
 * Loads a layered graph from a JSON file into LayeredGraphNode objects. readInputGraph reads the
 * whole file into one string and passes the parsed root object to parseNode. parseNode calls
 * parseLayer for each nested layer, and parseLayer calls parseNode again, so child nodes are built
 * under their parent. Edges are parsed after all of a node's layers, so their endpoints can be
 * looked up by name on that parent. A read or parse failure prints the stack trace and yields
 * null.
 */
package inputReader;

import Model.LayeredGraphEdge;
import Model.LayeredGraphNode;
import Model.LayeredNode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Reader {

    private String fileName;

    public Reader(String inputFileName) {
        this.fileName = inputFileName;
    }

    public LayeredGraphNode readInputGraph() {
        String file = "";
        try{
            BufferedReader r = new BufferedReader(new FileReader(this.fileName));
            // Each line gets a "\n" appended, so the string ends with a newline even when the file
            // does not.
            for (String line = r.readLine(); line != null; line = r.readLine())
                file += line + "\n";
            r.close();
        } catch (IOException e) {
                e.printStackTrace();
                return null;
        }
        try {
            JSONObject json = new JSONObject(file);
            // The root has no parent, so it stays a fresh LayeredNode rather than one made by
            // createNode.
            return parseNode(json, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private LayeredGraphNode parseNode(JSONObject node, LayeredGraphNode parent) throws JSONException {
        // Replaced when a parent exists, so children come from the parent's createNode instead.
        LayeredGraphNode newNode = new LayeredNode(null, null);
        if (parent != null)
            newNode = parent.createNode(null);
        if (node.has("name")) {
            // A name the parent already finds aborts the whole parse; the root's own name is never
            // checked.
            if (parent != null && parent.findNodeByName(node.getString("name")) != null)
                throw new JSONException("Node " + node.getString("name") + " is already known");
            newNode.setName(node.getString("name"));
        }
        if (node.has("width")) {
            newNode.setWidth(node.getInt("width"));
        }
        if (node.has("height")) {
            newNode.setHeight(node.getInt("height"));
        }
        if (node.has("layers")) {
            JSONArray layers = node.getJSONArray("layers");
            for (int i = 0; i < layers.length(); i++) {
                // The index of the inner array becomes each child's layer, so nodes in the second
                // array get layer 1.
                for (LayeredGraphNode n : parseLayer(layers.getJSONArray(i), newNode))
                    n.setLayer(i);
            }
        }
        if (node.has("edges")) {
            JSONArray edges = node.getJSONArray("edges");
            for (int i = 0; i < edges.length(); i++) {
                JSONObject edge = edges.getJSONObject(i);
                parseEdge(edge, newNode);
            }
        }
        return newNode;
    }

    private LayeredGraphEdge parseEdge(JSONObject edge, LayeredGraphNode parent) throws JSONException {
        // Missing keys and names the parent cannot find raise the same exception, which
        // readInputGraph turns into null.
        if (!edge.has("source") || !edge.has("target"))
            throw new JSONException(edge + " is no valid Layered Graph Edge.");
        if (parent.findNodeByName(edge.getString("source")) == null)
            throw new JSONException(edge + " is no valid Layered Graph Edge.");
        if (parent.findNodeByName(edge.getString("target")) == null)
            throw new JSONException(edge + " is no valid Layered Graph Edge.");

        // Source and target are looked up a second time here, after the checks above passed.
        return parent.createSimpleEdge(
                null,
                parent.findNodeByName(edge.getString("source")),
                parent.findNodeByName(edge.getString("target"))
        );
    }

    private ArrayList<LayeredGraphNode> parseLayer(JSONArray layer, LayeredGraphNode parent) throws JSONException {
        ArrayList<LayeredGraphNode> nodes = new ArrayList<>();
        for (int i = 0; i < layer.length(); i++) {
            JSONObject node = layer.getJSONObject(i);
            nodes.add(parseNode(node, parent));
        }
        return nodes;
    }
}
