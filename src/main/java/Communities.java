/*
 * Reads communities from tab-separated lines of id, score and member vertices. It then builds, for
 * each community, the subgraph of a full weighted graph that keeps only the edges between its
 * members. loadCommunities must run before initialiseCommunityGraphs, which walks the loaded map
 * and fills each Community's node set and communityGraph. For each network, main sweeps eleven
 * trim thresholds and reloads and rebuilds everything each time. It trims communities of more than
 * three members, writes each result to its own file and prints the total number of removed
 * vertices per threshold.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import javafx.util.Pair;

public class Communities {

	/**
	 * Sum of every trimmed community's communityTrims; only main adds to it, after each trimLeaves
	 * call.
	 */
	int communitiesTrims = 0;
	/**
	 * Keyed by community id; a repeated id in the input file replaces the earlier community.
	 */
	HashMap<Integer, Community> communities = new HashMap<Integer, Community>();
	GraphList graph = null;

	public HashMap<Integer, Community> getCommunities() {
		return communities;
	}

	public void setCommunities(HashMap<Integer, Community> communities) {
		this.communities = communities;
	}

	/**
	 * Adds to the existing map rather than clearing it; a line with fewer than two fields throws
	 * ArrayIndexOutOfBoundsException and a non-numeric field throws NumberFormatException.
	 */
	public void loadCommunities(String pathToFile)
			throws FileNotFoundException, IOException {
		try (BufferedReader br = new BufferedReader(new FileReader(pathToFile))) {
			String line;
			while ((line = br.readLine()) != null) {
				// Trailing empty fields are dropped, so a line ending in a tab, as printCommunityOnFile
				// writes it, adds no empty member.
				String communityLine[] = line.split("\t");
				int communityid = Integer.parseInt(communityLine[0]);
				double communityscore = Double.parseDouble(communityLine[1]);
				Community aCommunity = new Community();
				aCommunity.setCommunityid(communityid);
				aCommunity.setScore(communityscore);
				Vector<Integer> communityVector = new Vector<Integer>();
				for (int i = 2; i < communityLine.length; i++) {
					communityVector.add(Integer.parseInt(communityLine[i]));
				}
				aCommunity.setCommunity(communityVector);
				communities.put(communityid, aCommunity);
			}
		}

	}

	public void printCommunitiesOnScreen() {
		Iterator it = communities.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry pair = (Map.Entry) it.next();
			int communityid = (int) pair.getKey();
			Community community = ((Community) pair.getValue());
			Vector<Integer> communityVector = community.getCommunity();
			System.out.println("Community " + communityid + ":");
			for (Iterator<Integer> ic = communityVector.iterator(); ic.hasNext();) {
				System.out.print(ic.next() + " ");
			}
			System.out.println();
		}
	}

	/**
	 * Every vertex id in the graph file and in the communities must be below vertices, or the
	 * array-backed lists throw ArrayIndexOutOfBoundsException.
	 */
	public void initialiseCommunityGraphs(int vertices, String PathToGraphFile, boolean directed) throws FileNotFoundException, IOException {
		graph = new GraphList(vertices);
		graph.setDirect(directed);
		graph.loadGraph(PathToGraphFile);

		Iterator it = communities.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry pair = (Map.Entry) it.next();
			Community community = ((Community) pair.getValue());

			// The set gives constant-time membership checks in the edge filter below.
			HashSet<Integer> communityVertexSet = new HashSet<Integer>();
			Vector<Integer> communityVector = community.getCommunity();
			for (Iterator<Integer> ic = communityVector.iterator(); ic.hasNext();) {
				communityVertexSet.add(ic.next());
			}
			community.setCommunityNodes(communityVertexSet);
			// Left directed by default, so each stored entry of the full graph is copied once;
			// with an undirected full graph both directions are stored, and both get copied when
			// both ends are members.
			community.communityGraph = new GraphList(vertices);
			// Keep only the edges whose both ends belong to the community
			for (Iterator<Integer> icnew = communityVector.iterator(); icnew.hasNext();) {
				Integer startVertex = icnew.next();
				LinkedList<Pair<Integer, Double>> connectedVertices = graph.getEdgesFromVertex(startVertex);
				for (Pair<Integer, Double> edge : connectedVertices) {
					if (communityVertexSet.contains(edge.getKey())) {
						community.communityGraph.addEdge(startVertex, edge.getKey(), edge.getValue());
					}
				}
			}
		}
	}
	
	
		
	public static void main(String[] args) throws FileNotFoundException, IOException {
		String communityPath = args.length > 0 ? args[0] : "/Users/researcher/Dropbox/DMI_challenge/results/";
		String graphPath = args.length > 1 ? args[1] : "/Users/researcher/Dropbox/DMI_challenge/data/subchallenge1/";
		
		String allGraphsFiles[] = {"1_ppi_anonym_v2", "2_ppi_anonym_v2", 
				"3_signal_anonym_undirected_v3_normalised", "4_coexpr_anonym_v2", 
				"5_cancer_anonym_v2", "6_homology_anonym_v2_normalised"}; 
		
		for(String graphFile:allGraphsFiles){
			double minTh = 0;
			double maxTh = 10;
			double stepTh = 10;
			LinkedHashMap<Double, Integer> totalTrimThSweep = new LinkedHashMap<Double, Integer>();
			// A whole-number counter from 0 to 10, divided by stepTh, gives the eleven thresholds
			// 0.0, 0.1, ... 1.0 without accumulating floating-point error; for example counter 3.0
			// yields 0.3 and the file suffix _th0.3.
			for (double trimThresholdCounter = minTh; trimThresholdCounter <= maxTh; trimThresholdCounter += 1.0) {
				double trimThreshold = trimThresholdCounter / stepTh;
			
				// Reloaded for every threshold because trimming changes the communities in place.
				Communities newCommunities = new Communities();
				newCommunities.loadCommunities(communityPath + graphFile + "_validModules.txt");
				boolean directed = false;
				// The full graph is read as undirected, so every edge line is stored in both
				// directions.
				newCommunities.initialiseCommunityGraphs(86985, graphPath
						+ graphFile + ".txt", directed);
				
			
				PrintWriter out = new PrintWriter(communityPath
						+ graphFile + "_validModules_trimmed_th" + trimThreshold + ".txt");
				for (Map.Entry<Integer, Community> newCommunity : newCommunities.communities
						.entrySet()) {
					Community comm = newCommunity.getValue();
					// Communities of three or fewer members are written unchanged.
					if (comm.community.size() > 3) {
						comm.trimLeaves(trimThreshold);
						newCommunities.communitiesTrims += comm.communityTrims;
					}
					comm.printCommunityOnFile(out);	
				}
				// LinkedHashMap keeps insertion order, so the printed summary lists thresholds in
				// ascending order.
				totalTrimThSweep.put(trimThreshold, newCommunities.communitiesTrims);
				out.flush();
				out.close();
			}	
			System.out.println("NetworK: " + graphFile + totalTrimThSweep.toString());
		}
	}

	

}
