import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class GraphSetTest extends ProgramRun {

	// Pairs met in either direction and in several files sum their weights
	@Test
	public void mainMergesTheFourNetworksIntoOneUndirectedFile() throws Exception {
		// Network 4 has no file here.
		write("data/1_ppi_anonym_aligned_v2.txt", "1\t2\t0.5\n");
		write("data/2_ppi_anonym_aligned_v2.txt", "2\t1\t0.25\n");
		write("data/3_signal_anonym_aligned_undirected_v3_normalised.txt", "3\t1\t1.0\n");
		write("data/5_cancer_anonym_aligned_v2.txt", "1\t3\t0.5\n4\t5\t2.0\n");
		String dataDir = folder.getRoot() + "/data/";
		GraphSet.main(new String[] { dataDir });

		// Lines are compared as a set because their order is not fixed; 1-2 is 0.5+0.25 and 1-3 is
		// 1.0+0.5.
		assertEquals(new HashSet<String>(Arrays.asList("1\t2\t0.75", "1\t3\t1.5", "4\t5\t2.0")),
				new HashSet<String>(Arrays.asList(read(dataDir + "net1+2+3+5Undirected.txt").split("\n"))));
	}

	// A repeated directed edge sums its weight, the reverse direction stays apart
	@Test
	public void directedLoadSumsRepeatedEdgesOnly() throws Exception {
		GraphSet graph = new GraphSet();
		graph.loadGraph(write("directed.txt", "1\t2\t0.5\n2\t1\t0.25\n1\t2\t0.5\n"), true);
		output.reset();
		graph.printGraphOnScreen();
		// 1->2 loaded twice sums to 1.0, while 2->1 keeps 0.25.
		assertEquals("2 1 0.25\n1 2 1.0\n", output.toString());
	}

}
