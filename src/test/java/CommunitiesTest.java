/*
 * Runs Communities end to end and step by step on small graph and module files written to the
 * temporary folder, then checks the printed trim counts and the trimmed module files against
 * hand-traced values.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class CommunitiesTest extends ProgramRun {

	static final String NETWORKS[] = { "1_ppi_anonym_v2", "2_ppi_anonym_v2",
			"3_signal_anonym_undirected_v3_normalised", "4_coexpr_anonym_v2",
			"5_cancer_anonym_v2", "6_homology_anonym_v2_normalised" };

	// Triangle 1-2-3 with leaves 4 (0.05) and 5 (0.3), vertex 6 without edges
	@Test
	public void mainTrimsEveryNetworkOverTheThresholdSweep() throws Exception {
		// Every network name checked below gets the same graph and module files, so all six runs
		// must print the same counts.
		for (String net : NETWORKS) {
			write("graphs/" + net + ".txt", "1\t2\t0.5\n2\t3\t0.9\n3\t1\t0.9\n3\t4\t0.05\n2\t5\t0.3\n");
			// Each module line holds an id, a score and then its vertices, each followed by a tab;
			// module 1 spans all six vertices and module 2 only the triangle.
			write("results/" + net + "_validModules.txt", "1\t0.9\t1\t2\t3\t4\t5\t6\t\n2\t0.5\t1\t2\t3\t\n");
		}
		String results = folder.getRoot() + "/results/";
		// The results folder comes first and the graphs folder second, both ending in a slash.
		Communities.main(new String[] { results, folder.getRoot() + "/graphs/" });

		for (String net : NETWORKS) {
			// The counts match the vertices trimmed from module 1: vertex 6 already at 0.0, leaf 4
			// (0.05) from 0.1, and leaf 5 (0.3) only from 0.4, so a weight equal to the threshold
			// is kept.
			assertTrue(output.toString().contains("NetworK: " + net
					+ "{0.0=1, 0.1=2, 0.2=2, 0.3=2, 0.4=3, 0.5=3, 0.6=3, 0.7=3, 0.8=3, 0.9=3, 1.0=3}\n"));
		}
		// At 0.3, leaf 5 survives because its weight equals the threshold, and module 2 is
		// untouched.
		assertEquals("1\t0.9\t1\t2\t3\t5\t\n2\t0.5\t1\t2\t3\t\n",
				read(results + "2_ppi_anonym_v2_validModules_trimmed_th0.3.txt"));
		// At 1.0, module 1 is cut down to the triangle.
		assertEquals("1\t0.9\t1\t2\t3\t\n2\t0.5\t1\t2\t3\t\n",
				read(results + "2_ppi_anonym_v2_validModules_trimmed_th1.0.txt"));
	}

	// A community written by printCommunityOnFile loads back
	@Test
	public void printedCommunityLoadsBack() throws Exception {
		Community written = new Community();
		written.setCommunityid(7);
		written.setScore(0.25);
		written.setCommunity(new Vector<Integer>(Arrays.asList(4, 5, 6)));
		String path = folder.getRoot() + "/modules.txt";
		// Closing the writer flushes it before the file is loaded back.
		try (PrintWriter out = new PrintWriter(path)) {
			written.printCommunityOnFile(out);
		}

		Communities communities = new Communities();
		communities.loadCommunities(path);
		// Communities are looked up by the id read from the line, here 7.
		Community read = communities.getCommunities().get(7);
		assertEquals(0.25, read.getScore(), 0.0);
		assertEquals(Arrays.asList(4, 5, 6), read.getCommunity());
		communities.printCommunitiesOnScreen();
		read.printCommunityOnScreen();
		// The first two lines are the collection's view (a header, then the vertices), and the
		// last is the single community's id, score and vertices.
		assertEquals("Community 7:\n4 5 6 \n7 0.25 4 5 6 \n", output.toString());
	}

	// A removal can turn the next vertex into a leaf, and no community shrinks below three
	@Test
	public void trimmingFollowsRemovalsAndStopsAtThreeVertices() throws Exception {
		// A path 1-2-3-4-5 where every weight, 0.1, lies below the threshold used.
		String graph = write("path.txt", "1\t2\t0.1\n2\t3\t0.1\n3\t4\t0.1\n4\t5\t0.1\n");
		Communities communities = new Communities();
		communities.loadCommunities(write("path_modules.txt", "1\t1.0\t1\t2\t3\t4\t5\n"));
		communities.initialiseCommunityGraphs(6, graph, false);
		Community community = communities.getCommunities().get(1);

		// Removing leaf 1 makes 2 a leaf, and removing it leaves 3, 4, 5; vertex 5 is still a
		// light leaf but is kept at three vertices.
		community.trimLeaves(0.5);
		assertEquals(Arrays.asList(3, 4, 5), community.getCommunity());
		assertEquals(2, community.communityTrims);
	}

}
