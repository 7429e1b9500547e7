public class Edge {

	int startNode;
	int endNode;

	public Edge(int startNode, int endNode) {
		this.startNode = startNode;
		this.endNode = endNode;
	}

	public int getStartNode() {
		return startNode;
	}

	public int getEndNode() {
		return endNode;
	}

	// Two edges are equal when both ends match in order, so 1->2 and 2->1 stay apart
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Edge)) {
			return false;
		}
		Edge other = (Edge) obj;
		return startNode == other.startNode && endNode == other.endNode;
	}

	/**
	 * Hashes both ends in order to match equals, so 1->2 gives 33 and 2->1 gives 63.
	 */
	@Override
	public int hashCode() {
		return 31 * startNode + endNode;
	}

}
