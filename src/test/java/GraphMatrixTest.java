/*
 * Loads a three-vertex undirected matrix, then checks the neighbour print, a weight lookup and
 * that removing one direction clears the other.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class GraphMatrixTest extends ProgramRun {

	// On a small matrix: main's 17397 vertices take over a gigabyte
	@Test
	public void printsEveryVertexIncludingVertexZero() throws Exception {
		GraphMatrix graph = new GraphMatrix(3);
		graph.setDirect(false);
		graph.loadGraph(write("graph.txt", "1\t0\t0.7\n0\t2\t0.9\n"));
		graph.printGraphOnScreen();
		assertEquals("Node 0: 1 2 \nNode 1: 0 \nNode 2: 0 \n", output.toString());
		assertEquals(0.7, graph.edgeWeight(1, 0), 0.0);

		// Removed as 2->0 but checked as 0->2.
		graph.removeEdge(2, 0);
		assertFalse(graph.isEdge(0, 2));
	}

}
