/*
 * Checks that GraphList's main prints the file it loads, that undirected removal deletes both
 * copies, and that merging copies two lists' edges.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import javafx.util.Pair;

public class GraphListTest extends ProgramRun {

	// main loads the graph file it is given and prints it
	@Test
	public void mainPrintsTheGivenGraph() throws Exception {
		// Only vertices with outgoing edges print, so vertex 2, which appears only as a target,
		// gets no line.
		GraphList.main(new String[] { write("graph.txt", "0\t1\t0.5\n1\t2\t0.25\n0\t2\t1.0\n") });
		assertEquals("[0] -> 1(0.5) 2(1.0) \n[1] -> 2(0.25) \n", output.toString());
	}

	@Test
	public void removeEdgeTakesOutTheReverseCopyInAnUndirectedGraph() {
		GraphList graph = new GraphList(5);
		// Set before addEdge so that the reverse copy 2->1 is stored as well.
		graph.setDirect(false);
		graph.addEdge(1, 2, 0.5);
		// The edge to remove is named by its neighbour and weight together.
		assertTrue(graph.removeEdge(1, new Pair<Integer, Double>(2, 0.5)));
		assertEquals(0, graph.getNumberOfEdgesFromVertex(1));
		assertEquals(0, graph.getNumberOfEdgesFromVertex(2));
	}

	@Test
	public void mergeNetworksAddsTheSecondListsEdges() {
		GraphList first = new GraphList(3);
		first.addEdge(0, 1, 1.0);
		GraphList second = new GraphList(3);
		second.addEdge(1, 2, 2.0);
		GraphList merged = new GraphList(3);
		merged.mergeNetworks(first.adjacencyList, second.adjacencyList);
		// Drops any earlier output so that only the merged graph's print is compared.
		output.reset();
		merged.printGraphOnScreen();
		assertEquals("[0] -> 1(1.0) \n[1] -> 2(2.0) \n", output.toString());
	}

}
