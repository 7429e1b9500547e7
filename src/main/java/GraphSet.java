/*
 * Reads tab-separated edge lists (node, node, weight) into one of two in-memory stores and writes
 * them back out. Undirected loads fill allEdges, summing the weights of repeated node pairs, while
 * directed loads fill network, keyed by Edge. Each loadGraph call adds to what earlier calls
 * stored, so main merges four files before printGraphOnFile writes allEdges. printGraphOnScreen
 * reads only network, and printGraphOnFile reads only allEdges.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GraphSet{

		LinkedHashMap<Edge,Double> network=new LinkedHashMap<Edge,Double>();
		/**
		 * The outer key is the smaller node id and the inner key the larger one, so "5 2 1.0" and
		 * "2 5 0.5" both land at allEdges[2][5] = 1.5.
		 */
		HashMap<Integer, HashMap<Integer,Double>> allEdges= new HashMap<Integer, HashMap<Integer,Double>>();
		
		public LinkedHashMap<Edge, Double> getNetwork() {
			return network;
		}
		public void setNetwork(LinkedHashMap<Edge, Double> network) {
			this.network = network;
		}
		
		public void loadGraph(String pathToFile, boolean directed) throws FileNotFoundException, IOException{
			if(directed==false){
				
				try(BufferedReader br=new BufferedReader(new FileReader(pathToFile))){
					for(String line; (line=br.readLine())!=null;){
						// A limit of -1 keeps trailing empty fields, and columns after the third
						// are ignored. A line with fewer than three fields throws, as does a
						// non-numeric value, leaving the lines read before it already merged.
						String[] graphLine=line.split("\t", -1);
						int node1=Integer.parseInt(graphLine[0]);
						int node2=Integer.parseInt(graphLine[1]);
						double weight=Double.parseDouble(graphLine[2]);
						// undirected edges are keyed by the smaller node; repeated edges sum their weights
						if(node1<node2){
						if(allEdges.containsKey(node1)){
							if(allEdges.get(node1).containsKey(node2)){
									weight=weight+allEdges.get(node1).get(node2);
									HashMap<Integer,Double> temp=allEdges.get(node1);
									temp.put(node2, weight);
									allEdges.put(node1, temp);
								}
							else{
								allEdges.get(node1).put(node2, weight);
							}
						}
						else{
							HashMap<Integer,Double> temp=new HashMap<Integer,Double>();
							temp.put(node2, weight);
							allEdges.put(node1, temp);
						}
						}
						else{
							// This branch takes node1 >= node2, so a self-loop is stored under the
							// same node as both keys.
							if(allEdges.containsKey(node2)){
								if(allEdges.get(node2).containsKey(node1)){
										weight=weight+allEdges.get(node2).get(node1);
										HashMap<Integer,Double> temp=allEdges.get(node2);
										temp.put(node1, weight);
										allEdges.put(node2, temp);
									}
								else{
									allEdges.get(node2).put(node1, weight);
								}
							}
							else{
								HashMap<Integer,Double> temp=new HashMap<Integer,Double>();
								temp.put(node1, weight);
								allEdges.put(node2, temp);
							}
						}
					}
				}
			}
			else{
				System.out.println("We do not want to work with undirected graphs");
				try(BufferedReader br=new BufferedReader(new FileReader(pathToFile))){
					for(String line; (line=br.readLine())!=null;){
						String[] graphLine=line.split("\t", -1);
						int node1=Integer.parseInt(graphLine[0]);
						int node2=Integer.parseInt(graphLine[1]);
						double weight=Double.parseDouble(graphLine[2]);
						Edge edge=new Edge(node1, node2);
						if(network.containsKey(edge)){
							System.out.println("edge "+node1+"->"+node2+"exists; original weight: "+weight);
							weight=network.get(edge)+weight;
							System.out.println("updated weight: "+weight);
							// Removing before put moves the edge to the end of the LinkedHashMap's
							// insertion order; a plain put would keep its first position.
							network.remove(edge);
						}
						network.put(edge, weight);
					}
				}
			}
		}
		public void printGraphOnScreen(){			
			for (Map.Entry<Edge, Double> entry : network.entrySet()) {
	    		Edge edge = entry.getKey();
	   			Double weight=entry.getValue();
	   			System.out.println(edge.getStartNode()+" "+edge.getEndNode()+" "+weight);
	   			}
			}
		
		public void printGraphOnFile(PrintWriter out){
			// The output follows HashMap iteration order, not file order.
			for (Map.Entry<Integer, HashMap<Integer,Double>> entry : allEdges.entrySet()) {
				int node1 = entry.getKey();
				HashMap<Integer,Double> temp=entry.getValue();
				for (Map.Entry<Integer, Double> subentry : temp.entrySet()) {
					int node2 = subentry.getKey();
					double weight=subentry.getValue();
					out.println(node1+"\t"+node2+"\t"+weight);
				}
		   	}
			// The caller keeps ownership of the writer and must close it.
			out.flush();
		}		
		public static void main(String[] args) throws FileNotFoundException, IOException{
			GraphSet graph=new GraphSet();
			// The directory is joined to file names by plain concatenation, so it must end with a
			// path separator.
			String dataDir=args.length>0 ? args[0] : "/Users/sampleuser/Dropbox/DMI_challenge/data/subchallenge2/";
			
			// All four loads are undirected and share allEdges, so a pair present in several files
			// is written once with the summed weight.
			graph.loadGraph(dataDir+"1_ppi_anonym_aligned_v2.txt",  false);
			graph.loadGraph(dataDir+"2_ppi_anonym_aligned_v2.txt",  false);
			graph.loadGraph(dataDir+"3_signal_anonym_aligned_undirected_v3_normalised.txt",  false);
			graph.loadGraph(dataDir+"5_cancer_anonym_aligned_v2.txt",  false);
			PrintWriter out = new PrintWriter(dataDir+"net1+2+3+5Undirected.txt");
			
			graph.printGraphOnFile(out);
			out.close();
		}
	}
