package models;

import java.util.List;

/** The whole of assets/paknetwork.json: {"networks": [PakNetwork, ...]}. */
public class PakNetworkList {
    public List<PakNetwork> networks;
}
