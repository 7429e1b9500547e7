/*
 * Stores a weighted graph with a fixed number of vertices as one list of (end vertex, weight)
 * pairs per start vertex. The direct flag is read on every addEdge and removeEdge call, so it must
 * be set before loadGraph; an undirected graph keeps each edge as two mirrored pairs and removes
 * both together. loadGraph reads tab-separated lines of two vertex ids and a weight.
 * getEdgesFromVertex hands out copies of a vertex's list so callers can remove edges while walking
 * them.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;

import javafx.util.Pair;

public class GraphList {

	public LinkedList<Pair<Integer, Double>>[] adjacencyList;
	/**
	 * Defaults to directed; a graph built without setDirect(false) stores each edge only under its
	 * start vertex.
	 */
	boolean direct = true;

	public boolean isDirect() {
		return direct;
	}

	public void setDirect(boolean direct) {
		this.direct = direct;
	}

	// adjacencyList is created through the constructor of the class
	@SuppressWarnings("unchecked")
	public GraphList(int vertices) {
		// Vertex ids are array indexes, so every id must lie in 0..vertices-1.
		this.adjacencyList = new LinkedList[vertices];
		// initialize each LIST with a new LinkedList
		for (int i = 0; i < adjacencyList.length; i++) {
			adjacencyList[i] = new LinkedList<Pair<Integer, Double>>();
		}
		
	}

	// Adds a weighted edge; an undirected graph stores it in both directions
	public void addEdge(int startVertex, int endVertex, double weight) {
		// No duplicate check: adding the same edge twice stores two pairs, and an undirected
		// self-loop puts two pairs in the same list.
		if (isDirect()) {
			adjacencyList[startVertex].add(new Pair<Integer, Double>(
					endVertex, weight));
		} else {
			adjacencyList[startVertex].add(new Pair<Integer, Double>(
					endVertex, weight));
			adjacencyList[endVertex].add(new Pair<Integer, Double>(
					startVertex, weight));
		}
	}

	public int getNumberOfVertices() {
		return adjacencyList.length;
	}

	public int getNumberOfEdgesFromVertex(int startVertex) {
		return adjacencyList[startVertex].size();
	}

	public LinkedList<Pair<Integer, Double>> getEdgesFromVertex(
			int startVertex) {
		// A fresh copy, so removing edges from the graph while iterating the returned list does
		// not disturb the iteration.
		return new LinkedList<Pair<Integer, Double>>(adjacencyList[startVertex]);
	}

	public void loadGraph(String pathToFile)
			throws FileNotFoundException, IOException {
		try (BufferedReader br = new BufferedReader(new FileReader(pathToFile))) {
			String line;
			while ((line = br.readLine()) != null) {
				// Limit -1 keeps trailing empty fields; fields after the third are ignored, and a
				// line with fewer than three throws ArrayIndexOutOfBoundsException.
				String graphLine[] = line.split("\t", -1);
				int node1 = Integer.parseInt(graphLine[0]);
				int node2 = Integer.parseInt(graphLine[1]);
				double weight = Double.parseDouble(graphLine[2]);
				addEdge(node1, node2, weight);

			}
		}

	}

	public void printGraphOnScreen() {
		int i = 0;
		for (LinkedList<Pair<Integer, Double>> list : adjacencyList) {
			if (list.size() != 0) {
				System.out.print("[" + i + "] -> ");
				for (Pair<Integer, Double> edge : list) {
					System.out.print(edge.getKey() + "(" + edge.getValue()
							+ ") ");
				}
				System.out.println();
			}
			i++;
		}
	}

	public boolean removeEdge(int startVertex, Pair<Integer, Double> edge) {
		if (isDirect()) {
			return adjacencyList[startVertex].remove(edge);
		} else {
			int endVertex = edge.getKey();
			// The reverse entry points back to the start vertex, as addEdge stored it.
			Pair<Integer, Double> otherEdge = new Pair<Integer, Double>(
					startVertex, edge.getValue());
			// Pair equality matches both key and weight, so the weight passed in must equal the
			// stored one; the reverse pair is removed only when the forward removal succeeded.
			if (adjacencyList[startVertex].remove(edge)
					&& adjacencyList[endVertex].remove(otherEdge)) {
				return true;
			} else {
				return false;
			}
		}
	}

	// Takes over the first adjacency list and adds to it (and prints) the edges of the second one
	public void mergeNetworks(LinkedList<Pair<Integer, Double>>[] adjacencyList1,
			LinkedList<Pair<Integer, Double>>[] adjacencyList2) {

		// The first array is adopted as this graph's lists and changed in place, so the caller's
		// array sees the merged edges; it must be at least as long as the second.
		this.adjacencyList=adjacencyList1;
		
		for (int startVertex = 0; startVertex < adjacencyList2.length; startVertex++) {
			LinkedList<Pair<Integer, Double>> list2 = adjacencyList2[startVertex];
			if (list2.size() != 0) {
				LinkedList<Pair<Integer, Double>> list1 = adjacencyList1[startVertex];
				for (Pair<Integer, Double> edge : list2) {
					list1.add(edge);
					System.out.print(edge.getKey() + "(" + edge.getValue()
							+ ") ");
				}
			}
			
		}
	}

	public static void main(String[] args) throws FileNotFoundException, IOException {
	
		GraphList newGraphList = new GraphList(17397);
		newGraphList.loadGraph(args.length > 0 ? args[0] : "/Users/researcher/Dropbox/DMI_challenge/data/subchallenge1/1_ppi_anonym_v2.txt");
		newGraphList.printGraphOnScreen();	
	}
	
}
