import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javafx.util.Pair;

public class Community {

	Vector<Integer> community;
	int communityid;
	double score;
	int graphSize;
	GraphList communityGraph;
	HashSet<Integer> communityNodes = new HashSet<Integer>();
	int communityTrims = 0;

	public HashSet<Integer> getCommunityNodes() {
		return communityNodes;
	}

	public void setCommunityNodes(HashSet<Integer> communityNodes) {
		this.communityNodes = communityNodes;
	}

	public Vector<Integer> getCommunity() {
		return community;
	}

	public void setCommunity(Vector<Integer> community) {
		this.community = community;
	}

	public int getCommunityid() {
		return communityid;
	}

	public void setCommunityid(int communityid) {
		this.communityid = communityid;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public int getGraphSize() {
		return graphSize;
	}

	public void setGraphSize(int graphSize) {
		this.graphSize = graphSize;
	}

	public GraphList getCommunityGraph() {
		return communityGraph;
	}

	public void setCommunityGraph(GraphList communityGraph) {
		this.communityGraph = communityGraph;
	}

	/**
	 * Removal is refused once the community is down to three vertices, so a community never
	 * shrinks below three through this method.
	 */
	public void removeNode(int vertexId) {
		if (this.community.size() > 3) {

			communityNodes.remove(vertexId);
			
			this.community.removeElement(vertexId);
			communityTrims++;
			LinkedList<Pair<Integer, Double>> edgesForVertex = communityGraph
					.getEdgesFromVertex(vertexId);
			// Only the first outgoing edge is removed here; in an undirected graph removeEdge also
			// takes out its reverse copy.
			if (edgesForVertex.size() > 0) {
				Pair<Integer, Double> edge = edgesForVertex.getFirst();
				communityGraph.removeEdge(vertexId, edge);
			}
			// Drop the remaining edges that point to the removed vertex
			for (Integer i : community) {
				LinkedList<Pair<Integer, Double>> edgesForPointingVertex = communityGraph
						.getEdgesFromVertex(i);
				for (Pair<Integer, Double> removeEdgeOnly : edgesForPointingVertex) {
					if (removeEdgeOnly.getKey() == vertexId) {
						communityGraph.removeEdge(i, removeEdgeOnly);
					}
				}
			}
		}
	}

	/**
	 * Vertices are judged against the graph as it stands when they are reached, so an earlier
	 * removal can turn a later vertex into a leaf within the same sweep.
	 */
	public void trimLeaves(double threshold) {

		if (this.community.size() > 3) {
			// Sweep through the community and remove the leaves (vertices with
			// at most one edge) whose edge weighs less than the threshold, as
			// well as vertices without edges.
			// When processing an edge remove both
			// edge and its reciprocal.
			// Scan only the nodes in community
			Vector<Integer> communityCopyForIteration = (Vector<Integer>) community
					.clone();
			for (Iterator<Integer> ic = communityCopyForIteration.iterator(); ic
					.hasNext();) {
				int candidateVertex = ic.next();
				LinkedList<Pair<Integer, Double>> edgesForVertex = communityGraph
						.getEdgesFromVertex(candidateVertex);
				// A vertex with two or more outgoing edges is never trimmed.
				if (edgesForVertex.size() > 1) {
					continue;
					// Nothing to do
				}
				// Count the vertices within the community pointing to
				// the candidateVertex.
				// If they are less than 2 the candidate can be removed
				// provided that the
				// link weight is lower than the threshold.
				int pointingNodes = 0;

				HashSet<Integer> communityNodesCopyForIteration = (HashSet<Integer>) communityNodes
						.clone();
				for (Integer i : communityNodesCopyForIteration) {
					LinkedList<Pair<Integer, Double>> edgesForTempVertex = communityGraph
							.getEdgesFromVertex(i);
					for (Pair<Integer, Double> tempEdge : edgesForTempVertex) {
						if (tempEdge.getKey() == candidateVertex) {
							// A self loop does not count toward the vertices pointing at the
							// candidate.
							if (i != candidateVertex) {
								pointingNodes++;
							}
							// Each vertex is counted at most once, even when it holds several
							// edges to the candidate.
							break;
						}
					}
				}
				// The weight test uses only the candidate's first outgoing edge; a weight equal to
				// the threshold keeps the vertex.
				if (pointingNodes <= 1) {
					if ((edgesForVertex.size() == 1)
							&& (edgesForVertex.getFirst().getValue() < threshold)) {
						// Remove both the edge and its inverse
						removeNode(candidateVertex);
					} else if (edgesForVertex.size() == 0) {
						// Remove candidate vertex from community
						removeNode(candidateVertex);
					}
				}
			}
		}

	}

	public void printCommunityOnScreen() {
		System.out.print(communityid + " " + score + " ");
		for (Integer i : community) {
			System.out.print(i + " ");
		}
		System.out.println();
	}

	public void printCommunityOnFile(PrintWriter out) {
		out.print(communityid + "\t" + score + "\t");
		for (Integer i : community) {
			out.print(i + "\t");
		}
		out.println();
	}

	public static void main(String[] args) {

	}

}
