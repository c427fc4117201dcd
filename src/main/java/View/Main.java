package View;

import Model.LayeredGraphNode;
import inputReader.Reader;

//
// Start des Programms: liest die als Argument angegebene Graphdatei und zeigt sie an.
//
public class Main {
	
	public static void main(String[] args) {
		// Without a file argument only the usage is printed and no window opens.
		if (args.length == 0) {
			System.err.println("Usage: View.Main <graph file>");
			return;
		}
		// Reader meldet Fehler selbst und gibt dann null zurück
		LayeredGraphNode graph = new Reader(args[0]).readInputGraph();
		// On a rejected file no window is opened.
		if (graph != null) {
			new MainView(graph);
		}
	}
}
