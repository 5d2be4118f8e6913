package models;

import java.util.List;

/** The whole of assets/indiannetworkinfo.json: {"networks": [IndianNetwork, ...]}. */
public class IndianNetworkList {
    public List<IndianNetwork> networks;
}
