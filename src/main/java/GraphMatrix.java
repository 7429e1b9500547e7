/*
 * Stores a weighted graph as a dense vertexCount by vertexCount matrix of boxed Double cells,
 * where null means never set and 0.0 means removed; isEdge treats both as no edge. addEdge and
 * removeEdge mirror the cell for undirected graphs and silently ignore out-of-range indexes.
 * loadGraph reads the same tab-separated vertex, vertex, weight lines as the list form.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class GraphMatrix {

	public Double adjacencyMatrix[][];
	public int vertexCount;
	boolean direct = true;

	public boolean isDirect() {
		return direct;
	}

	public void setDirect(boolean direct) {
		this.direct = direct;
	}

	public GraphMatrix(int vertexCount) {
		this.vertexCount = vertexCount;
		// Memory grows with the square of vertexCount: 17397 vertices, as in main, gives about
		// 302.7 million cells.
		adjacencyMatrix = new Double[vertexCount][vertexCount];
	}

	public void addEdge(int i, int j, double edgeWeight) {
		// Out-of-range indexes are dropped without error, so a bad edge line in a loaded file is
		// silently lost.
		if ((i >= 0 && i < vertexCount) && (j >= 0 && j < vertexCount)) {
			if (direct) {
				adjacencyMatrix[i][j] = edgeWeight;
			} else {
				adjacencyMatrix[i][j] = edgeWeight;
				adjacencyMatrix[j][i] = edgeWeight;
			}
		}
	}

	/**
	 * Writes 0.0 rather than null, so edgeWeight on a removed edge returns 0.0 while a never-set
	 * cell returns null.
	 */
	public void removeEdge(int i, int j) {
		if ((i >= 0 && i < vertexCount) && (j >= 0 && j < vertexCount)) {
			if (direct) {
				adjacencyMatrix[i][j] = 0.0;
			} else {
				adjacencyMatrix[i][j] = 0.0;
				adjacencyMatrix[j][i] = 0.0;
			}
		}
	}

	public boolean isEdge(int i, int j) {
		if ((i >= 0 && i < vertexCount) && (j >= 0 && j < vertexCount)) {
			// Cells never set hold null and mean no edge
			if (adjacencyMatrix[i][j] != null && adjacencyMatrix[i][j] != 0.0) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Inside the range a never-set cell returns null, so callers unboxing the result must check
	 * it; outside the range the result is 0.0.
	 */
	public Double edgeWeight(int i, int j) {
		if ((i >= 0 && i < vertexCount) && (j >= 0 && j < vertexCount)) {
			return adjacencyMatrix[i][j];
		} else {
			return 0.0;
		}
	}

	public void loadGraph(String pathToFile)
			throws FileNotFoundException, IOException {
		try (BufferedReader br = new BufferedReader(new FileReader(pathToFile))) {
			String line;
			while ((line = br.readLine()) != null) {
				String graphLine[] = line.split("\t", -1);
				int node1 = Integer.parseInt(graphLine[0]);
				int node2 = Integer.parseInt(graphLine[1]);
				double weight = Double.parseDouble(graphLine[2]);
				addEdge(node1, node2, weight);

			}
		}

	}

	/**
	 * Scans every cell, so printing costs vertexCount squared isEdge calls even for sparse graphs.
	 */
	public void printGraphOnScreen() {
		for (int i = 0; i < vertexCount; i++) {
			System.out.print("Node " + i + ": ");
			for (int j = 0; j < vertexCount; j++) {
				if (isEdge(i, j)) {
					System.out.print(j+" ");
				}
			}
			System.out.println();
		}

	}

	public static void main(String[] args) throws FileNotFoundException, IOException {

		GraphMatrix newGraph = new GraphMatrix(17397);
		newGraph.loadGraph(args.length > 0 ? args[0] : "/Users/researcher/Dropbox/DMI_challenge/data/subchallenge1/1_ppi_anonym_v2.txt");
		newGraph.printGraphOnScreen();
	}

}
